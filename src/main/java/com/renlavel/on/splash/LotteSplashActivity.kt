/*
 * Runs the app's launch screen. It starts a performance trace, holds the system splash, runs
 * device security checks on an IO thread, and only then builds the layout and view model. Setup
 * either asks for the notification permission or skips it, and each path ends in
 * SplashViewModel.startSplashProcess. The view model then emits SplashAction values, and their
 * observer releases the system splash and routes to the main screen, an error view, a notice
 * webview, a promotional image or an external URL. View model callbacks queue WorkManager
 * downloads, while keepOnScreen and pendingPermissionResult carry state between these asynchronous
 * paths.
 */
package com.renlavel.on.splash

import app.analytics.RemoteConfigManager
import app.error.ErrorCode
import app.error.ErrorViewFactory
import app.push.PushManager
import app.util.AppHelpers
import app.util.SecurityCheckUtil
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.operate.removeExpiredMarketingEventAgree
import com.renlavel.on.retrofit.model.NoticeCheckData
import com.renlavel.on.retrofit.model.PreloadDownloadData
import com.renlavel.on.room.AppMidImageEntity
import com.renlavel.on.util.CoachMarkDownloadWorker
import com.renlavel.on.util.ImagePreDownloadWorker
import com.renlavel.on.util.PreloadImageDownloadWorker
import app.dialog.PushPermissionController
import app.header.MallType
import mall.config.DomainConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cart.quick.MallTypeChecker
import app.logging.Log2
import app.main.OverlayLayer
import app.ui.binding.SplashBinding
import app.list.getColor
import link.LinkType
import params.ViewHolderParams
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.environment.AppEnvironment
import app.preload.PreloadRepository
import java.io.File
import javax.inject.Inject

class LotteSplashActivity : BaseInjectActivity() {
    /**
     * Created when the activity is constructed and started first thing in onCreate. showError,
     * handleConfig and onPause each stop it, so the measured span ends at whichever of these runs
     * first.
     */
    private val startupTrace: Trace = Firebase.performance.newTrace("android_splash_trace")

    @Inject
    lateinit var viewModelFactory: ViewHolderParams

    private lateinit var mViewModel: SplashViewModel

    @Inject
    lateinit var mainProperty: AppLaunchState

    @Inject
    lateinit var configValue: ConfigPrefStore

    @Inject
    lateinit var serviceEntrance: DibsTracker

    @Inject
    lateinit var mallHelper: MallTypeChecker

    private var startTimeMillis = 0L

    private var binding: SplashBinding? = null

    private val instance = this

    private var overlayView: OverlayLayer? = null

    private var updateDialog: PushPermissionController? = null

    private var isReady = false

    /**
     * Passes isReady to the base activity as its security-check switch. Its initial value is
     * false.
     */
    override fun isSecurityCheckEnabled(): Boolean = isReady

    private fun initViewModel() {
        // This view model is created only inside setupContent, after the security checks pass,
        // which is why permissionLauncher has to check whether mViewModel is initialized.
        mViewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]

        mViewModel.splashActions.observe(
            this,
        ) { action: SplashAction ->
            keepOnScreen = false
            when (action) {
                is SplashAction.InitProgress -> {
                    // InitProgress marks the end of the splash process, and handleConfig then
                    // chooses between the permission dialog and the main screen.
                    handleConfig(configValue)
                }
                is SplashAction.Error -> {
                    showError(action.type)
                }
                is SplashAction.Notice -> {
                    openNotice(action.data)
                }
                is SplashAction.MidImage -> {
                    showMidImage(action.entity)
                }
                is SplashAction.MartClosePopup -> {
                    openExternalUrl(action.loadUrl)
                }
            }
        }

