/*
 * Shows a paged list of product modules and handles quick add-to-cart for products in that list.
 * Arguments from newInstance are read in onCreate. setupObservers binds ProductViewModel paging
 * results to the inherited adapter, and updateUi requests the pages. onViewCreated wires
 * QuickCartViewModel and a STARTED-scoped collector of cart events from EventBus, which either
 * sends a cart request or opens login. Cart results refresh matching list rows, show the server
 * message, and send an add-to-cart analytics event. Many base callbacks are deliberately empty
 * here.
 */
package com.renlavel.on.main.allviewpopup

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import callback.ProductUiCallbacks
import cartitem.matchesCartResult
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.main.fragment.BaseMainFragment
import com.renlavel.on.main.viewmodel.OnMainScrollState
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CartData
import app.eventbus.EventBus
import params.ViewHolderParams
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import link.LinkType
import app.logging.Log2
import app.lotte.product.ProductViewModel
import quickcart.QuickCartViewModel
import app.main.viewmodel.ScrollDirection
import app.di2.AppLaunchState
import app.di2.LoginManager
import app.product.PopupAction
import app.product.ProgressEvent
import app.product.StartStop
import app.list.makeStyledToast

class AllViewPopupFragment : BaseMainFragment(), ProductUiCallbacks {

    /**
     * Defaults used when the fragment is created without arguments; "N" is the not-cart flag
     * passed on to requestPaging.
     */
    private var moduleId: String = ""
    private var isCart: String = "N"
    private var brandNo: String? = null
    private var subTabIndex: Int = 0
    private var scatNo: String? = null
    private var mallNo: String = "01"

    private var moreLinkUrl: String? = null
    private lateinit var viewModel: ProductViewModel
    /**
     * Set by the owner through setDismissAction; when it is null, a load failure only shows the
     * toast.
     */
    private var dismissAction: (() -> Unit)? = null

    /**
     * None of these lateinit properties is assigned in this class, so the owner must set each
     * before its first read. mainProperty is read in onCreate only when no mall number was passed,
     * userSession on the first cart event, and viewModelFactory in setupObservers and
     * observeQuickCartData.
     */
    lateinit var mainProperty: AppLaunchState
    lateinit var userSession: LoginManager

    lateinit var viewModelFactory: ViewHolderParams
    private lateinit var quickCartViewModel: QuickCartViewModel

