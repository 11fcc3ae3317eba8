package app.list

import androidx.core.view.children
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.logging.Log2
import app.scroll.CenterSmoothScroller

/**
 * RecyclerView의 현재 가로 스크롤 진행률을 1.0을 넘지 않도록 반환한다.
 */
fun RecyclerView.getHorizontalScrollProgress(): Float {
    val scrollRange = computeHorizontalScrollRange()
    val scrollExtent = computeHorizontalScrollExtent()
    val maxScroll = scrollRange - scrollExtent
    if (maxScroll <= 0) return 0f
    val scrolled = computeHorizontalScrollOffset()
    // Example: range 3000, extent 1000 and offset 500 give 500 / 2000 = 0.25.
    val progress = scrolled / maxScroll.toFloat()

    return progress.coerceAtMost(1f)
}

/**
 * RecyclerView 내 자식들의 ViewHolder 중 BaseViewHolder 를 상속한 것들에 대하여 함수를 invoke 한다.
 * BaseViewHolder 가 아닌 자식들은 무시한다.
 *
 * @param invoker 각 BaseViewHolder 에 대해 호출할 함수
 */
fun RecyclerView.invokeChildViewHolders(invoker: (BaseViewHolder) -> Unit) {
    // An exception from one callback stops the remaining children. It is logged, not rethrown.
    runCatching {
        children.forEach {
            // Only children currently attached are visited, not every adapter position.
            val child = getChildViewHolder(it)
            if (child is BaseViewHolder) {
                invoker(child)
            }
        }
    }.onFailure { error ->
        Log2.logger.warn("invokeChildViewHoldersMethod Error : ${error.cause}/${error.message}")
    }
}

/**
 * Smooth scroll the RecyclerView so the item at absolutePosition lands in the center.
 *
 * @param absolutePosition The adapter-wide position of the item.
 * @param isHorizontal True if the list is horizontal.
 */
fun RecyclerView.smoothScrollToPositionInCenter(absolutePosition: Int, isHorizontal: Boolean, beginOffset: Int = 0, endOffset: Int = 0) {
    if (absolutePosition == RecyclerView.NO_POSITION) return
    // Nothing happens when no layout manager is set.
    layoutManager?.let { lm ->
        val scroller = CenterSmoothScroller(context, isHorizontal, beginOffset, endOffset)
        scroller.targetPosition = absolutePosition
        lm.startSmoothScroll(scroller)
    }
}

/**
 * [delay] ms 후 중앙 정렬 스무스 스크롤을 실행한다. 실패는 무시한다.
 */
fun RecyclerView.scrollToPositionInCenterDelay(absolutePosition: Int, isHorizontal: Boolean, beginOffset: Int = 0, endOffset: Int = 0, delay: Long = 10L) {
    if (absolutePosition == RecyclerView.NO_POSITION) return
    // The layout manager is read when the delayed task runs, not at call time. Any exception is
    // dropped without a log.
    postDelayed({
        runCatching {
            layoutManager?.let { lm ->
                val scroller = CenterSmoothScroller(context, isHorizontal, beginOffset, endOffset)
                scroller.targetPosition = absolutePosition
                lm.startSmoothScroll(scroller)
            }
        }
    }, delay)
}

/** 항목이 시작 위치에 맞춰지도록 스무스 스크롤한다. */
fun RecyclerView.smoothScrollToPositionNoSnap(position: Int) {
    if (position == RecyclerView.NO_POSITION) return
    // SNAP_TO_START aligns the target's start edge with the list start in both orientations.
    val scroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
    scroller.targetPosition = position
    // The scroller is built even without a layout manager, and is then simply not started.
    layoutManager?.startSmoothScroll(scroller)
}
