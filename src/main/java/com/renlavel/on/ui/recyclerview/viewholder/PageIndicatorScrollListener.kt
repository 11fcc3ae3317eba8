package com.renlavel.on.ui.recyclerview.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.AdBannerAdapter

/**
 * 화면에서 완전히 페이지 전환이 된 경우에 현재 페이지가 어디인지 알려주는 리스너.
 *
 * 페이징 상태를 결정할 때 실제 페이징 데이터의 수가 아니라 무한 루프를 위한 배수로 지정된 페이지가 사용된다.
 * 실제 데이터는 배수로 지정된 페이지에 대한 나머지 연산으로 처리해야 한다.
 */
class PageIndicatorScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val pageChangeListener: IndexChangeListener
) : RecyclerView.OnScrollListener() {
    /**
     * Starting at -1 makes the first idle state always report a page.
     */
    private var currentPage = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()

            // When no item is fully visible, nothing is reported.
            if (firstCompletelyVisible != RecyclerView.NO_POSITION) {
                // For example, with a real count of 5, position 12 is page 2. Without an
                // AdBannerAdapter the size is 1, so the page is always 0.
                val repeatSize = (recyclerView.adapter as? AdBannerAdapter)?.getRealCount() ?: 1
                val newPage = firstCompletelyVisible % repeatSize

                if (newPage != currentPage) {
                    currentPage = newPage
                    pageChangeListener.onIndexChanged(newPage, repeatSize)
                }
            }
        }
    }
}
