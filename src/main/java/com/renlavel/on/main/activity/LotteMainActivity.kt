/*
 * Hosts the main shopping screen: it picks a mall type from saved state, the launch intent or the
 * default, swaps in the header fragment that matches it, and routes pending deep links, shipping
 * point data, affiliate and mart popups, session checks and the back-press exit flow. Most mall
 * changes go through MainViewModel.changeMall and come back as MallMoveCommand values, whose
 * observer sets headerMallType, mirrors it into the shared mainProperty.curMallType and replaces
 * the fragment. View model results arrive through LiveData observers that call the callbacks a
 * header fragment handed over in attachHeaderFragment. Event bus subscriptions and flow collectors
 * drive login, member info, link and preload handling, while flags such as refreshPending and
 * needsLoginCheck defer work to the next onResume.
 */
package com.renlavel.on.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import cart.quick.MallTypeChecker
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import com.braze.ui.inappmessage.InAppMessageOperation
import com.google.firebase.perf.FirebasePerformance
import com.igaworks.ssp.AdPopcornSSP
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.braze.BrazeManager
import com.renlavel.on.main.fragment.DepartmentMainFragment
import com.renlavel.on.main.fragment.LotteMartTabFragment
import com.renlavel.on.main.fragment.LotteOnMainFragment
import com.renlavel.on.main.fragment.MainBaseFragment
import com.renlavel.on.main.view.MallMoveView
import com.renlavel.on.main.viewmodel.MainViewModel
import com.renlavel.on.main.viewmodel.MallMoveCommand
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.data.AiMakeupConfig
import com.renlavel.on.retrofit.model.DefaultShippingPointModel
import com.renlavel.on.retrofit.model.PreloadConstants
import com.renlavel.on.retrofit.model.ShippingPointModel
import com.renlavel.on.retrofit.model.checkAppVersion
import com.renlavel.on.retrofit.model.checkNotice
import com.renlavel.on.retrofit.model.getPrirRnkgFirstItem
import com.renlavel.on.ui.view.LotteLoadingProgressView
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import app.di2.AppLaunchState as MainProperty
import mall.config.MallConfig
import app.ui.binding.LotteMainBinding
import app.dialog.FullScreenAdDialog
import app.error.ErrorCode
import app.error.ErrorViewFactory
import app.eventbus.EventBus
import eventbus.InAppMessageEvent
import eventbus.LinkEvent
import com.renlavel.on.eventBus.BusEvent.LogIn as LoginEvent
import com.renlavel.on.eventBus.BusEvent.PreloadData as PreloadEvent
import com.renlavel.on.eventBus.BusEvent.SessionCheckComplete as SessionEvent
import app.util.isDateInPeriod
import app.util.isNowBetween as isNowInPeriod
import params.ViewHolderParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Log2
import app.header.MallType
import link.LinkType as MoveType
import app.nav2.OfferwallGate
import app.main.OverlayLayer
import app.analytics.RemoteConfigManager
import app.preload.PreloadRepository
import app.main.headerlayout.MainHeaderFragment
import app.list.makeStyledToast
import util.nonEmptyOrNull
import app.logging.ThrowableUtils
import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

class LotteMainActivity : BaseInjectActivity() {

    /**
     * Created in initViewModel; every observer registration in onCreate runs after it, and
     * setHeaderMallType checks isInitialized because initMallType runs first.
     */
    lateinit var mainViewModel: MainViewModel

    /**
     * Shared launch state read and written throughout: current mall type, pending deep link,
     * preload count, feature flag and shipping point data.
     */
    lateinit var mainProperty: MainProperty

    lateinit var userSession: LoginManager

    lateinit var viewModelFactory: ViewHolderParams

    lateinit var mallHelper: MallTypeChecker

    lateinit var configValue: ConfigPrefStore

    /**
     * Kept so the inflated layout outlives onCreate; it is assigned only after setContentView.
     */
    private var binding: LotteMainBinding? = null

    /**
     * The fragment built by the most recent replaceHeaderFragment call, or null before the first
     * one; shipping point results reach it through safe calls.
     */
    private var headerFragment: MainBaseFragment? = null

    /**
     * Registered in onCreate with the activity as lifecycle owner, so it is removed when the
     * activity is destroyed.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        // 백버튼 클릭 ( 왼쪽 탭에 해당하는 몰의 홈화면으로 이동한다.)
        override fun handleOnBackPressed() {
            Log2.d("LotteMainActivity onBackPressedCallback")
            // An open all-view popup (on the back stack) closes first.
            if (supportFragmentManager.popBackStackImmediate()) return
            // On the default mall: the shop number check picks between the exit path (full-screen
            // ad or double-press exit) and a move back to the default mall's tab.
            if (hasDefaultMallHeader()) {
                if (canFinishToHome()) {
                    openNoticeDialog()
                } else {
                    moveToDefaultMall()
                }
                return
            }

            // On any other mall the view model switches to the default mall, a fresh HOME landing
            // is opened with the start-up flag, and this activity then finishes.
            mainViewModel.apply { mallType = mallHelper.defaultMallType }.loadCurrentMallMainData()
            val params = Mover.Params(this@LotteMainActivity, MoveType.HOME)
            params.setMallNo(mallHelper.defaultMallType.mallNo)
            params.setStartUp(true)
            Mover.openLanding(params)

            // Only an explicit renewalSupport == false keeps this activity alive; a null flag
            // object or a null renewalSupport both lead to finish().
            val movePrm = mainProperty.featureFlag
            if (movePrm != null && !(movePrm.renewalSupport ?: true)) {
                return
            }
            finish()
        }
    }

    /**
     * Set false in onPause before super runs and true at the very end of onResume, so it reads
     * true only once resume work is done; it gates link events and member info handling.
     */
    @get:JvmName("isResumedFlag")
    var isResumed = false

