/*
 * Builds the intent for the try-on screen, adds the makeup info as an extra and starts the screen
 * from the mover's context.
 */
package app.mover.web

import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.product.activity.AiMakeupActivity

/** AI 메이크업: the try-on camera for the product in params.aiMakeupInfo. */
class AiMakeupAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = AiMakeupActivity::class.java

    override fun move() {
        val intent = createIntentWithExtras(context, activityClass, emptyMap())
        // Without aiMakeupInfo the screen starts with no EXTRA_AI_MAKEUP_INFO extra, so the
        // reading side must handle its absence.
        params.aiMakeupInfo?.let { intent.putExtra(EXTRA_AI_MAKEUP_INFO, it) }
        context.startActivity(intent)
    }

    companion object {
        const val EXTRA_AI_MAKEUP_INFO = "com.renlavel.on.EXTRA_AI_MAKEUP_INFO"
    }
}
