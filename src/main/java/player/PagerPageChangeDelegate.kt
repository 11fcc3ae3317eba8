package player

import com.renlavel.on.core.ui.loopviewpager.LoopViewPager

/**
 * The pager's own entry in a holder's players array: the pager rolls while the item is shown on a
 * resumed screen, stops when the screen pauses or the item leaves the view, and stops for good when
 * the item is recycled or the screen is destroyed.
 */
class PagerPageChangeDelegate(private val pager: LoopViewPager) : PlaybackController {

    override fun onAttached() = pager.setResumed(true)

    override fun onDetached() = pager.setResumed(false)

    override fun onResumed() = pager.setResumed(true)

    override fun onPaused() = pager.setResumed(false)

    override fun release() = pager.stopAutoRolling()

    override fun onDestroyed() {
        pager.stopAutoRolling()
        pager.bindLifecycle(null)
    }
}
