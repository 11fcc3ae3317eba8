/*
 * Picks the converter class for a product-detail module from its moduleId string, and every
 * converter shares the same PdModuleConvertParams. Several ids map to one class. Both margin ids
 * go to CustomSizeMarginConverter. The option dropdown, input option, additional option button and
 * "ProductOptionPrmPd" ids all go to BundleOptionDropdownConverter. Ids with no branch, including
 * a null id, get a converter that produces no rows at all.
 */
package product.converter

import app.injection.BaseItem
import product.detail.convert.AddInfoConverter
import product.detail.convert.BenefitTimerConverter
import product.detail.convert.BenefitToBuyViewConverter
import product.detail.convert.BundleOptionDropdownConverter
import product.detail.convert.CustomSizeMarginConverter
import product.detail.convert.DealCretTimerConverter
import product.detail.convert.DeliveryViewConverter
import product.detail.convert.ExtraPriceInfoConverter
import product.detail.convert.FreeGiftConverter
import product.detail.convert.GiftDropdownConverter
import product.detail.convert.ImageViewConverter
import product.detail.convert.LogoPremiumBrandConverter
import product.detail.convert.OnnuriConverter
import product.detail.convert.PresentServiceConverter
import product.detail.convert.PriceConverter
import product.detail.convert.PricePromotionConverter
import product.detail.convert.ProductConverter
import product.detail.convert.PurchaseAvailableQtyConverter
import product.detail.convert.PurchaseEventConverter
import product.detail.convert.PurchasePriceConverter
import product.detail.convert.PurchaseTotalPriceConverter
import product.detail.convert.ServiceBannerModule
import product.detail.convert.StoreConnectModule
import product.detail.convert.TitlePrmModule
import product.detail.convert.ValidDateModule
import product.detail.convert.WebViewModule

/**
 * 상품 상세 컨버터 팩토리 제너레이터
 */
object PdProductConverterFactory {
    // 서비스별 Converter Create 제너레이터 함수.
    fun createConverter(moduleConvertParams: PdModuleConvertParams): PdModuleConverter {
        // This anonymous subclass is built on every call, even when a known id matches; it is
        // returned only from the else branch, so a missing or misspelled moduleId silently yields
        // an empty converter rather than an error.
        val converter = object : PdModuleConverter(moduleConvertParams) {
            // Overriding convert with an empty list skips the base class's loading placeholder, so
            // an unknown module adds nothing to the screen, not even a loading row.
            override fun convert(): List<BaseItem> = listOf()
        }
        // Matching is exact and case-sensitive on the whole string, mixing camel-case and
        // snake-case ids such as "PdWidget1" and "pd_purchase_price". A module type only gets real
        // rows once a branch for its id is added here.
        return when (moduleConvertParams.moduleDataModel.moduleId) {
            "PdWidget1" -> ProductConverter(moduleConvertParams)
            "DiscountInfoArea" -> PricePromotionConverter(moduleConvertParams)
            "FreeGift" -> FreeGiftConverter(moduleConvertParams)
            "ExtraPriceInfo" -> ExtraPriceInfoConverter(moduleConvertParams)
            "PointBenefit" -> BenefitToBuyViewConverter(moduleConvertParams)
            "ProductPrice" -> PriceConverter(moduleConvertParams)
            "OnnuriBanner" -> OnnuriConverter(moduleConvertParams)
            "ProductTitlePrmPd" -> TitlePrmModule(moduleConvertParams)
            "ProductLogoPremiumBrand" -> LogoPremiumBrandConverter(moduleConvertParams)
            "pd_custom_size_margin" -> CustomSizeMarginConverter(moduleConvertParams)
            "pd_default_margin_with_divider" -> CustomSizeMarginConverter(moduleConvertParams)
            "ProductImage" -> ImageViewConverter(moduleConvertParams)
            "BenefitTimeBanner" -> BenefitTimerConverter(moduleConvertParams)
            "DynamicDisplayBanner" -> ServiceBannerModule(moduleConvertParams)
            "DealcretTimer" -> DealCretTimerConverter(moduleConvertParams)
            "PurchaseEvent" -> PurchaseEventConverter(moduleConvertParams)
            "pd_purchase_additional_option_btn" -> BundleOptionDropdownConverter(moduleConvertParams)
            "pd_bundle_option_dropdown_btn" -> BundleOptionDropdownConverter(moduleConvertParams)
            "pd_option_input_list" -> BundleOptionDropdownConverter(moduleConvertParams)
            "pd_option_input_date" -> BundleOptionDropdownConverter(moduleConvertParams)
            "pd_option_input_time" -> BundleOptionDropdownConverter(moduleConvertParams)
            "pd_option_text_dropdown_btn" -> BundleOptionDropdownConverter(moduleConvertParams)
            "pd_option_image_dropdown_btn" -> BundleOptionDropdownConverter(moduleConvertParams)
            "pd_option_input_text" -> BundleOptionDropdownConverter(moduleConvertParams)
            "pd_purchase_total_price" -> PurchaseTotalPriceConverter(moduleConvertParams)
            "pd_purchase_available_qty" -> PurchaseAvailableQtyConverter(moduleConvertParams)
            "pd_purchase_price" -> PurchasePriceConverter(moduleConvertParams)
            "PD_WEBVIEW" -> WebViewModule(moduleConvertParams)
            "ProductOptionPrmPd" -> BundleOptionDropdownConverter(moduleConvertParams)
            "ProductDelivery" -> DeliveryViewConverter(moduleConvertParams)
            "ProductSellerInfo" -> StoreConnectModule(moduleConvertParams)
            "PresentPackage" -> PresentServiceConverter(moduleConvertParams)
            "ExpiryDateInfo" -> ValidDateModule(moduleConvertParams)
            "ProductAdditionalInfo" -> AddInfoConverter(moduleConvertParams)
            "pd_purchase_gift_select" -> GiftDropdownConverter(moduleConvertParams)
            else -> converter
        }
    }
}
