/*
 * Maps each action bar tab type to its display resources and handles tab clicks for a given
 * context. A click goes through onTabClicked, which opens the tab's landing screen through Mover
 * and may finish the current activity when the already selected tab is tapped again on its own
 * screen. It then reports the click through trackTabClick and, when the gate is enabled, through
 * an AnalyticsEvent. selectedTab holds the current tab and is updated by setSelectedTab; the
 * re-selection checks read it, so callers must keep it in step with the visible screen.
 */
package actionbar

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import actionbar.TAB_TYPE.TAB_BRAND
import actionbar.TAB_TYPE.TAB_CATEGORY
import actionbar.TAB_TYPE.TAB_HOME
import actionbar.TAB_TYPE.TAB_LIKE
import actionbar.TAB_TYPE.TAB_MY_LOTTE
import actionbar.TAB_TYPE.TAB_NONE
import analytics.AnalyticsEvent
import app.mover.web.CategoryNavigator
import app.main.TabType
import link.LinkType
import app.preload.PreloadRepository
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.obreto.ObreToActivity
import com.renlavel.on.main.activity.LotteMainActivity
import com.renlavel.on.main.activity.OnMainActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.VelriToActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mall.config.MallConfig

class ActionBarController(val context: Context) {
    /**
     * Read once at construction; it is null when the application is not that class, and then the
     * mall header is unset and the home mall number falls back to the default.
     */
    private var session = (context.applicationContext as? LotteOnApplication)?.mainProperty
    // 탭 선택 상태를 관찰(Flow)
    val selectedTab = MutableStateFlow(TAB_NONE)
    /**
     * Every branch uses the same drawable for the normal and selected states, and each Lottie path
     * comes from the tab type's own asset.
     */
    fun getTabItem(tabType: TAB_TYPE) = when (tabType) {
        TAB_CATEGORY ->
            OnActionBarTabItem(
                tabName = R.string.actionbar_category,
                normalRes = R.drawable.renewal_actionbar_category,
                selectedRes = R.drawable.renewal_actionbar_category,
                accessibilityText = R.string.tts_actionbar_renewal_category,
                lottieJsonPath = tabType.getAssetLottieJson()
            )
        TAB_BRAND ->
            OnActionBarTabItem(
                tabName = R.string.actionbar_brand,
                normalRes = R.drawable.renewal_actionbar_brand,
                selectedRes = R.drawable.renewal_actionbar_brand,
                accessibilityText = R.string.tts_actionbar_renewal_brand,
                lottieJsonPath = tabType.getAssetLottieJson()
            )
        TAB_HOME ->
            OnActionBarTabItem(
                tabName = R.string.actionbar_home,
                normalRes = R.drawable.renewal_actionbar_home,
                selectedRes = R.drawable.renewal_actionbar_home,
                accessibilityText = R.string.tts_actionbar_renewal_home,
                lottieJsonPath = tabType.getAssetLottieJson()
            )
        TAB_LIKE -> OnActionBarTabItem(
            tabName = R.string.actionbar_like,
            normalRes = R.drawable.renewal_actionbar_like,
            selectedRes = R.drawable.renewal_actionbar_like,
            accessibilityText = R.string.tts_actionbar_renewal_like,
            lottieJsonPath = tabType.getAssetLottieJson()
        )
        TAB_MY_LOTTE -> OnActionBarTabItem(
            tabName = R.string.actionbar_velrito,
            normalRes = R.drawable.renewal_actionbar_my,
            selectedRes = R.drawable.renewal_actionbar_my,
            accessibilityText = R.string.tts_actionbar_renewal_velrito,
            lottieJsonPath = tabType.getAssetLottieJson()
        )
        // The Lottie path here still comes from TAB_NONE itself, not from TAB_HOME.
        TAB_NONE -> {
            // TAB_NONE일 경우 홈 탭 기본값
            OnActionBarTabItem(
                tabName = R.string.actionbar_home,
                normalRes = R.drawable.renewal_actionbar_home,
                selectedRes = R.drawable.renewal_actionbar_home,
                accessibilityText = R.string.tts_actionbar_renewal_home,
                lottieJsonPath = tabType.getAssetLottieJson()
            )
        }
    }

