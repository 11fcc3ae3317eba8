/*
 * Renders a random-exchange screen: a state-driven animation area with message text, a bottom info
 * line and a large action button, all reading shared state from the view model supplied by
 * ObreToLocals.localObreTo. ObreToExchangeOfficeRandom sends view events and loads data on first
 * composition, refreshes on resume, then collects errorMessageState (used as the HomeState, null
 * mapped to Default) and cartState and passes both to ObreToExchangeOfficeRandomMain. Main picks
 * the animation and text for each state, and the button's click handler dispatches per state to
 * view model calls and optional action callbacks. The win and lost animations hold
 * vm.isLottiePlaying true while they run, and the button ignores clicks during that time.
 */
package app.obreto.compose

import app.link.openRelativeUrl
import app.link.openUrl
import app.list.localizeLabel
import app.list.nullIfEmpty
import app.list.toPointText
import app.logging.Log2
import app.obreto.ObreToLocals
import app.obreto.ObreToViewModel
import app.obreto.StampNavigator
import app.obreto.StampNavigator.ExchangeConfig
import app.util.AppColors
import app.util.SpanUtils
import app.util.clickableNoRipple
import app.util.AppHelpers.throttleAction as debounceClick
import app.util.dpToSp
import app.util.isTrue
import extensions.orDefault
import util.orZero
import com.renlavel.on.util.toIntOrZero as parseIntOrZero
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Entry composable that loads data itself; ObreToExchangeOfficeRandomGet renders the same content
 * without loading.
 */
