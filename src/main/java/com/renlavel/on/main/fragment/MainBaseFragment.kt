/*
 * Builds each mall's main screen on a shared base, with a header, a tab pager, a bottom tab bar
 * and a scroll-to-top button, and runs the startup popups, quick-cart requests and analytics logs
 * for it. In onCreateView the views are looked up after the subclass inflates its header. In
 * onViewCreated the view models are wired, and the mall's main data then arrives through
 * mallMainData, where applyMallData builds a MainTabHelper whose tab selections come back to
 * onTabPageSelected. Popups are requested through a host-supplied popupAction after a fixed delay,
 * and the host hands the data back through a setter that routes it to showMainPopup or
 * handleMartPopup. State is shared through the app-wide mainProperty, the activity's popup-shown
 * flags and the popupPending flag, which holds a mart popup until a shipping point name is known.
 */
package com.renlavel.on.main.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import app.main.TabType as BottomTabType
import app.product.ProgressEvent as ProgressParam
import com.braze.ui.inappmessage.InAppMessageOperation
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.main.activity.LotteMainActivity
import com.renlavel.on.main.allviewpopup.AllViewPopupFragment
import com.renlavel.on.main.dialog.NormalPopup
import app.dialog.PopupDialog2 as InAppPopupDialog
import app.dialog.MarketingConsentDialog as MarketingPopupDialog
import app.ui.popup.PopupSnackbarHolder as SlidePopup
import com.renlavel.on.main.view.BottomTabBarView
import com.renlavel.on.main.view.ExtendableFloatingPopupView
import com.renlavel.on.main.viewmodel.MainViewModel
import com.renlavel.on.moloco.UserEventRequest
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.CartData
import com.renlavel.on.retrofit.model.MallMainData
import com.renlavel.on.retrofit.model.MartPopupInfoRespModel
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.PopupOwner
import com.renlavel.on.retrofit.model.Preload
import com.renlavel.on.retrofit.model.SearchTextInfoModel
import com.renlavel.on.retrofit.model.sidemenu.NotiNewMessageModel
import com.renlavel.on.ui.view.ViewLifecycleCallbacks
import app.webview.RecentProductImageViewModel as GetRecentImageViewModel
import app.webview.WebUrls.INSTANCE as WebUrls
import app.inject.presenter.CouponDownloadViewModel as CouponViewModel
import app.ui.binding.FragmentMainBaseBinding
import app.injection.ViewModelFactory
import app.eventbus.EventBus
import app.list.dismissSafely
import app.list.makeStyledToast as makeToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.header.MainTabDecorator
import app.header.HeaderFactory
import app.dialog.MallPopupHelper
import app.header.MallType
import link.LinkType as MoveType
import quickcart.QuickCartViewModel
import app.di2.ConfigPrefStore as ConfigValue
import app.di2.AppLaunchState as MainProperty
import app.di2.LoginManager as UserSession
import app.theme.PretendardTheme
import moloco.MolocoConfig
import moloco.UserEventPoster as MolocoManager
import app.util.FabVisibilityListener
import app.util.SpanUtils
import app.main.viewmodel.MainViewModel2 as MainApiViewModel
import app.main.viewmodel.HeaderViewModel as MainWidgetViewModel
import com.renlavel.on.main.viewmodel.TabMoveCommand
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import link.LinkType
import app.logging.Log2
import app.logging.ThrowableUtils

/**
 * Subclasses supply mallType and setupViews. As an Observer, the fragment receives the popup view
 * model's results in onChanged. As ViewLifecycleCallbacks, its onShow and onHide drive the loading
 * progress view. As ViewModelHolder, it exposes the quick-cart view model once that model exists.
 */
