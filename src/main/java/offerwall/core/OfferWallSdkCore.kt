/*
 * Holds the offerwall SDK's process-wide state and entry points in one object. initializeWith
 * stores a weak application context and runs setupSdk, which rebuilds the ad repository, records
 * launch and install timestamps, creates the DeviceInfo2 params and registers the install receiver
 * and activity tracker. Screen classes come from pubAppModule when it supplies them, else from the
 * defaults held here. User attributes live in params and go to encrypted storage; changing them
 * resets cached or stored values. Participation, click postbacks, impressions and terms agreement
 * go out as subscriptions whose outcomes are handled in the callbacks passed to subscribe.
 */
package offerwall.core

import android.annotation.SuppressLint
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import app.secure.ObfuscatedFieldStore
import app.util2.Logger
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.Participate
import co.vellezo.offerwall.data.repo.TrackingRepository
import co.vellezo.offerwall.data.repo.TrackingRepositoryImpl
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.data.source.local.LocalBannerDataSourceImpl
import co.vellezo.offerwall.data.source.local.MemoryCacheAdDataSource
import co.vellezo.offerwall.data.source.remote.CSServerAdDataSource
import co.vellezo.offerwall.data.source.remote.RemoteLogicListDataSourceImpl
import co.vellezo.offerwall.data.source.remote.TrackingRemoteDataSource
import co.vellezo.offerwall.data.source.remote.TrackingRemoteDataSourceImpl
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.receivers.InstallReceiver
import co.vellezo.offerwall.ui.DefaultErrorView
import co.vellezo.offerwall.ui.DefaultNetworkErrorView
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import co.vellezo.offerwall.ui.show.AOShowActivity
import adlist.AdListFragment
import ad.list.RenewDetailFragment
import ad.list.RenewListFragment
import com.google.gson.GsonBuilder
import module.PubAppModule
import offerwall.api.AdRepository2
import offerwall.api.ContentRepository
import offerwall.api.PostbackRepository
import offerwall.core.PrefsStore.PrefsAccessor.PrefKey
import prefs.PreferencesFactory
import app.webview3.OfferWebFragment
import retrofit2.HttpException
import url.UrlResolver
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.security.InvalidParameterException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Semaphore

/**
 * The global singleton for VelleZo SDK.
 */
@SuppressLint("StaticFieldLeak")
object OfferWallSdk {

    // Keys of the install and launch times kept in PrefsStore
    private const val FIRST_LAUNCH_TIME = "first_launch_time"
    /**
     * Unlike the first launch time, which is written once, this and LAST_UPDATE_TIME are rewritten
     * from the host package's info every time setupSdk runs.
     */
    private const val FIRST_INSTALL_TIME = "first_install_time"
    private const val LAST_UPDATE_TIME = "last_update_time"

    // SDK initialized
    private var initialized: Boolean = false

    // SDK started
    private var ready: Boolean = false

    // current activity
    var currentActivity: AppCompatActivity? = null

    /**
     * Held weakly, so the context getter can return null once the reference is cleared; hasContext
     * only tells whether initializeWith assigned it.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var applicationContext: WeakReference<Context>

    /**
     * Assigned in setupSdk. setUserId, setGender and setBirthYear check isInitialized and return
     * early before then; printDebugInfo, syncAgreedUid and setAppId read it directly and throw if
     * called first.
     */
    lateinit var params: DeviceInfo2

    // Event Listener
    var eventListener: EventListener? = null

    private var initListener: InitListener? = null

    // Public Application MODULE
    var pubAppModule: PubAppModule? = null

    /**
     * The receiver registered last, kept so registerInstallReceiver can unregister it before
     * registering a new one.
     */
    private var installReceiver: InstallReceiver? = null

    var placeholder: Drawable? = null

    var toastGravity = Gravity.CENTER
    var cashIconRes = DrawableRes2.ic_cash_yellow

    /**
     * Changed only through setServer, which also swaps endpoint and clears cached ads.
     */
    var server = Server.Production
        private set

    /**
     * Kept in step with server by setServer; the Lumberjack logger is pointed at endpoint.endPoint
     * in setServer and initializeWith.
     */
    private var endpoint: Endpoints.Endpoint = Endpoints.production()

    private val retryDelay: Long = 10
    private val maxParallel: Int = 1
    private val requestSemaphore = Semaphore(maxParallel, true)

    var pendingRequests = HashMap<Int , (() -> Unit)>()

