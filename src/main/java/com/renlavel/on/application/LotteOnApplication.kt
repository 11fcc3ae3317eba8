/*
 * Sets up the app process. attachBaseContext stores the singleton, installs MultiDex and enables
 * or disables Braze by the default mall id. onCreate then restores the login session and starts
 * Airbridge, Braze, Amplitude and the offerwall, in that order. Later steps reset the launch
 * state, give non-main processes their own WebView data directory, create preload folders and a
 * media cache, and register an observer that refreshes the launcher icon when the app goes to the
 * background. The class also serves as Coil's image loader factory, and it reports in-app
 * messaging state through the activity tracker it registers.
 */
package com.renlavel.on.application

import app.analytics.NavigationType
import app.analytics.RemoteConfigManager
import app.analytics.crashlytics
import app.analytics.setCrashlyticsKey
import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import app.network.api.VelriToApi
import base.BaseApplication
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.OnDeferredDeeplinkReceiveListener
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.firebase.messaging.FirebaseMessaging
import com.renlavel.R
import com.renlavel.on.braze.BrazeInAppMessageListener
import com.renlavel.on.error.OneStoreSessionLogException
import com.renlavel.on.main.activity.CoachMarkActivity
import com.renlavel.on.main.activity.CoachMarkRenewalActivity
import com.renlavel.on.wish.BrandWishManager
import mall.config.MallConfig
import dagger.android.AndroidInjector
import app.main.data.MainRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.di.AppComponentImpl
import app.lotte.lifecycle.ActivityLifecycleTracker
import app.logging.Log2
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.autocaptureOptions
import offerwall.core.Environment2
import offerwall.core.OfferwallSdk
import offerwall.core.OfwConfig
import plugin.OfferwallModule
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.util.LauncherIconManager
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import app.wish.ProductWishManager
import okhttp3.OkHttpClient
import server.ServerUrlProvider
import java.io.File

/**
 * 앱의 메인 Application
 */
class LotteOnApplication : BaseApplication(), ImageLoaderFactory {
    /**
     * Nothing in this class assigns these lateinit fields. onCreate reads userSession,
     * mainProperty, mainBffRequestService and serviceEntranceCode, so they must be set before
     * those steps run, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var configValue: ConfigPrefStore

    lateinit var mainProperty: AppLaunchState

    lateinit var serviceEntranceCode: DibsTracker

    lateinit var userSession: LoginManager

    lateinit var mainBffRequestService: VelriToApi

    lateinit var mallMainRepository: MainRepository

    private val mainScope : CoroutineScope = CoroutineScope((SupervisorJob()).plus(Dispatchers.Main))
    private val backgroundScope : CoroutineScope = CoroutineScope((SupervisorJob()).plus(Dispatchers.Default))
    /**
     * initBraze gives this one tracker its blocklist and registers it for activity callbacks.
     * isInAppMessagingActive reads it, so both must refer to the same instance.
     */
    private val inAppMessageCallbacks = ActivityLifecycleTracker()

    /**
     * Builds the loader with a disk cache in cacheDir/coil capped at 250 * 1024 * 1024 =
     * 262,144,000 bytes. The component passed to add() depends on whether the device runs API 28 or
     * higher.
     */
    override fun newImageLoader(): ImageLoader {
        val builder = ImageLoader.Builder(this)
        val componentsBuilder = ComponentRegistry.Builder()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            componentsBuilder.add(ImageDecoderDecoder.Factory())
        } else {
            componentsBuilder.add(GifDecoder.Factory())
        }
        builder.components(componentsBuilder.build())