    /**
     * Set by checkDormantAccount and by the dormant dialog's dismiss; onResume clears it and runs
     * handleMallLink after resumeDelayMillis.
     */
    private var needsLoginCheck = false

    /**
     * Cleared together by resetMallFlags whenever a mall is refreshed or replaced.
     */
    var needsTabReset = false
    var needsHeaderReset = false
    var needsContentReset = false

    // 뒤로가기를 한 번 누른 뒤 2초 동안 true (다시 누르면 앱 종료)
    var logoutRequested = false

    /**
     * Lazy lookups, so the views are resolved on first use, after setContentView has run in
     * onCreate.
     */
    private val mallMoveView: MallMoveView by lazy { findViewById(R.id.mall_move_screen) }

    val networkErrorView: RelativeLayout by lazy { findViewById(R.id.main_network_error) }

    val loadingProgress: LotteLoadingProgressView by lazy {
        findViewById<View>(R.id.loadingProgress) as LotteLoadingProgressView
    }

    private var popup: OverlayLayer? = null

    /**
     * Retry from the network error view reloads the current mall through changeMall.
     */
    private val networkRetryAction: () -> Unit = { refreshHeaderMallType() }
    private val selfRef = this

    /**
     * Set by initAffiliateLogin; the mainPopupData observer calls it with the response data, or
     * with null on error.
     */
    internal var affiliateCallback: ((Any?) -> Unit)? = null
    // 제휴 마트 이동을 위한 콜백
    @set:JvmName("setMoveCallbackValue")
    var moveCallback: ((Any?) -> Unit)? = null

    /**
     * Set by the shipping point action, login events, failed-to-resume member info or
     * setPendingRefreshCall; onResume consumes it once, and onStop drops it unless the offerwall
     * is opening.
     */
    var refreshPending: Boolean = false
    /**
     * A shop number chosen in the header fragment; the next RefreshCurrentMall command uses it
     * before the intent extra and then clears it.
     */
    private var pendingDShopNo: String? = null
    /**
     * Set when onSecureResume starts an auto login; the next SessionEvent clears it and refreshes
     * the header mall.
     */
    private var sessionCheckPending: Boolean = false
    // Set when the member info is already being fetched, so the next LoginEvent skips its request.
    var preProcessMemberInfo = false
    /**
     * Assigned in initMallType during onCreate, before any read; onSaveInstanceState writes it out
     * and initMallType restores it first.
     */
    private lateinit var headerMallType: MallType

    /**
     * Set when mart popup data arrives; onResume then calls refreshMainPage, which clears it.
     */
    private var needsMainRefresh = false

    // The home popups show at most once per activity, whichever header fragment is attached.
    private var floatingPopupShown = false
    private var inAppPopupShown = false
    private var slidePopupShown = false

    fun setFloatingPopupShown(shown: Boolean) {
        floatingPopupShown = shown
    }

    fun isInAppPopupShown(): Boolean = inAppPopupShown

    fun setInAppPopupShown(shown: Boolean) {
        inAppPopupShown = shown
    }

    fun isSlidePopupShown(): Boolean = slidePopupShown

    fun setSlidePopupShown(shown: Boolean) {
        slidePopupShown = shown
    }

    /**
     * Delay before handleMallLink in onResume, and before moveToShop after a mall refresh.
     */
    private val resumeDelayMillis = 1500L
    private val shortDelayMillis = 500L

    /**
     * Reads and writes the header mall type under one fixed key; the safe cast yields null when
     * the key is missing or holds another type.
     */
    var Bundle.mallType: MallType?
        get() = getSerializable("com.renlavel.on.EXTRA_MAIN_HEADER_TYPE") as? MallType
        set(value) {
            putSerializable("com.renlavel.on.EXTRA_MAIN_HEADER_TYPE", value)
        }

