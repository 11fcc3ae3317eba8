package app.product.detail2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppLaunchState
import app.logging.Log2
import app.product.CartEntryPoint
import app.product.state.DeliveryState
import com.renlavel.on.ui.helper.TextRes
import app.product.api.ProductApi
import com.renlavel.on.product.retrofit.model.RegistCartReqModel
import com.renlavel.on.retrofit.model.MessageCodeResponseModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The product detail view model as the purchase layer and the quick cart use it: the cart
 * requests, their progress and result messages, and the login hand-off.
 */
abstract class ProductDetailViewModel : ProductOptionManager() {

    lateinit var productDetailBffService: ProductApi
    lateinit var mainProperty: AppLaunchState

    fun initProductDetailService(api: ProductApi) {
        productDetailBffService = api
    }

    /** Disposed with the view model. */
    val disposables = CompositeDisposable()

    val moveToLoginLive = MutableLiveData<Boolean>()
    val optionLayerLive = MutableLiveData<String>()
    val alertLive = MutableLiveData<DeliveryState?>()
    val purchaseEvent = MutableLiveData<TextRes>()
    val popupLive = MutableLiveData<String>()

    /** The server message of the last cart request, shown instead of the per-event message. */
    var pendingMessage: String? = null

    /** The option label chosen for the cart request; empty when none. */
    var optionLabel: String = ""
    var isBundleMode: Boolean = false
    var messageCodeResponse: MessageCodeResponseModel? = null

    val cartFullMessage: String? get() = getMessageByCode("MSG_PD__0114")
    val holidayCartMessage: String? get() = getMessageByCode("MSG_PD__0118")
    val regularDeliveryCartMessage: String? get() = getMessageByCode("MSG_PD__0119")
    val regularDeliveryFullMessage: String? get() = getMessageByCode("MSG_PD__0120")
    val cartQuantityAddedMessage: String? get() = getMessageByCode("MSG_PD__0115")
    val stockOutMessage: String? get() = getMessageByCode("MSG_PD__0116")

    abstract fun sendCartRequest(
        pdNo: String,
        spdNo: String?,
        sitmNo: String?,
        pdTypCd: String?,
        extraCd: String?,
        quantity: Int?,
        initState: Boolean?,
        soldOutHidden: Boolean?,
        showQuickOption: Boolean
    )

    /** The message of a failed cart code; an unknown code gives the stock-out message. */
    fun getMessageForCode(code: String?, entryPoint: CartEntryPoint): String =
        getMessageByCode(code?.let { "MSG_PD__$it" }) ?: stockOutMessage.orEmpty()

    /** Every required item number of the request must be there before it is sent. */
    fun validateCartOptions(req: RegistCartReqModel): Boolean =
        !req.sitmNo.isNullOrEmpty() && !req.spdNo.isNullOrEmpty()

    /** Loads the messages of the codes given as "CODE|CODE". A failure keeps the earlier ones. */
    fun loadMessageList(codes: String) {
        viewModelScope.launch {
            runCatching { productDetailBffService.getMessageList(codes) }
                .onSuccess { messageCodeResponse = it }
                .onFailure { Log2.debug("Fail : message list $codes : ${it.message}") }
        }
    }

    suspend fun <T> runInBackground(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
