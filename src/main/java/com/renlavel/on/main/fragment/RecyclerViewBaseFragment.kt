/*
 * Hosts a vertical list screen: it inflates a layout holding a RecyclerView, a refresh layout, an
 * error container, a loading view and a sticky view, then lets subclasses supply data, view model
 * and callbacks. After the activity is created it attaches a scroll listener and the injected
 * adapter, calls initViewModel, wires pull-to-refresh, and fires the first requestAPI, in that
 * order. Scrolling reports a direction once movement passes half the touch slop, and reports
 * whether the list sits at its top. A pull-to-refresh vibrates briefly, clears any error overlay
 * and requests the data again.
 */
package com.renlavel.on.main.fragment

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.main.fragment.InjectableChildFragment as DaggerLotteFragment
import com.renlavel.on.ui.refresh.BaseSwipeRefreshLayout
import com.renlavel.on.databinding.FragmentRecyclerViewBinding
import app.error.ErrorCode as ErrorScreenType
import app.error.ErrorViewFactory
import app.main.OverlayLayer
import app.main.viewmodel.ScrollDirection
import com.renlavel.on.sample.paging.legacy.OnNextPageEventListener
import com.renlavel.on.sticky.MainStickyView
import com.renlavel.on.ui.recyclerview.LinearLayoutManagerWrapper
import com.renlavel.on.ui.recyclerview.MasterAdapter
import com.renlavel.on.ui.view.LotteLoadingProgressView
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