    /**
     * Returns early after requesting auto login, so callFromSplash stays set on that path;
     * otherwise a logged-in session is checked unless the call came from splash, and the splash
     * marker is then cleared.
     */
    override fun onSecureResume() {
        val session = (applicationContext as LotteOnApplication).userSession
        Log2.i("login-w " + javaClass.simpleName + "  > checkSession()")
        // A null isVolatile means session state is not settled, so auto login runs instead of a
        // status check.
        if (session.isLoggedIn && session.sessionState.isVolatile == null) {
            sessionCheckPending = true
            session.requestAutoLogin()
            return
        }
        if (session.isLoggedIn && !session.sessionState.callFromSplash) {
            session.checkSessionStatus()
        }
        session.sessionState.callFromSplash = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace spans the whole of onCreate and is stopped at its end.
        val trace = FirebasePerformance.startTrace("andoroid_MainActivity_onCreate") // Firebase Performance Monitoring
        super.onCreate(savedInstanceState)

        // The back callback is added before anything else so it is in place for the first press.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        val binding = LotteMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.binding = binding

        Log2.log("MAIN-PERFORMANCE", "MainActivity onCreated +++++")
        Log2.d("preload MAIN-PERFORMANCE")

        val params = LotteMainArgs.fromIntent(intent)

        // Must come before checkStartPopup, which reads mainProperty.curMallType that
        // setHeaderMallType has just written.
        initMallType(params, savedInstanceState)
        // Its return after moveToHomeAndFinish leaves only checkStartPopup; onCreate still runs
        // every step below.
        checkStartPopup()
        // 유저세션 체크
        initUserSession()
        initConfig()
        // 메인 class 초기화
        resetMainProperty()
        // MainViewModel 초기화
        initViewModel()
        observeAffiliateLogin()
        observeShippingPoint()
        subscribeSessionEvents()
        initShippingObservers()
        observeMallMoveCommands()
        // Either attaches the fragment at once or asks the view model to change mall, which comes
        // back through the command observer registered just above.
        handleStartUp(params)
        // 휴면해제 확인 (다이얼로그 처리)
        checkDormantAccount()
        // init Adpopcorn
        initAdPopcorn()
        observeLinkEvent()
        // AI 메이크업 시뮬레이션 노출 여부
        updateAiMakeupConfig()

        //현재 푸시 허용 상태
        val isPushEnabled = NotificationManagerCompat.from(selfRef).areNotificationsEnabled()

        // Braze's push subscription follows the system notification setting on each creation:
        // OPTED_IN when enabled, UNSUBSCRIBED otherwise.
        Braze.getInstance(this).currentUser?.let {
            it.setPushNotificationSubscriptionType(
                if (isPushEnabled) NotificationSubscriptionType.OPTED_IN
                else NotificationSubscriptionType.UNSUBSCRIBED
            )
        }
        trace.stop() // Firebase Performance Monitoring
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 이동관련정보 intent 파싱
        handleIntentArgs(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any deep link still waiting so it is not replayed later.
        if (mainProperty.pendingData != null) {
            mainProperty.pendingData = null
        }
        AdPopcornSSP.destroy()
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not just the first.
        trackMainViewed()

        // Writes this activity's header mall back into the shared state before refresh decisions
        // read it.
        syncHeaderMallType()
        if (needsMainRefresh) {
            refreshMainPage()
        }

        if (refreshPending) {
            refreshPending = false
            refreshHeaderMallType()
        }

        if (needsLoginCheck) {
            needsLoginCheck = false
            // The spinner shows only when a logged-in user has a link waiting; handleMallLink
            // hides it again.
            if (userSession.isLoggedIn && mainProperty.pendingData != null) {
                setLoadingVisible(true)
            }
            Handler().postDelayed({ handleMallLink() }, resumeDelayMillis)
        }

        isResumed = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored first by initMallType, ahead of the intent's mall number.
        outState.mallType = headerMallType
    }

    override fun onStop() {
        super.onStop()
        // An offerwall opening keeps the refresh for when the user returns.
        if (!OfferwallGate.isOpening()) {
            refreshPending = false
        }
    }

    // 헤더 탭 바꾸기
    private fun setHeaderMallType(mallType: MallType) {
        // The mall type lives in three places: this field, the shared state and, once created, the
        // view model.
        headerMallType = mallType
        mainProperty.curMallType = mallType
        if (::mainViewModel.isInitialized) {
            mainViewModel.mallType = mallType
        }
    }

    /**
     * Reloads the shared current mall, which may differ from headerMallType until
     * syncHeaderMallType runs.
     */
    fun refreshHeaderMallType() {
        moveToMallHeader(mainProperty.curMallType)
    }

    fun refreshHeaderContent() {
        refreshHeaderMallType()
    }

    fun moveToMallHeader(headerType: MallType) {
        // The outcome arrives as a MallMoveCommand in observeMallMoveCommands.
        mainViewModel.changeMall(headerType)
    }

    fun setMoveCallback(callback: ((Any?) -> Unit)?) {
        // The callback is stored before the load so the martPopupData observer finds it when the
        // result comes.
        moveCallback = callback
        mainViewModel.loadMartPopup()
    }

    fun refreshMainPage() {
        needsMainRefresh = false
        // The header reload runs only after the member info refresh completes its callback.
        mainViewModel.refreshMemberInfoForShipping { refreshHeaderMallType() }
    }

    fun initAffiliateLogin(afflDvDstrtCd: String, ppupLrtrNo: String, ppupAfflCbCd: String, callback: ((Any?) -> Unit)?) {
        affiliateCallback = callback
        // The instance id is only logged; an absent id logs as empty.
        val faInstanceID: String = userSession.getAppInstanceId() ?: ""
        Log2.d("faInstanceID: $faInstanceID")

        val channelCode =
            (applicationContext as LotteOnApplication).serviceEntranceCode.siteNo
        val channelDetailCode =
            (applicationContext as LotteOnApplication).serviceEntranceCode.affiliateNo
        Log2.d("channelCode: $channelCode, channelDetailCode: $channelDetailCode")

        // The result comes back through mainPopupData, handled in observeAffiliateLogin.
        mainViewModel.loadMainPopup(mainProperty.curMallType.mallNo, afflDvDstrtCd, ppupLrtrNo, ppupAfflCbCd, channelCode, channelDetailCode)
    }

    fun resetMainProperty() {
        mainProperty.resetState()
    }

    private fun initViewModel() {
        mainViewModel =
            ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java).apply {
                this.mallType = headerMallType
                localPrefs = PreloadRepository.getInstance(this@LotteMainActivity)
            }

        // Any view model error hides the spinner and binds an error view whose retry reloads the
        // current mall.
        mainViewModel.errorState.observe(this@LotteMainActivity) { error ->
            setLoadingVisible(false)
            showPopup(error.resolveErrorScreenType())
        }
    }

