package com.renlavel.on.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import app.dialog.FullScreenAdDialog
import app.dialog.PushConsentPopup
import app.dialog.PopupDialog2
import app.error.ErrorCode
import app.error.ErrorViewFactory
import app.eventbus.EventBus
import app.inject.presenter.CouponDownloadViewModel
import app.list.makeStyledToast
import app.logging.Log2
import app.main.viewmodel.HeaderViewModel
import app.ui.binding.ActivityOnMainBinding
import app.webview.RecentProductImageViewModel
import app.webview.WebUrls.INSTANCE as WebUrls
import cart.quick.MallTypeChecker
import com.braze.ui.inappmessage.InAppMessageOperation
import com.bumptech.glide.Glide
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.braze.BrazeManager
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.main.fragment.MainTabItem
import com.renlavel.on.main.fragment.MainTabPagerAdapter
import com.renlavel.on.main.fragment.MainTabType
import com.renlavel.on.main.fragment.ViewModelHolder
import com.renlavel.on.main.fragment.tabContentType
import com.renlavel.on.main.fragment.tabLinkType
import com.renlavel.on.main.viewmodel.MainViewModel2
import com.renlavel.on.main.viewmodel.TabMoveCommand
import com.renlavel.on.moloco.UserEventRequest
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.MainTabItemModel
import com.renlavel.on.retrofit.model.OnMainData
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.PopupOwner
import com.renlavel.on.retrofit.model.PreloadConstants
import com.renlavel.on.retrofit.model.checkAppVersion
import com.renlavel.on.retrofit.model.checkNotice
import com.renlavel.on.retrofit.model.getPrirRnkgFirstItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import link.LinkType
import moloco.MolocoConfig
import moloco.UserEventPoster
import params.ViewHolderParams
import quickcart.QuickCartViewModel
import javax.inject.Inject

/**
 * The home of mall 1: the header (search box, cart), the tabs of the mall's main group in a pager,
 * and the bottom action bar. The tabs come from the main data the view model loads; a tap or a
 * swipe switches them, a move command (home, a shop number) selects one. Scrolling a tab's list
 * collapses the header; the top button brings it back.
 */
class OnMainActivity : BaseInjectActivity(), ViewModelHolder {

    @Inject
    lateinit var mainProperty: AppLaunchState

    @Inject
    lateinit var configValue: ConfigPrefStore

    @Inject
    lateinit var viewModelFactory: ViewHolderParams

    @Inject
    lateinit var molocoManager: UserEventPoster

    @Inject
    lateinit var userSession: LoginManager

    @Inject
    lateinit var mallHelper: MallTypeChecker

    private lateinit var binding: ActivityOnMainBinding

    lateinit var onMainViewModel: MainViewModel2
        private set
    lateinit var mainWidgetViewModel: HeaderViewModel
        private set
    lateinit var quickCartViewModel: QuickCartViewModel
        private set
    private lateinit var couponViewModel: CouponDownloadViewModel
    private lateinit var recentImageViewModel: RecentProductImageViewModel

    private lateinit var pagerAdapter: MainTabPagerAdapter

    /** The tabs shown, in pager order. */
    private var tabModels: List<MainTabItemModel> = emptyList()
    private var tabItems: List<MainTabItem> = emptyList()

    /** Set once a login event's member info was handled here, so the session is not asked for again. */
    var preProcessMemberInfo = false

    /** False until the first member-info answer; later answers reload the main data. */
    var isMemberInfoReceived = false

    private var loginInProgress = false

    /** The main popup answer (PopupInfoRespModel) last received, null when there is none. */
    private var mainPopupData: Any? = null

    /** A shop number to move to once the tabs are bound. */
    private var pendingLanding: String? = null

    private var eventPopup: PopupDialog2? = null
    private var isSlidePopupShown = false
    private var isUpdateShown = false
    private var isFirstBind = true
    private var exitRequested = false

    /** True while the push-consent popup that BusEvent.ShowPushConsentPopup asks for is shown. */
    private val pushConsentVisible = mutableStateOf(false)

    /** The pager position of the last tab shown in the pager (a web tab opens on top instead). */
    private var selectedIndex = 0

    /** True while the app itself selects a tab, so the selection is not logged as a click. */
    private var selectingByCode = false
    private var errorView: app.main.ErrorView? = null

