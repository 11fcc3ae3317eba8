/*
 * Resolves the base URL of each server the app calls from DomainConfig.API_HOST_TYPE and stores
 * the results in the singleton's mutable fields. buildAllDomains runs the private build methods in
 * turn. Each one writes one or more lateinit fields, either from an early-return production branch
 * gated by isReleaseFeature or from a switch on the host type. initMap runs last because it copies
 * the app domains that are already set. Reading a field before it is built throws, so the
 * get...Domain accessors build on demand and the isInit... flags let callers check first. The O4O,
 * notice and search-path getters compute a value on every call and store nothing.
 */
package com.renlavel.on.config

import com.renlavel.on.retrofit.network.DomainConfig
import com.renlavel.on.retrofit.network.DomainConfig.LaunchApiType

/**
 * State is process-wide, and the build methods only assign. Calling buildAllDomains again after
 * API_HOST_TYPE changes overwrites every built field, but SO_VER_API keeps the value it got when
 * the object was initialised.
 */
object DomainInfo {

    /**
     * 각 앱별 도메인 정보들
     */
    const val MAIN_HOST_PRODUCT = "www.lotteon.com"

    const val MAIN_HOST_TEST = "test.lotteon.com"

    const val YANOLJA_HOST_PRODUCT = "yanolja.lotteon.com"

    const val YANOLJA_HOST_TEST = "test-yanolja.lotteon.com"

    /**
     * Set by buildSearchMainDomain; getSearchMainDomain builds it on demand if it is unset.
     */
    lateinit var SEARCH_MAIN_DOMAIN : String

    lateinit var SEARCH_WEB_DOMAIN : String

    /**
     * Set by buildProductImageDomain and read through getContentsDomain, which builds it on
     * demand.
     */
    lateinit var DOMAIN_PRODUCT_IMAGE: String

    /**
     * These flags show whether buildAllDomains has reached the matching step, so callers can avoid
     * the UninitializedPropertyAccessException that a direct read of an unset lateinit field
     * throws.
     */
    val isInitDomainMap: Boolean
        get() = ::DOMAIN_MAP.isInitialized

    val isInitDomainBff: Boolean
        get() = ::DOMAIN_BFF.isInitialized

    val isInitDomainBfb: Boolean
        get() = ::DOMAIN_BFB.isInitialized

    val isInitDomainAd: Boolean
        get() = ::DOMAIN_AD.isInitialized

    val isInitDomainSso: Boolean
        get() = ::DOMAIN_SSO.isInitialized
    val isInitTMSDomainDomainMap: Boolean
        get() = ::DOMAIN_TMS_PUSH.isInitialized

    /**
     * Unlike the other built values, every choice here ends with '/'.
     */
    lateinit var DOMAIN_TMS_PUSH: String

    /**
     * Maps an application package id to that app's domain. mapOf captures the String values
     * current at the time initMap runs, so later reassignment of a field is not reflected until
     * initMap runs again.
     */
    lateinit var DOMAIN_MAP: Map<String, String>

    /**
     * DOMAIN_LOTTE_ON through DOMAIN_LOHBS always hold the same value, written together by
     * assignCommonHost. DOMAIN_LOTTE_SO and DOMAIN_LOTTE_TOY get their own values.
     */
    lateinit var DOMAIN_LOTTE_ON: String
    lateinit var DOMAIN_LOTTE_MART: String
    lateinit var DOMAIN_EL_LOTTE: String
    lateinit var DOMAIN_LOTTE_FRESH: String
    lateinit var DOMAIN_LOHBS: String
    lateinit var DOMAIN_LOTTE_SO: String
    lateinit var DOMAIN_LOTTE_TOY: String

    lateinit var DOMAIN_BFF: String
    lateinit var DOMAIN_BFB: String
    lateinit var DOMAIN_AD: String
    lateinit var DOMAIN_SSO: String

    // 카카오맵
    val KAKAOMAP_DOMAIN = "https://dapi.kakao.com"

    /**
     * Private, so callers can read it only through getWebDomain or webDomain, which build it if it
     * is missing.
     */
    private lateinit var WEB_DOMAIN: String

    //롯데온 앱
    fun buildAllDomains() {
        // Only initMap depends on order: it reads the common, SO and toy domains, so it must stay
        // after the first three calls. This call to buildSOAppDomain replaces the DOMAIN_LOTTE_SO
        // value written earlier by buildSOVersionDomain.
        buildLotteCommonDomains()
        buildSOAppDomain()
        buildToyAppDomain()
        buildBFFDomain()
        buildBFBDomain()
        buildWebDomain()
        buildSearchWebDomain()
        buildTmsPushDomain()
        buildProductImageDomain()
        buildAdDomain()
        buildSsoDomain()
        buildSearchMainDomain()
        initMap()
    }

