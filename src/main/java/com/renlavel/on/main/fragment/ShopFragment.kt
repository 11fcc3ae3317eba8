/*
 * Shows one shop's module page in a paging list and ties it to a page-level view model and to main
 * and header view models shared through the activity. The factory puts the shop parameters in the
 * arguments, and onCreate copies them into fields. setupObservers then creates the view models and
 * wires their events to scrolling, the loading view, sticky-header padding and the empty view.
 * updateUi starts a single load job, and handlePageResponse feeds its results into pagingAdapter
 * or shows an error popup that leads home. Several lifecycle methods check whether mViewModel is
 * initialized, because they can run before setupObservers has assigned it.
 */
package com.renlavel.on.main.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.injection.BaseItem
import app.injection.BaseViewHolder
import app.injection.ScreenViewModel
import app.list.invokeChildViewHolders
import app.logging.Log2
import app.main.viewmodel.HeaderViewModel
import app.main.viewmodel.ShopViewModel
import app.main.viewmodel.ScrollDirection
import params.ViewHolderParams
import link.LinkType
import injection.ViewHolderType
import cart.quick.QuickCartSync
import error.ErrorInfo
import error.ErrorMapper
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.main.viewmodel.HeaderVisibilityChange
import com.renlavel.on.main.viewmodel.MainViewModel
import com.renlavel.on.main.viewmodel.OnMainScrollState
import com.renlavel.on.main.viewmodel.TabRefreshCommand
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.Response
import io.reactivex.disposables.CompositeDisposable
import app.di2.AppLaunchState
import app.di2.DibsTracker
import kotlin.coroutines.CoroutineContext

