/*
 * Backs the app settings screen. It builds an AppSettingScreenData of state flows seeded from
 * ConfigPrefStore and the push manager, and hands it, with click callbacks, to the Compose
 * AppSettingScreen. Those callbacks write config, open other screens or show dialogs. Event-bus
 * collectors started at construction keep the screen in step with login and member-info events,
 * and a member-info callback re-reads every toggle from config. Push toggles flip at once and are
 * then kept or reverted by the push manager's callback, which also mirrors the final value to
 * Braze. onCreate must create the view model before the screen data, because seeding the push flag
 * reads the current session.
 */
package com.renlavel.on.velrito.appsetting

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.Coil
import com.google.gson.JsonPrimitive
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.braze.BrazeManager
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.mover.Mover
import app.logging.Log2
import app.logging.getPackageInfoCompat
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import mall.config.MallConfig
import app.list.dismissSafely
import app.eventbus.EventBus
import app.ui.decor.runSafely
import params.ViewHolderParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import link.LinkType
import app.push.PushManager
import app.setting.AppSettingScreen
import app.setting.AppSettingScreenData
import app.setting.AppSettingViewModel
import app.theme.PretendardTheme
import app.util.AppColors
import app.util.DateUtils
import app.util.DeviceUtils
import app.util.PushMessageFormatter
import java.io.File
import javax.inject.Inject
import app.webview.WebUrls.INSTANCE as WebUrls

/**
 * Must be created through onCreate, which sets mViewModel and screenData; most handlers and both
 * init collectors read those lateinit fields.
 */
class AppSettingActivity : BaseInjectActivity() {
    @Inject
    lateinit var configValue: ConfigPrefStore

    @Inject
    lateinit var userSession: LoginManager

    @Inject
    lateinit var viewModelFactory: ViewHolderParams

    /**
     * Writes push consent and reads the marketing flag for logged-in users; its result arrives in
     * changePushConfigCallBack.
     */
    private val pushConfigManager = PushManager()
    lateinit var mViewModel: AppSettingViewModel
    /**
     * Kept so the dialog's own yes action and onDestroy can dismiss whichever permission dialog
     * was shown last.
     */
    private var popupDialog: Dialog? = null
    /**
     * Holds the registration-failure collector so observeRegBioEvents can skip launching a second
     * one while it is active.
     */
    private var regBioJob: Job? = null
    /**
     * Read from the launching intent in onCreate; stays -1 when the extra is absent.
     */
    private var requestCode = -1
    /**
     * Shared with the Compose screen; every toggle change goes through these state flows so the UI
     * recomposes.
     */
    private lateinit var screenData: AppSettingScreenData

    private val backPressCallback2 = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log2.debug("AppSettingActivity onBackPressedCallback")
            // Disabling first makes the following onBackPressed call skip this callback and fall
            // through to the default behaviour instead of re-entering it.
            this.isEnabled = false