    fun refreshMainContent() {
        val fragment = headerFragment
        // Skips the load when the header fragment exists but is not ready, or a shipping point is
        // already loaded; a missing fragment does not block the load.
        if ((fragment != null && !fragment.isReady()) || mainProperty.isShippingPointLoaded) {
            headerFragment?.setShippingPointText(false)
            return
        }

        mainProperty.initShippingPoint()
        // Completes in observeShippingPoint, which hands the response to applyShippingPoint.
        mainViewModel.loadShippingPoint(mainProperty.curMallType)
    }

    private fun refreshMainLink() {
        val fragment = headerFragment
        // Same readiness guard as refreshMainContent; without a fragment the link is handled.
        if (fragment != null && !fragment.isReady()) {
            return
        }
        handleMallLink()
    }

    fun requestMarketingAgreement() {
        mainViewModel.saveMarketingPopupData()
    }

    fun resetMallFlags() {
        needsTabReset = false
        needsHeaderReset = false
        needsContentReset = false
    }

    fun syncHeaderMallType() {
        mainProperty.curMallType = headerMallType
    }

    fun hasDefaultMallHeader(): Boolean {
        return mallHelper.isDefaultMall(headerMallType)
    }

    fun canFinishToHome(): Boolean {
        // No tab shop number, or the same shop number moveToDefaultMall uses, lets the back press
        // go to the exit path.
        if (mainProperty.faMainTabShopNo == null) {
            return true
        }
        return mainProperty.faMainTabShopNo == "12905"
    }

    fun moveToDefaultMall() {
        // Moves within this screen: only the tab position and main content refresh, with mall "1"
        // and the same shop number canFinishToHome checks.
        val params = Mover.Params(this, MoveType.HOME)
        params.setMallNo("1")
        params.setDshopNo("12905")
        params.setOnlyMoveTabPosition(true)
        params.setOnlyRefreshMain(true)
        Mover.openLanding(params)
    }

    fun moveToHomeAndFinish() {
        val params = Mover.Params(this, MoveType.HOME)
        params.setMallNo("1")
        // Starts a fresh HOME landing for mall "1", then closes this activity.
        params.setStartUp(true)
        Mover.openLanding(params)
        finish()
    }

    fun handleMallLink() {
        // When the config flag is set, pending links are left alone and only the spinner is
        // hidden.
        if (configValue.isFlagged) {
            setLoadingVisible(false)
            return
        }

        if (mainProperty.pendingData != null) {
            val uri = mainProperty.pendingData
            if (uri != null) {
                // A logged-in user without member info returns here with the link kept and the
                // spinner still showing; the member info collector calls this again once info
                // arrives.
                if (userSession.isLoggedIn && userSession.memberBasicInfo == null) {
                    // 로그인을 하지 않았으면 로그인창으로 이동하도록 기다린다.
                    return
                }

                val params = Mover.Params(this@LotteMainActivity, MoveType.LINK_DETAIL)
                val uriString = uri.toString()
                params.setUriData(uriString)
                // Cleared before the landing opens so the same link cannot open twice.
                mainProperty.pendingData = null
                Mover.openLanding(params)
            }
        }
        setLoadingVisible(false)
    }

    fun checkStartPopup() {
        // 공지, 업데이트 팝업이 없을 때만 코치마크 노출
        val checkPopup = {
            val isNoticeShown = mainProperty.appNotice?.let { it.checkNotice(this) } ?: false
            val isUpdateShown = mainProperty.appVerInfo?.let { it.checkAppVersion(this, configValue) } ?: false
            if (!isNoticeShown && !isUpdateShown) {
                // Shown only when neither checkNotice nor checkAppVersion reports true.
                showCoachMark()
            }
        }

        // While the preload runs (count 1) the check waits for each PreloadEvent; once it has
        // ended (count 2) it checks at once. Without a preload nothing shows.
        when (mainProperty.count) {
            1 -> EventBus.subscribe<PreloadEvent>(this) { checkPopup() }
            // Count 3 follows the same path as count 2.
            2, 3 -> {
                if (mainProperty.curMallType == MallType.LOTTE_ON) {
                    val flag = mainProperty.featureFlag
                    // Both a null flag object and a null renewalSupport count as support, sending
                    // the user to a fresh home.
                    if (flag?.renewalSupport != false) {
                        moveToHomeAndFinish()
                        return
                    }
                }
                checkPopup()
            }
        }
    }

    fun subscribeSessionEvents() {
        // After a login the dormant check, AI makeup flag and marketing agreement save run in that
        // order.
        EventBus.subscribe<LoginEvent>(this) {
            checkDormantAccount()
            updateAiMakeupConfig()
            requestMarketingAgreement()
        }
        EventBus.subscribe<InAppMessageEvent>(this) { event ->
            handleInAppMessage(event.operation)
        }
        // Log-in requests from the home list's buttons arrive on the bus.
        lifecycleScope.launch { LogInEventCollector(this@LotteMainActivity)(this) }
    }

    fun initShippingObservers() {
        observeDefaultShippingPoint()
        observeMoveInfo()
        // Shipping point changes made in a web view arrive on the bus.
        lifecycleScope.launch { ShippingPointEventCollector(this@LotteMainActivity)(this) }
        // Pairs with onSecureResume: only a check started there triggers the header reload.
        EventBus.subscribe<SessionEvent>(this) {
            if (sessionCheckPending) {
                sessionCheckPending = false
                refreshHeaderMallType()
            }
        }
    }

    fun observeLinkEvent() {
        EventBus.subscribe<LinkEvent>(this) {
            // Events that arrive while paused are not handled here; the link stays in
            // mainProperty.pendingData until a later handleMallLink call.
            if (isResumed) {
                handleMallLink()
            }
        }
    }