    companion object {
        private const val KEY_MODULE_ID = "KEY_MODULE_ID"
        private const val KEY_IS_CART = "KEY_IS_CART"
        private const val KEY_BRAND_NO = "KEY_BRAND_NO"
        private const val KEY_SUB_TAB_INDEX = "KEY_SUB_TAB_INDEX"
        private const val KEY_SCAT_NO = "KEY_SCAT_NO"
        private const val KEY_MALL_NO = "KEY_MALL_NO"
        private const val KEY_MORE_LINK_URL = "KEY_MORE_LINK_URL"

        fun newInstance(
            moduleId: String?,
            isCart: String?,
            brandNo: String?,
            subTabIndex: Int,
            scatNo: String?,
            mallNo: String?,
            moreLinkUrl: String?
        ) = AllViewPopupFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_MODULE_ID, moduleId)
                putString(KEY_IS_CART, isCart)
                putString(KEY_BRAND_NO, brandNo)
                putInt(KEY_SUB_TAB_INDEX, subTabIndex)
                putString(KEY_SCAT_NO, scatNo)
                putString(KEY_MALL_NO, mallNo)
                putString(KEY_MORE_LINK_URL, moreLinkUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing brand or category number becomes "" rather than null, so requestPaging always
        // gets a non-null value for these when arguments exist.
        arguments?.let {
            moduleId = it.getString(KEY_MODULE_ID) ?: ""
            isCart = it.getString(KEY_IS_CART) ?: "N"
            brandNo = it.getString(KEY_BRAND_NO) ?: ""
            subTabIndex = it.getInt(KEY_SUB_TAB_INDEX)
            scatNo = it.getString(KEY_SCAT_NO) ?: ""
            // newInstance may store a null mall number; getString then returns null and the
            // app-wide mall number is used instead.
            mallNo = it.getString(KEY_MALL_NO) ?: mainProperty.mall.mallNo
            moreLinkUrl = it.getString(KEY_MORE_LINK_URL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeQuickCartData()
        // viewModel is lateinit and is assigned in setupObservers, so that must already have run
        // or this access throws; stickyHeader may be null, in which case the reset is skipped.
        viewModel.registerCancelListener {
            stickyHeader?.reset()
        }
        // Runs after observeQuickCartData because the collector calls quickCartViewModel, which is
        // assigned there.
        launchCartEventCollection()
    }

    /**
     * 장바구니 이벤트를 받으면 로그인 상태일 때 빠른 장바구니 담기를, 아니면 로그인 화면 이동을 한다.
     */
    private fun launchCartEventCollection() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // no cart request is sent while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    EventBus.eventFlow
                        .filterIsInstance<BusEvent.EventCart>()
                        .collectLatest {
                            if (userSession.loginInfo.isLogin) {
                                quickCartViewModel.sendCartRequest(
                                    it.paramsOfCart.pdNo,
                                    it.paramsOfCart.spdNo,
                                    it.paramsOfCart.sitmNo,
                                    it.paramsOfCart.slTypCd,
                                    it.paramsOfCart.dpInfwCd,
                                    it.paramsOfCart.isQuantityDcPromotion
                                )
                            } else {
                                openLoginWebView()
                            }
                        }
                }
            }
        }
    }

    private fun observeQuickCartData() {
        quickCartViewModel =
            ViewModelProvider(this, viewModelFactory).get(QuickCartViewModel::class.java)
        // A cart action without a signed-in member opens the login page.
        quickCartViewModel.loginRequired.observe(viewLifecycleOwner) {
            openLoginWebView()
        }

        // Both handlers are empty in this fragment, so cart requests do not change the list's
        // progress indicator.
        quickCartViewModel.inProgress.observe(viewLifecycleOwner) { running ->
            if (running) onStartLoading() else onStopLoading()
        }

        quickCartViewModel.cartResultEvent.observe(viewLifecycleOwner) {
            Log2.logEvent("quickCart", "quickCartResult from allView $it")
            // Every row whose item matches the result is rebound, not just the first; for example,
            // matches at indices 2 and 5 give two notifyItemChanged calls. If paging data is
            // absent or not a success, no row is refreshed, but the toast and log still run.
            it.onSuccess { cartResult ->
                viewModel.pagingData?.value?.onSuccess { baseItemList ->
                    baseItemList.forEachIndexed { index, item ->
                        if (matchesCartResult(item, cartResult)) {
                            pagingAdapter.notifyItemChanged(index)
                            Log2.logEvent("quickCart", "quickCart notifyItemChanged $index")
                        }
                    }
                }
                // The server's message is shown; then the cart is refreshed and the add-to-cart
                // event logged with the product and price of this request.
                val message = cartResult.message
                if (!message.isNullOrEmpty()) {
                    context?.let { context -> makeStyledToast(context, message).show() }
                }
                // onCartRefreshed is empty here, so in practice only the toast and the analytics
                // event follow a success.
                onCartRefreshed()
                sendAddToCartLog()
            }.onError { result, _ ->
                // An error is shown with the server's message when there is one.
                val message = result?.errorMessage
                if (!message.isNullOrEmpty()) {
                    context?.let { context -> makeStyledToast(context, message).show() }
                }
            }
        }

        // A product that cannot go in from the list (options to choose) opens its detail page
        // with the identifiers of the request.
        quickCartViewModel.notDirectCartPd.observe(viewLifecycleOwner) {
            context?.let { context ->
                Mover.openLanding(Mover.Params(context, LinkType.PRODUCT_DETAIL).apply {
                    this.pdNo = it.pdNo
                    this.spdNo = it.spdNo
                    this.sitmNo = it.sitmNo
                })
            }
        }
    }

    /**
     * 모듈 로딩 실패 시 안내 메시지를 띄운 뒤 닫기 동작을 실행한다.
     */
    private fun onModuleLoadFailed() {
        Toast.makeText(context, "잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
        dismissAction?.invoke()
    }

    private fun openLoginWebView() {
        context?.let { context ->
            Mover.openLanding(Mover.Params(context, LinkType.LOGIN_WEBVIEW))
        }
    }

    fun setDismissAction(action: () -> Unit) {
        dismissAction = action
    }

    /**
     * Empty hooks, driven by quickCartViewModel.inProgress.
     */
    fun onStartLoading() { /* Nothing to do */ }

    fun onStopLoading() { /* Nothing to do */ }

    override fun onScrollDirectionChanged(direction: ScrollDirection) { /* Nothing to do */ }

    /**
     * After the base reset, the sub-tab list is hidden and the refresh layout's top layer is
     * turned off; nothing happens when binding is null.
     */
    override fun resetRecyclerView() {
        super.resetRecyclerView()
        binding?.run {
            subTabRecyclerView.visibility = View.GONE
            refreshLayout.isTopLayerEnable = false
        }
    }

    override fun setTopVisible(isTop: Boolean) { /* Nothing to do */ }

    override fun resetPaging() { /* Nothing to do */ }

    override fun onMainScrollStateChanged(onMainScrollState: OnMainScrollState) { /* Nothing to do */ }

    /**
     * The view model is created here, so the other methods that use viewModel depend on this
     * having run first.
     */
    override fun setupObservers() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(ProductViewModel::class.java)
        viewModel.pagingData?.observe(viewLifecycleOwner) { event ->
            hideLoadingView()
            event
                .onSuccess { modules ->
                    pagingAdapter.submitList(modules)
                    // An empty page is handled like an error: the empty list is still submitted,
                    // then the toast is shown and the dismiss action runs.
                    if (modules.isEmpty()) onModuleLoadFailed()
                }
                .onError { _, t ->
                    Log2.logError("error modulePageLiveData in AllViewPopup : ${t?.message}")
                    onModuleLoadFailed()
                }
        }
    }

    override fun hideLoadingView() {
        binding?.run {
            loadingProgress.hide()
        }
    }

    override fun showLoadingView() {
        binding?.run {
            loadingProgress.show()
        }
    }

    override fun updateUi() {
        showLoadingView()
        // Argument order is module, mall, brand, category, cart flag, more-link URL; the result
        // arrives through the pagingData observer set up in setupObservers.
        viewModel.requestPaging(moduleId, mallNo, brandNo, scatNo, isCart, moreLinkUrl)
    }

    override fun reloadData() { /* Nothing to do */ }
    override fun clearState() { /* Nothing to do */ }
    override fun onCartRefreshed() { /* Nothing to do */ }
    override fun refreshPopup() { /* Nothing to do */ }
    /**
     * Guarded because this can be called before setupObservers has assigned viewModel; earlier
     * calls are ignored.
     */
    override fun onVisiblePositionChanged(lastVisiblePosition: Int) {
        if (::viewModel.isInitialized) {
            viewModel.stopPaging(lastVisiblePosition)
        }
    }

    override fun sendAddToCartLog() {
        // Every field is read from quickCartViewModel's current state at call time. A missing
        // string becomes "", and a missing price or quantity becomes 0.
        val productCode = quickCartViewModel.basicInfo?.pdNo ?: ""
        val productName = quickCartViewModel.basicInfo?.pdNm ?: ""
        val brnCode = quickCartViewModel.basicInfo?.brdNo ?: ""
        val brnName = quickCartViewModel.basicInfo?.brdNm ?: ""
        // Paired keys are joined with "^". For example, brdNo "B1" with a null brdNm gives "B1^".
        val brandKey = "$brnCode^$brnName"
        val itemCode = quickCartViewModel.basicInfo?.itmNo ?: ""
        val itemName = quickCartViewModel.basicInfo?.itmNm ?: ""
        val itemKey = "$itemCode^$itemName"
        val scatNo = quickCartViewModel.basicInfo?.scatNo ?: ""
        val trNo = quickCartViewModel.basicInfo?.trNo ?: ""
        val lrtrNo = quickCartViewModel.basicInfo?.lrtrNo ?: ""
        val trKey = "$trNo^$lrtrNo"
        val spdNo = quickCartViewModel.basicInfo?.spdNo ?: ""
        val sitmNo = quickCartViewModel.basicInfo?.sitmNo ?: ""
        val trGrpCd = quickCartViewModel.basicInfo?.trGrpCd ?: ""
        val price = quickCartViewModel.priceInfo?.slPrc ?: 0L
        val quatity = quickCartViewModel.basicInfo?.cartQty ?: 0L

        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_ADD_TO_CART)
            setPdNo(productCode)
            setPdNm(productName)
            setBrdNobrdNm(brandKey)
            setItmNoitmNm(itemKey)
            setScatNo(scatNo)
            setTrNolrtrNo(trKey)
            setSpdNo(spdNo)
            setSitmNo(sitmNo)
            setOnpickRankunitType("")
            setTrGrpCd(trGrpCd)
            setPrice(price)
            setQuatity(quatity)
            setLocationId("")
            setCurrency("KRW")
            // The total is unit price times quantity. For example, 12000 × 2 gives 24000, and it
            // is 0 whenever either value is missing.
            setPriceQuantity(price * quatity)
        }.build().sendFirebaseEvent()
    }
}
