package snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

/**
 * Turns the scrolling of a list snapped by snapHelper into page events for pageCallback: the
 * item the helper would settle on with its remaining offset on every scroll step, and that item
 * as selected once the list stops.
 */
class SnapScrollListener(
    private val snapHelper: SnapHelper,
    private val pageCallback: SnapPageCallback,
) : RecyclerView.OnScrollListener() {

    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position == RecyclerView.NO_POSITION) return
        val distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView)
        val offset = if (layoutManager.canScrollHorizontally()) {
            if (snapView.width == 0) 0f else abs(distance?.getOrNull(0) ?: 0).toFloat() / snapView.width
        } else {
            if (snapView.height == 0) 0f else abs(distance?.getOrNull(1) ?: 0).toFloat() / snapView.height
        }
        pageCallback.onPageScrolled(position, offset)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
            selectedPosition = position
            pageCallback.onPageSelected(position)
        }
    }
}
