package com.renlavel.on.product.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection.BaseItem
import app.injection.ItemAdapter
import app.logging.Log2
import app.network.api.VelriToApi
import app.product.api.CartRegisterApi
import app.product.api.ProductApi
import app.product.detail.ProductDetailRepository
import app.product.detail.ProductModuleViewModel
import app.product.detail2.ProductCartViewModel
import app.product.detail2.ProductDetailCallbacks
import app.product.detail2.ProductOptionManager
import app.product.OptionSelectable
import app.product.option.ProductImageViewHolder
import app.product.CartEntryPoint
import app.inject.presenter.DibsViewModel
import app.analytics.AirbridgeDeepLinkTracker
import app.analytics.AirbridgeDeepLinkTracker.DeepLinkEventType
import app.product.state.BrandShopInfo
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.ReviewSummaryReqModel
import com.renlavel.on.product.retrofit.model.SummaryInfoData
import product.ui.ProductDetailHeaderCallback
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import app.product.purchase.PurchaseButtonResolver
import app.dialog.RestockAlarmDialog
import app.list.awaitSingle
import app.list.makeStyledToast
import app.webview.WebUrls
import com.renlavel.R
import com.renlavel.on.product.retrofit.model.RegistRestockAlarmRequestModel
import com.renlavel.on.product.retrofit.model.RestockAlarmPdList
import product.ui.SelectedPurchaseButton
import app.product.state.FavorBoxBenefitRequestParams
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.retrofit.model.OptionsItem
import app.ui.binding.ProductDetailActivityBinding
import com.google.gson.JsonObject
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.data.AiMakeupColorOption
import com.renlavel.on.product.data.AiMakeupInfo
import com.renlavel.on.product.retrofit.model.ProductDetailDataModel
import com.renlavel.on.product.retrofit.model.ProductDetailRawModel
import com.renlavel.on.retrofit.Response
import com.renlavel.on.webview.BaseWebViewActivity
import kotlinx.coroutines.launch
import layer.PurchaseLayerParent
import link.LinkType
import moloco.UserEventPoster

/**
 * 네이티브 상품상세: loads the product named by the intent (item, seller product or product number)
 * and shows its modules in the list; the description page is in pdFullWebView.
 * userEventPoster and itemAdapter are written by ProductDetailMembersInjector, productApi and
 * velriToApi by the component; without them the page loads nothing and shows the network error.
 */
class ProductDetailActivity : BaseWebViewActivity(), PurchaseLayerParent, Observer<Any> {

    @JvmField var userEventPoster: UserEventPoster? = null
    @JvmField var itemAdapter: ItemAdapter? = null
    @JvmField var productApi: ProductApi? = null
    @JvmField var cartRegisterApi: CartRegisterApi? = null
    /** The page's wish heart asks the list holders' wish view model, made by the base screen's factory. */
    private val wishViewModel: DibsViewModel by lazy { ViewModelProvider(this, viewModelFactory)[DibsViewModel::class.java] }

    lateinit var binding: ProductDetailActivityBinding
        private set
    private var viewModel: ProductModuleViewModel? = null

    /** The purchase layer's options, quantity, messages and cart requests. */
    val purchaseViewModel: ProductCartViewModel by lazy { ViewModelProvider(this)[ProductCartViewModel::class.java] }

