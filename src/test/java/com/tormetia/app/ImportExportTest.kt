/*
 * Robolectric tests drive ImportExportActivity through its buttons, answer the document picker it
 * opens with files from a TemporaryFolder, and then compare the database with expected rows built
 * by dump(). Every test starts from TestUtil.resetDatabase(), so an empty dump() means nothing was
 * stored. pick() is the shared step for import, template export and backup, and it can run several
 * times on one screen. The last two tests call QuestionParser directly. Together they pin down the
 * import format: type aliases, letter answers, per-question subject and chapter overrides, and the
 * exact error messages.
 */
package com.tormetia.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.api.QuestionParser
import com.tormetia.app.TestUtil.dao
import com.tormetia.app.TestUtil.openFromMy
import com.tormetia.app.TestUtil.waitForToast
import com.tormetia.app.data.Question
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Every subject / chapter / question (type, text, options, answer, valid) in the database, in a stable order. */
internal fun dump(): List<String> = runBlocking {
    // Walks subjects, then their chapters, then their questions. It sorts the flattened strings so
    // that ids and insertion order do not affect comparisons. Options and answer appear as stored,
    // and a missing analysis prints as "null".
    val dao = TestUtil.dao()
    dao.getAllSubjectsWithCounts().flatMap { s ->
        dao.getChaptersBySubject(s.id).flatMap { c ->
            dao.getQuestionsByChapter(c.id).map { q -> "${s.name}/${c.name}/${q.type}/${q.question}/${q.options}/${q.answer}/${q.analysis}/${q.isValid}" }
        }
    }.sorted()
}

/** Import, template export and backup (ImportExportActivity), and the import format. */
@RunWith(RobolectricTestRunner::class)
class ImportExportTest {

    /**
     * The rule is applied to the getter so JUnit can find it, and each test gets a fresh folder.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The dump() assertions and the "no data to backup" check depend on an empty database at the
     * start.
     */
    @Before
    fun setUp() = TestUtil.resetDatabase()

    /** MainActivity -> My -> import/export card. */
    private fun open(): ImportExportActivity = openFromMy(R.id.card_import_export, ImportExportActivity::class.java)

    /**
     * Looked up again on every access, so it always reads the current view.
     */
    private val ImportExportActivity.status get() = findViewById<TextView>(R.id.tv_status)

