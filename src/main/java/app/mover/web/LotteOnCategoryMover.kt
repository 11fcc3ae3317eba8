/*
 * Starts the category screen with no extras and the shared launch flags. When the context is an
 * AppCompatActivity, the side-menu slide-in animation plays while the current screen holds.
 */
package app.mover.web

import androidx.appcompat.app.AppCompatActivity
import com.renlavel.R
import com.renlavel.on.main.activity.LotteOnCategoryActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.mover.MoverIntentFlags

class LotteOnCategoryMover(params: Mover.Params) : MoverBase(params) {
    override fun getActivityClass(): Class<*> = LotteOnCategoryActivity::class.java

    override fun move() {
        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            emptyMap()
        )

        MoverIntentFlags.applyLaunchFlags(intent)
        context.startActivity(intent)
        (context as? AppCompatActivity)?.overridePendingTransition(R.anim.side_menu_slide_in, R.anim.hold)
    }
}