    /** True while the selected tab is the mall's home tab. */
    val isOnHomeHeader: Boolean
        get() = tabModels.getOrNull(binding.viewPager.currentItem)?.homeYn == "Y"

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back closes an open all-view popup (on the back stack) first. Then, from another
            // tab it returns to the home tab; on the home tab it leaves.
            if (supportFragmentManager.popBackStackImmediate()) return
            val homeIndex = homeTabIndex()
            if (tabModels.isNotEmpty() && binding.viewPager.currentItem != homeIndex) {
                selectTab(homeIndex)
                return
            }
            confirmExit()
        }
    }

    override fun viewModelProvider(): QuickCartViewModel? =
        if (::quickCartViewModel.isInitialized) quickCartViewModel else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding = ActivityOnMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViewModels()
        initTabs()
        initHeader()
        initBottomBar()
        launchCollectors()

        val isStartUp = intent.getBooleanExtra("com.renlavel.on.EXTRA_IS_START_UP", false)
        if (isStartUp) {
            // As on the other malls' home: a notice in force opens its page and closes the home,
            // else an update may be asked for. The coach mark and popups wait for either.
            val isNoticeShown = mainProperty.appNotice?.checkNotice(this) == true
            isUpdateShown = isNoticeShown || mainProperty.appVerInfo?.checkAppVersion(this, configValue) == true
        }
        handleIntent(intent)

        setLoadingVisible(true)
        onMainViewModel.loadMainData()
        onMainViewModel.loadCartCount()
        onMainViewModel.loadTooltip()
        sendHomeEvent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onSecureResume() {
        recentImageViewModel.requestRecentProductImage()
        // A link kept while the app was not running: its member info may have come before this
        // screen listened for it.
        if (userSession.isLoggedIn() && userSession.getMemberInfo() != null) handlePendingData()
        // While a login is being finished the member-info answer refreshes the count instead.
        if (!loginInProgress && userSession.isLoggedIn()) onMainViewModel.loadCartCount()
    }

    override fun onDestroy() {
        eventPopup?.takeIf { it.isShowing }?.dismiss()
        super.onDestroy()
    }

    private fun initViewModels() {
        val provider = ViewModelProvider(this, viewModelFactory)
        onMainViewModel = provider[MainViewModel2::class.java]
        mainWidgetViewModel = provider[HeaderViewModel::class.java]
        quickCartViewModel = provider[QuickCartViewModel::class.java]
        couponViewModel = provider[CouponDownloadViewModel::class.java]
        recentImageViewModel = provider[RecentProductImageViewModel::class.java]

        onMainViewModel.tabMoveCommand.observe(this) { moveTab(it) }
        onMainViewModel.errorLiveData.observe(this) { showNetworkError(it) }
        onMainViewModel.popupLiveData.observe(this) { response ->
            response.onSuccess(ResponseHandler(this)).onError(PopupDataErrorHandler(this))
        }

        recentImageViewModel.recentImage.observe(this) { response ->
            response.onSuccess(StringDataHandler(this)).onError(ErrorLogHandler(this))
        }

        quickCartViewModel.loginRequired.observe(this) { showLoginRequired() }
        quickCartViewModel.inProgress.observe(this) { running ->
            if (running) mainWidgetViewModel.updateVisibilityEvent(true)
        }
        quickCartViewModel.cartResultEvent.observe(this) { response ->
            // The server's message is shown as it came; without one only the count changes.
            response.onSuccess { result ->
                WidgetResetLambda(this).invoke(result)
                result.message?.takeIf { it.isNotEmpty() }?.let { makeStyledToast(this, it).show() }
                onMainViewModel.loadCartCount()
            }.onError { result, error ->
                CartErrorHandler(this).invoke(result?.errorMessage, error)
            }
        }
        quickCartViewModel.notDirectCartPd.observe(this) { product ->
            WidgetResetLambda(this).invoke(product)
            Mover.openLanding(Mover.Params(this, LinkType.PRODUCT_DETAIL).apply { pdNo = product.pdNo })
        }
        quickCartViewModel.multiCartResult.observe(this) { (products, succeeded) ->
            WidgetResetLambda(this).invoke(products)
            if (succeeded < products.size) {
                makeStyledToast(this, getString(R.string.cart_multi_regist_some_fail_and_succeed, succeeded.toString())).show()
            }
            if (succeeded > 0) onMainViewModel.loadCartCount()
        }
    }

    private fun initTabs() {
        pagerAdapter = MainTabPagerAdapter(supportFragmentManager, mainProperty)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val tab = tabItems.getOrNull(position) ?: return
                TabPageSelectedRef(this@OnMainActivity).invoke(tab, selectingByCode)
            }
        })
    }

    private fun initHeader() {
        binding.headerView.mallNo = mainProperty.mall.mallNo
        // The lists start below the header: each shop tab pads its top by this height.
        binding.layoutHeaderAndTab.addOnLayoutChangeListener { v, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) mainWidgetViewModel.setScrollOffset(v.height)
        }
        mainWidgetViewModel.headerShown.observe(this) { shown -> collapseHeader(!shown) }
        mainWidgetViewModel.fabVisible.observe(this) { visible ->
            binding.fabMoveTopBtn.visibility = if (visible) View.VISIBLE else View.GONE
        }
        binding.fabMoveTopBtn.visibility = View.GONE
        binding.fabMoveTopBtn.setOnClickListener { mainWidgetViewModel.expandAndResetHeader() }
        binding.recentProductIconLayout.visibility = View.GONE
        binding.recentProductIconLayout.setOnClickListener {
            Mover.openLanding(Mover.Params(this, LinkType.WEBVIEW).apply { webUrl = WebUrls.recentProductUrl })
        }
    }

    private fun initBottomBar() {
        val bottomBar = BottomBarContent(this)
        binding.actionBarComposeView.setContent {
            bottomBar()
            PushConsentPopup(pushConsentVisible.value) { pushConsentVisible.value = false }
        }
    }

    private fun launchCollectors() {
        // Dispatched, not immediate: the view model selects its default tab right after it
        // publishes the data, so the binding (with its landing tab) has to come after that.
        lifecycleScope.launch(Dispatchers.Main) {
            onMainViewModel.onMainData.collect(OnMainDataCollector(this@OnMainActivity))
        }
        lifecycleScope.launch {
            onMainViewModel.searchMarketing.collect { binding.headerView.bindSearchMarketing(it) }
        }
        lifecycleScope.launch { onMainViewModel.cartData.collect { binding.headerView.setCartCount(it) } }
        lifecycleScope.launch {
            onMainViewModel.tabIndex.collect { index ->
                if (index in tabModels.indices && binding.viewPager.currentItem != index) selectTab(index)
            }
        }
        lifecycleScope.launch { LogInCollector(this@OnMainActivity).invoke() }
        lifecycleScope.launch { LoginEventCollector(this@OnMainActivity).invoke() }
        lifecycleScope.launch { LogInTabMoveCollectCoroutine(this@OnMainActivity).invoke(this) }
        lifecycleScope.launch {
            PreloadCollectCoroutine(this@OnMainActivity) {
                // The splash does not wait for the preload: its notice and version are checked as
                // in onCreate when it arrives after that.
                if (intent.getBooleanExtra("com.renlavel.on.EXTRA_IS_START_UP", false) && !isUpdateShown) {
                    isUpdateShown = mainProperty.appNotice?.checkNotice(this@OnMainActivity) == true ||
                        mainProperty.appVerInfo?.checkAppVersion(this@OnMainActivity, configValue) == true
                }
                onMainViewModel.loadMainData()
            }.invoke(this)
        }
        lifecycleScope.launch { MultiCartCollector(this@OnMainActivity).collect() }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { CartEventLauncher(this@OnMainActivity).launch(this) } }
        EventBus.subscribe<BusEvent.ShowPushConsentPopup>(this) { pushConsentVisible.value = true }
    }

    /** Shows the tabs of the current mall's group and selects the pending landing or the home tab. */
    fun bindMainData(data: OnMainData) {
        setLoadingVisible(false)
        errorView?.hide()
        errorView = null
        val headerHeight = binding.layoutHeaderAndTab.height
        val tabs = data.toMainTabs(mainProperty.mall.mallNo).onEach { it.headerHeight = headerHeight }
        tabModels = tabs
        tabItems = tabs.map { it.toMainTabItem() }
        pagerAdapter.submitTabs(tabs)
        tabs.forEachIndexed { index, tab -> binding.tabLayout.getTabAt(index)?.text = tab.dshopNm }

        val landing = pendingLanding
        val target = landing?.let { shopNo -> tabModels.indexOfFirst { it.dshopNo == shopNo } }?.takeIf { it >= 0 }
        selectTab(target ?: homeTabIndex())
        if (landing != null) pendingLanding = null
        if (isFirstBind) {
            isFirstBind = false
            showCoachMark()
            loadMainPopup()
        }
    }

    /** Braze's in-app message of the home, held back while an update or the event popup is up. */
    fun showInAppMessage() {
        if (isUpdateShown) return
        val operation = if (eventPopup?.isShowing == true || isSlidePopupShown) {
            InAppMessageOperation.DISPLAY_LATER
        } else {
            InAppMessageOperation.DISPLAY_NOW
        }
        BrazeManager.Builder(
            context = this,
            taxonomyType = "event",
            taxonomyKey = "mainPage_viewed",
            operation = operation,
        ).build().dispatch()
    }

    fun onTabPageSelected(tab: MainTabItem, isTooltip: Boolean) {
        val index = tabItems.indexOf(tab)
        if (index < 0) return
        // A web tab that moves away opens its page on top, and the pager goes back to the tab left.
        if (tab.type == MainTabType.MOVE_WEB) {
            Mover.openLanding(Mover.Params(this, LinkType.WEBVIEW).apply { webUrl = tab.webUrl })
            if (selectedIndex != index) binding.viewPager.post { selectTab(selectedIndex) }
            return
        }
        selectedIndex = index
        mainProperty.faMainTabShopNo = tab.analyitcsTabShopNo
        // A tab the app chose for the member (a move command, back, the first tab) is no click.
        if (!isTooltip) TabClickLogger(tab, index)
        onMainViewModel.changeTab(index)
        mainWidgetViewModel.headerShown.value = true
    }

    fun setLoginInProgress(inProgress: Boolean) {
        loginInProgress = inProgress
        setLoadingVisible(inProgress)
    }

    fun requestCouponGroupDownload(cpnGrpNo: String) {
        if (!userSession.isLoggedIn()) {
            showLoginRequired()
            return
        }
        couponViewModel.downloadGroupCoupon(this, cpnGrpNo)
    }

    fun slidePopupResult(isVisible: Boolean) {
        isSlidePopupShown = isVisible
    }

    /** The member info changed: the header's cart count and the popups follow the member. */
    fun onMemberInfoUpdated() {
        onMainViewModel.loadCartCount()
        loadMainPopup()
    }

    /** Opens the link that waited for the login, once. */
    fun handlePendingData() {
        val link = mainProperty.pendingData?.toString() ?: return
        mainProperty.pendingData = null
        Mover.openLanding(Mover.Params(this, LinkType.LINK_DETAIL).setUriData(link))
    }

    fun showLoginRequired() {
        WidgetResetLambda(this).invoke(Unit)
        Mover.openLanding(Mover.Params(this, LinkType.LOGIN_WEBVIEW))
    }

    fun setMainPopupData(data: Any?) {
        mainPopupData = data
    }

    fun setPendingLanding(shopNo: String?) {
        pendingLanding = shopNo
    }

    private fun handleIntent(intent: Intent) {
        val landing = intent.getStringExtra("com.renlavel.on.EXTRA_MAIN_D_SHOP_NO_LANDING")
            ?: intent.getStringExtra("com.renlavel.on.EXTRA_MAIN_D_SHOP_NO")
        if (!landing.isNullOrEmpty()) {
            if (tabModels.isEmpty()) setPendingLanding(landing) else onMainViewModel.moveToShop(landing)
        } else if (tabModels.isNotEmpty()) {
            lifecycleScope.launch { MainViewModelRefreshCoroutine(this@OnMainActivity).invoke(this) }
        }
        intent.getStringExtra("com.renlavel.on.EXTRA_MOVE_FROM_MAIN")?.takeIf { it.isNotEmpty() }?.let { url ->
            Mover.openLanding(Mover.Params(this, LinkType.WEBVIEW).apply { webUrl = url })
        }
        IntentCompat.getParcelableExtra(intent, "com.renlavel.on.EXTRA_MAIN_TOAST_PARAMS", Mover.Params.ToastParams::class.java)
            ?.toastMsg?.let { message -> makeStyledToast(this, message.toString()).show() }
    }

    private fun moveTab(command: TabMoveCommand) {
        val index = when (command) {
            is TabMoveCommand.Position -> command.position
            is TabMoveCommand.ShopNo -> tabModels.indexOfFirst { it.dshopNo == command.shopNo }
            TabMoveCommand.Reset -> homeTabIndex()
        }
        if (index !in tabModels.indices) {
            // The tabs are not bound yet (or lack the shop): keep the shop for the next binding.
            if (command is TabMoveCommand.ShopNo) setPendingLanding(command.shopNo)
            return
        }
        selectTab(index)
    }

    /** Selects a tab for the member; the current one is selected again so its state follows. */
    private fun selectTab(index: Int) {
        selectingByCode = true
        if (binding.viewPager.currentItem != index) {
            binding.viewPager.setCurrentItem(index, false)
        } else {
            tabItems.getOrNull(index)?.let { TabPageSelectedRef(this).invoke(it, true) }
        }
        selectingByCode = false
    }

    private fun homeTabIndex(): Int = tabModels.indexOfFirst { it.homeYn == "Y" }.coerceAtLeast(0)

    /** Slides the header (search box) up out of view, leaving the tab row; false brings it back. */
    private fun collapseHeader(collapse: Boolean) {
        val offset = if (collapse) -binding.headerView.height.toFloat() else 0f
        binding.layoutHeaderAndTab.animate().translationY(offset).setDuration(200L).start()
    }

    private fun loadMainPopup() {
        lifecycleScope.launch {
            // The popups wait for the tabs to draw first.
            delay(1000L)
            onMainViewModel.loadMainPopup(
                mallNo = mainProperty.mall.mallNo,
                afflDvDstrtCd = "",
                ppupLrtrNo = "",
                ppupAfflCbCd = "",
                ppupChCd = "",
                ppupChDtlCd = "",
            )
        }
    }

    /** "POPUP" with items opens the event popup; floating items show the floating popup. */
    private fun showMainPopup(model: PopupInfoRespModel) {
        if (isUpdateShown) return
        // The home's popups: "don't show today" is kept per owner, as the my page keeps its own.
        model.popupOwner = PopupOwner.MAIN
        if (model.ppupTyp == "POPUP" && !model.ppupTypList.isNullOrEmpty() && eventPopup?.isShowing != true &&
            !app.util.isSameDay(configValue.eventPopupShowTime)) {
            eventPopup = PopupDialog2(this, model).also {
                it.setCouponCallback(CouponGroupDownloadFunction(this))
                it.show()
            }
        }
        if (!model.flotingTypList.isNullOrEmpty()) {
            binding.floatingPopupView.setData(model)
            binding.floatingPopupView.show()
        }
    }

    private fun showNetworkError(error: Any?) {
        setLoadingVisible(false)
        val type = error as? ErrorCode ?: ErrorCode.OTHERS
        errorView?.hide()
        errorView = ErrorViewFactory.createView(this, type).also {
            it.bind(binding.mainNetworkError.rootView) { retryMainData() }
        }
    }

    private fun retryMainData() {
        errorView?.hide()
        errorView = null
        setLoadingVisible(true)
        onMainViewModel.loadMainData(binding.viewPager.currentItem)
    }

    /** Shows the loading overlay (and starts its animation) while the home's data loads; hides it after. */
    private fun setLoadingVisible(visible: Boolean) {
        if (visible) binding.loadingProgress.onShow() else binding.loadingProgress.onHide()
    }

    /** The exit ad when one was downloaded, otherwise a second back within two seconds leaves. */
    private fun confirmExit() {
        val exitAd = PreloadConstants.DOWNLOADFILE.exitAdImageFile(this)
        if (exitAd.length() > 0L && supportFragmentManager.findFragmentByTag(EXIT_AD_TAG) == null) {
            FullScreenAdDialog().show(supportFragmentManager, EXIT_AD_TAG)
            return
        }
        if (exitRequested) {
            finish()
            return
        }
        exitRequested = true
        Toast.makeText(this, R.string.toast_finish_app_confirm, Toast.LENGTH_SHORT).show()
        lifecycleScope.launch {
            delay(2000L)
            exitRequested = false
        }
    }

    /**
     * After the first tabs: the renewal guide once per install, else the preloaded coach mark
     * while its files are downloaded and it was not seen yet. Neither shows over an update.
     */
    private fun showCoachMark() {
        if (isUpdateShown) return
        if (!configValue.wasShownCoachMarkRenewal) {
            configValue.wasShownCoachMarkRenewal = true
            Mover.openLanding(Mover.Params(this, LinkType.COACH_MARK_RENEWAL))
            return
        }
        val hasFiles = PreloadConstants.COACH.coachMarkImageFile(this).length() > 0L ||
            PreloadConstants.COACH.coachMarkLottieFile(this).length() > 0L
        val item = mainProperty.moduleSecondary?.getPrirRnkgFirstItem()
        if (hasFiles && configValue.coachMarkViewed.isEmpty() && !item?.dtgtJsn.isNullOrEmpty()) {
            Mover.openLanding(Mover.Params(this, LinkType.COACH_MARK))
        }
    }

    private fun sendHomeEvent() {
        val userId = userSession.getMemberInfo()?.mbNo ?: return
        runCatching {
            molocoManager.postUserEvent(this, UserEventRequest(eventType = MolocoConfig.EventType.EVENT_HOME.type, userId = userId))
        }.onFailure { Log2.errorWithCause("Home event not sent", it) }
    }

    companion object {
        private const val EXIT_AD_TAG = "exit_ad"

        /** The recent-product image: an address shows the icon with it, null or empty hides it. */
        fun applyData(activity: OnMainActivity, imageUrl: String?) {
            val layout = activity.binding.recentProductIconLayout
            if (imageUrl.isNullOrEmpty()) {
                layout.visibility = View.GONE
                return
            }
            layout.visibility = View.VISIBLE
            Glide.with(activity.binding.recentProductIcon).load(imageUrl).into(activity.binding.recentProductIcon)
        }

        /** Renewal is switched off for this mall: the legacy home takes over. */
        fun openRenewal(activity: OnMainActivity) {
            Mover.openLanding(Mover.Params(activity, LinkType.HOME).apply {
                mallNo = activity.mainProperty.mall.mallNo
                startUp = true
            })
            activity.finish()
        }

        /** The main popup answer: kept, then shown when it is popup data. */
        fun handleResponse(activity: OnMainActivity, response: Any) {
            activity.setMainPopupData(response)
            (response as? PopupInfoRespModel)?.let { activity.showMainPopup(it) }
        }
    }
}