        val repository = PreloadRepository.getInstance(this)
        mViewModel.mallMainData = repository
        // Each download callback cancels any work with the same tag before enqueueing, so a
        // repeated call replaces the earlier download instead of running beside it.
        mViewModel.initDoneCallback = {
            val workerClass: Class<ImagePreDownloadWorker> = ImagePreDownloadWorker::class.java
            val request =
                OneTimeWorkRequest
                    .Builder(workerClass)
                    .addTag(workerClass.simpleName)
                    .build()
            val workManager: WorkManager = WorkManager.getInstance(applicationContext)
            workManager.cancelAllWorkByTag(workerClass.simpleName)
            workManager.enqueue(request)
        }
        // The coach-mark JSON goes into WorkManager input Data, which has a fixed serialized size
        // limit, so a very large string cannot be passed this way.
        mViewModel.coachDataCallback = { jsonString ->
            val workerClass: Class<CoachMarkDownloadWorker> = CoachMarkDownloadWorker::class.java
            val builder =
                OneTimeWorkRequest
                    .Builder(workerClass)
                    .setInputData(workDataOf("appCoachMark" to jsonString))
            val request: OneTimeWorkRequest = builder.addTag(workerClass.simpleName).build()
            val workManager: WorkManager = WorkManager.getInstance(applicationContext)

            workManager.cancelAllWorkByTag(workerClass.simpleName)
            workManager.enqueue(request)
        }
        // The tag comes from the data itself, so preloads with different tags run side by side
        // while one with the same tag replaces the previous job.
        mViewModel.downloadCallback = { preloadDownloadData: PreloadDownloadData ->
            val request =
                OneTimeWorkRequest
                    .Builder(PreloadImageDownloadWorker::class.java)
                    .setInputData(
                        workDataOf(
                            "PreloadDownloadFile" to preloadDownloadData.jsonString,
                            "PreloadDownloadConfigUrl" to preloadDownloadData.configUrl,
                            "PreloadDownloadFilePath" to preloadDownloadData.downloadPath,
                        ),
                    ).addTag(preloadDownloadData.tag)
                    .build()
            val workManager = WorkManager.getInstance(applicationContext)
            workManager.cancelAllWorkByTag(preloadDownloadData.tag)
            workManager.enqueue(request)
        }
    }

    /**
     * Stops the trace, builds an overlay for the error code inside the networkError include, and
     * wires retry to restart the splash process.
     */
    private fun showError(type: ErrorCode) {
        startupTrace.stop()

        overlayView = ErrorViewFactory.createView(this, type)
        binding?.apply {
            overlayView?.bind(networkError.root) {
                retryForNetworkError()
            }

            // These views may already be showing a promotional image, so they are hidden behind
            // the error view.
            splashFullImg.visibility = View.GONE
            adIcon.visibility = View.GONE
            dimImage.visibility = View.GONE
        }
    }

    /**
     * Called from onCreate before super.onCreate, which is the order the AndroidX splash API
     * requires. The system splash stays up for as long as keepOnScreen is true.
     */
    private fun installSplash() {
        if (!canInstallSplash()) {
            return
        }
        installSplashScreen().apply {
            setKeepOnScreenCondition { keepOnScreen }
        }
    }

    // 스플래시 화면 유지 여부
    private var keepOnScreen = true

    // A result that arrives before setupContent has set mViewModel waits here.
    private var pendingPermissionResult: Boolean? = null

    /**
     * registerForActivityResult has to run before the activity is started, so it sits in a
     * property initializer. A result that arrives before mViewModel exists is buffered in
     * pendingPermissionResult.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            if (::mViewModel.isInitialized) {
                onPermissionResult(granted)
            } else {
                pendingPermissionResult = granted
            }
        }

    /**
     * Logs the grant as "y" or "n". Every branch then calls startSplashProcess, so refusing the
     * permission never stops the launch.
     */
    private fun onPermissionResult(granted: Boolean) {
        LotteScreenFA
            .Builder()
            .setContextForBuilder(this)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            .setContentGroup("설정")
            .setContentType("cfg_init")
            .setContentName("app_alert_permission")
            .setContentStatus(if (granted) "y" else "n")
            .build()
            .sendFirebaseEvent()

        // shouldShowRequestPermissionRationale 이 False를 반환하면
        // 1. 사용자가 POST_NOTIFICATIONS 으로 거부한 적이 없는 경우
        // 2. 사용자가 거부했지만 다시 묻지 않음을 체크한 경우
        // 3. 권한 잠금이 된 경우
        if (!granted) {
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            ) {
                mViewModel.startSplashProcess()
            } else {
                mViewModel.startSplashProcess()
            }
        } else {
            mViewModel.startSplashProcess()
        }
    }

    private fun requestNotificationPermission() {
        // A buffered result is consumed once and reset, so requestNotificationPermission uses it
        // and does not prompt a second time.
        pendingPermissionResult?.let { granted ->
            pendingPermissionResult = null
            onPermissionResult(granted)
            return
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older devices go
        // straight to the splash process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
            configValue.deviceMktFlag == "Y" // 동의 여부

            // MID 값이 셋팅되지 않은 경우 권한팝업 보여줌
            if (!configValue.hasValidMid()) {
                // The answer arrives through the permissionLauncher callback, which goes on to
                // onPermissionResult.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                mViewModel.startSplashProcess()
            }
        } else {
            // Android 12 이하에서는 권한 요청을 하지 않음
            mViewModel.startSplashProcess()
        }
    }

    /**
     * 설정 값에 따라 권한 팝업을 띄운 뒤 또는 바로 메인으로 이동한다.
     */
    private fun handleConfig(config: ConfigPrefStore) {
        // Without a valid MID, the permission dialog is shown and launchMain runs from its
        // callback. With a valid MID, launchMain runs at once.
        updateDialog = PushPermissionController(this, config)

        startupTrace.stop()

        if (!config.hasValidMid()) {
            updateDialog?.showPermissionDialog { launchMain() }
        } else {
            launchMain()
        }
    }

    private fun retryForNetworkError() {
        mViewModel.startSplashProcess()
    }

    /**
     * A null notice, or a null field on it, falls back to a fixed default URL.
     */
    private fun getNoticeUrl(noticeData: NoticeCheckData?): String =
        noticeData?.lotteOn_And ?: "https://www.shop.example"

    /**
     * The order matters. initProperties sets the mall before handleIntent and the launch logic
     * read mainProperty, and initViewModel has to come before requestNotificationPermission, which
     * calls mViewModel.
     */
    private fun setupContent() {
        val binding = SplashBinding.inflate(layoutInflater)
        this.binding = binding

        setContentView(binding.root)

        initProperties()

        handleIntent(intent)

        DomainConfig.initAllDomains()

        initViewModel()

        setupLogo()

        // Clears any main data left in the shared launch state so the coming main screen does not
        // reuse it.
        mainProperty.mainData = null

        requestNotificationPermission()

        // Push setup and the remote config fetch run on IO alongside the splash process and are
        // not awaited.
        lifecycleScope.launch(Dispatchers.IO) {
            PushManager().initTms(this@LotteSplashActivity)
            RemoteConfigManager.fetchWithTimeout()
        }

        removeExpiredMarketingEventAgree(this)
    }

    /**
     * 진입 경로(패키지 유무)에 따라 API 타입을 설정하고 시작 경로를 로그로 남긴다.
     */
    private fun handleIntent(intent: Intent?) {
        // An intent without an explicit package is treated as a shortcut launch, and its LinkArgs
        // set the API type, which may be null. Any other intent only logs a fixed message.
        val intent = intent ?: return

        if (intent.`package` == null) {
            val linkArgs = LinkArgs.create(mainProperty)
            AppEnvironment.apiType = linkArgs?.apiType
            val linkArgsStr = if (linkArgs == null) "LinkArgs null" else linkArgs.toString()
            Log2.logEvent(TAG, "Start-up from shortcut with $linkArgsStr.")
        } else {
            var lotteLauncherArgsStr = "LotteLauncherArgs null"
            Log2.logEvent(TAG, "Start-up from lotte-launcher with $lotteLauncherArgsStr.")
        }
    }

    private fun initProperties() {
        // 초기 상태를 ONLINE 몰로 설정
        mainProperty.switchMall(MallType.LOTTE_ON)
        // Setting previousMall equal to mall means start-up begins with no recorded mall switch.
        mainProperty.previousMall = mainProperty.mall
    }

    private fun handleOnCreated() {
        // Splash 설치
        installSplash()
    }

    private fun canInstallSplash(): Boolean = true

    private fun launchMain() {
        Mover.Params(instance, LinkType.HOME)
            .apply {
                mallNo = mallHelper.mallType.mallNo
                startUp = true

                // Activity animation is turned off only on API 28 through 30, inclusive.
                noActivityAnimation =
                    Build.VERSION.SDK_INT in Build.VERSION_CODES.P..Build.VERSION_CODES.R
                landingDpShopNo = ""
            }.let { params ->
                Mover.openLanding(params)
            }

        // Reports the mall code, then finishes the splash before logging the start-up time.
        serviceEntrance.pushMallCd(mallHelper.mallType.mallNo)

        finish()

        // The elapsed time is measured from the timestamp recorded in onCreate.
        logInitElapsedTime()
    }

    /**
     * SplashAction.MartClosePopup 일때 호출됨
     * */
    private fun openExternalUrl(loadUrl: String?) {
        // A null or blank URL leaves the splash as it is and shows no gate page.
        if (loadUrl.isNullOrBlank()) return

        binding?.martCloseView?.root?.visibility = View.VISIBLE

        LotteScreenFA
            .Builder()
            .setContextForBuilder(this)
            .setEventType(LotteScreenFA.EventType.EVENT_APP_VIEW)
            .setContentGroup("마트몰종료 게이트페이지")
            .setMallNo(mainProperty.mall.mallNo)
            .build()
            .sendFirebaseEvent()

        // The gate page stays visible for 3 seconds, then an ACTION_VIEW intent opens the URL and
        // the splash closes.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(3000L)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(loadUrl)
            startActivity(intent)
            finish()
        }
    }

    /**
     * SplashAction.MidImage 일때 호출됨
     * */
    private fun showMidImage(entity: AppMidImageEntity) {
        // An empty image path shows nothing and sends no promotion analytics.
        if (entity.imgPath.isEmpty()) return

        binding?.apply {
            splashFullImg.visibility = View.VISIBLE

            val target: ImageView = splashFullImg
            val file = File(entity.imgPath)
            val imageLoader = target.context.imageLoader

            // size(600) asks Coil to decode the file into 600 by 600 pixel bounds rather than at
            // its full resolution.
            val request =
                ImageRequest
                    .Builder(target.context)
                    .data(file)
                    .target(target)
                    .size(600)
                    .listener(
                        object : ImageRequest.Listener {
                            override fun onStart(request: ImageRequest) {
                            }

                            override fun onCancel(request: ImageRequest) {
                            }

                            override fun onError(
                                request: ImageRequest,
                                result: ErrorResult,
                            ) {
                                // splash image 을 보여준 후 에러가 발생할 경우에는 이미지를 noshow 시키기 위함
                                splashFullImg.visibility = View.GONE
                                // The ad badge and dim layer are hidden together with the image so
                                // no overlay remains without a picture.
                                adIcon.visibility = View.GONE
                                dimImage.visibility = View.GONE
                            }

                            override fun onSuccess(
                                request: ImageRequest,
                                result: SuccessResult,
                            ) {
                                // The ad badge and dim layer are shown only when the entity
                                // carries a non-empty ad module number.
                                adIcon.visibility = if (entity.adMdulNo.isNotEmpty()) View.VISIBLE else View.GONE
                                dimImage.visibility = if (entity.adMdulNo.isNotEmpty()) View.VISIBLE else View.GONE
                            }
                        },
                    ).build()
            // The load is asynchronous, so the analytics event below is sent before the image
            // result is known.
            imageLoader.enqueue(request)

            // image error 여부와 상관없이 promotion 정보 firebase analytics 로전송
            LotteScreenFA
                .Builder()
                .setContextForBuilder(this@LotteSplashActivity)
                .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                .setModuleJsonObj(AppHelpers.parseJsonObjectSafely(entity.analysisJson))
                .setContentJsonObj(AppHelpers.parseJsonObjectSafely(entity.contentAnalysisJson))
                .build()
                .sendFirebaseEvent()
        }
    }

    /**
     * SplashAction.Notice 일때 호출됨
     * */
    private fun openNotice(noticeData: NoticeCheckData?) {
        // Opens the notice in a webview without animation and closes the splash, so the normal
        // launch path does not continue.
        Mover
            .Params(instance, LinkType.WEBVIEW)
            .apply {
                webUrl = getNoticeUrl(noticeData)
                noActivityAnimation = true
            }.let {
                Mover.openLanding(it)
                finish()
            }
    }

    /**
     * 로고 이미지와 배경색을 설정한다.
     * */
    private fun setupLogo() {
        binding?.apply {
            splashIntro.visibility = View.VISIBLE

            splashIntro.setImageResource(R.drawable.logo_on_a_red_aos)
            root.setBackgroundColor(getColor(this@LotteSplashActivity, R.color.white1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace starts before anything else so the splash installation and the security checks
        // count toward it.
        startupTrace.start()
        handleOnCreated()

        super.onCreate(savedInstanceState)

        Log2.log("MAIN-PERFORMANCE", "APP STARTED >>>>>")

        AppHelpers.validateString("preload MAIN-PERFORMANCE")

        // This is the start point for the duration logged by logInitElapsedTime.
        startTimeMillis = System.currentTimeMillis()

        // Security checks run on IO, and the result is handled back on the main thread, where
        // views can be touched.
        lifecycleScope.launch(Dispatchers.Main) {
            val isThreatDetected =
                withContext(Dispatchers.IO) {
                    SecurityCheckUtil.runSecurityChecks(applicationContext)
                }

            // 위협이 감지되지 않았다면, 원래 돌던 로직 그대로 실행
            if (!isThreatDetected) {
                setupContent()
                return@launch
            }
            // A detected threat is checked again after a remote config refresh. Only a device
            // still marked for blocking gets the dialog, and setupContent never runs for it.
            val isBlock = SecurityCheckUtil.shouldBlock()
            // 위험하다면 RemoteConfig 둘러보고, 재확인
            val shouldBlockAfterConfig = SecurityCheckUtil.refreshRemoteConfigAndCheck(isBlock)

            if (shouldBlockAfterConfig) {
                // 차단 대상이면 스플래시를 내리고 보안 위협 안내를 띄운다
                keepOnScreen = false
                showSecurityThreatDialog()
                return@launch
            }
            setupContent()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the activity during the splash ends the trace at that point.
        startupTrace.stop()
    }

    private fun logInitElapsedTime() {
        Log2.logEvent(TAG, "Start-up done. +${System.currentTimeMillis() - startTimeMillis}ms")
    }

    companion object {
        private const val TAG = "LotteSplashActivity"
    }
}
