/*
 * Abstract base for a fragment that shows a paged grid list with a sticky header, pull-to-refresh,
 * an error popup and a loading view, leaving loading, UI and main-tab reactions to subclasses
 * through abstract hooks. onCreateView inflates the binding and builds a 6-span grid whose span
 * sizes come from pagingAdapter, so subclasses must initialize pagingAdapter before it runs.
 * onViewCreated then attaches the scroll listeners and adapter, registers observers, wires
 * refresh, calls updateUi and starts watching the fold state. Scroll callbacks report direction,
 * top state and top visibility. A refresh runs resetRefreshState, which clears state, hides the
 * popup and reloads, and onDestroyView drops every view reference.
 */
package com.renlavel.on.main.fragment

import app.injection.ItemAdapter
import app.injection.ItemDataHolder
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import com.renlavel.on.main.viewmodel.OnMainScrollState
import com.renlavel.on.ui.recyclerview.GridLayoutManagerWrapper
import com.renlavel.on.ui.refresh.BaseSwipeRefreshLayout
import com.renlavel.on.ui.view.ViewLifecycleCallbacks
import app.ui.binding.RecyclerViewFragmentBinding
import app.decoration.SpanAwareGridDecoration
import app.error.ErrorCode
import app.error.ErrorViewFactory
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.main.OverlayLayer
import app.event.LoadMoreScrollListener
import paging.OnVisiblePositionListener
import app.sticky.StickyItemDecoration
import app.util.DeviceUtils
import app.main.viewmodel.ScrollDirection

abstract class BaseMainFragment : InjectableChildFragment(), BaseSwipeRefreshLayout.OnTopRefreshListener, OnVisiblePositionListener {
    // RecyclerView
    protected var recyclerView: RecyclerView? = null

    /**
     * Half the system scaled touch slop, set in onViewCreated; onScrolled ignores per-event deltas
     * at or below it, e.g. a slop of 16 gives 8, so dy 8 is ignored and dy 9 counts.
     */
    private var touchSlop: Int = 0
    /**
     * True from SCROLL_STATE_DRAGGING until SCROLL_STATE_IDLE; SETTLING changes nothing, so a
     * fling that follows a drag still counts as dragging.
     */
    private var dragging: Boolean = false

    private var headerAdapter: ItemDataHolder? = null

    // 리스트용 어뎁터
    protected lateinit var pagingAdapter: ItemAdapter

    // 스티키 헤더
    protected var stickyHeader: StickyItemDecoration? = null

    // 바인딩
    protected var binding: RecyclerViewFragmentBinding? = null

    // 에러 팝업 뷰
    private var popup: OverlayLayer? = null
    /**
     * Root of the network-error layout; showPopup binds popups into it, and dismissPopup does
     * nothing while it is null.
     */
    protected var popupContainer: RelativeLayout? = null

    // 로딩 뷰
    private var loadingView: ViewLifecycleCallbacks? = null

    // 새로 고침
    protected var emptyView: View? = null

    // 폴더블 기기 펼침 상태
    protected var unfolded: Boolean = false

    /**
     * 그리드 스팬 설정
     */
    private var spanCount: Int = 6

    /**
     * 150dp in pixels; at density 2 this is 300, so dispatchScrollState treats an item-1 top of
     * -299 as top and -300 as not.
     */
    private var refreshOffset: Int = 0