    fun observeAffiliateLogin() {
        mainViewModel.mainPopupData.observe(this) { response ->
            response?.onSuccess { affiliateCallback?.invoke(it) }
                ?.onError { _, _ -> affiliateCallback?.invoke(null) }
        }
    }

    fun observeShippingPoint() {
        mainViewModel.shippingPointData.observe(this) { response ->
            response?.onSuccess { applyShippingPoint(it as ShippingPointModel) }
                ?.onError { _, _ -> headerFragment?.setShippingPointText(true) }
        }
    }

    fun observeDefaultShippingPoint() {
        mainViewModel.defaultShippingPointData.observe(this) { response ->
            response?.onSuccess { applyDefaultShippingPoint(it as DefaultShippingPointModel) }
                ?.onError { _, e -> Log2.d("$e") }
        }
    }

    fun observeMoveInfo() {
        mainViewModel.martPopupData.observe(this) { response ->
            response?.onSuccess {
                // The refresh waits for the next onResume, while the callback runs at once.
                needsMainRefresh = true
                moveCallback?.invoke(it)
            }?.onError { _, e -> Log2.d("$e") }
        }
    }

    // mall 변경 이동처리
    fun observeMallMoveCommands() {
        mainViewModel.mallMoveCommands.observe(this@LotteMainActivity) { command ->
            when (command) {
                is MallMoveCommand.RefreshCurrentMall -> {
                    resetMallFlags()
                    setHeaderMallType(command.mallType)
                    replaceHeaderFragment(command.mallType)
                    // A shop picked in the header fragment beats the intent extra;
                    // handleIntentArgs writes that extra, and a blank value counts as none.
                    val dShopNo = pendingDShopNo.nonEmptyOrNull()
                        ?: intent?.getStringExtra("com.renlavel.on.EXTRA_MAIN_D_SHOP_NO")?.trim().nonEmptyOrNull()
                    if (dShopNo != null) {
                        lifecycleScope.launch {
                            // The shop move is delayed until after the header fragment swap has
                            // been committed.
                            delay(shortDelayMillis)
                            mainViewModel.moveToShop(dShopNo)
                        }
                    }
                    pendingDShopNo = null
                    // The extra is read from the activity's own intent and removed once read, so
                    // it opens only once.
                    openWebUrl(intent?.getStringExtra("com.renlavel.on.EXTRA_MOVE_FROM_MAIN"))
                    intent?.removeExtra("com.renlavel.on.EXTRA_MOVE_FROM_MAIN")
                }
                is MallMoveCommand.RefreshCurrentMallContent -> {
                    // Only the fragment is rebuilt; the header mall type and reset flags stay as
                    // they are.
                    replaceHeaderFragment(command.mallType)
                }
                is MallMoveCommand.ReplaceNewMall -> {
                    // Unlike RefreshCurrentMall, no pending shop move is made here, and
                    // pendingDShopNo is left as it is.
                    resetMallFlags()
                    setHeaderMallType(command.mallType)
                    replaceHeaderFragment(command.mallType)
                    openWebUrl(intent?.getStringExtra("com.renlavel.on.EXTRA_MOVE_FROM_MAIN"))
                    intent?.removeExtra("com.renlavel.on.EXTRA_MOVE_FROM_MAIN")
                }
            }
        }

        // The state destructures into the mall type and whether the move overlay should show for
        // it.
        mainViewModel.mallMoveState.observe(this@LotteMainActivity) { (mallType, canShowView) ->
            if (canShowView) {
                mallMoveView.showHeader(mallType)
            } else {
                mallMoveView.hide()
            }
        }
    }

    fun updateAiMakeupConfig() {
        // Enabled only for a member with a number, remote config enableDisplay true and
        // mbLtGrpStffYn equal to "Y"; a missing config object disables it.
        if (userSession.memberBasicInfo?.mbNo != null) {
            val result = RemoteConfigManager.getObject("display_ai_makeup_simulation", AiMakeupConfig::class.java) as? AiMakeupConfig
            mainProperty.isAiMakeupEnabled =
                result?.aiMakeupConfig?.enableDisplay == true && userSession.memberBasicInfo?.mbLtGrpStffYn == "Y"
        } else {
            mainProperty.isAiMakeupEnabled = false
        }
    }

    fun handleStartUp(params: LotteMainArgs) {
        // A start-up launch attaches the fragment directly and clears the flag; any other launch
        // goes through changeMall and the command observer.
        if (params.isStartUp) {
            replaceHeaderFragment(mainProperty.curMallType)
            mainProperty.isStartUp = false
        } else {
            moveToMallHeader(headerMallType)
        }
    }

