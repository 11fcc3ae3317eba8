/*
 * Answers swipe-refresh queries about emptiness and scroll ability from three cached flags. When
 * auto-detection is on, each query refreshes its flag first, but at most once per throttle
 * interval. Layout and visibility changes post a deferred refresh of both flag groups. A refresh
 * walks the child views recursively, asking RecyclerViews for adapter counts and visible positions
 * and asking other views whether they can scroll vertically. The manual setters write the caches
 * directly; while auto-detection is on, those values last only until the next refresh that is not
 * throttled.
 */
package com.renlavel.on.ui.refresh

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.NestedScrollingChild
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Answers BaseSwipeRefreshLayout from cached flags instead of live checks. The flags are
 * recomputed, with throttling, after layout or visibility changes and when they are asked for.
 */
class AdvancedRefreshableConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseSwipeRefreshLayout.RefreshableView {
    
    private var empty = false
    private var canScrollUp = false
    private var canScrollDown = false
    
    var autoDetectScrollable = true // 자동으로 스크롤 가능 여부 감지
    var autoDetectEmpty = true // 자동으로 빈 상태 감지
    var throttleIntervalMs = 100L // 상태 확인 쓰로틀링 간격
    
    /**
     * Time of the last real recomputation for each flag group. With checks at 1000 ms and 1050 ms
     * and the default 100 ms interval, the second call returns the cached value, while a call at
     * 1100 ms recomputes.
     */
    private var lastScrollCheckTime = 0L
    private var lastEmptyCheckTime = 0L
    private var debugMode = false // 디버깅용
    
    /* 초기화 블록에서 상태 업데이트 */
    init {
        // Runs during construction, before any children are added, so childCount is 0: empty
        // becomes true and both scroll flags become false. Resetting the timestamps afterwards
        // keeps this early check from throttling the first real query.
        updateStates()
        lastScrollCheckTime = 0L
        lastEmptyCheckTime = 0L
    }
    
    override fun canScrollUp(): Boolean {
        if (autoDetectScrollable) updateScrollState()
        return canScrollUp
    }
    
    override fun canScrollDown(): Boolean {
        if (autoDetectScrollable) updateScrollState()
        return canScrollDown
    }
    
    override fun isEmpty(): Boolean {
        if (autoDetectEmpty) updateEmptyState()
        return empty
    }
    
    /* 자식 뷰 중 하나라도 아래로 스크롤 가능하면 true */
    fun isScrollableDown(): Boolean {
        for (i in 0 until childCount) {
            if (hasScrollableChildDown(getChildAt(i))) return true
        }
        return false
    }
    
    fun isScrollableUp(): Boolean {
        for (i in 0 until childCount) {
            if (hasScrollableChildUp(getChildAt(i))) return true
        }
        return false
    }
    