/**
 * The tabs of the main group of [mallNo] (the first group when none matches): shown ones only
 * (mnEpsrYn other than "N"), by their rank. Output type "07" is a web tab on tgtUrl or the shop URL.
 */
internal fun OnMainData.toMainTabs(mallNo: String): List<MainTabItemModel> {
    val groups = data?.mainGroupList.orEmpty()
    val group = groups.firstOrNull { it.mallNo?.toString() == mallNo } ?: groups.firstOrNull() ?: return emptyList()
    return group.subDshopList.orEmpty()
        .filter { it.mnEpsrYn != "N" }
        .sortedBy { it.mnTabPrirRnkg ?: Int.MAX_VALUE }
        .map { sub ->
            MainTabItemModel(
                webViewUrl = if (sub.dshopOputTypCd == "07") sub.tgtUrl ?: sub.dshopUrlFull else null,
                dshopNo = sub.dshopNo,
                dshopNm = sub.dshopNm,
                dshopOputTypCd = sub.dshopOputTypCd,
                tgtUrl = sub.tgtUrl,
                mnEpsrYn = sub.mnEpsrYn,
                lnkDshopNo = sub.lnkDshopNo,
                mallNo = sub.mallNo,
                mallNm = sub.mallNm,
                mnTabType = sub.mnTabType,
                mnTabImageInfo = sub.mnTabImageInfo,
                mnTabLottieInfo = sub.mnTabLottieInfo,
                dshopUrlFull = sub.dshopUrlFull,
                homeYn = sub.homeYn,
            ).apply { mainTabFAInfo = Pair(group.dshopNo.orEmpty(), group.dshopNm.orEmpty()) }
        }
}

/** The tab bar's view of a tab. */
internal fun MainTabItemModel.toMainTabItem(): MainTabItem = MainTabItem(
    type = tabLinkType,
    shopNo = dshopNo.orEmpty(),
    tabLabel = dshopNm.orEmpty(),
    mktLabel = mrktStnc.orEmpty(),
    mktLabelColor = txtClrVal.orEmpty(),
    isInitialDisplay = homeYn == "Y",
    webUrl = moveTgtUrl,
    analyitcsTabShopNo = dshopNo.orEmpty(),
    renderType = tabContentType,
    tabImageInfo = mnTabImageInfo,
    tabLottieInfo = mnTabLottieInfo,
    hasSubTab = hasSubTab(),
    isSubTab = isSubTab,
    mainTabFAInfo = mainTabFAInfo,
    homeYn = homeYn,
    isVerticalTab = isVerticalTab,
)