    fun handleIntentArgs(intent: Intent) {
        val params = LotteMainArgs.fromIntent(intent)

        // Copied into the activity's own intent so the RefreshCurrentMall handler and new
        // fragments' arguments see the latest shop number.
        getIntent().putExtra("com.renlavel.on.EXTRA_MAIN_D_SHOP_NO", params.dShopNo)

        val mallNo = params.mallNo
        val dShopNo = params.dShopNo
        val moveTabOnly = params.isOnlyMoveTabPosition
        val toast = params.toastParams
        val webUrl = params.webUrl

        if (toast != null) {
            val toastMsg = toast.toastMsg
            if (!toastMsg.isNullOrEmpty()) {
                makeStyledToast(
                    toastMsg,
                    Toast.LENGTH_LONG,
                    textSize = toast.fontSize,
                    textColor = toast.fontColor,
                    backgroundColor = toast.backgroundColor
                ).show()
            }
        }

        // An empty or unknown mall number falls back to the current mall; for example an empty
        // number with an empty shop number refreshes the current mall's content.
        val requestedMallType = if (mallNo.isNotEmpty()) {
            MallConfig.idToMall[mallNo] ?: mainProperty.curMallType
        } else {
            mainProperty.curMallType
        }

        // A different mall with tab-only moving set matches neither branch, so no mall or shop
        // change happens; the web URL below still opens.
        if (!moveTabOnly && requestedMallType != mainProperty.curMallType) {
            CoroutineScope(Dispatchers.Main).launch {
                moveToMallHeader(requestedMallType)
                delay(500)
            }
        } else if (requestedMallType == mainProperty.curMallType) {
            if (dShopNo.isNotEmpty()) {
                mainViewModel.moveToShop(dShopNo)
            } else {
                mainViewModel.refreshCurrentMallContent(mainProperty.curMallType)
            }
        }

        // Opens whatever web URL the intent carried, after any mall handling has been started.
        openWebUrl(webUrl)
    }

    fun showCoachMark() {
        val coachLinkUrl = mainProperty.pendingData
        // A waiting deep link takes priority over the coach mark.
        if (coachLinkUrl != null) return

        val isLauncherMall =
            mainProperty.readCurrentMallNo() == MallConfig.defaultMallId
        if (!isLauncherMall) return

        val coach = PreloadConstants.COACH
        // At least one of the coach mark image or Lottie files must be non-empty.
        if (coach.coachMarkImageFile(this).length() == 0L && coach.coachMarkLottieFile(this).length() == 0L) return

        // Needs preload data and its first ranked item; either missing ends the check.
        val preloadModule = mainProperty.moduleSecondary ?: return
        val prirRnkgFirstItem =
            preloadModule.getPrirRnkgFirstItem() ?: return
        val prirRnkgFirstStartDate =
            prirRnkgFirstItem.dpStrtDttm ?: ""
        val prirRnkgFirstEndDate =
            prirRnkgFirstItem.dpEndDttm ?: ""

        val isValidDatePeriod =
            isNowInPeriod(
                prirRnkgFirstStartDate,
                prirRnkgFirstEndDate
            )
        // The item's display period must include now.
        if (!isValidDatePeriod) return

        val startDateString = configValue.coachMarkDate
        val dpStrtDttm = prirRnkgFirstItem.dpStrtDttm ?: ""
        val dpEndDttm = prirRnkgFirstItem.dpEndDttm ?: ""

        val isValidDateRange =
            isDateInPeriod(startDateString, dpStrtDttm, dpEndDttm)
        // When isDateInPeriod reports the stored coach mark date inside the item's period, the
        // mark is skipped.
        if (isValidDateRange) return

        val params = Mover.Params(this, MoveType.COACH_MARK)
        Mover.openLanding(params)
    }

    // 헤더 Fragment 변경
    fun replaceHeaderFragment(headerType: MallType) {
        // LOTTE_TOY shares the LOTTE_ON fragment, and any type not listed falls back to it too.
        val fragment: MainBaseFragment = when (headerType) {
            MallType.LOTTE_TOY, MallType.LOTTE_ON -> LotteOnMainFragment()
            MallType.EL_LOTTE -> DepartmentMainFragment()
            MallType.LOTTE_MART -> LotteMartTabFragment()
            MallType.TEMP_MORE -> MainHeaderFragment()
            else -> LotteOnMainFragment()
        }
        headerFragment = fragment
        // The fragment gets the current intent's extras as arguments, including any shop number
        // handleIntentArgs wrote.
        fragment.arguments = intent.extras
        attachHeaderFragment(fragment)
    }

