/*
 * Holds the app's server base addresses as global state that is filled on demand. initAllDomains
 * runs every per-domain initializer; each takes its value from
 * AppEnvironment.currentEnvironment(), or a fixed production value where it checks
 * shouldUseDefaultDomains. The resolved* getters and mainDomain call initAllDomains on their first
 * read if their backing field is still unset. The other lateinit fields, including
 * productImageDomain behind imageServerUrl, are read directly and throw
 * UninitializedPropertyAccessException until some init has run; the has* checks let callers test
 * for that first. initDomainMap must run after initWwwDomains, because it copies the three mall
 * domains into mapDomain.
 */
package mall.config

import app.environment.AppEnvironment
import app.environment.AppEnvironment.ServerEnvironment.DEV
import app.environment.AppEnvironment.ServerEnvironment.QA
import app.environment.AppEnvironment.ServerEnvironment.REAL
import app.environment.AppEnvironment.ServerEnvironment.STAGING
import app.environment.AppEnvironment.ServerEnvironment.TPRJ1
import app.environment.AppEnvironment.ServerEnvironment.TPRJ2
import app.environment.AppEnvironment.ServerEnvironment.TPRJ4
import app.environment.AppEnvironment.ServerEnvironment.TPRJ5

object DomainConfig {

    // Always true, so the init functions that check it skip their per-environment branches.
    val shouldUseDefaultDomains: Boolean
        get() = true

    /**
     * Writes one value to all three mall domains. mapDomain keeps whatever these held when
     * initDomainMap last ran, so call initDomainMap again to pick up the change.
     */
    fun setMallDomains(domain: String) {
        mainMallDomain = domain
        martMallDomain = domain
        departmentMallDomain = domain
    }

    /**
     * Private; read it through resolvedMainDomain (or mainDomain), which initializes it on first
     * access.
     */
    private lateinit var mainDomainValue: String

    /** The main web domain; the same as resolvedMainDomain. */
    val mainDomain: String
        @JvmName("mainDomain") get() = resolvedMainDomain

    fun getMainDomain(): String = resolvedMainDomain

    /** Where product and brand images are served from. */
    fun imageServerUrl(): String = productImageDomain

    /** Where the web pages are served from. */
    fun webServerUrl(): String = resolvedMainDomain

    /**
     * Each lateinit field below throws if it is read before its init function has run, and only
     * some of them have a has* check.
     */
    lateinit var toyStoreDomain: String

    lateinit var productImageDomain: String

    lateinit var bfbDomain: String

    lateinit var bffDomain: String

    lateinit var searchWebDomain: String

    lateinit var ssoDomain: String

    lateinit var tmsPushDomain: String

    lateinit var searchMainDomain: String

    lateinit var martMallDomain: String

    lateinit var departmentMallDomain: String

    lateinit var mainMallDomain: String

    lateinit var adDomain: String

    /**
     * Maps three app identifier strings to the mall domains; only initDomainMap fills it.
     */
    lateinit var mapDomain: Map<String, String>

    /**
     * The has* checks test whether a field is assigned without reading it, so they neither throw
     * nor trigger initAllDomains.
     */
    fun hasBfbDomain() = this::bfbDomain.isInitialized

    fun hasBffDomain() = this::bffDomain.isInitialized

    fun hasTmsPushDomain() = this::tmsPushDomain.isInitialized

    fun hasSearchMainDomain() = this::searchMainDomain.isInitialized

    fun hasAdDomain() = this::adDomain.isInitialized

    fun hasSsoDomain() = this::ssoDomain.isInitialized

    fun hasMapDomain() = this::mapDomain.isInitialized

    val resolvedSearchMainDomain: String
        get() {
            // This runs the whole of initAllDomains, not just initSearchMainDomain, so every other
            // field is reassigned too and earlier values from setMallDomains or direct assignment
            // are overwritten.
            if (!DomainConfig::searchMainDomain.isInitialized) {
                initAllDomains()
            }
            return searchMainDomain
        }

    val resolvedSearchWebDomain: String
        get() {
            if (!DomainConfig::searchWebDomain.isInitialized) {
                initAllDomains()
            }
            return searchWebDomain
        }

    val resolvedMainDomain: String
        get() {
            // Example: on the first read mainDomainValue is unset, so initAllDomains runs and
            // initMainDomain stores the production www host, which is then returned. Later reads
            // skip the init.
            if (!DomainConfig::mainDomainValue.isInitialized) {
                initAllDomains()
            }
            return mainDomainValue
        }


