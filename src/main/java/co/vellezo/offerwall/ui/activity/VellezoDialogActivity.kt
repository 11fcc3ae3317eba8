/*
 * Shows a non-cancelable dialog with the message from the ERROR_MESSAGE extra and finishes when
 * its button is pressed; createIntent builds the intent that carries that message.
 */
package co.vellezo.offerwall.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.offerwall.ui.VellezoDialog

class VellezoDialogActivity : AppCompatActivity() {

    override fun finish() {
        super.finish()
        // Zero resources turn off the closing transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showErrorMessage()
    }

    fun showErrorMessage() {
        val errorMessage = intent.getStringExtra(KEY_ERROR_MESSAGE)
        // A null or blank message such as "  " closes the activity at once without showing a
        // dialog.
        if (errorMessage == null || errorMessage.isBlank()) {
            finish()
            return
        }

        // With cancelable false, only the positive button can dismiss the dialog and end the
        // activity.
        VellezoDialog.VellezoDialogBuilder(this)
            .setMessage(errorMessage)
            .setPositiveButton("확인") { _, _ ->
                // 액티비티를 종료한다
                finish()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    companion object {
        // 공통으로 사용할 상수들을 여기서 정의합니다.
        private const val KEY_ERROR_MESSAGE = "ERROR_MESSAGE"

        // 이 액티비티를 시작하는 Intent를 생성하는 함수
        fun createIntent(context: Context, message: String): Intent {
            // Uses the same key that showErrorMessage reads.
            return Intent(context, VellezoDialogActivity::class.java).apply {
                // Extra 정보를 사용하여 데이터를 전달합니다.
                putExtra(KEY_ERROR_MESSAGE, message)
            }
        }
    }
}
