/*
 * Collects app, device and user details into fields, then exposes them as two string maps:
 * brace-token placeholders from buildTemplateVariables and snake_case parameters from
 * buildTrackingParams. Fields come from loadParams, which the constructor calls when a context is
 * given, and from the setters. The advertising ID arrives later from an AdIdFetcher running on its
 * own thread. Until that thread calls setAdvertisingId, both maps carry an empty ad ID and an
 * is_lat of "0".
 */
package offerwall.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.util2.Logger
import co.vellezo.offerwall.lumberjack.AOLumberjack
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.lang.ref.WeakReference
import java.lang.reflect.Method

class DeviceInfo2 {
    /**
     * With a null context nothing loads and every field keeps its default until loadParams or a
     * setter runs.
     */
    constructor(context: Context?, appId: String?, packageName: String?) {
        context?.let { loadParams(it, appId, packageName) }
    }

    var appId: String? = null
        private set
    /**
     * Stays at 1800 unless setRefreshInterval changes it; loadParams never touches it.
     */
    var refreshInterval = 1800
        private set

    var deviceModel: String? = null
        private set

    var gender: Gender = Gender.UNKNOWN
        private set

    @Volatile
    var googleAdId = ""
        private set
    var isAdTrackingLimited = false
        private set

    var osVersion: String? = null
        private set

    var packageName: String? = null
        private set

    /**
     * Holds 1 when limit-ad-tracking is on and 0 otherwise. It is set only through
     * setAdvertisingId, together with googleAdId.
     */
    @Volatile
    var adTrackingFlag = 0
        private set
    private var appLabel: String? = null
    private var firstInstallTime: Long = 0
    private var versionCode = 0
    private var versionName: String? = null
    private var installerPackage: String? = null
    private var manufacturer: String? = null
    private var displayBuild: String? = null
    private var osArch: String? = null
    var uid: String? = null
        private set