@Composable
fun ObreToExchangeOfficeRandom() {
    val context =
        LocalContext.current

    val vm           = ObreToLocals.localObreTo.current
    val lifecycle    = LocalLifecycleOwner.current

    // --- A. 데이터 초기화 ---
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once each time this composable enters
        // composition; recompositions caused by the states collected below do not repeat the
        // events or the load.
        Log2.logger.debug("ObreToExchangeOfficeRandom initRandomOffice")
        // Both analytics calls are made before the view model load starts, so they are sent even
        // if the load later fails.
        StampNavigator.instance.sendGaEvent(context, "엘스탬프-랜덤교환소",
            event = LotteScreenFA.EventType.EVENT_APP_VIEW
        )
        StampNavigator.instance.sendBrazeTaxonomy(context, "betting_page_viewed")
        // initRandomOffice is called before checkTutorialStep3 inside the same coroutine.
        vm.initRandomOffice()
        vm.checkTutorialStep3()
    }

    // --- B. 라이프사이클 관찰 (화면 복귀 시 상태 갱신) ---
    DisposableEffect(lifecycle) {
        // On each ON_RESUME the favor and cart data are reloaded. A LifecycleRegistry replays
        // lifecycle events up to the current state to a newly added observer, so when the screen
        // is already resumed, these two calls also run right after addObserver, alongside the
        // initial load.
        val observer = LifecycleEventObserver { _, event ->

            // 화면 복귀 시 데이터 갱신
            if (event == Lifecycle.Event.ON_RESUME) {
                vm.refreshFavor()
                vm.fetchCartData()
            }
        }
        // The effect is keyed on the lifecycle owner, so if the owner changes, the observer is
        // removed from the old owner and added to the new one.
        lifecycle.lifecycle.addObserver(observer)

        onDispose {
            // Without this removal the observer would keep triggering reloads after the screen
            // leaves composition.
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    // ==========================================================
    // [Part 2] UI 및 데이터 연결 영역 (UI Rendering & Data Binding Layer)
    // ==========================================================

    // --- C. 뷰모델 데이터 구독 (State Collection) ---
    // 1. 화면 상태 구독
    val errorMessageState = vm.errorMessageState.collectAsStateWithLifecycle()
    // 2. 교환소 정보 구독
    val exchangeOffice = vm.cartState.collectAsStateWithLifecycle()

    // A null state falls back to Default. Default matches none of Main's named branches, so it
    // sends no view event, shows the ready animation, produces an empty message and shows the try
    // label.
    val state = errorMessageState.value ?: ExchangeConfig.HomeState.Default
    // Logged on every recomposition, not just when the state changes.
    Log2.logger.debug("ObreToExchangeOfficeRandom - state $state")

    // ---- D. UI 렌더링 (View Switcher) ----
    ObreToExchangeOfficeRandomMain(state, exchangeOffice.value)
}

/**
 * Same rendering as ObreToExchangeOfficeRandom, but with no initRandomOffice call, no view events
 * and no refresh on resume, so the view model must already hold data.
 */
@Composable
fun ObreToExchangeOfficeRandomGet() {
    val vm = ObreToLocals.localObreTo.current
    // --- C. 뷰모델 데이터 구독 (State Collection) ---
    // 1. 화면 상태 구독
    val errorMessageState = vm.errorMessageState.collectAsStateWithLifecycle()
    // 2. 교환소 정보 구독
    val exchangeOffice = vm.cartState.collectAsStateWithLifecycle()

    // Uses the same Default fallback as the loading entry point, so both entry points render
    // identically for the same view model state.
    val state = errorMessageState.value ?: ExchangeConfig.HomeState.Default
    Log2.logger.debug("ObreToExchangeOfficeRandomGet - state $state")

    ObreToExchangeOfficeRandomMain(state, exchangeOffice.value)
}

/**
 * Takes the state and office as parameters, but also reads vm.exchangeMessage, vm.officeApplyData
 * and the notice directly; EndInfoMessage and the button read the state again from
 * vm.errorMessageState rather than from this parameter.
 */
@Composable
fun ObreToExchangeOfficeRandomMain(state : ExchangeConfig.HomeState
                               , exchangeOffice : ObreToExchangeOfficeModel.ObreToExchangeOffice?) {
    val context = LocalContext.current
    val vm      = ObreToLocals.localObreTo.current
    val exchangeMessageState = vm.exchangeMessage.collectAsStateWithLifecycle()
    // Composed before the Closed check so the dialog stays in the tree when the early return skips
    // the rest.
    ExchangeOfficeDialog()
    // 교환소가 닫힌 상태면 안내 모달만 띄우고 화면은 그리지 않음
    if (state == ExchangeConfig.HomeState.Closed) {
        // Runs as part of composition, so it is called on every recomposition while the state is
        // Closed; nothing after it is composed, including the analytics effect and the animation
        // loads.
        vm.showClosedExchangeOfficeDialog()
        return
    }

    // --- GA 이벤트 ---
    LaunchedEffect(state) {
        // Maps each state to an analytics action and label: start states map to stp_start_view
        // with an empty label, WinToday and WinLpoint to stp_winning_view with lpoint_chk,
        // ReadyRandom to case1 and Impossible to case2. Any other state, including Default and
        // WinAccumulated, returns without sending anything. Because the effect is keyed on state,
        // one event is sent per state change.
        val (action, label) = when (state) {
            ExchangeConfig.HomeState.ExchangeStart,
            ExchangeConfig.HomeState.ExchangeAgain,
            ExchangeConfig.HomeState.LastChance -> "stp_start_view" to ""
            ExchangeConfig.HomeState.WinToday,
            ExchangeConfig.HomeState.WinLpoint -> "stp_winning_view" to "lpoint_chk"
            // defaCpn is read when the effect starts, so the label reflects officeApplyData at the
            // moment the state became WinCoupon.
            ExchangeConfig.HomeState.WinCoupon ->
                "stp_winning_view" to if (vm.officeApplyData?.defaCpn.isTrue()) "coupon_chk" else "coupon_nm_chk"
            ExchangeConfig.HomeState.ReadyRandom -> "stp_fail_view" to "case1"
            ExchangeConfig.HomeState.Impossible -> "stp_fail_view" to "case2"
            else -> return@LaunchedEffect
        }
        StampNavigator.instance.sendGaEvent(context, "엘스탬프-랜덤교환소", "stp_betting", action, label, LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
    }

    // Lottie 설정
    val winCompositionResult = rememberLottieComposition(ExchangeConfig.ExchangeAssets.randomWin)
    // All three compositions are remembered up front, whatever the state, so the when below only
    // chooses which one to draw.
    val lostCompositionResult = rememberLottieComposition(ExchangeConfig.ExchangeAssets.randomLost)
    val readyCompositionResult = rememberLottieComposition(ExchangeConfig.ExchangeAssets.randomReady)

    // --- D. UI 구성 (Main Wrapper) ---
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this box whatever height remains after the button, which keeps the
        // button at the bottom of the column.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
        ) {
            // [영역 1] 상단 애니메이션 (Lottie)
            Box(modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(6f / 7f, true)
            ) {
                // WinCoupon uses the lost animation. WinAccumulated and every non-win state use
                // the ready animation, which never touches isLottiePlaying.
                when (state) {
                    ExchangeConfig.HomeState.WinToday, ExchangeConfig.HomeState.WinLpoint -> WinLottie( winCompositionResult.value )
                    ExchangeConfig.HomeState.WinCoupon -> LostLottie( lostCompositionResult.value )
                    else -> ReadyLottie(readyCompositionResult.value)
                }
            }

            // [영역 2] 애니메이션 위에 겹치는 텍스트 영역
            Column(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 32.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start ) {

                // Plain function called during composition; for the three start states it also
                // calls vm.setStepName on every recomposition.
                val message = exchangeMessage(state, exchangeOffice, vm)

                // For a state in exchangeTypes with a non-empty vm.exchangeMessage, that message
                // replaces the computed one. Otherwise, or if the result is empty, the computed
                // message is used. Example: an exchangeTypes state with exchangeMessage "" falls
                // back to message; the same state with "X" shows "X".
                val subMessage = (
                            (if (state in ExchangeConfig.exchangeTypes &&
                                exchangeMessageState.value.isNotEmpty()) exchangeMessageState.value else "")
                    ).takeIf { it.isNotEmpty() } ?: message

                val tip = stringResource(R.string.tts_obreto_random_info)
                val notice = vm.getNotice(StampNavigator.StampSource.StampSourceLpRand)

                // The last argument is null whenever the office or its memberExchangeInfo is null.
                ExchangeContentsInfo(
                    subMessage,
                    tip,
                    notice,
                    exchangeOffice?.memberExchangeInfo?.exchangeNoticeMessage
                )

                // Takes the leftover height in this text column so EndInfoMessage sits at its
                // bottom.
                Spacer(modifier = Modifier.weight(1f))

                // The fixed 34.dp height is reserved even when EndInfoMessage draws nothing.
                EndInfoMessage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(34.dp)
                )
            }
        }

        // [영역 3] 버튼
        ExchangeRandomButton()
    }
}

