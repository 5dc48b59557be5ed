/*
 * Disables the send-code button, then counts down from 60 to 1, relabelling the button each
 * second, and finally re-enables it with its normal label.
 */
package app.ui

import com.google.android.material.button.MaterialButton
import com.tormetia.app.CloudUploadActivity
import com.tormetia.app.R
import kotlinx.coroutines.delay

/**
 * 按钮倒计时逻辑。
 *
 * 从 60 秒倒数，每秒更新按钮文案为剩余秒数，
 * 到 0 后重新启用按钮并恢复原文案。
 *
 * @param btnSendCode 倒计时按钮控件，用于更新文案和启用状态。
 */
internal suspend fun CloudUploadActivity.codeCountdown(btnSendCode: MaterialButton) {
    btnSendCode.isEnabled = false
    var countdown = 60
    while (countdown > 0) {
        btnSendCode.text = getString(R.string.code_countdown_fmt, countdown)
        // Suspends instead of blocking, so the UI stays responsive between updates.
        delay(1000L)
        countdown--
    }
    btnSendCode.isEnabled = true
    btnSendCode.setText(R.string.send_code)
}
