/*
 * Pins a header view over a RecyclerView. On each onDrawOver it finds the first item below the
 * offset area and checks whether the current sticky holder still belongs to a visible module. If
 * it does not, it looks up the module that owns the top position and shows that module's holder in
 * the overlay FrameLayout. Modules register through attachModule and detachModule. Registration
 * also gives each module a scroll-to-position invoker, which uses the RecyclerView captured during
 * drawing, so scroll requests do nothing until the first draw. Holder views are kept as children
 * of the overlay group, tagged with FindStickyViewKey, and reused per module type. Showing or
 * hiding a holder calls its onAttach or onDetach and adds or removes a scroll listener that
 * reports up or down direction to ScrollNotifyingView holders.
 */
package app.sticky

import android.graphics.Canvas
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import injection.ViewHolderType
import app.main.viewmodel.ScrollDirection
import com.renlavel.on.ui.recyclerview.viewholder.ScrollNotifyingView
import kotlin.math.abs

//고정영역을 관리하여 고정을 담당
class StickyItemDecoration(private val stickyViewGroup: FrameLayout) : RecyclerView.ItemDecoration(), SubTabListener {
    /**
     * Top inset in pixels where the sticky area starts. It is added to every scroll margin and
     * serves as the boundary when finding the first item not covered at the top.
     */
    private var stickyViewOffset = 0

    // 현재 고정 영역의 뷰
    private var currentStickyView: StickyHolder? = null

    // 고정 영역을 갖는 모듈 목록
    private var stickyEntities: MutableList<StickyHolderEntity> = mutableListOf()
    /**
     * Assigned from onDrawOver's parent. It stays null until the first draw, so scroll requests
     * and listener registration do nothing before then.
     */
    private var recyclerView: RecyclerView? = null

    private var firstVisiblePosition = -1

    // 마지막으로 전달한 스크롤 방향
    private var lastScrollDirection: ScrollDirection? = null
    /**
     * Assigned in onScrolled before it is read there.
     */
    private lateinit var currentScrollDirection: ScrollDirection

    // 스크롤 방향 전달 기준 값 (touch slop의 절반)
    private val touchSlop: Int

    init {
        // Example: a scaled touch slop of 24 px gives 12, so a frame must move more than 12 px
        // before a direction change is reported.
        touchSlop = ViewConfiguration.get(stickyViewGroup.context).scaledTouchSlop / 2
    }