abstract class RecyclerViewBaseFragment : DaggerLotteFragment(),
    BaseSwipeRefreshLayout.OnTopRefreshListener, OnNextPageEventListener {

    companion object {
        private const val VIBRATION_DURATION = 50L
    }

    private var baseFragmentLoadingProgress: LotteLoadingProgressView? = null
    var baseFragmentRecyclerView: RecyclerView? = null

    var viewBinding: FragmentRecyclerViewBinding? = null
    private var baseFragmentNetworkErrorView: RelativeLayout? = null
    /**
     * Starts true, so paging counts as available until a subclass calls setHasNextPage(false).
     */
    private var baseFragmentHasNextPage = true
    private var baseFragmentPageIndex = 0
    private var touchSlop = 0
    private val rvScrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Small moves are ignored: with a scaledTouchSlop of 16, touchSlop is 8, so dy = 5
            // reports nothing and dy = 12 reports UP; a positive dy maps to UP and a negative one
            // to DOWN.
            if (abs(dy) > touchSlop) {
                onScrollDirectionChanged(if (dy > 0) ScrollDirection.UP else ScrollDirection.DOWN)
            }
            // Runs on every scroll callback, even when no direction is reported, so the top state
            // stays current.
            notifyVisibleContentScrolled()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyVisibleContentScrolled()
            }
        }
    }

    @Inject
    lateinit var recyclerViewFragmentBaseAdapter: MasterAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        viewBinding = FragmentRecyclerViewBinding.inflate(inflater, container, false)

        //set default layout manager
        baseFragmentRecyclerView = viewBinding?.recyclerView?.apply {
            // Default layout manager; notifyVisibleContentScrolled only finds a top position when
            // this is a LinearLayoutManager.
            layoutManager = LinearLayoutManagerWrapper(requireContext())
        }

        // The non-null assertions rely on the binding assigned just above in this same call.
        baseFragmentNetworkErrorView = viewBinding!!.networkError.networkErrorPageContainer
        baseFragmentLoadingProgress = viewBinding!!.loadingProgress
        mainStickyView = viewBinding!!.mainStickyView
        return viewBinding!!.root
    }

    var mainStickyView: MainStickyView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Until this runs touchSlop is 0, so any nonzero dy would count as a direction change.
        touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop / 2
        initRecyclerViewInternal()
        initViewModel()
        initRefreshLayout()
        requestAPI()
    }

    private fun initRecyclerViewInternal() {
        baseFragmentRecyclerView?.addOnScrollListener(rvScrollListener)
        initRecyclerView()
    }

    open fun initRecyclerView() {
        baseFragmentRecyclerView?.apply {
            // Clears any child views still laid out before the adapter is assigned.
            removeAllViewsInLayout()
            adapter = recyclerViewFragmentBaseAdapter
        }
    }

    private fun initRefreshLayout() {
        viewBinding?.refreshLayout?.onTopRefreshListener = this
        scope.launch {
            // The offset reset is skipped if the fragment was detached before the coroutine ran.
            if (!isDetached) {
                setTopRefreshOffset(0)
            }
        }
    }

    private fun setTopRefreshOffset(offset: Int) {
        viewBinding?.refreshLayout?.setTopRefreshViewOffset(offset)
    }

    override fun onRefresh() = onTopRefreshListener()

    open fun onTopRefreshListener() {
        // Without a context there is neither vibration nor refresh.
        context?.let {
            val vibrator = it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
                // A one-shot of 50 ms at amplitude 50 on the 1 to 255 scale; older versions use
                // the duration-only overload.
                vibrator.vibrate(VibrationEffect.createOneShot(
                    VIBRATION_DURATION,
                    50
                ))
            } else {
                vibrator.vibrate(VIBRATION_DURATION)
            }

            refresh()
        }
    }

    /**
     * Define Swipe Refresh behavior.
     *
     * Default behavior is change refresh layout visibility is all gone and call API
     * If you want to change behavior override refresh() and change to your behavior
     */
    open fun refresh() {
        // The spinner is cleared right away rather than when the new request completes.
        viewBinding?.refreshLayout?.isRefreshing = false
        releaseAllVideoPlayer()
        hideNetworkError()
        requestAPI()
        onRefreshRequested()
    }

    fun setHasNextPage(hasNextPage: Boolean) {
        baseFragmentHasNextPage = hasNextPage
    }

    abstract fun initViewModel(): Unit

    abstract fun requestAPI()

    override fun onNext() {}

    override fun hasNextPage(): Boolean {
        return baseFragmentHasNextPage
    }

    override fun getCurrentPage(): Int {
        return baseFragmentPageIndex
    }

    open fun startLoadingProgress() {
        baseFragmentLoadingProgress?.startLoadingProgress()
    }

    open fun stopLoadingProgress() {
        baseFragmentLoadingProgress?.stopLoadingProgress()
    }

    fun showNetworkError(type: ErrorScreenType, invoker: (() -> Unit)?) {
        if (context == null || isDetached) {
            return
        }

        baseFragmentNetworkErrorView?.let {
            // Each call builds a new overlay and replaces the last one, so hideNetworkError only
            // hides the latest.
            mNetworkErrorInterface = ErrorViewFactory.createView(context!!, type)
            mNetworkErrorInterface?.bind(it, invoker)
        }

        // The overlay is still bound when the fragment is hidden, but the subclass hook fires only
        // while it is visible.
        if (userVisibleHint) {
            onNetworkErrorReceived()
        }
    }

    fun hideNetworkError() {
        if (context == null || isDetached) {
            return
        }

        baseFragmentNetworkErrorView?.let { mNetworkErrorInterface?.hide() }
    }

    abstract fun onNetworkErrorReceived()

    abstract fun releaseAllVideoPlayer()

    abstract fun onRefreshRequested()

    abstract fun onInitPosition()

    abstract fun onScrollDirectionChanged(direction: ScrollDirection)

    abstract fun onVisibleContentScrolled(isTop: Boolean)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // On becoming visible the top state is sent again, because scroll events are dropped while
        // hidden.
        if (isAdded && userVisibleHint) {
            notifyVisibleContentScrolled()
        }
    }

    fun scrollContentToTop(): Boolean {
        // The jump is immediate, not smooth, and the method always returns true.
        baseFragmentRecyclerView?.scrollToPosition(0)
        onInitPosition()
        return true
    }

    private fun notifyVisibleContentScrolled() {
        // Hidden fragments report nothing, so only the visible page drives top-state listeners.
        if (!userVisibleHint) return

        val firstCompletelyVisibleItemPosition = (baseFragmentRecyclerView?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
        // The list counts as top when no linear layout manager is set, when item 0 is fully
        // visible, or when the adapter is empty; if no item is fully visible the position is -1,
        // which counts as top only for an empty adapter.
        val isTop = firstCompletelyVisibleItemPosition == null || firstCompletelyVisibleItemPosition == 0 || recyclerViewFragmentBaseAdapter.itemCount == 0
        onVisibleContentScrolled(isTop)
    }

    /**
     * Holds the overlay from the latest showNetworkError; it stays null until the first error.
     */
    private var mNetworkErrorInterface: OverlayLayer? = null
}
