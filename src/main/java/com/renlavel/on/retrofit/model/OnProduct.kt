/*
 * Maps readable Kotlin names to the fixed lowercase string codes that identify section kinds.
 * Every value is a const val, so it is inlined where used and can serve directly as a when branch
 * label when matching a code string. The property name mostly spells out its code in camel case,
 * for example ProductComb05 for "product_comb_05", and the nested Renewal object keeps a second
 * group whose codes end in an n-number. Code strings are compared exactly, so a code arriving in a
 * different case or spacing matches none of these.
 */
package com.renlavel.on.retrofit.model

/**
 * 섹션 종류 코드 값.
 */
object OnProduct {
    /**
     * Both footer codes carry an and_ prefix that the name leaves out, so the name alone does not
     * give the string.
     */
    const val Footer = "and_footer"
    const val CategoryFooter = "and_category_footer"
    const val ImageBanner01 = "image_banner_01"
    const val ImageBanner02 = "image_banner_02"
    const val ImageBanner03 = "image_banner_03"


    const val Ad01 = "ad_01"
    /**
     * Names and codes can differ in spelling: QuickMenuShapeMix maps to "quickmenu_shapemix" with
     * no underscore inside quickmenu, while QuickMenu03 maps to "quick_menu_03".
     */
    const val QuickMenuShapeMix = "quickmenu_shapemix"
    const val QuickMenu03 = "quick_menu_03"
    const val BannerProductSwipe = "banner_product_swipe"
    const val BannerTwoHalf = "banner_twohalf"
    const val BannerTextSwipe = "banner_text_swipe"
    /**
     * The Text prefix in the name becomes txt in the code.
     */
    const val TextQuickMenu2by10 = "txt_quick_menu_2by10"
    const val CouponComb01 = "coupon_comb_01"
    const val CouponComb02 = "coupon_comb_02"
    const val CouponComb03 = "coupon_comb_03"

    const val Product25 = "product_25"
    const val Product26 = "product_26"
    const val Product27 = "product_27"
    const val AncBanner = "anc_banner"

    const val SeeMore01 = "see_more_01"
    const val SeeMore02 = "see_more_02"
    const val Day01 = "day_01"

    const val BannerExpandable = "banner_expandable"
    const val ProductComb01 = "product_comb_01"
    const val ProductComb02 = "product_comb_02"
    const val ProductComb05 = "product_comb_05"
    const val ProductComb06 = "product_comb_06"
    const val ProductCombFlag = "product_comb_flag"
    const val ProductGiftTab = "product_gift_tab"
    /**
     * Numbered families such as ImageBanner skip numbers, so check for an existing constant before
     * assuming a code like image_banner_04 is defined here.
     */
    const val ImageBanner12 = "image_banner_12"
    const val TitleMiddleMainsub = "title_middle_mainsub"
    const val ImageBanner13 = "image_banner_13"
    const val ImageBanner15 = "image_banner_15"
    const val ImageBanner16 = "image_banner_16"

    const val ProductTabMix = "product_tab_mix"
    const val QuickMenu04 = "quick_menu_04"
    const val ImageBanner06 = "image_banner_06"

    const val Shop01 = "shop_01"
    const val Shop02 = "shop_02"

    const val VideoBanner01 = "video_banner_01"
    const val VideoBanner02 = "video_banner_02"
    const val VideoBanner03 = "video_banner_03"
    const val VideoBanner04 = "video_banner_04"
    const val VideoBanner05 = "video_banner_05"

    const val Title04 = "title_04"
    const val Title05 = "title_05"
    const val Keyword02 = "keyword_02"

    const val Banner_3Product = "banner_3product"
    const val Product05 = "product_05"
    const val Product11 = "product_11"
    const val Promotion15 = "promotion_15"
    const val Promotion16 = "promotion_16"
    const val Promotion17 = "promotion_17"
    const val Promotion18 = "promotion_18"
    const val Promotion19 = "promotion_19"
    const val Title01 = "title_01"
    const val Product13 = "product_13"
    const val ImageMenu4by2 = "image_menu_4by2"
    const val Title02 = "title_02"
    const val QuickMenu12 = "quick_menu_12"
    const val Timesale01 = "timesale_01"
    const val MoreMiddleRoundButton = "more_middle_round_button"
    const val Keyword01 = "keyword_01"
    const val Review01 = "review_01"
    const val Review02 = "review_02"
    const val QuickMenu09 = "quick_menu_09"
    const val BannerText2by2 = "banner_text_2by2"
    /**
     * The trailing 90 and 180 are part of the code string itself, not a separate value.
     */
    const val BannerForcomb90 = "banner_forcomb_90"
    const val BannerForcomb180 = "banner_forcomb_180"
    const val ProductComb03 = "product_comb_03"
    const val ProductComb04 = "product_comb_04"
    const val Title03 = "title_03"

    const val ImageBanner07 = "image_banner_07"
    const val Store03 = "store_03"
    const val QuickMenu14 = "quick_menu_14"
    const val QuickMenu15 = "quick_menu_15"
    const val BannerMembership = "banner_membership"
    const val Theme01 = "theme_01"
    const val ProductComb08 = "product_comb_08"
    const val ProductComb09 = "product_comb_09"
    const val Theme04 = "theme_04"
    const val QuickMenu11 = "quick_menu_11"
    const val QuickMenu06 = "quick_menu_06"
    const val ImageBanner08 = "image_banner_08"
    const val ImageBanner09 = "image_banner_09"
    const val ImageBanner10 = "image_banner_10"
    const val ImageBanner14 = "image_banner_14"
    const val Ad07 = "ad_07"
    const val Ad08 = "ad_08"
    const val ImageBanner17 = "image_banner_17"
    const val ImageBanner18 = "image_banner_18"
    const val ImageBanner19 = "image_banner_19"
    const val ImageBanner20 = "image_banner_20"
    const val ImageBanner22 = "image_banner_22"
    const val ImageBanner23 = "image_banner_23"
    const val StyleTitleMainsub = "style_title_mainsub"

    const val Brand01 = "brand_01"
    const val Brand03 = "brand_03"
    const val Brand05 = "brand_05"

    const val ImagePushButton = "image_push_button"
    /**
     * StyleTitle and StyleTitleMainsub are distinct codes, and a prefix check on "style_title"
     * would match both.
     */
    const val StyleTitle = "style_title"

    const val SquareBannerSwipe = "square_banner_swipe"

    /**
     * Renewal codes are reached as OnProduct.Renewal.X and use abbreviated segments, for example
     * BnCpN02 for "bn_cp_n02"; none of them equals a top-level code, so a string matches at most
     * one of the two groups.
     */
    object Renewal {
        const val BnCpN02 = "bn_cp_n02"
        const val BnN03 = "bn_n03"
        const val BnN04 = "bn_n04"
        const val BnN05 = "bn_n05"
        const val BnN06 = "bn_n06"
        const val BnN07 = "bn_n07"
        const val BnN08 = "bn_n08"

        const val PdBnN01 = "pd_bn_n01"
        const val PdBnN02 = "pd_bn_n02"
        const val PdBnN03 = "pd_bn_n03"
        const val PdBnN04 = "pd_bn_n04"
        const val PdBnTabN01 = "pd_bn_tab_n01"

        const val QmuN02 = "qmu_n02"
    }


}
