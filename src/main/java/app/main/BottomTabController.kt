/*
 * Drives the bottom tab bar. It picks the home icon from the default mall id and holds the
 * selected tab, the login flag and the title in state flows. It turns a tab click into navigation
 * through Mover or CategoryNavigator. Each click then sends one select-content analytics event,
 * whose content name is the tab's tag and whose group depends on the hosting activity. App config
 * and user session are read from the application object once, at construction.
 */
package app.main

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.mover.web.CategoryNavigator
import link.LinkType
import app.preload.PreloadRepository
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.activity.LotteMainActivity
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.VelriToActivity
import com.renlavel.on.webview.screen.CommonWebViewActivity
import com.renlavel.on.webview.screen.RecentShoppingActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mall.config.MallConfig

class BottomTabController(val context: Context) {
	/**
	 * Null when the application object is not a LotteOnApplication; mallNo below then falls back
	 * to "1" and onlyRefreshMain is false.
	 */
	private var appConfig = (context.applicationContext as? LotteOnApplication)?.mainProperty
	private var userSession = (context.applicationContext as? LotteOnApplication)?.userSession
	/**
	 * Computed during construction from MallConfig alone: "2", "4" and "9" pick
	 * actionbar_icon_home_dpt, _mart and _toy, and any other id picks _on.
	 */
	val tabIconRes = resolveTabIcon()
	val mallNo: String = appConfig?.readCurrentMallNo() ?: "1"
	private val loginState: MutableStateFlow<Boolean> = MutableStateFlow(false)
	val titleState: MutableStateFlow<String?> = MutableStateFlow(null)
	val selectedTab: MutableStateFlow<TabType> = MutableStateFlow(TabType.TAB_NONE)

	fun resolveTabIcon(): Int = when (MallConfig.instance.defaultMallId) {
		"2" -> R.drawable.actionbar_icon_home_dpt
		"4" -> R.drawable.actionbar_icon_home_mart
		"9" -> R.drawable.actionbar_icon_home_toy
		else -> R.drawable.actionbar_icon_home_on
	}

	fun selectTab(type: TabType) {
		selectedTab.value = type
	}

	fun refreshLoginState(title: String?) {
		// True only when isLogin is exactly true; a missing session or state counts as logged out.
		loginState.value = userSession?.sessionState?.isLogin == true
		titleState.value = title
	}

	/**
	 * Each branch starts its navigation and yields the analytics tag; types without a branch yield
	 * "" and still send an event.
	 */
	fun onTabClicked(clickedTabType: TabType) {
		val actionTitle: String = when (clickedTabType) {
			TabType.TAB_CATEGORY -> {
				CategoryNavigator.openCategory(context, appConfig)
				COM_TAG_CATEGORY
			}
			TabType.TAB_MY_LOTTE -> {
				Mover.openLanding(
					Mover.Params(context, LinkType.MY_LOTTE).apply {
						headerType = appConfig?.mall
						needLogin = true
					}
				)
				COM_TAG_MY
			}
			TabType.TAB_HOME -> {
				Mover.openLanding(
					Mover.Params(context, LinkType.HOME).apply {
						mallNo = MallConfig.instance.defaultMallId
						// Inside apply, mallNo is the Params field set just above. So this is true
						// when the current mall number equals the default mall id, e.g. both "1".
						onlyRefreshMain = appConfig?.readCurrentMallNo() == mallNo
					}
				)
				COM_TAG_MALL
			}
			// Runs only when the context is a LifecycleOwner. The brand URL loads in a coroutine,
			// so the event is sent before navigation, and a null or empty URL opens nothing.
			TabType.TAB_BRAND -> {
				(context as? LifecycleOwner)?.lifecycleScope?.launch {
					val repository = (context.applicationContext as? LotteOnApplication)?.mallMainRepository
					val preloadRepository = PreloadRepository.getInstance(context)
					val url = repository
						?.loadBrandShopData(preloadRepository)
						?.brandShopUrl

					if (url != null && url.isNotEmpty()) {
						Mover.openLanding(
							Mover.Params(context, LinkType.MAIN_BOTTOM_WEBVIEW).apply {
								webUrl = url
								classString = CommonWebViewActivity::class.java.name
								curBottomTabType = TabType.TAB_BRAND
							}
						)
					}
				}
				COM_TAG_BRAND
			}
			TabType.TAB_SEARCH -> {
				Mover.openLanding(Mover.Params(context, LinkType.SEARCH_MAIN))
				COM_TAG_SEARCH
			}
			TabType.TAB_RECENT_SHOPPING -> {
				val url = WebUrls.instance.recentProductUrl
				val className = RecentShoppingActivity::class.java.name
				val selectedTabType = if (className == RecentShoppingActivity::class.java.name) {
					TabType.TAB_RECENT_SHOPPING
				} else {
					TabType.TAB_NONE
				}

				// An empty recent-product URL skips navigation, but the recentproduct tag is still
				// sent.
				if (url.isNotEmpty()) {
					Mover.openLanding(
						Mover.Params(context, LinkType.MAIN_BOTTOM_WEBVIEW).apply {
							webUrl = url
							classString = className
							curBottomTabType = selectedTabType
						}
					)
				}
				COM_TAG_RECENT_PRODUCT
			}
			else -> ""
		}

		sendActionBarEvent(actionTitle)
	}

	/**
	 * groupName stays empty for other hosts; the VelriToActivity check runs second, so it wins for
	 * a context matching both.
	 */
	fun sendActionBarEvent(actionTitle: String) {
		var groupName = ""
		if (context is LotteMainActivity) {
			groupName = "메인"
		}
		if (context is VelriToActivity) {
			groupName = "마이샵"
		}

		LotteScreenFA.Builder().run {
			setContextForBuilder(context)
			setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
			setContentType("actionbar")
			setContentName(actionTitle)
			setContentGroup(groupName)
			build()
		}.sendFirebaseEvent()
	}

	companion object {
		const val COM_TAG_CATEGORY: String = "category"
		const val COM_TAG_BRAND: String = "brand"
		const val COM_TAG_SEARCH: String = "search"
		const val COM_TAG_RECENT_PRODUCT: String = "recentproduct"
		const val COM_TAG_MALL: String = "mall"
		const val COM_TAG_MY: String = "account"
	}
}