    /**
     * Must run after the app domain fields are assigned. Otherwise reading an unset lateinit field
     * while building the map throws.
     */
    private fun initMap() {
        DOMAIN_MAP = mapOf(
            "com.renlavel" to DOMAIN_LOTTE_ON,
            "com.lottemart.shopping" to DOMAIN_LOTTE_MART,
            "com.renlavel.ellotte" to DOMAIN_EL_LOTTE,
            "com.lottesuper.mobile" to DOMAIN_LOTTE_FRESH,
            "kr.co.lohbs.app.android" to DOMAIN_LOHBS,
            "com.renlavel.webapp.so" to DOMAIN_LOTTE_SO,
            "com.lottemart.toysrus" to DOMAIN_LOTTE_TOY
        )
    }

    private fun assignCommonHost(host: String) {
        DOMAIN_LOTTE_ON = host
        DOMAIN_LOTTE_MART = host
        DOMAIN_EL_LOTTE = host
        DOMAIN_LOTTE_FRESH = host
        DOMAIN_LOHBS = host
    }

    private fun buildLotteCommonDomains() {
        // When isReleaseFeature is true, production values are written and the switch is skipped.
        // Every build method with this branch follows the same pattern.
        if (isReleaseFeature()) {
            val host = MAIN_HOST_PRODUCT
            assignCommonHost(host = "https://$host")
            return
        }
        // This when is a statement with no else, so each LaunchApiType constant needs its own
        // branch to get a value here.
        when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> assignCommonHost(host = "https://${MAIN_HOST_PRODUCT}")
            LaunchApiType.QA -> assignCommonHost(host = "https://${MAIN_HOST_TEST}")
            LaunchApiType.DEV -> assignCommonHost(host = "https://ldev.lotteon.com")
            LaunchApiType.STAGING -> assignCommonHost(host = "https://stg.lotteon.com")
            LaunchApiType.TPRJ1 -> assignCommonHost(host = "https://tprj1.lotteon.com")
            LaunchApiType.TPRJ2 -> assignCommonHost(host = "https://tprj2.lotteon.com")
            LaunchApiType.TPRJ4 -> assignCommonHost(host = "https://tprj4.lotteon.com")
            LaunchApiType.TPRJ5 -> assignCommonHost(host = "https://tprj5.lotteon.com")
        }
    }

    /**
     * Unlike the other app domains, the value is a full page URL rather than a host. All four TPRJ
     * types share the QA test URL.
     */
    private fun buildSOAppDomain() {
        if (isReleaseFeature()) {
            DOMAIN_LOTTE_SO = "https://mstore.lotteon.com/cm/main/index_MO.wsp"
            return
        }
        when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> DOMAIN_LOTTE_SO = "https://mstore.lotteon.com/cm/main/index_MO.wsp"
            LaunchApiType.QA -> DOMAIN_LOTTE_SO = "https://test-mstore.lotteon.com/cm/main/index_MO.wsp"                         // 테스트
            LaunchApiType.DEV -> DOMAIN_LOTTE_SO = "https://ldev-mstore.lotteon.com/cm/main/index_MO.wsp"                        // 로컬개발
            LaunchApiType.STAGING -> DOMAIN_LOTTE_SO = "https://stg-mstore.lotteon.com/cm/main/index_MO.wsp"                     // Staging
            LaunchApiType.TPRJ1 -> DOMAIN_LOTTE_SO = "https://test-mstore.lotteon.com/cm/main/index_MO.wsp"                      // TPRJ1
            LaunchApiType.TPRJ2 -> DOMAIN_LOTTE_SO = "https://test-mstore.lotteon.com/cm/main/index_MO.wsp"                      // TPRJ2
            LaunchApiType.TPRJ4 -> DOMAIN_LOTTE_SO = "https://test-mstore.lotteon.com/cm/main/index_MO.wsp"                      // TPRJ4
            LaunchApiType.TPRJ5 -> DOMAIN_LOTTE_SO = "https://test-mstore.lotteon.com/cm/main/index_MO.wsp"                      // TPRJ5
        }
    }

    private fun buildToyAppDomain() {
        if (isReleaseFeature()) {
            val host = MAIN_HOST_PRODUCT
            DOMAIN_LOTTE_TOY = "https://$host/m/display/main/toysrus"
            return
        }
        when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> DOMAIN_LOTTE_TOY = "https://${MAIN_HOST_PRODUCT}/m/display/main/toysrus"                  // 실서버
            LaunchApiType.QA -> DOMAIN_LOTTE_TOY = "https://${MAIN_HOST_TEST}/m/display/main/toysrus"                       // 테스트
            LaunchApiType.DEV -> DOMAIN_LOTTE_TOY = "https://dev.lotteon.com/m/display/main/toysrus"                        // 로컬개발
            LaunchApiType.STAGING -> DOMAIN_LOTTE_TOY = "https://stg.lotteon.com/m/display/main/toysrus"                     // Staging
            LaunchApiType.TPRJ1 -> DOMAIN_LOTTE_TOY = "https://tprj1.lotteon.com/m/display/main/toysrus"                     // TPRJ1
            LaunchApiType.TPRJ2 -> DOMAIN_LOTTE_TOY = "https://tprj2.lotteon.com/m/display/main/toysrus"                     // TPRJ2
            else -> DOMAIN_LOTTE_TOY = "https://tprj2.lotteon.com/m/display/main/toysrus"
        }
    }

    /**
     * The DEV choice uses a different host pattern from the other types. getO4OPickDomain returns
     * the same values except for DEV.
     */
    private fun buildBFFDomain() {
        if (isReleaseFeature()) {
            DOMAIN_BFF = "https://pbf.lotteon.com"
            return
        }
        when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> DOMAIN_BFF = "https://pbf.lotteon.com"          // 실서버
            LaunchApiType.QA -> DOMAIN_BFF = "https://test-pbf.lotteon.com"       // 테스트
            LaunchApiType.DEV -> DOMAIN_BFF = "https://ldev-bff.lotteon.com"
            LaunchApiType.STAGING -> DOMAIN_BFF = "https://stg-pbf.lotteon.com"   // Staging
            LaunchApiType.TPRJ1 -> DOMAIN_BFF = "https://tprj1-pbf.lotteon.com"   // TPRJ1
            LaunchApiType.TPRJ2 -> DOMAIN_BFF = "https://tprj2-pbf.lotteon.com"   // TPRJ2
            LaunchApiType.TPRJ4 -> DOMAIN_BFF = "https://tprj4-pbf.lotteon.com"   // TPRJ4
            LaunchApiType.TPRJ5 -> DOMAIN_BFF = "https://tprj5-pbf.lotteon.com"   // TPRJ5
        }
    }

    private fun buildBFBDomain() {
        if (isReleaseFeature()) {
            DOMAIN_BFB = "https://bfb.lotteon.com"
            return
        }
        when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> DOMAIN_BFB = "https://bfb.lotteon.com"
            LaunchApiType.QA -> DOMAIN_BFB = "http://test-bfb.lotteon.com"
            LaunchApiType.DEV -> DOMAIN_BFB = "http://ldev-bfb.lotteon.com"
            LaunchApiType.STAGING -> DOMAIN_BFB = "http://stg-bfb.lotteon.com"
            LaunchApiType.TPRJ1 -> DOMAIN_BFB = "https://tprj1-bfb.lotteon.com"  // TPRJ1
            LaunchApiType.TPRJ2 -> DOMAIN_BFB = "https://tprj2-bfb.lotteon.com"  // TPRJ2
            LaunchApiType.TPRJ4 -> DOMAIN_BFB = "https://tprj4-bfb.lotteon.com"  // TPRJ4
            LaunchApiType.TPRJ5 -> DOMAIN_BFB = "https://tprj5-bfb.lotteon.com"  // TPRJ5
        }
    }

    private fun buildWebDomain() {
        if (isReleaseFeature()) {
            val host = MAIN_HOST_PRODUCT
            val url = "https://$host"
            WEB_DOMAIN = url
            return
        }
        WEB_DOMAIN = when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> "https://${MAIN_HOST_PRODUCT}"
            LaunchApiType.QA -> "https://${MAIN_HOST_TEST}"
            LaunchApiType.DEV -> "https://ldev.lotteon.com"
            LaunchApiType.STAGING -> "https://stg.lotteon.com"
            LaunchApiType.TPRJ1 -> "https://tprj1.lotteon.com"
            LaunchApiType.TPRJ2 -> "https://tprj2.lotteon.com"
            LaunchApiType.TPRJ4 -> "https://tprj4.lotteon.com"
            LaunchApiType.TPRJ5 -> "https://tprj5.lotteon.com"
        }
    }

    /**
     * The last path segment always equals getSearchMainPath for the same type, e.g. TPRJ2 ends in
     * "search1" and getSearchMainPath returns "search1". Keep the two in step when changing
     * either.
     */
    private fun buildSearchWebDomain() {
        SEARCH_WEB_DOMAIN = when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> "https://www.lotteon.com/search"
            // QA and TPRJ1 share a single URL.
            LaunchApiType.QA, LaunchApiType.TPRJ1 -> "https://test.lotteon.com/search5"
            LaunchApiType.DEV -> "https://ldev.lotteon.com/search3"
            LaunchApiType.STAGING -> "https://stg.lotteon.com/search"
            LaunchApiType.TPRJ2 -> "https://tprj2.lotteon.com/search1"
            LaunchApiType.TPRJ4 -> "https://tprj4.lotteon.com/search3"
            LaunchApiType.TPRJ5 -> "https://tprj5.lotteon.com/search3"
        }
    }

    /**
     * REAL gets its own host. DEV and STAGING share the dev msg-api path. QA and every TPRJ type
     * fall to the else branch's test-msg-api path.
     */
    private fun buildTmsPushDomain() {
        DOMAIN_TMS_PUSH = when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> "https://tmsapi.lotteon.com/msg-api/"// 리얼서버
            LaunchApiType.DEV, LaunchApiType.STAGING -> "https://dev-tmsapi.lotteon.com/msg-api/"             // 개발서버
            else -> "https://dev-tmsapi.lotteon.com/test-msg-api/"                                               // 테스트
        }
    }

    /**
     * STAGING reuses the REAL contents host; every other type has its own host.
     */
    private fun buildProductImageDomain() {
        DOMAIN_PRODUCT_IMAGE = when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> "https://contents.lotteon.com"
            LaunchApiType.QA -> "https://test-contents.lotteon.com"
            LaunchApiType.DEV -> "https://ldev-contents.lotteon.com"
            LaunchApiType.STAGING -> "https://contents.lotteon.com"
            LaunchApiType.TPRJ1 -> "https://tprj1-contents.lotteon.com"
            LaunchApiType.TPRJ2 -> "https://tprj2-contents.lotteon.com"
            LaunchApiType.TPRJ4 -> "https://tprj4-contents.lotteon.com"
            LaunchApiType.TPRJ5 -> "https://tprj5-contents.lotteon.com"
        }
    }
    private fun buildAdDomain() {
        DOMAIN_AD = when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> "https://displayad.lotteon.com"
            LaunchApiType.QA -> "https://test-displayad.lotteon.com"
            LaunchApiType.DEV -> "https://dev-displayad.lotteon.com"
            LaunchApiType.STAGING -> "https://stg-displayad.lotteon.com"
            LaunchApiType.TPRJ1 -> "https://tprj1-displayad.lotteon.com"
            LaunchApiType.TPRJ2 -> "https://tprj2-displayad.lotteon.com"
            LaunchApiType.TPRJ4 -> "https://tprj4-displayad.lotteon.com"
            LaunchApiType.TPRJ5 -> "https://tprj5-displayad.lotteon.com"
        }
    }

    /**
     * Two-way choice: REAL gets one host and every other type, including STAGING, gets the test
     * host.
     */
    private fun buildSsoDomain() {
        DOMAIN_SSO = if(DomainConfig.API_HOST_TYPE == LaunchApiType.REAL) "https://members.lpoint.com" else "https://testmembers.lpoint.com:500"
    }

    /**
     * Computed on each call and not stored, so it needs no prior buildAllDomains.
     */
    fun getO4OLunchIconDomain(): String {
        return when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> "https://static.lotteon.com"
            LaunchApiType.QA -> "https://test-static.lotteon.com"
            LaunchApiType.DEV -> "https://ldev-static.lotteon.com"
            LaunchApiType.STAGING -> "https://stg-static.lotteon.com"
            LaunchApiType.TPRJ1 -> "https://tprj1-static.lotteon.com"
            LaunchApiType.TPRJ2 -> "https://tprj2-static.lotteon.com"
            LaunchApiType.TPRJ4 -> "https://tprj4-static.lotteon.com"
            LaunchApiType.TPRJ5 -> "https://tprj5-static.lotteon.com"
        }
    }

    fun getO4OPickDomain(): String {
        return when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> "https://pbf.lotteon.com"
            LaunchApiType.QA -> "https://test-pbf.lotteon.com"
            LaunchApiType.DEV -> "https://dev-bff.lotteon.com"
            LaunchApiType.STAGING -> "https://stg-pbf.lotteon.com"
            LaunchApiType.TPRJ1 -> "https://tprj1-pbf.lotteon.com"
            LaunchApiType.TPRJ2 -> "https://tprj2-pbf.lotteon.com"
            LaunchApiType.TPRJ4 -> "https://tprj4-pbf.lotteon.com"
            LaunchApiType.TPRJ5 -> "https://tprj5-pbf.lotteon.com"
        }
    }

    /**
     * The else branch sends all TPRJ types to the QA static host.
     */
    fun getNoticeCheckDomain(): String =
        when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> "https://static.lotteon.com"
            LaunchApiType.QA -> "https://test-static.lotteon.com"
            LaunchApiType.DEV -> "https://dev-static.lotteon.com"
            LaunchApiType.STAGING -> "https://stg-static.lotteon.com"
            else -> "https://test-static.lotteon.com"
        }



    /**
     * Only REAL and STAGING get their own hosts; all other types share the test host.
     */
    private fun buildSearchMainDomain() {
        SEARCH_MAIN_DOMAIN = when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> "https://srch-capi.lotteon.com"
            LaunchApiType.STAGING -> "https://stg-srch-capi.lotteon.com"
            else -> "https://test-srch-capi.lotteon.com"
        }
    }

    /**
     * Returns a bare path segment with no slash, matching the suffix buildSearchWebDomain puts on
     * SEARCH_WEB_DOMAIN.
     */
    fun getSearchMainPath(): String {
        return when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL, LaunchApiType.STAGING -> "search"
            LaunchApiType.QA, LaunchApiType.TPRJ1 -> "search5"
            LaunchApiType.DEV, LaunchApiType.TPRJ4, LaunchApiType.TPRJ5 -> "search3"
            LaunchApiType.TPRJ2 -> "search1"
        }
    }

    /**
     * Fixed and independent of API_HOST_TYPE.
     */
    const val NOTICE_URL = "https://www.lotteon.com"

    val SO_VER_API = buildSOVersionDomain()
    private fun buildSOVersionDomain(): String {
        if (isReleaseFeature()) {
            val host = MAIN_HOST_PRODUCT
            val url = "https://$host"
            DOMAIN_LOTTE_SO = url
            return url
        }
        // Only REAL, DEV and STAGING get their own hosts; QA and the TPRJ types use the test host.
        val url = when (DomainConfig.API_HOST_TYPE) {
            LaunchApiType.REAL -> "https://${MAIN_HOST_PRODUCT}"
            LaunchApiType.DEV -> "https://ldev.lotteon.com"
            LaunchApiType.STAGING -> "https://stg.lotteon.com"
            else -> "https://${MAIN_HOST_TEST}"
        }
        DOMAIN_LOTTE_SO = url
        return url
    }

    /**
     * Lazily builds everything, not just WEB_DOMAIN, when the field is unset. The first call
     * therefore also fills every other lateinit field.
     */
    fun getWebDomain(): String {
        if (!::WEB_DOMAIN.isInitialized) {
            buildAllDomains()
        }
        return WEB_DOMAIN
    }

    /** getWebDomain in the property form the Kotlin callers read. */
    val webDomain: String
        /**
         * Without the JvmName, this property's JVM getter would be named getWebDomain and clash
         * with the function above. The rename exposes it as webDomain() instead.
         */
        @JvmName("webDomain") get() = getWebDomain()

    /**
     * Same lazy pattern: one unset field triggers a full buildAllDomains.
     */
    fun getSearchWebDomain(): String {
        if (!::SEARCH_WEB_DOMAIN.isInitialized) {
            buildAllDomains()
        }
        return SEARCH_WEB_DOMAIN
    }

    fun getSearchMainDomain(): String {
        if (!::SEARCH_MAIN_DOMAIN.isInitialized) {
            buildAllDomains()
        }
        return SEARCH_MAIN_DOMAIN
    }
    /**
     * Returns DOMAIN_PRODUCT_IMAGE, building all domains first if it is unset.
     */
    fun getContentsDomain(): String {
        if (!::DOMAIN_PRODUCT_IMAGE.isInitialized) {
            buildAllDomains()
        }
        return DOMAIN_PRODUCT_IMAGE
    }

    /**
     * Gates the production-only early returns in the build methods. While it returns false, every
     * value comes from DomainConfig.API_HOST_TYPE.
     */
    private fun isReleaseFeature(): Boolean = false
}
