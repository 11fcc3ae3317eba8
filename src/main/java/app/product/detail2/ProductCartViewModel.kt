/*
 * Adds products to the cart, for quick-cart entries and for the detail screen's cart and purchase
 * buttons. Quick cart begins at addCartInternal: requestQuickCart loads product data into shared
 * fields (basicInfo, priceInfo, dlvInfo, stckInfo, optionManager), and then either shows a
 * message, hands the identifiers back through cartResult, or registers straight away through
 * registerCart and registerProductCart. registerMultiCart and registerDirectPurchase send their
 * own requests. Outcomes reach the screen only through LiveData: progressLiveData, bundleDataLive,
 * cartResultEvent or giftResultEvent, popupEvent and multiCartResult. setQuickCartService,
 * userSession and serviceEntranceCode must all be set before any registration runs, because each
 * is lateinit.
 */
package app.product.detail2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.list.applyCartDefaults
import app.list.awaitSingle
import app.logging.Log2
import app.logging.ThrowableUtils
import app.product.CartEntryPoint
import app.product.PopupAction
import app.product.ProgressEvent
import app.product.StartStop
import app.product.api.CartRegisterApi
import app.product.purchase.OptionManager
import app.product.purchase.PurchaseButtonResolver
import app.product.purchase.PurchaseButtonResolver.ButtonType
import app.product.state.CartEmptyExtras
import app.link.containsString
import app.util.SingleEventLiveData
import app.util.isYes
import com.renlavel.R
import com.renlavel.on.cart.Cart
import com.renlavel.on.cart.CartRequestBuilder
import com.renlavel.on.cart.MultiCartRegResult
import com.renlavel.on.product.data.PopupParam
import com.renlavel.on.product.retrofit.model.CartReqModel
import com.renlavel.on.product.retrofit.model.QuickCartModel
import com.renlavel.on.product.retrofit.model.RegistCartReqModel
import com.renlavel.on.product.retrofit.model.RegistCartResModel
import com.renlavel.on.product.retrofit.model.StckInfoData
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.CartData
import com.renlavel.on.ui.helper.TextRes
import app.di2.DibsTracker
import app.di2.LoginManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ProductCartViewModel @Inject constructor() : ProductDetailViewModel() {

    /**
     * Forwards to addCartInternal with present delivery and gift result both off, so outcomes
     * arrive on cartResultEvent. initState, soldOutHidden and showQuickOption are not read by this
     * override.
     */
    override fun sendCartRequest(
        pdNo: String,
        spdNo: String?,
        sitmNo: String?,
        pdTypCd: String?,
        extraCd: String?,
        quantity: Int?,
        initState: Boolean?,
        soldOutHidden: Boolean?,
        showQuickOption: Boolean
    ) {
        addCartInternal(
            pdNo = pdNo,
            spdNo = spdNo,
            sitmNo = sitmNo,
            pdTypCd = pdTypCd,
            extraCd = extraCd,
            isPresentDlv = false,
            toGiftResult = false
        )
        // quantityText changes only when a quantity is given; a null quantity keeps the previous
        // text.
        quantity?.also {
            quantityText = it.toString()
        }
    }

    /**
     * Set only by setQuickCartService. Every registration path calls it, and reading it before it
     * is set throws UninitializedPropertyAccessException. Product lookups in requestQuickCart go
     * through the inherited productDetailBffService instead.
     */
    private lateinit var productDetailService: CartRegisterApi

    fun setQuickCartService(quickCartService: CartRegisterApi) {
        productDetailService = quickCartService
    }

    /**
     * Receives a Success or an Error for single registrations whose toGiftResult flag is false;
     * giftResultEvent receives them when the flag is true.
     */
    val cartResultEvent = MutableLiveData<com.renlavel.on.retrofit.Response<Cart.CartResult>>()
    /**
     * Filled by publishCartResult when this ViewModel does not register the item itself, so the
     * observer gets only the identifiers.
     */
    val cartResult = MutableLiveData<Cart.CartResult>()
    val giftResultEvent = SingleEventLiveData<com.renlavel.on.retrofit.Response<Cart.CartResult>>()
    /**
     * registerMultiCart sets START and STOP around its call; single registrations set only STOP,
     * once they have a result.
     */
    val cartStatus = MutableLiveData<StartStop>()
    val popupEvent = MutableLiveData<PopupParam>()

    /**
     * Pairs the submitted params with their outcome so an observer can match each result to its
     * input.
     */
    val multiCartResult = SingleEventLiveData<Pair<List<Cart.MultiParams>, MultiCartRegResult>>()

    var quantityText: String? = null
    /**
     * When true, registration uses selectedOption (an empty string if it is null) as the display
     * code in place of serviceEntranceCode.displayCode.
     */
    var autoCartFlag: Boolean? = null
    var selectedOption: String? = null
    /**
     * Recomputed on each quick-cart load. It becomes true when chcGiftList, estlGiftList or
     * seqGiftList is non-empty, and it feeds isSimpleProductType.
     */
    var giftSelected = false

    lateinit var userSession: LoginManager

    /**
     * Holds the stock data from the latest quick-cart load; resolveStockStatus reads it.
     */
    var stckInfo: StckInfoData? = null
    lateinit var serviceEntranceCode: DibsTracker

    /**
     * The inherited optionLabel wins when it is non-empty; otherwise promoCode is used. For
     * example, an optionLabel of "" yields serviceEntranceCode.promoCode. The result goes out as
     * promoEventNo in multi-cart requests and is passed to buildCartReqModel.
     */
    fun getEffectiveCode(): String {
        return if (optionLabel.length > 0) optionLabel else serviceEntranceCode.promoCode
    }

    /**
     * Chooses one endpoint, in this order. First, a bundle ("BNDL") with a non-empty spdNo uses
     * the seller-product call with detailType "BNDL_SPDP" and extraCd as selSpdNo. Next comes a
     * non-empty sitmNo, then a non-empty spdNo, and finally pdNo. A bundle with an empty spdNo and
     * no sitmNo therefore ends at pdNo. A null mallNo is sent as an empty string.
     */
    fun requestQuickCart(
        pdNo: String,
        spdNo: String?,
        sitmNo: String?,
        mallNo: String?,
        pdTypCd: String?,
        extraCd: String?
    ): Observable<BaseResModel<QuickCartModel>> {
        return if (pdTypCd == "BNDL" && spdNo != null && spdNo.isNotEmpty()) {
            productDetailBffService.getSellerProductDetailForQuickCart(
                spdNo,
                mallNo = mallNo.orEmpty(),
                detailType = "BNDL_SPDP",
                selSpdNo = extraCd
            )
        } else if (sitmNo != null && sitmNo.isNotEmpty()) {
            productDetailBffService.getSellerItemProductDetailForQuickCart(
                sitmNo,
                mallNo = mallNo.orEmpty()
            )
        } else if (spdNo != null && spdNo.isNotEmpty()) {
            productDetailBffService.getSellerProductDetailForQuickCart(
                spdNo,
                mallNo = mallNo.orEmpty()
            )
        } else {
            productDetailBffService.getProductDetailForQuickCart(
                pdNo,
                mallNo = mallNo.orEmpty()
            )
        }
    }

    /**
     * Wraps the response code and message with empty extras; addCartInternal always passes a null
     * button type.
     */
    private fun newCartResultState(
        code: String?,
        message: String?,
        pair: ButtonType?
    ) = ProductChangeState(
        code = code,
        message = message,
        buttonType = pair,
        extras = CartEmptyExtras()
    )

    /**
     * Assigns value directly, so it must run on the main thread; the quick-cart subscriber calls
     * it from there.
     */
    fun publishCartResult(
        pdNo: String,
        spdNo: String?,
        sitmNo: String?,
        pdTypCd: String?,
        extraCd: String?
    ) {
        cartResult.value = Cart.CartResult(
            pdNo = pdNo,
            spdNo = spdNo,
            sitmNo = sitmNo,
            pdTypCd = pdTypCd,
            extraCd = extraCd
        )
    }

    /**
     * A user who is not logged in is sent to login, and nothing is requested.
     */
    fun registerMultiCart(cartParams: List<Cart.MultiParams>) {
        if (!this.userSession.sessionState.isLogin) {
            moveToLoginLive.setValue(true)
            return
        }
        // Runs in viewModelScope, so the work ends when the ViewModel is cleared.
        viewModelScope.launch {
            // Each param becomes a request that carries its own item fields plus shared ones: the
            // effective code, the mall and site values from serviceEntranceCode and mainProperty,
            // and ocbSaveYn fixed to "app". applyCartDefaults then completes each request.
            val cartReqList = cartParams.map {
                applyCartDefaults(
                    RegistCartReqModel(
                        cartDvsCd = it.cartDvsCd,
                        lrtrNo = it.lrtrNo,
                        sitmNo = it.sitmNo,
                        spdNo = it.spdNo,
                        dvMthdCd = it.dvMthdCd,
                        slTypCd = it.slTypCd,
                        drtPurYn = it.drtPurYn,
                        pdOdTypCd = it.pdOdTypCd,
                        promoEventNo = getEffectiveCode(),
                        siteNo = serviceEntranceCode.siteNo,
                        affnOrgNo = serviceEntranceCode.affiliateNo,
                        strCd = serviceEntranceCode.channelType,
                        mallNo = this@ProductCartViewModel.mainProperty.mallNo,
                        defaultMallNo = serviceEntranceCode.defaultMallCd,
                        mallHistory = serviceEntranceCode.encodeMallHistory(),
                        mallHistoryCount = serviceEntranceCode.historyCount,
                        previousMallNo = serviceEntranceCode.previousMallCd,
                        trSrchNo = it.trNo,
                        ocbSaveYn = "app"
                    )
                )
            }

            cartStatus.value = StartStop.START

            // Any throwable from the request or from toMultiCartResult, including a null response
            // that reaches the !! operator, is logged and replaced by allFailedResult, so the
            // block always yields a result.
            val result = runInBackground {
                try {
                    val cartResponse =
                        productDetailService.registMultiCartItem(cartReqList).awaitSingle()
                    CartRequestBuilder.toMultiCartResult(cartParams, cartResponse!!)
                        .also { Log2.debug("Success register multi cart items. result=$it") }
                } catch (e: Throwable) {
                    Log2.errorWithCause("Failed register multi cart items.", e)
                    CartRequestBuilder.allFailedResult(cartParams)
                }
            }

            cartStatus.value = StartStop.STOP
            // The pair is published before the popup so observers have the outcome before the
            // popup appears.
            multiCartResult.value = cartParams to result

            // All-success offers the move-to-cart popup. Partial success and any failure both show
            // the same some-fail popup, with the callback value as the string argument. onError
            // posts the raw message to cartEvent.
            result.fold(
                onAllSuccess = {
                    popupEvent.setValue(PopupParam(operator = PopupAction.SHOW_MOVE_TO_CART_POPUP))
                },
                onPartialSuccess = {
                    popupEvent.setValue(
                        PopupParam(
                            operator = PopupAction.SHOW_MULTI_CART_SOME_FAIL_POPUP,
                            customMessage = TextRes.StringId(
                                R.string.cart_multi_regist_some_fail_and_succeed,
                                listOf(it)
                            ),
                            onDismiss = {

                            }
                        )
                    )
                },
                onAnyFailure = {
                    popupEvent.setValue(
                        PopupParam(
                            operator = PopupAction.SHOW_MULTI_CART_SOME_FAIL_POPUP,
                            customMessage = TextRes.StringId(
                                R.string.cart_multi_regist_some_fail_and_succeed,
                                listOf(it)
                            )
                        )
                    )
                },
                onError = { message: String ->
                    cartEvent.setValue(TextRes.Raw(message))
                }
            )
        }
    }

    /** The cart button of the detail's purchase layer registers the chosen item; other entries go on as before. */
    override fun proceedWithEntryPoint(entryPoint: CartEntryPoint) {
        if (entryPoint == CartEntryPoint.PRODUCT_DETAIL_PURCHASE) return registerDirectPurchase(entryPoint)
        if (entryPoint != CartEntryPoint.PRODUCT_DETAIL_CART) return super.proceedWithEntryPoint(entryPoint)
        // The basicInfo fields may be null here; registerCart copies them into the result objects
        // without checking them.
        registerCart(basicInfo?.pdNo, basicInfo?.spdNo, basicInfo?.sitmNo, false)
    }

    /**
     * 바로구매/선물하기: the chosen item goes to the cart as a direct purchase (drtPurYn "Y"), a gift
     * (pdOdTypCd "02") when the present delivery type (3) goes with it; AddCartCallback then hands
     * the order type on to the screen (cartEntryEvent), which opens the order page.
     */
    private fun registerDirectPurchase(entryPoint: CartEntryPoint) {
        if (!userSession.sessionState.isLogin) {
            moveToLoginLive.setValue(true)
            return
        }
        progressLiveData.setValue(ProgressEvent.START_PROGRESS)
        // The display code as the cart request sends it.
        val displayCode = if (this.autoCartFlag == true) this.selectedOption ?: "" else this.serviceEntranceCode.displayCode
        // On this path the lambda only opens the option layer; unlike registerCart, it posts no
        // bundle error.
        val model = CartRequestBuilder.buildCartReqModel(
            basicInfo, dlvInfo, optionManager, mainProperty, serviceEntranceCode,
            isBundleMode, displayCode, getEffectiveCode()
        ) {
            optionLayerLive.setValue("옵션을 선택해주세요.")
        }
        // A null model, a missing productCartReqModel or a failed validateCartOptions each stop
        // the progress and return without a request.
        val request = model?.productCartReqModel?.takeIf { validateCartOptions(it) }
            ?: return progressLiveData.setValue(ProgressEvent.STOP_PROGRESS)
        request.drtPurYn = "Y"
        request.pdOdTypCd = if (deliveryType == 3) "02" else "01"
        // The same errorCode holder goes to the result mapper and to both callbacks, so they all
        // share one value across the chain. items starts as a one-element list holding the
        // request.
        val errorCode = Ref.ObjectRef<String>()
        val items = Ref.ObjectRef<MutableList<Any>>().apply { element = mutableListOf(request) }
        @Suppress("UNCHECKED_CAST")
        val toResult = RegistCartResultHandler(errorCode as Ref.ObjectRef<String?>, this, Ref.ObjectRef())
        val onResult = AddCartCallback(errorCode, this, entryPoint, items, model)
        val onFailure = AddCartFailureFallback(errorCode, this, entryPoint, items)
        // The request and the map both run on the io scheduler, because observeOn comes after the
        // map, while the callbacks run on the main thread. The subscription is tracked in
        // disposables.
        disposables.add(productDetailService.registCartItem(applyCartDefaults(request))
            .subscribeOn(Schedulers.io())
            .map { toResult(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it) }, { onFailure(it) }))
    }

    /**
     * Handles the login check and request building, then hands off to registerProductCart. That
     * call owns the progress indicator from then on.
     */
    private fun registerCart(
        pdNo: String?,
        spdNo: String?,
        sitmNo: String?,
        toGiftResult: Boolean
    ) {
        // 로그인후 장바구니담기 발동
        if (!userSession.sessionState.isLogin) {
            moveToLoginLive.setValue(true) // 로그인 이동
            return
        } else {
            progressLiveData.setValue(ProgressEvent.START_PROGRESS)

            val displayCode = if (this.autoCartFlag == true) {
                this.selectedOption ?: ""
            } else {
                this.serviceEntranceCode.displayCode
            }

            val cartReqModel = CartRequestBuilder.buildCartReqModel(
                basicInfo, dlvInfo, optionManager, mainProperty, serviceEntranceCode,
                isBundleMode, displayCode, getEffectiveCode()
            ) {
                // Posts a bundle error with no payload before opening the option layer.
                bundleDataLive.setValue(Response.Error(Unit, null))
                optionLayerLive.setValue("옵션을 선택해주세요.")
            }

            cartReqModel?.also {
                it.productCartReqModel?.also { req ->
                    if (validateCartOptions(req)) {
                        registerProductCart(it, pdNo, spdNo, sitmNo, toGiftResult)
                        // Returning here keeps the progress shown while the request is in flight;
                        // the progress is stopped below only when no request was sent.
                        return
                    }
                }
            }
            progressLiveData.setValue(ProgressEvent.STOP_PROGRESS)
        }
    }

    /**
     * Wraps the single request into a list; when the model holds no request, the list is sent
     * empty. The return value is what disposables.add reports.
     */
    fun registerProductCart(
        model: CartReqModel?,
        pdNo: String?,
        spdNo: String?,
        sitmNo: String?,
        toGiftResult: Boolean
    ): Boolean {
        val reqList = mutableListOf<RegistCartReqModel>()
        model?.productCartReqModel?.also {
            reqList.add(it)
        }
        var returnCode: String? = null
        val compositeDisposable = disposables
        val disposable = productDetailService.registCartItem(reqList)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                // Records the code and message while mapping; the subscriber and showCartResult
                // read them later on the main thread.
                returnCode = it.returnCode
                pendingMessage = it.message
                it.data as RegistCartResModel?
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Success needs both non-null data and returnCode "200". Anything else, such
                    // as "200" with null data, goes to showCartResult.
                    if (it != null && returnCode == "200") {
                        // cartDvsCd "04" takes the holiday events and "03" the sprint events.
                        // Within either, a totalOrdQty above 1 selects the duplicate event, with
                        // null counting as 0. For example, "03" with a total of 2 gives
                        // SPRINT_DUPLICATE, while "03" with a null total gives
                        // SPRINT_CART_SUCCESS.
                        val isHoliday = model?.productCartReqModel?.cartDvsCd == "04"
                        val total = it.totalOrdQty
                        if (isHoliday) {
                            progressLiveData.setValue(if ((total ?: 0) > 1)
                                ProgressEvent.STOP_PROGRESS_WITH_HOLIDAY_DUPLICATE_CART_SUCCESS else
                                ProgressEvent.STOP_PROGRESS_WITH_HOLIDAY_CART_SUCCESS)
                        } else {
                            val isSprint = model?.productCartReqModel?.cartDvsCd == "03"
                            if (isSprint) {
                                progressLiveData.setValue(if ((total ?: 0) > 1)
                                    ProgressEvent.STOP_PROGRESS_WITH_SPRINT_DUPLICATE_CART_SUCCESS else
                                    ProgressEvent.STOP_PROGRESS_WITH_SPRINT_CART_SUCCESS)
                            } else {
                                progressLiveData.setValue(ProgressEvent.STOP_PROGRESS_WITH_CART_SUCCESS)
                            }
                        }
                        cartStatus.value = StartStop.STOP
                        // The result carries pendingMessage as it stands now, before onComplete
                        // clears it.
                        val result = Cart.CartResult(
                            pdNo = pdNo,
                            spdNo = spdNo,
                            sitmNo = sitmNo,
                            totalOrdQty = total,
                            message = pendingMessage
                        )
                        val response = Response.Success(result)
                        if (toGiftResult) {
                            giftResultEvent.value = response
                        } else {
                            cartResultEvent.value = response
                        }
                    } else {
                        showCartResult(returnCode, pendingMessage,
                            pdNo, spdNo, sitmNo, toGiftResult)
                    }
                },
                {
                    // If the error came before any response was mapped, returnCode is still null,
                    // so the message comes from pendingMessage or from getMessageForCode with a
                    // null code.
                    showCartResult(returnCode, pendingMessage,
                        pdNo, spdNo, sitmNo, toGiftResult)
                },
                {
                    // Runs after onNext has built its result. The message is cleared only when it
                    // has text; an empty string is left as it is.
                    pendingMessage?.also {
                        if (it.isNotEmpty()) {
                            pendingMessage = null
                        }
                    }
                }
            )
        return compositeDisposable.add(disposable)
    }

    fun addCartInternal(
        pdNo: String?,
        spdNo: String?,
        sitmNo: String? = null,
        pdTypCd: String? = null,
        extraCd: String? = null,
        isPresentDlv: Boolean = false,
        toGiftResult: Boolean = false
    ) {
        // A null pdNo returns without any event, so the progress indicator is not touched.
        if (pdNo == null) {
            return
        }
        // These locals are written inside the map and read in the subscriber to choose the
        // outcome.
        var stateText: String? = null
        var registerNeeded: Boolean? = null
        val compositeDisposable = disposables
        val disposable = requestQuickCart(pdNo, spdNo, sitmNo, mainProperty.mallNo,
            pdTypCd, extraCd)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                // Any code other than "400" overwrites the shared product fields, so later cart
                // building uses this product's data.
                if (it.returnCode != "400") {
                    basicInfo = (it.data as QuickCartModel).dataModel?.basicInfo
                    priceInfo = (it.data as QuickCartModel).dataModel?.priceInfo
                    dlvInfo = (it.data as QuickCartModel).dataModel?.dlvInfo
                    stckInfo = (it.data as QuickCartModel).dataModel?.stckInfo
                    optionManager = (it.data as QuickCartModel).optionMappingInfo?.let { mappings -> OptionManager(mappings) }
                    // Reset first so that gifts from an earlier product do not carry over.
                    giftSelected = false
                    (it.data as QuickCartModel).dataModel?.gftInfo?.also { giftInfo ->
                        val chc = giftInfo.chcGiftList
                        if (chc != null && chc.isNotEmpty()) {
                            giftSelected = true
                        } else {
                            val estl = giftInfo.estlGiftList
                            if (estl != null && estl.isNotEmpty()) {
                                giftSelected = true
                            } else {
                                val seq = giftInfo.seqGiftList
                                if (seq != null && seq.isNotEmpty()) {
                                    giftSelected = true
                                }
                            }
                        }
                    }
                    // A null button type means the stock state does not block the sale; any other
                    // type becomes a stateText message.
                    val type = PurchaseButtonResolver.resolveStockStatus(basicInfo, dlvInfo, null, stckInfo)
                    if (type == null) {
                        // sign is true when there is no optionInfo or when its optionList is
                        // empty. option also requires that there is no additional input option.
                        val sign = (it.data as QuickCartModel).dataModel?.optionInfo == null
                                || ((it.data as QuickCartModel).dataModel?.optionInfo?.optionList?.isEmpty() == true)
                        val option = sign && !(it.data as QuickCartModel).isAddInputOption
                        val isBundle = pdTypCd == "BNDL"
                        // qualification is true when ageLmtCd is one of the listed codes; it is
                        // passed on to isSimpleProductType.
                        val restriction = listOf("15", "19")
                        val ageCode = (it.data as QuickCartModel).dataModel?.basicInfo?.ageLmtCd
                        val qualification = containsString(restriction, ageCode)
                        val isSimple =  PurchaseButtonResolver.isSimpleProductType(basicInfo, dlvInfo,
                            isPresentDlv, giftSelected, qualification)
                        // Direct registration needs no options, a type other than "BNDL", and a
                        // product that is not simple. Every other purchasable product falls
                        // through to the option-layer branch in the subscriber.
                        if (option && !isBundle && !isSimple) {
                            registerNeeded = true
                        }
                    } else {
                        // Button types not listed map to "", which is still non-null. The
                        // subscriber then posts an error whose message is empty.
                        stateText = when (type) {
                            ButtonType.SHOW_ONLY_FIT_DP_MESSAGE,
                            ButtonType.SHOW_ONLY_BEFORE_OPEN,
                            ButtonType.SHOW_ONLY_FUNDING_END,
                            ButtonType.SHOW_ONLY_BEFORE_SALE_MESSAGE -> "현재 판매중인 상품이 아닙니다."

                            ButtonType.SHOW_ONLY_END_SALE_MESSAGE,
                            ButtonType.SHOW_ONLY_REQUEST_RESTOCK_NOTI_BUTTON -> "판매종료된 상품입니다"

                            ButtonType.SHOW_ONLY_SOLD_OUT_MESSAGE,
                            ButtonType.SHOW_ONLY_TEMP_SOLD_OUT_MESSAGE -> "품절된 상품입니다"
                            else -> ""
                        }
                    }
                    newCartResultState(it.returnCode, it.message, null)
                } else {
                    ProductChangeState(
                        code = it.returnCode,
                        message = it.message,
                        extras = CartEmptyExtras()
                    )
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {

                    // Branches are checked in order: a "400" code, an app-only product, a
                    // stateText message, a direct registration, and finally showing the loaded
                    // data with its message list.
                    if (it.code == "400") {
                        bundleDataLive.setValue(
                            Response.Error(it.message.toString(), null)
                        )
                    } else if (isYes(basicInfo?.appProductYn)) {
                        publishCartResult(pdNo, spdNo, sitmNo, pdTypCd, extraCd)
                    } else if (stateText != null) {
                        bundleDataLive.setValue(
                            Response.Error(CartData(message = stateText.toString()), null)
                        )
                    } else if (registerNeeded == true) {
                        registerCart(pdNo, spdNo, sitmNo, toGiftResult)
                        return@subscribe
                    } else {
                        bundleDataLive.setValue(Response.Success(it))
                        // Both message codes are loaded in one request, joined by "|".
                        loadMessageList("MSG_PD__0045|MSG_PD__0046")
                        publishCartResult(pdNo, spdNo, sitmNo, pdTypCd, extraCd)
                    }
                    // Progress is stopped here for every branch except registerCart, which manages
                    // its own progress.
                    progressLiveData.setValue(ProgressEvent.STOP_PROGRESS)
                },
                {
                    // Also catches a failing cast or a null data value thrown inside the map, and
                    // reports every such case with the same fixed text.
                    Log2.debug("Fail!!, " + it.message)
                    Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                    bundleDataLive.setValue(Response.Error("상품 정보가 없습니다.", null))
                    progressLiveData.setValue(ProgressEvent.STOP_PROGRESS)
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Reports one failure twice: as a bundle error for the screen and as a CartResult error on the
     * gift or cart event. It also stops both the progress indicator and cartStatus.
     */
    private fun showCartResult(
        returnCode: String?,
        pendingMessage: String?,
        pdNo: String?,
        spdNo: String?,
        sitmNo: String?,
        toGiftResult: Boolean
    ) {
        // A null or empty pendingMessage falls back to the message for returnCode under the
        // MAIN_QUICK_CART entry point. For example, "" with code "500" uses
        // getMessageForCode("500", ...).
        val message = if (!pendingMessage.isNullOrEmpty())
            pendingMessage else
            getMessageForCode(returnCode, CartEntryPoint.MAIN_QUICK_CART)
        bundleDataLive.setValue(Response.Error(message, null))
        progressLiveData.setValue(ProgressEvent.STOP_PROGRESS)
        cartStatus.value = StartStop.STOP
        val result = Cart.CartResult(
            pdNo = pdNo,
            spdNo = spdNo,
            sitmNo = sitmNo,
            errorMessage = message
        )
        val response = Response.Error(result, null)
        if (toGiftResult) {
            giftResultEvent.value = response
        } else {
            cartResultEvent.value = response
        }
    }

    /**
     * Holiday success prefers the text behind the "MSG_PD__0117" code and falls back to
     * cartFullMessage. Any event not listed, including STOP_PROGRESS_WITH_CART_SUCCESS, falls to
     * the "MSG_PD__0113" text or to stockOutMessage.
     */
    override fun getProgressMessage(progressOperator: ProgressEvent): String? = when (progressOperator) {
        ProgressEvent.STOP_PROGRESS_WITH_HOLIDAY_CART_SUCCESS ->
            getMessageByCode("MSG_PD__0117") ?: cartFullMessage
        ProgressEvent.STOP_PROGRESS_WITH_HOLIDAY_DUPLICATE_CART_SUCCESS ->
            holidayCartMessage
        ProgressEvent.STOP_PROGRESS_WITH_SPRINT_CART_SUCCESS ->
            regularDeliveryCartMessage
        ProgressEvent.STOP_PROGRESS_WITH_SPRINT_DUPLICATE_CART_SUCCESS ->
            regularDeliveryFullMessage

        ProgressEvent.STOP_PROGRESS_WITH_CART_DUPLICATE_SUCCESS ->
            cartQuantityAddedMessage
        else -> getMessageByCode("MSG_PD__0113") ?: stockOutMessage
    }
}
