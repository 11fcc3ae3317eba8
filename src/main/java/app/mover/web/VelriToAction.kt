package app.mover.web

import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.mover.MoverIntentFlags
import com.renlavel.on.velrito.VelriToActivity

/** My page, with the header of params.headerType; needLogin asks the screen to log in first. */
class VelriToAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = VelriToActivity::class.java

    override fun move() {
        val intent = createIntentWithExtras(context, activityClass, emptyMap())
        params.headerType?.let { intent.putExtra("com.renlavel.on.EXTRA_MAIN_HEADER_TYPE", it) }
        intent.putExtra("com.renlavel.on.EXTRA_NEED_LOGIN", params.needLogin)
        MoverIntentFlags.applyLaunchFlags(intent, params)
        context.startActivity(intent)
    }
}
