/*
 * Robolectric tests for CloudUploadActivity and ApiClient, run against the CloudStandIn server,
 * which is started once for the whole class. The helpers build state through the real APIs:
 * account registers a user with the six-digit code read from the server's stdout, loggedIn writes
 * that token into AuthPrefs, seed fills the local database, and upload posts an ExamRecordExporter
 * snapshot directly. Each test then drives the screen's buttons and checks three things: views and
 * toasts, the saved token, and what the server or the local DAO now holds. The database is reset
 * before every test, but server-side accounts persist, so every account needs a fresh name.
 */
package com.tormetia.app

import android.view.View
import android.widget.TextView
import app.api.ApiClient
import app.api.ApiResult
import app.api.ExamRecordExporter
import app.api.QuestionImportTask
import app.api.AuthPrefs
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.tormetia.app.TestUtil.dao
import com.tormetia.app.TestUtil.newDialog
import com.tormetia.app.TestUtil.openFromMy
import com.tormetia.app.TestUtil.pressOk
import com.tormetia.app.TestUtil.waitForToast
import com.tormetia.app.data.Chapter
import com.tormetia.app.data.ExamAnswer
import com.tormetia.app.data.ExamRecord
import com.tormetia.app.data.Question
import com.tormetia.app.data.QuestionBank
import com.tormetia.app.data.Subject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.CloudStandIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.URLClassLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Cloud backup (CloudUploadActivity): log in, register, log out, status, upload and restore against the server's stand-in, and ApiClient's result rules. */
@RunWith(RobolectricTestRunner::class)
class CloudTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Runs before any test in this class, so all tests share one server and its stored
            // accounts and snapshots.
            CloudStandIn.startOnce()
        }
    }

    /**
     * Clears local subjects, questions and exam records before each test, so counts such as "3
     * questions, 2 exams" come only from that test's own seed calls.
     */
    @Before
    fun setUp() = TestUtil.resetDatabase()

    private fun open(): CloudUploadActivity = openFromMy(R.id.card_cloud, CloudUploadActivity::class.java)

    /**
     * Numbers are added as JSON numbers and everything else as strings via toString. For example,
     * "questionCount" to 3 gives 3, not "3", while "password" to "pass1" gives "pass1".
     */
    private fun json(vararg pairs: Pair<String, Any>) = JsonObject().apply {
        pairs.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
    }

    /** Runs [send] and returns the e-mail code the stand-in wrote to its log for [email]. */
    private fun codeFromLog(email: String, send: () -> Unit): String {
        // System.out is swapped so that the code the server prints while handling the send can be
        // captured. This works because the server runs in the same JVM.
        val log = ByteArrayOutputStream()
        val out = System.out
        // Autoflush is on, so each printed line reaches the buffer at once and the polling below
        // can see it.
        System.setOut(PrintStream(log, true, "UTF-8"))
        try {
            send()
            // send may only start an asynchronous request, for example a button click, so this
            // polls until the line for this e-mail appears.
            TestUtil.waitUntil { log.toString("UTF-8").contains("$email: ") }
        } finally {
            // Restored in finally, so a timeout in waitUntil does not leave the rest of the run
            // writing into the buffer.
            System.setOut(out)
        }
        // The e-mail is escaped because "." is a regex metacharacter. The code is the six digits
        // after "email: ", and !! fails the test if no such line was logged.
        return Regex(Regex.escape(email) + ": (\\d{6})").find(log.toString("UTF-8"))!!.groupValues[1]
    }

    /** A new account made through the stand-in's API: (user name, token). */
    private fun account(): Pair<String, String> {
        // nanoTime keeps names distinct across calls, which matters because the shared server
        // would refuse an existing user name.
        val name = "u" + System.nanoTime()
        val email = "$name@example.com"
        // The code must be requested before /api/register. No token is sent because no one is
        // logged in yet.
        val code = codeFromLog(email) { ApiClient.postRequest("/api/send-code", json("username" to name, "email" to email, "password" to "pass1"), null) }
        val registered = ApiClient.postRequest("/api/register", json("username" to name, "email" to email, "password" to "pass1", "code" to code), null)
        return name to registered.data!!.get("token").asString
    }

    private fun loggedIn(): String {
        val (name, token) = account()
        // Writes the same keys the screen reads (the logsIn test reads "username" back from these
        // prefs). commit is synchronous, so an activity opened right after sees the login.
        AuthPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("jwt_token", token).putString("username", name).commit()
        return token
    }

    /** A subject with [questions] single-choice questions, and [exams] exam records. */
    private fun seed(subject: String, questions: Int, exams: Int) = runBlocking {
        val dao = TestUtil.dao()
        val chapter = dao.insertChapter(Chapter(subjectId = dao.insertSubject(Subject(name = subject)), name = "第一章"))
        dao.insertBankWithQuestions(QuestionBank(name = subject), (1..questions).map {
            Question(chapterId = chapter, type = "single", question = "$subject 题$it", options = "[\"A. 是\",\"B. 否\"]", answer = "A", isValid = it != 2)
        })
        // repeat counts from 0, so the exam titles are "<subject> 考试0", "<subject> 考试1" and so on.
        // The +it keeps their createdAt values apart.
        repeat(exams) {
            dao.insertExamWithAnswers(ExamRecord(title = "$subject 考试$it", totalCount = 1, correctCount = 0, createdAt = 1_700_000_000_000 + it),
                listOf(ExamAnswer(orderIndex = 0, type = "single", question = "$subject 题1", options = "[]", answer = "A", analysis = null, userAnswer = "B", isCorrect = false)))
        }
    }

    /**
     * Sorted so the assertions do not depend on the order the DAO returns records in.
     */
    private fun exams() = runBlocking { dao().getExamRecords().map { it.title }.sorted() }

    /**
     * Builds the upload body from the same exporter output the app uses, bypassing the screen, so
     * the server holds a known snapshot.
     */
    private fun upload(token: String) {
        val payload = runBlocking { ExamRecordExporter.export(dao()) }
        val body = json("bankJson" to payload.bankJson, "examJson" to payload.examJson!!, "questionCount" to payload.questionCount, "examCount" to payload.examCount)
        assertTrue(ApiClient.postRequest("/api/upload", body, token).success)
    }

    private fun CloudUploadActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Waits for the progress bar to hide as well, so the next click is not made while the previous
     * request is still running.
     */
    private fun CloudUploadActivity.waitForStatus(text: String) = TestUtil.waitUntil { text(R.id.tv_status) == text && binding.progressBar.visibility == View.GONE }

    @Test
    fun logsIn() {
        // The account exists on the server but is not saved locally, so the screen opens logged
        // out.
        val (name, _) = account()
        val cloud = open()
        // With both fields empty, the toast comes synchronously, before any request.
        cloud.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(cloud.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast())
        // The same padded name is reused below in the login that must succeed, so the surrounding
        // spaces must not stop it from matching.
        cloud.findViewById<TextView>(R.id.et_login_account).text = " $name "
        cloud.findViewById<TextView>(R.id.et_login_password).text = "wrong"
        cloud.findViewById<View>(R.id.btn_login).performClick()
        waitForToast("账号或密码错误")
        // A refused login leaves no token saved.
        assertNull(AuthPrefs.getSavedToken(cloud))
        // Called directly because the server never answers success without a token. With a
        // successful result whose token is JSON null, the screen must still refuse the login.
        CloudUploadActivity.handleLoginResponse(cloud, ApiResult(true, "", JsonObject().apply { add("token", JsonNull.INSTANCE); add("username", JsonNull.INSTANCE) }), name)
        assertEquals(cloud.getString(R.string.login_failed_no_token), ShadowToast.getTextOfLatestToast())

        cloud.findViewById<TextView>(R.id.et_login_password).text = "pass1"
        cloud.findViewById<View>(R.id.btn_login).performClick()
        TestUtil.waitUntil { cloud.binding.loggedInLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, cloud.binding.loggedOutLayout.visibility)
        assertEquals(cloud.getString(R.string.cloud_logged_in_as, name), cloud.text(R.id.tv_username))
        assertEquals(name, AuthPrefs.getPrefs(cloud).getString("username", null))
        // The token the screen saved is accepted by the server.
        assertTrue(ApiClient.get("/api/status", AuthPrefs.getSavedToken(cloud)).success)
    }

    @Test
    fun registersWithTheMailedCode() {
        val cloud = open()
        cloud.findViewById<View>(R.id.tv_mode_toggle).performClick()
        assertEquals(View.VISIBLE, cloud.binding.registerLayout.visibility)
        assertEquals(cloud.getString(R.string.mode_to_login), cloud.text(R.id.tv_mode_toggle))
        val name = "r" + System.nanoTime()
        val email = "$name@example.com"
        mapOf(R.id.et_register_username to name, R.id.et_register_email to email, R.id.et_register_password to "abc", R.id.et_register_confirm to "abc")
            .forEach { (id, text) -> cloud.findViewById<TextView>(id).text = text }
        val send = cloud.findViewById<TextView>(R.id.btn_send_code)
        // "abc" matches its confirmation but is too short, so the length check fires before the
        // match check. "abcd" passes the length check.
        send.performClick()
        assertEquals(cloud.getString(R.string.password_too_short), ShadowToast.getTextOfLatestToast())
        cloud.findViewById<TextView>(R.id.et_register_password).text = "abcd"
        send.performClick()
        assertEquals(cloud.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast())
        cloud.findViewById<TextView>(R.id.et_register_confirm).text = "abcd"

        // Only this third click passes validation and actually sends the code, which is captured
        // from the server log.
        val code = codeFromLog(email) { send.performClick() }
        waitForToast("验证码已发送至 $email")
        // After a send, the button shows a 60-second countdown and stays disabled.
        assertEquals(cloud.getString(R.string.code_countdown_fmt, 60), send.text.toString())
        assertFalse(send.isEnabled)

        // A wrong code is refused by the server and leaves the screen logged out. Registering with
        // the mailed code then logs in directly.
        cloud.findViewById<TextView>(R.id.et_register_code).text = "x"
        cloud.findViewById<View>(R.id.btn_register).performClick()
        waitForToast("验证码错误或已失效")
        cloud.findViewById<TextView>(R.id.et_register_code).text = code
        cloud.findViewById<View>(R.id.btn_register).performClick()
        TestUtil.waitUntil { cloud.binding.loggedInLayout.visibility == View.VISIBLE }
        assertEquals(cloud.getString(R.string.cloud_logged_in_as, name), cloud.text(R.id.tv_username))
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logsOut() {
        // The token is saved before the screen opens, so it starts in the logged-in layout.
        loggedIn()
        val cloud = open()
        assertEquals(View.VISIBLE, cloud.binding.loggedInLayout.visibility)
        cloud.findViewById<View>(R.id.btn_logout).performClick()
        // Logging out clears the saved token synchronously and shows the status line.
        assertNull(AuthPrefs.getSavedToken(cloud))
        assertEquals(View.VISIBLE, cloud.binding.loggedOutLayout.visibility)
        assertEquals(View.GONE, cloud.binding.loggedInLayout.visibility)
        assertEquals(cloud.getString(R.string.logged_out), cloud.text(R.id.tv_status))
        assertEquals(View.VISIBLE, cloud.binding.statusText.visibility)
    }

    @Test
    fun showsLocalAndCloudCounts() {
        val token = loggedIn()
        seed("数学", 3, 2)
        var cloud = open()
        // Before any upload, the server reports no snapshot. The local counts are (3, 2), with the
        // invalid question 2 included.
        TestUtil.waitUntil { cloud.text(R.id.tv_cloud_status) == cloud.getString(R.string.cloud_no_data) }
        assertEquals(cloud.getString(R.string.local_library_counts, 3, 2), cloud.text(R.id.tv_local_counts))

        upload(token)
        // The date in the summary is the server's updatedAt, formatted as yyyy-MM-dd HH:mm in the
        // default locale. The screen must use that same format for the text to match.
        val updatedAt = ApiClient.get("/api/status", token).data!!.getAsJsonObject("snapshot").get("updatedAt").asLong
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(updatedAt))
        // Reopened because the status is read when the screen starts.
        cloud = open()
        TestUtil.waitUntil { cloud.text(R.id.tv_cloud_status) == cloud.getString(R.string.cloud_latest_version_summary, date, 3, 2) }
    }

    @Test
    fun uploadsASnapshotAndAnExpiredLoginLogsOut() {
        val token = loggedIn()
        val cloud = open()
        // An empty local database is refused with a status message instead of being uploaded.
        cloud.findViewById<View>(R.id.btn_upload).performClick()
        cloud.waitForStatus(cloud.getString(R.string.no_data_to_upload))

        seed("数学", 3, 1)
        cloud.findViewById<View>(R.id.btn_upload).performClick()
        cloud.waitForStatus(cloud.getString(R.string.cloud_upload_success, 3, 1))
        // Checks the stored snapshot itself, not just the status text: the counts (3, 1), and
        // bankJson containing the last seeded question.
        val snapshot = ApiClient.get("/api/download", token).data!!.getAsJsonObject("snapshot")
        assertEquals(3 to 1, snapshot.get("questionCount").asInt to snapshot.get("examCount").asInt)
        assertTrue(snapshot.get("bankJson").asString.contains("数学 题3"))

        // An unknown token makes the server answer with the expired message. The screen then
        // clears the token and switches to the logged-out layout.
        AuthPrefs.getPrefs(cloud).edit().putString("jwt_token", "expired").commit()
        cloud.findViewById<View>(R.id.btn_upload).performClick()
        cloud.waitForStatus("登录已过期，请重新登录")
        assertNull(AuthPrefs.getSavedToken(cloud))
        assertEquals(View.VISIBLE, cloud.binding.loggedOutLayout.visibility)
        assertEquals(View.VISIBLE, cloud.binding.statusText.visibility)
    }

    /** Presses restore, checks the dialog's [label] and picks one of its two cards. */
    private fun CloudUploadActivity.restore(label: String, card: Int) {
        // The latest dialog is remembered so newDialog can tell the restore dialog apart from one
        // shown earlier.
        val before = ShadowDialog.getLatestDialog()
        findViewById<View>(R.id.btn_restore).performClick()
        val dialog = newDialog(before)
        assertEquals(label, dialog.findViewById<TextView>(R.id.tv_download_summary)!!.text.toString())
        dialog.findViewById<View>(card)!!.performClick()
    }

    @Test
    fun downloadsAndRestoresByMergingOrReplacing() {
        val token = loggedIn()
        val cloud = open()
        // Nothing has been uploaded for this account yet, so restore ends with the empty-cloud
        // status.
        cloud.findViewById<View>(R.id.btn_restore).performClick()
        cloud.waitForStatus(cloud.getString(R.string.cloud_download_empty))

        seed("数学", 3, 1)
        val uploaded = dump()
        upload(token)
        val updatedAt = ApiClient.get("/api/status", token).data!!.getAsJsonObject("snapshot").get("updatedAt").asLong
        val label = cloud.getString(R.string.cloud_upload_by_device, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(updatedAt)), 3, 1)
        // Local data is replaced by a different subject, so merge and replace give different
        // results: local is 语文 with 1 question and 1 exam, the cloud is 数学 with 3 and 1.
        runBlocking { dao().clearAllData() }
        seed("语文", 1, 1)
        val local = dump()

        // Merge keeps the local data and adds the cloud data. The question dump becomes the union,
        // and both 考试0 records remain.
        cloud.restore(label, R.id.option_merge)
        cloud.waitForStatus(cloud.getString(R.string.cloud_backup_success, 3, 1))
        assertEquals((uploaded + local).sorted(), dump())
        assertEquals(listOf("数学 考试0", "语文 考试0"), exams())

        // Replace first asks for confirmation, showing local counts (4, 2), which are 3+1
        // questions and 1+1 exams after the merge, against the cloud's (3, 1).
        cloud.restore(label, R.id.option_replace)
        val confirm = newDialog()
        assertEquals(cloud.getString(R.string.replace_confirm_message, 4, 2, 3, 1), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        pressOk(confirm)
        cloud.waitForStatus(cloud.getString(R.string.cloud_backup_success_retry, 3, 1))
        // After replacing, only the uploaded questions and the 数学 exam remain.
        assertEquals(uploaded, dump())
        assertEquals(listOf("数学 考试0"), exams())
    }

    @Test
    fun restoreReadsTheWholeSnapshotBeforeReplacing() {
        seed("数学", 2, 1)
        val local = dump()
        // A bank with an empty question list is refused with a message.
        val bad = runCatching { runBlocking { QuestionImportTask(dao(), """{"name":"n","subject":"s","chapter":"c","questions":[]}""", "[]", true).restore() } }
        assertEquals("题库中没有题目", bad.exceptionOrNull()!!.message)
        // Unparseable exam JSON makes restore fail.
        val bad2 = runCatching { runBlocking { QuestionImportTask(dao(), null, "[{", true).restore() } }
        assertTrue(bad2.isFailure)
        // With no subject on the bank or the question, restore names the first question as lacking
        // one.
        val noSubject = runCatching { runBlocking { QuestionImportTask(dao(), """{"name":"n","questions":[{"type":"judge","question":"q","answer":"对"}]}""", null, true).restore() } }
        assertEquals("第 1 题缺少科目信息，无法恢复", noSubject.exceptionOrNull()!!.message)
        // All three failures leave the seeded data untouched, so each input problem must be found
        // before any local data is removed.
        assertEquals(local, dump())
        assertEquals(listOf("数学 考试0"), exams())
    }

    @Test
    fun apiResultsFollowTheServersAnswer() {
        val (name, token) = account()
        // Login accepts the e-mail address as the account, and the result carries the server's
        // message and data.
        val ok = ApiClient.postRequest("/api/login", json("account" to "$name@example.com", "password" to "pass1"), null)
        assertEquals(true to "登录成功", ok.success to ok.msg)
        assertEquals(name, ok.data!!.get("username").asString)
        val refused = ApiClient.postRequest("/api/login", json("account" to name, "password" to "nope"), null)
        assertEquals(false to "账号或密码错误", refused.success to refused.msg)
        // A refusal still returns the server's data object, here with code 4.
        assertEquals(4, refused.data!!.get("code").asInt)
        // An unknown token, or no token at all, gives this fixed result with null data.
        assertEquals(ApiResult(false, "登录已过期，请重新登录", null), ApiClient.get("/api/status", "unknown-token"))
        assertEquals(ApiResult(false, "登录已过期，请重新登录", null), ApiClient.postRequest("/api/upload", json(), null))
        // An unrouted path becomes a message carrying the HTTP status, 404 here.
        assertEquals(ApiResult(false, "服务器错误（HTTP 404）", null), ApiClient.get("/api/none", token))
        assertEquals(true to "成功", ApiClient.get("/api/status", token).let { it.success to it.msg })
    }

    /** ApiClient.get run in a class loader of its own, with quiz.server.url set to [url]: (success, msg). */
    private fun getWithServerAt(url: String): Pair<Boolean, String> {
        // The current value is put back in finally, so later tests keep talking to the same
        // server.
        val saved = System.getProperty(CloudStandIn.URL_PROPERTY)
        System.setProperty(CloudStandIn.URL_PROPERTY, url)
        try {
            // The surefire class path is used when it is set, falling back to java.class.path. The
            // loader then sees the same classes the test runs with.
            val path = System.getProperty("surefire.test.class.path") ?: System.getProperty("java.class.path")
            val urls = path.split(File.pathSeparator).map { File(it).toURI().toURL() }.toTypedArray()
            // With the platform loader as parent, ApiClient and its statics are loaded afresh and
            // initialize under the changed property, not sharing the copy the other tests use.
            URLClassLoader(urls, ClassLoader.getPlatformClassLoader()).use { loader ->
                val result = loader.loadClass("app.api.ApiClient").getMethod("get", String::class.java, String::class.java).invoke(null, "/api/status", "t")
                return result.javaClass.getField("success").getBoolean(result) to result.javaClass.getField("msg").get(result) as String
            }
        } finally {
            System.setProperty(CloudStandIn.URL_PROPERTY, saved)
        }
    }

    @Test
    fun apiNeedsAnHttpsAddressAndAServer() {
        // A plain http address is treated as not configured, so the result is that message rather
        // than a request.
        assertEquals(false to "云端服务地址未配置，请先部署后端并填写服务器地址", getWithServerAt("http://localhost:1"))
        // An https address with nothing listening on it fails with the network-failure prefix.
        val noServer = getWithServerAt("https://localhost:1")
        assertFalse(noServer.first)
        assertTrue(noServer.second, noServer.second.startsWith("网络请求失败："))
    }
}