    /* 재귀적으로 스크롤 가능한 자식 뷰 찾기 */
    private fun hasScrollableChildDown(child: View): Boolean {
        // Case order matters: RecyclerView and AbsListView are ViewGroups, and RecyclerView is a
        // NestedScrollingChild, so they must be matched before the generic branches.
        return when (child) {
            is RecyclerView -> {
                val layoutManager = child.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    val itemCount = child.adapter?.itemCount ?: 0
                    // Down is reported while the last item is not fully visible; with 10 items and
                    // last fully visible position 7, 7 < 9 is true. An empty list gives
                    // NO_POSITION (-1) and itemCount 0, so -1 < -1 is false.
                    lastVisibleItemPosition < itemCount - 1
                } else {
                    child.canScrollVertically(1)
                }
            }
            
            is AbsListView -> child.canScrollVertically(1)
            is NestedScrollingChild -> child.canScrollVertically(1)
            is ViewGroup -> {
                // A plain container counts as scrollable if it scrolls itself or if any descendant
                // does, searched depth first.
                if (child.canScrollVertically(1)) return true
                for (i in 0 until child.childCount) {
                    if (hasScrollableChildDown(child.getChildAt(i))) return true
                }
                false
            }
            
            else -> child.canScrollVertically(1)
        }
    }
    
    /* 위로 스크롤 가능한 자식 뷰 찾기 */
    private fun hasScrollableChildUp(child: View): Boolean {
        return when (child) {
            is RecyclerView -> {
                val layoutManager = child.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    // Up is reported when position 0 is not fully visible and the list can still
                    // move up.
                    firstVisibleItemPosition != 0 && child.canScrollVertically(-1)
                } else {
                    child.canScrollVertically(-1)
                }
            }
            
            is AbsListView -> child.canScrollVertically(-1)
            is NestedScrollingChild -> child.canScrollVertically(-1)
            is ViewGroup -> {
                if (child.canScrollVertically(-1)) return true
                for (i in 0 until child.childCount) {
                    if (hasScrollableChildUp(child.getChildAt(i))) return true
                }
                false
            }
            
            else -> child.canScrollVertically(-1)
        }
    }
    
    /* 아이템이 있는 자식 뷰가 하나도 없으면 true */
    private fun checkEmpty(): Boolean {
        // A layout with no children at all is treated as empty.
        if (childCount == 0) return true
        for (i in 0 until childCount) {
            if (hasItems(getChildAt(i))) return false
        }
        return true
    }
    
    /* 재귀적으로 아이템이 있는지 확인 */
    private fun hasItems(view: View): Boolean {
        // A RecyclerView has items when its adapter reports at least one, an AbsListView when its
        // adapter is non-null and not empty, and a container when any descendant has items. Any
        // other leaf counts only when VISIBLE, so a GONE or INVISIBLE leaf does not make the
        // layout non-empty.
        return when (view) {
            is RecyclerView -> {
                val adapter = view.adapter
                (adapter?.itemCount ?: 0) > 0
            }
            
            is AbsListView -> {
                val adapter = view.adapter
                adapter != null && !adapter.isEmpty
            }
            
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    if (hasItems(view.getChildAt(i))) return true
                }
                false
            }
            
            else -> view.visibility == View.VISIBLE
        }
    }
    
    /* 디버그 로그 */
    private fun logDebug(message: String) {
        if (debugMode) {
            Log.d("AdvancedRefreshableConstraintLayout", message)
        }
    }
    
    /* 빈 상태 업데이트 */
    private fun updateEmptyState() {
        val currentTime = System.currentTimeMillis()
        // The throttle also applies to posted refreshes, so a refresh that lands within the
        // interval after a query leaves the cached value unchanged until a later call.
        if (currentTime - lastEmptyCheckTime < throttleIntervalMs) return
        lastEmptyCheckTime = currentTime
        
        val previousEmptyState = empty
        empty = checkEmpty()
        
        if (previousEmptyState != empty) {
            logDebug("Empty state changed: $empty")
        }
    }
    
    /* 스크롤 상태 업데이트 */
    private fun updateScrollState() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastScrollCheckTime < throttleIntervalMs) return
        lastScrollCheckTime = currentTime
        
        val previousCanScrollUp = canScrollUp
        val previousCanScrollDown = canScrollDown
        
        // Both directions are recomputed together under one timestamp, so they share one throttle
        // window.
        canScrollUp = isScrollableUp()
        canScrollDown = isScrollableDown()
        
        if (previousCanScrollUp != canScrollUp || previousCanScrollDown != canScrollDown) {
            logDebug("Scroll state changed: up=$canScrollUp, down=$canScrollDown")
        }
    }
    
    /* 레이아웃이 변경될 때 호출 */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Only size or position changes trigger a refresh, and it is posted so that it runs after
        // this layout pass completes.
        if (changed) {
            if (autoDetectScrollable || autoDetectEmpty) {
                post { updateStates() }
            }
        }
    }
    
    /* 뷰의 가시성이 변경될 때 호출 */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Also fires when an ancestor's visibility changes, because changedView may be an ancestor
        // rather than this view.
        if (autoDetectScrollable || autoDetectEmpty) {
            post { updateStates() }
        }
    }
    
    /* 상태 업데이트 */
    private fun updateStates() {
        if (autoDetectEmpty) {
            updateEmptyState()
        }
        if (autoDetectScrollable) {
            updateScrollState()
        }
    }
    
    /* 현재 상태 정보 반환 (디버깅용) */
    fun getStateInfo(): String {
        // Reports the cached values as they stand, without triggering a refresh.
        return "isEmpty: $empty, canScrollUp: $canScrollUp, canScrollDown: $canScrollDown, " +
            "autoDetectScrollable: $autoDetectScrollable, autoDetectEmpty: $autoDetectEmpty"
    }
    
    /* 상태 변화 리스너 */
    fun setOnStateChangeListener(listener: OnStateChangeListener) {
    }
    
    /* 상태 변화 리스너가 필요한 경우 구현 */
    interface OnStateChangeListener
    
    fun setDebugMode(enable: Boolean) {
        debugMode = enable
        // The flag is set before logging, so enabling logs this message and disabling logs
        // nothing.
        if (enable) {
            logDebug("Debug mode enabled")
        }
    }
    
    /**
     * Writes the cache directly. While autoDetectScrollable is true, the next unthrottled
     * canScrollUp or canScrollDown call overwrites it, so turn auto-detection off to keep a manual
     * value.
     */
    fun setCanScrollUp(canScrollUp: Boolean) {
        val previous = this.canScrollUp
        this.canScrollUp = canScrollUp
        if (previous != canScrollUp) {
            logDebug("Scroll up state manually set: $canScrollUp")
        }
    }
    
    fun setCanScrollDown(canScrollDown: Boolean) {
        val previous = this.canScrollDown
        this.canScrollDown = canScrollDown
        if (previous != canScrollDown) {
            logDebug("Scroll down state manually set: $canScrollDown")
        }
    }
    
    /**
     * While autoDetectEmpty is true, the next unthrottled isEmpty call replaces this value with
     * the result of checkEmpty.
     */
    fun setEmpty(empty: Boolean) {
        val previous = this.empty
        this.empty = empty
        if (previous != empty) {
            logDebug("Empty state manually set: $empty")
        }
    }
    
}
