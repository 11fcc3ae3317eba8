/*
 * Opens the ObreTo screen with the header type and description taken from the params. It applies
 * launch flags that are also given the params, then runs the slide-left animation.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.obreto.ObreToActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.mover.MoverIntentFlags

class ObreToMover(params: Mover.Params) : MoverBase(params) {
    override fun getActivityClass(): Class<*> = ObreToActivity::class.java

    override fun move() {
        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            emptyMap()
        )

        intent.putExtra("com.renlavel.on.EXTRA_MAIN_HEADER_TYPE", params.headerType)
        // Always true here, whatever needLogin holds in the params.
        intent.putExtra("com.renlavel.on.EXTRA_NEED_LOGIN", true)
        intent.putExtra("extraDesc", params.desc)

        MoverIntentFlags.applyLaunchFlags(intent, params)
        context.startActivity(intent)
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.slide_left, R.anim.hold)
    }
}
