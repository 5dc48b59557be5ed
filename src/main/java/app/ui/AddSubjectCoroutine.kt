/*
 * Looks up the name first and throws if a subject with that name exists, so a duplicate stops
 * before insertSubject.
 */
package app.ui

import com.tormetia.app.MainActivity
import com.tormetia.app.R
import com.tormetia.app.data.Subject

// 新建科目；同名科目已存在时抛出异常，由调用方捕获后显示 Toast
suspend fun MainActivity.addSubjectCoroutine(name: String) {
    val existing = dao.findSubjectByName(name)
    if (existing != null) throw IllegalArgumentException(getString(R.string.subject_exists))
    dao.insertSubject(Subject(name = name))
}
