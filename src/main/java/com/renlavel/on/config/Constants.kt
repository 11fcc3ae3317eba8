/*
 * Holds app-wide constants: product type codes, entry point codes and a list checked against them,
 * an impression delay, the cart badge cap text, and a map from app package name to an API key.
 */
package com.renlavel.on.config

object Constants {
    const val PRODUCT_CONSULTING = "CNSL"
    const val PRODUCT_BUNDLE = "BNDL"

    const val IS_EL_LOTTE = false

    /**
     * The const vals declared below are inlined at compile time, so they can be used here before
     * their declaration.
     */
    val PRODUCT_SPD_CHECK_LIST = listOf("matube", "qr",
        CONSTANTS_ENTRYPOINT_AFFL, CONSTANTS_ENTRYPOINT_AD, "mkmail", "event")

    const val CONSTANTS_ENTRYPOINT_AD = "ad" // 광고
    const val CONSTANTS_ENTRYPOINT_AFFL = "affl"

    const val IMPRESSION_SEND_DELAY = 1000L

    /**
     * This is the text shown instead of the number once the count passes the cap.
     */
    const val CART_COUNT_LIMIT_STRING = "99+"

    object Kakao{
        private const val DEPART_KEY = "YOUR_KAKAO_DEPART_KEY"
        private const val LOTTEON_KEY ="YOUR_KAKAO_LOTTEON_KEY"
        private const val MART_KEY = "YOUR_KAKAO_MART_KEY"
        private const val LOHBS_KEY = "YOUR_KAKAO_LOHBS_KEY"
        private const val SUPER_KEY = "YOUR_KAKAO_SUPER_KEY"
        private const val TOY_KEY ="YOUR_KAKAO_TOY_KEY"

        /**
         * The map is looked up by package name; a package not listed gives null from get.
         */
        val KEY_MAP = mapOf(
            //APP PACKAGE , KAKAO_KEY
            "com.renlavel" to LOTTEON_KEY,
            "com.renlavel.ellotte" to DEPART_KEY,
            "com.lottemart.shopping" to MART_KEY,
            "com.lottesuper.mobile" to SUPER_KEY,
            "kr.co.lohbs.app.android" to LOHBS_KEY,
            "com.lottemart.toysrus" to TOY_KEY
        )
    }

}
