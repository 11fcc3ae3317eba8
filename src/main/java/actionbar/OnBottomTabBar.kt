/*
 * Draws a bottom bar of five equal-width tabs under a one-dp divider and highlights the tab that
 * matches the controller's selectedTab flow. Taps on any tab go through a single wrapped handler
 * to onTabClicked. Each tab merges its icon and label into one accessible button named by the
 * tab's string. A selected tab with a Lottie asset plays that asset once each time the lifecycle
 * resumes; every other tab shows a static drawable. logActionBarEvent is separate from the bar: it
 * builds an analytics event with content type "actionbar" and sends it to Firebase.
 */
package actionbar

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renlavel.on.analytics.LotteScreenFA
import app.util.AppColors
import app.util.clickableNoRipple
import app.util.dpToSp
import designsystem.throttleClick
import app.di2.AppLaunchState

/**
 * 하단 탭 바
 * @param bottomTabData ActionBarController
 * @param modifier Modifier
 */
@Composable
fun OnBottomTabBar(bottomTabData: ActionBarController, modifier: Modifier = Modifier) {
    // One wrapped handler is created here and passed to all five tabs, not one per tab.
    val onTabClick = throttleClick { tab: BottomTab ->
        bottomTabData.onTabClicked(tab)
    }
    // This collects only while the lifecycle is at least STARTED, and each new value recomposes
    // the row so that the highlight moves.
    val selectedTab by bottomTabData.selectedTab.collectAsStateWithLifecycle()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.paletteColor69),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is the one-dp top divider, which makes the whole bar 55dp tall together with the
        // 54dp row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.paletteColor171),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight is a RowScope modifier, so it has to be built inside the Row. Each tab
            // receives the same weight-1f modifier as this, so each gets a fifth of the width.
            with(Modifier.weight(1f).fillMaxHeight()) {
                OnTabItem(
                    tabItem = bottomTabData.getTabItem(BottomTab.TAB_HOME),
                    tabKind = BottomTab.TAB_HOME,
                    selectedTab = selectedTab,
                    onTabClick = onTabClick,
                    modifier = this,
                )
                OnTabItem(
                    tabItem = bottomTabData.getTabItem(BottomTab.TAB_CATEGORY),
                    tabKind = BottomTab.TAB_CATEGORY,
                    selectedTab = selectedTab,
                    onTabClick = onTabClick,
                    modifier = this,
                )
                OnTabItem(
                    tabItem = bottomTabData.getTabItem(BottomTab.TAB_BRAND),
                    tabKind = BottomTab.TAB_BRAND,
                    selectedTab = selectedTab,
                    onTabClick = onTabClick,
                    modifier = this,
                )
                OnTabItem(
                    tabItem = bottomTabData.getTabItem(BottomTab.TAB_LIKE),
                    tabKind = BottomTab.TAB_LIKE,
                    selectedTab = selectedTab,
                    onTabClick = onTabClick,
                    modifier = this,
                )
                OnTabItem(
                    tabItem = bottomTabData.getTabItem(BottomTab.TAB_MY_LOTTE),
                    tabKind = BottomTab.TAB_MY_LOTTE,
                    selectedTab = selectedTab,
                    onTabClick = onTabClick,
                    modifier = this,
                )
            }
        }
    }
}

/**
 * 탭 아이템
 * @param tabItem OnActionBarTabItem
 * @param tabKind BottomTab
 * @param selectedTab BottomTab
 * @param onTabClick (BottomTab) -> Unit
 * @param modifier Modifier
 */
