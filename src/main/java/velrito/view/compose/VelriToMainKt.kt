/*
 * Renders a screen in two layers: VelriToMainComposable puts SubHeader above VelriToMain, and
 * VelriToMain builds a vertically scrolling column of sections from the value in velriToLiveData.
 * The scroll state is shared between the column and its effects. One effect tells widgetViewModel
 * whether the list is at the top and which way it scrolls. Another sets slidePopupDismissLiveData
 * after the first scroll away from the top. A reset event from widgetViewModel scrolls the column
 * back to offset 0.
 */
package velrito.view.compose

import android.view.ViewConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.main.viewmodel.HeaderViewModel
import app.main.viewmodel.ScrollDirection
import app.velrito.main.VelriToMainViewModel
import app.subheader.SubHeader
import app.subheader.SubHeaderData
import app.util.AppColors
import com.renlavel.on.velrito.view.compose.VelriToRenewProfileEntity
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
fun VelriToMain(viewModel: VelriToMainViewModel, widgetViewModel: HeaderViewModel) {
    val context = LocalContext.current
    // Integer division halves the platform slop, so a scaledTouchSlop of 15 px gives 7 px as the
    // smallest offset change that counts as a direction change.
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2

    // While the LiveData has no value, nothing is composed, and the remembered state and effects
    // below are not created until a value arrives.
    val velriTo = viewModel.velriToLiveData.observeAsState().value ?: return

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Holds the last offset seen by the collector below, starting at 0, as the base for the
    // direction check.
    val scrollPosition = remember { mutableIntStateOf(0) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // scrollTo suspends, but the observer callback is not a coroutine, so the reset is launched in
    // the remembered scope. The observer is tied to lifecycleOwner and is removed when this
    // composable leaves composition or resetEvent or lifecycleOwner changes.
    DisposableEffect(widgetViewModel.resetEvent, lifecycleOwner) {
        val resetEvent = widgetViewModel.resetEvent
        val observer = Observer<Any?> {
            coroutineScope.launch {
                scrollState.scrollTo(0)
            }
        }
        resetEvent.observe(lifecycleOwner, observer)
        onDispose {
            resetEvent.removeObserver(observer)
        }
    }
    // Keyed on the remembered scrollState, so one collector runs for the whole composition, and
    // snapshotFlow emits only when the offset changes. Refresh is shown only at offset exactly 0.
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.value }
            .collect { currentPosition ->
                widgetViewModel.updateRefreshVisibility(currentPosition == 0)

                // Direction is only reported once the movement reaches half the touch slop
                if (abs(currentPosition - scrollPosition.intValue) >= touchSlop) {
                    // A growing offset means the content moved up, so it is reported as UP. With
                    // touchSlop 7, a change from 100 to 110 reports UP. A change from 100 to 95
                    // reports nothing.
                    if (currentPosition > scrollPosition.intValue) {
                        widgetViewModel.onScrollDirectionChanged(ScrollDirection.UP)
                    } else if (currentPosition < scrollPosition.intValue) {
                        widgetViewModel.onScrollDirectionChanged(ScrollDirection.DOWN)
                    }
                }
                // Updated on every emission, including those below the threshold. The next check
                // therefore compares against the last emitted offset, not the last reported one,
                // so a run of steps each smaller than touchSlop never reports a direction.
                scrollPosition.intValue = currentPosition
            }
    }

    // Remembered with the composable, so it resets to false if VelriToMain leaves composition and
    // comes back.
    val initialized = remember { mutableStateOf(false) }

    // Keyed on the flag: once it turns true the effect restarts, skips the branch and cancels the
    // old collector, so slidePopupDismissLiveData is set at most once while this composable stays composed.
    LaunchedEffect(initialized.value) {
        if (!initialized.value) {
            snapshotFlow { scrollState.value }
                .collect { position ->
                    if (position > 0) {
                        viewModel.slidePopupDismissLiveData.value = true
                        initialized.value = true
                    }
                }
        }
    }
    // Scrolls with the same scrollState that the effects above read and that the reset observer
    // moves.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rebuilt from velriTo on each recomposition of this column.
        val profileItem = VelriToRenewProfileEntity().makeRenewProfile(velriTo)
        // The profile, asset list and banner come first, followed by a 16 dp coloured band and a
        // divider that set them apart from the sections below.
        VelriToProfileScreen(entity = profileItem)
        VelriToAssetScreen(list = velriTo.velritoAssetList)
        VelriToBrazeBanner(viewModel = viewModel)

        Spacer(
            Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(AppColors.paletteColor65)
        )
        HorizontalDivider(
            thickness = 1.dp,
            color = AppColors.paletteColor58
        )

        VelriToDABanner(viewModel = viewModel)
        VelriToDeliveryStatus(orderDashBoards = velriTo.orderDashBoard, orderListData = velriTo.orderList, claimListData = velriTo.claimList)
        // directQuestionUrl goes through orEmpty, so VelriToInquiry never gets null.
        // eventEntryInfoUrl is passed to VelriToEvent unchanged.
        VelriToInquiry(historyUrl = velriTo.directQuestionUrl.orEmpty(), inqList = velriTo.inqList)
        VelriToEvent(historyUrl = velriTo.eventEntryInfoUrl, eventWinList = velriTo.eventWinList)
        VelriToFavoriteMenu(data = velriTo.favoriteMenuList)
        VelriToNewsScreen(notices = velriTo.noticeList)
        VelriToActivities(viewModel = viewModel)
        VelriToAdProduct(viewModel)
        // If lnbInfo is null, the safe call passes null to VelriToMenus.
        VelriToMenus(velriTo.lnbInfo?.velriToMenuGroup)
        Spacer(
            Modifier
                .height(43.dp)
        )
        HorizontalDivider(
            thickness = 1.dp,
            color = AppColors.paletteColor56
        )
        // A tap only delegates to viewModel.requestLogout, and this composable does nothing else
        // on logout.
        LogoutButton {
            viewModel.requestLogout()
        }
    }
}

@Composable
fun VelriToMainComposable(
    header: SubHeaderData,
    viewModel: VelriToMainViewModel,
    widgetViewModel: HeaderViewModel
) {
    // Only the inner VelriToMain column scrolls, so SubHeader stays fixed above it.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SubHeader(header = header)
        VelriToMain(viewModel = viewModel, widgetViewModel = widgetViewModel)
    }
}
