package rolling

import com.renlavel.on.core.ui.loopviewpager.LoopViewPager
import player.ItemLifecycleListener

/**
 * Lets a looping banner pager roll only while its row is shown on a resumed screen: rolling
 * starts when the screen resumes or the row is shown on it again, and stops when the screen
 * pauses or stops, or the row leaves the list.
 */
class BannerRollingController(private val pager: LoopViewPager) : ItemLifecycleListener {

    override fun onResume() = pager.setResumed(true)

    override fun onAttached() = pager.setResumed(true)

    override fun onPause() = pager.setResumed(false)

    override fun onStop() = pager.setResumed(false)

    override fun onDetached() = pager.setResumed(false)

    override fun onRecycled() = pager.stopAutoRolling()

    override fun onDestroy() = pager.stopAutoRolling()
}