    /**
     * OnMainActivity reports through ImpressionTracker with the session. Every other context sends
     * a Firebase select_content event grouped by page name.
     */
    fun trackTabClick(actionBarName: String) {
        when (context) {
            is OnMainActivity -> {
                // Re-reads the session at call time instead of using the field captured at
                // construction.
                val session = (context.applicationContext as? LotteOnApplication)?.mainProperty
                ImpressionTracker.sendActionBarClick(
                    context,
                    session,
                    actionBarName = actionBarName
                )
            }

            else -> {
                // Contexts that match none of these types get an empty content group and are
                // flagged as main tab info.
                val (pageName, isMainTabInfo) = when (context) {
                    is LotteMainActivity -> "메인" to true
                    is VelriToActivity -> "마이롯데" to false
                    is ObreToActivity -> "엘스탬프" to false
                    else -> "" to true
                }
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                    setContentType("actionbar")
                    setContentName(actionBarName)
                    setContentGroup(pageName)
                    setSendMainTabInfo(isMainTabInfo)
                }.build().sendFirebaseEvent()
            }
        }
    }

    /**
     * 탭 선택 상태를 갱신
     * @param type 선택된 TAB_TYPE
     */
    fun setSelectedTab(type: TAB_TYPE) {
        selectedTab.value = type
    }

    /**
     * Each branch starts navigation and yields the name used in tracking. TAB_NONE opens nothing
     * and yields an empty name, but it is still tracked.
     */
    fun onTabClicked(clickedTabType: TAB_TYPE) {
        val actionBarName = when (clickedTabType) {
            TAB_MY_LOTTE -> {
                val params = Mover.Params(context, LinkType.MY_LOTTE).apply {
                    headerType = session?.mall
                    needLogin = true
                }
                Mover.openLanding(params)
                // The current screen is finished only after the landing is opened. For example, if
                // selectedTab is TAB_MY_LOTTE and this is a VelriToActivity, tapping that tab
                // again opens the landing and closes this screen.
                if (clickedTabType == selectedTab.value && context is VelriToActivity) {
                    (context as? Activity)?.finish()
                }
                "account"
            }

            TAB_LIKE -> {
                val params = Mover.Params(context, LinkType.WEBVIEW).apply {
                    webUrl = WebUrls.instance.wishUrl
                    curBottomTabType = TabType.TAB_LIKE
                }
                Mover.openLanding(params)
                if (clickedTabType == selectedTab.value && context is CommonWebViewActivity) {
                    (context as? Activity)?.finish()
                }
                "wishlist"
            }

            TAB_CATEGORY -> {
                CategoryNavigator.openCategory(context, session)
                "category"
            }

            // Navigation runs asynchronously, so "brand" is returned and tracked right away,
            // before the URL is loaded and even if none is found. If the context is not a
            // LifecycleOwner, nothing opens.
            TAB_BRAND -> {
                (context as? LifecycleOwner)?.lifecycleScope?.launch {
                    val repo = (context.applicationContext as? LotteOnApplication)?.mallMainRepository
                    val isPreloadedOnMailBox = PreloadRepository.getInstance(context)
                    val json = repo?.loadBrandShopData(preloadRepository = isPreloadedOnMailBox)
                    val brandShopUrl = json?.brandShopUrl

                    // 브랜드샵 URL이 있으면 WebView로 이동
                    if (!brandShopUrl.isNullOrEmpty()) {
                        val params = Mover.Params(context, LinkType.WEBVIEW).apply {
                            webUrl = brandShopUrl
                            curBottomTabType = TabType.TAB_BRAND
                        }
                        Mover.openLanding(params)
                        // selectedTab is read when the coroutine resumes, not at click time, so a
                        // change made during loading affects this check.
                        if (clickedTabType == selectedTab.value && context is CommonWebViewActivity) {
                            (context as? Activity)?.finish()
                        }
                    }
                }
                "brand"
            }

            TAB_HOME -> {
                val params = Mover.Params(context, LinkType.HOME).apply {
                    // Falls back to the default mall id when the session is null or holds no
                    // current mall number.
                    mallNo = session?.run { this.readCurrentMallNo() ?: MallConfig.instance.defaultMallId } ?: MallConfig.instance.defaultMallId
                    onlyRefreshMain = true
                }
                Mover.openLanding(params)
                "mall"
            }

            TAB_NONE -> ""
        }
        // Tracking runs after navigation has started for every tab type, including TAB_NONE with
        // its empty name.
        trackTabClick(actionBarName)
        // The second event is sent only while its gate is enabled; trackTabClick runs regardless.
        if (AnalyticsEvent.gate.isEnabled()) {
            AnalyticsEvent("action_bar_clicked").apply {
                put("action_bar_name", actionBarName)
            }.send()
        }
    }
}