    private val priorityComparator = Comparator<Ad> { o1, o2 -> o2.priority.compareTo(o1.priority) }

    private val lock = Any()

    var adRepository = AdRepository(
            MemoryCacheAdDataSource(),
            CSServerAdDataSource(),
            LocalBannerDataSourceImpl(),
            RemoteLogicListDataSourceImpl()
    )

    /**
     * Built on first access, and trackingRepository below wraps this same instance.
     */
    val trackingRemote: TrackingRemoteDataSource by lazy { TrackingRemoteDataSourceImpl() }
    val trackingRepository: TrackingRepository by lazy { TrackingRepositoryImpl(trackingRemote) }

    /**
     * Its showDetail flag gates syncAgreedUid, and its supportLabel titles the in-app browser
     * page.
     */
    var userInfo = OfwConfig()

    // Impression 배치 객체
    var impressionBatch: ImpressionBatch = ImpressionBatch()
        private set
    /**
     * sendImpressions snapshots the values and clears the map while holding lock, so entries added
     * later wait for the next call; a second put with the same Int key replaces the first.
     */
    var pendingImpressions = HashMap<Int, JSONObject>()

    // Custom ActivityClass
    private var homeActivityClass: Class<*> = RenewListFragment::class.java
    /**
     * These defaults are returned only when pubAppModule is null or leaves the matching class
     * null.
     */
    private var listActivityClass: Class<*> = AdListFragment::class.java
    private var adDetailActivityClass: Class<*> = RenewDetailFragment::class.java

    // 고객센터
    private var supportActivityClass: Class<*> = OfwSupportActivity::class.java

    // 웹 화면
    private val webActivityClass: Class<*> = OfferWebFragment::class.java

    // 네트워크 에러 View
    private var networkErrorViewClass: Class<*> = DefaultNetworkErrorView::class.java
    // 일반 에러 View
    private var errorViewClass: Class<*> = DefaultErrorView::class.java

    // 리워드 명칭
    var rewardName: String = "리워드"

    // 기타 정보
    var extraInfo: String = ""

    // 문의 메뉴
    var inquiryName: String = "이용문의"

    /**
     * The context!! throws on first read if the weak context has been cleared, and reading context
     * before initializeWith throws as well.
     */
    private val preferences: SharedPreferences by lazy {
        PreferencesFactory.create(context!!)
    }

    /**
     * Returns the object only once applicationContext has been assigned; initializeWith treats a
     * non-null result as already set up and refuses to run again.
     */
    @JvmStatic
    fun getInstanceOrNull(): OfferWallSdk? = if (hasContext) OfferWallSdk else null

    /** The SDK itself, for callers that reach it as an instance. */
    @JvmStatic
    val instance: OfferWallSdk
        get() = this

    /**
     * Stays true after the weak reference is cleared, so true here does not mean context is
     * non-null.
     */
    val hasContext
        get() = ::applicationContext.isInitialized

    fun getDefaultAdHandler(): AdHandler? = null

    /**
     * Each of these getters prefers the class from pubAppModule and falls back to the field here
     * when the module or its property is null.
     */
    fun getNetworkErrorViewClass(): Class<*> {
        return pubAppModule?.networkErrorViewClass ?: networkErrorViewClass
    }

    fun getErrorViewClass(): Class<*> {
        return pubAppModule?.errorViewClass ?: errorViewClass
    }

    fun getAdDetailActivityClass(): Class<*> {
        return pubAppModule?.adDetailActivityClass ?: adDetailActivityClass
    }

    /**
     * Only the fallback changes; a pubAppModule with a non-null adDetailActivityClass still wins
     * in getAdDetailActivityClass.
     */
    fun setAdDetailActivityClass(adDetailActivityClass: Class<*>) {
        this.adDetailActivityClass = adDetailActivityClass
    }

    fun getListActivityClass() : Class<*> {
        return pubAppModule?.listActivityClass ?: listActivityClass
    }

    fun getHomeActivityClass() : Class<*> {
        return pubAppModule?.homeActivityClass ?: homeActivityClass
    }

    fun getWebActivityClass() : Class<*> {
        return pubAppModule?.webActivityClass ?: webActivityClass
    }

