package app.product.state

import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.DiscountApplyProductListItemData
import com.renlavel.on.product.retrofit.model.DiscountGroup
import com.renlavel.on.product.retrofit.model.OpngInfoData
import com.renlavel.on.product.retrofit.model.ProductBundle

/**
 * The discount area under the price: opening info, the event put-box, promotion and
 * marketing-agreement pages, and the product or bundle it belongs to.
 */
class DiscountInfoState : LinkedModuleInfo() {
    var opngInfo: OpngInfoData? = null
    var eventProductPutboxUrl: String? = null
    var promotionAdditionFavorUrl: String? = null
    var marketingAgreementUrl: String? = null
    var isBundleProduct: Boolean = false
    var basicInfo: BasicInfoData? = null
    var bundleInfo: ProductBundle? = null

    /** Discount groups of the latest favor-box benefits answer. */
    var discountGroups: List<DiscountGroup?>? = null

    /** Coupon download: cart number, coupon issue number, promotion kind and the applied items. */
    var onCouponDownload: ((String?, String?, String?, List<DiscountApplyProductListItemData>?) -> Unit)? = null

    /** Asks for the favor-box benefits again with the given params. */
    var onBenefitRequest: ((FavorBoxBenefitRequestParams) -> Unit)? = null

    /** The promotions applied to the price; callers rebuild it in place. */
    private val appliedPromotionItems: MutableList<DiscountApplyProductListItemData> = mutableListOf()

    fun applyPromotionItems(): MutableList<DiscountApplyProductListItemData>? = appliedPromotionItems

    fun couponDownloadListener() = onCouponDownload

    fun benefitRequestListener() = onBenefitRequest
}