    /**
     * Reads the three lateinit mall domains, so calling it before initWwwDomains or setMallDomains
     * throws UninitializedPropertyAccessException.
     */
    fun initDomainMap() {
        mapDomain = mapOf(
            "com.renlavel" to mainMallDomain,
            "com.lottemart.shopping" to martMallDomain,
            "com.renlavel.ellotte" to departmentMallDomain,
        )
    }

    fun initAdDomain() {
        val environment = AppEnvironment.currentEnvironment()
        // There is no shouldUseDefaultDomains check here, so the ad host always follows the
        // current environment. The when has no else branch and lists all eight environments.
        adDomain = when (environment) {
            REAL -> "https://displayad.mall.example"
            QA -> "https://test-displayad.mall.example"
            DEV -> "https://dev-displayad.mall.example"
            STAGING -> "https://stg-displayad.mall.example"
            TPRJ1 -> "https://tprj1-displayad.mall.example"
            TPRJ2 -> "https://tprj2-displayad.mall.example"
            TPRJ4 -> "https://tprj4-displayad.mall.example"
            TPRJ5 -> "https://tprj5-displayad.mall.example"
        }
    }

    fun initAllDomains() {
        // initWwwDomains comes first and initDomainMap last because the map copies the mall
        // domains that initWwwDomains sets.
        initWwwDomains()
        initToyStoreDomain()
        initBffDomain()
        initBfbDomain()
        initMainDomain()
        initSearchWebDomain()
        initTmsPushDomain()
        initProductImageDomain()
        initAdDomain()
        initSsoDomain()
        initSearchMainDomain()
        initDomainMap()
    }

    fun initBfbDomain() {
        if (shouldUseDefaultDomains) {
            bfbDomain = "https://bfb.mall.example"
            return
        }
        val environment = AppEnvironment.currentEnvironment()
        bfbDomain = when (environment) {
            REAL -> "https://bfb.mall.example"
            QA -> "http://test-bfb.mall.example"
            DEV -> "http://ldev-bfb.mall.example"
            STAGING -> "http://stg-bfb.mall.example"
            TPRJ1 -> "https://tprj1-bfb.mall.example"
            TPRJ2 -> "https://tprj2-bfb.mall.example"
            TPRJ4 -> "https://tprj4-bfb.mall.example"
            TPRJ5 -> "https://tprj5-bfb.mall.example"
        }
    }

    fun initBffDomain() {
        if (shouldUseDefaultDomains) {
            bffDomain = "https://pbf.mall.example"
            return
        }
        val environment = AppEnvironment.currentEnvironment()
        bffDomain = when (environment) {
            REAL -> "https://pbf.mall.example"
            QA -> "https://test-pbf.mall.example"
            DEV -> "https://ldev-bff.mall.example"
            STAGING -> "https://stg-pbf.mall.example"
            TPRJ1 -> "https://tprj1-pbf.mall.example"
            TPRJ2 -> "https://tprj2-pbf.mall.example"
            TPRJ4 -> "https://tprj4-pbf.mall.example"
            TPRJ5 -> "https://tprj5-pbf.mall.example"
        }
    }

    fun initWwwDomains() {
        if (shouldUseDefaultDomains) {
            // setMallDomains gives mainMallDomain, martMallDomain and departmentMallDomain the
            // same value, so on this path mapDomain maps all three keys to one host.
            setMallDomains("https://www.mall.example")
            return
        }
        val environment = AppEnvironment.currentEnvironment()
        val domain = when (environment) {
            REAL -> "https://www.mall.example"
            QA -> "https://test.mall.example"
            DEV -> "https://ldev.mall.example"
            STAGING -> "https://stg.mall.example"
            TPRJ1 -> "https://tprj1.mall.example"
            TPRJ2 -> "https://tprj2.mall.example"
            TPRJ4 -> "https://tprj4.mall.example"
            TPRJ5 -> "https://tprj5.mall.example"
        }
        setMallDomains(domain)
    }