    fun getSupportActivityClass() : Class<*> {
        return pubAppModule?.supportActivityClass ?: supportActivityClass
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun isReady(): Boolean {
        return ready
    }

    fun getEndpoint(): Endpoints.Endpoint {
        return endpoint
    }

    /**
     * Throws UninitializedPropertyAccessException before initializeWith assigns
     * applicationContext, and returns null once the weak reference is cleared.
     */
    val context: Context?
        get() = applicationContext.get()

    /**
     * Returns 0 when there is no context to resolve the color.
     */
    fun getHighlightColor(): Int = context?.let { ContextCompat.getColor(it, ColorRes2.colorVellezoHighLightText) } ?: 0

    // 전달된 리스너는 저장하지 않음
    fun setInitListener(listener: InitListener?) {
    }

    /**
     * 클래스 이름으로 PubAppModule 을 생성해 설정
     */
    fun loadPubAppModule(name: String) {
        // The class needs a no-argument constructor; any exception while loading, casting or
        // constructing is logged and leaves pubAppModule at its previous value.
        try {
            val appModuleClass = Class.forName(name) as Class<out PubAppModule>
            pubAppModule = appModuleClass.getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            Logger.log("setPubAppModule Error : " + e.message)
        }
    }

    /**
     * @param value {@link Server} default Server.Production
     */
    fun setServer(value: Server) {
        // Identity check: setting the current server again skips the cache clear and service
        // re-initialisation below.
        if (server === value) {
            return
        }
        server = value

        Logger.info("Server Change -> " + value.name)

        // 내부 Cache 데이터를 모두 제거함.
        adRepository.clearAll()

        // Test, Development and Staging map to their own endpoints; any other value, Production
        // included, gets the production endpoint.
        endpoint = when (server) {
            Server.Test -> Endpoints.test()
            Server.Development -> Endpoints.development()
            Server.Staging -> Endpoints.staging()
            else -> Endpoints.production()
        }
        // Re-initialised only after endpoint has been reassigned above, together with the logger's
        // endpoint.
        AdRepository2.initService()
        ContentRepository.initService()
        AOLumberjack.getInstance()?.setEndPoint(endpoint.endPoint)
    }

    /**
     * 클라이언트의 유저 아이디 설정
     *
     * @param uid 유저 아이디
     */
    @Suppress("unused")
    fun setUserId(uid: String?) {
        // Before setupSdk creates params the call is ignored entirely and nothing is stored.
        if (!::params.isInitialized) return

        // Null and blank ids such as "  " both become null, so they are treated the same.
        val userId = if (uid == null || uid.isBlank())
            null
        else
            uid

        Logger.info("set uid: from='${params.uid}' to='$userId'")

        // Setting the same uid again leaves gender, birth year, caches and preferences untouched.
        if (params.uid == userId) return

        params.setUid(userId)
        // A new user starts with gender UNKNOWN and birth year 1800; both setters also reset
        // transient preference values and persist their own value.
        setGender(Gender.UNKNOWN)
        setBirthYear(1800)
        adRepository.cacheIsDirty = true
        adRepository.placementCacheIsDirty = true

        // Cleared before syncAgreedUid below, which compares the new uid with the agreed uid read
        // from PrefsStore.
        PrefsStore.clear()

        // Only a non-null uid notifies initListener and requests agreement; a null uid still
        // reaches the write below and stores null.
        if (userId != null) {
            initListener?.onInitializeComplete()
            syncAgreedUid()
        }

        ObfuscatedFieldStore.writeEncryptedString(PrefKey.USER_ID, userId)
    }


    /**
     * When resolveDetailIntent finds no in-SDK screen, the URL is opened with a plain ACTION_VIEW
     * intent; NEW_TASK is added because the start comes from the application context, not an
     * activity.
     */
    fun openDetailPage(viewUrl: String, traceType: String?, extraInfo: Map<String, Any>? = null) {
        val context = context ?: return
        val destUri: Uri = Uri.parse(viewUrl)
        val intent = OfwUtils.resolveDetailIntent(
                context,
                destUri,
                traceType,
                extraInfo
        ) ?: Intent(Intent.ACTION_VIEW, Uri.parse(viewUrl))
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.info("Failed to open detail page")
            e.printStackTrace()
        }
    }