// 상태별 안내 문구
fun exchangeMessage(
    state: ExchangeConfig.HomeState,
    exchangeOffice: ObreToExchangeOfficeModel.ObreToExchangeOffice?,
    vm: ObreToViewModel
): String {

    // Builds the message text shown for each state. Missing office fields become 0 through orZero
    // before formatting. For example, stampsPerExchange 3 and maxPointsToBeAccumulatedOnExchange
    // 10000 put the formatted 3 and 10000 into the start sentence.
    return when (state) {
        // Only the three start branches pass their text to vm.setStepName.
        ExchangeConfig.HomeState.ExchangeStart -> {
            val stampRequire =
                SpanUtils.formatNumber(exchangeOffice?.exchangeOfficeCondition?.stampsPerExchange.orZero())
            val maxReceive =
                SpanUtils.formatNumber(exchangeOffice?.memberExchangeInfo?.maxPointsToBeAccumulatedOnExchange.orZero())

            ("스탬프 ${stampRequire}개로 최대 \n${maxReceive}P의 행운을 잡아보세요!").also { vm.setStepName(it) }
        }
        ExchangeConfig.HomeState.ExchangeAgain -> {
            val stampRequire =
                SpanUtils.formatNumber(exchangeOffice?.exchangeOfficeCondition?.stampsPerExchange.orZero())
            val maxReceive =
                SpanUtils.formatNumber(exchangeOffice?.memberExchangeInfo?.maxPointsToBeAccumulatedOnExchange.orZero())

            ("다시 한번 스탬프 ${stampRequire}개로\n최대 ${maxReceive}P에 도전할까요?").also { vm.setStepName(it) }
        }
        ExchangeConfig.HomeState.LastChance -> {
            val maxReceive =
                SpanUtils.formatNumber(exchangeOffice?.memberExchangeInfo?.maxPointsToBeAccumulatedOnExchange.orZero())

            ("오늘 마지막 기회에요!\n${maxReceive}P 나와라!").also { vm.setStepName(it) }
        }
        // Win states build their text from vm.officeApplyData through winningMessage, not from
        // exchangeOffice.
        ExchangeConfig.HomeState.WinToday,
        ExchangeConfig.HomeState.WinLpoint,
        ExchangeConfig.HomeState.WinCoupon,
        ExchangeConfig.HomeState.WinAccumulated -> winningMessage(vm, state)
        // Fixed text with no numbers and no step name.
        ExchangeConfig.HomeState.ReadyRandom -> {
            "오늘 도전은 끝났어요\n내일을 위해 스탬프 모으러 갈까요?"
        }
        // Uses memberExchangeInfo.stampsToBeConsumedOnExchange, while the start states use
        // exchangeOfficeCondition.stampsPerExchange.
        ExchangeConfig.HomeState.Impossible -> {
            val stampRequire =
                SpanUtils.formatNumber(exchangeOffice?.memberExchangeInfo?.stampsToBeConsumedOnExchange.orZero())

            ("도전하려면 스탬프 ${stampRequire}개가 필요해요\n미션으로 스탬프를 더 모아보세요")
        }
        else -> ""
    }
}

