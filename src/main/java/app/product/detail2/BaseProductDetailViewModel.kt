package app.product.detail2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.content.Context
import app.di2.LoginManager
import app.injection.BaseItem
import app.injection.ItemAdapter
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import app.product.ProductTrackState
import app.product.state.DeliveryState
import com.renlavel.on.retrofit.Response
import app.product.CartEntryPoint
import app.product.PopupAction
import app.product.ProgressEvent
import app.product.detail.ProductDetailRepository
import app.product.purchase.OptionManager
import app.product.state.FavorBoxBenefitRequestParams
import app.product.state.DiscountInfoState
import androidx.lifecycle.viewModelScope
import app.logging.Log2
import com.renlavel.on.product.retrofit.model.DiscountApplyProductListItemData
import com.renlavel.on.product.retrofit.model.SelectProductFavorBoxBenefitsResponseModel
import com.renlavel.on.product.retrofit.model.SelectProductFavorBoxBenefitsRequestModel
import kotlinx.coroutines.launch
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.product.data.FirebaseSendParam
import com.renlavel.on.product.data.PopupParam
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.DlvInfoData
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import com.renlavel.on.product.retrofit.model.OptionsItem
import com.renlavel.on.product.retrofit.model.PriceInfoData
import com.renlavel.on.product.retrofit.model.RegistCartResModel
import com.renlavel.on.ui.helper.TextRes

/**
 * State and option handling shared by the product detail view models: the loaded product parts,
 * the chosen options, the server messages and the live data the screen observes.
 */
open class BaseProductDetailViewModel : ViewModel() {

    /** Reloads a full-web product page. */
    fun interface WebController {
        fun refresh(reload: Boolean)
    }

    /** The options chosen so far, by option list position. */
    class SelectedProductOptionData {
        val selectedMap: MutableMap<Int, OptionsItem> = linkedMapOf()
    }

    lateinit var productRepository: ProductDetailRepository

    var productNo: String? = null
    var basicInfo: BasicInfoData? = null
    var priceInfo: PriceInfoData? = null
    var dlvInfo: DlvInfoData? = null
    var optionManager: OptionManager? = null
    var listAdapter: ItemAdapter? = null
    var optionLayerAdapter: ItemAdapter? = null
    var webController: WebController? = null
    var selectedProductOptionData: SelectedProductOptionData? = null
    val additionalOptions = mutableListOf<AdditionalOptionDetail>()
    var quantity: Long = 1L
    var additionalDiscount: Long? = null
    var brazeContentCardInfo: Any? = null
    var isPurchaseEnabled = true
    var isOptionEnabled = true
    var isLoading = false

    /** Message texts by message code, as loaded from the server. */
    val messages: MutableMap<String, String> = hashMapOf()

    val progressLiveData = MutableLiveData<ProgressEvent>()
    val firebaseSendLiveData = MutableLiveData<FirebaseSendParam>()
    val popupLiveData = MutableLiveData<PopupParam>()
    val toastLiveData = MutableLiveData<TextRes>()
    val cartEvent = MutableLiveData<TextRes>()
    val optionLayerEvent = MutableLiveData<OptionListData?>()
    val inputOptionLayerEvent = MutableLiveData<AddInputOptionData?>()
    val closeAllLayerEvent = MutableLiveData<Unit>()
    val cartEntryEvent = MutableLiveData<Pair<CartEntryPoint, String?>>()
    val favorBoxBenefitRequest = MutableLiveData<FavorBoxBenefitRequestParams>()
    val priceInfoLiveData = MutableLiveData<PriceInfoData>()
    val bundleDataLive = MutableLiveData<Response<Any>>()
    val totalQuantityLive = MutableLiveData<Long>()
    val totalPriceStateLive = MutableLiveData<ProductTrackState>()
    val clickLogEvent = MutableLiveData<String>()
    val reserveFitEvent = MutableLiveData<Unit>()
    val loginLaunchEvent = MutableLiveData<Context>()

    var loginManager: LoginManager? = null
    var itemAdapter: ItemAdapter? = null
    var selectedDeliveryEntity: DeliveryState? = null
    var selectedPosition: Int = 0
    var totalPriceState: ProductTrackState? = null

    @JvmName("getLoginManagerValue")
    fun getLoginManager(): LoginManager? = loginManager

    /** The members-only deal flag (dlcrtYn) of the product. */
    val primaryCode: String? get() = basicInfo?.dlcrtYn

    /** Whether the members-only deal price is shown to guests (dlcrtPrcDpYn). */
    val secondaryCode: String? get() = basicInfo?.dlcrtPrcDpYn

    @JvmName("setItemAdapterValue")
    fun setItemAdapter(adapter: ItemAdapter) {
        itemAdapter = adapter
    }

    @JvmName("getSelectedDeliveryEntityValue")
    fun getSelectedDeliveryEntity(): DeliveryState? = selectedDeliveryEntity

    @JvmName("getTotalPriceStateValue")
    fun getTotalPriceState(): ProductTrackState? = totalPriceState