    fun loadParams(context: Context, appId: String?, pkgname: String?) {
        // Rejects null or blank input such as "  ". In that case nothing is set, and the ad-ID
        // fetch is not started either.
        if (appId == null || appId.isBlank() || pkgname == null || pkgname.isBlank()) {
            Logger.error("Invalid parameters")
            return
        }

        try {
            // Stored trimmed, so " a.b " becomes "a.b".
            this.appId = appId.trim()
            this@DeviceInfo2.packageName = pkgname.trim()

            // The fetch starts before the package lookups, so it may finish before or after
            // loadParams returns.
            Thread(AdIdFetcher(context)).start()

            val pm = context.packageManager
            // Each lookup has its own catch, so a missing package only affects its own fields. An
            // unknown package gives appLabel null and versionCode 0, while the device fields below
            // still fill.
            appLabel = try {
                val ai = pm.getApplicationInfo(pkgname, 0)
                pm.getApplicationLabel(ai).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            versionCode = try {
                val pi = pm.getPackageInfo(pkgname, 0)
                // Converted from milliseconds to whole seconds by integer division, so 123,456 ms
                // becomes 123.
                firstInstallTime = pi.firstInstallTime / 1000

                this@DeviceInfo2.versionName = pi.versionName
                pi.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                0
            }
            installerPackage = try {
                pm.getInstallerPackageName(pkgname)
            } catch (e: IllegalArgumentException) {
                null
            }

            this@DeviceInfo2.deviceModel = Build.MODEL
            this@DeviceInfo2.manufacturer = Build.MANUFACTURER
            displayBuild = Build.DISPLAY
            osArch = System.getProperty("os.arch")
            osVersion = Build.VERSION.RELEASE
        } catch (e: Exception) {
            Logger.error("VelleZo params initalization failed")
            e.printStackTrace()
        }
    }

    /**
     * Each call starts a new thread. If fetches overlap, the one that finishes last sets
     * googleAdId.
     */
    fun fetchAdvertisingId(context: Context) {
        val fetchingThread = Thread(AdIdFetcher(context))
        fetchingThread.start()
    }

    fun setAppId(appId: String?) {
        this.appId = appId
    }

    fun setRefreshInterval(interval: Int) {
        refreshInterval = interval
    }

    fun setGender(gender: Gender) {
        this.gender = gender
    }

    /**
     * isLAT true gives adTrackingFlag 1. This does not touch isAdTrackingLimited, which
     * AdIdFetcher sets on its own.
     */
    fun setAdvertisingId(adId: String, isLAT: Boolean) {
        googleAdId = adId
        adTrackingFlag = if (isLAT) 1 else 0
    }

    fun setAdTrackingLimited(isTrackingLimited: Boolean) {
        this.isAdTrackingLimited = isTrackingLimited
    }

    fun setUid(uid: String?) {
        this.uid = uid
    }

    /**
     * Maps brace tokens to values, with null fields becoming "". googleAdId appears under two
     * tokens. The module entries are added only when an SDK instance exists and it has a
     * pubAppModule.
     */
    fun buildTemplateVariables(): HashMap<String, String?> {
        val variables: HashMap<String, String?> = HashMap()

        variables["{OS_VER}"] = osVersion ?: ""
        variables["{SDK_VER}"] = OfferwallSdk.sdkVersion
        variables["{PACKAGE_NAME}"] = packageName ?: ""
        variables["{APP_VER}"] = versionName ?: ""
        variables["{UID}"] = uid ?: ""
        variables["{APP_ID}"] = appId ?: ""
        variables["{DEVICE_MODEL}"] = deviceModel ?: ""
        variables["{DEVICE_BRAND}"] = manufacturer ?: ""
        variables["{GOOGLE_AD_ID}"] = googleAdId
        variables["{ADVERTISING_ID}"] = googleAdId
        variables["{IS_LAT}"] = adTrackingFlag.toString()
        variables["{KEY}"] = "KEY"

        val core = OfferWallSdk.getInstanceOrNull()
        if (core != null) {
            val pubAppModule = core.pubAppModule
            if (pubAppModule != null) {
                variables["{PUB_APP_MODULE_VER}"] = pubAppModule.moduleVersion ?: ""
                variables["{PUB_APP_MODULE_NAME}"] = pubAppModule.moduleName ?: ""
            }
        }

        return variables
    }

    /**
     * Carries the same data under snake_case keys. It adds tracking_id, which is empty without an
     * AOLumberjack instance, and enable_testing, which is "1" only when OfferWallSdk.isReady().
     * appId is repeated under three keys.
     */
    fun buildTrackingParams(): HashMap<String, String?> {
        val trackingId = AOLumberjack.getInstance()?.trackingId ?: ""

        val params: HashMap<String, String?> = HashMap()

        params["os_ver"] = osVersion ?: ""
        params["package_name"] = packageName ?: ""
        params["app_ver"] = versionName ?: ""
        params["sdk_ver"] = OfferwallSdk.sdkVersion
        params["uid"] = uid ?: ""
        params["app_id"] = appId ?: ""
        params["pub_app_key"] = appId ?: ""
        params["pub_app_token"] = appId ?: ""
        params["device_model"] = deviceModel ?: ""
        params["device_brand"] = manufacturer ?: ""
        params["google_ad_id"] = googleAdId
        params["is_lat"] = adTrackingFlag.toString()
        params["enable_testing"] = if (OfferWallSdk.isReady()) "1" else "0"
        params["tracking_id"] = trackingId
        params["key"] = "KEY"

        val core = OfferWallSdk.getInstanceOrNull()
        if (core != null) {
            val pubAppModule = core.pubAppModule
            if (pubAppModule != null) {
                params["pub_app_module_ver"] = pubAppModule.moduleVersion ?: ""
                params["pub_app_module_name"] = pubAppModule.moduleName ?: ""
            }
        }

        // extra_data is added only in the Development environment or when the SDK reports ready.
        if (OfferWallSdk.server == Environment2.Development || OfferWallSdk.isReady()) {
            params["extra_data"] = "Gender : " + OfferWallSdk.params.gender + ", " +
                    "BirthYear : " + OfferWallSdk.params.refreshInterval
        }

        return params
    }

    /**
     * Declared as an inner class so it can write the outer fields. It holds the context through a
     * WeakReference so that a pending fetch does not keep an Activity reachable.
     */
    private inner class AdIdFetcher internal constructor(context: Context) : Runnable {
        private lateinit var googleAdId: String
        private var limitAdTracking = false

        override fun run() {
            try {
                val clazz = AdvertisingIdClient::class.java
                // Every failure on this path ends in the catch: a missing method, a collected
                // context (get() returns null), or an error from Play services.
                val advertisingIdInfoMethod: Method = clazz.getDeclaredMethod("getAdvertisingIdInfo", Context::class.java)
                val idInfo: Any? = advertisingIdInfoMethod.invoke(arrayOf<Class<*>?>(Context::class.java), contextRef.get())
                val getIdMethod: Method = AdvertisingIdClient.Info::class.java.getDeclaredMethod("getId")
                googleAdId = getIdMethod.invoke(idInfo) as String
                val isLimitAdTrackingEnabledMethod: Method = AdvertisingIdClient.Info::class.java.getDeclaredMethod("isLimitAdTrackingEnabled")
                limitAdTracking = isLimitAdTrackingEnabledMethod.invoke(idInfo) as Boolean

                Logger.debug("VelleZo", "@@@@ google_ad_id=" + googleAdId + ", is_lat=" + limitAdTracking)

                // Values are published only after both calls succeed.
                this@DeviceInfo2.setAdvertisingId(
                    googleAdId,
                    limitAdTracking
                )
            } catch (e: Exception) {
                Logger.error(e.message)
                Logger.debug("VelleZo", "@@@@ google_ad_id not found. e=$e")

            } finally {
                // Runs after success and after failure alike. On failure limitAdTracking is still
                // false unless it was read before the error, so isAdTrackingLimited becomes false.
                isAdTrackingLimited = limitAdTracking
            }
        }

        private val contextRef: WeakReference<Context?> = WeakReference(context)
    }
}