// 당첨 결과 문구
private fun winningMessage(vm : ObreToViewModel, state: ExchangeConfig.HomeState): String {
    // Also supplies the button's spoken description in ExchangeRandomButton. favorValue is parsed
    // to an Int, with 0 as the fallback, before formatting. Any non-win state returns an empty
    // string. A null couponName or favorName is written as the text null by Kotlin string
    // templates.
    return run {
        if (state == ExchangeConfig.HomeState.WinToday || state == ExchangeConfig.HomeState.WinLpoint) {
            "오늘 완전 럭키한 ${vm.userInfo.userName}님\nL.POINT ${SpanUtils.formatNumber(vm.officeApplyData?.favorValue.parseIntOrZero())}P 당첨을 축하드려요"
        } else if (state == ExchangeConfig.HomeState.WinCoupon) {
            // Chooses between the couponName sentence and the favorName sentence based on the
            // defaCpn flag.
            if (vm.officeApplyData?.defaCpn.isTrue()) {
                "포인트 당첨은 다음기회에!\n${vm.officeApplyData?.couponName} 쿠폰을 쿠폰함에 넣어둘게요"
            } else {
                "${vm.officeApplyData?.favorName}\n쿠폰에 당첨 되었어요"
            }
        } else if (state == ExchangeConfig.HomeState.WinAccumulated) {
            "${vm.userInfo.userName}님께\n행운의 ${SpanUtils.formatNumber(vm.officeApplyData?.favorValue.parseIntOrZero())}P가 적립되었어요."
        } else {
            ""
        }
    }
}