    /**
     * 고정 영역을 갖는 모듈을 등록하고 스크롤 위치 이동 기능을 연결
     *
     * :param [stickyHolderEntity] Sticky에 대응하는 Adapter Data Layer 객체
     * */
    @Synchronized
    override fun attachModule(stickyHolderEntity: StickyHolderEntity?) {
        stickyHolderEntity ?: return

        // Copy-and-swap: the old list object is left unmodified and the field is replaced with the
        // updated copy.
        val newStickyEntities = ArrayList(stickyEntities)
        // An entity already in the list (by equals) is skipped entirely and keeps the invoker it
        // was first given.
        if (!newStickyEntities.contains(stickyHolderEntity)) {
            // The invoker reads recyclerView at call time. It does nothing if no draw has happened
            // yet or if the layout manager is not linear.
            stickyHolderEntity.scrollToPositionInvoker = object : ScrollToPositionInvoker {
                override fun scrollToPosition(position: Int, margin: Int) {
                    val layoutManager = recyclerView?.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // Stops any in-progress scroll so it does not carry on after the jump.
                        recyclerView?.stopScroll()
                        val isStartPigeonHead =
                            recyclerView?.adapter?.getItemViewType(0) == ViewHolderType.SHOP_START_PIGEON_HEAD_VIEW_HOLDER.ordinal
                        // Positions 0 and 1 map to 0 when item 0 has the
                        // SHOP_START_PIGEON_HEAD_VIEW_HOLDER type. For example, position 1 with
                        // margin 10 and offset 50 puts item 0 at 60 px from the top. Any other
                        // case scrolls to the requested position.
                        if (position > 1 || !isStartPigeonHead) {
                            layoutManager.scrollToPositionWithOffset(position, margin + stickyViewOffset)
                        } else {
                            layoutManager.scrollToPositionWithOffset(0, margin + stickyViewOffset)
                        }
                    }
                }
            }
            newStickyEntities.add(stickyHolderEntity)
            stickyEntities = newStickyEntities
        }
    }

    /**
     * 등록된 모듈을 제거하고 현재 고정 영역의 뷰를 뗌
     * :param [stickyHolderEntity] Sticky에 대응하는 Adapter Data Layer 객체
     * */
    @Synchronized
    override fun detachModule(stickyHolderEntity: StickyHolderEntity?) {
        // Null and unregistered entities are ignored.
        stickyHolderEntity ?: return

        // Same copy-and-swap as attachModule.
        val newStickyEntities = ArrayList(stickyEntities)
        if (newStickyEntities.contains(stickyHolderEntity)) {
            newStickyEntities.remove(stickyHolderEntity)
            stickyEntities = newStickyEntities
            val stickyView = currentStickyView
            // Removes the current sticky view only when it belongs to the detached module.
            if (stickyView?.stickyHolderEntity == stickyHolderEntity) {
                // Once its view leaves the overlay group, obtainStickyView can no longer find that
                // holder and will create a new one for the type.
                stickyViewGroup.removeView(stickyView?.contentView)
                currentStickyView = null
            }
        }
    }

    /**
     * 스크롤 방향을 전달받을 뷰에 스크롤 리스너 연결
     *
     * :param [stickyViewScrollNotify] Scroll Event 수집 뷰
     * */
    fun attachScrollChangedListener(stickyViewScrollNotify: ScrollNotifyingView) {
        // Removing first prevents the same listener from being added twice on repeated calls.
        recyclerView?.removeOnScrollListener(scrollListener)
        // Registers only once a RecyclerView has been captured in onDrawOver.
        recyclerView?.let {
            // One shared listener: replacing its target means only the most recently attached
            // ScrollNotifyingView receives directions.
            scrollListener.scrollStickyView = stickyViewScrollNotify
            it.addOnScrollListener(scrollListener)
        }

        // setStickyVisible reads this flag to decide whether to attach or detach.
        stickyViewScrollNotify.hasOnScrollChangedListener = true
    }

    /**
     * Reports a direction only when it differs from the last report and the frame moved more than
     * touchSlop. A dy of 0 counts as UP.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        lateinit var scrollStickyView: ScrollNotifyingView

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Example with touchSlop 12: dy 30 gives DOWN, reported if the last report was UP or
            // none. dy -5 sets UP but is ignored as too small.
            currentScrollDirection = if (dy > 0) ScrollDirection.DOWN else ScrollDirection.UP
            if (abs(dy) > touchSlop) {
                if (currentScrollDirection != lastScrollDirection) {
                    lastScrollDirection = currentScrollDirection
                    scrollStickyView.bindData(currentScrollDirection)
                }
            }
        }
    }

    /**
     * 화면에서 고정영역의 뷰를 부착
     * :param [stickyView] 고정 영역에 붙일 뷰
     * */
    fun addStickyView(stickyView: StickyHolder) {
        // Adds the view only if it is not already a child, so calling this every frame does not
        // duplicate it. The holder's width and height become its layout params.
        if (stickyViewGroup.indexOfChild(stickyView.contentView) == -1) {
            stickyViewGroup.addView(
                stickyView.contentView,
                ViewGroup.LayoutParams(stickyView.stickyViewWidth, stickyView.stickyViewHeight)
            )
        }
    }

    /**
     * 등록된 모듈과 고정 영역의 뷰를 모두 해제
     * */
    fun reset() {
        // Clears the list in place and removes the scroll listener.
        recyclerView?.removeOnScrollListener(scrollListener)
        // Clearing the invokers stops modules from requesting scrolls through this decoration.
        for (stickyEntity in stickyEntities) {
            stickyEntity.scrollToPositionInvoker = null
        }
        stickyEntities.clear()

        // Removing all children also empties the reuse lookup in obtainStickyView, so holders are
        // recreated afterwards.
        stickyViewGroup.removeAllViews()
        currentStickyView = null
    }

    // 범위의 첫 position이 속한 모듈의 고정 뷰 탐색
    private fun findStickyViewInRange(startIndex: Int, endIndex: Int): StickyHolder? {
        // An empty range (start after end) finds nothing. Otherwise only the start position is
        // tried.
        if (startIndex > endIndex) return null

        findStickyViewForPosition(startIndex)?.let { return it }

        return null
    }

    // Calculating the top item position currently in view, excluding the obstructed area at the top due to an overlapping structure
    // This method identifies the item positioned just below the obstructed area based on the adjusted perspective
    fun findFirstItemBelowOffset(layoutManager: LinearLayoutManager, recyclerView: RecyclerView, offset: Int): Int {
        // Walks forward from the first visible position and returns the first attached item whose
        // bottom passes the offset. Example: with offset 100, if item 3 ends at 80 and item 4 at
        // 220, it returns 4. Unattached positions are skipped.
        val firstVisiblePosition =
            layoutManager.findFirstVisibleItemPosition()

        // -1 means no items are laid out, and onDrawOver then draws nothing.
        if (firstVisiblePosition == -1) return -1

        for (i in firstVisiblePosition until layoutManager.itemCount) {
            val holder = recyclerView.findViewHolderForAdapterPosition(i)
            if (holder != null && holder.itemView.bottom > offset) {
                return i
            }
        }
        // Falls back to the first visible position when no attached item reaches below the offset.
        return firstVisiblePosition
    }

    // position이 속한 모듈의 고정 뷰를 찾음
    private fun findStickyViewForPosition(position: Int): StickyHolder? {
        // Registration order decides which module wins when ranges overlap.
        for (stickyHolderEntity in stickyEntities) {
            // Example: start 5 and size 3 give 5..7. The default -1 start and size give -1 until
            // -2, which is empty, so unset modules never match.
            val stickyModuleIndexRange = stickyHolderEntity.getModuleIndexRangeCallback.invoke()
            if (position in stickyModuleIndexRange) {
                // A null type yields no holder, and the next entity is tried.
                obtainStickyView(
                    stickyHolderEntity.stickyViewType
                )?.let { findStickyView ->
                    if (currentStickyView != findStickyView || findStickyView.stickyHolderEntity != stickyHolderEntity) {
                        // Holders are shared per module type, so a holder can be rebound here to
                        // another entity of the same type.
                        findStickyView.stickyHolderEntity = stickyHolderEntity
                    }
                    return findStickyView
                }
            }
        }
        return null
    }

    // 이미 붙어 있는 고정 뷰를 재사용하거나 새로 생성
    private fun obtainStickyView(stickyViewType: ModuleType?): StickyHolder? {
        stickyViewType ?: return null

        // A child tagged with the same type returns its holder, so the same holder is reused while
        // its view stays in the group.
        for (child in stickyViewGroup.children) {
            (child.tag as? FindStickyViewKey)
                ?.takeIf { it.stickyViewType == stickyViewType }?.let {
                    return it.stickyView
                }
        }

        // A new holder is not added to the group here; addStickyView does that. Until then, a
        // repeat lookup would create another holder.
        val stickyView = stickyViewType.creator.create(stickyViewGroup.context)
        // The loop above matches on this tag.
        stickyView.contentView.tag =
            FindStickyViewKey(stickyViewType, stickyView)
        return stickyView
    }

    // currentPosition의 아이템과 stickyViewBottom의 간격에 따른 position 데이터 연산
    private fun findStickyPosition(
        recyclerView: RecyclerView,
        stickyViewBottom: Int,         // 다음으로 놓일 스티키바 하단의 위치
        stickyModuleIndexRange: IntRange,
        startIndex: Int,
        endIndex: Int
    ): Int {
        // Returns the first visible position not covered by the bar within the module. If the
        // range is empty or every attached item is covered, it returns startIndex.
        if (startIndex <= endIndex) {
            for (currentPosition in startIndex..endIndex) {
                val holder = recyclerView.findViewHolderForAdapterPosition(currentPosition)
                if (holder == null || holder.itemView == null) {
                    continue
                }

                val itemView = holder.itemView
                // The bottom margin counts as part of the item.
                val marginBottom =
                    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                        ?: 0
                val itemViewBottom = itemView.bottom + marginBottom
                // Example with bar bottom 150 and module 5..9: item 6 ending at 140 is skipped,
                // and item 7 ending at 190 is returned.
                if (isStickyBlocked(
                        itemViewBottom,
                        stickyViewBottom,
                        stickyModuleIndexRange,
                        currentPosition
                    )
                ) {
                    continue
                }
                return currentPosition
            }
        }
        return startIndex
    }

    // 고정 뷰의 높이 계산, 값이 없으면 직접 측정
    private fun measureStickyViewHeight(
        recyclerView: ViewGroup,
        stickyView: View,
        stickyViewHeight: Int
    ): Int {
        // A positive preset height wins, then an earlier measurement. The view is measured only
        // when neither exists.
        if (stickyViewHeight > 0) {
            return stickyViewHeight
        }

        if (stickyView.measuredHeight > 0) {
            return stickyView.measuredHeight
        }
        // Measures against the parent's size minus its padding, with the width following the
        // view's own layout params.
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.EXACTLY)

        stickyView.measure(
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                recyclerView.paddingLeft + recyclerView.paddingRight,
                stickyView.layoutParams.width
            ),
            ViewGroup.getChildMeasureSpec(
                heightSpec, recyclerView.paddingTop + recyclerView.paddingBottom,
                stickyViewHeight
            )
        )

        return stickyView.measuredHeight
    }

    /**
     * Used to hide the whole overlay once its last visible holder is hidden.
     */
    private fun hasVisibleChild(viewGroup: ViewGroup): Boolean {
        for (child in viewGroup.children) {
            if (child.visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }

    // position에 현재 스티키위치와 component의 위치 값 계산
    private fun isStickyBlocked(
        currentPositionBottom: Int,
        stickyViewBottom: Int,
        stickyModuleIndexRange: IntRange,
        position: Int
    ): Boolean {
        // An item counts as covered when it ends at or above the bar bottom, lies at or after the
        // module start, and is not the module's last item. The last item is never covered, so the
        // title position can reach it.
        return currentPositionBottom <= stickyViewBottom && stickyModuleIndexRange.last != position &&
                stickyModuleIndexRange.first <= position
    }

    // 현재 고정 뷰 탭의 접힘 여부, 탭이 아니면 true
    fun isCurrentFolded(): Boolean {
        // With no current holder, the result is also true.
        return (currentStickyView?.stickyHolderEntity as? TabController)?.isFolded ?: true
    }

    // 탭 선택 위치와 접힘 상태를 기본값으로 되돌림
    fun resetFoldedTabs() {
        // 탭헤더용 별도 리스트
        val mealKitTabControllerList = stickyEntities.mapNotNull { it as? TabController }
        // Only controllers flagged to follow scrolling go back to tab 0. Folding is reset only for
        // the current holder's entity.
        mealKitTabControllerList
            .filter { it.shouldCheckTabSelectionFromScrolling }
            .forEach { it.selectedTabPosition = 0 }

        (currentStickyView?.stickyHolderEntity as? TabController)?.isFolded = true
    }

    /**
     * 스크롤 리스너 제거
     * :param [stickyViewScrollNotify] Scroll Event 수집 뷰
     * */
    fun detachScrollChangedListener(stickyViewScrollNotify: ScrollNotifyingView) {
        // Removes the single shared listener, whichever view is passed.
        recyclerView?.removeOnScrollListener(scrollListener)
        stickyViewScrollNotify.hasOnScrollChangedListener = false
    }

    /**
     * 고정 영역의 시작 위치(offset) 설정
     * */
    fun setStickyViewOffset(offset: Int) {
        // Takes effect on the next draw and on the next scroll request.
        stickyViewOffset = offset
    }

    // 고정 뷰 노출/숨김 처리
    private fun setStickyVisible(stickyView: StickyHolder, isVisible: Boolean, titlePosition: Int) {
        if (isVisible) {
            stickyView.contentView.visibility = View.VISIBLE
            stickyViewGroup.visibility = View.VISIBLE

            // The isStickyAttached flag makes onAttach and onDetach fire once per show or hide
            // transition, even though this runs every frame.
            if (!stickyView.isStickyAttached) {
                stickyView.isStickyAttached = true
                stickyView.onAttach(titlePosition)
            }

            // Position updates are sent on every call, whether the holder is shown or hidden.
            stickyView.onPositionChanged(titlePosition)

            val currentStickyView = currentStickyView
            // Only one holder stays visible: switching holders hides and detaches the previous
            // one, passing it the new title position.
            if (currentStickyView != null && currentStickyView != stickyView) {
                setStickyVisible(currentStickyView, isVisible = false, titlePosition)
            }

            (stickyView as? ScrollNotifyingView)?.let { view ->
                if (view.hasOnScrollChangedListener.not()) {
                    attachScrollChangedListener(view)
                }
            }
        } else {
            stickyView.onPositionChanged(titlePosition)

            stickyView.contentView.visibility = View.GONE
            // The overlay group is hidden only when none of its children remain visible.
            if (!hasVisibleChild(stickyViewGroup)) {
                stickyViewGroup.visibility = View.GONE
            }

            if (stickyView.isStickyAttached) {
                stickyView.isStickyAttached = false
                stickyView.onDetach(titlePosition)
            }

            (stickyView as? ScrollNotifyingView)?.let { view ->
                if (view.hasOnScrollChangedListener) {
                    detachScrollChangedListener(view)
                }
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Only linear layouts are handled; any other layout draws no sticky view.
        val linearLayoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleItemIndex =
            findFirstItemBelowOffset(linearLayoutManager, parent, stickyViewOffset).takeIf { it != -1 }
                ?: return
        // If no last position is reported, the range collapses to the first item.
        val lastVisibleItemIndex =
            linearLayoutManager.findLastVisibleItemPosition().takeIf { it != -1 } ?: firstVisibleItemIndex
        firstVisiblePosition = firstVisibleItemIndex
        // Captures the RecyclerView for scroll invokers and listener registration.
        recyclerView = parent

        // A missing holder makes both the top and bottom 0.
        val firstVisibleView = parent.findViewHolderForAdapterPosition(firstVisibleItemIndex)?.itemView
        val viewTop = firstVisibleView?.top ?: 0
        val viewBottom =
            (firstVisibleView?.let { view ->
                view.bottom + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            } ?: 0)

        // True when item 0 or 1 sits exactly at the offset, which is the very start of the list.
        // No sticky view is shown then.
        val isFirstVisibleViewAtTop = viewTop == stickyViewOffset && firstVisibleItemIndex <= 1

        // First re-checks the current holder against its own module. Ranges with a negative start
        // or end skip this check.
        currentStickyView?.stickyHolderEntity?.getModuleIndexRangeCallback?.invoke()?.takeIf {
            it.first >= 0 && it.last >= 0
        }?.let {
            val currentStickyView = currentStickyView ?: return
            // The folded height sets the bar bottom: offset 100 plus height 60 gives 160.
            val currentStickyViewHeight =
                measureStickyViewHeight(parent, currentStickyView.contentView, currentStickyView.foldedStickyViewHeight)
            val currentStickyViewBottom = stickyViewOffset + currentStickyViewHeight
            val moduleTitlePosition =
                findStickyPosition(parent, currentStickyViewBottom, it, firstVisibleItemIndex, lastVisibleItemIndex)

            // Blocked when the title position is the module start and the first item extends past
            // the bar. Example: module 5..9, first item 5 ending at 220, bar bottom 160.
            val isBlocked = currentStickyViewBottom < viewBottom && moduleTitlePosition == it.first

            // Still inside the module and not blocked, so keep showing the same holder and skip
            // the lookup.
            if (moduleTitlePosition in it && isBlocked.not() && !isFirstVisibleViewAtTop) {
                setStickyVisible(currentStickyView, isVisible = true, moduleTitlePosition)
                return
            }
            // Otherwise hide it. When blocked, stop here so no other module's holder replaces it
            // this frame.
            setStickyVisible(currentStickyView, isVisible = false, moduleTitlePosition)

            if (isBlocked) return
        }

        // Looks up a holder by the top position; a found holder is added to the overlay.
        findStickyViewInRange(firstVisibleItemIndex, lastVisibleItemIndex)?.let {
            addStickyView(it)
            // When the module starts at the top item, its holder shows only if the folded height
            // exceeds that item's bottom. Example: height 60 shows over a bottom of 40 but not
            // over 200.
            val isStickyEnterAtFirst =
                (it.stickyHolderEntity != null) && (it.stickyHolderEntity?.moduleStartIndex == firstVisibleItemIndex)
            val isShowStickyView = isStickyEnterAtFirst.not() || isStickyEnterAtFirst && (measureStickyViewHeight(
                    parent,
                    it.contentView,
                    it.foldedStickyViewHeight
                ) > viewBottom)

            setStickyVisible(it, isShowStickyView && !isFirstVisibleViewAtTop, firstVisibleItemIndex)
            // Becomes current even when hidden, so the next frame checks it first.
            currentStickyView = it
        }
    }
}
