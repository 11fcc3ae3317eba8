package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 아이템의 왼쪽 경계를 (RecyclerView 너비 - offset) / 2 위치에 맞추어
 * 스냅하도록 조정하는 SnapHelper.
 *
 * @param offset 스냅 위치 보정을 위한 오프셋 값
 */
class CenterOffsetSnapHelper(private val offset: Int) : PagerSnapHelper() {
    /**
     * 스냅 이동 거리 계산 오버라이드.
     *
     * @param layoutManager 레이아웃 매니저
     * @param targetView    현재 스냅 대상 뷰
     * @return 스냅에 필요한 [dx, dy] 거리 정보
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        // A view that is not inside a RecyclerView produces no snap movement.
        val parent = targetView.parent as? RecyclerView ?: return intArrayOf(0, 0)
        // With width 400 and offset 100 the target is 150. A child whose left edge is at 250 gives
        // dx 100.
        val parentCenter = (parent.width - offset) / 2
        val childStart = targetView.left
        val dx = childStart - parentCenter
        return intArrayOf(dx, 0)
    }
}
