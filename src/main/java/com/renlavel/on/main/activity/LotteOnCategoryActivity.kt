/*
 * Shows a side-menu category layer made of three parts: a tab strip of categories, a horizontal
 * row of mall shortcuts, and a search box that opens a search result webview. Category tabs and
 * the mall list both come from SideMenuViewModel. Tab responses flow through renderCategoryTabs
 * into contentLauncher, which calls selectTab to swap a fragment into categoryContent. Event bus
 * messages only set pending flags, and the next onResume either requests the tabs again or
 * rebuilds the current tab. Clicks, searches and screen views are reported through LotteScreenFA.
 */
package com.renlavel.on.main.activity

import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.dialog.MainMallItem
import com.renlavel.on.main.dialog.MallPopupItem
import com.renlavel.on.main.dialog.OtherAppItem
import com.renlavel.on.main.dialog.SubMallItem
import com.renlavel.on.main.fragment.DshopFragment
import com.renlavel.on.main.fragment.ShopFragment2
import com.renlavel.on.main.mallmove.MallMoveIntigrationData
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.sidemenu.CategoryTabModel
import com.renlavel.on.ui.helper.BackgroundRes
import ui.mallmove.MallMoveAdapter
import app.di2.AppLaunchState
import app.di2.LoginManager
import cart.quick.MallTypeChecker
import com.renlavel.on.eventBus.BusEvent
import app.di2.ConfigPrefStore
import mall.config.MallConfig
import app.ui.binding.LotteOnCategoryBinding
import app.ui.binding.LotteonCategoryTabBinding
import app.decoration.ListEdgeDecoration
import app.error.ErrorCode
import app.error.ErrorViewFactory
import app.eventbus.EventBus
import app.list.setPretendardFont
import app.header.MallType
import javax.inject.Inject
import kotlinx.coroutines.launch
import link.LinkType
import app.webview.WebUrls as StoreLinkMap
import app.logging.Log2 as Log
import app.logging.getStackTraceString
import app.main.OverlayLayer
import app.dialog.MallPopupHelper
import app.preload.PreloadRepository
import app.main.viewmodel.SideMenuViewModel
import analytics.AnalyticsEvent
import app.util.AppLauncher
import app.util.TabSelectionListener
import app.util.hideKeyboard
import params.ViewHolderParams

/**
 * Deprecation is suppressed because overridePendingTransition is used for the slide-in and
 * slide-out animations.
 */
@Suppress("DEPRECATION")
class LotteOnCategoryActivity : BaseInjectActivity() {
    @Inject
    lateinit var userSession: LoginManager

    @Inject
    lateinit var mallHelper: MallTypeChecker

    @Inject
    lateinit var mainProperty: AppLaunchState

    @Inject
    lateinit var configValue: ConfigPrefStore

    @Inject
    lateinit var viewModelFactory: ViewHolderParams
    /**
     * Stays null until observeViewModel runs, so every earlier use through a safe call does
     * nothing.
     */
    private var viewModel: SideMenuViewModel? = null
    private var viewBinding: LotteOnCategoryBinding? = null