    /**
     * Whether the purchase layer takes an order: its total price, purchase buttons and delivery
     * selector show while purchase is enabled (a login change disables it until reloaded).
     */
    fun isDeliverySelectable(): Boolean = isPurchaseEnabled

    fun selectPosition(position: Int) {
        selectedPosition = position
    }

    /** Takes the option row [item] at [position] of the option layer as the user's choice. */
    fun applyItemSelection(item: BaseItem, position: Int) {
        selectPosition(position)
        val entity = item.data as? PdOptionLayerOptionEntity ?: return
        val option = entity.optionsItem ?: return
        entity.optionListData?.innerSelectedOptionsItem = option
        updateOption(option)
    }

    /** True while the user is not signed in, so a cart success must not launch the login. */
    fun needsLoginCheck(): Boolean = loginManager?.sessionState?.isLogin != true

    fun launchLogin(context: Context) {
        loginLaunchEvent.value = context
        loginLaunchEvent.value = null
    }

    fun logClick(eventName: String) {
        clickLogEvent.value = eventName
    }

    fun proceedReserveFit() {
        reserveFitEvent.value = Unit
    }

    /** Starts the cart or purchase flow of the chosen options from [entryPoint]. */
    open fun proceedWithEntryPoint(entryPoint: CartEntryPoint) {
        progressLiveData.value = ProgressEvent.START_PROGRESS
        navigateCartEntry(entryPoint, null)
    }

    /** The toast text for a finished cart request. */
    open fun getProgressMessage(progressOperator: ProgressEvent): String? = getMessageByCode("MSG_PD__0113")

    /** Shows the message of the given code as a toast; an unknown code shows nothing. */
    val showMessageByKey: (String) -> Unit = { key ->
        getMessageByCode(key)?.let { toastLiveData.postValue(TextRes.Raw(it)) }
    }

    fun getMessageByCode(code: String?): String? = code?.let { messages[it] }

    fun getMessageText(code: String): String? = getMessageByCode(code)

    fun showInputOptionLayer(additionOptionData: AddInputOptionData?) {
        inputOptionLayerEvent.value = additionOptionData
    }

    fun showOptionLayer(optionListData: OptionListData?) {
        optionLayerEvent.value = optionListData
    }

    /** Adds the additional option, or replaces the one with the same number. */
    fun updateOptionItem(item: AdditionalOptionDetail) {
        val index = additionalOptions.indexOfFirst { it.no == item.no }
        if (index >= 0) additionalOptions[index] = item else additionalOptions.add(item)
    }

    /** The stock mapping of the chosen options with [option] at position [optionIndex]. */
    fun getMatchingItem(optionIndex: Int?, option: OptionsItem?): OptionMappingInfoItem? =
        optionManager?.findLastMapping(optionIndex ?: 0, option)

    fun getStockCount(optionIndex: Int?, option: OptionsItem?): String? =
        optionManager?.getStockQty(optionIndex ?: 0, option)

    /** The mapping only once every option is chosen; null while the choice is incomplete. */
    fun getMatchingItemState(optionIndex: Int?, option: OptionsItem?): OptionMappingInfoItem? =
        if (optionManager?.isFullySelected(optionIndex ?: 0) == true) getMatchingItem(optionIndex, option) else null

    /**
     * The stock mapping an option row of list [optionIndex] stands for: with the options chosen
     * before it, the exact item in the last list, else the first in-stock combination.
     */
    fun getOptionMappingInfoItem(optionIndex: Int?, option: OptionsItem?): OptionMappingInfoItem? =
        optionManager?.findFirstMappingCombination(optionIndex ?: 0, option)

    fun getStockCountIfLastOption(optionIndex: Int?, option: OptionsItem?): OptionMappingInfoItem? =
        getMatchingItemState(optionIndex, option)

    fun callCloseAllLayerView() {
        closeAllLayerEvent.value = Unit
    }

    fun getSelectedItemNames(): String? = optionManager?.joinLabels()

    /**
     * Keeps the quantity between the minimum and maximum purchase quantity of the product; the
     * product's cart quantity (cartQty, which the cart request sends) follows it.
     */
    fun changeQuantity(newQuantity: Long) {
        val min = basicInfo?.minPurQty ?: 1L
        val max = basicInfo?.maxPurQty
        quantity = if (max != null && max > 0L) newQuantity.coerceIn(min, maxOf(min, max)) else maxOf(min, newQuantity)
        basicInfo?.cartQty = quantity
        updateTotalPrice()
    }

    /**
     * Hands the purchase layer its quantity and total: the chosen item's price (the product's until
     * an item is chosen) times the quantity. The total shows as chosen once every option is.
     */
    fun updateTotalPrice() {
        val item = optionManager?.getCurrentMapping()
        val unitPrice = item?.displayPrc ?: priceInfo?.immdDcAplyTotAmt?.takeIf { it != 0L } ?: priceInfo?.slPrc ?: 0L
        val total = unitPrice * quantity
        totalQuantityLive.value = quantity
        totalPriceStateLive.value = ProductTrackState(categoryId = total, enabled = item != null).apply {
            promoCode = total
            selected = item != null
        }
    }

