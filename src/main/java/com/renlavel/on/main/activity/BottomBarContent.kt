/*
 * Draws the bottom tab bar and the brand tooltip overlay inside one Box aligned bottom-centre,
 * giving the bar its own controller and the overlay the activity's onMainViewModel.
 */
package com.renlavel.on.main.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import actionbar.ActionBarController
import actionbar.BrandTooltipOverlay
import actionbar.OnBottomTabBar
import actionbar.TabKind

/** 하단 탭 바와 툴팁 오버레이를 하단 중앙에 배치 */
class BottomBarContent(private val activity: OnMainActivity) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.BottomCenter) {
            val controller: ActionBarController = ActionBarController(activity)
            // Set before OnBottomTabBar reads the controller, so the bar renders with home
            // selected.
            controller.selectedTab.value = TabKind.TAB_HOME
            OnBottomTabBar(controller)
            BrandTooltipOverlay(activity.onMainViewModel)
        }
    }
}
