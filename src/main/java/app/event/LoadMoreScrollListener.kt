/*
 * Watches RecyclerView scrolls and, for a LinearLayoutManager only, reports the last visible
 * position once it is within five items of the end.
 */
package app.event

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import paging.OnVisiblePositionListener

class LoadMoreScrollListener(private val onLoadMoreListener: OnVisiblePositionListener) :
    RecyclerView.OnScrollListener() {

    companion object {
        private const val LOAD_MORE_THRESHOLD = 5
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            if (lastVisibleItemPosition == RecyclerView.NO_POSITION) return
            // With 20 items, position 15 fires (15 + 5 >= 20) but 14 does not; it fires again on
            // every scroll event inside that range, so the receiver must tolerate repeats.
            if (lastVisibleItemPosition + LOAD_MORE_THRESHOLD >= layoutManager.itemCount) {
                onLoadMoreListener.onVisiblePositionChanged(lastVisibleItemPosition)
            }
        }
    }
}