    fun attachHeaderFragment(fragment: MainBaseFragment) {
        // Callbacks are wired before the commit so they are in place when the fragment starts.
        fragment.setPopupActions(
            { afflDvDstrtCd, ppupLrtrNo, ppupAfflCbCd, callback ->
                initAffiliateLogin(afflDvDstrtCd, ppupLrtrNo, ppupAfflCbCd, callback)
            },
            { callback -> setMoveCallback(callback) }
        )
        fragment.setMarketingDismissAction { refreshMainLink() }
        fragment.setSlidePopupCallback { operation -> operation?.let { handleInAppMessage(it) } }
        fragment.setShippingPointActions(
            { refreshMainContent() },
            { refreshPending = true }
        )
        fragment.setOnDShopSelectedListener { dShopNo ->
            pendingDShopNo = dShopNo
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.mainContent, fragment)
            // Runs synchronously and is allowed after state is saved, so commands arriving late
            // still swap the fragment.
            commitNowAllowingStateLoss()
        }
    }

    fun showDormantDialog(mContext: LotteMainActivity) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        // The dormant flag is cleared before showing, so later checks do not open the dialog
        // again.
        userSession.setDormant(false)
        builder.setMessage(R.string.dormant_account).setCancelable(false)
        builder.setPositiveButton(getString(R.string.common_001)) { _, _ ->
            Mover.openLanding(
                Mover.Params(
                    mContext,
                    MoveType.LOGIN_WEBVIEW
                )
            )
        }
        builder.setNegativeButton(getString(R.string.common_002)) { _, _ -> }
        // Any dismissal, either button or otherwise, lets the next onResume run the pending link
        // check.
        builder.setOnDismissListener {
            needsLoginCheck = true
        }
        builder.show()
    }

    fun checkDormantAccount() {
        if (userSession.isDormant) {
            showDormantDialog(this)
            // The check waits for the dialog to be dismissed instead of running on the next
            // resume.
            needsLoginCheck = false
        } else {
            needsLoginCheck = true
        }
    }

    fun openWebUrl(webUrl: String?) {
        // A null or empty URL opens nothing.
        val url = webUrl.nonEmptyOrNull() ?: return

        val webParams = Mover.Params(this, MoveType.WEBVIEW).apply {
            setWebUrl(url)
        }
        Mover.openLanding(webParams)
    }

    fun openNoticeDialog() {
        val imageContent = mainProperty.deepLink?.imgData
        val textContent = mainProperty.deepLink?.btnTextData

        // The full-screen ad replaces the exit prompt only when image URL, link URL and button
        // text are all present.
        if (!imageContent?.imgFullUrl.isNullOrEmpty() &&
            !imageContent?.appLnkUrl.isNullOrEmpty() &&
            !textContent?.txtCnts.isNullOrEmpty()
        ) {
            FullScreenAdDialog().apply {
                show(supportFragmentManager, null)
            }
            return
        }
        confirmExitApp()
    }

    private fun confirmExitApp() {
        // A second press within the window finishes and clears the entrance code's member number.
        if (logoutRequested) {
            finish()
            Log2.i("clear chMemNo: ${(applicationContext as LotteOnApplication).serviceEntranceCode.mbNo}")
            (applicationContext as LotteOnApplication).serviceEntranceCode.mbNo = ""
            return
        }
        Toast.makeText(this, R.string.toast_finish_app_confirm, Toast.LENGTH_LONG).show()
        // The 2 s reset runs on the main thread and ends with the activity.
        logoutRequested = true
        lifecycleScope.launch {
            delay(2000L)
            logoutRequested = false
        }
    }

    private fun handleInAppMessage(operation: InAppMessageOperation) {
        // Nothing is sent when checkAppVersion reports true.
        if (mainProperty.appVerInfo?.let { it.checkAppVersion(this, configValue) } ?: false) {
            return
        }
        // Sends the mainPage_viewed event with the given operation only when Braze is enabled.
        if (BrazeManager.isBrazeEnabled(this)) {
            val builder = BrazeManager.Builder()
            builder.context = this
            builder.taxonomyType = "event"
            builder.taxonomyKey = "mainPage_viewed"
            builder.operation = operation
            builder.build().dispatch()
        }
    }

    private fun getShippingPointData(respData: ShippingPointModel): Triple<String, String, String>? {
        // Only the LOTTE_MART mall reads shop fields; for any other mall the name stays empty and
        // the function returns null.
        val checkCurrentMallType = mainProperty.curMallType == MallType.LOTTE_MART

        val data = respData.data ?: return null

        // 롯데마트 매장으로 변경
        val shopName: String = if (checkCurrentMallType) data.ltmtDvShopNm.orEmpty() else ""
        val shopNum: String = if (checkCurrentMallType) data.ltmtDvShopNo.orEmpty() else ""
        val shopStatus: String = if (checkCurrentMallType) data.ltmtDvShopYn.orEmpty() else ""

        // An empty shop name, even with a number or status present, returns null.
        if (shopName.isNotEmpty()) {
            return Triple(shopName, shopNum, shopStatus)
        }
        return null
    }

    /** The form the shipping point response handler calls. */
    fun applyShippingPointCall(respData: ShippingPointModel) = applyShippingPoint(respData)

    /** A shipping point event's success flag becomes the refresh-on-resume flag. */
    fun setPendingRefreshCall(isSuccess: Boolean) {
        refreshPending = isSuccess
    }

    /** The shop number to move to after the next mall refresh. */
    fun setPendingMoveUrlCall(dShopNo: String?) {
        pendingDShopNo = dShopNo
    }

    /** A null operation is not logged. */
    fun sendBrazeMainPageViewEvent(operation: InAppMessageOperation?) {
        operation?.let { handleInAppMessage(it) }
    }

    private fun applyShippingPoint(respData: ShippingPointModel) {
        // A usable shop is stored and the fragment told false; otherwise it is told true and the
        // stored shipping point is left unchanged.
        getShippingPointData(respData)?.let { shippingPoint ->
            mainProperty.shippingPoint = shippingPoint
            headerFragment?.setShippingPointText(false)
        } ?: headerFragment?.setShippingPointText(true)
    }

    // 배송지 주소가 없을 경우 기본 매장 좌표 사용
    internal fun applyDefaultShippingPoint(respData: DefaultShippingPointModel) {
        // Picks which standard store code entry supplies the coordinates and address.
        val mallCode = if (mainProperty.curMallType == MallType.LOTTE_MART) "LM01" else "LF01"
        var latitude = ""
        var longitude = ""
        var zip = ""
        var addr = ""

        val stdBstrCodes = respData.STD_BSTR_CD
        if (stdBstrCodes != null) {
            // Every entry is checked, so if several match the mall code the last one's values win.
            for (code in stdBstrCodes) {
                if (code.code == mallCode) {
                    // filterFlags positions: 2 latitude, 0 longitude, 3 zip, 1 address; missing
                    // positions become empty.
                    latitude = code.filterFlags?.getOrNull(2) ?: ""
                    longitude = code.filterFlags?.getOrNull(0) ?: ""
                    zip = code.filterFlags?.getOrNull(3) ?: ""
                    addr = code.filterFlags?.getOrNull(1) ?: ""
                }
            }
        }

        val zipAddr = userSession.memberBasicInfo?.zipAddr
        // With a member zip address the default becomes zip and address, otherwise latitude and
        // longitude.
        if (zipAddr != null && zipAddr.isNotEmpty()) {
            mainProperty.defaultAddress = Triple(zip, addr, "")
        } else {
            mainProperty.defaultAddress = Triple(latitude, longitude, "")
        }

        headerFragment?.setShippingPointText(true)
    }

    fun initUserSession() {
        userSession.restoreAutoLogin()
    }

    fun initConfig() {
        RemoteConfigManager.fetch()
    }

    fun initMallType(params: LotteMainArgs, savedInstanceState: Bundle?) {
        // Saved state wins, then the intent's mall number, then the default mall.
        val mallType = savedInstanceState?.mallType
            ?: MallConfig.idToMall[params.mallNo]
            ?: mallHelper.defaultMallType

        setHeaderMallType(mallType)
    }

    fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            loadingProgress.show()
        } else {
            loadingProgress.hide()
        }
    }

    fun initAdPopcorn() {
        // Initialization runs only when AdPopcorn reports it is not yet initialized.
        if (!AdPopcornSSP.isInitialized(this)) AdPopcornSSP.init(this)
    }

    fun showPopup(type: ErrorCode) {
        // Each call replaces the previous overlay reference and binds the new one to the error
        // view.
        popup = ErrorViewFactory.createView(this, type)
        popup?.bind(networkErrorView, networkRetryAction)
    }

    fun trackMainViewed() {
        if (AnalyticsEvent.isEnabled()) {
            val event = AnalyticsEvent("main_home_viewed")
            // Mall numbers are sent as integers; a non-numeric value becomes null.
            event.put("launcher_mall_no", MallConfig.defaultMallId.toIntOrNull())
            event.put("current_mall_no", mainProperty.curMallType.mallNo.toIntOrNull())
            event.send()
        }
    }
}

