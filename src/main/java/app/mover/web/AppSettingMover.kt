/*
 * Opens the app settings screen, reusing an existing instance at the top of the back stack instead
 * of stacking a new one. A positive request code routes the start through the caller's activity
 * launcher. A slide-left animation runs when the context is an AppCompatActivity.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.velrito.appsetting.AppSettingActivity

class AppSettingMover(params: Mover.Params) : MoverBase(params) {
    override fun getActivityClass(): Class<*> = AppSettingActivity::class.java

    override fun move() {
        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            emptyMap()
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // A request code of zero or less skips both the request-code extra and the launcher.
        if(params.requestCode > 0) {
            intent.putExtra("com.renlavel.on.EXTRA_REQUEST_CODE_SETTING_PUSH", params.requestCode)
            // If no launcher is set, the intent is started directly instead.
            params.activityLauncher?.launch(intent) ?: context.startActivity(intent)
        } else {
            context.startActivity(intent)
        }
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
    }
}
