/*
 * Bundles what a product-detail module converter needs into one value. It holds the module's data
 * and start index, optional app services, repository, scope and flows, and the LiveData channels
 * through which converters hand page, analytics, review-popup and bundle-layer events back to the
 * screen.
 */
package product.converter

import androidx.lifecycle.MutableLiveData
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.injection.BaseItem
import app.injection.ListPair
import app.product.detail.ProductDetailRepository
import app.product.detail2.LinkParamsResolver
import app.product.detail2.ProductDetailCallbacks
import app.util.SingleEventLiveData
import com.renlavel.on.retrofit.model.ModuleDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The link resolver, option callbacks, LiveData holders, closeAllLayerView and the purchase-layer
 * flag are var, so an instance can be rewired after creation, and every converter built from it
 * sees the same objects. areaCodeInProductDetail and displayInflowCode have no default and must
 * always be passed, even as null.
 */
data class PdModuleConvertParams(
    val moduleDataModel: ModuleDataModel,
    val moduleStartIndex: Int,
    val userSession: LoginManager? = null,
    val mainProperty: AppLaunchState? = null,
    val configValue: ConfigPrefStore? = null,
    val serviceEntranceCode: DibsTracker? = null,
    val repository: ProductDetailRepository? = null,
    val baseItemUpdateCallback: ((ListPair) -> Unit)? = null,
    val externalScope: CoroutineScope? = null,
    val listUpdatedInfoFlow: Flow<Any>? = null,
    val isBundleProduct: Boolean? = false,
    var areaCodeInProductDetail: String?,
    var displayInflowCode: String?,
    // 페이지로 날라갈 값을 보내는 LiveData
    var popupParamLiveData: MutableLiveData<Any?>? = null,
    // 파이어 베이스 이벤트 관련 LiveData
    var firebaseSendParamLiveData: MutableLiveData<Any?>? = null,
    // 리뷰 팝업 관련 LiveData
    var openReviewPopupLiveData: SingleEventLiveData<Any?>? = null,
    // Module Item Data 에서 Link Parameter 들을 처리하는 Class
    var linkAndParamsManager: LinkParamsResolver? = null,
    // 기존 option converter 의 param 값
    var optionConverterParams: ProductDetailCallbacks? = null,
    var bundleOptionLayerParamLiveData: SingleEventLiveData<Any?>? = null,
    var closeAllLayerView: (() -> Unit)? = null,
    var isPurchaseLayerData: Boolean = false,
)