/**
 * Forwards mart popup data to the current move callback.
 */
private fun LotteMainActivity.martPopupSuccessCallback(): (Any) -> Unit = { response ->
    moveCallback?.invoke(response)
}

/**
 * On failure the stack trace is logged when present, then the move callback gets null.
 */
private fun LotteMainActivity.martPopupFailureCallback(): (Any?, Throwable?) -> Unit = { _, e ->
    Log2.logger.error("No Mart popup info data!!")
    if (e != null) {
        Log2.logger.debug("EXCEPTION", ThrowableUtils.stackTraceString(e))
    }
    moveCallback?.invoke(null)
}

private suspend fun LotteMainActivity.observePreloadEvents(onRefresh: () -> Unit) {
    // collectLatest cancels handling of an earlier event when a newer one arrives; events without
    // preload data are ignored.
    EventBus.instance.eventFlow.filterIsInstance<BusEvent.PreloadData>().collectLatest {
        if (it.isSetPreloadData) {
            if (mainProperty.curMallType == MallType.LOTTE_ON) {
                // Only an explicit renewalSupport == false keeps the current page
                val needMoveToMainHome: Boolean = mainProperty.featureFlag?.renewalSupport ?: true
                if (needMoveToMainHome) moveToHomeAndFinish() else onRefresh()
            } else onRefresh()
        }
    }
}

private suspend fun LotteMainActivity.observeLogIn() {
    // Events from splash are ignored entirely, including the preProcessMemberInfo reset.
    EventBus.instance.eventFlow.filterIsInstance<BusEvent.LogIn>().collectLatest {
        Log2.logger.info("login-w ${this::class.java.simpleName} > subscribeFlow<BusEvent.LogIn>  - isLogin=${it.isLogin}, preProcessMemberInfo=${preProcessMemberInfo}, fromSplash=${it.fromSplash}")
        if (it.fromSplash.not()) {
            // A login fetches member info unless it is already being fetched; a logout or skipped
            // fetch marks refresh, resets shared state and hides the spinner.
            if (it.isLogin && preProcessMemberInfo.not()) {
                // 회원정보 가져오기
                userSession.fetchMemberInfo()
            } else {
                refreshPending = true
                mainProperty.resetState()
                setLoadingVisible(false)
            }
            // Reset after each non-splash event so only the next login skips its fetch.
            preProcessMemberInfo = false
        }
    }
}

private suspend fun LotteMainActivity.observeMemberInfo() {
    EventBus.instance.eventFlow.filterIsInstance<BusEvent.CallbackMemberInfo>().collectLatest {
        Log2.logger.info("login-w ${this::class.java.simpleName} > subscribeFlow<BusEvent.CallbackMemberInfo>  - isSuccess=${it.isSuccess}")
        // A failed member info response only hides the spinner.
        if (it.isSuccess.not()) {
            Log2.logger.error("Member Info Response Fail and show Network Error Screen - Type OTHERS (ltonMbGrdCd:${userSession.getMemberBasicInfo()?.ltonMbGrdCd}, adltAthnYn:${userSession.getMemberBasicInfo()?.adltAthnYn})")
            setLoadingVisible(false)
        } else {
            // When resumed, a splash event refreshes the current mall's content and any other
            // reloads the header mall; when paused, refreshPending defers it to onResume.
            if (isResumed) if (it.fromSplash) mainViewModel.refreshCurrentMallContent(mainProperty.curMallType) else refreshHeaderMallType() else refreshPending = true
            checkDormantAccount()
            // Also reloads the header mall once the member info refresh completes.
            refreshMainPage()

            // Member info is now present, so a link that handleMallLink held back can open.
            if (userSession.isLoggedIn() && mainProperty.pendingData != null) {
                handleMallLink()
            }
        }
    }
}
