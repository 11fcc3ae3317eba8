package app.product.detail2

import androidx.lifecycle.viewModelScope
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.ui.helper.TextRes
import app.eventbus.EventBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.logging.Log2
import app.logging.ThrowableUtils
import option.OptionQuantityData

class ProductOptionManager : BaseProductDetailViewModel() {

    init {
        viewModelScope.launch {
            // collectLatest cancels an unfinished update when a newer price event arrives. A
            // failure is only logged, so later events are still collected.
            EventBus.events.filterIsInstance<BusEvent.PriceBenefit>().collectLatest { event ->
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
            EventBus.events.filterIsInstance<BusEvent.LogIn>().collectLatest { event ->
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
            EventBus.events.filterIsInstance<BusEvent.CallbackMemberInfo>().collectLatest { }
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
}
