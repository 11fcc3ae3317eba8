/*
 * Starts the image banner all-view screen in a new task. The params supply the visible banner
 * count, the banner items and the home-tab flag, each sent as its own typed extra.
 */
package app.mover.web

import android.content.Intent
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.ui.dialog.ImageBannerAllViewActivity

class ImageBannerAllViewMover(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = ImageBannerAllViewActivity::class.java

    override fun move() {
        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            emptyMap()
        )
        // Android requires NEW_TASK to start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("com.renlavel.on.EXTRA_ImageBannerVisibelCount_CODE", params.imageBannerVisibleCount)
        intent.putExtra("com.renlavel.on.EXTRA_ImageBannerData_CODE", params.imgBannerItems)
        intent.putExtra("com.renlavel.on.EXTRA_ImageBannerIsOnHomeTab_CODE", params.isLotteOnHomeTab)
        context.startActivity(intent)
    }
}
