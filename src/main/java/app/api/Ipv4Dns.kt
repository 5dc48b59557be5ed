/*
 * One object does two unrelated jobs. A suspend export walks subjects, then chapters, then
 * questions on the IO dispatcher and serializes them as a pretty-printed JsonQuestionBank. An
 * OkHttp Dns lookup keeps only IPv4 results when any exist.
 */
package app.api

import com.google.gson.GsonBuilder
import com.tormetia.app.data.QuestionDao
import com.tormetia.app.model.JsonQuestion
import com.tormetia.app.model.JsonQuestionBank
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.Inet4Address
import java.net.InetAddress
import okhttp3.Dns

/**
 * 强制 IPv4 解析的 DNS 实现。
 *
 * 方案：过滤掉 IPv6 地址，只返回 IPv4（Inet4Address）。
 * - 若域名只有 IPv6、没有 IPv4，回退到系统解析的原结果。
 */
internal object Ipv4Dns : Dns {

    /**
     * 将全部科目、章节与题目导出为 JsonQuestionBank 格式的备份 JSON。
     */
    suspend fun exportQuestionBank(dao: QuestionDao): String = withContext(Dispatchers.IO) {
        // With disableHtmlEscaping, characters such as < and & in question text are written
        // literally rather than as unicode escapes.
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val subjects = dao.getAllSubjectsWithCounts()
        val questions = ArrayList<JsonQuestion>()
        var chapterCount = 0
        for (subject in subjects) {
            val chapters = dao.getChaptersBySubject(subject.id)
            chapterCount += chapters.size
            for (chapter in chapters) {
                for (question in dao.getQuestionsByChapter(chapter.id)) {
                    val options = QuestionParser.parseOptions(question.options)
                    questions.add(
                        JsonQuestion(
                            question.type,
                            question.question,
                            if (options.isEmpty()) null else options,
                            question.answer,
                            question.analysis,
                            subject.name,
                            chapter.name,
                            // 仅无效题目写出 false，有效题目省略该字段
                            if (question.isValid) null else false
                        )
                    )
                }
            }
        }
        gson.toJson(
            JsonQuestionBank(
                "i刷题 备份题库",
                "包含 " + subjects.size + " 个科目、" + chapterCount + " 个章节、" + questions.size +
                    " 道题；导入本文件时会按题目级科目/章节自动还原结构，可用于重装软件后恢复",
                questions = questions
            )
        )
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // 系统解析失败时返回空列表
        val all = runCatching { Dns.SYSTEM.lookup(hostname) }.getOrDefault(emptyList())
        // 只保留 IPv4。过滤为空（如仅 IPv6）则回退到原结果。
        val v4 = all.filterIsInstance<Inet4Address>()
        // A host with one IPv4 and one IPv6 address yields only the IPv4 one, while an IPv6-only
        // host gets its unfiltered list back.
        return if (v4.isNotEmpty()) v4 else all
    }
}
