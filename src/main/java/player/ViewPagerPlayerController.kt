package player

import com.renlavel.on.core.ui.loopviewpager.LoopViewPager

/**
 * Keeps a rolling pager in step with its list item: it rolls while the item is shown on a resumed
 * screen and stops when the screen pauses, the item leaves the view or is recycled.
 */
open class ViewPagerPlayerController(private val pager: LoopViewPager) : ItemLifecycleListener {

    override fun onResume() = pager.setResumed(true)

    override fun onPause() = pager.setResumed(false)

    override fun onAttached() = pager.setResumed(true)

    override fun onDetached() = pager.setResumed(false)

    override fun onRecycled() = pager.stopAutoRolling()

    override fun onDestroy() {
        pager.stopAutoRolling()
        pager.bindLifecycle(null)
    }
}