    fun sendCartLog(result: RegistCartResModel) {
        firebaseSendLiveData.value = FirebaseSendParam(
            LotteScreenFA.EventType.EVENT_ADD_TO_CART, contentName = productNo,
            contentStatus = result.totalOrdQty?.toString()
        )
    }

    fun navigateCartEntry(entryPoint: CartEntryPoint, orderType: String?) {
        cartEntryEvent.value = entryPoint to orderType
    }

    /** Shows the message of the failed cart code, or the stock-out message for an unknown one. */
    open fun handleCartFailure(errorCode: String?, productNo: String?, entryPoint: CartEntryPoint, items: MutableList<Any>) {
        progressLiveData.value = ProgressEvent.STOP_PROGRESS
        val message = getMessageByCode("MSG_PD__$errorCode") ?: getMessageByCode("MSG_PD__0113")
        popupLiveData.value = PopupParam(
            PopupAction.SHOW_DEFAULT_POPUP, productNo, message?.let { TextRes.Raw(it) }
        )
    }

    /**
     * Asks the server for the benefit box (the discount groups and their coupons) of the product at
     * the current price and quantity; the answer goes to the page's discount module.
     */
    fun requestFavorBoxBenefit(params: FavorBoxBenefitRequestParams) {
        favorBoxBenefitRequest.value = params
        val request = SelectProductFavorBoxBenefitsRequestModel(
            spdNo = basicInfo?.spdNo, sitmNo = basicInfo?.sitmNo, brdNo = basicInfo?.brdNo, scatNo = basicInfo?.scatNo,
            trGrpCd = basicInfo?.trGrpCd, trNo = basicInfo?.trNo, lrtrNo = basicInfo?.lrtrNo, ctrtTypCd = basicInfo?.ctrtTypCd,
            mallNo = basicInfo?.mallNo, slPrc = priceInfo?.slPrc, slQty = quantity, maxPurQty = basicInfo?.maxPurQty,
            sfcoPdMrgnRt = priceInfo?.sfcoPdMrgnRt, afflPdMrgnRt = priceInfo?.afflMrgnRt,
            discountApplyProductList = params.discountApplyProductList?.filterIsInstance<DiscountApplyProductListItemData>(),
        )
        viewModelScope.launch {
            runCatching { productRepository.fetchFavorBoxBenefits(request) }
                .onSuccess { response -> showFavorBoxBenefits(response.data) }
                .onFailure { e -> Log2.logger.error("Fail : 상품상세 혜택 박스 api : ${e.message}") }
        }
    }

    /** The discount module of the page list takes the benefit box's discount groups and is drawn again. */
    open fun showFavorBoxBenefits(benefits: SelectProductFavorBoxBenefitsResponseModel?) {
        val items = listAdapter?.currentList ?: return
        val index = items.indexOfFirst { it?.data is DiscountInfoState }
        val state = items.getOrNull(index)?.data as? DiscountInfoState ?: return
        state.discountGroups = benefits?.discountGroups
        listAdapter?.notifyItemChanged(index)
    }

    fun updatePriceInfo(newPriceInfo: PriceInfoData, newQuantity: Long) {
        priceInfo = newPriceInfo
        quantity = newQuantity
        priceInfoLiveData.postValue(newPriceInfo)
    }

    fun updateAdditionalDiscount(amount: Long?) {
        additionalDiscount = amount
    }

    @JvmName("setPurchaseEnabledValue")
    fun setPurchaseEnabled(enabled: Boolean) {
        isPurchaseEnabled = enabled
    }

    @JvmName("setOptionEnabledValue")
    fun setOptionEnabled(enabled: Boolean) {
        isOptionEnabled = enabled
    }

    fun setLoadingState(loading: Boolean) {
        isLoading = loading
    }

    @JvmName("getBrazeContentCardInfoValue")
    fun getBrazeContentCardInfo(): Any? = brazeContentCardInfo

    fun getIsEnableSelectOption(): Boolean = isOptionEnabled

    /** Records the choice of [option] at its list position and drops the choices after it. */
    fun updateOption(option: OptionsItem?) {
        val index = option?.optionIndex ?: return
        val selected = selectedProductOptionData ?: SelectedProductOptionData().also { selectedProductOptionData = it }
        selected.selectedMap.keys.filter { it > index }.forEach { selected.selectedMap.remove(it) }
        selected.selectedMap[index] = option
        optionManager?.retainOptionsUpTo(index - 1)
        optionManager?.addOption(option)
        updateTotalPrice()
    }

    fun updateDropdownOption(option: OptionsItem?) = updateOption(option)

    fun showRestockAlarmPopup(item: OptionMappingInfoItem?) {
        popupLiveData.value = PopupParam(
            PopupAction.SHOW_RESTOCK_ALARM_POPUP, productNo,
            isOptionMappingInfoItemNull = item == null, sitmNo = item?.sitmNo, spdNo = item?.spdNo
        )
    }

    fun updateDropdownGift(option: OptionsItem?) = updateOption(option)

    fun updateInputOption(item: AddInputOptionData?) {
        optionManager?.replaceInputOption(item)
    }
}