            // Only a caller that passed a positive request code gets RESULT_OK back.
            if (requestCode > 0) {
                setResult(Activity.RESULT_OK)
            }
            onBackPressedDispatcher.onBackPressed()
            // Played after the back dispatch so the screen slides out to the right while the one
            // below holds still.
            overridePendingTransition(R.anim.hold, R.anim.slide_right)
        }
    }

    /**
     * Both collectors start at construction in lifecycleScope and use collectLatest, so a newer
     * event cancels unfinished handling of the previous one.
     */
    init {
        // 로그인 상태 변경 이벤트 구독
        lifecycleScope.launch {
            EventBus.eventFlow.filterIsInstance<BusEvent.LogIn>().collectLatest {
                if (it.isLogin) {
                    // On login the member info is fetched again; its result comes back as a
                    // CallbackMemberInfo event handled below.
                    mViewModel.userSession.fetchMemberInfo()
                } else {
                    moveToHome()
                }
            }
        }

        // 회원 정보 콜백 이벤트 구독
        lifecycleScope.launch {
            EventBus.eventFlow.filterIsInstance<BusEvent.CallbackMemberInfo>()
                .collectLatest { event ->
                    Log2.info("login-w ${this@AppSettingActivity.javaClass.simpleName} > subscribeFlow<BusEvent.CallbackMemberInfo>  - isSuccess=${event.isSuccess}")
                    updateLoginState()

                    // Launched as a separate coroutine in lifecycleScope rather than inside the
                    // collector, so a newer event does not cancel a pending re-sync; the 300 ms
                    // delay runs before config is re-read.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(300)
                        syncScreenData()
                    }
                }
        }
    }

    /**
     * Maps this app's package name to its store product code; getStoreUrl falls back to the
     * "com.renlavel" entry for any other package.
     */
    private val appCodeMap = mapOf(
        "com.renlavel" to "OA00117501",
        "com.renlavel.ellotte" to "OA00674410"
    )

    /**
     * Goes through the dispatcher rather than finishing directly, so backPressCallback2 still sets
     * the result and plays the exit animation.
     */
    private fun onBackPress() {
        Log2.debug("AppSettingActivity onBackPress() onBackPressedCallback")
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onSecureResume() {
        val userSession = (this.applicationContext as LotteOnApplication).userSession
        Log2.info("login-w {this.javaClass.simpleName}  > checkSession() ")
        // With auto login on, a null isVolatile state triggers a fresh auto login; otherwise only
        // the session status is checked. With auto login off nothing is done.
        if ((userSession.isAutoLoginEnabled) && (userSession.sessionState.isVolatile == null)) userSession.requestAutoLogin()
        else {
            if (userSession.isAutoLoginEnabled) userSession.checkSessionStatus()
        }
    }

    // 앱 접근 권한 다이얼로그 표시
    private fun onAccessAuthClicked() {
        AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.app_setting_access_auth_dialog))
            setPositiveButton(getString(R.string.common_001)) { _, _ -> onAccessAuthConfirm() }
            setNegativeButton(getString(R.string.common_002)) { _, _ -> onAccessAuthCancel() }
            show()
        }
    }

    /**
     * 앱 접근 권한 확인 시 처리
     * 앱 설정 화면으로 이동
     */
    private fun onAccessAuthConfirm() {
        openAppDetailSettings()
    }

    /**
     * 앱 접근 권한 취소 시 처리
     */
    private fun onAccessAuthCancel() {}

    /**
     * 계정 페이지 열기
     */
    private fun onAccountClicked() {
        // Logged out opens the login web view; logged in requests logout, and a LogIn event with
        // isLogin false then sends the user home through the init collector.
        if (!mViewModel.currentUserSession.sessionState.isLogin) Mover.openLanding(
            Mover.Params(
                this, LinkType.LOGIN_WEBVIEW
            )
        ) else mViewModel.userSession.requestLogout()
    }

    /**
     * Flips the displayed flag first and then persists that same value, so screen and config stay
     * equal.
     */
    private fun onAutoPlayClicked() {
        screenData.autoPlayFlag.value = screenData.autoPlayFlag.value.not()
        configValue.autoPlay = screenData.autoPlayFlag.value
    }

    /**
     * Turning on first sets the flag from whether easy login is already registered. Registration
     * is started only when neither bioAuthLpoint nor bioAuthLpay is set; otherwise the popup-deny
     * flag is forced true and no screen opens.
     */
    private fun onBioLoginClicked() {
        if (!screenData.bioLoginFlag.value) {
            screenData.bioLoginFlag.value = mViewModel.userSession.isEasyLoginRegistered2(this)
            if (!mViewModel.configValue.bioAuthLpoint) {
                if (!mViewModel.configValue.bioAuthLpay) {
                    mViewModel.configValue.bioAuthLoginPopupDeny = mViewModel.userSession.isLpointMemberFlag()
                    moveToBioAuth()
                    // At most one collector is kept, lasting for the activity's lifecycle.
                    observeRegBioEvents()
                    return
                }
            }
            mViewModel.configValue.bioAuthLoginPopupDeny = true
        } else {
            mViewModel.configValue.bioAuthLoginPopupDeny = false
            screenData.bioLoginFlag.value = false
            Toast.makeText(
                this,
                "생체 정보가 삭제되었습니다.\n (" + DateUtils.formatCurrentDate("yyyy년 MM월 dd일") + ")",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Turning on applies at once and logs an "on" event; turning off only opens a confirmation
     * dialog, and onPushConfirmOk does the actual change.
     */
    private fun onPushAuthClicked() {
        if (!screenData.pushAuthFlag.value) {
            screenData.pushAuthFlag.value = true
            applyPushConfig(true)
            val builder = LotteScreenFA.Builder()
            builder.setContextForBuilder(this)
            builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            builder.setContentGroup("설정")
            builder.setContentType("cfg_main")
            builder.setContentName("alert")
            builder.setContentStatus("on")
            builder.build().sendFirebaseEvent()
        } else {
            showPushConfirmDialog()
        }
    }

    private fun onSnsLoginClicked() {
        Mover.Params(this, LinkType.WEBVIEW).apply {
            setWebUrl(WebUrls.getAccountUrl())
        }.let { Mover.openLanding(it) }
    }

    private fun onUpdateClicked() {
        configValue.isFlagged = false
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getStoreUrl())
        })
        finish()
    }


    /**
     * The first flag passed is "Y" in both branches, and only the second follows isChecked.
     * Logged-out users also get deviceMktFlag written, which is what isPushEnabled reads for them.
     */
    private fun applyPushConfig(isChecked: Boolean) {
        if (isChecked) {
            pushConfigManager.setPushFlags(this, "Y", "Y", ::changePushConfigCallBack)
            // 비회원일 경우 푸시 수신동의
            if (!mViewModel.currentUserSession.sessionState.isLogin) {
                configValue.deviceMktFlag = "Y"
            }
        } else {
            pushConfigManager.setPushFlags(this, "Y", "N", ::changePushConfigCallBack)
            // 비회원일 경우 푸시 수신미동의
            if (!mViewModel.currentUserSession.sessionState.isLogin) {
                configValue.deviceMktFlag = "N"
            }
        }
    }

    // 푸시 권한 팝업 > 확인 이벤트
    private fun logPermissionPopupGoToChange() {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(this@AppSettingActivity)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            setContentGroup("설정")
            setContentType("cfg_popup")
            setContentName("alert_permission")
            setContentStatus("go_to_change")
        }.build().sendFirebaseEvent()
    }

    /**
     * Re-reads all four toggles from persisted config and the push manager, replacing any value
     * set only on screen.
     */
    private fun syncScreenData() {
        screenData.apply {
            bioLoginFlag.value = configValue.bioAuthLogin
            pushAuthFlag.value = isPushEnabled()
            autoPlayFlag.value = configValue.autoPlay
            locationAgreeFlag.value = configValue.location
        }
    }

    /**
     * Visibility of the bio and SNS rows is recomputed only on login; on logout those flags keep
     * their last values.
     */
    fun updateLoginState() {
        if (mViewModel.currentUserSession.sessionState.isLogin) {
            screenData.isLogin.value = true
            refreshPushState()
        } else {
            screenData.isLogin.value = false
        }
    }

    fun refreshPushState() {
        // The bio row needs both the member flag and an available fingerprint sensor; the SNS row
        // needs only the member flag.
        screenData.isBioSettingVisible.value =
            mViewModel.userSession.isLpointMemberFlag() && DeviceUtils.isFingerprintAvailable(this)
        screenData.isSnsSettingVisible.value = mViewModel.userSession.isLpointMemberFlag()
    }

    private fun showPushToast(isChecked: Boolean) {
        Toast.makeText(this,
            PushMessageFormatter.formatPushMessage(
                if (isChecked) getString(R.string.app_setting_push_yes) + " (" + DateUtils.formatCurrentDate(
                    "yyyy년 MM월 dd일"
                ) + ")" else getString(R.string.app_setting_push_no) + " (" + DateUtils.formatCurrentDate(
                    "yyyy년 MM월 dd일"
                ) + ")"
            ),
            Toast.LENGTH_SHORT).show()

        // Only when push is being turned on while the system blocks this app's notifications is
        // the user asked to change the system setting.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && isChecked) {
            showPermissionDialog()
        }
    }

    // 푸시수신동의 권한 요청 필요
    private fun showPermissionDialog() {
        // The per-app notification settings screen exists only from Android 8.0 (API 26), so older
        // devices go to the app details screen.
        popupDialog = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            AppSettingPopupDialog.Builder(this).setBtnYesAction {
                popupDialog?.dismissSafely()
                openAppDetailSettings()

                logPermissionPopupGoToChange()
            }.build()
        } else {
            AppSettingPopupDialogNoti.Builder(this).setBtnYesAction {
                popupDialog?.dismissSafely()
                openNotificationSettings()

                logPermissionPopupGoToChange()
            }.build()
        }

        // Shown only while the activity is alive, and the view event is logged only when the
        // dialog was actually shown.
        if (!isFinishing && !isDestroyed) {
            popupDialog?.show()
            LotteScreenFA.Builder().apply {
                setContextForBuilder(this@AppSettingActivity)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
                setContentGroup("설정")
                setContentType("cfg_popup")
                setContentName("alert_permission")
            }.build().sendFirebaseEvent()
        }
    }

    // 생체인증 등록 실패 시 생체 로그인 설정 해제
    private fun observeRegBioEvents() {
        if (regBioJob?.isActive == true) return
        regBioJob = lifecycleScope.launch {
            EventBus.eventFlow.filterIsInstance<BusEvent.CallbackRegBio>().collectLatest {
                // Only failures act here: the flag is reset, while a success keeps the value set
                // in onBioLoginClicked.
                if (!it.isSuccess) {
                    screenData.bioLoginFlag.value = false
                }
            }
        }
    }

    /**
     * On success the toast reflects the already flipped flag; on failure the flag is flipped back,
     * undoing the change made before the request.
     */
    private fun changePushConfigCallBack(result: Boolean) {
        if (result) {
            showPushToast(screenData.pushAuthFlag.value)
        } else
            screenData.pushAuthFlag.value = screenData.pushAuthFlag.value.not()

        // Braze receives the flag after any revert, under a key chosen by whether the default mall
        // id is "1".
        BrazeManager.helper.let { helper ->
            if (helper.isBrazeEnabled(this)) {
                val key = if (MallConfig.defaultMallId == "1") {
                    "isLotteOnAppPushSubscribed"
                } else {
                    "isLotteDepartmentStoreAppPushSubscribed"
                }
                helper.setAttribute(this, key, JsonPrimitive(screenData.pushAuthFlag.value))
            }
        }
    }

    /**
     * Called with no argument it starts at cacheDir. Subdirectories are emptied recursively while
     * the directories themselves remain, and runSafely wraps each level.
     */
    fun clearCacheDirectory(targetFile: File? = null) {
        val dir = targetFile ?: cacheDir ?: return
        runSafely { _ ->
            dir.listFiles()?.forEach { file ->
                if (file.isDirectory) clearCacheDirectory(file)
                else file.delete()
            }
        }
    }

    private fun showPushConfirmDialog() {
        // The labels are crossed: the positive button carries the "nok" text and only cancels,
        // while the negative button carries "ok" and turns push off.
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.app_setting_push_confirm_title))
            setMessage(getString(R.string.app_setting_push_confirm_msg))

            setPositiveButton(getString(R.string.app_setting_push_confirm_nok)) { _, _ -> onPushConfirmCancel() }
            setNegativeButton(getString(R.string.app_setting_push_confirm_ok)) { _, _ -> onPushConfirmOk() }
        }.show()
    }

    private fun onPushConfirmCancel() {}

    /**
     * Mirrors onPushAuthClicked: flag first, then the request, then an "off" analytics event.
     */
    private fun onPushConfirmOk() {
        screenData.pushAuthFlag.value = false
        applyPushConfig(false)
        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(this)
        builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
        builder.setContentGroup("설정")
        builder.setContentType("cfg_main")
        builder.setContentName("alert")
        builder.setContentStatus("off")
        builder.build().sendFirebaseEvent()
    }

    private fun deleteCacheDialogBox() {
        AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.app_setting_delete_cache_dialog))
            setPositiveButton(getString(R.string.common_001)) { _, _ -> onDeleteCacheConfirm() }
            setNegativeButton(getString(R.string.common_002)) { _, _ -> onDeleteCacheCancel() }
            show()
        }
    }

    private fun onDeleteCacheCancel() {}

    /**
     * The memory cache is cleared on the main thread and the disk cache on the IO dispatcher; the
     * toast is shown right away without waiting for either.
     */
    private fun onDeleteCacheConfirm() {
        lifecycleScope.launch(Dispatchers.Main) {
            val coil = Coil.imageLoader(applicationContext)
            coil.memoryCache?.clear()
            withContext(Dispatchers.IO) { clearCacheDirectory() }
        }
        Toast.makeText(this, getString(R.string.app_setting_delete_cache_toast), Toast.LENGTH_SHORT).show()
    }

    // 앱 스토어 URL(원스토어 기준)
    private fun getStoreUrl(): String = "onestore://common/product/${appCodeMap[packageName] ?: appCodeMap["com.renlavel"]}"

    /**
     * Logged out reads the device flag, so an unset value reads as not agreed; logged in asks the
     * push manager. Either way only the exact string "Y" counts as enabled.
     */
    fun isPushEnabled(): Boolean {
        return if (!mViewModel.currentUserSession.sessionState.isLogin) {
            // 마케팅 수신 동의 여부 확인 > 앱 설치 후 최초 '마케팅(광고) 수신동의' 선택값이 없을 때는 미동의 처리
            (configValue.deviceMktFlag == "Y")
        } else pushConfigManager.getMarketingFlag(this) == "Y"
    }

    // 앱 설정 화면으로 이동
    private fun openAppDetailSettings() {
        // Opens this package's system app-details page, where the user can change permissions.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:$packageName"))
            .let(::startActivity)
    }

    // Android 8.0+ 이상의 경우 Notification 설정 화면으로 이동
    private fun openNotificationSettings() {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }.let(::startActivity)
    }

    /**
     * Reads mViewModel through isPushEnabled, so initViewModel must run first.
     */
    private fun initScreenData() {
        screenData = AppSettingScreenData(
            bioLoginFlag = MutableStateFlow(configValue.bioAuthLogin),
            pushAuthFlag = MutableStateFlow(isPushEnabled()),
            autoPlayFlag = MutableStateFlow(configValue.autoPlay),
            locationAgreeFlag = MutableStateFlow(configValue.location),
            onAccountClicked = this::onAccountClicked,
            onBackBtnClicked = this::onBackPress,
            onSnsLoginClicked = this::onSnsLoginClicked,
            onAccessAuthClicked = this::onAccessAuthClicked,
            onDeleteCacheClicked = this::deleteCacheDialogBox,
            onPushAuthClicked = this::onPushAuthClicked,
            onUpdateClicked = this::onUpdateClicked,
            onBioLoginClicked = this::onBioLoginClicked,
            onAutoPlayClicked = this::onAutoPlayClicked,
        )
    }


    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(AppSettingViewModel::class.java)
            .apply {
                // LiveData delivers only once the activity is started, by which time
                // initScreenData has set screenData.
                secondaryLiveData.observe(this@AppSettingActivity, ::onPushStatusChanged)
            }
    }

    /**
     * The emitted value is ignored; only the location flag is reloaded from config.
     */
    private fun onPushStatusChanged(it: Any?) {
        screenData.locationAgreeFlag.value = configValue.location
    }

    private fun moveToHome() {
        // This screen is left first, then home opens with the go-main-on-logout option set.
        onBackPressedDispatcher.onBackPressed()
        Mover.Params(this, LinkType.HOME).apply {
            setGoMainOnLogout(true)
        }.let { Mover.openLanding(it) }
    }

    fun moveToBioAuth() {
        // The AppSetting bio type marks this screen as the origin of the registration, whose
        // result arrives as CallbackRegBio.
        Mover.Params(this, LinkType.REG_BIO_AUTH).apply {
            setBioType(LoginManager.LoginTarget.AppSetting.type)
        }.let { Mover.openLanding(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressCallback2)
        // A positive value here makes the back callback return RESULT_OK.
        requestCode = intent.getIntExtra("com.renlavel.on.EXTRA_REQUEST_CODE_SETTING_PUSH", -1)
        // Order matters: view model, then screen data, then content, then login state, since each
        // step reads what the one before it set.
        initViewModel()
        initScreenData()
        setContent {
            PretendardTheme {
                AppSettingScreen(
                    modifier = Modifier
                        .background(AppColors.paletteColor69)
                        .systemBarsPadding().fillMaxWidth(),
                    viewModel = mViewModel,
                    versionName = "현재 버전 ${this@AppSettingActivity.packageManager.getPackageInfoCompat(
                        packageName, PackageManager.GET_META_DATA
                    ).versionName}",
                    screenData = screenData

                )
            }
        }
        updateLoginState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any permission dialog still showing, so it does not outlive the destroyed
        // activity window.
        popupDialog?.dismissSafely()
    }
}
