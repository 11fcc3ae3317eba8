/*
 * Draws the fixed-rate exchange screen from the shared view model found through ObreToLocals.
 * obreToExchangeOfficeFix sends the page-view events once, refreshes the balance and offices on
 * each resume, and waits for alertFlow to emit an outcome. obreToExchangeOfficeFixMain then
 * branches on that outcome: it either asks the view model for the closed-office dialog, or logs a
 * view event and stacks the message, animation, end notice and button. The button and end-notice
 * composables read alertFlow again themselves instead of taking the outcome as a parameter, so all
 * of them follow the same flow. Clicks go through a throttled handler that calls the view model
 * and navigator callbacks and logs through ExchangeEventLogger.
 */
package app.obreto.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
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
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA.EventType
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel.ObreToExchangeOffice
import app.util.AppColors
import app.util.AppHelpers
import app.util.SpanUtils
import app.util.clickableNoRipple
import app.util.dpToSp
import app.list.localizeLabel
import app.list.toPointText
import app.logging.Log2
import app.obreto.ObreToLocals
import app.obreto.StampNavigator
import app.obreto.StampNavigator.ExchangeConfig.ExchangeAssets

/**
 * Shows the end-info text only while the outcome is OutcomeVariantB or OutcomeVariantC. The Box is
 * still laid out for other outcomes, so the caller's fixed height keeps the space reserved either
 * way.
 */
