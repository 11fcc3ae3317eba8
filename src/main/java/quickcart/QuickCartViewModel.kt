package quickcart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di2.AppLaunchState
import app.di2.LoginManager
import app.list.awaitSingle
import app.logging.Log2
import app.product.api.CartRegisterApi
import app.product.api.ProductApi
import app.util.SingleEventLiveData
import com.renlavel.on.cart.Cart
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.PriceInfoData
import com.renlavel.on.product.retrofit.model.QuickCartModel
import com.renlavel.on.product.retrofit.model.RegistCartReqModel
import com.renlavel.on.retrofit.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The quick cart of the home lists. A product tapped in a list goes straight into the cart when
 * the quick-cart check allows it (no option or input to choose); otherwise its detail page has to
 * open so the member chooses there. A group of products goes in with one request.
 */
class QuickCartViewModel(
    private val productApi: ProductApi,
    private val cartRegisterApi: CartRegisterApi,
    private val userSession: LoginManager,
    private val mainProperty: AppLaunchState,
) : BaseViewModel() {

    /** Fires when a cart action needs a signed-in member; nothing was sent. */
    val loginRequired = SingleEventLiveData<Unit>()

    /** True while a cart request runs. */
    val inProgress = MutableLiveData<Boolean>()

    /**
     * The product put in the cart (with its new quantity), or, as an error, the product with the
     * server's message.
     */
    val cartResultEvent = MutableLiveData<Response<Cart.CartResult>>()

    /** A product that cannot go in from the list: its detail page must open. */
    val notDirectCartPd = SingleEventLiveData<Cart.CartResult>()

    /** The products of a group request and how many of them went in. */
    val multiCartResult = SingleEventLiveData<Pair<List<Cart.MultiParams>, Int>>()

    /** The product and price of the last quick-cart check, for the add-to-cart log. */
    var basicInfo: BasicInfoData? = null
        private set
    var priceInfo: PriceInfoData? = null
        private set

    fun sendCartRequest(
        pdNo: String,
        spdNo: String?,
        sitmNo: String?,
        slTypCd: String?,
        dpInfwCd: String?,
        pdPrcChkYn: Boolean,
    ) {
        if (!userSession.isLoggedIn()) {
            loginRequired.value = Unit
            return
        }
        val asked = Cart.CartResult(pdNo = pdNo, spdNo = spdNo, sitmNo = sitmNo)
        inProgress.value = true
        viewModelScope.launch {
            try {
                val check = withContext(Dispatchers.IO) { quickCartCheck(pdNo, spdNo, sitmNo).blockingFirst() }
                val model = check.data
                if (model == null || !model.canGoInDirectly()) {
                    notDirectCartPd.value = asked
                    return@launch
                }
                // The check names the seller product and item when the list knew only the product.
                val basicInfo = model.dataModel?.basicInfo
                this@QuickCartViewModel.basicInfo = basicInfo
                this@QuickCartViewModel.priceInfo = model.dataModel?.priceInfo
                val request = RegistCartReqModel(
                    spdNo = basicInfo?.spdNo ?: spdNo,
                    sitmNo = basicInfo?.sitmNo ?: sitmNo,
                    slTypCd = slTypCd,
                    dpInfwCd = dpInfwCd,
                    pdPrcChkYn = if (pdPrcChkYn) "Y" else "N",
                    mallNo = mainProperty.mall.mallNo,
                    drtPurYn = "N",
                )
                val registered = withContext(Dispatchers.IO) { cartRegisterApi.registCartItem(listOf(request)).blockingFirst() }
                if (registered.returnCode == "200") {
                    cartResultEvent.value = Response.Success(
                        asked.copy(totalOrdQty = registered.data?.totalOrdQty, message = registered.message)
                    )
                } else {
                    cartResultEvent.value = Response.Error(asked.copy(errorMessage = registered.message), null)
                }
            } catch (e: Throwable) {
                Log2.errorWithCause("Quick cart failed for $pdNo", e)
                cartResultEvent.value = Response.Error(asked.copy(errorMessage = e.message), e)
            } finally {
                inProgress.value = false
            }
        }
    }

    fun registerMultiCart(cartParams: List<Cart.MultiParams>) {
        if (!userSession.isLoggedIn()) {
            loginRequired.value = Unit
            return
        }
        if (cartParams.isEmpty()) return
        inProgress.value = true
        viewModelScope.launch {
            // Each product is its own group of one, so one failing item does not hold back the rest.
            val groups = cartParams.map {
                listOf(RegistCartReqModel(spdNo = it.spdNo, sitmNo = it.sitmNo, mallNo = mainProperty.mall.mallNo, drtPurYn = "N"))
            }
            val succeeded = try {
                val response = withContext(Dispatchers.IO) { cartRegisterApi.registMultiCartItem(groups).awaitSingle() }
                response?.data?.cartRegItemRes?.count { it.errCd.isNullOrEmpty() } ?: 0
            } catch (e: Throwable) {
                Log2.errorWithCause("Multi cart failed", e)
                0
            }
            inProgress.value = false
            multiCartResult.value = cartParams to succeeded
        }
    }

    /** The most specific number given decides the check: item, then seller product, then product. */
    private fun quickCartCheck(pdNo: String, spdNo: String?, sitmNo: String?) =
        when {
            !sitmNo.isNullOrEmpty() -> productApi.getSellerItemProductDetailForQuickCart(sitmNo, mallNo = mainProperty.mall.mallNo)
            !spdNo.isNullOrEmpty() -> productApi.getSellerProductDetailForQuickCart(spdNo, mallNo = mainProperty.mall.mallNo)
            else -> productApi.getProductDetailForQuickCart(pdNo, mallNo = mainProperty.mall.mallNo)
        }

    /** A product with options (a non-empty option list) or an input field needs its detail page. */
    private fun QuickCartModel.canGoInDirectly(): Boolean =
        dataModel?.optionInfo?.optionList.isNullOrEmpty() && !isAddInputOption
}
