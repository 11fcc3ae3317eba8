/*
 * Runs a member page that loads its data only after a session check and an entry approval. On each
 * secure resume the session is checked, `refreshVelriToData` requests the tracer status, and an
 * `APPROVE` answer leads to `refreshLoginData`, which shows the loader and requests the page data.
 * Answers come back through the LiveData observers wired in `observeViewModels`: they hide the
 * loader, drive the scroll-to-top button and bottom tab, show popups and error dialogs, and update
 * the shared `brazeTracker` flags behind the page-viewed event. A popup request goes out one
 * second after creation, and its answer is handed to `PopupInfoHandler` or `PopupErrorHandler`
 * along with this activity. `onCreate` must set `headerType` and the view models before anything
 * reads them, and `onDestroy` closes any dialog, floating popup or snackbar still showing.
 */
package com.renlavel.on.velrito

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.braze.BrazeEventStatus
import com.renlavel.on.braze.BrazeManager
import com.renlavel.on.main.activity.BaseInjectActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.velrito.MainComposableContent
import com.renlavel.on.velrito.LogoClickHandler
import com.renlavel.on.velrito.MallLayerOpenHandler
import com.renlavel.on.velrito.GoBackAction
import com.renlavel.on.velrito.SearchTryAction
import com.renlavel.on.velrito.CartAction
import com.renlavel.on.velrito.PopupInfoHandler
import com.renlavel.on.velrito.PopupErrorHandler
import com.renlavel.on.velrito.RecentProductHandler
import com.renlavel.on.velrito.ExceptionLogger
import com.renlavel.on.velrito.SlidePopupResultAction
import app.ui.binding.VelritoBinding
import app.inject.presenter.CouponDownloadViewModel
import app.list.dismissSafely
import app.eventbus.EventBus
import params.ViewHolderParams
import link.LinkType
import app.link.UrlUtils
import app.logging.Log2 as Logger
import app.logging.ThrowableUtils
import app.header.MallType
import app.di2.ConfigPrefStore
import app.di2.AppLaunchState as MainProperty
import app.velrito.main.VelriToMainViewModel
import app.dialog.MallPopupHelper
import app.dialog.PopupDialog2
import app.preload.PreloadRepository
import app.webview.RecentProductImageViewModel
import app.ui.popup.SlidingPopupHolder
import app.subheader.buildSubHeader
import app.main.TabType
import app.product.ApprovalStatus
import common.updateTracerView
import analytics.AnalyticsEvent
import app.util.AppHelpers
import app.util.DateUtils
import app.util.FabVisibilityListener
import app.main.viewmodel.HeaderViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class VelriToActivity : BaseInjectActivity() {

    internal lateinit var binding: VelritoBinding
    @Inject
    lateinit var mainProperty: MainProperty
    @Inject
    lateinit var configValue: ConfigPrefStore
    @Inject
    lateinit var viewModelFactory: ViewHolderParams

    internal lateinit var velriToViewModel: VelriToMainViewModel
    internal lateinit var mainWidgetViewModel : HeaderViewModel
    private lateinit var couponViewModel: CouponDownloadViewModel
    private lateinit var recentImageViewModel: RecentProductImageViewModel

    /**
     * Read from the launch intent in `onCreate` and null when that extra is absent. It picks the
     * sub-header's mall, the mall number on screen events and popup moves, and whether the renewal
     * button is used: only a `mallCd` of "LTON" can enable it.
     */
    internal var headerType: MallType? = null
    private var floatingPopupDialog: PopupDialog2? = null
    /**
     * Set when the event popup is shown, so a second answer arriving while it is up does not open
     * another dialog.
     */
    private var isEventPopupShowing = false
    private var isSlidePopupShown = false

    private var tracerPopup: SlidingPopupHolder? = null

    private lateinit var activityLauncher : ActivityResultLauncher<Intent>

    /**
     * Registered in `onCreate` with this activity as lifecycle owner, so it is removed when the
     * activity is destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Logger.debug("VelriToActivity onBackPressedCallback")
            // The callback disables itself before re-dispatching. Otherwise the dispatcher would
            // pick this same enabled callback again and recurse, instead of falling through to the
            // default back handling that finishes the activity.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            // The exit animation is set after the default handling so it applies to the finish
            // just requested.
            overridePendingTransition(R.anim.hold, R.anim.slide_right)
        }
    }

    /**
     * Keeps its response flags across calls, so each `sendBrazeEvents` call only changes the flags
     * it is passed.
     */
    private val brazeTracker = BrazeEventStatus()

    /**
     * Sent as Braze event properties. They stay "0" until the first page-data answer fills them
     * in.
     */
    private var lpointAmount: String = "0"
    private var writableReviewCount: String = "0"

    private fun refreshRecentImages() {
        // Guards against `UninitializedPropertyAccessException` if this runs before
        // `observeViewModels` has created the view model.
        if (::recentImageViewModel.isInitialized) {
            recentImageViewModel.requestRecentProductImage()
        }
    }

    private fun sendScreenViewEvent() {
        LotteScreenFA.Builder()
            .apply {
                setContextForBuilder(this@VelriToActivity)
                setEventType(LotteScreenFA.EventType.EVENT_APP_VIEW)
                viewType = "P09"
                setPageGroup("마이롯데")
                // The service entrance code is taken from the application object, so it is shared
                // across screens. `mallNo` is null when there is no header type.
                setFaServiceEntranceCode((applicationContext as LotteOnApplication).serviceEntranceCode)
                setMallNo(headerType?.mallNo)
            }
            .also { builder ->
                with(LotteScreenFA) {
                    builder.faServiceEntranceCode?.let { builder.applyServiceEntrance(it) }
                    builder.faMainProperty?.let { builder.applyMainProperty(it) }
                    builder.pageGroup?.let { builder.applyScreenName(it) }
                }
            }
            .build()
            .sendFirebaseEvent()
    }

    /**
     * The popup shows at most once per day, judged by `velriToEventPopupShowTime`, and never while
     * one is already up. The Braze event is sent either way, carrying whether it was shown.
     */
    internal fun showEventPopup(data: PopupInfoRespModel) {
        val isPopupNeedToShow = !DateUtils.isSameDay(configValue.velriToEventPopupShowTime) && !isEventPopupShowing

        if (isPopupNeedToShow) {
            isEventPopupShowing = true
            floatingPopupDialog = PopupDialog2(this, data).also {
                // A coupon tap in the popup goes through `openCouponGroup` to
                // `couponViewModel.downloadGroupCoupon`.
                it.setCouponCallback { cpnGrpNo -> openCouponGroup(cpnGrpNo) }
            }

            floatingPopupDialog?.show()

        }
        sendBrazeEvents(isEventPopupApiResponse = true, isEventPopupShow = isPopupNeedToShow)
    }

    internal fun showFloatingPopup(data: PopupInfoRespModel) {
        // Only the first entry of `flotingTypList` is examined. A missing list or entry gives an
        // empty number, which `isPopupShown` treats as not yet shown.
        val isItemPopupShown = isPopupShown(data.flotingTypList?.getOrNull(0)?.ppupNo.orEmpty())

        if (!isItemPopupShown) {
            isSlidePopupShown = true
            // Only "IMG" and "VOD" content is shown. For any other type the view is hidden and the
            // method returns early, so no Braze event is sent for that answer.
            if (data.flotingTypList?.getOrNull(0)?.ctntDvsCd == "IMG" || data.flotingTypList?.getOrNull(0)?.ctntDvsCd == "VOD") {
                binding.floatingPopupView.setData(data)
                binding.floatingPopupView.show()
            } else {
                binding.floatingPopupView.hidePopup()
                return
            }
        }

        // Reached when the popup was already shown or was just displayed. Either way this reports
        // the event popup as not shown.
        sendBrazeEvents(isEventPopupApiResponse = true, isEventPopupShow = false)
    }

    /** The popup request answered with nothing to show: the page-viewed event records that no popup was shown. */
    internal fun onNoPopupData() {
        sendBrazeEvents(isEventPopupApiResponse = true, isEventPopupShow = false)
    }

    private fun updateFabVisibility(isVisible: Boolean) {
        // The renewal button only changes visibility. The classic one animates through
        // `show`/`hide` and adjusts its margin from the listener it is given.
        val isRenewal = isRenewalFabEnabled()

        if (isRenewal) {
            binding.renewalFabMoveTopBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
            updateFabMargin()
        } else {
            val listener = FabVisibilityListener { updateFabMargin() }
            if (isVisible) {
                binding.fabMoveTopBtn.show(listener)
            } else {
                binding.fabMoveTopBtn.hide(listener)
            }
        }
    }

    /**
     * `errorMessage` is not used: the dialog always shows the fixed network-error text. Retry
     * reruns the tracer request through `refreshVelriToData`, and cancel closes the screen. The
     * dialog cannot be dismissed without a button because `showConfirmDialog` makes it
     * non-cancelable.
     */
    private fun showNetworkError(errorMessage: String) {
        mainWidgetViewModel.resetState()
        showConfirmDialog(
            getString(R.string.velrito_network_error_message),
            { dialog, _ ->

                dialog.dismiss()

                refreshVelriToData()
            },
            { dialog, _ ->
                dialog.dismiss()
                finish()
            })
    }

    fun showEmployeeRegisterDialog(registerEmployeeUrl: String) {
        if (registerEmployeeUrl.isEmpty()) return

        // The compose content stays hidden while the dialog is up. It is restored only by the
        // negative button, because the positive button opens the URL and finishes the activity.
        binding.composeMain.visibility = View.GONE

        showConfirmDialog(
            getString(R.string.velrito_employee_reg),
            { dialog, _ ->
                UrlUtils.openUrl(registerEmployeeUrl, this)
                dialog.dismiss()
                finish()
            },
            { dialog, _ ->
                binding.composeMain.visibility = View.VISIBLE
                dialog.dismiss()
                // Clears the loader still showing from `refreshLoginData`.
                hideLoadingIndicator()
            }
        )
    }

    internal fun updateSlidePopup(isShowSlidePopup: Boolean) {
        sendBrazeEvents(isEventPopupApiResponse = true, isEventPopupShow = isShowSlidePopup)
    }

    private fun hideLoadingIndicator() {
        binding.loadingProgress.hide()
    }

    private fun showLoadingIndicator() {
        binding.loadingProgress.show()
    }

    /**
     * Must run in `onCreate`. `registerForActivityResult` has to be called before the activity
     * reaches STARTED, and `onCreate` later hands this launcher to `Mover` for the login screen.
     */
    fun registerLoginLauncher() {
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onLoginResult(result)
            }
    }

    private fun onLoginResult(result: ActivityResult) {
        // `RESULT_OK` leaves the screen as it is. Any other result, including the user backing
        // out, clears the login-pending flag and closes the page.
        when (result.resultCode) {
            RESULT_OK -> {
            }
            else -> {
                // The login that was waiting to restore a link was given up.
                mainProperty.setLoginPending(false)
                finish()
            }
        }
    }

    /**
     * Collectors run in `lifecycleScope` and stop when the activity is destroyed. Login reloads
     * the member info, logout leaves for home, and a member-info or profile-image answer reloads
     * the page.
     */
    private fun launchDataCollectors() {
        lifecycleScope.launch { LoginEventCollector(this@VelriToActivity).start() }
        lifecycleScope.launch { CallbackMemberCollector(this@VelriToActivity).start() }
        lifecycleScope.launch { ProfileImageCollector(this@VelriToActivity).start() }
    }

    private fun setupFab() {
        // Both buttons start hidden. Their visibility is later driven by
        // `mainWidgetViewModel.fabVisible` through `updateFabVisibility`.
        val isRenewal = isRenewalFabEnabled()

        if (isRenewal) {
            binding.renewalFabMoveTopBtn.also { fab ->
                fab.setOnClickListener { onHeaderTopClick(it) }
                fab.visibility = View.GONE
            }
        } else {
            binding.fabMoveTopBtn.also { fab ->
                fab.setOnClickListener { onFabTopClick(it) }
                fab.setImageResource(R.drawable.actionbar_icon_scrolltop)
                // The tint is resolved from the button's own context, so it follows that context's
                // theme.
                fab.backgroundTintList = ContextCompat.getColorStateList(fab.context, R.color.white1)
                fab.hide()
            }
        }
    }

    /**
     * Both top buttons do the same thing: expand the header and reset it through
     * `HeaderViewModel`.
     */
    private fun onHeaderTopClick(view: View) {
        mainWidgetViewModel.expandAndResetHeader()
    }

    private fun onFabTopClick(view: View) {
        mainWidgetViewModel.expandAndResetHeader()
    }

    private fun observeViewModels() {
        // All four view models come from `viewModelFactory` with this activity as store owner, so
        // they survive configuration changes.
        velriToViewModel = ViewModelProvider(this, viewModelFactory)[VelriToMainViewModel::class.java]
        velriToViewModel.localPrefs = PreloadRepository.getInstance(this)
        // A null value is ignored. Otherwise the loader is hidden, the Braze banner cards are
        // refreshed, and the counts used in the Braze properties are captured before the event is
        // sent.
        velriToViewModel.velriToLiveData.observe(this) { data ->
            data ?: return@observe
            hideLoadingIndicator()
            velriToViewModel.setBannerList(BrazeManager.getBannerCards(this, "myLottePage2"))
            // `forEach` keeps going after a match, so the last "mb_lpoint" asset wins. A null
            // `assetPoint` is stored as "0".
            data.velritoAssetList?.forEach {
                if (it.assetType == "mb_lpoint") {
                    lpointAmount = it.assetPoint ?: "0"
                }
            }
            writableReviewCount = data.reviewPosibleCount ?: "0"
            sendBrazeEvents(isMainApiResponse = true)
        }

        velriToViewModel.popupLiveData.observe(this) { res ->
            res ?: return@observe
            res.onSuccess(PopupInfoHandler(this)).onError(PopupErrorHandler(this))
        }
        velriToViewModel.staffUrlLiveData.observe(this) { registerEmployeeUrl ->
            onRegisterEmployeeUrl(registerEmployeeUrl)
        }
        // A mall move starts only when a header type with a mall number is known. Otherwise the
        // popup list is dropped.
        velriToViewModel.popupState.observe(this) { popupList ->
            headerType?.mallNo?.let { mallNo ->
                MallPopupHelper.startMallMove(this, popupList, mallNo, "header_sub")
            }
        }
        // Dismisses the sliding snackbar only if `loadHeaderData` has already created
        // `tracerPopup` and the snackbar is showing.
        velriToViewModel.slidePopupDismissLiveData.observe(this) { _ ->
            tracerPopup?.let { holder ->
                if (holder.isSnackbarShown) {
                    holder.dismissSnackbar()
                }
            }
        }

        couponViewModel = ViewModelProvider(this, viewModelFactory)[CouponDownloadViewModel::class.java]

        recentImageViewModel = ViewModelProvider(this, viewModelFactory)[RecentProductImageViewModel::class.java]
        recentImageViewModel.recentImage.observe(this) { res ->
            res.onSuccess(RecentProductHandler(this)).onError(ExceptionLogger)
        }

        mainWidgetViewModel = ViewModelProvider(this, viewModelFactory)[HeaderViewModel::class.java]
        mainWidgetViewModel.fabVisible.observe(this) { b ->
            updateFabVisibility(b)
        }
        // Hiding the tab bar fires `onVisibilityChanged` from `setupBottomTab`, which moves the
        // top button's margin.
        mainWidgetViewModel.headerShown.observe(this) { b ->
            binding.bottomTabBarView.visibility = if (b) View.VISIBLE else View.GONE
        }
        velriToViewModel.errorMessageLiveData.observe(this) { errorMessage ->
            hideLoadingIndicator()
            showNetworkError(errorMessage)
        }

        velriToViewModel.tracerStatusLiveData.observe(this) {
            // The tracer answer gates the page. Only `APPROVE` moves on to loading data, and every
            // other state leaves the wait view on screen.
            when (it.uiState) {
                ApprovalStatus.APPROVE -> {
                    Logger.logKeyValue("TracerApi", "진입 승인 마이롯데 API 호출")
                    binding.tracerWaitView.hide()
                    // The tracer is cleared once approved, so the wait view cannot retry with it
                    // later.
                    velriToViewModel.tracer = null
                    refreshLoginData()
                }
                ApprovalStatus.REJECT, ApprovalStatus.ERROR -> {
                    Logger.logKeyValue("TracerApi", "진입 거절 트레이서 에러")
                    binding.tracerWaitView.updateTracerView(null, it.uiState, true)
                }
                ApprovalStatus.ERROR_NETWORK -> {
                    Logger.logKeyValue("TracerApi", "네트워크 에러 트레이서 재시도 가능")
                    // On a network error the wait view is given the current tracer, unlike the
                    // reject/error branch, which passes nothing.
                    binding.tracerWaitView.tracerApi = velriToViewModel.tracer
                    binding.tracerWaitView.updateTracerView(null, it.uiState, true)
                }
                else -> {
                    // Still queued: show how many users are waiting ahead
                    Logger.logKeyValue("TracerApi", "현재 ${it.waitCnt}명 트레이서 화면에서 대기중")
                    binding.tracerWaitView.updateTracerView(it.waitCnt, it.uiState, true)
                }
            }
        }
    }

    private fun onRegisterEmployeeUrl(registerEmployeeUrl: String) {
        showEmployeeRegisterDialog(registerEmployeeUrl)
    }

    private fun isPopupShown(popupNo: String?): Boolean {
        // Returns true only when `idSet` exists, the number is non-empty and the set contains it.
        // A null set or an empty number always counts as not shown.
        if (configValue.idSet != null && !popupNo.isNullOrEmpty()) {
            return configValue.idSet?.contains(popupNo) == true
        }
        return false
    }

    internal fun openCouponGroup(cpnGrpNo: String) {
        couponViewModel.downloadGroupCoupon(this, cpnGrpNo)
    }

    private fun loadVelriToDataDelayed() {
        var activeId = ""
        var extraId = ""
        var mallNo = ""
        // Only mall "4" sends the active/extra request ids with the popup request
        if (mainProperty.mall.mallNo == "4") {
            activeId = (mainProperty.activeRequest?.id() as String?) ?: ""
            extraId = (mainProperty.extraRequest?.id() as String?) ?: ""
            // The active id falls back to the extra id. For example, active "" and extra "A7" send
            // "A7", while active "B2" sends "B2" whatever the extra id is.
            activeId = activeId.takeIf { it.isNotEmpty() } ?: extraId
            mallNo = mainProperty.mallNo ?: ""
        }

        lifecycleScope.launch {
            // The popup request waits one second after creation. The coroutine is cancelled if the
            // activity is destroyed first.
            delay(1000)
            velriToViewModel.requestPopup(mainProperty.mall.mallNo, activeId, mallNo)
        }
    }

    override fun onSecureResume() {
        val session = (applicationContext as LotteOnApplication).userSession
        val logTag = VelriToActivity::class.java.simpleName

        Logger.info("login-w $logTag  > checkSession()  ")

        // `&&` binds tighter than `||`, so this reads as (auto-login enabled and `isVolatile` is
        // null) or dormant. Either case requests auto-login and returns without loading data here;
        // the dormant flag is cleared first so the next resume does not take this branch again for
        // that reason.
        if (session.isAutoLoginEnabled() && session.sessionState.isVolatile == null || session.isDormant) {
            // The dormant flag is cleared so that, once auto-login finishes, a later resume
            // reaches the data load.
            session.setDormant(false)
            session.requestAutoLogin()
            return
        }

        // As on the other screens, a kept auto-login has its server session checked (and renewed).
        if (session.isAutoLoginEnabled()) {
            session.checkSessionStatus()
        }
        // This starts the tracer request. The data itself is loaded only after
        // `tracerStatusLiveData` reports `APPROVE`.
        refreshVelriToData()
    }

    /**
     * The page's data, and with it the extra data and points, is requested only when logged in.
     */
    fun refreshLoginData() {
        // The loader is shown even when logged out. It is hidden when page data or an error
        // arrives through `observeViewModels`.
        showLoadingIndicator()

        val isLoggedIn = velriToViewModel.userSession.isLoggedIn()

        if (isLoggedIn) {
            velriToViewModel.requestData2()
        }
    }

    fun refreshVelriToData() {
        val isLoggedIn = velriToViewModel.userSession.isLoggedIn()

        if (isLoggedIn) {
            velriToViewModel.requestTracer()
        }
    }

    fun sendBrazeEvents(
        isEventPopupApiResponse: Boolean? = null,
        isMainApiResponse: Boolean? = null,
        isEventPopupShow: Boolean? = null,
    ) {
        // The event goes out once both the popup answer and the main answer have arrived.
        isEventPopupApiResponse?.let { brazeTracker.isFirstResponseReceived = it }
        isMainApiResponse?.let { brazeTracker.isSecondResponseReceived = it }
        isEventPopupShow?.let { brazeTracker.isEventPopupShow = it }

        // A new object is built on every call from the current `lpointAmount` and
        // `writableReviewCount`, so an early call carries the "0" defaults.
        val propertyObj = JSONObject().apply {
            put("lpointAmount", lpointAmount)
            put("writableReviewCount", writableReviewCount)
        }

        brazeTracker.taxonomyValue = propertyObj
        brazeTracker.taxonomyType = "event"
        brazeTracker.taxonomyKey = "velriToPage_viewed"
        // Called on every invocation. Any gating on which responses have arrived is left to
        // `BrazeEventStatus`.
        brazeTracker.sendTaxonomy(this)
    }

    companion object {

        /**
         * `theContentGroup` defaults to the page group also used by `sendScreenViewEvent`. A null
         * `theSlot` sends a null creative slot.
         */
        fun sendPromotionSelectEvent(
            context: Context,
            thePromotionId: String,
            thePromotionName: String,
            theCreativeName: String? = null,
            theSlot: Slot? = null,
            theContentGroup: String = "마이롯데",
        ) {
            LotteScreenFA.Builder()
                .apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(thePromotionId)
                    setPromotionName(thePromotionName)
                    setCreativeName(theCreativeName)
                    setCreativeSlot(theSlot?.creativeSlot)
                    setContentGroup(theContentGroup)
                }
                .build()
                .sendFirebaseEvent()
        }

        /**
         * Unlike `sendPromotionSelectEvent`, this event carries no creative slot and requires an
         * explicit content group.
         */
        fun sendPromotionViewEvent(
            context: Context,
            thePromotionId: String,
            thePromotionName: String,
            theCreativeName: String?,
            theContentGroup: String,
        ) {
            LotteScreenFA.Builder()
                .apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setPromotionId(thePromotionId)
                    setPromotionName(thePromotionName)
                    setCreativeName(theCreativeName)
                    setContentGroup(theContentGroup)
                }
                .build()
                .sendFirebaseEvent()
        }
    }

    fun showConfirmDialog(
        message: String,
        positiveClickListener: DialogInterface.OnClickListener,
        negativeClickListener: DialogInterface.OnClickListener?
    ) {
        // Non-cancelable, so back and outside taps do nothing and one of the buttons must be
        // pressed. The negative button is added only when its listener is non-null.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.common_001, positiveClickListener)
            .apply {
                negativeClickListener?.let {
                    setNegativeButton(R.string.common_002, it)
                }
            }
            .setCancelable(false)
            .create()
            .show()
    }

    fun sendPageViewed() {
        if (AnalyticsEvent.isEnabled()) {
            AnalyticsEvent("velrito_page_viewed").send()
        }
    }

    fun updateFabMargin() {
        // The margin follows the bottom tab bar's visibility, so this runs from the tab bar's
        // visibility callback, from button show/hide, and once at the end of `onCreate`.
        val isVisible = binding.bottomTabBarView.visibility == View.VISIBLE
        val isRenewal = isRenewalFabEnabled()
        if (isRenewal) {
            val fab = binding.renewalFabMoveTopBtn
            (fab.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.bottomMargin = ((if (isVisible) 67 else 12) * Resources.getSystem().displayMetrics.density).toInt()
                fab.layoutParams = params
            }
        } else {
            val fab = binding.fabMoveTopBtn
            (fab.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.bottomMargin = ((if (isVisible) 65 else 15) * Resources.getSystem().displayMetrics.density).toInt()
                fab.layoutParams = params
            }
        }
    }

    fun isRenewalFabEnabled(): Boolean {
        val isLotteOnMall = headerType?.mallCd == "LTON"
        val featureFlag = mainProperty.featureFlag
        // A null feature flag, or a null `renewalSupport`, still enables the renewal button for
        // "LTON". Only an explicit false turns it off. Any other mall code always gets the classic
        // button.
        return isLotteOnMall && (featureFlag?.renewalSupport != false)
    }

    fun setupBottomTab() {
        binding.bottomTabBarView.also { tabBar ->
            tabBar.visibility = View.VISIBLE
            // The change listener is set here so later visibility changes from `headerShown` keep
            // the top button's margin in step.
            tabBar.setBottomTabType(TabType.TAB_MY_LOTTE)
            tabBar.onVisibilityChanged = { updateFabMargin() }
        }
    }

    /**
     * Order matters here: `headerType` must be read before `setupFab` and `updateFabMargin`,
     * because `isRenewalFabEnabled` depends on it. `observeViewModels` must run before
     * `setupSubHeader`, `loadVelriToDataDelayed` and the login check, which all read
     * `velriToViewModel`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding = VelritoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before `setupFab`, `setupSubHeader` and `updateFabMargin`, which all depend on it.
        headerType = AppHelpers.getSerializableCompat(
            intent, "com.renlavel.on.EXTRA_MAIN_HEADER_TYPE", MallType::class.java
        )

        val needsLogin = intent.getBooleanExtra("com.renlavel.on.EXTRA_NEED_LOGIN", false)

        observeViewModels()
        launchDataCollectors()
        setupBottomTab()
        setupFab()
        setupSubHeader()
        registerLoginLauncher()

        loadVelriToDataDelayed()

        // Only when the intent asks for login and the session is logged out is the login web view
        // opened. Its result comes back to `onLoginResult` through the launcher registered above.
        if (needsLogin) {
            val isLoggedIn = velriToViewModel.userSession.isLoggedIn()
            if (!isLoggedIn) {
                val params = Mover.Params(this, LinkType.LOGIN_WEBVIEW).apply {
                    requestCode = 10004
                    activityLauncher = this@VelriToActivity.activityLauncher
                }
                Mover.openLanding(params)
            }
        }
        // Sets the initial margin now that the tab bar is visible and the button type is known.
        updateFabMargin()
    }

    override fun onDestroy() {
        // The dialog, floating popup and snackbar are closed before `super.onDestroy()` while
        // their views are still attached.
        floatingPopupDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismissSafely()
            }
        }

        if (binding.floatingPopupView.visibility == View.VISIBLE) {
            binding.floatingPopupView.hidePopup()
        }

        tracerPopup?.let { holder ->
            if (holder.isSnackbarShown) {
                holder.dismissSnackbar()
            }
        }

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent is not applied to this instance. The screen finishes and starts a fresh
        // copy with that intent, and any failure is only logged.
        runCatching {
            finish()
            startActivity(intent)
            overridePendingTransition(R.anim.slide_left, R.anim.hold)
        }.onFailure {
            Logger.error("EXCEPTION", ThrowableUtils.getStackTraceString(it))
        }
    }

    /**
     * The floating popup is resumed here and paused in `onStop`, both only when
     * `configValue.isEnabled` is true.
     */
    override fun onResume() {
        super.onResume()
        // The screen-view and page-viewed events are sent on every resume, not just the first.
        sendScreenViewEvent()
        if (configValue.isEnabled) {
            binding.floatingPopupView.resumeVideo()
        }
        refreshRecentImages()
        sendPageViewed()
    }

    override fun onStop() {
        super.onStop()
        if (configValue.isEnabled) {
            binding.floatingPopupView.pauseVideo()
        }
    }

    fun setupSubHeader() {
        val activity = this@VelriToActivity
        // Reads `velriToViewModel.cartLiveData`, so it must run after `observeViewModels`. Each
        // header handler is given this activity and the same "header_sub" tag.
        val headerData = buildSubHeader(headerType?.mallCd) {
            mallLogoEvent = LogoClickHandler(activity, "header_sub", activity)
            mallMoveEvent = MallLayerOpenHandler(activity, "header_sub", activity)
            backEvent = GoBackAction(activity, "header_sub", activity)
            searchEvent = SearchTryAction(activity, "header_sub", activity)
            cartEvent = CartAction(activity, "header_sub", activity)
            cartCountLiveData = velriToViewModel.cartLiveData
        }

        binding.composeMain.setContent {
            MainComposableContent(headerData, this@VelriToActivity)
        }
    }

    fun loadHeaderData(slidePopupHistory: Any? = null) {
        // Does nothing once the state is restored. Otherwise it marks the state pending and
        // creates the sliding popup holder.
        if (mainProperty.isRestored) {
            return
        }
        mainProperty.isPending = true

        // The holder is created inside a coroutine. Until it runs, `tracerPopup` is null, and the
        // dismiss observer and `onDestroy` skip it.
        lifecycleScope.launch {
            tracerPopup = SlidingPopupHolder(
                binding.root,
                slidePopupHistory,
                lifecycleScope,
                SlidePopupResultAction(this@VelriToActivity)
            )
        }
    }

    fun goHome() {
        finish()
        // The current page is finished before home opens, with `goMainOnLogout` set on the landing
        // parameters.
        Mover.openLanding(Mover.Params(this, LinkType.HOME).apply { goMainOnLogout = true })
    }

}
