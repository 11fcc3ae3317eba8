/*
 * Shows a side category menu screen and keeps its content in step with the login state. onCreate
 * registers back handling, inflates the layout, creates the view model and starts observing it,
 * then sets up the navigation view, which triggers the first category load. A load shows progress
 * and asks the view model for the current mall's categories; the observed response hides progress
 * and either fills the navigation view or closes the screen. Login events set flags that onResume
 * reads, and a member-info callback can also trigger a delayed clear-and-reload of the menu.
 */
package com.renlavel.on.main.activity

import app.injection.ItemListHolder
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SideMenuBinding2
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.main.category.LotteNavigationView
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import cart.quick.MallTypeChecker
import dagger.hilt.android.AndroidEntryPoint
import app.eventbus.EventBus
import params.ViewHolderParams
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import link.LinkType
import app.logging.Log2
import app.logging.ThrowableUtils
import app.main.viewmodel.SideMenuViewModel

@AndroidEntryPoint
class SideMenuActivity : BaseInjectActivity() {

    @Inject
    lateinit var userSession: LoginManager

    @Inject
    lateinit var mainProperty: AppLaunchState

    @Inject
    lateinit var menuState: ConfigPrefStore

    @Inject
    lateinit var mallHelper: MallTypeChecker

    @Inject
    lateinit var viewModelFactory: ViewHolderParams

    private lateinit var sideMenuViewModel: SideMenuViewModel

    private var needsLoginRefresh = false
    private var loginRequested = false

    private var binding: SideMenuBinding2? = null

    /**
     * The callback disables itself before dispatching again, so the dispatcher uses the default
     * back behaviour instead of calling this callback a second time; the slide-out animation is
     * then applied.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Log2.logger.debug("SideMenuActivity onBackPressedCallback")
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            overridePendingTransition(R.anim.hold, R.anim.side_menu_slide_out)
        }
    }

    /**
     * The view is looked up on first use, which is in setupNavigation, after setContentView has
     * run.
     */
    private val navigationView by lazy { findViewById<LotteNavigationView>(R.id.navigationLayout) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding = SideMenuBinding2.inflate(layoutInflater)
        setContentView(binding!!.root)

        // This must run before setupNavigation, because setupNavigation loads categories through
        // the lateinit view model.
        initViewModel()
        setupNavigation()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 새 인텐트로 화면을 다시 시작
        runCatching {
            finish()
            startActivity(intent)
            overridePendingTransition(R.anim.side_menu_slide_in, R.anim.hold)
        }.onFailure {
            Log2.logger.log("EXCEPTION", ThrowableUtils.getStackTraceString(it))
        }
    }

    override fun onResume() {
        super.onResume()
        sendScreenViewLog()

        // This flag is set only by a LogIn event with isLogin true, and scheduleNavigationRefresh
        // clears it.
        if (needsLoginRefresh) {
            when {
                // 로그인 상태이나 회원 정보가 없으면 회원 정보를 먼저 요청
                userSession.sessionState.isLogin && userSession.memberName.isEmpty() -> {
                    // The CallbackMemberInfo subscriber refreshes the menu only while this is
                    // true, so member-info results that this screen did not request are ignored.
                    loginRequested = true
                    userSession.fetchMemberInfo()
                }
                else -> scheduleNavigationRefresh()
            }
        }
    }

    override fun onSecureResume() {
        Log2.logger.info("login-w ${SideMenuActivity::class.java.simpleName}   > checkSession()")

        // This reads the application's session object, and this local shadows the injected field
        // of the same name.
        val app: LotteOnApplication = applicationContext as LotteOnApplication
        val userSession: LoginManager = app.userSession

        // With auto login on and isVolatile still null, auto login is requested and the status
        // check is skipped; with auto login off, nothing is done.
        if (userSession.isAutoLoginEnabled && userSession.sessionState.isVolatile == null) {
            userSession.requestAutoLogin()
            return
        }

        if (userSession.isAutoLoginEnabled) {
            userSession.checkSessionStatus()
        }
    }

    private fun initViewModel() {
        val factory = viewModelFactory
        sideMenuViewModel = ViewModelProvider(this, factory)[SideMenuViewModel::class.java]
        observeCategoryData()
    }

