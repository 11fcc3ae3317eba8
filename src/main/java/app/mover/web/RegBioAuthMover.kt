/*
 * Opens RegBioAuthActivity, but only for the four login targets checked in move(); a null bioType
 * or any other type starts nothing. The type is passed as the registration extra and the activity
 * starts in a new task.
 */
package app.mover.web

import android.content.Intent
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.webview.RegBioAuthActivity
import app.di2.LoginManager

/**
 * 인증시스템 사용 여부를 등록하기 위한 화면 이동
 */
class RegBioAuthMover(params: Mover.Params) : MoverBase(params) {

    private var bioType = params.bioType

    override fun getActivityClass(): Class<*> = RegBioAuthActivity::class.java

    override fun move() {
        bioType?.let { type ->
            if ( type == LoginManager.LoginTarget.LotteOn.type ||
                 type == LoginManager.LoginTarget.AppSetting.type ||
                 type == LoginManager.LoginTarget.Lpoint.type ||
                 type == LoginManager.LoginTarget.Lpay.type
            ){
                val intent =
                    createIntentWithExtras(
                        context,
                        activityClass,
                        mapOf("com.renlavel.on.REG_BIO" to type)
                    )
                // With NEW_TASK the start also works from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