    /**
     * Resolved on first use, which is in showPopup, so it only works after setContentView has run
     * in onCreate.
     */
    private val networkErrorView: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.category_network_error)
    }

    // 카테고리 모델 받기
    private var categoryList: List<CategoryTabModel.Data.RnklCat>? = null
    /**
     * Filled by buildMallList, and this same list instance is passed to MallMoveAdapter in
     * renderMallList.
     */
    private val mallMoveItems = ArrayList<MallMoveIntigrationData>()
    /**
     * Holds the most recent error overlay created by showPopup.
     */
    private var mallPopup: OverlayLayer? = null
    /**
     * The callback disables itself before asking the dispatcher to go back, so the dispatcher
     * moves on to the next handler instead of calling this one again, which lets the default
     * finish run; the slide-out animation is then applied.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log.d("LotteOnCategoryActivity onBackPressedCallback")
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            overridePendingTransition(R.anim.hold, R.anim.side_menu_slide_out)
        }
    }

    /**
     * Lazy so it is built once and reused each time renderCategoryTabs re-registers it; the first
     * lambda styles the tab and shows its fragment, the second restores the unselected style, the
     * third re-expands the app bar.
     */
    val contentLauncher: TabSelectionListener by lazy {
        TabSelectionListener(
            { tab ->
                applyTabStyle(tab, true)
                selectTab(tab.position)
            },
            { tab -> applyTabStyle(tab, false) },
            { _ -> viewBinding?.appBar?.setExpanded(true) },
        )
    }

    /**
     * A value of -1 means no fragment has been shown yet, which lets selectTab skip the click log
     * for the first automatic selection.
     */
    private var selectedPosition = -1
    private var pendingRefresh = false
    private var pendingReselect = false

    /**
     * The collector runs in lifecycleScope, so it lives until the activity is destroyed and
     * records events even while the activity is in the background.
     */
    init {
        // 이벤트 수신 시 다음 onResume 에서 카테고리 재요청 또는 현재 탭 재선택
        lifecycleScope.launch {
            // Any other event type is ignored.
            EventBus.eventFlow.collect { event ->
                when (event) {
                    is BusEvent.CategoryChanged -> pendingRefresh = true
                    is BusEvent.TabChanged -> pendingReselect = true
                    else -> Unit
                }
            }
        }
    }

    inner class SearchTextWatcher(val vb: LotteOnCategoryBinding) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            // INVISIBLE rather than GONE keeps the search field's width steady as the button
            // appears and disappears.
            vb.clearButton.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        val binding = LotteOnCategoryBinding.inflate(layoutInflater)
        viewBinding = binding
        setContentView(binding.root)
        // The padding is replaced only when the bottom inset differs, which avoids a relayout on
        // every inset dispatch; returning the insets unconsumed lets child views receive them too.
        viewBinding?.rootContainer?.let { container ->
            // 내비게이션 바 영역만큼 패딩 적용
            ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
                val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                if (view.paddingBottom != navigationBars.bottom) {
                    view.setPadding(navigationBars.left, navigationBars.top, navigationBars.right, navigationBars.bottom)
                }
                insets
            }
        }
        // Order matters here: observeViewModel creates viewModel, and requestCategoryTabs and
        // loadMallPopupData reach it through safe calls, so running them first would silently load
        // nothing.
        bindListeners()
        observeViewModel()
        requestCategoryTabs()
        loadMallPopupData()
    }

    /**
     * Instead of updating in place, the activity closes itself and starts a fresh instance with
     * the new intent; any failure is only logged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        runCatching {
            finish()
            startActivity(intent)
            overridePendingTransition(R.anim.side_menu_slide_in, R.anim.hold)
        }.onFailure { e ->
            Log.w("EXCEPTION", getStackTraceString(e))
        }
    }

    /**
     * A pending refresh wins and returns early, which skips the reselect and the
     * category_layer_page_viewed event for this resume. If both flags were set, pendingReselect
     * stays true and is handled on the following resume.
     */
    override fun onResume() {
        super.onResume()
        sendScreenView()
        if (pendingRefresh) {
            pendingRefresh = false
            requestCategoryTabs()
            return
        }
        if (pendingReselect) {
            pendingReselect = false
            reselectCurrentTab()
        }
        if (AnalyticsEvent.isEnabled()) {
            AnalyticsEvent("category_layer_page_viewed").send()
        }
    }

    /**
     * Runs only when a logged-in member number exists; the answer arrives through notiLiveData,
     * which stores the new-message flag.
     */
    fun refreshMemberData() {
        (applicationContext as LotteOnApplication)
            .userSession.memberInfo
            ?.mbNo
            ?.let { mbNo -> viewModel?.loadNotiNewMessage(mbNo) }
    }

    /**
     * Position 0, the first tab shown with DshopFragment, pins the header with flags 0. Any later
     * position, say 2, makes the header scroll away and collapse. Assigning layoutParams back is
     * what applies the flag change, and the app bar is expanded so the header is visible after a
     * switch.
     */
    fun updateScrollFlags(position: Int) {
        // 현재 LayoutParams 가져오기
        val params = viewBinding?.headerLayout?.layoutParams as? AppBarLayout.LayoutParams

        // LayoutParams Null 체크 후 scrollFlags 설정
        params?.scrollFlags = if (position > 0) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            0 // 스크롤 상태 비활성화
        }

        // 변경 사항을 뷰에 반영
        viewBinding?.headerLayout?.layoutParams = params

        viewBinding?.appBar?.apply {
            setExpanded(true) // 앱 바 다시 펼침
        }
    }

    /**
     * Relies on the custom view from createTabView having tabLabel and tabIcon; a tab without a
     * custom view is left unstyled, and INVISIBLE keeps the tab width fixed.
     */
    private fun applyTabStyle(
        tab: TabLayout.Tab,
        selected: Boolean,
    ) {
        tab.customView
            ?.run {
                findViewById<TextView>(R.id.tabLabel).apply {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (selected) R.color.mall_lotte_on else R.color.black1,
                        ),
                    )
                    setPretendardFont(this, if (selected) Typeface.BOLD else Typeface.NORMAL)
                }
                findViewById<View>(R.id.tabIcon).visibility =
                    when (selected) {
                        true -> View.VISIBLE
                        false -> View.INVISIBLE
                    }
            }
    }

    /**
     * commitNow runs the replace synchronously; allowStateLoss lets it run from LiveData or
     * onResume callbacks even after state is saved, at the cost of the transaction not being
     * restored.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.commitNow(allowStateLoss = true) {
            replace(R.id.categoryContent, fragment)
        }
    }

    /**
     * Scroll flags are updated even when the position has no entry, because getOrNull turns a bad
     * index or missing list into a no-op for the fragment. Every call creates a new fragment, even
     * for the same position. Example: the first automatic selection has selectedPosition -1, so
     * nothing is logged; reselectCurrentTab passes isClick false, so nothing is logged either.
     */
    fun selectTab(
        selectPosition: Int = 0,
        isClick: Boolean = true,
    ) {
        updateScrollFlags(selectPosition)
        categoryList?.getOrNull(selectPosition)?.let { tabItem ->
            val newFragment =
                if (selectPosition == 0) {
                    DshopFragment.newInstance(tabItem.dshopNo, tabItem.dshopUrlFull, tabItem.isGen ?: false)
                } else {
                    ShopFragment2.newInstance(
                        tabItem.dshopNo,
                        tabItem.dshopUrlFull,
                        tabItem.isGen ?: false,
                    )
                }
            showFragment(newFragment)

            if (selectedPosition > -1 && isClick) {
                logSelectContent("ctl_header", "ctl_tab_${tabItem.dshopNm}")
            }
            selectedPosition = selectPosition
        }
    }

    /**
     * Opens the home landing for the given mall number.
     */
    fun moveToHome(mallNo: String) {
        Mover
            .Params(this, LinkType.HOME)
            .apply {
                this.mallNo = mallNo
            }.also {
                Mover.openLanding(it)
            }
    }

    /**
     * Sends a Firebase select_content event tagged with this layer's content group; the status is
     * optional and carries the search term for searches.
     */
    fun logSelectContent(
        clickContentType: String,
        clickContentName: String,
        clickContentStatus: String? = null,
    ) {
        LotteScreenFA
            .Builder()
            .apply {
                contextForBuilder = this@LotteOnCategoryActivity
                eventType = LotteScreenFA.EventType.EVENT_SELECT_CONTENT
                contentType = clickContentType
                contentName = clickContentName
                this.contentStatus = clickContentStatus
                contentGroup = "카테고리레이어"
            }.build()
            .sendFirebaseEvent()
    }

    /**
     * Must run after viewBinding is set in onCreate, otherwise no listener is attached.
     */
    private fun bindListeners() {
        viewBinding?.apply {
            closeButton.setOnClickListener {
                logSelectContent("ctl_personal", "ctl_closebtn_select")
                finish() // 닫기
            }
            settingButton.setOnClickListener {
                logSelectContent("ctl_personal", "ctl_setting_select")
                Mover
                    .Params(this@LotteOnCategoryActivity, LinkType.SETTING)
                    .also { Mover.openLanding(it) }
            }
            alarmButton.setOnClickListener {
                logSelectContent("ctl_personal", "ctl_alarm_select")
                Mover
                    .Params(this@LotteOnCategoryActivity, LinkType.SIDE_MENU_NOTI_WEBVIEW)
                    .apply {
                        this.webUrl = StoreLinkMap.instance.getAlarmUrl()
                    }.also {
                        Mover.openLanding(it)
                    }
            }

            searchButton.setOnClickListener {
                // Trimming means a query of only spaces is treated as empty and shows the fill-in
                // toast.
                if (searchEdit.text
                        ?.trim()
                        .isNullOrEmpty()
                ) {
                    Toast
                        .makeText(
                            this@LotteOnCategoryActivity,
                            getString(R.string.search_auto_fill),
                            Toast.LENGTH_LONG,
                        ).show()
                } else {
                    submitSearch()
                }
            }

            // Clearing goes through the text watcher as well, but the button is hidden directly
            // here.
            clearButton.setOnClickListener {
                if (!searchEdit.text.isNullOrEmpty()) {
                    searchEdit.text?.clear()
                    clearButton.visibility = View.INVISIBLE
                }
            }

            // Acting only on ACTION_DOWN submits once per Enter press instead of once each for
            // down and up; returning true consumes the key so the field does not handle it.
            searchEdit.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    submitSearch()
                    return@setOnKeyListener true
                }
                false
            }

            searchEdit.addTextChangedListener(SearchTextWatcher(this))
            // Logs every time the field gains focus, not just the first time.
            searchEdit.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        logSelectContent("ctl_header", "srch_input")
                    }
                }
        }
    }

    /**
     * The query is trimmed and added as q, next to the current mallId, on the search base URL, and
     * Uri.Builder encodes both. Example: "  shoes " becomes q=shoes. The trimmed term is also
     * logged as the content status.
     */
    fun submitSearch() {
        val mSearch = viewBinding?.searchEdit?.text?.trim()
        if (mSearch.isNullOrEmpty()) {
            Toast
                .makeText(
                    this@LotteOnCategoryActivity,
                    getString(R.string.search_auto_fill),
                    Toast.LENGTH_LONG,
                ).show()
        } else {
            viewBinding?.searchEdit?.hideKeyboard()

            val uri = Uri.parse(StoreLinkMap.instance.getSearchUrl()).buildUpon()
            uri.appendQueryParameter("mallId", mainProperty.readCurrentMallNo())
            uri.appendQueryParameter("q", mSearch.toString())
            val uriString = uri.build().toString()

            logSelectContent("ctl_header", "srch_srchbtn", "$mSearch")
            Mover
                .Params(this@LotteOnCategoryActivity, LinkType.SEARCH_RESULT_WEBVIEW)
                .apply {
                    this.getUrl = uriString
                }.also {
                    Mover.openLanding(it)
                }
        }
    }

    /**
     * ViewModelProvider scopes the view model to this activity, so the same instance survives
     * configuration changes; the preload repository is given to it before any load is started.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(SideMenuViewModel::class.java)
        viewModel?.setPreloadStorage(PreloadRepository.getInstance(this))

        viewModel
            ?.categoryTabLiveData
            ?.observe(this) { response ->
                response
                    .onSuccess {
                        // The list must be stored before rendering, because adding the first tab
                        // fires contentLauncher, and selectTab(0) reads categoryList at that
                        // moment.
                        categoryList = it.data?.rnklCatList
                        renderCategoryTabs(it.data?.rnklCatList)
                        // Adding the first tab already selects it through the listener, so this
                        // only runs when the response contains a list and no tab got selected.
                        categoryList?.let { if ((viewBinding?.categoryTabs?.selectedTabPosition ?: -1) < 0) selectTab() }
                    }.onError { _, _ ->
                        showPopup(ErrorCode.DISCONNECTED)
                    }
            }

        // Only the new-message flag is kept, in ConfigPrefStore; errors are ignored.
        viewModel
            ?.notiLiveData
            ?.observe(this) { response ->
                response
                    .onSuccess {
                        it.newMessageYn?.let { recentYn -> configValue.setAlarmProperty(recentYn) }
                    }.onError { _, _ -> }
            }
    }

    /**
     * currentMallNo is set before the list is built, because toMallMoveData compares against it to
     * mark the current mall. Any exception in the block, including from loadMallList, is only
     * logged and leaves the row unchanged.
     */
    fun loadMallPopupData() {
        lifecycleScope.launch {
            runCatching {
                val mallList = viewModel?.loadMallList()
                currentMallNo = mainProperty.mall.mallNo
                trackingId = MallPopupHelper.getHeaderMainTag()
                pageGroup = "카테고리레이어"

                mallList?.let {
                    // A result that is not a list becomes empty, and elements that are not
                    // MallPopupItem are dropped.
                    buildMallList(ArrayList((it as? List<*>).orEmpty().filterIsInstance<MallPopupItem>()))
                    renderMallList()
                }
            }.onFailure { e ->
                Log.e("Failed get mall popup data. cause by ${e.message}", e)
            }
        }
    }

    /**
     * Builds the row in two passes: main malls other than mallNo "1" first, then sub malls and
     * other apps in their original order. Example: [Sub A, Main 1, Main 2, Other B] becomes [Main
     * 2, Sub A, Other B].
     */
    private fun buildMallList(listItem: ArrayList<MallPopupItem>) {
        mallMoveItems.clear()
        selectedMall = null
        listItem.forEach { item ->
            val mallMoveData = item.toMallMoveData()
            if (mallMoveData != null && (item is MainMallItem && item.mallNo != "1")) {
                mallMoveItems.add(mallMoveData)
            }
        }

        listItem.forEach { item ->
            when (item) {
                is SubMallItem -> item.toMallMoveData()?.let { mallMoveItems.add(it) }
                is OtherAppItem -> item.toMallMoveData()?.let { mallMoveItems.add(it) }
                else -> {} // 알수 없는 타입 처리 안함
            }
        }
    }

    private var mallAdapter: MallMoveAdapter? = null
    private var selectedMall: MallMoveIntigrationData? = null
    /**
     * Mall number of the current mall, used to set isCheckBackground on the matching main mall
     * entry.
     */
    private var currentMallNo: String? = null
    private var trackingId: String? = null
    private var pageGroup: String? = null

    /**
     * An empty list hides the row. Otherwise the edge spacing is 2 dp converted with the system
     * density, for example 6 px at density 3.0.
     */
    private fun renderMallList() {
        if (mallMoveItems.isEmpty()) {
            viewBinding?.mallList?.visibility = View.GONE
            return
        }
        viewBinding?.mallList?.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(this@LotteOnCategoryActivity, LinearLayoutManager.HORIZONTAL, false)
            mallAdapter = MallMoveAdapter(mallMoveItems)
            adapter = mallAdapter
            addItemDecoration(
                ListEdgeDecoration(
                    (2 * Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                ),
            )
        }
    }

    fun onMallNameChanged(name: String) {
    }

    /**
     * Declared inside the activity so each entry's click invoker can call the activity's handlers
     * and read currentMallNo. Each item type gets its own view type; other-app entries carry
     * package, scheme and target but no mall number or web URL, and unknown types map to null,
     * which buildMallList drops.
     */
    fun MallPopupItem.toMallMoveData(): MallMoveIntigrationData? {
        return when (this) {
            is MainMallItem -> {
                MallMoveIntigrationData(
                    viewType = "fc_act_wing_main_2",
                    name = name,
                    mallNo = mallNo,
                    iconUrl = iconUrl,
                    webUrl = webUrl,
                    packageName = null,
                    schemeName = null,
                    targetUrl = null,
                    mallMoveInvoker = { handleMallMove(it) },
                    isCheckBackground = currentMallNo == this.mallNo,
                    bgColor = bgColor,
                    textColor = textColor,
                )
            }

            is SubMallItem -> {
                MallMoveIntigrationData(
                    viewType = "fc_act_wing_sub_two_2",
                    name = name,
                    mallNo = mallNo,
                    iconUrl = iconUrl,
                    webUrl = webUrl,
                    packageName = null,
                    schemeName = null,
                    targetUrl = null,
                    mallMoveInvoker = { handleSubMallMove(it) },
                    oputTgtCd = this.oputTgtCd,
                )
            }

            is OtherAppItem -> {
                MallMoveIntigrationData(
                    viewType = "fc_act_wing_sub_one_2",
                    name = name,
                    mallNo = null,
                    iconUrl = iconUrl,
                    webUrl = null,
                    packageName = packageName,
                    schemeName = schemeName,
                    targetUrl = targetUrl,
                    mallMoveInvoker = { handleMallLaunch(it) },
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * A null or empty mall number does nothing. "9" switches to the toy mall and opens its home
     * webview without the bottom bar. "1", "2" and "4" clear the mall state, save the choice and
     * go home, but only when MallConfig knows the id. Any other number does nothing.
     */
    private fun handleMallMove(data: MallMoveIntigrationData?) {
        onMallNameChanged(data?.name ?: "")
        val mallNo = data?.mallNo
        if (mallNo.isNullOrEmpty()) return

        when (mallNo) {
            "9" -> {
                val webUrl = data?.webUrl
                mainProperty.switchMall(MallType.LOTTE_TOY)
                val param = Mover
                    .Params(this, LinkType.HOME_WEB)
                    .apply {
                        this.webUrl = StoreLinkMap.instance.getMallUrl()
                        this.hasBottomTapBar = false
                        this.statusBarColor = BackgroundRes.DrawableId(R.drawable.bg_main_header_gradation_toysrus)
                    }
                Mover
                    .openLanding(param)
            }

            "1", "2", "4" -> {
                val mallType = MallConfig.instance.getIdToMallMap()[mallNo] ?: return
                mainProperty.clearMallState()
                MallPopupHelper.saveMallPopupInfo(this, mallNo)

                moveToHome(mallType.mallNo)
            }
        }
    }

    /**
     * Needs a web URL to proceed. A name match opens the toy mall landing, mallNo "1" goes home
     * with the entry's web URL, and any other entry opens a plain webview whose target link type
     * comes from oputTgtCd.
     */
    private fun handleSubMallMove(data: MallMoveIntigrationData?) {
        onMallNameChanged(data?.name ?: "")
        if (data?.webUrl.isNullOrEmpty()) return

        if (data?.name == "토이저러스") {
            mainProperty.switchMall(MallType.LOTTE_TOY)
            val param = Mover
                .Params(this, LinkType.HOME_WEB)
                .apply {
                    this.webUrl = StoreLinkMap.instance.getMallUrl()
                    this.hasBottomTapBar = false
                    this.statusBarColor = BackgroundRes.DrawableId(R.drawable.bg_main_header_gradation_toysrus)
                }
            Mover
                .openLanding(param)
        } else if (data?.mallNo == "1") {
            mainProperty.clearMallState()
            val mallNo = data?.mallNo ?: return
            MallPopupHelper.saveMallPopupInfo(this, mallNo)
            MallConfig.instance.getIdToMallMap()[mallNo]?.let { mallType ->
                Mover
                    .Params(this, LinkType.HOME)
                    .apply {
                        this.mallNo = mallType.mallNo
                        this.webUrl = data?.webUrl
                    }.also { Mover.openLanding(it) }
            }
        } else if (data != null) {
            data.webUrl?.let { webUrl ->
                Mover
                    .Params(this, LinkType.WEBVIEW)
                    .apply {
                        this.webUrl = webUrl
                        this.targetLinkType = data.oputTgtCd
                    }.also { Mover.openLanding(it) }
            }
        }
    }

    /**
     * Runs only when a package name is present; the launch is posted 100 ms later on the main
     * looper, and a missing scheme or target is passed as an empty string.
     */
    private fun handleMallLaunch(data: MallMoveIntigrationData?) {
        onMallNameChanged(data?.name ?: "")
        if (!data?.packageName.isNullOrEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({
                AppLauncher.launchAppWithScheme(
                    this,
                    data?.packageName ?: "",
                    data?.schemeName ?: "",
                    data?.targetUrl ?: "",
                )
            }, 100L)
        }
    }

    /**
     * Inflated against categoryTabs without attaching, so the layout params match the tab strip
     * while TabLayout does the attaching.
     */
    fun createTabView(tabItem: CategoryTabModel.Data.RnklCat): View =
        LotteonCategoryTabBinding
            .inflate(LayoutInflater.from(this@LotteOnCategoryActivity), viewBinding?.categoryTabs, false)
            .apply {
                tabLabel.text = tabItem.dshopNm
            }.root

    /**
     * Clearing listeners before adding contentLauncher leaves exactly one listener after repeated
     * refreshes; null entries get no tab, and the first added tab is selected automatically, which
     * triggers selectTab(0).
     */
    private fun renderCategoryTabs(categoryTabList: List<CategoryTabModel.Data.RnklCat?>?) {
        viewBinding?.categoryTabs?.apply {
            removeAllTabs()
            clearOnTabSelectedListeners() // 리스너 중복 방지
            addOnTabSelectedListener(contentLauncher)
            categoryTabList?.forEach { tabItem ->
                tabItem?.let {
                    addTab(
                        newTab()
                            .setCustomView(createTabView(it))
                            .setText(it.dshopNm),
                    )
                }
            }
        }
    }

    /**
     * The URL comes from mainProperty.categoryData, and the result arrives through
     * categoryTabLiveData in observeViewModel.
     */
    fun requestCategoryTabs() {
        viewModel?.loadCategoryTab(mainProperty.categoryData?.categoryTabUrl)
    }

    /**
     * Sent on every resume as an app view of type P09; the service entrance code and main property
     * are applied only when present.
     */
    private fun sendScreenView() {
        LotteScreenFA
            .Builder()
            .apply {
                contextForBuilder = this@LotteOnCategoryActivity
                eventType = LotteScreenFA.EventType.EVENT_APP_VIEW
                viewType = "P09"
                pageGroup = "카테고리레이어"
                val application = applicationContext as LotteOnApplication
                faServiceEntranceCode = application.serviceEntranceCode
                faMainProperty = mainProperty
                contentGroup = "카테고리레이어"
                with(LotteScreenFA) {
                    faServiceEntranceCode?.let { applyServiceEntrance(it) }
                    faMainProperty?.let { applyMainProperty(it) }
                }
            }.build()
            .sendFirebaseEvent()
    }

    /**
     * Rebuilds the fragment at the current position without logging; at -1 no fragment is shown
     * and only the header flags are reset to 0.
     */
    private fun reselectCurrentTab() {
        selectTab(selectedPosition, false)
    }

    /**
     * The factory may return null, in which case nothing is bound; otherwise the view binds into
     * networkErrorView, and its action opens the home landing.
     */
    private fun showPopup(type: ErrorCode) {
        mallPopup = ErrorViewFactory.createView(this, type).also {
            it?.bind(networkErrorView) {
                Mover.openLanding(Mover.Params(this@LotteOnCategoryActivity, LinkType.HOME))
            }
        }
    }
}
