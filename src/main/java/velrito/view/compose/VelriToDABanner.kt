/*
 * Draws a horizontally paged ad banner strip from the view model's extra data. The first overload
 * watches the LiveData and gives up early when there is nothing to show. The second overload
 * builds a pager with a very large virtual page count and maps each virtual page to a real banner
 * by modulo. Two effects share the `isAutoSliding` flag: one advances the page every three
 * seconds, and the other clears the flag while the user drags. Each page sends a view log and an
 * impression callback when it is shown. A tap sends a select log, calls the click callback, and
 * opens the banner link in a web view.
 */
package velrito.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.impressionOfKey
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.LotteScreenLogger
import com.renlavel.on.retrofit.model.VelriToExtraData
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import app.logging.Log2
import app.velrito.main.VelriToMainViewModel
import link.LinkType
import app.util.AppColors
import app.util.ComposableUtil
import util.orZero

/**
 * 뷰모델의 추가 데이터에 광고 배너가 있을 때만 광고 배너 영역을 그립니다.
 */
@Composable
fun VelriToDABanner(viewModel: VelriToMainViewModel) {
    // `observeAsState` gives null until the LiveData emits, so the first compositions may draw
    // nothing.
    val extraData by viewModel.extraDataLiveData.observeAsState()
    // A null anywhere in the chain returns from the composable, so no banner area is laid out at
    // all.
    val daBanners = extraData?.data?.daBanners ?: return
    if (daBanners.bannerList.isNullOrEmpty()) return

    VelriToDABanner(data = daBanners)
}

/**
 * 광고 배너 (D/A Banner) 영역의 컴포저블입니다.
 * 배너가 2장 이상 있을 경우 무한 자동 스크롤(3초 간격)을 지원하며, 드래그 시작 시 자동 넘김 플래그를 끄고 손을 뗀 뒤 5초 후 다시 켭니다.
 */
@Composable
fun VelriToDABanner(data: VelriToExtraData.Data.DaBanners) {
    val context = LocalContext.current
    val bannerList = data.bannerList
    // This count drives the page count, the start page and the virtual-to-real index mapping.
    val realCount = bannerList?.size.orZero()

    // This flag is remembered so it survives recomposition. It is read by the slide loop and
    // written by the drag effect.
    val isAutoSliding = remember { mutableStateOf(true) }

    // 무한 스크롤처럼 보이도록 페이지 수를 Int.MAX_VALUE로 두고, 가운데 부근의 첫 번째 배너 위치에서 시작
    val startPage = if (realCount > 1) Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % realCount else 0

    // For example, with 3 banners the start page is 1073741823, and 1073741823 % 3 = 0, so paging
    // starts on the first banner with room to swipe either way.
    val pagerState = rememberPagerState(
        initialPage = startPage,
        pageCount = { if (realCount > 1) Int.MAX_VALUE else 1 }
    )

    // ── 3초마다 자동으로 다음 배너로 넘기기 (자동 넘김 플래그는 매 회차마다 확인) ──
    if (realCount > 1) {
        // Keyed on Unit, so one loop runs for as long as this composable stays in composition.
        LaunchedEffect(Unit) {
            if (!isAutoSliding.value) return@LaunchedEffect
            while (true) {
                delay(3000)
                // While paused, the loop keeps running but skips the tick, so sliding resumes on
                // the next 3-second boundary after the flag comes back.
                if (!isAutoSliding.value) continue
                try {
                    val nextPage = pagerState.currentPage + 1
                    // `currentPage` is at most Int.MAX_VALUE - 1, so +1 cannot overflow. The
                    // modulo wraps Int.MAX_VALUE back to page 0.
                    pagerState.animateScrollToPage(nextPage % pagerState.pageCount)
                } catch (e: Throwable) {
                    // Errors are only logged, and the loop goes on to the next tick.
                    Log2.logger.e("VelriToDABanner slide error : ${e.message}")
                }
            }
        }
    }

    // ── 사용자가 드래그하면 자동 넘김 플래그를 끄고, 손을 뗀 뒤 5초 후 다시 켬 ──
    val isScrolling by pagerState.interactionSource.collectIsDraggedAsState()
    // Keyed on the drag state, so this restarts both when a drag begins and when it ends.
    LaunchedEffect(isScrolling) {
        // If the drag ends within 5 seconds, this effect restarts and its delay is cancelled, so
        // the else branch counts 5 seconds from release. A drag longer than 5 seconds re-enables
        // the flag while the finger is still down.
        if (isScrolling) {
            isAutoSliding.value = false
            delay(5000)
            isAutoSliding.value = true
        } else if (!isAutoSliding.value) {
            delay(5000)
            isAutoSliding.value = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white1))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) { virtualPosition ->
            
            // 가상 인덱스를 실제 배너 리스트 인덱스로 치환
            val realPosition = virtualPosition % realCount
            // `getOrNull` yields a null item instead of throwing. Impression keys use the virtual
            // page, so the same banner on another virtual page counts as a new impression.
            val item = bannerList?.getOrNull(realPosition)
            // An empty id still produces a log label such as "^text".
            val inventoryId = item?.inventoryId ?: ""

            // 노출 로깅과 클릭 처리
            val impressionModifier = Modifier
                .fillMaxWidth()
                .aspectRatio(5.125f)
                .impressionOfKey(key = virtualPosition.toString()) {
                    // 노출 이벤트 로깅
                    LotteScreenLogger.sendEvent(
                        context,
                        "mlt_profile",
                        "mlt_profile_adbanner_view",
                        "${inventoryId}^${item?.imgSubText}",
                        LotteScreenFA.EventType.EVENT_VIEW_CONTENT
                    )
                    // 광고 노출 URL 호출
                    item?.requestAdImpCall?.invoke(item.impUrl ?: "")
                }
                .clickable {
                    LotteScreenLogger.sendEvent(
                        context,
                        "mlt_profile",
                        "mlt_profile_adbanner_select",
                        "${inventoryId}^${item?.imgSubText}",
                        LotteScreenFA.EventType.EVENT_SELECT_CONTENT
                    )
                    // The click callback receives an empty string when there is no click log URL.
                    item?.requestAdClickCall?.invoke(item.clickLogUrl ?: "")
                    // Without a link URL, a tap only logs and makes the click call, with no
                    // navigation.
                    item?.linkUrl?.let { url ->
                        val params = Mover.Params(context, LinkType.WEBVIEW)
                        params.webUrl = url
                        Mover.openLanding(params)
                    }
                }

            // The 5.125 aspect ratio fixes the banner height from the full width. The image fills
            // this box and the ad label overlays its top-end corner.
            Box(modifier = impressionModifier) {
                // A null item gives a null model, so no image is loaded.
                AsyncImage(
                    model = item?.bannerImgUrl,
                    contentDescription = item?.imgSubText,
                    modifier = Modifier.fillMaxSize()
                )
                
                // 광고 라벨
                Text(
                    text = stringResource(id = R.string.label_ad),
                    color = AppColors.paletteColor38,
                    fontSize = ComposableUtil.dpToSp(10),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                )
            }
        }
    }
}