abstract class MainBaseFragment : InjectableChildFragment(), Observer<Response<*>>, ViewLifecycleCallbacks, ViewModelHolder {
    /**
     * Kept in a field so its own buttons and onDestroy can dismiss it.
     */
    private var shippingPointResetPopup: NormalPopup? = null
    /**
     * Set by the host through setPopupActions and called by requestMainPopupData with the district
     * code, the popup lrtr number, the affiliate code and a setter that receives the popup data.
     * While it is null, every main popup request is dropped.
     */
    private var popupAction: ((String, String, String, (Any?) -> Unit) -> Unit)? = null
    /**
     * Called with martPopupSetAction only when requestPendingMartPopup releases a pending request.
     */
    private var martPopupAction: (((Any?) -> Unit) -> Unit)? = null
    private var marketingDismissAction: (() -> Unit)? = null
    private var dShopSelectedAction: ((String) -> Unit)? = null
    /**
     * Must be injected before onViewCreated, because observeViewModels and
     * observeQuickCartViewModel build all view models through it.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var quickCartViewModel: QuickCartViewModel
    /**
     * Created in observeViewModels. Until then it is null, so every call made through ?. on it
     * does nothing.
     */
    var popupViewModel: MainApiViewModel? = null
        private set
    private lateinit var couponViewModel: CouponViewModel
    internal lateinit var mainViewModel: MainViewModel
    private lateinit var mainWidgetViewModel: MainWidgetViewModel
    private lateinit var getRecentImageViewModel: GetRecentImageViewModel
    /**
     * Rebuilt in applyMallData each time mall data arrives, and the previous helper is cleared
     * first.
     */
    private var tabHelper: MainTabHelper? = null
    internal var slidePopup: SlidePopup? = null
    /**
     * Non-null from onCreateView until onDestroyView, so view work that runs outside that span
     * finds null and skips.
     */
    var binding: FragmentMainBaseBinding? = null
        private set
    /**
     * The preload progress view, shown while requestMainData waits and hidden when applyMallData
     * runs.
     */
    private var loadingView: ViewLifecycleCallbacks? = null
    lateinit var molocoManager: MolocoManager
    /**
     * Told InAppMessageOperation.DISCARD when this fragment shows its own popup, and told null
     * when it shows none or a popup closes.
     */
    private var slidePopupCallback: ((InAppMessageOperation?) -> Unit)? = null
    /**
     * The header decorator from HeaderFactory. It stays null when initHeaderDecorator bails out,
     * and then decorate never runs.
     */
    private var mainTabController: MainTabDecorator? = null
    private var headerArea: RelativeLayout? = null
    private var tabLayout: TabLayout? = null
    private var currentShopNo: String? = null
    private var viewPager: ViewPager? = null
    private var bottomTabBar: BottomTabBarView? = null
    private var bottomMenuLayout: ConstraintLayout? = null
    private var scrollTopButton: FloatingActionButton? = null
    private var appBarLayout: AppBarLayout? = null
    private var tabHorizontalLine: View? = null
    /**
     * The host's shipping point actions. primaryAction runs for a logged-in member with a zip
     * address, and defaultAction runs when no shipping point name is known.
     */
    private var primaryAction: (() -> Unit)? = null
    private var defaultAction: (() -> Unit)? = null
    private var topSubText: TextView? = null
    /**
     * Set by checkShippingAddress and consumed once by requestPendingMartPopup. A single setting
     * therefore yields at most one mart popup request.
     */
    private var popupPending = false
    lateinit var configValue: ConfigValue
    lateinit var mainProperty: MainProperty
    lateinit var userSession: UserSession
    private var floatingPopupView: ExtendableFloatingPopupView? = null
    private var inAppPopupDialog: InAppPopupDialog? = null
    private var marketingDialog: MarketingPopupDialog? = null
    private var touchSlop: Int = 0
    private var shippingPointPopup: NormalPopup? = null
    /**
     * The delay before a main popup request is sent and before a deferred link is opened.
     */
    private val popupDelayMillis = 1000L
    /**
     * The default setter handed to popupAction, which passes whatever the host returns to
     * showMainPopup.
     */
    private var mainPopupSetAction: (Any?) -> Unit = { data -> showMainPopup(data) }
    /**
     * The setter for mart popup info, which turns that info into a main popup request through
     * handleMartPopup.
     */
    private var martPopupSetAction: (Any?) -> Unit = { data -> handleMartPopup(data) }
    /**
     * These function values are held as fields so that the same instances go to the decorator in
     * decorate and again in applyDecoratorState.
     */
    private val backgroundLottieRequest: ((SearchTextInfoModel) -> Unit) -> Unit = { callback -> requestBackgroundLottie(callback) }
    private val couponDownloadAction: (String) -> Unit = { cpnGrpNo -> requestCouponGroupDownload(cpnGrpNo) }
    private val lottieRequest: (String, () -> Boolean, (SearchTextInfoModel) -> Unit) -> Unit = { lottieId, requestChecker, callback ->
        requestHeaderLogoLottie(lottieId, requestChecker, callback)
    }
    private val popupRequest: (() -> Boolean, (Preload.EventHdOn?) -> Unit) -> Unit = { requestChecker, callback ->
        requestHeaderEvent(requestChecker, callback)
    }
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Registered when the fragment is constructed, because a result launcher must be registered
     * before the fragment is created. Web views opened from MOVE_WEB tabs report back here.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            openAppWebView(result)
        }
    /**
     * Compose state for the push-consent popup, read through checkPopupShowing.
     */
    private val pushConsentPopupState = mutableStateOf(false)
    private val floatingPopupState = mutableStateOf(false)

    /**
     * Selects the header built by HeaderFactory, the background Lottie id and the header data
     * requested for this mall.
     */
    abstract val mallType: MallType

    /** Inflates the mall's own header into the header stub, before the views are looked up. */
    abstract fun setupViews()

    /**
     * Runs the host's dismiss action first. Only a non-home fragment then asks for the main popup,
     * because the home fragment's popup waits for the mart popup info of its shipping point.
     */
    private fun onMarketingDialogDismissed() {
        marketingDismissAction?.invoke()
        if (!isHomeFragment()) {
            requestMainPopupData(setAction = mainPopupSetAction)
        }
    }

    /**
     * Releases a mart popup that checkShippingAddress left pending. Clearing the flag before the
     * call keeps a second name update from asking again.
     */
    private fun requestPendingMartPopup() {
        if (!popupPending) {
            return
        }
        popupPending = false
        martPopupAction?.invoke(martPopupSetAction)
    }

    /**
     * Only mall number "1" asks for new messages. The answer arrives in onChanged as a
     * NotiNewMessageModel.
     */
    private fun requestNewMessage() {
        if (mainProperty.mall.mallNo == "1") {
            popupViewModel?.fetchNotiMessage()
        }
    }

    /**
     * For the mall type compared below, the preload progress is shown and the choice rests on
     * preloadState. States 0, 2 and 3 load at once, and state 1 waits for the PreloadData bus
     * event. Any other state loads nothing and leaves the progress showing. Other malls load at
     * once without the progress. The data comes back through mallMainData to applyMallData.
     */
    private fun requestMainData() {
        if (mainProperty.mall == MallType.LOTTE_ON) {
            setPreloadProgressVisible(true)
            when (mainProperty.preloadState) {
                0, 2, 3 -> mainViewModel.loadCurrentMallMainData()
                1 -> EventBus.subscribe<BusEvent.PreloadData>(this) {
                    mainViewModel.loadCurrentMallMainData()
                }
                else -> return
            }
        } else {
            mainViewModel.loadCurrentMallMainData()
        }
    }

    /**
     * Called from onCreateView for the home fragment only. A logged-in member with a zip address
     * gets primaryAction. Without one, a selected shipping point is shown in the header. Without a
     * point, defaultAction runs. Both action branches leave a mart popup pending until
     * setShippingPointText finds a name.
     */
    private fun checkShippingAddress() {
        if (userSession.isLoggedIn()) {
            val info = userSession.memberBasicInfo
            if (info != null && !info.zipAddr.isNullOrEmpty()) {
                primaryAction?.invoke()
                popupPending = true
                return
            }
        }
        if (mainProperty.selectedShippingPoint != null) {
            setShippingPointText(false)
        } else {
            defaultAction?.invoke()
            popupPending = true
        }
    }

    internal fun updatePopupShowing(visible: Boolean) {
        pushConsentPopupState.value = visible
    }

    /**
     * Reports whether the push-consent popup was marked as showing by updatePopupShowing.
     */
    internal fun checkPopupShowing(): Boolean = pushConsentPopupState.value

    /**
     * The result's contents are not read. Coming back from a web view started through
     * activityLauncher only refreshes the cart count, on the main dispatcher.
     */
    private fun openAppWebView(result: ActivityResult) {
        lifecycleScope.launch(Dispatchers.Main) {
            refreshQuickCartCount()
        }
    }

    /**
     * The stored link is cleared before the move, so a later handleAppsflyerLink call finds null
     * and does not open it again.
     */
    private fun openAppsflyerLink(context: LotteMainActivity, afLinkUrl: String, fragment: MainBaseFragment) {
        val moverParams = Mover.Params(context, MoveType.LINK_DETAIL).apply {
            setUriData(afLinkUrl)
        }
        fragment.mainProperty.afLinkUrl = null
        Mover.move(moverParams)
    }

    /**
     * Only mall number "4" sends the affiliate district code from the mart popup info. Every other
     * mall sends an empty code to popupAction.
     */
    private fun getMartAfflDstrtCd(resp: MartPopupInfoRespModel): String {
        return if (mainProperty.mall.mallNo == "4") {
            resp.rds?.mbLtmtAfflDvDstrtCd.orEmpty()
        } else {
            ""
        }
    }

    /**
     * The guard lets this run before observeViewModels has created the view model; it is a no-op
     * then. The image reaches the header through the recentImage observer.
     */
    fun requestRecentImage() {
        if (::getRecentImageViewModel.isInitialized) {
            getRecentImageViewModel.requestRecentProductImage()
        }
    }

    /**
     * Skipped for mall number "4" and when no preload list exists. The first search bar whose
     * mallNo matches the current mall is passed to the callback. No callback is made when none
     * matches or the fragment has no context.
     */
    fun notifySearchBar(callback: (Preload.SearchBar) -> Unit) {
        if (mainProperty.mall.mallNo != "4" && mainProperty.dataList != null) {
            val searchBars = mainProperty.dataList ?: return
            val searchBar = searchBars.firstOrNull { it.mallNo == mainProperty.mall.mallNo }
            if (searchBar == null || context == null) {
                return
            }
            callback(searchBar)
        }
    }

    /**
     * Fills an app-view analytics event with the view type, the page group, the service entrance
     * code and mainProperty, then lets the builder apply both. The cast assumes the application
     * object is LotteOnApplication and throws if it is not.
     */
    private fun sendScreenViewLog() {
        if (context?.applicationContext == null) return

        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_APP_VIEW)
        builder.viewType = "P09"
        builder.setPageGroup("\uba54\uc778")
        val app = context?.applicationContext as LotteOnApplication
        builder.setFaServiceEntranceCode(app.serviceEntranceCode)
        builder.setFaMainProperty(mainProperty)
        with(LotteScreenFA) {
            builder.faServiceEntranceCode?.let { builder.applyServiceEntrance(it) }
            builder.faMainProperty?.let { builder.applyMainProperty(it) }
        }

        builder.build().sendFirebaseEvent()
    }

    /**
     * The last shop number is the tab's own shopNo, or, when that is empty, the one derived from
     * its analytics shop number, with null stored as an empty string. A swipe logs view type T02
     * and a tap logs T01. updateTabFaInfo runs before the event is built.
     */
    private fun sendTabViewLog(item: MainTabItem, isSwipe: Boolean) {
        val application = context?.applicationContext as? LotteOnApplication ?: return

        if (item.shopNo.isEmpty()) {
            val serviceCode = application.serviceEntranceCode.getDshopNo(item.analyitcsTabShopNo)
            application.serviceEntranceCode.lastShopNo = serviceCode.orEmpty()
        } else {
            application.serviceEntranceCode.lastShopNo = item.shopNo
        }

        val viewType = if (isSwipe) "T02" else "T01"

        updateTabFaInfo(item)

        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(application)
        builder.setEventType(LotteScreenFA.EventType.EVENT_TAB_VIEW)
        builder.setContentGroup("\uba54\uc778")
        builder.viewType = viewType
        builder.build().sendFirebaseEvent()
    }

    /**
     * Sent only for the mall type compared here. A member without basic info is sent with an empty
     * user id, and nothing is sent while the fragment has no context.
     */
    private fun sendHomeEvent() {
        if (mainProperty.mall == MallType.LOTTE_ON) {
            val eventType = MolocoConfig.EventType.EVENT_HOME.type
            val userId = userSession.memberBasicInfo?.mbNo ?: ""
            val request = UserEventRequest(eventType = eventType, userId = userId)
            context?.let {
                molocoManager.postUserEvent(it, request)
            }
        }
    }

    /**
     * Only the first floating entry counts, and a missing popup number becomes an empty string. A
     * popup closed before is hidden. Otherwise the activity flag is set, and only "IMG" content is
     * filled and shown. Any other content type is hidden even though the flag is already set.
     */
    private fun showFloatingPopup(data: PopupInfoRespModel) {
        val activity = context as? LotteMainActivity ?: return
        val ppupNo = data.flotingTypList?.getOrNull(0)?.ppupNo ?: ""
        if (isClosedFloatingPopup(ppupNo)) {
            floatingPopupView?.hidePopup()
        } else {
            activity.setFloatingPopupShown(true)
            if (data.flotingTypList?.getOrNull(0)?.ctntDvsCd != "IMG") {
                floatingPopupView?.hidePopup()
                return
            }
            floatingPopupView?.setData(data)
            floatingPopupView?.show()
        }
    }

    /**
     * Shown only when the stored hide date is not today and the activity has shown no in-app popup
     * yet. The flag is set, and DISCARD is reported, even when a finishing or destroyed activity
     * keeps the dialog from showing.
     */
    private fun showInAppPopup(data: PopupInfoRespModel) {
        val activity = context as? LotteMainActivity ?: return
        val isShow = !isToday(configValue.inAppPopupHideDate) && !activity.isInAppPopupShown()
        if (isShow) {
            activity.setInAppPopupShown(true)
            InAppPopupDialog(activity, data).also { inAppPopupDialog = it }.apply {
                setCouponCallback(couponDownloadAction)
                // Once the event popup closes, the slide popup and in-app messages may show.
                setOnDismissListener { slidePopupResult(false) }
            }
            if (!activity.isFinishing && !activity.isDestroyed) {
                inAppPopupDialog?.show()
            }
        }
        slidePopupCallback?.invoke(if (isShow) InAppMessageOperation.DISCARD else null)
    }

    /** True when the stored yyyyMMdd date is today. */
    private fun isToday(date: String): Boolean =
        date.isNotEmpty() && date == SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date())

    /**
     * The mart mall gets the mart delivery spot page, and every other mall gets the fresh delivery
     * spot page.
     */
    private fun getUrlForKey(): String {
        return if (mainProperty.mall == MallType.LOTTE_MART) {
            WebUrls.getMartDeliverySpotUrl()
        } else {
            WebUrls.getFreshDeliverySpotUrl()
        }
    }

    /**
     * Only a PopupInfoRespModel is handled, and it is marked as owned by the main screen. Type
     * "POPUP" with a list opens the in-app dialog, and "POPUP" with an empty list starts a slide
     * popup with no data. Any other type starts a slide popup with the model. Floating entries are
     * shown independently of the type. Other data reports null to the slide callback while an
     * activity is attached.
     */
    private fun showMainPopup(data: Any?) {
        if (isAdded) {
            MallPopupHelper.syncPopupStoreWithMall(requireContext())
        }
        val model = data as? PopupInfoRespModel
        if (model != null) {
            model.popupOwner = PopupOwner.MAIN
            if (model.ppupTyp == "POPUP") {
                if (!model.ppupTypList.isNullOrEmpty()) {
                    showInAppPopup(model)
                } else {
                    initSlidePopup()
                }
            } else {
                initSlidePopup(model)
            }
            if (!model.flotingTypList.isNullOrEmpty()) {
                showFloatingPopup(model)
            }
        } else if (activity != null) {
            slidePopupCallback?.invoke(null)
        }
    }

    /**
     * Must be called before a delayed request fires, since requestMainPopupData reads popupAction
     * only when its delay ends.
     */
    fun setPopupActions(
        popupAction: (String, String, String, (Any?) -> Unit) -> Unit,
        martPopupAction: ((Any?) -> Unit) -> Unit
    ) {
        this.popupAction = popupAction
        this.martPopupAction = martPopupAction
    }

    fun setMarketingDismissAction(action: () -> Unit) {
        marketingDismissAction = action
    }

    /** The home screen hears of each tab the user selects, by its shop number. */
    fun setOnDShopSelectedListener(action: (String) -> Unit) {
        dShopSelectedAction = action
    }

    /** True once the fragment is attached and its view is built. */
    fun isReady(): Boolean = isAdded && view != null

    internal fun hideWidgetProgress() {
        mainWidgetViewModel.updateVisibilityEvent(false)
    }

    /**
     * The shipping point's lrtr number wins over the default address's, so "0123" and "0456" give
     * "0123", and missing values give an empty string. Data that is not mart popup info is
     * ignored. Otherwise the affiliate code is stored in mainProperty and a main popup is
     * requested with it.
     */
    private fun handleMartPopup(data: Any?) {
        val shippingLrtrNo = mainProperty.shippingPoint?.second ?: ""
        val defaultLrtrNo = mainProperty.defaultAddress?.second ?: ""
        val ppupLrtrNo = if (shippingLrtrNo.isNotEmpty()) shippingLrtrNo else defaultLrtrNo
        val model = data as? MartPopupInfoRespModel ?: return
        mainProperty.martAfflCbCd = model.rds?.afflCbCd
        requestMainPopupData(
            getMartAfflDstrtCd(model),
            ppupLrtrNo,
            model.rds?.afflCbCd.orEmpty(),
            mainPopupSetAction
        )
    }

    private fun setupAppBarListener() {
        // The offset runs from 0 to minus the scroll range. With a range of 300, an offset of -300
        // gives 300 - 300 = 0 and the collapsed callback fires, while -120 gives -180 and does
        // not.
        appBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, offset ->
                if (abs(offset) - layout.totalScrollRange == 0) {
                    mainTabController?.onAppBarCollapsed()
                }
            }
        )
    }

    /**
     * The state is marked before content is set, so checkPopupShowing is already true while the
     * popup composes.
     */
    internal fun onPushConsentRequested() {
        updatePopupShowing(true)
        binding?.pushConsentComposeView?.setContent {
            PretendardTheme {
                PushConsentPopupContent(fragment = this@MainBaseFragment)()
            }
        }
    }

    fun setSlidePopupCallback(action: (InAppMessageOperation?) -> Unit) {
        slidePopupCallback = action
    }

    /**
     * Every visibility change of the bar re-applies the bottom padding and the floating popup
     * margin, which both depend on it.
     */
    private fun setupBottomTabBar() {
        bottomTabBar?.apply {
            visibility = View.VISIBLE
            setBottomTabType(BottomTabType.TAB_HOME)
            onVisibilityChanged = { _ ->
                applyBottomPadding()
                applyFloatingPopupMargin()
            }
        }
    }

    /**
     * Can run before injection. mainProperty then falls back to the application's instance or a
     * new one, and nothing happens without a context. A name is chosen from the default address
     * when isDefault is set, else from the selected point, else from the shipping point. A name
     * updates the header and releases a pending mart popup. No name runs defaultAction.
     */
    fun setShippingPointText(isDefault: Boolean) {
        if (!::mainProperty.isInitialized) {
            val context = context ?: return
            mainProperty = (context.applicationContext as? LotteOnApplication)?.mainProperty ?: MainProperty(context)
        }
        val shippingPointName = when {
            isDefault -> mainProperty.defaultAddress?.first
            mainProperty.selectedShippingPoint != null -> mainProperty.selectedShippingPoint?.first
            else -> mainProperty.shippingPoint?.first
        } ?: ""
        if (shippingPointName.isNotEmpty()) {
            topSubText?.let {
                it.text = shippingPointName
                it.contentDescription = shippingPointName + getString(R.string.tts_button)
            }
            requestPendingMartPopup()
        } else {
            defaultAction?.invoke()
        }
    }

    private fun observeMoveToMallEvent() {
        EventBus.subscribe<BusEvent.MoveToMall>(this) { event: BusEvent.MoveToMall ->
            moveToMall(event.mallType)
        }
    }

    /**
     * The host's shipping point actions, which checkShippingAddress and setShippingPointText call.
     */
    fun setShippingPointActions(action: () -> Unit, defaultAction: () -> Unit) {
        primaryAction = action
        this.defaultAction = defaultAction
    }

    /** A login while the home is shown asks for the home popups again. */
    private fun collectMainPopupRequest() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, and it ends with the view's lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                logInEventCollector()
            }
        }
    }

    /** Cart requests from the tabs' products, a group of them, the wish animation and the push-consent popup. */
    private fun collectCartEvents() {
        // Every collector started here runs in the view's lifecycle scope and ends at
        // onDestroyView.
        val scope = viewLifecycleOwner.lifecycleScope
        cartEventLauncher(scope)
        scope.launch { multiCartEventCollector() }
        observeWishAnimation(scope)
        with(PushConsentScopeLauncher(this)) { scope() }
    }

    /**
     * The padding is re-applied only after the hide finishes, through the listener's onHidden.
     */
    private fun setFabVisible(show: Boolean) {
        val listener = FabVisibilityListener(
            onHidden = { applyBottomPadding() }
        )
        scrollTopButton?.let {
            if (show) it.show(listener) else it.hide(listener)
        }
    }

    private fun observeHistoryEvent() {
        EventBus.subscribe<BusEvent.HistoryEvent>(this) { _: BusEvent.HistoryEvent ->
            requestRecentImage()
        }
    }

    private fun showWidgetProgress() {
        mainWidgetViewModel.updateVisibilityEvent(true)
    }

    /**
     * Returns without a decorator when the fragment is detached or the header area is missing.
     * initDecoratorCallbacks then does nothing.
     */
    private fun initHeaderDecorator() {
        if (isDetached) return
        val header = headerArea ?: return
        val decorator = HeaderFactory.createHeader(requireActivity(), mallType, header)
        decorator.initHeader()
        mainTabController = decorator
    }

    private fun setPreloadProgressVisible(isShow: Boolean) {
        if (isShow) {
            loadingView?.onShow()
        } else {
            loadingView?.onHide()
        }
    }

    /**
     * A tap expands the header through the widget view model. The button starts hidden until
     * fabVisible shows it.
     */
    private fun setupScrollTopButton() {
        scrollTopButton?.apply {
            setOnClickListener { mainWidgetViewModel.expandHeader() }
            setImageResource(R.drawable.actionbar_icon_scrolltop)
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.white1)
            hide()
        }
    }

    /**
     * Both buttons dismiss the dialog. Yes first opens the delivery spot page that getUrlForKey
     * picks for the mall.
     */
    private fun showShippingPointDialog(context: Context) {
        shippingPointPopup = NormalPopup.Builder(context)
            .setTitle(R.string.shipping_point_dialog_title)
            .setMessage(R.string.shipping_point_dialog_message)
            .setBtnYesText(R.string.shipping_point_dialog_setting)
            .setBtnNoText(R.string.common_002)
            .setBtnYesAction {
                openShippingPointUrl(context, getUrlForKey())
                shippingPointPopup?.dismissSafely()
            }
            .setBtnNoAction {
                shippingPointPopup?.dismissSafely()
            }
            .build()

        shippingPointPopup?.show()
    }

    /**
     * The shipping point name fills the message's format argument and is highlighted inside the
     * resulting text.
     */
    private fun showShippingPointResetDialog(context: Context, shippingPointNm: String) {
        val fullMessage = getString(R.string.shipping_point_reset_dialog_message)
        val message = String.format(fullMessage, shippingPointNm)
        val spannableMessage = SpanUtils.highlightText(message, shippingPointNm)

        shippingPointResetPopup = NormalPopup.Builder(context)
            .setTitle(R.string.shipping_point_reset_dialog_title)
            .setMessage(spannableMessage)
            .setBtnYesText(R.string.shipping_point_reset_dialog_setting)
            .setBtnNoText(R.string.common_002)
            .setBtnYesAction {
                openShippingPointUrl(context, getUrlForKey())
                shippingPointResetPopup?.dismissSafely()
            }
            .setBtnNoAction {
                shippingPointResetPopup?.dismissSafely()
            }
            .build()

        shippingPointResetPopup?.show()
    }

    private fun observeBadgeCountEvent() {
        EventBus.subscribe<BusEvent.BadgeCount>(this) { _: BusEvent.BadgeCount ->
            requestNewMessage()
        }
    }

    /**
     * Called with false when the in-app dialog closes, and by the slide popup to report whether it
     * showed. Only true reports DISCARD.
     */
    internal fun slidePopupResult(isShowSlidePopup: Boolean) {
        slidePopupCallback?.invoke(if (isShowSlidePopup) InAppMessageOperation.DISCARD else null)
    }

    override fun onHide() {
        binding?.loadingProgressView?.hide()
    }

    /**
     * Scoped to this fragment. A login-required signal opens the login screen. inProgress drives
     * both the widget progress and the loading view, so a running request shows both.
     */
    private fun observeQuickCartViewModel() {
        quickCartViewModel = ViewModelProvider(this, viewModelFactory)[QuickCartViewModel::class.java]
        quickCartViewModel.loginRequired.observe(viewLifecycleOwner) {
            moveToLogin()
        }
        quickCartViewModel.inProgress.observe(viewLifecycleOwner) { running ->
            Log2.d("quickCart", "inProgress $running")
            if (running) {
                showWidgetProgress()
                onShow()
            } else {
                hideWidgetProgress()
                onHide()
            }
        }
        // The server message of the result is shown; after a success the count is refreshed and
        // the add-to-cart event logged. An error still refreshes the count.
        quickCartViewModel.cartResultEvent.observe(viewLifecycleOwner) { response ->
            Log2.d("quickCart", "cartResultEvent $response")
            response.onSuccess { result ->
                val context = context
                if (context != null && !result.message.isNullOrEmpty()) {
                    makeToast(context, result.message).show()
                }
                refreshQuickCartCount()
                sendAddToCartLog()
            }.onError { result, _ ->
                val context = context
                val message = result?.errorMessage
                if (context != null && !message.isNullOrEmpty()) {
                    makeToast(context, message).show()
                }
                refreshQuickCartCount()
            }
        }
        // A product that cannot go straight into the cart opens its detail screen with its
        // product, spd and sitm numbers.
        quickCartViewModel.notDirectCartPd.observe(viewLifecycleOwner) { result ->
            Log2.d("quickCart", "notDirectCartPd $result")
            val context = context ?: return@observe
            Mover.move(
                Mover.Params(context, MoveType.PRODUCT_DETAIL).apply {
                    setPdNo(result.pdNo)
                    spdNo = result.spdNo
                    sitmNo = result.sitmNo
                }
            )
        }
        // The count refreshes only if at least one item succeeded; a partial failure is told.
        quickCartViewModel.multiCartResult.observe(viewLifecycleOwner) { (multiCartRegInfoList, succeeded) ->
            if (succeeded > 0) {
                refreshQuickCartCount()
            }
            val context = context ?: return@observe
            // With 3 items and 2 successes, the count refreshes and the toast reports 2. With 0 of
            // 3, there is no refresh, and the toast reports 0.
            if (succeeded < multiCartRegInfoList.size) {
                makeToast(
                    context,
                    getString(R.string.cart_multi_regist_some_fail_and_succeed, succeeded.toString())
                ).show()
            }
        }
    }

    /**
     * 55dp when the bottom bar is visible and 5dp otherwise, converted with the system density. At
     * density 3.0 that gives 165px or 15px.
     */
    private fun applyBottomPadding() {
        val heightDp = if (bottomTabBar?.visibility == View.VISIBLE) 55 else 5
        val heightPx = (heightDp * Resources.getSystem().displayMetrics.density).toInt()
        bottomMenuLayout?.setPadding(0, 0, 0, heightPx)
    }

    /**
     * The activity-wide flag limits slide popups to one per activity. It is set before the view
     * check. A failure in building the popup reports null to the callback, like the already-shown
     * branch.
     */
    open fun initSlidePopup(data: Any? = null) {
        if (isDetached) return
        val activity = context as? LotteMainActivity ?: return
        if (!activity.isSlidePopupShown()) {
            activity.setSlidePopupShown(true)
            val root = view ?: return
            // The popup reports whether it showed; an already seen or imageless popup reports false.
            runCatching {
                slidePopup = SlidePopup.create(root, data, viewLifecycleOwner.lifecycleScope, SlidePopupResultReference(this))
            }.onFailure { throwable ->
                Log2.w("EXCEPTION", "initSlidePopup, ${ThrowableUtils.toLogString(throwable)}")
                slidePopupCallback?.invoke(null)
            }
        } else {
            Log2.d("LotteMainActivity Sliding Popup was already shown")
            slidePopupCallback?.invoke(null)
        }
    }

    /**
     * Applied only while the popup is on screen. The margin is 70dp above a visible bottom bar and
     * 10dp without one, so density 2.0 gives 140px or 20px.
     */
    private fun applyFloatingPopupMargin() {
        val bottomNavVisible = bottomTabBar?.visibility == View.VISIBLE
        val view = floatingPopupView ?: return
        if (!view.isShown) return

        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val bottomDp = if (bottomNavVisible) 70f else 10f
        params.bottomMargin = (bottomDp * Resources.getSystem().displayMetrics.density).toInt()
        view.layoutParams = params
    }

    override fun onShow() {
        binding?.loadingProgressView?.show()
    }

    /**
     * The preload progress is hidden first, even when a missing view or empty tabs then stop the
     * method. The landing shop number argument wins over the plain one when choosing the first
     * tab. The old helper is cleared and mainData stored before the new helper is built, and tab
     * selections go to onTabPageSelected.
     */
    private fun applyMallData(data: MallMainData) {
        setPreloadProgressVisible(false)
        val tabLayoutView = tabLayout ?: return
        val viewPagerView = viewPager ?: return
        if (binding == null || tabHorizontalLine == null) return
        if (data.tabs.isNullOrEmpty()) return
        val horizontalLine = tabHorizontalLine ?: return

        val shopNoFromLanding = arguments?.getString("com.renlavel.on.EXTRA_MAIN_D_SHOP_NO_LANDING")
            ?: arguments?.getString("com.renlavel.on.EXTRA_MAIN_D_SHOP_NO")

        tabHelper?.clear()

        mainProperty.mainData = data
        MainTabHelper(
            data.tabs,
            tabLayoutView,
            horizontalLine,
            viewPagerView,
            childFragmentManager,
            mainProperty
        ) { item, isSwipe -> onTabPageSelected(item, isSwipe) }.also { tabHelper = it }.selectTab(shopNoFromLanding)
    }

    private fun setupTouchSlop() {
        val context = context ?: return
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2
    }

    /**
     * A sub tab records its parent's shop number and name from mainTabFAInfo plus its own as the
     * sub tab. A top tab clears the sub tab fields so values from an earlier sub tab are not
     * logged again.
     */
    private fun updateTabFaInfo(item: MainTabItem) {
        if (item.isSubTab) {
            mainProperty.faTabShopNo = item.mainTabFAInfo?.first
            mainProperty.faTabName = item.mainTabFAInfo?.second
            mainProperty.faSubTabShopNo = item.analyitcsTabShopNo
            mainProperty.faSubTabName = item.tabLabel
        } else {
            mainProperty.faTabShopNo = item.analyitcsTabShopNo
            mainProperty.faTabName = item.tabLabel
            mainProperty.faSubTabShopNo = null
            mainProperty.faSubTabName = null
        }
    }

    /**
     * setupViews runs first so the subclass's header exists before the lookups. The header area
     * must be found before initHeaderDecorator, and applyBottomPadding runs after
     * setupBottomTabBar has made the bar visible, so the 55dp case applies.
     */
    private fun initViews(view: View) {
        setupViews()
        bottomMenuLayout = view.findViewById(R.id.layoutBottomMenu)
        val header = view.findViewById<RelativeLayout>(R.id.headerViewArea)
        headerArea = header
        topSubText = header?.findViewById(R.id.topSubText)
        tabLayout = view.findViewById(R.id.tabLayout)
        viewPager = view.findViewById(R.id.viewPager)
        bottomTabBar = view.findViewById(R.id.bottomTabBarView)
        floatingPopupView = view.findViewById(R.id.floatingPopupView)
        scrollTopButton = view.findViewById(R.id.fabMoveTopBtn)
        appBarLayout = view.findViewById(R.id.appBar)
        tabHorizontalLine = view.findViewById(R.id.tabLayoutHorizontalLine)
        loadingView = view.findViewById(R.id.loadingPreloadTabProgress)
        setupTouchSlop()
        setupScrollTopButton()
        observeMoveToMallEvent()
        setupBottomTabBar()
        initHeaderDecorator()
        applyBottomPadding()
        observeBadgeCountEvent()
    }

    /**
     * The popup and coupon models are scoped to this fragment. The main, widget and recent-image
     * models are scoped to the activity and are shared with it. A failure in reading the service
     * is swallowed, which leaves the services unset.
     */
    private fun observeViewModels() {
        popupViewModel = ViewModelProvider(this, viewModelFactory)[MainApiViewModel::class.java]
        // The view models take the app's BFF service by setter, before their first request.
        val app = requireContext().applicationContext as? LotteOnApplication
        val bffService = runCatching { app?.mainBffRequestService }.getOrNull()
        bffService?.let { popupViewModel?.initService(it) }
        // The fragment itself observes these results, so they arrive in onChanged.
        popupViewModel?.result?.observe(viewLifecycleOwner, this)
        couponViewModel = ViewModelProvider(this, viewModelFactory)[CouponViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MainViewModel::class.java]
        mainViewModel.mallMainData.observe(viewLifecycleOwner) { mallMainData ->
            applyMallData(mallMainData)
        }
        // The mall list requested through the header's mall switch comes back here and is handed
        // to the decorator.
        mainViewModel.popupState.observe(viewLifecycleOwner) { items ->
            mainTabController?.showItems(items)
        }
        mainViewModel.tabMoveCommands.observe(viewLifecycleOwner) { tabCommand ->
            tabHelper?.moveTab(tabCommand)
        }
        mainViewModel.progressState.observe(viewLifecycleOwner) { tabProgress ->
            if (tabProgress == ProgressParam.START_PROGRESS) {
                onShow()
            } else {
                onHide()
            }
        }

        mainWidgetViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MainWidgetViewModel::class.java]
        mainWidgetViewModel.fabVisible.observe(viewLifecycleOwner) { isVisible ->
            setFabVisible(isVisible)
        }
        mainWidgetViewModel.headerExpanded.observe(viewLifecycleOwner) { isExpanded ->
            appBarLayout?.setExpanded(isExpanded)
        }
        // Hiding the header also stops a slide popup and removes the bottom bar. Showing it brings
        // the bar back.
        mainWidgetViewModel.headerShown.observe(viewLifecycleOwner) { isVisible ->
            if (!isVisible) {
                stopSlidePopup()
            }
            bottomTabBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        // A reload re-attaches the decorator's hooks through applyDecoratorState.
        mainWidgetViewModel.reloadEvent.observe(viewLifecycleOwner) {
            applyDecoratorState()
        }
        getRecentImageViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[GetRecentImageViewModel::class.java]
        bffService?.let { getRecentImageViewModel.setMainBffRequestService(it) }
        getRecentImageViewModel.recentImage.observe(viewLifecycleOwner) { response ->
            response.onSuccess { mainTabController?.setRecentImage(it) }.onError { _, _ -> }
        }
    }

    /**
     * Reads the product the quick-cart view model last loaded, with missing fields as empty
     * strings or 0. Paired fields are joined with "^", and priceQuantity is price times quantity,
     * so 12000 and 2 give 24000, in KRW. The location and rank unit type are sent empty.
     */
    fun sendAddToCartLog() {
        val pdNo = quickCartViewModel.basicInfo?.pdNo.orEmpty()
        val pdNm = quickCartViewModel.basicInfo?.pdNm.orEmpty()
        val brdNo = quickCartViewModel.basicInfo?.brdNo.orEmpty()
        val brdNm = quickCartViewModel.basicInfo?.brdNm.orEmpty()
        val brdNobrdNm = "${brdNo}^${brdNm}"

        val itmNo = quickCartViewModel.basicInfo?.itmNo.orEmpty()
        val itmNm = quickCartViewModel.basicInfo?.itmNm.orEmpty()
        val itmNoitmNm = "${itmNo}^${itmNm}"

        val scatNo = quickCartViewModel.basicInfo?.scatNo.orEmpty()

        val trNo = quickCartViewModel.basicInfo?.trNo.orEmpty()
        val lrtrNo = quickCartViewModel.basicInfo?.lrtrNo.orEmpty()
        val trNolrtrNo = "${trNo}^${lrtrNo}"

        val spdNo = quickCartViewModel.basicInfo?.spdNo.orEmpty()
        val sitmNo = quickCartViewModel.basicInfo?.sitmNo.orEmpty()
        val onpickRankunitType = ""
        val trGrpCd = quickCartViewModel.basicInfo?.trGrpCd.orEmpty()
        val price = quickCartViewModel.priceInfo?.slPrc ?: 0L
        val quatity = quickCartViewModel.basicInfo?.cartQty ?: 0L
        val locationId = ""
        val currency = "KRW"
        val priceQuantity = price * quatity

        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_ADD_TO_CART)
        builder.setPdNo(pdNo)
        builder.setPdNm(pdNm)
        builder.setBrdNobrdNm(brdNobrdNm)
        builder.setItmNoitmNm(itmNoitmNm)
        builder.setScatNo(scatNo)
        builder.setTrNolrtrNo(trNolrtrNo)
        builder.setSpdNo(spdNo)
        builder.setSitmNo(sitmNo)
        builder.setOnpickRankunitType(onpickRankunitType)
        builder.setTrGrpCd(trGrpCd)
        builder.setPrice(price)
        builder.setQuatity(quatity)
        builder.setLocationId(locationId)
        builder.setCurrency(currency)
        builder.setPriceQuantity(priceQuantity)
        builder.build().sendFirebaseEvent()
    }

    /**
     * False for a null or empty popup number or when no closed list is stored. True only when the
     * stored list contains the number.
     */
    fun isClosedFloatingPopup(popupNo: String?): Boolean {
        if (configValue.closedFloatingPopupNos != null && !popupNo.isNullOrEmpty()) {
            val closedPopupNos = configValue.closedFloatingPopupNos
            if (closedPopupNos != null && closedPopupNos.contains(popupNo)) {
                return true
            }
        }
        return false
    }

    /**
     * The mart tab is the home that works with a shipping point: its header shows the point, and
     * its main popup waits for the mart popup info of that point.
     */
    fun isHomeFragment(): Boolean = this is LotteMartTabFragment

    /**
     * Nothing is opened while the fragment has no context.
     */
    fun moveToLogin() {
        context?.let {
            Mover.move(Mover.Params(it, MoveType.LOGIN_WEBVIEW))
        }
    }

    /**
     * requireContext throws IllegalStateException when detached. That is caught and logged before
     * the mall number is saved, so nothing changes.
     */
    internal fun moveToMall(mallType: MallType) {
        try {
            val context = requireContext()
            mainProperty.saveMallNo(mallType.mallNo)
            Mover.move(
                Mover.Params(context, MoveType.HOME).apply {
                    setMallNo(mallType.mallNo)
                }
            )
        } catch (e: IllegalStateException) {
            Log2.d("EXCEPTION", ThrowableUtils.toLogString(e))
        }
    }

    private fun openShippingPointUrl(context: Context, url: String) {
        Mover.move(
            Mover.Params(context, MoveType.SHIPPING_POINT_WEBVIEW).apply {
                setWebUrl(url)
            }
        )
    }

    /**
     * checkShippingAddress runs after initViews because setShippingPointText writes to topSubText,
     * which initViews looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainBaseBinding.inflate(inflater, container, false)
        binding?.let { initViews(it.root) }
        if (isHomeFragment()) {
            checkShippingAddress()
        }
        return binding?.root
    }

    /**
     * The dialogs and popups are dismissed here, after the view may already be gone, and the
     * decorator's scope is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        mainTabController?.cancelScope()
        inAppPopupDialog?.dismissSafely()
        shippingPointPopup?.dismissSafely()
        shippingPointResetPopup?.dismissSafely()
        marketingDialog?.dismissSafely()
        if (floatingPopupView?.isShown == true) {
            floatingPopupView?.hidePopup()
        }
        if (slidePopup?.isSnackbarShown == true) {
            stopSlidePopup()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            binding = null
        }
    }

    /**
     * A screen view is logged on every resume. The home event is sent only when the current tab is
     * the initial one. Cart count and new messages are asked for only when logged in.
     */
    override fun onResume() {
        super.onResume()
        sendScreenViewLog()
        tabHelper?.currentItem?.let { item ->
            if (item.isInitialDisplay) {
                sendHomeEvent()
            }
        }
        if (userSession.isLoggedIn()) {
            refreshQuickCartCount()
            requestNewMessage()
        }
        requestRecentImage()
        mainTabController?.onStart()
    }

    /**
     * observeViewModels must run first, because requestMainData and the collectors use
     * mainViewModel and quickCartViewModel, which it and observeQuickCartViewModel create. Startup
     * popups are posted through the pager, so a missing pager means they never run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        observeQuickCartViewModel()
        initDecoratorCallbacks()
        requestMainData()
        viewPager?.postDelayed({ showStartupPopups() }, 500L)
        handleAppsflyerLink()
        setupAppBarListener()
        collectMainPopupRequest()
        collectCartEvents()
        observeHistoryEvent()
    }

    /**
     * The count comes back in onChanged as CartData.
     */
    fun refreshQuickCartCount() {
        popupViewModel?.fetchCartData()
    }

    /**
     * Any result hides the widget progress. Cart data posts a counter only with non-empty data and
     * return code "200". A message result posts true only when newMessageYn is "Y".
     */
    override fun onChanged(value: Response<*>) {
        value.apply {
            onSuccess {
                hideWidgetProgress()
                when (it) {
                    is CartData -> {
                        if (!it.data.isNullOrEmpty() && it.returnCode == "200") {
                            EventBus.post(BusEvent.CartCounter(it.data))
                        }
                    }

                    is NotiNewMessageModel -> {
                        if (it.returnCode == "200") {
                            EventBus.post(BusEvent.NotiNewMessage(it.newMessageYn == "Y"))
                        }
                    }

                    else -> {}
                }
            }.onError { data, _ ->
                hideWidgetProgress()
                if (data != null) {
                    data is CartData
                }
            }
        }
    }

    /**
     * The logo goes back to the home tab and the mall switch asks for the mall list, which comes
     * back to the header through popupState. The loaders fetch what the header shows.
     */
    open fun decorate(decorator: MainTabDecorator) {
        decorator.setLogoCallback(TabResetReference(mainViewModel))
        decorator.setOpenCallback(MallPopupShowReference(mainViewModel))
        decorator.loadPreloadSearchBar { callback -> notifySearchBar(callback) }
        decorator.setHeaderListener(backgroundLottieRequest)
        decorator.setAction(popupRequest)
        decorator.setCartListener(lottieRequest)
    }

    /**
     * Records the shop and tells the host. A MOVE_WEB tab opens its web view through
     * activityLauncher. The bottom bar is shown again on each selection before the tab view is
     * logged.
     */
    internal fun onTabPageSelected(item: MainTabItem, isSwipe: Boolean) {
        currentShopNo = item.shopNo
        dShopSelectedAction?.invoke(item.shopNo)
        launchMoveWeb(item, activityLauncher)
        bottomTabBar?.visibility = View.VISIBLE
        sendTabViewLog(item, isSwipe)
        if (item.isInitialDisplay) {
            sendHomeEvent()
        }
    }

    /**
     * Lottie hooks are always re-attached. The event header request is re-attached only while
     * no popup is shown, and the slide callback is released with null first.
     */
    private fun applyDecoratorState() {
        mainTabController?.setHeaderListener(backgroundLottieRequest)
        mainTabController?.setCartListener(lottieRequest)
        if (!isPopupShown()) {
            slidePopupCallback?.invoke(null)
            mainTabController?.setAction(popupRequest)
        }
    }

    /**
     * The link is read now and opened one second later on the main looper. Nothing is scheduled
     * without a main activity or a stored link.
     */
    fun handleAppsflyerLink() {
        val activity = context as? LotteMainActivity ?: return
        val afLinkUrl = mainProperty.afLinkUrl ?: return
        Handler(Looper.getMainLooper()).postDelayed({
            openAppsflyerLink(activity, afLinkUrl, this)
        }, popupDelayMillis)
    }

    internal fun requestCouponGroupDownload(cpnGrpNo: String) {
        context?.let {
            couponViewModel.downloadGroupCoupon(it, cpnGrpNo)
        }
    }

    /** True while the event popup or the slide popup is on screen. */
    private fun isPopupShown(): Boolean =
        inAppPopupDialog?.isShowing == true || slidePopup?.isSnackbarShown == true

    /**
     * Asks for the mall's background Lottie data only while the fragment is attached and has a
     * context.
     */
    private fun requestBackgroundLottie(callback: (SearchTextInfoModel) -> Unit) {
        if (!isDetached && !isRemoving && context != null) {
            popupViewModel?.fetchCornerData(mallType.BackgroundLottieId) { data -> callback(data) }
        }
    }

    /**
     * Only MOVE_WEB tabs open a page. The move runs in the fragment's lifecycle scope, so it is
     * cancelled if the fragment is destroyed first.
     */
    fun launchMoveWeb(item: MainTabItem, activityLauncher: ActivityResultLauncher<Intent>) {
        if (item.type != MainTabType.MOVE_WEB) return

        val context = this.context ?: return

        lifecycleScope.launch {
            val params = Mover.Params(context, MoveType.WEBVIEW).apply {
                setWebUrl(item.webUrl)
                this.activityLauncher = activityLauncher
            }
            Mover.move(params)
        }
    }

    /**
     * Nothing is returned when no event header data is stored, when the checker is null or returns
     * false, or when the fragment is detaching.
     */
    internal fun requestHeaderEvent(requestChecker: (() -> Boolean)?, callback: (Preload.EventHdOn?) -> Unit) {
        if (mainProperty.eventHdOn == null) {
            return
        }
        if (requestChecker != null && requestChecker() && !isDetached && !isRemoving && context != null) {
            callback(mainProperty.eventHdOn)
        }
    }

    /**
     * Does nothing when no decorator was built.
     */
    fun initDecoratorCallbacks() {
        mainTabController?.let { decorate(it) }
    }

    /**
     * Same guards as requestHeaderEvent, and an empty Lottie id also skips the request.
     */
    internal fun requestHeaderLogoLottie(lottieId: String, requestChecker: (() -> Boolean)?, callback: (SearchTextInfoModel) -> Unit) {
        if (requestChecker != null && requestChecker() && !isDetached && !isRemoving &&
            lottieId.isNotEmpty() && context != null
        ) {
            popupViewModel?.fetchCornerData(lottieId) { data -> callback(data) }
        }
    }

    /** The search bar's text of this mall, asked only while the fragment is attached. */
    internal fun requestSearchViewInfo(callback: (SearchTextInfoModel) -> Unit) {
        if (!isDetached && !isRemoving && context != null) {
            popupViewModel?.fetchHeaderData(mallType, callback)
        }
    }

    private fun stopSlidePopup() {
        slidePopup?.dismissSnackbar()
    }

    /**
     * popupAction is read when the delay ends, so an action set during that second is still used.
     * A null action drops the request. The host passes the popup data back through setAction.
     */
    open fun requestMainPopupData(
        afflDvDstrtCd: String = "",
        ppupLrtrNo: String = "",
        ppupAfflCbCd: String = "",
        setAction: (Any?) -> Unit
    ) {
        Handler().postDelayed({
            popupAction?.invoke(afflDvDstrtCd, ppupLrtrNo, ppupAfflCbCd, setAction)
        }, popupDelayMillis)
    }

    /**
     * Returns null until observeQuickCartViewModel has created the model.
     */
    override fun viewModelProvider(): QuickCartViewModel? {
        if (::quickCartViewModel.isInitialized) {
            return quickCartViewModel
        }
        return null
    }

    private fun setTopSubText(text: String) {
        topSubText?.let {
            it.text = text
            it.contentDescription = text + getString(R.string.tts_button)
        }
    }

    /**
     * The marketing consent dialog comes first for a logged-in member whose mrktPopYn is "Y", and
     * its dismissal continues the flow. On the home fragment, a selected point only fills the
     * header. A point whose third value is "Y" fills the header and opens the reset dialog. A
     * logged-in member with no zip and no selected point gets the shipping point dialog. Only
     * non-home fragments request the main popup here.
     */
    fun showStartupPopups() {
        run check@{
            if (userSession.isLoggedIn() && userSession.memberBasicInfo?.mrktPopYn == "Y") {
                MarketingPopupDialog(requireContext()).also { marketingDialog = it }
                    .setOnDismissListener { onMarketingDialogDismissed() }
                marketingDialog?.show()
                return@check
            }
            if (isHomeFragment() && !mainProperty.selectedShippingPoint?.first.isNullOrEmpty()) {
                if (context != null) {
                    setTopSubText(mainProperty.selectedShippingPoint?.first ?: "")
                }
            } else {
                if (isHomeFragment() && !mainProperty.shippingPoint?.first.isNullOrEmpty() &&
                    mainProperty.shippingPoint?.third == "Y"
                ) {
                    val context = context
                    if (context != null) {
                        val shippingPointName = mainProperty.shippingPoint?.first ?: ""
                        if (shippingPointName.isNotEmpty()) {
                            setTopSubText(shippingPointName)
                        }
                        showShippingPointResetDialog(context, shippingPointName)
                    }
                    return@check
                }
                if (isHomeFragment() && userSession.isLoggedIn() && userSession.memberBasicInfo != null) {
                    if (userSession.memberBasicInfo?.zipAddr == null && mainProperty.selectedShippingPoint == null) {
                        context?.let { showShippingPointDialog(it) }
                        return@check
                    }
                }
                if (!isHomeFragment()) {
                    requestMainPopupData(setAction = mainPopupSetAction)
                }
            }
        }
        // Runs after every branch, so a logged-in session without basic info fetches it even when
        // a dialog was shown.
        if (userSession.isLoggedIn() && userSession.memberBasicInfo == null) {
            userSession.fetchMemberInfo()
        }
    }

    private val bottomTabBarView: BottomTabBarView?
        get() = bottomTabBar

    fun onLoggedIn() {
    }

    private fun requestHeaderBackgroundLottie(callback: (String?) -> Unit) {
    }

    private fun webTabLaunchCoroutine(scope: CoroutineScope, context: Context, activityResultLauncher: ActivityResultLauncher<Intent>, tabItem: MainTabItem) {
        scope.launch {
            // Short pause before opening the tab's page in a web view
            delay(100L)
            Mover.move(
                Mover.Params(context, LinkType.WEBVIEW).apply {
                    activityLauncher = activityResultLauncher
                    webUrl = tabItem.webUrl
                    noActivityAnimation = true
                }
            )
        }
    }

    private class RecentProductTabConsumer(
        private val owner: MainBaseFragment,
    ) : (Any) -> Unit {
        override fun invoke(data: Any) {
            val text = data as? String ?: return
            bottomTabBarOf(owner)?.setRecentProductTabView(text)
        }

        private companion object {
            private fun bottomTabBarOf(owner: MainBaseFragment): BottomTabBarView? {
                return owner.bottomTabBarView
            }
        }
    }

    private class RefreshTabReference(
        private val receiver: MainViewModel,
    ) : (MainTabItem) -> Unit {
        override fun invoke(item: MainTabItem) {
            receiver.refreshTab(item)
        }
    }

    private object DisposableFactory : () -> CompositeDisposable {
        override fun invoke(): CompositeDisposable {
            return CompositeDisposable()
        }
    }

    private object ExceptionLogger : (Any?, Throwable?) -> Unit {
        override fun invoke(data: Any?, throwable: Throwable?) {
            if (throwable != null) {
                Log2.error("EXCEPTION", ThrowableUtils.getStackTraceString(throwable))
                return
            }
        }
    }

    private class HeaderLottieRequestReference(
        private val owner: MainBaseFragment,
    ) : ((String?) -> Unit) -> Unit {
        override fun invoke(callback: (String?) -> Unit) {
            owner.requestHeaderBackgroundLottie(callback)
        }
    }

    /**
     * After the animation ends, it removes every listener and hides the view so the next playback
     * starts clean. Start, cancel and repeat are ignored.
     */
    private class LottieHideListener(
        private val target: LottieAnimationView,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            target.removeAllAnimatorListeners()
            target.setVisibility(View.GONE)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    private class PreloadDataFlow(
        private val source: Flow<Any?>,
    ) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            source.collect(PreloadDataFilter(collector))
        }
    }

    private class PreloadDataFilter(
        private val downstream: FlowCollector<Any?>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value !is BusEvent.PreloadData) {
                return
            }
            downstream.emit(value)
        }
    }

    private fun collectPreloadEvents(scope: CoroutineScope) {
        scope.launch {
            PreloadDataFlow(EventBus.eventFlow).collectLatest {
                mainViewModel.loadCurrentMallMainData()
            }
        }
    }

    /**
     * collectLatest drops a pending run when a new event arrives. A playing animation is
     * cancelled, stripped of its listener and hidden before the next single playback. A new hide
     * listener is then added so the view disappears at the end. Nothing happens when the binding
     * or the view is gone.
     */
    private fun observeWishAnimation(scope: CoroutineScope) {
        scope.launch {
            WishAnimationFlow(EventBus.eventFlow).collectLatest {
                val mainBaseLayoutBinding = binding
                val lavWish = mainBaseLayoutBinding?.root?.findViewById<LottieAnimationView>(R.id.lavWish)
                if (lavWish == null) {
                    return@collectLatest
                }
                if (lavWish.isAnimating()) {
                    lavWish.cancelAnimation()
                    lavWish.removeAllAnimatorListeners()
                    lavWish.setVisibility(View.GONE)
                }
                lavWish.setVisibility(View.VISIBLE)
                lavWish.setAnimation("heart_flying.json")
                lavWish.setRepeatCount(0)
                lavWish.playAnimation()
                lavWish.addAnimatorListener(LottieHideListener(lavWish))
            }
        }
    }

    /**
     * Passes on only wish animation events from the bus and drops every other event.
     */
    private class WishAnimationFlow(
        private val source: Flow<Any?>,
    ) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            source.collect(WishAnimationFilter(collector))
        }
    }

    private class WishAnimationFilter(
        private val downstream: FlowCollector<Any?>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value !is BusEvent.ShowLavWishAnimation) {
                return
            }
            downstream.emit(value)
        }
    }

    private class LogInFlow(
        private val source: Flow<Any?>,
    ) : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            source.collect(LogInFilter(collector))
        }
    }

    private class LogInFilter(
        private val downstream: FlowCollector<Any?>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value !is BusEvent.LogIn) {
                return
            }
            downstream.emit(value)
        }
    }

    private fun collectLogInEvents(scope: CoroutineScope) {
        scope.launch {
            LogInFlow(EventBus.eventFlow).collectLatest {
                if ((it as BusEvent.LogIn).isLogin) {
                    onLoggedIn()
                }
            }
        }
    }

    /**
     * 메인 팝업 관련 데이터 구독자
     */
    private suspend fun mainPopupCollector() {
        LogInEventFlow(EventBus.eventFlow).collectLatest {
            if (!it.isLogin)
                return@collectLatest
            onPopupDataRefresh()
        }
    }

    /**
     * 장바구니 담기 요청 구독자
     */
    private fun cartEventLauncher(scope: CoroutineScope) = scope.launch {
        cartEventCollector()
    }

    private suspend fun cartEventCollector() {
        // collectLatest cancels a cartEventHandler that is still suspended when the next cart
        // event arrives, so with rapid taps only the last addToCart may finish. While the all-view
        // popup is open, its own collector handles the event, so it is left to the popup.
        CartEventFlow(EventBus.eventFlow).filter { requireActivity().supportFragmentManager.fragments.none { it is AllViewPopupFragment } }.collectLatest {
            cartEventHandler(it)
        }
    }

    /**
     * A null event is ignored. A logged-out user is sent to login instead, and otherwise the
     * product fields of the event go to the quick-cart request.
     */
    private suspend fun cartEventHandler(event: BusEvent.EventCart?) {
        event?.also {
            if (!userSession.isLoggedIn()) {
                moveToLogin()
            } else {
                quickCartViewModel.sendCartRequest(
                    it.paramsOfCart.pdNo,
                    it.paramsOfCart.spdNo,
                    it.paramsOfCart.sitmNo,
                    it.paramsOfCart.slTypCd,
                    it.paramsOfCart.dpInfwCd,
                    it.paramsOfCart.isQuantityDcPromotion
                )
            }
        }

    }

    /**
     * 여기서 수신하는 데이터는 QuickCart 영향-> MultiCart
     */
    private suspend fun multiCartEventCollector() {
        // collectLatest cancels a registration that is still suspended when the next multi-cart
        // event arrives.
        MultiCartEventFlow(EventBus.eventFlow).collectLatest {
            multiCartEventHandler(it)
        }
    }


    private suspend fun multiCartEventHandler(event: BusEvent.MultiCart) {
        quickCartViewModel.registerMultiCart(event.paramsOfCart)
    }

    /**
     * Used by collectMainPopupRequest. Each login event goes to logInEventHandler, and a logout is
     * ignored there.
     */
    private suspend fun logInEventCollector() {
        LogInEventFlow(EventBus.eventFlow).collectLatest {
            logInEventHandler(it)
        }
    }

    private fun logInEventHandler(event: BusEvent.LogIn) {
        if (event.isLogin) {
            onPopupDataRefresh()
        }
    }

    /** After a login the home popups are asked for again, as the member's popups may differ. */
    private fun onPopupDataRefresh() {
        requestMainPopupData(setAction = mainPopupSetAction)
    }

    /**
     * setMartPopupInfoData 로 전달
     */
    private inner class MartPopupInfoSetter(private val owner: MainBaseFragment) :
        (Any?) -> Unit {
        override fun invoke(param: Any?) {
            owner.handleMartPopup(param)
        }
    }

    /**
     * setMainPopupData 로 전달
     */
    private inner class MainPopupDataSetter(private val owner: MainBaseFragment) :
        (Any?) -> Unit {
        override fun invoke(param: Any?) {
            owner.showMainPopup(param)
        }
    }

    /**
     * Forwards only EventCart values from the bus, typed for the collector, and drops all others.
     */
    private class CartEventFlow(
        private val upstream: Flow<Any>,
    ) : Flow<BusEvent.EventCart> {
        override suspend fun collect(collector: FlowCollector<BusEvent.EventCart>) {
            upstream.collect(CartEventFilter(collector))
        }
    }

    private class CartEventFilter(
        private val downstream: FlowCollector<BusEvent.EventCart>,
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            if (value is BusEvent.EventCart) downstream.emit(value)
        }
    }

    /**
     * Forwards only MultiCart values from the bus and drops all others.
     */
    private class MultiCartEventFlow(
        private val upstream: Flow<Any>,
    ) : Flow<BusEvent.MultiCart> {
        override suspend fun collect(collector: FlowCollector<BusEvent.MultiCart>) {
            upstream.collect(MultiCartEventFilter(collector))
        }
    }

    private class MultiCartEventFilter(
        private val downstream: FlowCollector<BusEvent.MultiCart>,
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            if (value is BusEvent.MultiCart) downstream.emit(value)
        }
    }

    /**
     * Forwards only LogIn values from the bus and drops all others.
     */
    private class LogInEventFlow(
        private val upstream: Flow<Any>,
    ) : Flow<BusEvent.LogIn> {
        override suspend fun collect(collector: FlowCollector<BusEvent.LogIn>) {
            upstream.collect(LogInEventFilter(collector))
        }
    }

    private class LogInEventFilter(
        private val downstream: FlowCollector<BusEvent.LogIn>,
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            if (value is BusEvent.LogIn) downstream.emit(value)
        }
    }

    private class PushConsentEventFlow(
        private val upstream: Flow<Any>,
    ) : Flow<BusEvent.ShowPushConsentPopup> {
        override suspend fun collect(collector: FlowCollector<BusEvent.ShowPushConsentPopup>) {
            upstream.collect(PushConsentEventFilter(collector))
        }
    }

    private class PushConsentEventFilter(
        private val downstream: FlowCollector<BusEvent.ShowPushConsentPopup>,
    ) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            if (value is BusEvent.ShowPushConsentPopup) downstream.emit(value)
        }
    }
}