    fun initProductImageDomain() {
        val environment = AppEnvironment.currentEnvironment()

        // Like the other environment-only initializers, this ignores shouldUseDefaultDomains.
        // imageServerUrl returns this field.
        productImageDomain = when (environment) {
            REAL -> "https://contents.mall.example"
            QA -> "https://test-contents.mall.example"
            DEV -> "https://ldev-contents.mall.example"
            STAGING -> "https://stg-contents.mall.example"
            TPRJ1 -> "https://tprj1-contents.mall.example"
            TPRJ2 -> "https://tprj2-contents.mall.example"
            TPRJ4 -> "https://tprj4-contents.mall.example"
            TPRJ5 -> "https://tprj5-contents.mall.example"
        }
    }

    fun initSearchMainDomain() {
        val environment = AppEnvironment.currentEnvironment()

        // Only REAL and STAGING get their own host; QA, DEV and every TPRJ environment share the
        // test host.
        searchMainDomain = when (environment) {
            REAL -> "https://www.mall.example"
            STAGING -> "https://stg.mall.example"
            else -> "https://test.mall.example"
        }
    }

    fun initSearchWebDomain() {
        val environment = AppEnvironment.currentEnvironment()

        // The else branch covers QA and TPRJ1, and both get the test host.
        searchWebDomain = when (environment) {
            REAL -> "https://www.mall.example/csearch"
            DEV -> "https://ldev.mall.example/csearch"
            STAGING -> "https://stg.mall.example/csearch"
            TPRJ2 -> "https://tprj2.mall.example/csearch"
            TPRJ4 -> "https://tprj4.mall.example/csearch"
            TPRJ5 -> "https://tprj5.mall.example/csearch"
            else -> "https://test.mall.example/csearch"
        }
    }

    fun initSsoDomain() {
        val environment = AppEnvironment.currentEnvironment()

        // STAGING shares REAL's member host; every other environment uses the test host with an
        // explicit port.
        ssoDomain = when (environment) {
            REAL -> "https://members.points.example"
            STAGING -> "https://members.points.example"
            else -> "https://testmembers.points.example:500"
        }
    }

    fun initTmsPushDomain() {
        val environment = AppEnvironment.currentEnvironment()

        // STAGING pairs the dev host with the production message path; all other non-REAL
        // environments use the test message path.
        tmsPushDomain = when (environment) {
            REAL -> "https://tmsapi.mall.example/msg-api/"
            STAGING -> "https://dev-tmsapi.mall.example/msg-api/"
            else -> "https://dev-tmsapi.mall.example/test-msg-api/"
        }
    }

    fun initToyStoreDomain() {
        if (shouldUseDefaultDomains) {
            toyStoreDomain = "https://www.mall.example/m/display/main/toys"
            return
        }
        val environment = AppEnvironment.currentEnvironment()
        // The else branch covers TPRJ2, TPRJ4 and TPRJ5.
        toyStoreDomain = when (environment) {
            REAL -> "https://www.mall.example/m/display/main/toys"
            QA -> "https://test.mall.example/m/display/main/toys"
            DEV -> "https://dev.mall.example/m/display/main/toys"
            STAGING -> "https://stg.mall.example/m/display/main/toys"
            TPRJ1 -> "https://tprj1.mall.example/m/display/main/toys"
            else -> "https://tprj2.mall.example/m/display/main/toys"
        }
    }

    fun initMainDomain() {
        if (shouldUseDefaultDomains) {
            mainDomainValue = "https://www.mall.example"
            return
        }
        val environment = AppEnvironment.currentEnvironment()
        mainDomainValue = when (environment) {
            REAL -> "https://www.mall.example"
            QA -> "https://test.mall.example"
            DEV -> "https://ldev.mall.example"
            STAGING -> "https://stg.mall.example"
            TPRJ1 -> "https://tprj1.mall.example"
            TPRJ2 -> "https://tprj2.mall.example"
            TPRJ4 -> "https://tprj4.mall.example"
            TPRJ5 -> "https://tprj5.mall.example"
        }
    }

    /**
     * Returns a fixed path segment, the same one that ends every searchWebDomain value.
     */
    fun getSearchPath(): String {
        return "csearch"
    }

    fun getStaticDomain(): String {
        // Computed from the current environment on each call and never stored, so unlike the
        // fields above it needs no prior init.
        val environment = AppEnvironment.currentEnvironment()
        return when (environment) {
            REAL -> "https://static.mall.example"
            DEV -> "https://dev-static.mall.example"
            STAGING -> "https://stg-static.mall.example"
            else -> "https://test-static.mall.example"
        }
    }


}
