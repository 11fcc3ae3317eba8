/*
 * Hosts a Compose bottom tab bar inside a ConstraintLayout and chooses one of two bars when
 * composing: OnBottomTabBar driven by an ActionBarController, or BottomTabBar driven by a
 * BottomTabController. isBottomTabEnabled picks the bar from the current mall number and a feature
 * flag. setBottomTabType always updates the BottomTabController, and also updates the
 * ActionBarController through mapToTabKind when the check passes.
 */
package com.renlavel.on.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import actionbar.ActionBarController
import actionbar.OnBottomTabBar
import actionbar.TabKind
import app.ui.binding.BottomTabBarBinding
import app.main.BottomTabBar
import app.main.BottomTabController
import app.main.TabType
import com.renlavel.on.application.LotteOnApplication
import mall.config.MallConfig
import kotlinx.coroutines.Job
import app.theme.PretendardTheme

class BottomTabBarView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    lateinit var binding: BottomTabBarBinding

    private val tabController = BottomTabController(getContext())

    private val tabNavigator = ActionBarController(getContext())

    private var job: Job? = null
    var onVisibilityChanged: ((Int) -> Unit)? = null

    init {
        initViews()
    }

    private fun initViews() {
        val layoutInflater = getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        binding = BottomTabBarBinding.inflate(
            layoutInflater, this, true
        ).apply {
            bottomTabBar.setContent {
                PretendardTheme {
                    if (isBottomTabEnabled()) {
                        OnBottomTabBar(tabNavigator)
                    } else {
                        BottomTabBar(tabController)
                    }
                }
            }
        }
    }

    /**
     * Maps each TabType to the TabKind of the same name, and any type not listed maps to TAB_NONE.
     */
    fun mapToTabKind(type: TabType) = when (type) {
        TabType.TAB_NONE -> TabKind.TAB_NONE
        TabType.TAB_CATEGORY -> TabKind.TAB_CATEGORY
        TabType.TAB_HOME -> TabKind.TAB_HOME
        TabType.TAB_MY_LOTTE -> TabKind.TAB_MY_LOTTE
        TabType.TAB_BRAND -> TabKind.TAB_BRAND
        TabType.TAB_LIKE -> TabKind.TAB_LIKE
        else -> TabKind.TAB_NONE
    }

    fun isBottomTabEnabled(): Boolean {
        val applicationContext = context.applicationContext as? LotteOnApplication
        val appLaunch = applicationContext?.mainProperty
        // 몰번호를 알 수 없으면 "1"로 간주한다
        val mallNo = appLaunch?.readCurrentMallNo() ?: "1"
        val mallCode = MallConfig.idToCode[mallNo]
        // A mall qualifies when its number is "1" or MallConfig maps its number to "LTON". With no
        // application property, the number defaults to "1", so the mall qualifies.
        val isLotteOn = mallNo == "1" || mallCode == "LTON"
        // Only an explicit false blocks the bar. A missing application, property or flag gives
        // null, which compares unequal to false, so the bar stays enabled.
        val isRenewalBottom = appLaunch?.featureFlag?.renewalSupport == false
        return isLotteOn && (!isRenewalBottom)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the held coroutine job, if one is set, when the view leaves the window.
        job?.cancel()
    }

    fun setBottomTabType(type: TabType) {
        tabController.selectTab(type)
        if (isBottomTabEnabled()) {
            val kind = mapToTabKind(type)
            tabNavigator.setSelectedTab(kind)
        }
    }

    fun setRecentProductTabView(url: String?) {
        // Login state is refreshed only for the BottomTabController bar. With the other bar, this
        // call does nothing.
        if (!isBottomTabEnabled()) {
            tabController.refreshLoginState(url)
        }
    }

    override fun setVisibility(visibility: Int) {
        // The old value is read before super.setVisibility, so the callback fires only on a real
        // change and not on repeated calls with the same value.
        val hasChanged = getVisibility() != visibility
        super.setVisibility(visibility)

        if (hasChanged) {
            onVisibilityChanged?.invoke(visibility)
        }
    }

}