    /** Presses [button], answers the document picker it opens with [file] and waits for the status line. */
    private fun ImportExportActivity.pick(button: Int, file: File): String {
        // Hiding the status first stops the later wait from passing on the text left by a previous
        // pick() on the same screen.
        status.visibility = View.GONE
        findViewById<View>(button).performClick()
        // The picker may be started asynchronously, so the test only peeks until a request exists.
        // The next line consumes it, so a later pick() waits for a new request.
        TestUtil.waitUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val request = shadowOf(this).nextStartedActivityForResult.intent
        // The same file Uri answers both pickers: import reads from it, while template and backup
        // export write into it.
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Both conditions are needed: a visible status alone could still show the progress bar of
        // unfinished work.
        TestUtil.waitUntil { status.visibility == View.VISIBLE && findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        return status.text.toString()
    }

    /**
     * Without text the file is only resolved, not created, so export tests can hand the activity
     * an empty target.
     */
    private fun file(name: String, text: String? = null) = tmp.root.resolve(name).apply { if (text != null) writeText(text) }

    /**
     * One question of each kind, exercising the aliases. "单选" with "b" becomes single with answer
     * "B". "multi" with ["A","C"] becomes multiple with "A,C". "tf" with "true" becomes judge with
     * "正确" and the default options, and it moves to its own chapter. "问答" with an array becomes
     * essay with options [] and the answer lines joined by a newline, under its own subject and
     * marked invalid.
     */
    private val bank = """{"name":"测试题库","subject":"数学","chapter":"第一章","questions":[
        {"type":"单选","question":"1+1=?","options":["A. 1","B. 2"],"answer":"b","analysis":"二"},
        {"type":"multi","question":"偶数?","options":["A. 2","B. 3","C. 4"],"answer":["A","C"]},
        {"type":"tf","question":"地球是圆的","answer":"true","chapter":"第二章"},
        {"type":"问答","question":"说说看","answer":["甲","乙"],"subject":"语文","isValid":false}]}"""

    @Test
    fun importsAChosenJsonFile() {
        val screen = open()
        val status = screen.pick(R.id.btn_select_file, file("bank.json", bank))
        // The count in the message is the number of imported questions, four here. The same text
        // is also toasted.
        assertEquals(screen.getString(R.string.import_success, 4), status)
        assertEquals(status, ShadowToast.getTextOfLatestToast())
        assertEquals("bank.json", screen.findViewById<TextView>(R.id.tv_import_hint).text.toString())
        assertEquals(listOf(
            "数学/第一章/multiple/偶数?/[\"A. 2\",\"B. 3\",\"C. 4\"]/A,C/null/true",
            "数学/第一章/single/1+1=?/[\"A. 1\",\"B. 2\"]/B/二/true",
            "数学/第二章/judge/地球是圆的/[\"正确\",\"错误\"]/正确/null/true",
            "语文/第一章/essay/说说看/[]/甲\n乙/null/false"), dump())
    }

    @Test
    fun aBadFileStoresNothingAndSaysWhy() {
        val screen = open()
        val noChapter = """{"name":"x","subject":"数学","questions":[{"type":"single","question":"q","options":["A"],"answer":"A"}]}"""
        // The first bank has no chapter at the top level or in its question, and the message
        // numbers questions from 1. The second bank only swaps the first type for an unsupported
        // one, yet nothing from it is stored either, as the empty dump() below shows.
        assertEquals(screen.getString(R.string.import_fail_detail, "第 1 题缺少章节信息：请在 JSON 顶层或该题中填写 chapter 字段。"),
            screen.pick(R.id.btn_select_file, file("a.json", noChapter)))
        assertEquals(screen.getString(R.string.import_fail_detail, "不支持的题型：填空"),
            screen.pick(R.id.btn_select_file, file("b.json", bank.replace("\"单选\"", "\"填空\""))))
        assertTrue(dump().isEmpty())
    }

    @Test
    fun exportsTheTemplateWhichImportsCleanly() {
        val screen = open()
        val template = file("template.json")
        // The template is written into the empty file and then imported back: five questions, with
        // single appearing twice.
        assertEquals(screen.getString(R.string.template_saved), screen.pick(R.id.btn_download_template, template))
        assertEquals(screen.getString(R.string.import_success, 5), screen.pick(R.id.btn_select_file, template))
        assertEquals(listOf("essay", "judge", "multiple", "single", "single"), dump().map { it.split("/")[2] }.sorted())
    }

    @Test
    fun backsUpEverythingAndTheBackupRestoresIt() {
        val screen = open()
        // With an empty database the backup button only toasts and opens no picker.
        screen.findViewById<View>(R.id.btn_export_backup).performClick()
        waitForToast(screen.getString(R.string.toast_no_data_to_backup))
        assertNull(shadowOf(screen).peekNextStartedActivityForResult())

        screen.pick(R.id.btn_select_file, file("bank.json", bank))
        val before = dump()
        val backup = file("backup.json")
        // The backup counts all four questions and writes its fixed bank name, pretty-printed with
        // a space after the colon.
        assertEquals(screen.getString(R.string.backup_export_done, 4), screen.pick(R.id.btn_export_backup, backup))
        assertTrue(backup.readText().contains("\"name\": \"i刷题 备份题库\""))

        // The data is cleared and the backup is imported on a fresh screen. Equality with `before`
        // shows that subjects, chapters, analysis and validity all survive the round trip.
        runBlocking { dao().clearAllData() }
        assertTrue(dump().isEmpty())
        assertEquals(screen.getString(R.string.import_success, 4), open().pick(R.id.btn_select_file, backup))
        assertEquals(before, dump())
    }

    private fun parse(json: String) = QuestionParser.parseQuestionBank(json)

    /**
     * If parsing succeeds, fail() throws an AssertionError, which the catch does not handle, so
     * the test fails. The trailing null only satisfies the return type.
     */
    private fun parseError(json: String): String? = try {
        parse(json); fail("parsed: $json"); null
    } catch (e: IllegalArgumentException) {
        e.message
    }

    @Test
    fun parserNormalisesTypesAndAnswers() {
        // Wraps one question in a minimal bank that has only a name.
        fun one(q: String): Question = parse("""{"name":"n","questions":[$q]}""").questions.single()
        // The type is trimmed and matched case-insensitively, and the answer letter is trimmed and
        // upper-cased.
        assertEquals("single" to "C", one("""{"type":" Choice ","question":"q","options":["A","B","C"],"answer":" c "}""").let { it.type to it.answer })
        // Full-width commas, commas and spaces all split letters. The "D" is kept even though only
        // two options exist.
        assertEquals("multiple" to "A,B,D", one("""{"type":"多选题","question":"q","options":["A","B"],"answer":"a，b d"}""").let { it.type to it.answer })
        // A judge answer "B" maps to the second default label, while an unknown word such as
        // "maybe" is kept unchanged.
        assertEquals("错误", one("""{"type":"判断","question":"q","answer":"B"}""").answer)
        assertEquals("maybe", one("""{"type":"judge","question":"q","answer":"maybe"}""").answer)
        // Given judge options are kept, and grading compares against the option text.
        assertEquals("[\"对\",\"错\"]" to true, one("""{"type":"judge","question":"q","options":["对","错"],"answer":"对"}""").let { it.options to QuestionParser.isAnswerCorrect(listOf("对"), it) })
        // Essay options are dropped, and a numeric answer 1 is stored as "1.0".
        assertEquals("[]" to "1.0", one("""{"type":"essay","question":"q","options":["x"],"answer":1}""").let { it.options to it.answer })
        // The top-level subject is trimmed and a blank chapter becomes null. A question keeps only
        // its own chapter, and its subject stays null.
        val data = parse("""{"name":"n","subject":" 数学 ","chapter":"","questions":[{"type":"single","question":"q","options":["A"],"answer":"A","chapter":"章"}]}""")
        assertEquals("数学" to null, data.subjectName to data.defaultChapterName)
        assertEquals(null to "章", data.questions[0].subjectName to data.questions[0].chapterName)
    }

    @Test
    fun parserRejectsMalformedBanks() {
        assertTrue(parseError("{not json")!!.startsWith("JSON 格式错误"))
        // Empty input has its own message rather than the JSON syntax error.
        assertEquals("无法解析 JSON 文件", parseError(""))
        assertEquals("题库名称(name)不能为空", parseError("""{"name":" ","questions":[]}"""))
        // A missing questions array is reported the same way as an empty one.
        assertEquals("题库中没有题目", parseError("""{"name":"n"}"""))
        assertEquals("题型(type)不能为空", parseError("""{"name":"n","questions":[{"question":"q","answer":"A"}]}"""))
        assertEquals("第 1 题的题目内容为空", parseError("""{"name":"n","questions":[{"type":"single","question":" ","answer":"A"}]}"""))
        assertEquals("答案不能为空", parseError("""{"name":"n","questions":[{"type":"single","question":"q","options":["A"]}]}"""))
        // " , " splits into no letters, so the multiple-choice answer counts as empty.
        assertEquals("多选题答案为空", parseError("""{"name":"n","questions":[{"type":"multiple","question":"q","options":["A"],"answer":" , "}]}"""))
        assertEquals("第 1 题缺少选项", parseError("""{"name":"n","questions":[{"type":"single","question":"q","answer":"A"}]}"""))
    }
}