    /**
     * 그리드용 SpanSizeLookup
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Reads the current spanCount and unfolded, so updateSpanCount sets both before
            // requesting a layout.
            return pagingAdapter.resolveSpanWidth(position, spanCount, unfolded)
        }
    }

    /**
     * 스크롤 이벤트 리스너
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only IDLE and DRAGGING change state; SETTLING falls through.
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    dragging = false
                    // Rechecks top visibility once motion has fully stopped.
                    updateTopVisibility()
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    dragging = true
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Positive dy maps to UP, zero or negative to DOWN.
            val direction = if (dy > 0) ScrollDirection.UP else ScrollDirection.DOWN

            // Direction is reported only for deltas larger than touchSlop, filtering jitter.
            if (abs(dy) > touchSlop) {
                onScrollDirectionChanged(direction)

                // 스크롤 드래그 시에만 상태 전달
                if (dragging) {
                    // Scrolls not started by a drag, such as scrollToPosition, never reach the
                    // main-tab state from here.
                    notifyOnMainScrollChanged(direction)
                }
            }

            // Runs on every scroll callback, including those below the slop.
            updateTopVisibility()
        }
    }

    abstract fun updateUi()

    /**
     * 스크롤 이동 이벤트 처리
     * @param sortDirection RecyclerView 스크롤 방향
     */
    abstract fun onScrollDirectionChanged(sortDirection: ScrollDirection)

    /**
     * Fragment 에서 메인 탭에 Top 이벤트 처리
     * @param onTopVisible
     */
    abstract fun setTopVisible(onTopVisible: Boolean)

    /**
     * The default argument is read at call time, so it uses whatever recyclerView holds then,
     * possibly null.
     */
    protected fun notifyOnMainScrollChanged(sortDirection: ScrollDirection, targetRecyclerView: RecyclerView? = recyclerView) {
        dispatchScrollState(sortDirection, targetRecyclerView)
    }

    /**
     * 메인 탭 스크롤 이벤트 호출
     * @param sortDirection
     */
    abstract fun onMainScrollStateChanged(sortDirection: OnMainScrollState)

    abstract fun setupObservers()

    override fun onVisiblePositionChanged(position: Int) {}

    /**
     * Does nothing without a view; otherwise removes child views without a layout request and
     * re-assigns pagingAdapter so the list is bound again from it.
     */
    open fun resetRecyclerView() {
        recyclerView ?: return

        with (recyclerView!!) {
            removeAllViewsInLayout()
            adapter = pagingAdapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return RecyclerViewFragmentBinding.inflate(inflater, container, false).apply {
            recyclerView.apply {
                // Starts at 6 spans to match SPAN_COUNT; updateSpanCount switches to 12 later when
                // unfolded.
                layoutManager = GridLayoutManagerWrapper(context, 6).apply {
                    spanSizeLookup = this@BaseMainFragment.spanSizeLookup
                }

                // Disables item change animations.
                itemAnimator = null

                stickyViewGroup.let {
                    stickyHeader = StickyItemDecoration(it).also { decoration -> addItemDecoration(decoration) }
                }

                // Accesses the lateinit pagingAdapter, which throws if a subclass has not set it
                // before the view is created.
                addItemDecoration(SpanAwareGridDecoration(pagingAdapter))
            }

            // 에러 팝업
            popupContainer = networkError.root

            // 로딩 뷰
            loadingView = loadingProgress

            // 새로고침
            emptyView = refreshButton
                .also {
                    // The card reads the button's text; the text itself is not read again.
                    refreshButtonText.contentDescription = null
                }

            // RecyclerView
            this@BaseMainFragment.recyclerView = recyclerView

            // Binding
            binding = this
        }.root
    }

    /**
     * scrollToTop calls resetPaging; resetRefreshState calls clearState, then updateUi, then
     * reloadData.
     */
    abstract fun resetPaging()
    abstract fun clearState()
    abstract fun reloadData()

    /**
     * 새로고침 로직
     */
    override fun onRefresh() {
        // Without a context neither the vibration nor the refresh reset happens.
        val context = context ?: return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26+ uses a 50 ms one-shot at amplitude 50 (range 1–255); older versions use the
        // duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, 50))
        } else {
            vibrator.vibrate(50)
        }

        resetRefreshState()
    }

    /**
     * Stops the spinner and hides the empty view before clearing state, so a reload starts from a
     * blank screen.
     */
    open fun resetRefreshState() {
        binding?.refreshLayout?.isRefreshing = false
        emptyView?.isVisible = false
        clearState()
        dismissPopup()
        updateUi()
        reloadData()
    }

