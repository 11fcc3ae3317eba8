/*
 * Shows the all-view popup as a fragment over the current activity's content instead of starting
 * an activity, passing the module, brand, tab, mall and link fields from params.
 */
package app.mover.web

import androidx.fragment.app.FragmentActivity
import com.renlavel.on.main.allviewpopup.AllViewPopupFragment
import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase

/**
 * 전체보기 팝업: the module's full product list over the current screen; back closes it.
 */
class ProductAllviewPopupAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = context.javaClass

    override fun move() {
        // With any context that is not a FragmentActivity there is no fragment manager, so the
        // move does nothing.
        val activity = context as? FragmentActivity ?: return
        // An empty mallNo becomes null, and the more link prefers url over webUrl.
        val popup = AllViewPopupFragment.newInstance(
            moduleId = params.moduleID,
            isCart = params.isCart,
            brandNo = params.brdNo,
            subTabIndex = params.subTabIndex,
            scatNo = params.scatNo,
            mallNo = params.mallNo.ifEmpty { null },
            moreLinkUrl = params.url ?: params.webUrl,
        )
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, popup)
            .addToBackStack(null)
            .commit()
    }
}