// 적립/쿠폰 당첨 상태의 하단 안내
@Composable
private fun EndInfoMessage(
    modifier: Modifier = Modifier
) {
    // Reads the state from the view model rather than taking it as a parameter. A null state
    // matches neither branch, so the box stays empty.
    val context       = LocalContext.current
    val vm            = ObreToLocals.localObreTo.current
    val errorMessageState = vm.errorMessageState.collectAsStateWithLifecycle()
    val exchangeMessageState = vm.exchangeMessage.collectAsStateWithLifecycle()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        // 교환 안내 문구가 있으면 아무것도 표시하지 않음
        if (exchangeMessageState.value.isNotEmpty()) return

        // Only WinAccumulated and WinCoupon draw anything, and only when vm.exchangeMessage is
        // empty because of the early return above.
        if (errorMessageState.value == ExchangeConfig.HomeState.WinAccumulated) {
            Text(
                text = stringResource(R.string.obreto_end_info),
                color = AppColors.paletteColor38,
                fontSize = 14.dpToSp(),
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center
            )
        } else if (errorMessageState.value == ExchangeConfig.HomeState.WinCoupon) {
            // 쇼트컷 명이 없으면 쿠폰함 바로가기 노출
            if ((vm.officeApplyData?.shortCutName ?: "").isEmpty()) {
                // The label falls back to the go_coupon_box string when shortCut is empty.
                val shortCut = nullIfEmpty(vm.officeApplyData?.shortCut).orDefault(stringResource(R.string.go_coupon_box))
                // Reuses the caller's modifier, so the clickable link covers the same full-width,
                // 34.dp-high area as the box.
                Text(
                    text = shortCut,
                    modifier = modifier.clickableNoRipple {
                        // When shortCutUrl is empty, the analytics event is sent first and then
                        // the fixed coupon cabinet path is opened as a relative URL.
                        StampNavigator.instance.sendGaEvent(context, "엘스탬프-랜덤교환소", "stp_betting", "stp_winning_select", "btn_box_coupon")
                        nullIfEmpty(vm.officeApplyData?.shortCutUrl)
                            .orDefault("/promotion/couponzone/inCouponCabinet")
                            .openRelativeUrl(context)
                    },
                    color = AppColors.paletteColor10,
                    fontSize = 14.dpToSp(),
                    textDecoration = TextDecoration.Underline, // 밑줄을 지정합니다.
                    textAlign = TextAlign.Center
                )
            } else {
                // 쇼트컷 데이터가 있으면
                Row(
                    modifier = Modifier.clickableNoRipple {
                        // This branch opens shortCutUrl with openUrl, not openRelativeUrl, and has
                        // no fallback path; if officeApplyData or its URL is null, only the
                        // analytics event happens.
                        StampNavigator.instance.sendGaEvent(context, "엘스탬프-랜덤교환소", "stp_betting", "stp_winning_select", "btn_box_coupon_nm")
                        vm.officeApplyData?.let { data ->
                            data.shortCutUrl?.let { uri ->
                                uri.openUrl(context)
                            }
                        }
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The bold shortCutName is followed by a space and the shortCut label, or the
                    // obreto_view_product string when shortCut is empty.
                    val annotatedString = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = AppColors.paletteColor165, fontWeight = FontWeight.Bold)) {
                            append(vm.officeApplyData?.shortCutName ?: "")
                        }
                        append(" ")
                        // 상품 보러가기
                        append(nullIfEmpty(vm.officeApplyData?.shortCut).orDefault(stringResource(R.string.obreto_view_product)))
                    }
                    Text(
                        text = annotatedString,
                        color = AppColors.paletteColor10,
                        fontSize = 16.dpToSp(),
                        textAlign = TextAlign.Center
                    )

                    // Decorative arrow with no content description, so screen readers skip it.
                    Image(
                        painter = painterResource(id = R.drawable.obreto_arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 1.dp)
                            .size(16.dp)
                            .padding(0.6.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}

// --- Main-Action Row ---
@Composable
fun ColumnScope.ExchangeRandomButton() {
    // Declared on ColumnScope so the box can centre itself with align(CenterHorizontally) in the
    // caller's column.
    val vm          = ObreToLocals.localObreTo.current
    val context     = LocalContext.current

    val errorMessageState = vm.errorMessageState.collectAsStateWithLifecycle()
    val exchangeMessageState = vm.exchangeMessage.collectAsStateWithLifecycle()

    // clearAndSetSemantics replaces the semantics of the children, including the label text and
    // the click surface, with a single button node.
    Box(
        modifier = Modifier
            .size(179.dp)
            .align(Alignment.CenterHorizontally)
            .clearAndSetSemantics {
                role = Role.Button
                // In win states the description is just obreto_checked when an exchange message
                // exists. Otherwise it is the winning text, a newline and obreto_checked, passed
                // through toPointText and localizeLabel.
                contentDescription = when (errorMessageState.value) {
                    ExchangeConfig.HomeState.WinToday,
                    ExchangeConfig.HomeState.WinLpoint,
                    ExchangeConfig.HomeState.WinCoupon,
                    ExchangeConfig.HomeState.WinAccumulated -> {
                        if (exchangeMessageState.value.isNotEmpty()) context.getString(R.string.obreto_checked)
                        else (winningMessage(vm, errorMessageState.value ?: ExchangeConfig.HomeState.Default) + "\n" + context.getString(R.string.obreto_checked))
                            .toPointText()
                            .localizeLabel()
                    }
                    // ReadyRandom and Impossible share one description; every other state,
                    // including null, gets the try description.
                    ExchangeConfig.HomeState.ReadyRandom,
                    ExchangeConfig.HomeState.Impossible -> context.getString(R.string.tts_obreto_random_impossible)
                    else -> context.getString(R.string.tts_obreto_random_try)
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so the label Text below is layered on top of the animation.
        PlayExchangeRandomButtonLottieAnimation(errorMessageState.value ?: ExchangeConfig.HomeState.Default)

        // Win states always show obreto_checked, ReadyRandom and Impossible show
        // collect_more_stamp, and every other state, including null, shows obreto_try.
        Text(
            text = when (errorMessageState.value) {
                ExchangeConfig.HomeState.WinToday,
                ExchangeConfig.HomeState.WinLpoint,
                ExchangeConfig.HomeState.WinCoupon,
                ExchangeConfig.HomeState.WinAccumulated -> {
                    // In win states the label stays checked, whether or not an exchange message is present.
                    stringResource(R.string.obreto_checked)
                }
                ExchangeConfig.HomeState.ReadyRandom,
                ExchangeConfig.HomeState.Impossible -> stringResource(R.string.collect_more_stamp)
                else -> stringResource(R.string.obreto_try)
            },
            modifier = Modifier
                .padding(bottom = 20.dp)
                .align(Alignment.Center),
            color = Color.White,
            fontSize = 18.dpToSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

// 버튼 Lottie 및 상태별 클릭 처리
@Composable
fun PlayExchangeRandomButtonLottieAnimation(state: ExchangeConfig.HomeState) {
    val context = LocalContext.current
    val vm      = ObreToLocals.localObreTo.current
    val buttonCompositionResult = rememberLottieComposition(ExchangeConfig.ExchangeAssets.longpressPurple)
    // These values are delegated properties, so each read inside the click lambda fetches the
    // State's current value.
    val isApplying by vm.isApplyingState.collectAsStateWithLifecycle()
    val exchangeMessage by vm.exchangeMessage.collectAsStateWithLifecycle()
    val isLottiePlaying by vm.isLottiePlaying.collectAsStateWithLifecycle()
    val animatable = rememberLottieAnimatable()

    // 연속 클릭 방지 (500ms)
    val onClick = debounceClick(500L) { _: Unit ->
        if (!ExchangeConfig.clickableTypes.contains(state) && exchangeMessage.isNotEmpty()) return@debounceClick
        // The guards run in order. First, a state outside clickableTypes is ignored when an
        // exchange message is showing. Then a pending apply blocks the click, and so does a
        // running win or lost animation. For example, tapping during the WinCoupon lost animation
        // is dropped because isLottiePlaying is true.
        if (isApplying) return@debounceClick
        if (isLottiePlaying) return@debounceClick

        // Sends stp_betting events without an explicit event type, unlike the view events in Main.
        val sendGa: (String, String) -> Unit = { action, label ->
            StampNavigator.instance.sendGaEvent(context, "엘스탬프-랜덤교환소", "stp_betting", action, label)
        }
        // Default and any other unlisted state do nothing. WinAccumulated logs the same
        // btn_check_lpoint label as WinToday, but it calls confirmResult.
        when (state) {
            ExchangeConfig.HomeState.ExchangeStart,
            ExchangeConfig.HomeState.ExchangeAgain,
            ExchangeConfig.HomeState.LastChance -> {
                sendGa("stp_start_select", "btn_exchange")
                // The optional onExchange callback runs before applyRandomExchange starts.
                vm.actions.onExchange?.invoke()
                vm.applyRandomExchange()
            }
            // WinLpoint only invokes the optional callback and makes no view model call.
            ExchangeConfig.HomeState.WinLpoint -> {
                sendGa("stp_winning_select", "btn_check_lpoint")
                vm.actions.onCheckLpoint?.invoke()
            }
            ExchangeConfig.HomeState.WinToday -> {
                sendGa("stp_winning_select", "btn_check_lpoint")
                vm.confirmLpointWin()
            }
            ExchangeConfig.HomeState.WinCoupon -> {
                sendGa("stp_winning_select",
                    if (vm.officeApplyData?.defaCpn.isTrue()) "btn_check_coupon" else "btn_check_coupon_nm")
                vm.confirmResult()
            }
            ExchangeConfig.HomeState.WinAccumulated -> {
                sendGa("stp_winning_select", "btn_check_lpoint")
                vm.confirmResult()
            }
            ExchangeConfig.HomeState.ReadyRandom -> {
                sendGa("stp_fail_select", "btn_more_case1")
                vm.actions.onMoreStamp?.invoke()
            }
            ExchangeConfig.HomeState.Impossible -> {
                sendGa("stp_fail_select", "btn_more_case2")
                vm.actions.onMoreStamp?.invoke()
            }
            else -> {}
        }
    }

    // The click surface fills the 179.dp box. ReadyRandom and Impossible only change the alpha, so
    // they stay clickable and dispatch to onMoreStamp.
    Box(modifier = Modifier.fillMaxSize().clickableNoRipple { onClick(Unit) }) {
        LottieAnimation(
            composition = buttonCompositionResult.value,
            progress = { animatable.progress },
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (setOf(ExchangeConfig.HomeState.ReadyRandom, ExchangeConfig.HomeState.Impossible).contains(state))
                        Modifier.alpha(0.6f)
                    else Modifier
                )
        )
    }
}

// 당첨 Lottie
@Composable
fun WinLottie(composition: LottieComposition? = null) {
    // Plays the composition once. Each LaunchedEffect is placed inside a condition, so it starts
    // the first time progress crosses its threshold and stays in composition afterwards, because
    // progress only rises. For example, a frame at 0.02 sets isLottiePlaying true, a frame past
    // 0.51 calls onResultShown and then onLottieEnd, and 1.0 sets it false.
    val vm = ObreToLocals.localObreTo.current
    val progress by animateLottieCompositionAsState(composition)

    // 재생이 시작되면 재생 중 표시, 끝나면 해제
    if (progress > 0.01f) {
        LaunchedEffect(Unit) { vm.isLottiePlaying.emit(true) }
    }
    if (progress == 1.0f) {
        LaunchedEffect(Unit) { vm.isLottiePlaying.emit(false) }
    }
    if (progress > 0.51f) {
        LaunchedEffect(Unit) {
            vm.onResultShown()
            vm.actions.onLottieEnd?.invoke()
        }
    }
    // Clears the flag if the animation leaves composition before finishing; otherwise the button's
    // isLottiePlaying guard would keep dropping clicks. value is assigned directly because
    // onDispose cannot suspend.
    DisposableEffect(Unit) {
        onDispose { vm.isLottiePlaying.value = false }
    }

    LottieAnimation(composition = composition, progress = { progress })
}

// 꽝(쿠폰) Lottie
@Composable
fun LostLottie(composition: LottieComposition? = null) {
    // Same flow as WinLottie, with the result callbacks firing once progress passes 0.53; it is
    // shown for WinCoupon.
    val vm = ObreToLocals.localObreTo.current
    val progress by animateLottieCompositionAsState(composition)

    // 재생이 시작되면 재생 중 표시, 끝나면 해제
    if (progress > 0.01f) {
        LaunchedEffect(Unit) { vm.isLottiePlaying.emit(true) }
    }
    if (progress == 1.0f) {
        LaunchedEffect(Unit) { vm.isLottiePlaying.emit(false) }
    }
    if (progress > 0.53f) {
        LaunchedEffect(Unit) {
            vm.onResultShown()
            vm.actions.onLottieEnd?.invoke()
        }
    }
    DisposableEffect(Unit) {
        onDispose { vm.isLottiePlaying.value = false }
    }

    LottieAnimation(composition = composition, progress = { progress })
}

// 대기 Lottie
@Composable
fun ReadyLottie(composition: LottieComposition? = null) {
    // Plays once and never touches the view model, so it never blocks button clicks.
    val progress by animateLottieCompositionAsState(composition)

    LottieAnimation(composition = composition, progress = { progress })
}