@Composable
fun OnTabItem(
    tabItem: OnActionBarTabItem,
    tabKind: BottomTab,
    selectedTab: BottomTab,
    onTabClick: (BottomTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The string is resolved here because stringResource is composable and the semantics lambda
    // below is not.
    val tabName = stringResource(tabItem.tabName)
    Box(
        modifier = modifier
            .clickableNoRipple { onTabClick(tabKind) }
            .clearAndSetSemantics {
                contentDescription = tabName
                role = Role.Button
            },
        contentAlignment = Alignment.Center,
    ) {
        SelectableTabIcon(
            selected = selectedTab == tabKind,
            selectedRes = tabItem.selectedRes,
            normalRes = tabItem.normalRes,
            lottieJsonPath = tabItem.lottieJsonPath,
            modifier = Modifier.size(24.dp),
            label = stringResource(tabItem.accessibilityText),
        )
    }
}

/**
 * 선택 가능한 탭 아이콘
 */
@Composable
fun SelectableTabIcon(
    selected: Boolean,
    @DrawableRes selectedRes: Int,
    @DrawableRes normalRes: Int,
    lottieJsonPath: String?,
    modifier: Modifier = Modifier,
    label: String,
) {
    // This is remembered outside the branch below, so its value survives while the tab moves
    // between the static and animated branches. It drives isPlaying.
    var isResumed by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An unselected tab shows normalRes. A selected tab with no Lottie path falls back to the
        // static selectedRes.
        if (!selected || lottieJsonPath == null) {
            Image(
                painter = painterResource(id = if (selected) selectedRes else normalRes),
                contentDescription = "",
                modifier = modifier,
            )
        } else {
            // The composition loads asynchronously from assets, so lottieResult.value stays null
            // until the asset has been parsed.
            val lottieResult = rememberLottieComposition(LottieCompositionSpec.Asset(lottieJsonPath))
            // With iterations = 1 and restartOnPlay = true, each switch of isPlaying from false to
            // true plays the animation once, starting from progress 0.
            val progress by animateLottieCompositionAsState(
                lottieResult.value,
                isPlaying = isResumed,
                restartOnPlay = true,
                iterations = 1,
            )
            val lifecycleOwner = LocalLifecycleOwner.current

            // The effect is keyed on the owner, so a new owner gets its own observer. Adding an
            // observer to a lifecycle that is already resumed delivers ON_RESUME at once, so
            // selecting a tab while the screen is visible starts playback immediately.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        isResumed = true
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Disposal removes the observer when the tab is deselected, when this branch
                // leaves composition, or when the owner changes.
                ObserverDisposable(lifecycleOwner, observer)
            }

            // This relaunches on every progress change. At 1.0 it resets isResumed, so the next
            // ON_RESUME can replay the animation. For example: selected → ON_RESUME → plays from 0
            // to 1 → reset; when the app is backgrounded and then resumed, it plays again.
            LaunchedEffect(progress) {
                if (progress >= 1.0f) {
                    isResumed = false
                }
            }

            // The lambda reads progress when the animation draws, not when the composable is
            // composed.
            LottieAnimation(
                composition = lottieResult.value,
                progress = { progress },
                modifier = modifier,
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        // The label is drawn under the icon, and its weight changes to SemiBold only while the tab
        // is selected.
        Text(
            text = label,
            color = AppColors.paletteColor183,
            fontSize = 10.dpToSp(),
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * ActionBarEvent 공통 전송 함수
 */
fun logActionBarEvent(
    context: Context,
    appLaunchState: AppLaunchState?,
    event: LotteScreenFA.EventType = LotteScreenFA.EventType.EVENT_SELECT_CONTENT,
    name: String,
    status: String? = null,
) {
    // A fresh builder is filled and then sent. When appLaunchState is null, the content group,
    // page code, main tab ID and main tab name are all set to null, and status defaults to null
    // too.
    LotteScreenFA.Builder().apply {
        setContextForBuilder(context)
        setEventType(event)
        setContentType("actionbar")
        setContentName(name)
        setContentStatus(status)
        setContentGroup(appLaunchState?.toySearchId)
        setPageCode(appLaunchState?.elSearchId)
        setMainTabId(appLaunchState?.linkKey)
        setMainTabName(appLaunchState?.linkValue)
    }.build().sendFirebaseEvent()
}