    /**
     * Opens a URL handed to the list screen: the ad's detail screen when the URL names an ad,
     * otherwise the offerwall's web screen with the given title.
     */
    fun openUrl(viewUrl: String, title: String?) {
        // Same pattern as openDetailPage, but the fallback is the SDK web activity, with a null
        // title passed as an empty string.
        val context = context ?: return
        val intent = OfwUtils.resolveDetailIntent(context, Uri.parse(viewUrl), null, null)
            ?: co.vellezo.offerwall.ui.web.VellezoOfwWebActivity.createIntent(context, viewUrl, title.orEmpty())
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.info("Failed to open url")
        }
    }

    /**
     * 인앱 브라우저 오픈
     */
    /** Opens the offerwall's help (inquiry) page. */
    fun showHelp() = openInAppBrowser()

    fun openInAppBrowser(isAppToInAppBrowser: Boolean = false) {
        val context = context ?: return
        val uriBuilder = Uri.parse("vellezo://inappbrowser").buildUpon()
        uriBuilder.appendQueryParameter("url", OfferwallSdk.appKey)
        uriBuilder.appendQueryParameter("title", userInfo.supportLabel)
        val uri: Uri = uriBuilder.build()
        val intent = OfwUtils.inAppBrowserIntent(context, uri)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Resets run before the context check, so caches are cleared, a fresh ImpressionBatch replaces
     * the old one and agreement is synced even when no screen can be opened.
     */
    fun openShowActivity(
        toolbarVisible: Int? = null,
        keepContent: Boolean = false,
        traceType: String? = null,
        traceValue: String? = null,
        extraInfo: Map<String, Any>? = null,
        builder: TaskStackBuilder? = null
    ) {

        adRepository.clearAll()
        printDebugInfo()
        impressionBatch = ImpressionBatch()

        syncAgreedUid()

        val activity = context ?: return

        val intent: Intent = AOShowActivity.createIntent(activity, toolbarVisible, keepContent, traceType, traceValue)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * PrefsStore is initialised and adRepository replaced before appId is checked, so a null appId
     * throws after those two steps have already run.
     */
    fun setupSdk(appId: String?, pkg: String?) {
        val context: Context = context ?: return
        PrefsStore.initialize(context)

        val preferencesStore = PrefsStore

        adRepository = AdRepository(
                MemoryCacheAdDataSource(),
                CSServerAdDataSource(),
                LocalBannerDataSourceImpl(),
                RemoteLogicListDataSourceImpl()
        )

        val apiKey = appId ?: throw InvalidParameterException("VelleZo must be initialized with a valid app id")
        // A null or blank pkg falls back to the host app's own package name.
        val packageName = if (pkg.isNullOrBlank()) context.packageName else pkg

        val firstLaunchKey = FIRST_LAUNCH_TIME
        // Written only when absent, so the value from the first setupSdk call survives later ones;
        // the pattern yields local time with a numeric zone offset such as +0900.
        var firstLaunchTime = preferencesStore.getRawString(firstLaunchKey)

        if (firstLaunchTime == null) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            firstLaunchTime = sdf.format(Date())
            Logger.info("firstLaunchTime= $firstLaunchTime")
            preferencesStore.putRawString(firstLaunchKey, firstLaunchTime)
        }

        try {
            // Reads the host context's package, not the pkg argument; failures are only logged and
            // leave any earlier stored values.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val firstInstallDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(Date(packageInfo.firstInstallTime))

            preferencesStore.putRawString(FIRST_INSTALL_TIME, firstInstallDate)

            val lastUpdateDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(Date(packageInfo.lastUpdateTime))
            preferencesStore.putRawString(LAST_UPDATE_TIME, lastUpdateDate)
        } catch (e: Exception) {
            Logger.info( "timestamp e = $e")
        }

        // Created after the timestamps are stored; setAppId then passes the same key to params
        // again.
        params = DeviceInfo2(context, apiKey, packageName)
        setAppId(apiKey)

        // From Android O on, manifest-declared receivers no longer get implicit broadcasts such as
        // PACKAGE_ADDED, so the receiver is registered at runtime there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerInstallReceiver(context)
        }

        adRepository.remoteDataSource.fetchTagList()

        // ActivityTracker is registered only when the stored context is an Application instance.
        if (context is Application) context.registerActivityLifecycleCallbacks(ActivityTracker)
    }

    /*
     * Initialize VelleZo with context and vellezo app id.
     *
     * @param context An application context to be used.
     * @param appId VelleZo app id.
     */
    @Synchronized
    fun initializeWith(context: Context?, appId: String? = null, pkg: String? = null): Boolean {
        // Together with @Synchronized this makes a second call return false without touching any
        // state; the null-context check comes only after it.
        val existingVellezo = getInstanceOrNull()
        if (existingVellezo != null) {
            Logger.info("VelleZo is already initialized")
            return false
        }
        if (context == null) {
            throw InvalidParameterException("VelleZo must be initialized with a valid context")
        }

        Logger.info("Initializing VelleZo version " + OfferwallSdk.sdkVersion)
        applicationContext = WeakReference(context.applicationContext)
        setupSdk(appId, pkg)

        // Runs after setupSdk so that packages saved in InstallPackages and already installed are
        // passed to InstallReceiver.checkInstall.
        registerInstalledPackages()

        // setServer repeats the setEndPoint call for later server changes.
        AOLumberjack.init(context)
        AOLumberjack.getInstance()?.setEndPoint(endpoint.endPoint)

        return true
    }

    /**
     * 패키지 설치 여부 확인
     *
     * @param packageName
     * @return boolean
     * **/
    fun isPackageInstalled(packageName: String): Boolean {
        // No context, or a package the manager cannot find, yields false.
        val context = context ?: return false
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageInfo.packageName == packageName
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun hasPlayStore(): Boolean {
        val context = context ?: return false
        val intent = Intent()

        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("market://details?id=com.google.android.youtube")

        val resInfos = context.packageManager.queryIntentActivities(intent, 0)
        for (item in resInfos) {
            if ("com.android.vending" == item.activityInfo.packageName) {
                return true
            }
        }

        return false
    }

    /**
     * Participate offer working unit
     *
     * @param offerId Offer ID of a certain product
     * @param callback Callback functions to handle success or failure state of a call
     * @param installPackageName The app an install offer installs: its click key waits in
     * InstallPackages until InstallReceiver sees the app installed and posts it back
     */
    @JvmOverloads
    fun participateInOffer(offerId: Int, callback: OfferwallCallback?, installPackageName: String? = null) {
        Logger.log("participate")
        // On success the click key is saved for installPackageName first, then a delayed click
        // postback is scheduled, and the landing URL is offered to the callback.
        AdRepository2.participate(offerId).subscribe(
                { result: Participate ->
                    installPackageName?.let { pkg -> context?.let { InstallPackages.savePackageInfo(it, pkg, result.clickKey) } }
                    // complete_delay_time 필드가 있는 경우에는 해당 값에게 1000을 곱한 값 만큼 후에 click postback을 전송한다.
                    result.completeDelayTime?.let {
                        // A complete delay of 3 becomes 3000 ms before clickOffer posts the click
                        // key.
                        val delay = it.toInt() * 1000L
                        Handler().postDelayed({
                            clickOffer(result.clickKey)
                        }, delay)
                    }

                    // data 필드의 landing_url을 callback 함수의 인자로 넘겨준다.
                    val landingUrl = UrlResolver.resolveLandingUrl(result.landingUrl)
                    Logger.log("landing_url=%s", landingUrl)

                    // linkClicked Callback을 호출해서 개별 landing url을 실행할지 여부를 리턴받는다.
                    // 만약 true가 아니면 SDK에서 해당 url을 실행하지 않는다.
                    val shouldLinkClicked = callback?.onLinkClicked(landingUrl)
                    // Only an explicit true opens the URL; a null callback or a false answer
                    // leaves the opening to the caller.
                    if (true == shouldLinkClicked) {
                        context?.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(landingUrl))
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                },
                { e: Throwable ->
                    if (e is HttpException) {
                        val code: Int = e.code()
                        // Integer division gives the status family, so 404 becomes 4 and 503
                        // becomes 5. Only 4xx bodies are parsed into an VellezoError and passed to
                        // onError. Other codes and non-HTTP errors go to onFailure.
                        val family: Int = code / 100
                        if (family == 4) {
                            val response = e.response()

                            val gson = GsonBuilder().create()
                            var mError = VellezoError()
                            // If the error body cannot be read or parsed, or is empty, the empty
                            // VellezoError built above is the one reported.
                            try {
                                mError = gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java) ?: mError
                            } catch (e: Exception) {
                            }
                            if (callback != null) {
                                VellezoError(mError.code, mError.message)
                                callback.onError(mError)
                            }
                        } else {
                            callback?.onFailure(e)
                        }
                    } else {
                        callback?.onFailure(e)
                    }
                },
                {}
        )
    }

    /**
     * Click postback
     *
     * @param clickKey Unique string delivered when participation of a product is successful
     */
    fun clickOffer(clickKey: String, callback: (() -> Unit)? = null) {
        // Success invokes callback; a 4xx error only logs the parsed message, and other failures
        // are dropped, so callback is not called on any failure.
        PostbackRepository.sendClickPostback(clickKey).subscribe(
                {
                    callback?.invoke()
                },
                { e: Throwable ->
                    if (e is HttpException) {
                        val code = e.code()
                        val family = code / 100
                        if (family == 4) {
                            val response = e.response()
                            val gson = GsonBuilder().create()
                            try {
                                Logger.info(gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java).message)
                            } catch (error: Exception) {
                            }
                        }
                    }
                },
                {}
        )
    }

    fun registerInstallReceiver(context: Context) {
        // Failures to unregister the previous receiver are ignored; the field is cleared either
        // way before the new one is registered.
        if (installReceiver != null) {
            try {
                context.unregisterReceiver(installReceiver)
            } catch (ignore: Exception) {}
            installReceiver = null
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        intentFilter.addDataScheme("package")
        val receiver = InstallReceiver()
        // Registered on the context passed in, which the next call must match to unregister it.
        context.registerReceiver(receiver, intentFilter)
        installReceiver = receiver
    }

    /**
     * Reads params directly, so it throws if called before setupSdk has created them.
     */
    fun printDebugInfo() {
        var str = ""
        str += "Display current info\n"
        str += "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n"
        str += "user:\n"
        str += "  user_id: ${params.uid}\n"
        str += "  gender: ${params.gender}\n"
        str += "  birth_year: ${params.refreshInterval}\n"

        str += "device:\n"
        str += "  google_ad_id: ${params.googleAdId}\n"
        str += "  is_lat: ${params.adTrackingFlag}\n"

        str += "app:\n"
        str += "  package_name: ${params.packageName}\n"


        str += "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n"

        Logger.info(str)
    }

    fun sendImpressions() {
        // Snapshot and clear happen under lock, so concurrent callers never send the same entry
        // twice.
        synchronized(lock) {
            val impressionList = pendingImpressions.values.toList()
            Logger.info("send impression items=%s", impressionList)
            pendingImpressions.clear()
            // An empty snapshot sends nothing; send errors are swallowed and the cleared entries
            // are not restored.
            if (impressionList.size > 0) {
                AdRepository2.sendImpressions(impressionList).subscribe(
                        {},
                        { e: Throwable -> },
                        {}
                )
            }
        }
    }


    // 동의된 uid 가 현재 uid 와 다르면 동의 요청을 보낸다.
    fun syncAgreedUid() {
        // With showDetail off no agreement is ever requested.
        if (!userInfo.showDetail) return

        val agreedUid = PrefsStore.getString(PrefKey.AGREEED_UID)
        // A null uid never triggers a request; the agreed uid is stored only on success, so a
        // failed request is retried on the next call.
        if (params.uid != null && params.uid != agreedUid) {
            AdRepository2.agreeToTerms().subscribe(
                    {
                        PrefsStore.putString(PrefKey.AGREEED_UID, params.uid)
                    },
                    { e: Throwable -> },
                    {}
            )
        }
    }

    fun setAppId(appId: String) {
        params.setAppId(appId)
    }

    /**
     * Ignored before setupSdk; an unchanged value is a no-op, and only a real change resets
     * transient preferences and persists the year.
     */
    fun setBirthYear(year: Int) {
        if (!::params.isInitialized) return

        Logger.info("set birth year: from='${params.refreshInterval}' to='$year'")
        if (params.refreshInterval == year) return

        params.setRefreshInterval(year)

        PrefsStore.resetTransientValues()

        ObfuscatedFieldStore.writeEncryptedInt(PrefKey.BIRTH_YEAR, year)
    }

    fun registerInstalledPackages() {
        val context = context ?: return
        // A null package list means nothing to check; each saved package is checked only if it is
        // installed now.
        InstallPackages.getPackages(context)?.forEach {
            if (isPackageInstalled(it)) {
                InstallReceiver.checkInstall(context, it)
            }
        }
    }

    /**
     * Same guard and reset pattern as setBirthYear; gender.value is the string persisted.
     */
    fun setGender(gender: Gender) {
        if (!::params.isInitialized) return

        Logger.info("set gender: from='${params.gender}' to='$gender'")
        if (params.gender == gender) return

        params.setGender(gender)
        PrefsStore.resetTransientValues()

        ObfuscatedFieldStore.writeEncryptedString(PrefKey.GENDER, gender.value)
    }
}