open class ShopFragment : BaseMainFragment(), Observer<Response<*>>, CoroutineScope {
    companion object {
        private const val KEY_SHOP_NO = "KEY_SHOP_NO"
        private const val KEY_LNK_DSHOP_NO = "KEY_LNK_DSHOP_NO"
        private const val KEY_LNK_PD_DP_STD_CD = "KEY_LNK_PD_DP_STD_CD"
        private const val KEY_LNK_PD_DP_SHOP_NO = "KEY_LNK_PD_DP_SHOP_NO"
        private const val KEY_DSHOP_OPUT_TYP_CD = "KEY_DSHOP_OPUT_TYP_CD"
        private const val KEY_DSHOP_GEN_FULL_URL = "KEY_DSHOP_GEN_FULL_URL"
        private const val KEY_DSHOP_IS_GEN = "KEY_DSHOP_IS_GEN"
        private const val KEY_ON_HEADER_OFFSET = "KEY_ON_HEADER_OFFSET"


        /**
         * Nullable values are stored as given; onCreate turns any missing string into an empty
         * string.
         */
        fun newInstance(
            shopNo: String,
            lnkDshopNo: String?,
            lnkPdDpStdCd: String?,
            lnkPdDpShopNo: String?,
            dshopOputTypCd: String?,
            dshopGenFullUrl: String?,
            isGen: Boolean,
            headerOffset: Int,
        ): Fragment =
            ShopFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(KEY_SHOP_NO, shopNo)
                        putString(KEY_LNK_DSHOP_NO, lnkDshopNo)
                        putString(KEY_LNK_PD_DP_STD_CD, lnkPdDpStdCd)
                        putString(KEY_LNK_PD_DP_SHOP_NO, lnkPdDpShopNo)
                        putString(KEY_DSHOP_OPUT_TYP_CD, dshopOputTypCd)
                        putString(KEY_DSHOP_GEN_FULL_URL, dshopGenFullUrl)
                        putBoolean(KEY_DSHOP_IS_GEN, isGen)
                        putInt(KEY_ON_HEADER_OFFSET, headerOffset)
                    }
            }
    }

    /**
     * Assigned only in setupObservers, so any use before that must go through an isInitialized
     * check such as the one in requireViewModel.
     */
    private lateinit var mViewModel: ShopViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var mainWidgetViewModel: HeaderViewModel
    lateinit var mainProperty: AppLaunchState
    lateinit var viewModelFactory: ViewHolderParams
    private var mainBinding: DibsTracker? = null

    /**
     * The shop parameters below default to empty or zero and are overwritten in onCreate when
     * arguments exist.
     */
    private var shopNo: String = ""

    private var lnkDshopNo: String = ""

    private var lnkPdDpStdCd: String = ""

    private var lnkPdDpShopNo: String = ""

    private var dshopOputTypCd: String = ""

    private var dshopGenFullUrl: String = ""

    private var isGenShop: Boolean = false

    /**
     * Passed to the view model as moveTop on every load in updateUi.
     */
    private var headerOffset: Int = 0
    /**
     * Last top padding applied from scrollOffset; starts at 0, so a first offset of 0 is skipped
     * as unchanged.
     */
    private var headerPadding: Int = 0

    private var loadJob: Job? = null

    /**
     * Kept so that a new header animation, onPause or onDestroyView can cancel the running one.
     */
    private var stickyAnimator: ValueAnimator? = null

    override fun onVisiblePositionChanged(lastVisiblePosition: Int) {
        // The base class can report positions before setupObservers has run.
        if (::mViewModel.isInitialized) {
            mViewModel.updatePage(lastVisiblePosition)
        }
    }

    /**
     * Slides the sticky header down into place, from the changed height above to 0. For example, a
     * height of 120 animates translationY from -120f to 0f over 300 ms.
     */
    private fun animateHeaderChange(e: HeaderVisibilityChange) {
        val headerView = binding?.stickyViewGroup ?: return
        // Cancelling first stops two animators from writing translationY at the same time.
        stickyAnimator?.cancel()

        stickyAnimator = ValueAnimator.ofFloat(-e.changedViewHeight.toFloat(), 0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                headerView.translationY = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled animation would otherwise leave the header partly shifted, so it
                    // snaps back to 0.
                    headerView.translationY = 0f
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    override fun clearState() {
        // Without the view model no data has been bound, so there is nothing to reset.
        if (!::mViewModel.isInitialized) return

        CoroutineScope(Dispatchers.Main).launch {
            // Calls onPreBind on every child view holder now attached to the list.
            recyclerView?.invokeChildViewHolders { viewHolder: BaseViewHolder -> viewHolder.onPreBind() }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    private val coroutineJob: Job by lazy { SupervisorJob() }
    private val disposables = CompositeDisposable()

    fun requireViewModel(): ShopViewModel? = if (::mViewModel.isInitialized) mViewModel else null

    override fun resetRecyclerView() {
        super.resetRecyclerView()
        binding?.subTabRecyclerView?.visibility = View.GONE
        recyclerView?.addItemDecoration(ScreenViewModel())
        // Tapping the empty view sends the select event, while it is still visible, before the
        // refresh resets it.
        emptyView?.setOnClickListener {
            trackEvent(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            resetRefreshState()
        }
    }

    override fun onChanged(value: Response<*>) {
    }

    private fun trackEvent(eventName: LotteScreenFA.EventType) {
        // An event is sent only while the empty view is visible and the view model holds a
        // lastJson, so it always carries module data.
        val emptyView = emptyView ?: return
        if (emptyView.visibility == View.VISIBLE) {
            val jsonObj = mViewModel.lastJson ?: return
            LotteScreenFA.Builder().run {
                setContextForBuilder(context)
                setEventType(eventName)
                setModuleJsonObj(jsonObj)
                build()
            }.sendFirebaseEvent()
        }
    }

    private fun handlePageResponse(response: Response<MutableList<BaseItem>>) {
        // On success the whole list goes to pagingAdapter.
        response.onSuccess {
            pagingAdapter.submitList(it)
        }.onError { _, throwable ->
            Log2.logger.error("modulePageLiveData Error : ${throwable?.message}")
            // An error that carries no throwable shows no popup; the loading view is still hidden
            // below.
            throwable ?: return@onError
            // An ErrorInfo is used as it is, and any other throwable is first converted by
            // ErrorMapper.
            val errorInfo = (throwable as? ErrorInfo) ?: ErrorMapper.mapError(throwable)
            showPopup(errorInfo.resolveErrorScreenType(), ::goToHome)
        }

        if (response is Response.Error<*>) {
            hideLoadingView()
            return
        }

        // On success the loading view is hidden unless the list has only the placeholder items.
        // For example, [pigeon head, spacer] keeps it shown, while an empty list or three items
        // hides it.
        if (response is Response.Success<*> && !(response.data as? List<BaseItem>).hasDisplayableItems()) {
            hideLoadingView()
        }
    }

    /**
     * True only for a list of one or two items, each of the pigeon-head or header-spacer view
     * type. A null list, an empty list or a longer list gives false.
     */
    private fun List<BaseItem>?.hasDisplayableItems(): Boolean {
        val visibleViewTypes = setOf(
            ViewHolderType.SHOP_START_PIGEON_HEAD_VIEW_HOLDER.ordinal,
            ViewHolderType.HEADER_HEIGHT_SPACER_VIEW_HOLDER.ordinal
        )
        return this != null &&
                isNotEmpty() &&
                size <= 2 &&
                all { it.viewType in visibleViewTypes }
    }

    override fun setupObservers() {
        // The page view model is scoped to this fragment, while the main and header view models
        // are scoped to the activity, so all tabs share them.
        mViewModel = ViewModelProvider(this, viewModelFactory)[ShopViewModel::class.java]
        mainViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[MainViewModel::class.java]
        mainWidgetViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[HeaderViewModel::class.java]

        mViewModel.mainTabData.observe(this, this)

        // Paging requests from this page are forwarded to the main view model's moveToShop.
        mViewModel.setPagingListener(mainViewModel::moveToShop)

        stickyHeader?.let {
            mViewModel.registerStickyEntity(it)
        }

        mViewModel.registerCancelPagingJobListener {
            // When the view model cancels a paging job, the sticky header is reset so it shows no
            // stale state.
            stickyHeader?.reset()
        }

        mViewModel.setPagingJobListener {
            mainWidgetViewModel.requestScrollReset()
        }

        mViewModel.flowLiveData?.observe(viewLifecycleOwner) { response ->
            handlePageResponse(response)
        }

        mViewModel.setTabKey(lnkPdDpShopNo)

        // Refresh commands go to every tab, so only a ShopNo command for this fragment's shopNo
        // triggers a refresh.
        mainViewModel.tabRefreshCommands.observe(viewLifecycleOwner) { command ->
            if (command !is TabRefreshCommand.ShopNo) return@observe
            if (command.shopNo != shopNo) return@observe
            resetRefreshState()
        }


        mainWidgetViewModel.resetEvent.observe(viewLifecycleOwner) {
            scrollToTop()
        }

        // Only the resumed tab reacts, so hidden tabs leave the shared loading view alone.
        mainWidgetViewModel.visibilityEvent.observe(viewLifecycleOwner) { isVisible ->
            if (!isViewResumed) return@observe

            if (isVisible) {
                showLoadingView()
            } else {
                hideLoadingView()
            }
        }

        mainWidgetViewModel.reloadEvent.observe(viewLifecycleOwner) {
            binding?.recyclerView?.scrollToPosition(0)
        }


        // Applies the shared header offset as top padding on the sticky group and the refresh
        // button, and passes it to the sticky header.
        mainWidgetViewModel.scrollOffset.observe(viewLifecycleOwner) { offset ->
            if (headerPadding == offset) return@observe

            // The binding and the attached state are checked before any view is touched.
            binding ?: return@observe
            if (isDetached) return@observe

            stickyHeader?.setStickyViewOffset(offset)
            binding?.stickyViewGroup?.let { view ->
                view.setPadding(
                    view.paddingLeft,
                    offset,
                    view.paddingRight,
                    view.paddingBottom
                )
            }
            binding?.refreshButton?.let { view ->
                view.setPadding(
                    view.paddingLeft,
                    offset,
                    view.paddingRight,
                    view.paddingBottom
                )
            }
            // Recorded only after the padding has been applied.
            headerPadding = offset
        }

        // The header animates only when the sticky group is visible on screen.
        mainWidgetViewModel.headerVisibilityChange.observe(viewLifecycleOwner) {
            if (binding?.stickyViewGroup?.visibility == View.VISIBLE)
                animateHeaderChange(it)
        }

        // The quick-cart source comes from the parent fragment first, then the activity, and may
        // be absent.
        val holder = (parentFragment as? ViewModelHolder) ?: (activity as? ViewModelHolder)
        holder?.viewModelProvider()?.cartResultEvent?.observe(viewLifecycleOwner) { result ->
            if (!isViewResumed) return@observe

            Log2.logger.logKeyValue("quickCart", "quickCartResult from common $result")
            // After a cart change, every item on the current page is passed through QuickCartSync,
            // and only the rows it reports as updated are redrawn.
            result.onSuccess { cartResult ->
                mViewModel.flowLiveData?.value?.onSuccess {
                    it.forEachIndexed { index, baseItem ->
                        if (QuickCartSync.updateMatchingQuickCartItem(baseItem, cartResult)) {
                            pagingAdapter.notifyItemChanged(index)
                            Log2.logger.logKeyValue("quickCart", "quickCart notifyItemChanged $index")
                        }
                    }
                }
            }
        }

        // The view-promotion event fires only when the empty view changes from hidden to visible,
        // not on repeated true values.
        mViewModel.showRefreshButton.observe(viewLifecycleOwner) { isShow ->
            val emptyView = emptyView ?: return@observe

            if (isShow) {
                if (emptyView.visibility != View.VISIBLE) {
                    emptyView.visibility = View.VISIBLE
                    trackEvent(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                }
            } else if (emptyView.visibility == View.VISIBLE) {
                emptyView.visibility = View.GONE
            }
        }
    }

    override fun resetPaging() {
    }

    override fun onMainScrollStateChanged(onMainScrollState: OnMainScrollState) {
        mainWidgetViewModel.setScrollState(onMainScrollState)
    }

    override fun refreshPopup() {
        mainWidgetViewModel.resetState()
    }

    override fun reloadData() {
        binding?.refreshLayout?.run {
            // Whether the header shows depends on whether this reload came from a pull; the flag
            // is then cleared so a later reload does not inherit it.
            mainWidgetViewModel.setHeaderVisible(refreshByPull)
            refreshByPull = false
        }

        mainWidgetViewModel.expandHeader()
    }

    override fun onScrollDirectionChanged(direction: ScrollDirection) {
        mainWidgetViewModel.onScrollDirectionChanged(direction)
    }

    override fun setTopVisible(isTopVisible: Boolean) {
        mainWidgetViewModel.updateRefreshVisibility(isTopVisible)
    }

    /**
     * Arguments are read here, before setupObservers and updateUi use these fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopNo = it.getString(KEY_SHOP_NO).orEmpty()
            lnkDshopNo = it.getString(KEY_LNK_DSHOP_NO).orEmpty()
            lnkPdDpStdCd = it.getString(KEY_LNK_PD_DP_STD_CD).orEmpty()
            lnkPdDpShopNo = it.getString(KEY_LNK_PD_DP_SHOP_NO).orEmpty()
            dshopOputTypCd = it.getString(KEY_DSHOP_OPUT_TYP_CD).orEmpty()
            dshopGenFullUrl = it.getString(KEY_DSHOP_GEN_FULL_URL).orEmpty()
            isGenShop = it.getBoolean(KEY_DSHOP_IS_GEN)
            headerOffset = it.getInt(KEY_ON_HEADER_OFFSET)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        loadJob?.cancel()
        // Cancels the SupervisorJob and so every coroutine launched in this scope.
        coroutineContext.cancel()
    }

    override fun onDestroyView() {
        if (!::mViewModel.isInitialized) {
            super.onDestroyView()
            return
        }
        // Cancelled before the view is torn down, so the update listener stops writing to
        // headerView.
        stickyAnimator?.cancel()
        stickyAnimator = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        recyclerView?.clearOnScrollListeners()
    }

    override fun onPause() {
        super.onPause()
        if (!::mViewModel.isInitialized) {
            return
        }
        stickyAnimator?.cancel()
        stickyAnimator = null
    }

    override fun onResume() {
        super.onResume()
        if (!::mViewModel.isInitialized) {
            return
        }
        if (pagingAdapter.itemCount < 0) {
            updateUi()
        }
    }

    override fun updateUi() {
        // Only one load runs at a time, so calls made during a load are dropped.
        if (loadJob?.isActive == true) return
        if (!::mainProperty.isInitialized) {
            return
        }
        // Pages with this output type code are not loaded here.
        if (dshopOputTypCd == "02") {
            return
        }
        loadJob = scope.launch {
            // The loading view is shown before the load call, and handlePageResponse hides it
            // later.
            showLoadingView()
            // A generated shop loads from its full URL and sends a load request only when that URL
            // is non-empty. Any other shop opens the detail with the mall code from mainProperty.
            if (isGenShop) {
                if (dshopGenFullUrl.isNotEmpty()) {
                    mViewModel.loadShopPage(
                        shopNo = shopNo,
                        lnkDshopNo = lnkDshopNo,
                        lnkPdDpStdCd = lnkPdDpStdCd,
                        dshopOputTypCd = dshopOputTypCd,
                        dshopGenFullUrl = dshopGenFullUrl,
                        moveTop = headerOffset
                    )
                }
            } else {
                mViewModel.openShopDetail(
                    shopNo = shopNo,
                    mallCd = mainProperty.mall.mallCd,
                    lnkDshopNo = lnkDshopNo,
                    lnkPdDpStdCd = lnkPdDpStdCd,
                    dshopOputTypCd = dshopOputTypCd,
                    moveTop = headerOffset
                )
            }
        }
    }

    private fun goToHome() {
        // Navigates only while the fragment still has a context.
        context?.let {
            Mover.openLanding(
                Mover.Params(
                    context = it,
                    linkType = LinkType.HOME
                )
            )
        }
    }
}
