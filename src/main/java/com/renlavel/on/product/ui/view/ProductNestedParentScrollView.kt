package com.renlavel.on.product.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import com.renlavel.R
import com.renlavel.on.product.ui.view.customview.ProductDetailHeaderView
import com.renlavel.on.product.ui.view.customview.ProductDetailTopImageBannerView
import util.orZero
import kotlin.math.abs

/**
 * Parent scroller. It scrolls down to the web view's top, then the behavior passes further
 * vertical scrolling into the web view.
 */
class ProductNestedParentScrollView(
    context: Context, attr: AttributeSet?
) : NestedScrollView(context, attr) {

    /**
     * -1 means unset. The handoff and the scroll clamp only apply when this is above 0.
     */
    var webViewMaxScrollY = -1
    /**
     * -1 means onMeasure applies no height cap.
     */
    var maxHeight = -1

    private var totalDeltaX = 0f
    private var totalDeltaY = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private var onMiddleReachedListener: (() -> Unit)? = null
    private var onMiddleLeftListener: (() -> Unit)? = null
    private var middlePosition = false
    var nestedWebView: ProductWebView? = null


    /**
     * 사용자에 WebViewLayout 을 변경시키는 메서드
     *
     * WEbViewLayout 을 변경시킨 후 maxHeight 를 설정하고,
     * scroll add listener 를 설정하여 WebView 의 scroll 위치를 확인 및 변경시킨다.
     */
    fun updateWebViewLayout(
        coordinatorLayout: CoordinatorLayout
    ) {
        // All three views are looked up under coordinatorLayout, and their sizes are read after
        // layout.
        val productDetailHeaderView =
            coordinatorLayout.findViewById<ProductDetailHeaderView>(R.id.productDetailHeaderView)
        val productTopImageBannerView =
            coordinatorLayout.findViewById<ProductDetailTopImageBannerView>(R.id.productTopImageBannerView)
        val webView = coordinatorLayout.findViewById<ProductWebView>(R.id.productWebView)

        // 동적으로 높이를 구하는 로직 구현
        val headerHeight = productDetailHeaderView.height + productTopImageBannerView.height
        val height = coordinatorLayout.height

        // 플랫폼 버전에 따라 시스템 바 inset 만큼 높이를 줄이도록 분기 처리를 진행함.
        val insetHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets: Insets? = ViewCompat.getRootWindowInsets(coordinatorLayout)
                ?.getInsets(WindowInsetsCompat.Type.systemBars())
            (-1) * ((insets?.top).orZero() + (insets?.bottom).orZero())
        } else {
            0
        }

        // For example, on API 35 and above, a height of 2400 with 100 top and 50 bottom insets
        // gives 2250. Below API 35 it stays 2400.
        val webViewMaxHeight = height + insetHeight

        webView.maxHeight = webViewMaxHeight
        // webView.top is the scroll position at which the web view fills the viewport. It is the
        // handoff point.
        webViewMaxScrollY = webView.top
        // 스크롤 할 대상은 ProductWebView 로 지정
        nestedWebView = webView

        // maxHeight 값이 변경된 경우에만 requestLayout 호출
        if (maxHeight != webViewMaxHeight) {
            maxHeight = webViewMaxHeight
            requestLayout()
        }

        // 부모 뷰에서 스크롤 변화 리스너 설정
        setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            handleScrollChange(
                threshold = headerHeight,
                scrollView = this@ProductNestedParentScrollView,
                scrollX = scrollX,
                scrollY = scrollY,
            )
        }
    }

    /**
     * WebView 의 Bottom 도달 여부 반환
     */
    fun isWebViewAtBottom(): Boolean = nestedWebView?.canScrollVertically(1) != true

    /**
     * WebView 의 Top 도달 여부 반환
     */
    fun isWebViewAtTop(): Boolean = nestedWebView?.canScrollVertically(-1) != true

    /**
     * WebView 의 Middle 도달 여부 반환
     */
    fun isMiddlePosition(): Boolean = middlePosition

    fun setMiddlePosition(middlePosition: Boolean) {
        this.middlePosition = middlePosition
    }

    /**
     * ScrollView 가 Top 에 도달한 경우 true, 아닌경우 false
     */
    fun isScrollViewAtTop(): Boolean = !canScrollVertically(-1)

    /**
     * Posting delays the refocus until the current event or layout work finishes.
     */
    fun refocusNestedWebView() {
        nestedWebView?.let { webView ->
            webView.post {
                refocusWebView(webView)
            }
        }
    }

    /**
     * Middle 에 도달시 이를 전달 받는 listener 를 등록함.
     */
    fun setOnMiddleReachedListener(listener: () -> Unit): ProductNestedParentScrollView {
        onMiddleReachedListener = listener
        return this
    }

    /**
     * Middle 에 위치하지 않은 경우 이를 전달 받는 listener 를 등록함.
     */
    fun setOnMiddleLeftListener(listener: () -> Unit): ProductNestedParentScrollView {
        onMiddleLeftListener = listener
        return this
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        // 멀티터치를 처리하지 않도록 설정
        if (ev.pointerCount > 1) return false

        // Super runs for every single-pointer event so NestedScrollView keeps tracking the gesture
        // even when its result is overridden.
        val isIntercept = super.onInterceptTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // DOWN 시점에는 이동값 초기화
                nestedWebView?.flingScroll(0, 0)
                fling(0)
                totalDeltaX = 0f
                totalDeltaY = 0f
                lastTouchX = x
                lastTouchY = y
                computeScroll()
                return false
            }

            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 이동량 계산 후 이전값 업데이트
                totalDeltaX += abs(x - lastTouchX)
                totalDeltaY += abs(y - lastTouchY)
                lastTouchX = x
                lastTouchY = y

                // 가로 이동량이 더 크면 false 반환
                if (totalDeltaX > totalDeltaY) {
                    return false
                }
            }
        }
        return isIntercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureMode = MeasureSpec.getMode(heightMeasureSpec)
        val measureHeight = MeasureSpec.getSize(heightMeasureSpec)
        val forcedHeight =
            if (maxHeight >= 0 && (measureMode == MeasureSpec.UNSPECIFIED || measureHeight > maxHeight)) {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        super.onMeasure(widthMeasureSpec, forcedHeight)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // An upward fling from the web view scrolls this view instead while it is not at its top.
        if (target is ProductWebView && velocityY < 0 && !isScrollViewAtTop()) {
            fling(velocityY.toInt())
            return true // 자식 뷰의 플링을 처리하지 않음
        }
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // WebView에서 스크롤을 소비하지 않으면 부모가 스크롤을 처리하도록 함
        if (target is ProductWebView) {
            if (dyUnconsumed < 0 && !isWebViewAtTop()) {
                return // WebView가 상단이 아니면 부모가 스크롤하지 않음
            } else if (dyUnconsumed > 0 && !isScrollViewAtTop()) {
                return // ScrollView가 상단이 아니면 부모가 스크롤하지 않음
            }
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    }

    companion object {
        /**
         * ScrollView 의 scroll 위치에 따른 이벤트 처리를 위한 메서드
         *
         * 만일 현재 위치가 중간 위치인 경우에는 이를 알림
         * 만일 현재 scroll 위치가 중간 위치가 아닌 경우에는 이를 알림.
         * scroll 위치가 maxScrollY 를 초과하는 경우에는 강제로 조절함.
         */
        private fun handleScrollChange(
            threshold: Int,
            scrollView: ProductNestedParentScrollView,
            scrollX: Int,
            scrollY: Int,
        ) {
            // headerHeight 만큼 스크롤 된 경우, middle 위치에 도달한 것으로 처리
            if (threshold > 0 && scrollY > threshold) {
                scrollView.middlePosition = true
                scrollView.onMiddleReachedListener?.invoke()
            } else {
                scrollView.middlePosition = false
                scrollView.onMiddleLeftListener?.invoke()
            }

            // WebView의 최대 스크롤 위치가 유효하고, 현재 스크롤 위치가 이를 초과하면 위치를 조절
            val maxScrollY = scrollView.webViewMaxScrollY
            // Clamping calls the listener again with scrollY equal to maxScrollY, which fails this
            // check, so it does not repeat.
            if (maxScrollY > 0 && scrollY > maxScrollY) {
                // 스크롤 위치를 maxScrollY로 강제 설정
                scrollView.scrollTo(scrollX, maxScrollY)
            }
        }

        /**
         * WebView 에 대해서 clearFocus -> requestFocus 를 진행함.
         */
        private fun refocusWebView(webView: WebView) {
            webView.apply {
                clearFocus()
                requestFocus()
            }
        }
    }
}
