package app.product.detail2

import app.logging.Log2
import app.logging.ThrowableUtils
import app.product.CartEntryPoint
import app.product.PopupAction
import app.product.ProgressEvent
import app.product.state.CouponDownloadRequestParams
import app.product.state.FavorBoxBenefitRequestParams
import app.product.state.DiscountInfoState
import com.renlavel.on.product.retrofit.model.SelectProductFavorBoxBenefitsResponseModel
import app.product.state.ProductQuantityState
import app.util.AppHelpers
import com.google.gson.reflect.TypeToken
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.product.data.FirebaseSendParam
import com.renlavel.on.product.data.PopupParam
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.AdditionFavorReturnRawModel
import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import com.renlavel.on.product.retrofit.model.CartReqModel
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import com.renlavel.on.product.retrofit.model.OptionsItem
import com.renlavel.on.product.retrofit.model.RegistCartResModel
import com.renlavel.on.product.retrofit.model.SelectProductFavorBoxCouponDownloadRequestModel
import com.renlavel.on.ui.helper.TextRes
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import com.renlavel.on.eventBus.BusEvent
import app.eventbus.EventBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import option.OptionQuantityData
import androidx.lifecycle.MutableLiveData
import app.injection.ItemAdapter
import app.product.state.StoreDibsSetParams
import app.product.state.StoreDibsStatusParams
import com.renlavel.common.analytics.entrance.DibsStoreBody
import com.renlavel.on.product.retrofit.model.AdditionalOptionInfo
import com.renlavel.on.product.retrofit.model.DelCpnIssNoCartRequestModel
import com.renlavel.on.product.retrofit.model.DiscountApplyProductListItemData
import com.renlavel.on.product.retrofit.model.GiftListData
import com.renlavel.on.product.retrofit.model.ItypOptValJsnItem
import com.renlavel.on.product.retrofit.model.SelectProductQtyChangeFavorInfoListRequestModel
import com.renlavel.on.product.retrofit.model.SelectProductQtyChangeFavorInfoListResponseModel
import com.renlavel.on.retrofit.model.StoreRecommendData
import com.renlavel.on.retrofit.model.wish.WishStoreRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class ProductOptionManager : BaseProductDetailViewModel() {

    // Listener for showing the input option layer
    class ShowInputOptionLayerRef(private val mainScreen: ProductOptionManager) :
        (AddInputOptionData?) -> Unit {

        override fun invoke (additionOptionData: AddInputOptionData?) {
            mainScreen.showInputOptionLayer(additionOptionData)
        }
    }

    // Listener for showing the option layer
    class ShowOptionLayerRef(private val mainScreen: ProductOptionManager) :
        (OptionListData?) -> Unit {

        override fun invoke (optionListData: OptionListData?) {
            mainScreen.showOptionLayer(optionListData)
        }
    }

    // Listener for updating the option item
    class UpdateOptionItemRef(private val mainScreen: ProductOptionManager) :
        (AdditionalOptionDetail) -> Unit {
        override fun invoke(additionProductInfoNo:AdditionalOptionDetail) {
            mainScreen.updateOptionItem(additionProductInfoNo)
        }
    }

    // Listener for getting the matching item
    class MatchingItemRef(private val mainScreen: ProductOptionManager) :
        (Int?, OptionsItem?) -> OptionMappingInfoItem? {
        override fun invoke(totalStockQty: Int?, option: OptionsItem?): OptionMappingInfoItem? {
            return mainScreen.getMatchingItem(totalStockQty, option)
        }
    }

    /**
     * Like the other listener classes, this holds the manager strongly, so the manager stays
     * reachable as long as the listener does.
     */
    class StockCountRef (private val mainScreen: ProductOptionManager) :
        (Int?, OptionsItem?) -> String? {
        override fun invoke(totalStockQty: Int?, option: OptionsItem?): String? {
            return mainScreen.getStockCount(totalStockQty, option)
        }
    }
    // Reference class for getMatchingItemState
    class MatchingItemStateRef(private val mainScreen: ProductOptionManager) :
        (Int?, OptionsItem?) -> OptionMappingInfoItem? {
        override fun invoke(totalStockQty: Int?, option: OptionsItem?): OptionMappingInfoItem? {
            return mainScreen.getMatchingItemState(totalStockQty, option)
        }
    }

    // Reference class for getOptionMappingInfoItem
    class OptionMappingInfoRef(private val mainScreen: ProductOptionManager) :
        (Int?, OptionsItem?) -> OptionMappingInfoItem? {
        override fun invoke(totalStockQty: Int?, option: OptionsItem?): OptionMappingInfoItem?
        {
            return mainScreen.getOptionMappingInfoItem(totalStockQty, option)
        }
    }

    // Reference class for getStockCountIfLastOption
    class StockCountIfLastOptionRef(private val mainScreen: ProductOptionManager) :
        (Int?, OptionsItem?) -> OptionMappingInfoItem? {
        override fun invoke(totalStockQty: Int?, option: OptionsItem?): OptionMappingInfoItem? {
            return mainScreen.getStockCountIfLastOption(totalStockQty, option)
        }
    }

    // Reference class for callCloseAllLayerView
    class CloseAllLayerViewRef(private val mainScreen: ProductOptionManager) : () -> Unit {
        override fun invoke() {
            mainScreen.callCloseAllLayerView()
        }
    }

    // Reference class for getSelectedItemNames
    class SelectedItemNamesRef(private val mainScreen: ProductOptionManager) : () -> String? {
        override fun invoke(): String? {
            return mainScreen.getSelectedItemNames()
        }
    }

    // Reference class for changeQuantity
    class ChangeQuantityRef(private val mainScreen: ProductOptionManager) : (Long) -> Unit {
        override fun invoke(quantity: Long) {
            mainScreen.changeQuantity(quantity)
        }
    }

    // Gson type token for parsing AdditionFavorReturnRawModel
    class AdditionFavorReturnTypeToken : TypeToken<AdditionFavorReturnRawModel>()

    object ExceptionLogger : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Log2.logger.logKeyValue(
                "EXCEPTION",
                ThrowableUtils.getStackTraceString(it)
            )
        }
    }

    class AddCartCallback(
        private val errorCode: Ref.ObjectRef<String>,
        private val mainScreen: ProductOptionManager,
        private val entryPoint: CartEntryPoint,
        private val items: Ref.ObjectRef<MutableList<Any>>,
        private val cartReq2: CartReqModel?,
    ) : (RegistCartResModel?) -> Unit {
        /**
         * Success needs both a non-null response and errorCode holding "200". errorCode and items
         * are shared refs read only now, so whatever fills them must do so before this runs; a
         * null response or any other code goes to handleCartFailure.
         */
        override fun invoke(registCartResModel: RegistCartResModel?) {
            if (registCartResModel != null && errorCode.element == "200") {
                // When drtPurYn is "Y", the cart log is sent and a begin-checkout event is fired,
                // labelled "선물하기" only when pdOdTypCd is "02". Every other request only picks a
                // success progress event from cartDvsCd.
                if (cartReq2?.productCartReqModel?.drtPurYn == "Y") {
                    mainScreen.sendCartLog(
                        registCartResModel
                    )

                    mainScreen.progressLiveData.value = ProgressEvent.STOP_PROGRESS
                    mainScreen.firebaseSendLiveData.value = FirebaseSendParam(
                        LotteScreenFA.EventType.EVENT_BEGIN_CHECKOUT,
                        if (cartReq2?.productCartReqModel?.pdOdTypCd == "02") "선물하기" else "바로구매"
                    )
                } else {
                    if (cartReq2?.productCartReqModel?.cartDvsCd == "04") {
                        mainScreen.progressLiveData.value =
                            ProgressEvent.STOP_PROGRESS_WITH_HOLIDAY_CART_SUCCESS
                    } else if (cartReq2?.productCartReqModel?.cartDvsCd == "03") {
                        mainScreen.progressLiveData.value =
                            ProgressEvent.STOP_PROGRESS_WITH_SPRINT_CART_SUCCESS
                    } else {
                        mainScreen.progressLiveData.value = ProgressEvent.STOP_PROGRESS_WITH_CART_SUCCESS
                    }
                }

                // Runs after the progress event on both the direct-purchase and cart paths.
                mainScreen.navigateCartEntry(entryPoint, cartReq2?.productCartReqModel?.pdOdTypCd)
            } else {
                mainScreen.handleCartFailure(
                    errorCode.element,
                    mainScreen.productNo,
                    entryPoint,
                    items.element)
            }
        }
    }

    class AddCartFailureFallback(
        private val errorCode: Ref.ObjectRef<String>,
        private val mainScreen: ProductOptionManager,
        private val entryPoint: CartEntryPoint,
        private val items: Ref.ObjectRef<MutableList<Any>>,
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            // "9028" shows the duplicate-alcohol popup instead of the usual failure handling. The
            // error is logged on every path.
            if (errorCode.element == "9028") {
                mainScreen.popupLiveData.postValue(
                    PopupParam(
                        PopupAction.SHOW_DUPLICATE_ALCOHOL_POPUP,
                        mainScreen.productNo
                    )
                )
            } else {
                mainScreen.handleCartFailure(
                    errorCode.element,
                    mainScreen.productNo,
                    entryPoint,
                    items.element
                )
            }
            Log2.logger.error("Fail : 상품상세 장바구니 담기 api : ${e.message}")
        }
    }

    // Downloads the favor box coupons, updates the issued coupon numbers and shows the result message
    class CouponDownloadBlock(
        private val requestParams: CouponDownloadRequestParams?,
        private val requestType: String,
        private val mainScreen: ProductOptionManager,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val params = requestParams
            val requestModel = SelectProductFavorBoxCouponDownloadRequestModel(params?.cpnNos, requestType)
            // Everything below, including the benefit request and message lookup, is inside
            // runCatching, so any exception shows MSG_PD__6033.
            runCatching {
                val couponList = mainScreen.productRepository.downloadFavorBoxCoupon(requestModel).data?.filterNotNull()
                // Null data ends the block without a benefit request or any message.
                if (couponList != null) {
                    if (params != null) {
                        // Products are changed in place. A product gets cpnIssNo only when its
                        // cpnNo matches a returned coupon and was among the requested
                        // cpnNos; the others keep their old value.
                        params.discountApplyProductList?.forEach { product ->
                            for (coupon in couponList) {
                                if (coupon.cpnNo == product?.cpnNo) {
                                    if (params.cpnNos?.contains(coupon.cpnNo) == true && product != null) {
                                        product.cpnIssNo = coupon.cpnIssNo
                                    }
                                }
                            }
                        }
                    }
                    // Called after the loop so the benefit request sees the issue numbers just
                    // written into discountApplyProductList.
                    mainScreen.requestFavorBoxBenefit(
                        FavorBoxBenefitRequestParams(
                            isDiscountCouponIncluded = params?.isDiscountCouponIncluded,
                            discountApplyProductList = params?.discountApplyProductList?.filterNotNull(),
                            discountType = params?.discountType,
                            isQuantityDiscount = params?.isQuantityDiscount
                        )
                    )

                    // Compares the exact class, so a subclass of ProductQuantityState is not
                    // matched. Quantity is null when no such item exists.
                    val quantityState = mainScreen.listAdapter?.currentList
                        ?.firstOrNull { it?.data?.javaClass == ProductQuantityState::class.java }
                        ?.data as? ProductQuantityState
                    val quantity = quantityState?.quantity

                    // all() is true for an empty list, so an empty coupon list takes the success
                    // branch.
                    if (!couponList.all { it.cpnIssYn == true }) {
                        // Some coupons were not issued: show the server message or the fallback message
                        couponList.firstOrNull { it.cpnIssYn == false }?.returnMessage?.let {
                            mainScreen.toastLiveData.postValue(TextRes.Raw(it))
                        } ?: mainScreen.showMessageByKey.invoke("MSG_PD__6034")
                    } else {
                        // Branch order matters. A purchase coupon with minPurQty "1" and quantity
                        // 1 gives 6029, and so does minPurQty 3 with quantity 3. minPurQty 1 with
                        // quantity 2 falls through to the later branches. A discount coupon with a
                        // quantity discount and quantity 2 gives null, so no message is shown.
                        val messageKey = when {
                            // This branch compares the raw quantity, so a null quantity never
                            // matches it.
                            params?.isPurchaseCouponIncluded == true &&
                                AppHelpers.toLongOrZero(mainScreen.basicInfo?.minPurQty) == 1L &&
                                quantity == 1L -> "MSG_PD__6029"
                            params?.isPurchaseCouponIncluded == true &&
                                AppHelpers.toLongOrZero(mainScreen.basicInfo?.minPurQty) > 1L &&
                                AppHelpers.toLongOrZero(quantity) > 1L -> "MSG_PD__6029"
                            params?.isDiscountCouponIncluded == true &&
                                AppHelpers.toLongOrZero(mainScreen.basicInfo?.minPurQty) < 2L &&
                                AppHelpers.toLongOrZero(quantity) > 1L &&
                                params?.isQuantityDiscount == true -> null
                            params?.isDiscountCouponIncluded == true && params?.isQuantityDiscount == true -> "MSG_PD__6028"
                            else -> "MSG_PD__6027"
                        }
                        // A null key or a null text skips the toast, and even a found message is
                        // shown only when isMessageVisible is true.
                        messageKey?.let { mainScreen.getMessageText(it) }?.let { message ->
                            if (params?.showCompleteGetCouponPopup == true) {
                                mainScreen.toastLiveData.postValue(TextRes.Raw(message))
                            }
                        }
                    }
                }
            }.onFailure { e ->
                mainScreen.showMessageByKey.invoke("MSG_PD__6033")
                Log2.logger.error("Fail : 상품상세 쿠폰 다운로드 API : ${e.message}")
                Log2.logger.error(ThrowableUtils.getStackTraceString(e))
            }
        }
    }


    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished update when a newer price event arrives. A
            // failure is only logged, so later events are still collected.
            EventBus.eventFlow.filterIsInstance<BusEvent.PriceBenefit>().collectLatest { event ->
                runCatching {
                    // Quantity: cart quantity, else minimum purchase quantity, else 1
                    var quantity = basicInfo?.cartQty ?: basicInfo?.minPurQty ?: 1L
                    // Matches the exact class only, so a subclass of OptionQuantityData is not
                    // picked up.
                    val quantityData = optionLayerAdapter?.currentList
                        ?.firstOrNull { it?.data?.javaClass == OptionQuantityData::class.java }
                        ?.data as? OptionQuantityData
                    // A selected quantity of 0 falls back to the minimum purchase quantity
                    if (quantityData != null) {
                        quantity = if (quantityData.quantity != null && quantityData.quantity != 0L) {
                            quantityData.quantity ?: basicInfo?.minPurQty ?: 1L
                        } else {
                            basicInfo?.minPurQty ?: 1L
                        }
                    }
                    // The margin rates are copied from the current priceInfo into the event before
                    // it replaces the price. Only aplyBestPrcChk flows the other way.
                    event.priceInfo.sfcoPdMrgnRt = priceInfo?.sfcoPdMrgnRt
                    event.priceInfo.sfcoPdLwstMrgnRt = priceInfo?.sfcoPdLwstMrgnRt
                    event.priceInfo.afflMrgnRt = priceInfo?.afflMrgnRt
                    event.priceInfo.afflLwstMrgnRt = priceInfo?.afflLwstMrgnRt
                    priceInfo?.aplyBestPrcChk = event.priceInfo.aplyBestPrcChk
                    updatePriceInfo(event.priceInfo, quantity)
                    updateAdditionalDiscount(event.priceInfo.adtnDcAplyTotAmt)
                    viewModelScope.launch { }
                }.onFailure { e ->
                    Log2.d("ProductDetailViewMode, EventPriceBenefit Fail")
                    Log2.e("EXCEPTION", ThrowableUtils.getStackTrace(e))
                }
            }
        }
        viewModelScope.launch {
            EventBus.eventFlow.filterIsInstance<BusEvent.LogIn>().collectLatest { event ->
                Log2.w("login-w ${this@ProductOptionManager.javaClass.simpleName} > subscribeFlow<BusEvent.LogIn> - isLogin=${event.isLogin}")
                // A full-web page reloads its web view. Otherwise the option state is locked until
                // reloaded.
                if (basicInfo?.fullWeb == true) {
                    webController?.refresh(true)
                } else {
                    val selectedCount = selectedProductOptionData?.selectedMap?.size ?: 0
                    // A null selection map counts as zero selected options. If the code has no
                    // message, no cart event is posted.
                    val message = getMessageByCode(if (selectedCount > 0) "MSG_PD__0122" else "MSG_PD__6036")
                    if (message != null) {
                        cartEvent.postValue(TextRes.Raw(message))
                    }
                    setPurchaseEnabled(false)
                    setOptionEnabled(false)
                    setLoadingState(false)
                }
            }
        }
        viewModelScope.launch {
            EventBus.eventFlow.filterIsInstance<BusEvent.CallbackMemberInfo>().collectLatest { }
        }
    }

    /**
     * Each call builds a new adapter whose callbacks are bound to this view model.
     */
    fun newOptionAdapter() = UnitOptionAdapter(
        brazeContentCardInfo = ::getBrazeContentCardInfo,
        isSelectOptionEnabled = ::getIsEnableSelectOption,
        updateOption = ::updateOption,
        updateDropdownOption = ::updateDropdownOption,
        showRestockAlarmPopup = ::showRestockAlarmPopup,
        updateDropdownGift = ::updateDropdownGift,
        updateInputOption = ::updateInputOption,
    )

    /** The delivery type the cart or purchase request goes with. */
    var deliveryType: Int = 0

    /** The delivery type picked with the option layer's radio buttons; the purchase buttons follow it. */
    val deliveryTypeEventLive = MutableLiveData<Int>()

    /** The additional product whose select layer is to be shown. */
    val additionalProductSelectEvent = MutableLiveData<AdditionalOptionInfo?>()

    /** The gift list whose layer is to be shown. */
    val giftListLayerEvent = MutableLiveData<GiftListData?>()

    /** The chosen stock items handed over by the additional product button. */
    val additionalProductEvent = MutableLiveData<MutableList<ProductStock?>>()

    /** The option layer position of an additional option whose quantity changed. */
    val additionalOptionModifiedEvent = MutableLiveData<Int>()

    /** The best price for the chosen quantity; null once the quantity benefit is removed. */
    val qtyChangeFavorInfoLive = MutableLiveData<SelectProductQtyChangeFavorInfoListResponseModel?>()

    /** Whether the seller's store is in the member's dibs. */
    var isStoreDibs = false

    /** The product whose benefit module redraws its store dibs state. */
    val benefitStoreDibsStateEvent = MutableLiveData<String?>()

    /** A store dibs benefit was asked for a store not yet in the dibs: the screen asks to add it. */
    val storeDibsConfirmEvent = MutableLiveData<StoreDibsStatusParams>()

    /** The stores recommended after a cart request. */
    val storeRecommendationEvent = MutableLiveData<List<StoreRecommendData.Data.Store>>()

    fun getAdapter(): ItemAdapter? = listAdapter

    /** The text of a message code; empty when the code has none. */
    fun getMessageCodeDataSet(code: String): String = getMessageByCode(code).orEmpty()

    /** Shows a server message as a toast; an empty message shows nothing. */
    fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            toastLiveData.postValue(TextRes.Raw(message))
        }
    }

    fun showAdditionalProductSelectLayer(additionalOptionInfo: AdditionalOptionInfo?) {
        additionalProductSelectEvent.value = additionalOptionInfo
    }

    fun showGiftListLayer(giftListData: GiftListData?) {
        giftListLayerEvent.value = giftListData
    }

    fun additionalProductBtnClick(productStockList: MutableList<ProductStock?>) {
        additionalProductEvent.value = productStockList
    }

    fun setDeliveryTypeToPurchase(type: Int) {
        deliveryType = type
    }

    /** A radio button pick also changes the purchase buttons. */
    fun setDeliveryTypeToPurchaseFromRadioButton(type: Int) {
        setDeliveryTypeToPurchase(type)
        deliveryTypeEventLive.value = type
    }

    /**
     * A value picked in a list-type input option's layer: the value is written into the input
     * option at [positionInStockManager] and the row at [indexInPurchaseLayer] is redrawn.
     */
    fun updateDropdownInputOption(
        indexInPurchaseLayer: Int?,
        position: Int?,
        item: ItypOptValJsnItem?,
        positionInStockManager: Int?
    ) {
        optionManager?.updateInputItypValue(positionInStockManager, item)
        optionManager?.setItypOptValItem(item)
        indexInPurchaseLayer?.let { optionLayerAdapter?.notifyItemChanged(it) }
    }

    /** The additional option at option layer position [addNum] changed its quantity. */
    fun modifyPurchaseAdditionalOptionView(addNum: Int) {
        (optionLayerAdapter?.currentList?.getOrNull(addNum)?.data as? AdditionalOptionDetail)?.let {
            updateOptionItem(it)
        }
        additionalOptionModifiedEvent.value = addNum
    }

    /**
     * Removes the additional option at option layer position [addNum]; the adapter animates the
     * removal of its row.
     */
    fun deletePurchaseAdditionalOptionViewAnim(addNum: Int) {
        val adapter = optionLayerAdapter ?: return
        val current = adapter.currentList
        if (addNum !in current.indices) return
        (current[addNum].data as? AdditionalOptionDetail)?.let { detail ->
            additionalOptions.removeAll { it.no == detail.no }
        }
        adapter.submitList(current.filterIndexed { index, _ -> index != addNum })
    }

    /** Asks for the favor box benefits of the given params; null params ask for nothing. */
    fun requestSelectFavorBoxBenefitsApi(params: FavorBoxBenefitRequestParams?) {
        params?.let { requestFavorBoxBenefit(it) }
    }

    /**
     * The discount module's benefit box asks through this manager: a benefit checked asks for the
     * benefits again, and the download button downloads the coupons of the listed items not yet
     * issued.
     */
    override fun showFavorBoxBenefits(benefits: SelectProductFavorBoxBenefitsResponseModel?) {
        (listAdapter?.currentList?.firstOrNull { it?.data is DiscountInfoState }?.data as? DiscountInfoState)?.apply {
            onBenefitRequest = FavorBoxBenefitsApiRef(this@ProductOptionManager)
            onCouponDownload = { _, _, _, items ->
                CouponDownloadApiRef(this@ProductOptionManager).invoke(
                    CouponDownloadRequestParams(
                        cpnNos = items?.filter { it.cpnIssNo.isNullOrEmpty() }?.mapNotNull { it.cpnNo },
                        discountApplyProductList = items?.toList(),
                    )
                )
            }
        }
        super.showFavorBoxBenefits(benefits)
    }

    /** A coupon was downloaded elsewhere: the benefits of the current price are asked for again. */
    fun refreshCouponPromotion() {
        requestSelectFavorBoxBenefitsApi(
            FavorBoxBenefitRequestParams(
                isRequestQtyApi = true,
                discountApplyProductList = priceInfo?.discountApplyProductList
            )
        )
    }

    /** Downloads the coupons of [params], as of now. */
    fun requestCouponDownloadApi(params: CouponDownloadRequestParams?) {
        val applyDateTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(Date())
        viewModelScope.launch {
            CouponDownloadBlock(params, applyDateTime, this@ProductOptionManager).invoke(this)
        }
    }

    /**
     * An issued coupon applies to one product category: when the added product's category differs
     * from the previous one, the coupon is taken off every cart line of the chosen stock items and
     * the quantity benefit is asked for again without it.
     */
    fun requestDelCpnIssNoCartApi(
        electronicCpnIssNo: String?,
        prevProductCategoryNo: String?,
        addProductCategoryNo: String?,
        allProductStockList: List<ProductStock?>?
    ) {
        if (electronicCpnIssNo.isNullOrEmpty() || prevProductCategoryNo == addProductCategoryNo) return
        val cartSnList = allProductStockList?.mapNotNull { it?.cartSn }.orEmpty()
        viewModelScope.launch {
            runCatching {
                cartSnList.forEach { cartSn ->
                    productRepository.deleteCouponIssueNoCart(
                        DelCpnIssNoCartRequestModel(cartSn = cartSn, cpnIssNo = electronicCpnIssNo)
                    )
                }
            }.onSuccess {
                requestSelectProductQtyChangeFavorInfoListApi(
                    null, null, false, false, allProductStockList, true
                )
            }.onFailure { e ->
                Log2.logger.error("Fail : 상품상세 장바구니 쿠폰 삭제 api : ${e.message}")
            }
        }
    }

    /**
     * Asks for the best price at the chosen quantity: [selectedQty], else the sum of the chosen
     * stock items, else the current quantity, at the price [selectedEpno] or the product's price.
     * [onlyRemoveFavor] only drops the shown benefit; [isRemoveFavor] drops it once the answer
     * comes. A [fake] request runs without the progress indicator.
     */
    fun requestSelectProductQtyChangeFavorInfoListApi(
        selectedEpno: Long?,
        selectedQty: Int?,
        onlyRemoveFavor: Boolean?,
        isRemoveFavor: Boolean?,
        productStockList: List<ProductStock?>?,
        fake: Boolean?
    ) {
        if (onlyRemoveFavor == true) {
            qtyChangeFavorInfoLive.value = null
            return
        }
        val stockQuantity = productStockList?.filterNotNull()?.sumOf { it.quantity }?.takeIf { it > 0L }
        val requestModel = SelectProductQtyChangeFavorInfoListRequestModel(
            mbNo = loginManager?.memberInfo?.mbNo,
            spdNo = basicInfo?.spdNo,
            sitmNo = basicInfo?.sitmNo,
            trGrpCd = basicInfo?.trGrpCd,
            ctrtTypCd = basicInfo?.ctrtTypCd,
            trNo = basicInfo?.trNo,
            lrtrNo = basicInfo?.lrtrNo,
            scatNo = basicInfo?.scatNo,
            brdNo = basicInfo?.brdNo,
            slPrc = selectedEpno ?: priceInfo?.slPrc,
            slQty = selectedQty?.toLong() ?: stockQuantity ?: quantity,
            sfcoPdMrgnRt = priceInfo?.sfcoPdMrgnRt,
            sfcoPdLwstMrgnRt = priceInfo?.sfcoPdLwstMrgnRt,
            afflPdMrgnRt = priceInfo?.afflMrgnRt,
            afflPdLwstMrgnRt = priceInfo?.afflLwstMrgnRt,
            discountApplyProductList = priceInfo?.discountApplyProductList,
            maxPurQty = basicInfo?.maxPurQty
        )
        val showProgress = fake != true
        if (showProgress) progressLiveData.value = ProgressEvent.START_PROGRESS
        viewModelScope.launch {
            runCatching { productRepository.fetchQtyChangeFavorInfo(requestModel) }
                .onSuccess { response ->
                    qtyChangeFavorInfoLive.value = if (isRemoveFavor == true) null else response.data
                }.onFailure { e ->
                    Log2.logger.error("Fail : 상품상세 수량 변경 혜택 api : ${e.message}")
                }
            if (showProgress) progressLiveData.value = ProgressEvent.STOP_PROGRESS
        }
    }

    fun updateBenefitStoreDibsState(productNo: String?) {
        benefitStoreDibsStateEvent.value = productNo
    }

    /**
     * Checks whether the seller's store is in the member's dibs. When a benefit is asked for, a
     * dibbed store gets its coupons downloaded; otherwise the screen is asked to add the store.
     */
    fun requestStoreDibsStatusApi(params: StoreDibsStatusParams?) {
        val memberNo = loginManager?.memberInfo?.mbNo ?: return
        val requestBody = WishStoreRequest(
            memberNo,
            listOf(WishStoreRequest.WishStoreRequestItem(basicInfo?.trNo, basicInfo?.lrtrNo ?: "N"))
        )
        viewModelScope.launch {
            runCatching { productRepository.saveDibsStore(requestBody) }
                .onSuccess { response ->
                    isStoreDibs = response.resultCode == "200" && response.items?.firstOrNull()?.status == "Y"
                    updateBenefitStoreDibsState(productNo)
                    if (params?.isRequestBenefit == true) {
                        if (isStoreDibs) {
                            requestCouponDownloadApi(
                                CouponDownloadRequestParams(
                                    cpnNos = params.cpnNos,
                                    discountApplyProductList = params.discountApplyProductList
                                        ?.filterIsInstance<DiscountApplyProductListItemData>(),
                                    fromStoreDibs = true,
                                    isSingleBenefitCheck = params.isSingleBenefitCheck
                                )
                            )
                        } else {
                            storeDibsConfirmEvent.value = params
                        }
                    }
                }.onFailure { e ->
                    Log2.logger.error("Fail : 상품상세 스토어 찜하기 조회 api : ${e.message}")
                }
        }
    }

    /** Adds the seller's store to the member's dibs, then downloads the store coupons of [params]. */
    fun requestStoreDibsSetApi(params: StoreDibsSetParams?) {
        val memberNo = loginManager?.memberInfo?.mbNo ?: return
        val requestBody = DibsStoreBody(memberNo = memberNo, tradeNo = basicInfo?.trNo, lrtrNo = basicInfo?.lrtrNo)
        viewModelScope.launch {
            runCatching { productRepository.addDibsStore(requestBody) }
                .onSuccess { response ->
                    if (response.resultCode != "200") {
                        showMessage(response.resultMsg)
                        return@onSuccess
                    }
                    isStoreDibs = true
                    updateBenefitStoreDibsState(productNo)
                    if (!params?.cpnNos.isNullOrEmpty()) {
                        requestCouponDownloadApi(
                            CouponDownloadRequestParams(
                                cpnNos = params?.cpnNos,
                                discountApplyProductList = params?.discountApplyProductList
                                    ?.filterIsInstance<DiscountApplyProductListItemData>(),
                                isRequestQtyApi = params?.isRequestQtyApi,
                                fromStoreDibs = true,
                                isSingleBenefitCheck = params?.isSingleBenefitCheck
                            )
                        )
                    }
                }.onFailure { e ->
                    Log2.logger.error("Fail : 상품상세 스토어 찜하기 api : ${e.message}")
                }
        }
    }

    /**
     * Asks for the stores recommended with the seller's store after a cart request, then moves
     * on to the cart when [isRequiredGoToBasket].
     */
    fun requestStoreRecommendationApi(cartClickType: String?, isRequiredGoToBasket: Boolean) {
        val trNo = basicInfo?.trNo
        viewModelScope.launch {
            val stores = if (trNo.isNullOrEmpty()) null else runCatching { productRepository.queryDibsStore(trNo) }
                .onFailure { e -> Log2.logger.error("Fail : 상품상세 추천 스토어 api : ${e.message}") }
                .getOrNull()?.data?.storeList?.filterNotNull()
            storeRecommendationEvent.value = stores.orEmpty()
            if (isRequiredGoToBasket) {
                navigateCartEntry(CartEntryPoint.PRODUCT_DETAIL_CART, cartClickType)
            }
        }
    }
}