    /** Results of the screens this page opens (web pop-ups, login); a change reloads the product. */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data?.hasExtra("spdNo") == true) {
                    changeBundleProduct(
                        data.getBooleanExtra("isShowPurchase", false),
                        data.getStringExtra("spdNo").orEmpty(),
                        data.getStringExtra("selSpdNo").orEmpty()
                    )
                } else {
                    loadProduct()
                }
            }
        }

    /** The product video's full screen: back on the page, the pager's video takes its position, mute and play state. */
    private val fullVideoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                imageHolder()?.refreshImageState(
                    data.getLongExtra("com.renlavel.on.EXTRA_PRODUCT_VIDEO_CURRENT_POSITION", 0L),
                    data.getBooleanExtra("com.renlavel.on.EXTRA_PRODUCT_VIDEO_MUTE", true),
                    data.getBooleanExtra("com.renlavel.on.EXTRA_PRODUCT_VIDEO_IS_PLAY", false)
                )
            }
        }

    private var pdNo: String? = null
    private var spdNo: String? = null
    private var sitmNo: String? = null
    private var selSpdNo: String? = null

    /** Counts the product loads; only the latest one's answer is shown. */
    private var loadGeneration = 0

    /** The purchase buttons the product's data calls for (PurchaseButtonResolver); the purchase layer reads and changes it. */
    private var purchaseButtonType: PurchaseButtonResolver.ButtonType? = null

    /** The page's purchase button the buyer opened the purchase layer with (a gift or their own order). */
    private var selectedButton: SelectedPurchaseButton? = null

    override val webView: WebView?
        get() = if (::binding.isInitialized) binding.pdFullWebView else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pdNo = intent.getStringExtra(EXTRA_PDNO)
        spdNo = intent.getStringExtra(EXTRA_SPDNO)
        sitmNo = intent.getStringExtra(EXTRA_SITMNO)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        itemAdapter?.let {
            it.lifecycle = lifecycle
            it.recyclerView = binding.recyclerView
            binding.recyclerView.adapter = it
        }
        binding.buttonToGoBack.setOnClickListener { finish() }
        binding.productFabMoveTopBtn.setOnClickListener { binding.recyclerView.smoothScrollToPosition(0) }
        binding.networkError.root.setOnClickListener { loadProduct() }
        // The header's mall and cart part: its back, mall and cart buttons and its mall's cart badge (requestCartCount).
        binding.productDetailHeaderView.headerView.apply {
            bindCallback(object : ProductDetailHeaderCallback { override fun onDetailClosed() = finish() })
            initViewModel(this@ProductDetailActivity, viewModelFactory)
            initMall((application as? LotteOnApplication)?.mainProperty?.mall?.mallCd)
        }

        // The purchase layer opens from its button; an option drop-down in it opens the option layer.
        binding.purchaseLayerView.visibility = View.GONE
        binding.purchaseOptionLayerView.visibility = View.GONE
        binding.btnOpenPurchaseLayer.root.setOnClickListener { openPurchaseLayer(SelectedPurchaseButton.NORMAL) }
        // A product that can be given shows the page's gift button beside its purchase (or cart) button.
        binding.purchaseButtonsView.onClickBtnToShowPresentButton = { openPurchaseLayer(SelectedPurchaseButton.PRESENT) }
        binding.purchaseButtonsView.onClickBtnToDefaultPurchaseInPresentCase = { openPurchaseLayer(SelectedPurchaseButton.NORMAL) }
        binding.purchaseButtonsView.onClickBtnToOnlyCartInPresentCase = { openPurchaseLayer(SelectedPurchaseButton.NORMAL) }
        binding.purchaseLayerView.setOnClickCloseButton { binding.purchaseLayerView.visibility = View.GONE }
        binding.purchaseOptionLayerView.setOnClickCloseButton { binding.purchaseOptionLayerView.hideLayer() }
        purchaseViewModel.optionLayerEvent.observe(this) { options ->
            options ?: return@observe
            binding.purchaseOptionLayerView.showOptionList(options, options.dataSetForOptionLayer)
            binding.purchaseOptionLayerView.visibility = View.VISIBLE
        }
        // The layer's view model registers the cart with the application's session and the component's services.
        (application as? LotteOnApplication)?.let { app ->
            purchaseViewModel.mainProperty = app.mainProperty
            purchaseViewModel.serviceEntranceCode = app.serviceEntranceCode
            purchaseViewModel.userSession = app.userSession
            purchaseViewModel.loginManager = app.userSession
        }
        productApi?.let(purchaseViewModel::initProductDetailService)
        cartRegisterApi?.let(purchaseViewModel::setQuickCartService)
        purchaseViewModel.moveToLoginLive.observe(this) { if (it == true) moveToLogin() }
        binding.purchaseLayerView.bindViewModel(this, purchaseViewModel)
        binding.purchaseLayerView.getPurchaseButtonType = { purchaseButtonType }
        binding.purchaseLayerView.setPurchaseButtonType = { purchaseButtonType = it }
        binding.purchaseLayerView.getSelectedButton = { selectedButton }
        binding.purchaseLayerView.setOnClickBtnToRequestNotiForReStock { showRestockAlarmDialog() }
        // 바로구매/선물하기: once the chosen item is registered for direct purchase the order page opens
        // for its order type (pdOdTypCd); the shop's order sheet takes the order as metaData.
        purchaseViewModel.cartEntryEvent.observe(this) { (entryPoint, orderType) ->
            if (entryPoint != CartEntryPoint.PRODUCT_DETAIL_PURCHASE) return@observe
            Mover.movePostWithMetaData(this, LinkType.ORDER_POST_WEBVIEW, WebUrls.INSTANCE.mainDomain + ORDER_SHEET_PATH,
                JsonObject().apply { addProperty("drtPurYn", "Y"); addProperty("pdOdTypCd", orderType) })
        }
        // The page's wish heart: a member's tap wishes the product or takes the wish back; a guest goes to the login.
        binding.productDibsLottieView.setOnClickListener { toggleWish() }
        wishViewModel.dibsChanged?.observe(this) { result ->
            when (result) {
                is IndexedDibsResponse -> {
                    binding.productDibsLottieView.isSelected = result.isDibs
                    if (result.isDibs) sendAirbridgeEvent(DeepLinkEventType.EVENT_DEEPLINK_ADD_TO_WISHLIST, 1)
                }
                is DibsProductQuery.QueryResponse -> binding.productDibsLottieView.isSelected = result.items?.firstOrNull()?.status == "Y"
            }
        }

        val api = productApi
        // velriToApi is the base screen's, set by the component; until then the application's service is used.
        val myApi = runCatching { velriToApi }.getOrNull() ?: (application as? LotteOnApplication)?.mainBffRequestService
        if (api != null && myApi != null) {
            val repository = ProductDetailRepository(api, myApi)
            // The purchase layer's view model asks the same services and finds the page's modules in the list.
            purchaseViewModel.productRepository = repository
            purchaseViewModel.listAdapter = itemAdapter
            viewModel = ProductModuleViewModel(repository).also { vm ->
                vm.dataSource = (application as? LotteOnApplication)?.mainProperty
                vm.volatileContainer = (application as? LotteOnApplication)?.userSession
                vm.eventSource = (application as? LotteOnApplication)?.serviceEntranceCode
                // The converter reads the page's option state and callbacks from here; without it no
                // module is built. The option rows ask the purchase layer's view model.
                vm.selectionState = ProductDetailCallbacks().apply {
                    optionClickListener = ProductOptionManager.ShowOptionLayerRef(purchaseViewModel)
                    getIsEnableSelectOption = { purchaseViewModel.getIsEnableSelectOption() }
                    getStockCount = ProductOptionManager.StockCountRef(purchaseViewModel)
                    getOptionMappingInfoItem = ProductOptionManager.OptionMappingInfoRef(purchaseViewModel)
                    getMatchingItem = ProductOptionManager.MatchingItemRef(purchaseViewModel)
                    // A sold-out option row that the shop restocks opens the restock alarm popup for its item.
                    showRestockAlarmPopup = { _, sitmNo, spdNo -> showRestockAlarmDialog(spdNo, sitmNo) }
                    onPrepare = ProductOptionManager.ChangeQuantityRef(purchaseViewModel)
                    updateOption = { key, layerIndex, row, _, option, _ ->
                        pickOption(key as? Int, layerIndex as? Int, row as? Int, option as? OptionsItem)
                    }
                }
                // The page modules go to the list, the purchase layer's items to the purchase layer.
                lifecycleScope.launch {
                    // Once the page's modules are in the list, the benefit box of the product's price is asked for.
                    vm.baseItemFlowView.collect { response ->
                        itemsOf(response)?.let {
                            itemAdapter?.submitList(it) {
                                purchaseViewModel.requestSelectFavorBoxBenefitsApi(
                                    FavorBoxBenefitRequestParams(discountApplyProductList = purchaseViewModel.priceInfo?.discountApplyProductList)
                                )
                                requestReviewSummary()
                            }
                        }
                    }
                }
                lifecycleScope.launch {
                    vm.pageItemFlowView.collect { response -> itemsOf(response)?.let { binding.purchaseLayerView.submitItems(it) } }
                }
            }
        }
        loadProduct()
    }

    /** Fetches the product by the most specific number given and hands it to the view model. */
    private fun loadProduct() {
        val vm = viewModel
        val api = productApi
        if (vm == null || api == null) {
            showNetworkError(true)
            return
        }
        val mallNo = (application as? LotteOnApplication)?.mainProperty?.readCurrentMallNo() ?: "1"
        binding.initialView.visibility = View.VISIBLE
        val generation = ++loadGeneration
        lifecycleScope.launch {
            val raw: ProductDetailRawModel? = try {
                when {
                    !sitmNo.isNullOrEmpty() -> api.getSellerItemProductDetailApi(sitmNo!!, mallNo)
                    !spdNo.isNullOrEmpty() -> api.getSellerProductDetailApi(spdNo!!, mallNo, selSpdNo = selSpdNo)
                    !pdNo.isNullOrEmpty() -> api.getProductDetailApi(pdNo!!, mallNo)
                    else -> null
                }
            } catch (e: Throwable) {
                Log2.errorWithCause("Product detail failed for $pdNo/$spdNo/$sitmNo", e)
                null
            }
            if (generation != loadGeneration) return@launch
            binding.initialView.visibility = View.GONE
            if (raw?.data == null) {
                showNetworkError(true)
                return@launch
            }
            showNetworkError(false)
            bindAiMakeupButton(raw.data!!, mallNo)
            purchaseViewModel.basicInfo = raw.data?.basicInfo
            purchaseViewModel.priceInfo = raw.data?.priceInfo
            purchaseViewModel.dlvInfo = raw.data?.dlvInfo
            // The image pager pauses its video as another screen opens from it (the video's full screen, which
            // returns its state through the launcher).
            raw.data?.imgInfo?.apply {
                closeAllLayerViewListener = { _, _ -> imageHolder()?.onPause(this@ProductDetailActivity); true }
                fullScreenVideoLauncher = fullVideoLauncher
            }
            // A reload (isPreview) that is neither a change nor a container update rebuilds the page modules.
            vm.loadProductDetail(raw, raw.data?.basicInfo?.pdTypCd, isChange = false, allUpdate = false, isPreview = true)
            // The converter made the product's option manager; the purchase layer chooses through it.
            purchaseViewModel.optionManager = vm.selectionState?.dataSource
            // The product, loaded or reloaded, starts at its minimum quantity, as its quantity row does;
            // the cart request sends it (cartQty) until another is chosen.
            purchaseViewModel.quantity = raw.data?.basicInfo?.minPurQty ?: 1L
            purchaseViewModel.basicInfo?.cartQty = purchaseViewModel.quantity
            // The purchase layer's buttons follow the product's type, sale state, stock and delivery.
            purchaseButtonType = raw.data?.let {
                PurchaseButtonResolver.resolveProductButton(
                    it.basicInfo?.pdTypCd, it.dlvInfo, it.basicInfo, it.stckInfo, it.dealInfo, it.dealInfo?.dealState, null, null
                )
            }
            binding.purchaseLayerView.setPurchaseData(mallNo, purchaseButtonType, null)
            requestWishState()
            requestCartCount()
            raw.data?.basicInfo?.let { recordRecentProduct(it, mallNo, raw.data?.bundleInfo != null) }
            sendAirbridgeEvent(DeepLinkEventType.EVENT_DEEPLINK_PRODUCT_DETAIL_VIEW, 1)
            when (purchaseButtonType) {
                PurchaseButtonResolver.ButtonType.SHOW_PRESENT_N_PURCHASE_BUTTON,
                PurchaseButtonResolver.ButtonType.SHOW_PRESENT_N_PURCHASE_NOW_BUTTON -> binding.purchaseButtonsView.showGiftAndRightButtons()
                PurchaseButtonResolver.ButtonType.SHOW_PRESENT_N_CART_BUTTON ->
                    binding.purchaseButtonsView.showGiftAndRightButtons(caseCart = true, getString(R.string.pd_button_store_cart))
                else -> Unit
            }
        }
    }

    /**
     * The restock alarm button: a signed-in member confirms in the restock alarm dialog, which signs
     * them up for the chosen item (the product's own until one is chosen), or for the item of the
     * sold-out option row tapped ([itemSpdNo], [itemSitmNo]); the server's answer shows.
     */
    private fun showRestockAlarmDialog(itemSpdNo: String? = null, itemSitmNo: String? = null) {
        val mbNo = purchaseViewModel.loginManager?.memberInfo?.mbNo
        if (purchaseViewModel.loginManager?.sessionState?.isLogin != true || mbNo == null) return moveToLogin()
        RestockAlarmDialog(this, requestRestockAlarm = {
            val api = productApi ?: return@RestockAlarmDialog
            val item = purchaseViewModel.optionManager?.getCurrentMapping()
            val basicInfo = purchaseViewModel.basicInfo
            val request = RegistRestockAlarmRequestModel(
                mbNo, listOf(RestockAlarmPdList(itemSpdNo ?: item?.spdNo ?: basicInfo?.spdNo, itemSitmNo ?: item?.sitmNo ?: basicInfo?.sitmNo))
            )
            lifecycleScope.launch {
                val message = try {
                    api.registRestockAlarm(request).singleOrError().awaitSingle()?.message
                } catch (e: Throwable) {
                    Log2.errorWithCause("Restock alarm failed for ${request.pdLst}", e)
                    null
                }
                message?.takeIf { it.isNotEmpty() }?.let { makeStyledToast(it).show() }
            }
        }, moveToChangePhoneNumber = {
            // The member's phone number is changed on the account page.
            Mover.openLanding(Mover.Params(this, LinkType.WEBVIEW).apply { webUrl = WebUrls.INSTANCE.accountUrl })
        }).show()
    }

    /** Asks whether the signed-in member has wished the product; the heart shows the answer. */
    private fun requestWishState() {
        val info = purchaseViewModel.basicInfo ?: return
        if (purchaseViewModel.loginManager?.sessionState?.isLogin != true) return
        wishViewModel.requestDibsStatus(DibsProductQuery.QueryBody(data = mutableListOf(
            DibsProductQuery.QueryBodyData(sellerProductNo = info.spdNo, sellerItemNo = info.sitmNo, setYn = "N")
        )))
    }

    /** Asks the member's cart count for the header's cart badge. */
    private fun requestCartCount() {
        val api = productApi ?: return
        lifecycleScope.launch {
            val count = try {
                api.getCartCount().singleOrError().awaitSingle()?.data
            } catch (e: Throwable) {
                Log2.errorWithCause("Cart count failed", e)
                null
            }
            binding.productDetailHeaderView.headerView.setCartCount(count)
        }
    }

    /** Records the shown product among the recently viewed products (최근 본 상품) of the session. */
    private fun recordRecentProduct(info: BasicInfoData, mallNo: String, isBundle: Boolean) {
        val tracker = (application as? LotteOnApplication)?.serviceEntranceCode ?: return
        val request = tracker.buildRecentShoppingReq(
            info.sitmNo.orEmpty(), info.spdNo.orEmpty(), info.pdNo.orEmpty(), if (isBundle) "Y" else "N", mallNo,
            info.lrtrNo.orEmpty(), tracker.getAreaCode(), tracker.getDisplayInfwCode(), null
        )
        lifecycleScope.launch {
            runCatching { purchaseViewModel.productRepository.fetchRecentShopping(request) }
                .onFailure { Log2.errorWithCause("Recent product failed for ${info.spdNo}", it) }
        }
    }

    /** Asks the product's review summary and hands it to the product widget, which shows its grade and count. */
    private fun requestReviewSummary() {
        val info = purchaseViewModel.basicInfo ?: return
        val mallNo = (application as? LotteOnApplication)?.mainProperty?.readCurrentMallNo() ?: "1"
        lifecycleScope.launch {
            val summary = runCatching {
                purchaseViewModel.productRepository.fetchReviewSummary(ReviewSummaryReqModel(mallNo, listOfNotNull(info.sitmNo), info.scatNo, null)).data
            }.onFailure { Log2.errorWithCause("Review summary failed for ${info.sitmNo}", it) }.getOrNull() ?: return@launch
            val adapter = itemAdapter ?: return@launch
            adapter.currentList.forEachIndexed { position, item ->
                (item.data as? BrandShopInfo)?.let {
                    it.setSummaryInfo(SummaryInfoData(summary.avgScore?.toDouble(), summary.reviewCount))
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /** Sends the product's Airbridge event of [type] (detail viewed, added to the cart, added to the wishlist). */
    private fun sendAirbridgeEvent(type: DeepLinkEventType, quantity: Long) {
        val info = purchaseViewModel.basicInfo ?: return
        val price = purchaseViewModel.priceInfo?.let { it.immdDcAplyTotAmt?.takeIf { amount -> amount != 0L } ?: it.slPrc }
        AirbridgeDeepLinkTracker(
            this, type, (application as? LotteOnApplication)?.mainProperty?.mall?.mallNm, currency = "KRW",
            brandName = info.brdNm, name = info.pdNm, productId = info.spdNo, price = price, quantity = quantity
        ).sendEvent()
    }

    /** Wishes the product, or takes the wish back when the heart shows it wished. */
    private fun toggleWish() {
        val info = purchaseViewModel.basicInfo ?: return
        if (purchaseViewModel.loginManager?.sessionState?.isLogin != true) return moveToLogin()
        val spdNo = info.spdNo.orEmpty()
        val sitmNo = info.sitmNo.orEmpty()
        val pdNo = info.pdNo.orEmpty()
        if (binding.productDibsLottieView.isSelected) wishViewModel.requestDeleteDibs(spdNo, sitmNo, pdNo, "N")
        else wishViewModel.requestSetDibs(spdNo, sitmNo, pdNo, "N")
    }

    /**
     * AI 메이크업: a product whose options carry colour chips shows the button, which opens the try-on
     * with the product and those colours; other products hide it.
     */
    private fun bindAiMakeupButton(data: ProductDetailDataModel, mallNo: String) {
        val colors = data.optionInfo?.optionList.orEmpty().flatMap { it.options.orEmpty() }
            .filter { !it.clrChipImgUrl.isNullOrEmpty() }.map { AiMakeupColorOption(clrChipImgUrl = it.clrChipImgUrl, label = it.label) }
        binding.aiMakeupButton.visibility = if (colors.isEmpty()) View.GONE else View.VISIBLE
        binding.aiMakeupButton.setOnClickListener {
            Mover.openLanding(Mover.Params(this, LinkType.AI_MAKEUP).apply {
                aiMakeupInfo = AiMakeupInfo(
                    data.basicInfo?.pdNm, (data.priceInfo?.immdDcAplyTotAmt?.takeIf { it != 0L } ?: data.priceInfo?.slPrc)?.toString(),
                    data.imgInfo?.imageList?.firstOrNull()?.initImage, data.basicInfo?.brdNm, mallNo, colors,
                )
            })
        }
    }

    /** Opens the purchase layer with the buttons of the page's [chosen] purchase button. */
    private fun openPurchaseLayer(chosen: SelectedPurchaseButton) {
        selectedButton = chosen
        binding.purchaseLayerView.visibility = View.VISIBLE
        binding.purchaseLayerView.refreshAll()
    }

    /** The list's bound product image holder, whose pager shows the product's video. */
    private fun imageHolder(): ProductImageViewHolder? =
        binding.recyclerView.children.map(binding.recyclerView::getChildViewHolder).filterIsInstance<ProductImageViewHolder>().firstOrNull()

    private fun itemsOf(response: Response<List<BaseItem>>): List<BaseItem>? = when (response) {
        is Response.Success -> response.data
        is Response.Error -> response.data
        else -> null
    }

    /**
     * An option row picked in the option layer ([key] is its list's key in the option manager,
     * [layerIndex] the list's drop-down in the purchase layer): the list takes it, the manager
     * records it after the lists before it, and the drop-down shows it.
     */
    private fun pickOption(key: Int?, layerIndex: Int?, row: Int?, option: OptionsItem?) {
        option ?: return
        val list = purchaseViewModel.optionManager?.optionDataList?.getOrNull(key ?: -1) as? OptionListData ?: return
        OptionSelectable.OptionSelectableHelper.selectInner(list, row, option)
        list.innerSelectedOptionsItem = option
        option.optionIndex = list.positionInStockManager
        purchaseViewModel.updateOption(option)
        binding.purchaseOptionLayerView.hideLayer()
        layerIndex?.let { binding.purchaseLayerView.refreshItemAt(it) }
    }

    override fun startProgress() {
        binding.optionLoadingProgress.visibility = View.VISIBLE
    }

    override fun stopProgress() {
        binding.optionLoadingProgress.visibility = View.GONE
    }

    /** An item added to the cart: the header's count is asked again and Airbridge is told. */
    override fun onCartSuccess() {
        requestCartCount()
        sendAirbridgeEvent(DeepLinkEventType.EVENT_DEEPLINK_ADD_TO_CART, purchaseViewModel.quantity)
    }

    override fun onFlowFinished() = Unit

    /** The layer's bundle state: an option still to be chosen brings the purchase layer up. */
    override fun onChanged(value: Any) {
        binding.purchaseLayerView.visibility = View.VISIBLE
    }

    private fun showNetworkError(show: Boolean) {
        binding.networkError.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Activities in this task; the error view sends the user home when this page is the only one. */
    fun getActivityCount(): Int? =
        (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.appTasks?.firstOrNull()?.taskInfo?.numActivities

    /** Hands the Braze content card to the description page. */
    fun setBrazeContentCard(json: JsonObject) {
        binding.pdFullWebView.loadUrl("javascript:setBrazeContentCard($json)")
    }

    /** Opens the quick-cart layer for another product shown in the page. */
    fun showQuickCartLayer(
        pdNo: String?,
        spdNo: String?,
        sitmNo: String?,
        slTypCd: String?,
        price: Int?,
        areaCode: String?,
    ) {
        Mover.openLanding(Mover.Params(this, LinkType.PRODUCT_DETAIL).apply {
            this.pdNo = pdNo
            this.spdNo = spdNo
            this.sitmNo = sitmNo
            this.slTypCd = slTypCd
        })
    }

    /** Switches the page to another product of the bundle, opening the purchase layer if asked. */
    fun changeBundleProduct(isShowPurchase: Boolean, spdNo: String, selSpdNo: String) {
        this.spdNo = spdNo
        this.selSpdNo = selSpdNo
        this.sitmNo = null
        loadProduct()
        if (isShowPurchase) binding.purchaseLayerView.visibility = View.VISIBLE
    }

    fun moveToLogin() {
        Mover.openLanding(Mover.Params(this, LinkType.LOGIN_WEBVIEW).apply {
            requestCode = REQUEST_LOGIN
            activityLauncher = resultLauncher
        })
    }

    companion object {
        const val EXTRA_PDNO = "com.renlavel.on.EXTRA_PRODUCT_DETAIL_PDNO"
        const val EXTRA_SPDNO = "com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO"
        const val EXTRA_SITMNO = "com.renlavel.on.EXTRA_PRODUCT_DETAIL_SITMNO"
        const val EXTRA_SLTYPCD = "com.renlavel.on.EXTRA_PRODUCT_DETAIL_SLTYPCD"
        const val REQUEST_LOGIN = 10004
        /** The shop's order sheet, posted the order (바로구매/선물하기). */
        const val ORDER_SHEET_PATH = "/m/order/orderSheet/orders"
    }
}
