/*
 * Names the string keys for module types as constants, with a nested Renewal group for a second
 * set of keys.
 */
package com.renlavel.on.retrofit.model

object Hybrid {

    /**
     * Each const val is inlined wherever it is used, so changing a value requires recompiling its
     * callers.
     */
    const val ImageBanner05 = "image_banner_05"
    const val BannerText194 = "banner_text_194"
    const val BestImageBannerAd = "best_image_banner_ad"
    const val Product28 = "product_28"
    const val BannerTwohalfFlag = "banner_twohalf_flag"

    /**
     * Renewal keys share a prefix plus n-number pattern and are kept apart from the top-level
     * keys.
     */
    object Renewal {
        const val QmuN01 = "qmu_n01" // 퀵메뉴
        const val PdTimerN01 = "pd_timer_n01" // 타임특가 전시
        const val BnN01 = "bn_n01" // 광고배너(1열)
        const val BnN02 = "bn_n02" // 광고배너(2열)
        const val PdN01 = "pd_n01" // 개별상품전시(3열)
        const val PdTabN02 = "pd_tab_n02" // 개별상품전시_탭(4열)
    }

    const val BannerSquare = "banner_square" // 배너_사각카드(2열)
    const val BannerSquare280 = "banner_square_280" // 배너_사각카드(2열:280)
    const val BannerCardMotion = "banner_card_motion" // 배너_사각카드(2열)(동영상추가)
}
