/*
 * Collects, in one object, the string keys that name product detail sections, option inputs and
 * purchase-area elements. Each value is a const val, so it is inlined where it is used and can
 * serve as a when branch label. A changed value only reaches code that is compiled against the new
 * one.
 */
package com.renlavel.on.product.retrofit.model

object ProductDetail {

    // Product Widgets
    const val PD_PRODUCT = "PdWidget1"
    /**
     * This value differs from PD_PRODUCT only by the extra D.
     */
    const val PD_DWIDGET = "PdDWidget1"

    // 상품 정보
    const val PD_IMAGE = "ProductImage"
    const val PD_BENEFIT_TIMER = "BenefitTimeBanner"
    const val PD_ONNURI = "OnnuriBanner"
    const val PD_DYNAMIC_BANNER = "DynamicDisplayBanner"
    const val PD_LOGO_PREMIUM_BRAND = "ProductLogoPremiumBrand"
    const val PD_TITLE_PRM_PD = "ProductTitlePrmPd"
    const val PD_SELLER = "ProductSellerInfo"
    const val PD_PRICE_BUNDLE = "ProductPriceBundle"
    const val PD_PRICE = "ProductPrice"
    const val PD_DISCOUNT_INFO_BUNDLE = "BundleDiscountInfoArea"
    const val PD_DISCOUNT_INFO = "DiscountInfoArea"
    const val PD_DELIVERY = "ProductDelivery"
    const val PD_VALID_DATE = "ExpiryDateInfo"
    const val PD_OPTION = "ProductOption"
    const val PD_OPTION_PRM_PD = "ProductOptionPrmPd"
    const val PD_ADD_INFO = "ProductAdditionalInfo"
    const val PD_BENEFIT_TO_BUY = "PointBenefit"

    // 하단 영역
    const val PD_PURCHASE_EVENT = "PurchaseEvent"
    const val PD_PRESENT_SERVICE = "PresentPackage"
    const val PD_FREE_GIFT = "FreeGift"

    // 쇼케이스 영역
    const val PD_EXTRA_PRICE_INFO = "ExtraPriceInfo"
    /**
     * Unlike its CamelCase neighbours, this value repeats the constant's own name.
     */
    const val PD_WEBVIEW = "PD_WEBVIEW"


    // 상세
    const val PD_DEFAULT_MARGIN_WITH_DIVIDER = "pd_default_margin_with_divider"
    const val PD_CUSTOM_SIZE_MARGIN = "pd_custom_size_margin"



    // 옵션
    const val PD_OPTION_INPUT_LIST = "pd_option_input_list"
    /**
     * These keys cover the option input kinds: list, text, time and date.
     */
    const val PD_OPTION_INPUT_TEXT = "pd_option_input_text"
    const val PD_OPTION_INPUT_TIME = "pd_option_input_time"
    const val PD_OPTION_INPUT_DATE = "pd_option_input_date"

    /**
     * These dropdown button keys are split by what the dropdown lists: text options, image options
     * or bundle options.
     */
    const val PD_OPTION_TEXT_DROPDOWN_BTN = "pd_option_text_dropdown_btn"
    const val PD_OPTION_IMAGE_DROPDOWN_BTN = "pd_option_image_dropdown_btn"
    const val PD_BUNDLE_OPTION_DROPDOWN_BTN = "pd_bundle_option_dropdown_btn"

    // 구매 영역
    const val PD_PURCHASE_ADDITIONAL_OPTION_BTN = "pd_purchase_additional_option_btn"
    const val PD_PURCHASE_AVAILABLE_QTY = "pd_purchase_available_qty"
    const val PD_PURCHASE_GIFT_SELECT = "pd_purchase_gift_select"
    const val PD_PURCHASE_PRICE = "pd_purchase_price"
    const val PD_PURCHASE_TOTAL_PRICE = "pd_purchase_total_price"

    /**
     * This key sits after the purchase keys but uses the CamelCase style of the section keys
     * above.
     */
    const val PD_DEALCRET_TIMER = "DealcretTimer"
}
