package ui.scrollbar

import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.ui.view.HorizontalScrollBarView

class HorizontalScrollBarController(
    private val rv: RecyclerView,
    private val bar: HorizontalScrollBarView
) {

    /**
     * The last progress shown on the bar, in 0..1. Only onScrolled updates it.
     */
    private var scrollRatio = 0f
    // 현재 스크롤 진행 방향 (1: 오른쪽, -1: 왼쪽)
    private var direction = 0
    /**
     * True while a drag began within 0.5% of the end. It is cleared on idle or after a leftward
     * move of at least one thumb size.
     */
    private var snapping = false
    private fun isNearEnd(progress: Float): Boolean {
        return progress >= 0.995f
    }



    // RecyclerView 스크롤 상태를 관찰하고 진행률/범위 계산과 스크롤바 UI 업데이트를 담당한다.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // 스크롤 상태에 따라 스냅 상태를 관리한다.
        override fun onScrollStateChanged(rv2: RecyclerView, newState: Int) {
            // 드래그가 시작될 때 끝에 가까우면 스냅 상태로 둔다.
            if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                snapping = isNearEnd(getMetrics().first)
            }

            // 스크롤이 멈추면 현재 위치로 스크롤바를 맞추고 스냅 상태를 해제한다.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // On idle the bar jumps to the exact progress without animation, which drops any
                // lag from the thumb-size hold in onScrolled.
                bar.animateToProgress(getMetrics().first, false)
                snapping = false
            }
        }

        override fun onScrolled(rv2: RecyclerView, dx: Int, dy: Int) {
            // 좌우 스크롤 방향을 갱신한다.
            direction = when {
                dx > 0 -> 1
                dx < 0 -> -1
                else -> direction
            }

            // RecyclerView에서 스크롤 정보를 비율과 범위로 환산한다.
            val (rawRatio, scrollRange) = getMetrics()
            val thumbSize = computeThumbSize(scrollRange)

            // 방향에 따라 이동량이 썸 크기보다 작으면 이전 위치를 유지한다.
            val clampedRatio = when {
                // Keeps the previous position until the raw progress moves at least one thumb size
                // in the scroll direction. For example, with scrollRatio 0.50 and thumb 0.02, a
                // rightward raw 0.51 keeps 0.50 and 0.53 moves. Before any horizontal movement
                // direction is 0 and the raw value is taken.
                snapping && direction == -1 && rawRatio > scrollRatio - thumbSize -> scrollRatio
                direction == 1 && rawRatio < scrollRatio + thumbSize -> scrollRatio
                direction == -1 && rawRatio > scrollRatio - thumbSize -> scrollRatio
                else -> rawRatio
            }

            // 계산된 값을 스크롤바 범위 내로 제한한다.
            val clamped = clampedRatio.coerceIn(0f, 1f)

            // 왼쪽으로 썸 크기 이상 이동하면 스냅 모드를 해제한다.
            if (snapping && direction == -1 && scrollRatio - clamped >= thumbSize) {
                snapping = false
            }

            // 다음 계산을 위해 마지막 위치를 저장한다.
            scrollRatio = clamped

            // 보정된 비율을 스크롤바에 반영한다 (드래그 중에는 애니메이션 적용).
            bar.animateToProgress(
                progress = clamped,
                dragging = rv2.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
            )
        }

    }

    /**
     * RecyclerView에 스크롤 이벤트 리스너를 부착한다.
     */
    fun attach() {
        rv.addOnScrollListener(scrollListener)
    }



    /**
     * 현재 스크롤 수치를 비율 및 범위로 계산한다.
     * 반환값: 0.0~1.0 사이의 진행도와 스크롤 가능한 폭
     */
    private fun getMetrics(): Pair<Float, Int>{
        val extent = rv.computeHorizontalScrollExtent()
        val range = rv.computeHorizontalScrollRange()
        val offset = rv.computeHorizontalScrollOffset()
        // At least 1, so content that fits in the view causes no division by zero. The progress is
        // then clamped.
        val maxOffset = (range - extent).coerceAtLeast(1)
        // For example, range 1500, extent 500 and offset 250 give maxOffset 1000 and progress
        // 0.25.
        val rawProgress = (offset.toFloat() / maxOffset).coerceIn(0f, 1f)
        return rawProgress to maxOffset
    }

    /**
     * 스크롤 가능한 범위를 기반으로 썸 길이를 계산한다.
     * scrollRange: RecyclerView의 최대 스크롤 범위
     * 반환값: 전체 트랙 대비 썸이 차지하는 비율(최소 0.01)
     */
    private fun computeThumbSize(scrollRange: Int): Float {
        // For example, a scrollRange of 100 gives 0.02, and 1000 gives 0.002, which is raised to
        // the 0.01 floor.
        val baseRatio = 2f / scrollRange.coerceAtLeast(1)
        return baseRatio.coerceAtLeast(0.01f)
    }

    /**
     * 등록되어 있던 RecyclerView 스크롤 리스너를 해제한다.
     */
    fun detach() {
        rv.removeOnScrollListener(scrollListener)
    }


}