    override fun onDestroyView() {
        // The sticky decoration is reset but the reference is kept; view references below are
        // nulled so nothing outlives the view.
        stickyHeader?.reset()
        super.onDestroyView()
        binding = null
        recyclerView = null
        popupContainer = null
        emptyView = null
        loadingView = null
        popup = null
        // The next view starts with a folded grid, so the fold state is observed again from there.
        unfolded = false
        // Matches the 6-span layout manager the next onCreateView builds.
        spanCount = SPAN_COUNT
    }

    override fun onResume() {
        super.onResume()
        updateTopVisibility()
        // Sends DOWN as the direction, so the main tab gets a fresh top state on each resume.
        notifyOnMainScrollChanged(ScrollDirection.DOWN)
    }

    /**
     * 초기화
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop / 2
        refreshOffset = DeviceUtils.dpToPx(requireContext(), REFRESH_HEADER_OFFSET_DP).toInt()
        // The adapter and listeners are attached before setupObservers and updateUi, which
        // subclasses use to start loading.
        setupRecyclerView()
        setupObservers()
        setupRefresh()
        updateUi()
        observeWindowLayout()
    }

    private fun setupRefresh() {
        binding?.refreshLayout?.apply {
            onTopRefreshListener = this@BaseMainFragment
            // Returns true only when stickyHeader exists and isCurrentFolded() is false; with no
            // header it returns false.
            externalDisableChecker = {
                stickyHeader?.isCurrentFolded() == false
            }
        }

        // Applies offset 0 asynchronously on scope, skipped if the fragment is detached by then.
        scope.launch {
            if (!isDetached) {
                applyRefreshOffset(0)
            }
        }
    }

    private fun applyRefreshOffset(offset: Int) {
        binding?.refreshLayout?.setTopRefreshViewOffset(offset)
    }

    private fun setupRecyclerView() {
        recyclerView?.addOnScrollListener(scrollListener)
        // The fragment is passed as the OnVisiblePositionListener, whose callback is a no-op here.
        recyclerView?.addOnScrollListener(LoadMoreScrollListener(this@BaseMainFragment))
        resetRecyclerView()
    }

    /**
     * 스크롤 맨위로 올리는 로직
     * @return 항상 true
     */
    protected fun scrollToTop(): Boolean {
        // Jumps without animation before paging and folded tabs are reset.
        recyclerView?.scrollToPosition(0)
        resetPaging()
        stickyHeader?.resetFoldedTabs()
        return true
    }

    /**
     * 에러 팝업 설정
     * @param errorCode
     * @param invoker
     */
    protected fun showPopup(errorCode: ErrorCode, invoker: (() -> Unit)?) {
        if (context == null || isDetached) {
            return
        }

        // Each call builds a new OverlayLayer and replaces the previous popup reference; without a
        // container nothing is built.
        popupContainer?.let {
            popup = ErrorViewFactory.createView(requireContext(), errorCode)
            popup?.bind(it, invoker)
        }

        // When the view is not resumed, refreshPopup is not called here.
        if (isViewResumed) {
            refreshPopup()
        }
    }

    abstract fun refreshPopup()

    protected fun dismissPopup() {
        if (context == null
            || isDetached
            || popupContainer == null
        ) {
            return
        }

        popup?.hide()
    }

    /**
     * 로딩 뷰를 감추는 메소드
     */
    open fun hideLoadingView() {
        loadingView?.onHide()
    }

    /**
     * 로딩 뷰를 보여주는 메소드
     */
    open fun showLoadingView() {
        loadingView?.onShow()
    }

