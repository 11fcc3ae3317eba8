package com.renlavel.on.product.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.renlavel.on.product.ui.view.ProductNestedParentScrollView
import com.renlavel.on.product.ui.view.ProductRecyclerViewInSlideUpLayer
import com.renlavel.on.product.ui.view.PurchaseLayerView
import kotlin.math.abs

class ProductHeaderBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<ProductNestedParentScrollView>(context, attrs) {

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: ProductNestedParentScrollView,
        layoutDirection: Int
    ): Boolean {
        // The child must be laid out first, because updateWebViewLayout reads the laid-out header
        // heights and webView.top.
        parent.onLayoutChild(child, layoutDirection)
        child.updateWebViewLayout(parent)
        // Returning true tells CoordinatorLayout the child is already laid out, so it skips its
        // default layout.
        return true
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ProductNestedParentScrollView,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // PurchaseLayerView 및 ProductRecyclerViewInSlideUpLayer가 target인 경우에는 nested scroll을 시작하지 않도록 함
        return if (target is PurchaseLayerView || target is ProductRecyclerViewInSlideUpLayer) {
            // Returning false means this behavior gets no further scroll callbacks for gestures
            // from these targets.
            false
        } else {
            ((axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0)
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ProductNestedParentScrollView, // 부모 ScrollView (사용자가 제스처를 취하는 대상)
        target: View, // 스크롤되는 실제 자식 뷰 (즉, 안에 WebView 포함된 뷰)
        dx: Int, // 수평 스크롤 거리
        dy: Int, // 수직 스크롤 거리
        consumed: IntArray, // 이 Behavior가 소비한 X, Y 값 저장
        type: Int // TOUCH or NON_TOUCH 등 스크롤 타입 정보
    ) {
        // Both flags are false unless the target is a ProductNestedParentScrollView.
        val isWebViewAtTop = target is ProductNestedParentScrollView && target.isWebViewAtTop()
        val isWebViewAtBottom = target is ProductNestedParentScrollView && target.isWebViewAtBottom()
        val nestedWebView = child.nestedWebView // 부모 뷰에서 보유 중인 WebView
        val currentScrollY = child.scrollY // 현재 부모 뷰의 스크롤 위치
        val maxScrollY = child.webViewMaxScrollY // WebView까지 전환돼야 할 최대 스크롤 위치

        // A maxScrollY of -1 or 0 means "not set yet", so no handoff happens.
        val shouldScrollToWebView = maxScrollY > 0 && (currentScrollY + dy > maxScrollY) // WebView까지 도달하게 되는 경우 확인
        val absDx = abs(dx) // 가로 이동량 절댓값
        val absDy = abs(dy) // 세로 이동량 절댓값

        // 아래로 스크롤하는 경우이면서 WebView가 아래 끝에 도달하지 않았는데, WebView의 상단까지 스크롤이 도달해야 하는 경우
        if (dy > 0 && !isWebViewAtBottom && shouldScrollToWebView) {
            // For example, currentScrollY 900, maxScrollY 1000 and dy 150 give 50 here. The
            // remaining 100 is exactly the gap left to maxScrollY.
            val scrollAmount = dy - (maxScrollY - currentScrollY) // WebView 상단까지 스크롤하고 난 후 남는 스크롤 값
            // 가로 스크롤보다 세로 스크롤이 더 큰 경우에만 WebView로 위임
            if (absDy > absDx) {
                nestedWebView?.scrollBy(dx, scrollAmount) // WebView 스크롤로 위임
            }
            // 가로/세로 가리지 않고 WebView 위임값만큼 소비한 것으로 간주
            consumed[0] = dx
            // Both values are reported as consumed even when scrollBy was skipped, so a mostly
            // horizontal drag loses this distance.
            consumed[1] = scrollAmount
            return
        }

        // 위로 스크롤하는 경우이면서 WebView가 상단에 도달하지 않은 경우
        if (dy < 0 && !isWebViewAtTop) {
            // 가로 스크롤보다 세로 스크롤이 더 큰 경우에만 WebView로 위임
            if (absDy > absDx) {
                // The whole upward delta goes to the web view, so the parent only moves back once
                // the web view is at its top.
                nestedWebView?.scrollBy(0, dy) // WebView 자체 스크롤로 위임
            }
            // 가로/세로 가리지 않고 WebView 위임값만큼 소비한 것으로 간주
            consumed[1] = dy
            return
        }

        // 그 외 기본 동작 수행
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }


    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ProductNestedParentScrollView,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        val isWebViewAtTop = target is ProductNestedParentScrollView && target.isWebViewAtTop()
        // WebView 내부가 상단이 아니고 위로 당기는 동작인 경우에는 하위 스크롤 허용 안함
        if (dyUnconsumed < 0 && !isWebViewAtTop) {
            return
        }
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type
        )
    }
}