        // respectCacheHeaders(false) makes Coil keep disk-cached images even when the server's
        // cache headers say otherwise. Every image request goes through
        // ServerUrlProvider.interceptor.
        return builder
            .respectCacheHeaders(false)
            .okHttpClient { OkHttpClient.Builder().addInterceptor(ServerUrlProvider.interceptor).build() }
            .diskCache {
                DiskCache.Builder().directory(cacheDir.resolve("coil")).maxSizeBytes(250L * 1024L * 1024L).build()
            }.build()
    }

    override fun applicationInjector(): AndroidInjector<*> {
        // Each call builds a new component from this application.
        return AppComponentImpl.newComponentBuilder().create(this)
    }

    companion object {
        /** 싱글톤 인스턴스 */
        lateinit var instance: LotteOnApplication
            private set

        /**
         * Assigned only in initMediaCache during onCreate. Reading it before then throws.
         */
        lateinit var simpleCache: SimpleCache

        /**
         * Stays null until initAnalytics runs in onCreate. Only this class can assign it.
         */
        var analytics: Amplitude? = null
            private set

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // 싱글톤 설정
        instance = this
        // Installed right after the base context is attached, before onCreate loads any other
        // code.
        MultiDex.install(this)

        // Braze is enabled only for the two listed default mall ids and disabled for any other.
        // This runs before onCreate's initBraze.
        if(MallConfig.defaultMallId == "1" || MallConfig.defaultMallId == "2") {
            Braze.enableSdk(this);
        } else {
            Braze.disableSdk(this);
        }
    }

    private fun initReserved() {
    }

    private fun createPreloadDirectories() {
        // mkdirs also creates the missing "preload" parent. The exists checks make later launches
        // skip creation.
        val coach = File(filesDir, "preload/coach")
        if (!coach.exists()) coach.mkdirs()
        val downloadFile = File(filesDir, "preload/downloadfile")
        if (!downloadFile.exists()) downloadFile.mkdirs()
    }

    private fun initMediaCache() {
        // 100 * 1024 * 1024 = 104,857,600 bytes. Once the cache reaches that size, the least
        // recently used entries are evicted first.
        val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024L) /* 100 megabytes */
        val exoPlayerDatabaseProvider = StandaloneDatabaseProvider(this)
        // ExoPlayer allows only one SimpleCache per folder at a time. onCreate is the only caller,
        // and it runs once per process.
        simpleCache = SimpleCache(File(cacheDir, "media"), leastRecentlyUsedCacheEvictor, exoPlayerDatabaseProvider)
    }

    /**
     * Finds this process by matching Process.myPid() against the running process list. It returns
     * null when context is null, when the service is not an ActivityManager, when the list is null
     * or when no entry matches.
     */
    fun getProcessName(context: Context?): String? {
        val manager = context?.getSystemService(ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return manager.runningAppProcesses?.firstOrNull {
            it.pid == Process.myPid()
        }?.processName
    }

    private fun initAirBridge(){
        Log2.logger.logTiming("DEEPLINK", "initAirBridge >>>> Start app_name=${getString(R.string.airbridge_sdk_app_name)}")
        val airbridgeConfig = AirbridgeConfig.Builder(getString(R.string.airbridge_sdk_app_name), getString(R.string.airbridge_sdk_app_token))
        airbridgeConfig.setUserInfoHashEnabled(true)
        // 300 seconds, that is 5 minutes.
        airbridgeConfig.setSessionTimeoutSeconds(300)
        airbridgeConfig.setFacebookDeferredAppLinkEnabled(true)
        airbridgeConfig.setLocationCollectionEnabled(false)
        airbridgeConfig.setErrorLogCollectionEnabled(false)
        airbridgeConfig.setEventTransmitInterval(0)
        airbridgeConfig.setTrackInSessionLifeCycleEventEnabled(true)
        airbridgeConfig.setResetEventBufferEnabled(false)
        // A deferred deeplink is only stored as the link the home opens once (afLinkUrl). Returning
        // false keeps Airbridge from launching it itself, and mainProperty must already be injected.
        airbridgeConfig.setOnDeferredDeeplinkReceiveListener(object : OnDeferredDeeplinkReceiveListener {
            override fun shouldLaunchReceivedDeferredDeeplink(uri: Uri): Boolean {
                Log2.logger.logTiming("DEEPLINK", "LotteOnApplication shouldLaunchReceivedDeferredDeeplink:${uri}")
                mainProperty.afLinkUrl = uri.toString()
                return false
            }
        })
        Airbridge.init(this, airbridgeConfig.build())
        Log2.logger.logTiming("DEEPLINK", "initAirBridge >>>> End ")
        // The token is requested only after Airbridge.init, so the registrar's registerPushToken
        // call reaches an initialized SDK. The registrar object is passed as a function value and
        // adapted to Firebase's success listener.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(PushTokenRegistrar)
    }

    override fun onCreate() {
        super.onCreate()

        // The remote config instance is created before any of the init steps below run.
        RemoteConfigManager.getOrCreateInstance()

        // 사용자 세션 초기화
        initUserSession()
        // Air Bridge 초기화
        initAirBridge()
        // Braze 초기화
        initBraze()
        // Analytics 초기화
        initAnalytics()
        // Offerwall 초기화
        initOfferwall()
        // 앱 실행 세션 시작
        startMainProperty()
        // WebViewDataDir setting
        setWebViewDataDirectorySuffix()
        // preload data directory
        createPreloadDirectories()
        initReserved()
        //미디어 관련 셋팅
        initMediaCache()

        // Runs on every process start. It tags Crashlytics with the "release" build type and
        // records a OneStoreSessionLogException as a non-fatal report.
        crashlytics.setCrashlyticsKey(NavigationType.BUILD_TYPE, "release")
        crashlytics.recordException(OneStoreSessionLogException())

        registerLifecycleObserver()

        // Set product wish dependencies at application startup
        ProductWishManager.setDependencies(mainBffRequestService, userSession, serviceEntranceCode)

        // Set brand wish dependencies at application startup
        BrandWishManager.setDependencies(mainBffRequestService, userSession, serviceEntranceCode)
    }

    /**
     * 어플리케이션 Analytics 초기화
     */
    private fun initAnalytics() {
        // Assigns the companion's analytics field, so it becomes non-null from this point in
        // onCreate. Autocapture settings come from AutocaptureConfigurer.
        analytics = Amplitude(Configuration(
            apiKey = "YOUR_AMPLITUDE_API_KEY",
            context =  applicationContext,
            30,
            30000,
            autocapture = autocaptureOptions(AutocaptureConfigurer)
        )
        )
    }

    /**
     * 저장된 사용자 세션 복원
     */
    private fun initUserSession() {
        // Runs first in onCreate, so the restored login state already exists when the SDKs and the
        // wish managers start.
        userSession.restoreAutoLogin()
    }

    /**
     * Braze 초기화
     */
    private fun initBraze() {
        // The two coach-mark activity classes go into the tracker's blocklist before the tracker
        // is registered. The tracker therefore holds the list when the first activity callback
        // arrives.
        val blocklist = HashSet<Class<*>>()
        blocklist.add(CoachMarkActivity::class.java)
        blocklist.add(CoachMarkRenewalActivity::class.java)
        inAppMessageCallbacks.setInAppMessagingRegistrationBlocklist(blocklist)
        registerActivityLifecycleCallbacks(inAppMessageCallbacks)
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(BrazeInAppMessageListener.getInstance())
        // Braze deeplinks are routed through MoverDeeplinkHandler instead of Braze's default
        // handling.
        BrazeDeeplinkHandler.setBrazeDeeplinkHandler(MoverDeeplinkHandler())

        // On API levels below 35, no BrazeConfig is passed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val brazeConfig = BrazeConfig.Builder()
                .setApiKey(getString(R.string.com_braze_api_key))
                .setCustomEndpoint(getString(R.string.com_braze_custom_endpoint))
                .setIsHtmlInAppMessageApplyWindowInsetsEnabled(true)
                .build()
            Braze.configure(this, brazeConfig)
        }
    }

    private fun registerLifecycleObserver() {
        // ProcessLifecycleOwner calls onStop once the app's last activity has stopped, not on each
        // activity. The icon refresh therefore happens when the whole app goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                LauncherIconManager.refreshIcon(this@LotteOnApplication)
            }
        })
    }

    private fun initOfferwall() {
        // The SDK is initialized for production and then disabled at once. The module and config
        // are applied only after that.
        OfferwallSdk.initialize(applicationContext, "YOUR_OFFERWALL_APP_ID")
        OfferwallSdk.setEnvironment(Environment2.Production)
        OfferwallSdk.instance.setEnabled(false)
        OfferwallSdk.registerModule(OfferwallModule())
        val ofwConfig = OfwConfig()
        ofwConfig.closeOnBack = true
        ofwConfig.setTitle(getString(R.string.offerwall_list_title))
        OfferwallSdk.applyConfig(ofwConfig)
    }

    /**
     * 앱 세션 정보 시작
     */
    private fun startMainProperty() {
        // Runs after Airbridge init. Airbridge's deferred deeplink listener writes afLinkUrl into
        // this same mainProperty object.
        mainProperty.resetState()
    }

    /**
     * Set a suffix to WebViewDataDirectory for processes other than the main one
     */
    private fun setWebViewDataDirectorySuffix() {
        // From API 28 a WebView data directory cannot be shared between processes. Every process
        // other than "com.renlavel" gets its own suffix, which must be set before that process
        // creates a WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(this)
            // For example, a process named "com.renlavel:remote" uses that full name as its
            // suffix, while the main process keeps the default directory.
            if ("com.renlavel" != processName) WebView.setDataDirectorySuffix(processName ?: "")
        }
    }

    /**
     * 인앱 메시지 실행 체크용
     */
    val isInAppMessagingActive : Boolean
        get() = inAppMessageCallbacks.isAppRunning()
}