    private fun sendScreenViewLog() {
        val builder = LotteScreenFA.Builder().apply {
            setContextForBuilder(this@SideMenuActivity)
            setEventType(LotteScreenFA.EventType.EVENT_APP_VIEW)
            // The view type and page group are fixed values for this screen.
            viewType = "P09"
            setPageGroup("카테고리레이어")
            setFaServiceEntranceCode((applicationContext as LotteOnApplication).serviceEntranceCode)
            setFaMainProperty(mainProperty)
        }
        with(LotteScreenFA) {
            // The entrance code and main property set above are applied only when they are
            // non-null.
            builder.faServiceEntranceCode?.let { builder.applyServiceEntrance(it) }
            builder.faMainProperty?.let { builder.applyMainProperty(it) }
        }
        builder.build().sendFirebaseEvent()
    }

    fun moveToHome() {
        val params = Mover.Params(this, LinkType.HOME).apply {
            setGoMainOnLogout(true)
        }
        Mover.openLanding(params)
    }

    fun doLogout() {
        Log2.logger.info("login-w ${SideMenuActivity::class.java.simpleName}  > doLogout()")
        userSession.requestLogout()
    }

    /**
     * 카테고리 레이어 UI 이벤트 처리 (SIDE_MENU_BACK, SIDE_MENU_CLOSE)
     */
    fun processEvent(event: LotteNavigationView.SideMenuEvent) {
        when (event) {
            // Closing calls finish directly and skips the back callback, so no slide-out animation
            // is applied; other event values are ignored.
            LotteNavigationView.SideMenuEvent.SIDE_MENU_CLOSE -> finish()
            LotteNavigationView.SideMenuEvent.SIDE_MENU_BACK -> onBackPressedDispatcher.onBackPressed()

            else -> {
            }
        }
    }

    private fun setupNavigation() {
        EventBus.run {
            // A LogIn event with isLogin false sends the user to the home landing instead of
            // refreshing the menu.
            subscribe<BusEvent.LogIn>(this@SideMenuActivity) {
                if (it.isLogin) {
                    needsLoginRefresh = true
                } else {
                    moveToHome()
                }
            }

            subscribe<BusEvent.CallbackMemberInfo>(this@SideMenuActivity) {
                Log2.logger.info("login-w ${this@SideMenuActivity.javaClass.simpleName} > subscribeFlow<BusEvent.CallbackMemberInfo>  - isSuccess=${it.isSuccess}")
                // The refresh runs whether or not the fetch succeeded, as long as this screen
                // asked for it.
                if (loginRequested) {
                    scheduleNavigationRefresh()
                }
            }
        }

        navigationView.apply {
            // The session is passed in before the callbacks are set and before the first adapter
            // reload and category load.
            initSession(userSession, mainProperty)

            setNavigationViewCallBack {
                processEvent(it)
            }

            setNavigationViewLogoutCallBack {
                doLogout()
            }

            reloadAdapter()
            loadCategoryMenu()

        }
    }

    private fun scheduleNavigationRefresh() {
        // Both flags are cleared before the coroutine starts, so a later onResume does not queue a
        // second refresh.
        needsLoginRefresh = false
        loginRequested = false

        lifecycleScope.launch {
            clearMenuAdapterItems()
            // The adapter is emptied, and after 100 ms it is reloaded and the category data is
            // requested again, all within the activity's lifecycle scope.
            delay(100)
            navigationView.reloadAdapter()
            loadCategoryMenu()
        }
    }

    private fun loadCategoryMenu() {
        // Progress shown here is hidden in onCategoryResponse on both the success path and the
        // error path.
        showProgress()
        val mallNo = mainProperty.mall.mallNo
        sideMenuViewModel.loadCategoryData(mallNo)
    }

    private fun clearMenuAdapterItems() {
        // This does nothing when the adapter is null or empty; the change is notified even if the
        // source data is not an ItemListHolder and so was not cleared.
        navigationView.baseAdapter?.let { baseAdapter ->
            if (baseAdapter.itemCount > 0) {
                (baseAdapter.getSourceData() as? ItemListHolder)?.clear()
                baseAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun observeCategoryData() {
        // Each response delivered while the activity is active goes to onCategoryResponse.
        sideMenuViewModel.categoryLiveData.observe(this) { response ->
            onCategoryResponse(response)
        }
    }

    private fun onCategoryResponse(response: Response<*>) {
        hideProgress()
        response
            .onSuccess { data ->
                navigationView.setCategoryItem(data as SideMenuModel)
            }
            .onError { _, _ ->
                Log2.logger.error("No category data!!")
                // If category data fails to load, the menu screen closes instead of staying empty.
                finish()
            }
    }

    private fun showProgress() {
        binding?.loadingProgress?.show()
    }

    private fun hideProgress() {
        binding?.loadingProgress?.hide()
    }
}