@Composable
fun endInfoMessage(modifier: Modifier = Modifier) {
    val vm = ObreToLocals.localObreTo.current
    val state = vm.alertFlow.collectAsStateWithLifecycle()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        val showMsg = when (state.value) {
            StampNavigator.ExchangeConfig.Outcome.OutcomeVariantB, StampNavigator.ExchangeConfig.Outcome.OutcomeVariantC -> true
            else -> false
        }

        if (showMsg) {
            Text(
                text = stringResource(id = R.string.obreto_end_info),
                color = AppColors.paletteColor38,
                fontSize = dpToSp(14),
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Round 179dp button whose label, spoken description and click behavior all follow the current
 * alertFlow outcome. A null outcome skips the animation layer and falls to the else label.
 */
@Composable
fun ColumnScope.exchangeFixButton() {
    val vm = ObreToLocals.localObreTo.current
    val context = LocalContext.current
    val state = vm.alertFlow.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier
            .size(179.dp)
            .align(Alignment.CenterHorizontally)
            .clearAndSetSemantics {
                role = Role.Button
                contentDescription = when (state.value) {
                    StampNavigator.ExchangeConfig.Outcome.OutcomeVariantG -> context.getString(R.string.tts_obreto_fix_exchange_info)
                    StampNavigator.ExchangeConfig.Outcome.OutcomeVariantD, StampNavigator.ExchangeConfig.Outcome.OutcomeVariantE -> context.getString(
                        R.string.tts_obreto_fix_exchange_impossible
                    )

                    else -> context.getString(
                        R.string.tts_obreto_fix_exchange_complete,
                        SpanUtils.formatNumber(
                            vm.applyData?.favorValue ?: ""
                        )
                    ).toPointText().localizeLabel()
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The clickable Lottie layer fills the Box and is drawn first, so the label Text sits on
        // top of it.
        state.value?.let { playExchangeFixButtonLottieAnimation(it) }

        val buttonLabel = when (state.value) {
            StampNavigator.ExchangeConfig.Outcome.OutcomeVariantG -> stringResource(R.string.exchange_all)
            StampNavigator.ExchangeConfig.Outcome.OutcomeVariantD, StampNavigator.ExchangeConfig.Outcome.OutcomeVariantE -> stringResource(
                id = R.string.collect_more_stamp
            )

            else -> stringResource(R.string.obreto_checked) // OutcomeVariantB, OutcomeVariantC ...
        }
        // Center alignment plus 20dp bottom padding centers the label in the top 159dp, which
        // lifts it 10dp above the middle of the 179dp Box.
        Text(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .align(Alignment.Center),
            text = buttonLabel,
            color = Color.White,
            fontSize = dpToSp(18),
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Large animation area whose asset depends on the outcome: B and C play exchangeMove, and every
 * other outcome plays exchangeOpen.
 */
@Composable
fun ColumnScope.exchangeFixContentsLottie(
    state: StampNavigator.ExchangeConfig.Outcome,
) {
    // Both compositions are requested up front whatever the outcome, so the when below only picks
    // which one to play.
    val lottieCompositionFirst =
        rememberLottieComposition(spec = ExchangeAssets.exchangeMove)
    val lottieCompositionSecond =
        rememberLottieComposition(spec = ExchangeAssets.exchangeOpen)
    // weight(1f) gives this area whatever height the Column has left after its fixed-size items.
    Box(
        modifier = Modifier
            .weight(1f),
        contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier = Modifier
                .then(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.5f, true)
                )
        ) {
            when (state) {
                StampNavigator.ExchangeConfig.Outcome.OutcomeVariantB -> {
                    // animateLottieCompositionAsState plays once from the start each time this
                    // branch enters composition.
                    val lottieProgress = animateLottieCompositionAsState(lottieCompositionFirst.value)
                    LottieAnimation(
                        composition = lottieCompositionFirst.value,
                        progress = { lottieProgress.value }
                    )
                }

                StampNavigator.ExchangeConfig.Outcome.OutcomeVariantC -> {
                    val lottieProgress = animateLottieCompositionAsState(lottieCompositionFirst.value)
                    LottieAnimation(
                        composition = lottieCompositionFirst.value,
                        progress = { lottieProgress.value }
                    )
                }

                else -> {
                    val lottieProgress = animateLottieCompositionAsState(lottieCompositionSecond.value)
                    LottieAnimation(
                        composition = lottieCompositionSecond.value,
                        progress = { lottieProgress.value }
                    )
                }
            }

        }
    }
}

/**
 * Entry composable for the fixed-rate exchange screen. It must run under a provider of
 * ObreToLocals.localObreTo and renders nothing until alertFlow has a non-null outcome.
 */
@Composable
fun obreToExchangeOfficeFix() {
    val vm = ObreToLocals.localObreTo.current.also { localVM ->
        val context = LocalContext.current
        val savedStateRegistryOwner = LocalLifecycleOwner.current

        // Keyed on Unit, so the app-view event, the page-view action and the tutorial step check
        // run once each time this screen enters composition, not on every recomposition.
        LaunchedEffect(Unit) {
            Log2.log("ObreToExchangeOfficeFix initFixOffice")

            StampNavigator.sendEvent(
                context = context,
                screenName = "엘스탬프-정률교환소",
                eventType = EventType.EVENT_APP_VIEW
            )
            StampNavigator.sendAction(
                context = context,
                action = "exchange_page_viewed"
            )
            localVM.checkTutorialStep2()
        }

        // Keyed on the lifecycle owner, so a new owner disposes this effect and registers a fresh
        // observer.
        DisposableEffect(savedStateRegistryOwner) {
            val observer = LifecycleEventObserver { _, ev ->
                when (ev) {
                    // Adding the observer while already resumed delivers ON_RESUME at once. The
                    // balance and offices are therefore requested on first display and again on
                    // every return to the foreground.
                    Lifecycle.Event.ON_RESUME -> {
                        localVM.requestLPointBalance()
                        localVM.requestExchangeOffices()
                    }

                    else -> {
                    }
                }
            }

            savedStateRegistryOwner.lifecycle.addObserver(observer)
            // The returned value is this effect's disposal handle, run when the owner changes or
            // the screen leaves composition.
            LifecycleObserverDisposable(savedStateRegistryOwner, observer)
        }
    }

    // Both flows are collected only while the lifecycle is at least STARTED. couponState supplies
    // the counts used in the start message.
    val state = vm.alertFlow.collectAsStateWithLifecycle()
    val exchangeOfficesState = vm.couponState.collectAsStateWithLifecycle()

    Log2.log("ObreToExchangeOfficeFix - state ${state.value}")

    // Nothing is drawn until the first outcome of the fixed office arrives.
    val outcome = state.value ?: return
    obreToExchangeOfficeFixMain(
        state = outcome,
        exchangeOffice = exchangeOfficesState.value
    )

}

/**
 * Draws one outcome of the fixed office. exchangeOffice may be null, in which case the counts and
 * minimum come from AppHelpers.unboxInt applied to null.
 */
@Composable
fun obreToExchangeOfficeFixMain(
    state: StampNavigator.ExchangeConfig.Outcome,
    exchangeOffice: ObreToExchangeOffice?
) {
    val context = LocalContext.current
    val vm = ObreToLocals.localObreTo.current
    // Composed before the outcome check so the dialog host is present even when OutcomeVariantA
    // returns early below.
    ExchangeOfficeDialog()

    when (state) {
        // OutcomeVariantA draws no content: it asks the view model for the closed-office dialog
        // once per switch to this outcome, then returns.
        StampNavigator.ExchangeConfig.Outcome.OutcomeVariantA -> {
            LaunchedEffect(key1 = state) {
                vm.showClosedExchangeOfficeDialog()
            }
            return
        }

        else -> {
        }
    }

    LaunchedEffect(key1 = state) {
        // Picks the view event for the outcome. For example, OutcomeVariantD gives stp_fail_view
        // with case1, while outcomes with no entry yield null and send nothing.
        val (name, remark) =
            when (state) {
                StampNavigator.ExchangeConfig.Outcome.OutcomeVariantB, StampNavigator.ExchangeConfig.Outcome.OutcomeVariantC -> {
                    Pair("stp_finish_view", "")
                }

                StampNavigator.ExchangeConfig.Outcome.OutcomeVariantD -> {
                    Pair("stp_fail_view", "case1")
                }

                StampNavigator.ExchangeConfig.Outcome.OutcomeVariantE -> {
                    Pair("stp_fail_view", "case2")
                }
                StampNavigator.ExchangeConfig.Outcome.OutcomeVariantG -> {
                    Pair("stp_start_view", "")
                }
                else -> null
            } ?: return@LaunchedEffect

        // Sent as EVENT_VIEW_CONTENT, unlike the click events, which go through
        // ExchangeEventLogger without an explicit event type.
        StampNavigator.sendEvent(
            context = context,
            screenName = "엘스탬프-정률교환소",
            screenSqNo = "stp_1on1",
            eventName = name,
            remarkValue = remark,
            eventType = EventType.EVENT_VIEW_CONTENT
        )
    }


    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {

            val contentsCls = when (state) {
                // Start message built from the member name, the stamps an exchange consumes and
                // the maximum points it can yield, each formatted by SpanUtils.formatNumber.
                StampNavigator.ExchangeConfig.Outcome.OutcomeVariantG -> {
                    "${vm.userSession.getMemberName()}님의 스탬프 ${
                        SpanUtils.formatNumber(
                            AppHelpers.unboxInt(
                                exchangeOffice?.memberExchangeInfo?.stampsToBeConsumedOnExchange
                            )
                        )
                    }개를\n${
                        SpanUtils.formatNumber(
                            AppHelpers.unboxInt(
                                exchangeOffice?.memberExchangeInfo?.maxPointsToBeAccumulatedOnExchange
                            )
                        )
                    } L.POINT로 교환할 수 있어요"
                }

                StampNavigator.ExchangeConfig.Outcome.OutcomeVariantD -> {
                    "오늘 교환 횟수는 모두 사용했어요\n내일을 위해 스탬프를 더 모으러 갈까요?"
                }

                // Message built around the office's minimum stamp count for an exchange.
                StampNavigator.ExchangeConfig.Outcome.OutcomeVariantE -> {
                    "스탬프 ${
                        SpanUtils.formatNumber(
                            AppHelpers.unboxInt(
                                exchangeOffice?.exchangeOfficeCondition?.minExchangeStampLimitValue
                            )
                        )
                    }개부터 교환할 수 있어요\n미션으로 스탬프를 더 모아보세요"
                }

                // Success message uses the same applyData favorValue as the button's spoken
                // description, with an empty string when that value is missing.
                StampNavigator.ExchangeConfig.Outcome.OutcomeVariantB, StampNavigator.ExchangeConfig.Outcome.OutcomeVariantC -> {
                    "${SpanUtils.formatNumber(vm.applyData?.favorValue ?: "")} L.POINT로\n교환에 성공했어요"
                }

                else -> {
                    ""
                }
            }

            ExchangeContentsInfo(
                message = contentsCls,
                infoContentDescription = stringResource(
                    R.string.tts_obreto_fix_info
                ),
                notice = vm.getNoticeByCode(StampNavigator.StampSource.StampSourceLpDefault)
            )

            Spacer(modifier = Modifier.height(34.dp))

            exchangeFixContentsLottie(state)

            endInfoMessage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(34.dp)
            )

            exchangeFixButton()
        }
    )
}

/**
 * Full-size clickable Lottie layer of the exchange button. The outcome passed in decides what a
 * click does and whether the layer is dimmed.
 */
@Composable
fun playExchangeFixButtonLottieAnimation(state: StampNavigator.ExchangeConfig.Outcome) {
    val context = LocalContext.current
    val vm = ObreToLocals.localObreTo.current
    val lottieComposition =
        rememberLottieComposition(spec = ExchangeAssets.longpressBlue)
    val lottieFirstAnimatable = rememberLottieAnimatable()
    val _this = vm
    // The handler closes over this composition's state parameter, so a click acts on the outcome
    // that was current at the last recomposition. It is wrapped by AppHelpers.throttleAction with
    // a wait of 500.
    val onClickEventHandler = AppHelpers.throttleAction<Unit>(wait = 500) { ev ->
        val logger = ExchangeEventLogger(context)

        when (state) {
            StampNavigator.ExchangeConfig.Outcome.OutcomeVariantG -> {
                // OutcomeVariantG starts the exchange request, then fires the navigator's exchange
                // callback if one is set, then logs the start click.
                _this.requestFixedRateExchange()
                _this.navigator.onExchangeClick?.invoke()
                logger.logEvent("stp_start_select", "btn_exchange")
            }

            StampNavigator.ExchangeConfig.Outcome.OutcomeVariantB, StampNavigator.ExchangeConfig.Outcome.OutcomeVariantC -> {
                // The other outcomes log first and then call onMoreClick, which is skipped when
                // the navigator has none set. The remark tells B/C, D and E apart.
                logger.logEvent("stp_finish_select", "btn_more")
                _this.navigator.onMoreClick?.invoke()
            }

            StampNavigator.ExchangeConfig.Outcome.OutcomeVariantD -> {
                logger.logEvent("stp_fail_select", "btn_more_case1")
                _this.navigator.onMoreClick?.invoke()
            }

            StampNavigator.ExchangeConfig.Outcome.OutcomeVariantE -> {
                logger.logEvent("stp_fail_select", "btn_more_case2")
                _this.navigator.onMoreClick?.invoke()
            }

            else -> {

            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickableNoRipple {
                // Unit is the only argument the throttled handler takes.
                onClickEventHandler(Unit)
            }
    ) {
        LottieAnimation(
            composition = lottieComposition.value,
            progress = {
                lottieFirstAnimatable.progress
            },
            modifier = Modifier
                .fillMaxSize()
                .then(
                    when (state) {
                        // D and E dim the animation to 60% opacity; every other outcome draws it
                        // fully opaque.
                        StampNavigator.ExchangeConfig.Outcome.OutcomeVariantD, StampNavigator.ExchangeConfig.Outcome.OutcomeVariantE -> {
                            Modifier.alpha(0.6f)
                        }

                        else -> {
                            Modifier
                        }
                    }
                )
        )
    }

}