    protected fun dispatchScrollState(sortDirection: ScrollDirection, targetRecyclerView: RecyclerView?) {
        if (!isViewResumed) {
            return
        }

        // A GridLayoutManager passes this check because it extends LinearLayoutManager; other
        // managers skip the report entirely.
        val layoutManager = if (targetRecyclerView?.layoutManager is LinearLayoutManager) {
            targetRecyclerView.layoutManager as LinearLayoutManager
        } else {
            return
        }

        // If the view at position 1 is laid out, top means its top is above -refreshOffset.
        // Otherwise top means the first visible position is 0 or 1, or is -1 when none is visible.
        val firstVisibleItem = layoutManager.findViewByPosition(1)
        val onTop = if (firstVisibleItem != null) {
            firstVisibleItem.top > -refreshOffset
        } else {
            layoutManager.findFirstVisibleItemPosition() <= 1
        }
        onMainScrollStateChanged(
            OnMainScrollState(
                isTop = onTop,
                isDownScroll = sortDirection == ScrollDirection.DOWN
            )
        )
    }

    private fun updateTopVisibility() {
        if (!isViewResumed) {
            return
        }

        val layoutManager = if (recyclerView?.layoutManager is LinearLayoutManager) {
            recyclerView?.layoutManager as LinearLayoutManager
        } else {
            null
        }

        // Returns -1 when no item is completely visible, which is reported as not top unless the
        // adapter is empty.
        val firstVisibleItem = layoutManager?.findFirstCompletelyVisibleItemPosition()
        // A missing layout manager or an empty adapter also counts as top.
        setTopVisible(
            firstVisibleItem == 0 || firstVisibleItem == null || pagingAdapter.itemCount == 0
        )
    }

    private fun observeWindowLayout() {
        // Collection stops when the view drops below STARTED and restarts from scratch on each
        // start.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle는 Flow 내에서 Lifecycle 변화될 때 수집을 자동으로 중단하고 재개함.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                WindowInfoTracker.getOrCreate(requireContext())
                    .windowLayoutInfo(requireActivity())
                    .collect { info ->
                        // 접고 펴지는 상태 변경
                        val foldingFeature = info.displayFeatures
                            .filterIsInstance<FoldingFeature>()
                            .firstOrNull()

                        // Uses only the first folding feature; with none, the grid is treated as
                        // folded.
                        val isUnfolded = isTabletopFeatureActive(foldingFeature)
                        // Only a real change triggers onUnfoldedChanged, so repeated layout infos
                        // don't relayout.
                        if (unfolded != isUnfolded) {
                            unfolded = isUnfolded
                            onUnfoldedChanged(unfolded)
                        }
                    }
            }
        }
    }

    /**
     * Overrides must call super to keep the span count in sync.
     */
    protected open fun onUnfoldedChanged(isUnfolded: Boolean) {
        updateSpanCount(isUnfolded)
    }

    private fun updateSpanCount(isUnfolded: Boolean) {
        val targetRecyclerView = recyclerView ?: return
        val layoutManager = targetRecyclerView.layoutManager as? GridLayoutManagerWrapper ?: return

        val spanCount = if (isUnfolded) {
            UNFOLDED_SPAN_COUNT
        } else {
            SPAN_COUNT
        }

        // Requests a layout only on change, so spanSizeLookup recomputes widths with the new
        // spanCount.
        if (layoutManager.spanCount != spanCount) {
            layoutManager.spanCount = spanCount
            this.spanCount = spanCount
            targetRecyclerView.requestLayout()
        }
    }

    private fun isTabletopFeatureActive(foldingFeature: FoldingFeature?) : Boolean {
        // True only for a flat, vertical fold on a screen at least 600dp wide; a missing
        // configuration counts as width 0.
        return foldingFeature?.state == FoldingFeature.State.FLAT
                && foldingFeature.orientation == FoldingFeature.Orientation.VERTICAL
                && (context?.resources?.configuration?.screenWidthDp ?: 0) >= 600
    }

    companion object {
        private const val SPAN_COUNT = 6
        private const val UNFOLDED_SPAN_COUNT = 12
        private const val REFRESH_HEADER_OFFSET_DP = 150f
    }
}
