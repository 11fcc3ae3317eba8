/*
 * Renders the purchase-mission screen: a tap area that plays a stamp animation, a title with the
 * count of pending stamps, a rules box and a capped list of purchase rows. ObreToPurchaseMain
 * reads flows from the LocalObreTo receiver, sends a view event, fetches the purchase list and
 * hands it to ObreToPurchaseMainScreen. A tap or long press sends "ONE" or "ALL" through
 * selectAffiliateCode, and the affiliate-code state then picks the Lottie asset. When a one-shot
 * animation ends, PurchaseClickLottieAnimation builds a stamp request from the PRECMPT rows, calls
 * requestAccumulatedStamps and returns the state to "READY". The screen also keeps local flags for
 * list expansion, the notice dialog and a 3-second banner after an "ALL" play.
 */
package app.obreto.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.obreto.model.ObreToLocalDataModel
import com.renlavel.on.retrofit.model.ObreToPurchaseListModel
import app.util.AppColors
import app.util.addNumberSuffix
import app.util.clickableNoRipple
import app.util.ComposableUtil.contentDescription
import app.util.contentDescriptionWithTraversal
import app.util.dpToSp
import util.orZero
import app.util.convertKoreanDate
import app.list.toPointText
import app.obreto.ObreToAssetMap
import app.obreto.ObreToViewModel
import app.obreto.LocalObreTo
import app.obreto.StampNavigator
import app.obreto.dialog.ObreToDialogNormalText as obreToDialogNormalText
import app.logging.Log2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Plays the Lottie asset for purchaseState and, once a non-READY asset has played through,
 * requests accumulation for the given stamps and then calls onReadyStart. vm and purchaseList are
 * only read in that completion branch, so a READY caller can leave them at their defaults.
 */
@Composable
private fun PurchaseClickLottieAnimation(
    purchaseState: String,
    vm: ObreToViewModel = ObreToViewModel(),
    purchaseList: List<ObreToPurchaseListModel.Data.Stamp>? = null,
    onReadyStart: () -> Unit,
    onAllPlayStart: () -> Unit
) {
    // A state with no entry in ObreToAssetMap falls back to the ready asset, so the view never
    // loads nothing.
    val assetName = ObreToAssetMap.assets[purchaseState] as? LottieCompositionSpec
    val composition by rememberLottieComposition(
        spec = assetName ?: LottieCompositionSpec.Asset("obreto/v2/purchase/00_ready.lottie")
    )

    // Only "READY" loops forever; every other state plays once, so its progress can reach 1 and
    // trigger the completion branch below.
    val isNoAnimationState = (purchaseState == "READY")
    val animationIterations = if (isNoAnimationState) {
        LottieConstants.IterateForever
    } else {
        1
    }

    // progress runs from 0 to 1 over one play of the composition; with IterateForever it keeps
    // cycling and the completion branch stays off because of the READY guard.
    val progress by
        animateLottieCompositionAsState(
            composition = composition,
            iterations = animationIterations
        )
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.fillMaxSize()
    )

    // This check runs during composition, so it fires on the recomposition that sees progress at
    // 1. The screen wires onReadyStart to onFinished("READY"), which moves the state back to the
    // looping asset.
    if (progress >= 1.00f && !isNoAnimationState) {
        // "ALL" sends every stamp in purchaseList; any other non-READY state, such as "ONE" from a
        // tap, sends only the first.
        val stampList = purchaseList.toStampRequestList(purchaseState == "ALL")
        // onAllPlayStart goes in as the callback for the request; the screen uses it to raise the
        // post-"ALL" banner.
        vm.requestAccumulatedStamps(ObreToLocalDataModel.RequestStampList(stampList), { onAllPlayStart() })
        onReadyStart()
    }
}

/**
 * Maps purchase rows to request entries, with null strings going through orEmpty and null counts
 * through orZero. With isAll, a list of 3 rows gives 3 entries in the same order, and a null or
 * empty list gives an empty list. Without isAll the result always holds exactly one entry.
 */
private fun List<ObreToPurchaseListModel.Data.Stamp>?.toStampRequestList(isAll: Boolean) =
    if (isAll) {
        orEmpty().map {
            ObreToLocalDataModel.RequestStampList.StampList(
                it.stmpId.orEmpty(),
                it.odDt.orEmpty(),
                it.accmCnt.orZero(),
                it.adtnAccmCnt.orZero()
            )
        }.toMutableList()
    } else {
        // let is applied without a safe call, so a null or empty receiver still yields one entry,
        // built entirely from the orEmpty and orZero defaults.
        mutableListOf(
            this?.firstOrNull().let {
                ObreToLocalDataModel.RequestStampList.StampList(
                    it?.stmpId.orEmpty(),
                    it?.odDt.orEmpty(),
                    it?.accmCnt.orZero(),
                    it?.adtnAccmCnt.orZero()
                )
            }
        )
    }

/**
 * Builds the L.POINT cell. For example, amount 1500 with "ACCUMULATED" gives the addNumberSuffix
 * form of 1500 followed by "P". An unknown code also ends in "P".
 */
private fun pointStatusText(amount: Int, statusCode: String): String {
    val suffix = when (statusCode) {
        "ACCUMULATED" -> "P"
        "ACCM_PENDING" -> "P 예정"
        "NOT_ACCUM" -> "미적립 상품"
        else -> "P"
    }
    // For "NOT_ACCUM" the amount is dropped and only the suffix text is shown.
    return if (statusCode != "NOT_ACCUM") "${amount.addNumberSuffix()}$suffix" else suffix
}

/**
 * Builds the L.STAMP cell from the base count, the bonus count and the row's stmpStatCd.
 */
private fun stampCountText(
    firstPart: Int,
    secondPart: Int,
    prcssCd: String
): AnnotatedString {
    // A PRECMPT row shows a single "-" in place of counts; the empty substring leaves it unstyled.
    return if (prcssCd == "PRECMPT") {
        highlightedText(
            text = "-",
            substring = "",
            highlightColor = AppColors.paletteColor10
        )
    } else {
        // When there is a bonus, firstPart 3 and secondPart 2 give "3+2개", with "+2개" bold in
        // paletteColor157. With no bonus, "3개" is plain, because the empty substring styles
        // nothing.
        if (secondPart > 0) {
            highlightedText(
                text = "$firstPart+${secondPart}개",
                substring = "+${secondPart}개",
                highlightColor = AppColors.paletteColor157
            )
        } else {
            highlightedText(
                text = "${firstPart}개",
                substring = "",
                highlightColor = AppColors.paletteColor10
            )
        }
    }
}

/**
 * Makes only the first occurrence of substring bold in highlightColor and leaves the rest of text
 * plain.
 */
fun highlightedText(
    text: String,
    substring: String,
    highlightColor: Color
): AnnotatedString = buildAnnotatedString {
    // indexOf("") returns 0, so an empty substring takes the styled path with nothing styled and
    // the whole text in after; callers use that to get plain text.
    val startIndex = text.indexOf(substring)
    // A substring missing from text gives -1, and the text is appended unstyled.
    if (startIndex != -1) {
        val before = text.substring(0, startIndex)
        val highlighted = substring
        // Example: text "3+2개" with substring "+2개" gives startIndex 1, before "3", styled "+2개"
        // and an empty after.
        val after = text.substring(startIndex + highlighted.length)

        append(before)
        withStyle(
            SpanStyle(
                color = highlightColor,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(highlighted)
        }
        append(after)
    } else {
        append(text)
    }
}

/**
 * Entry composable; every unqualified call inside resolves against the LocalObreTo receiver.
 */
@Composable
fun ObreToPurchaseMain() = with(LocalObreTo.current) {
    val context = LocalContext.current
    // stampCount is read once by the launch effect below, so the event carries whatever value has
    // been collected when that effect runs.
    val stampCount by stampCountState.collectAsStateWithLifecycle()
    val isJoinService by getServiceJoinFlow().collectAsStateWithLifecycle()

    // Keyed on Unit, the view event and the page-viewed event are sent once each time this screen
    // enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        StampNavigator.sendEvent(
            context,
            "엘스탬프-구매 미션",
            eventType = LotteScreenFA.EventType.EVENT_APP_VIEW
        )
        StampNavigator.sendBrazeTaxonomy(
            context,
            "purchase_mission_page_viewed",
            JSONObject().apply {
                // The event payload carries the current stamp count under the "stampCount" key.
                put("stampCount", stampCount.count)
            }
        )
    }

    // Runs on the first composition and again whenever the service-join flow emits a new value, so
    // the list is refetched after the join state changes.
    LaunchedEffect(isJoinService) {
        requestObreToPurchaseList()
    }

    val purchaseListData by purchaseListState.collectAsStateWithLifecycle()
    // Gestures in the screen report "ONE", "ALL" or "READY" through this callback, and
    // selectAffiliateCode receives each of them.
    ObreToPurchaseMainScreen(
        model = purchaseListData
    ) {
        selectAffiliateCode(it)
    }
}

/**
 * Draws the whole purchase screen from model. It reads the affiliate-code state to choose the
 * animation and uses cartData to show error dialogs. A null model gives zero counts and the
 * empty-list layout.
 */
@Composable
private fun ObreToPurchaseMainScreen(
    model: ObreToPurchaseListModel?,
    onFinished: (String) -> Unit = {},
) = with(LocalObreTo.current) {
    val context = LocalContext.current

    // The value is used as the Lottie state key: "READY" loops, while "ONE" and "ALL" play once.
    val isPlayOrReady by getAffiliateCodeState().collectAsStateWithLifecycle()
    Log2.d("ObreTo, lotteAnimationAssetName = $isPlayOrReady")

    val dialogErrorBody by cartData.collectAsStateWithLifecycle()
    // An error dialog appears only while the cartData value has showDialog set. Confirming or
    // dismissing it goes through showPurchaseError.
    dialogErrorBody?.let { dialogInfo ->
        if (dialogInfo.showDialog) {
            // Response code "550" reports with isNotLogin = true and shows the message as given.
            // Every other code falls back to a string resource when the message is blank.
            when (dialogInfo.responseCode) {
                "550" -> {
                    obreToDialogNormalText(
                        text = dialogInfo.message,
                        onConfirm = {
                            showPurchaseError(isNotLogin = true)
                        },
                        onDismiss = {
                            showPurchaseError(isNotLogin = true)
                        }
                    )
                }
                else -> {
                    obreToDialogNormalText(
                        text = dialogInfo.message.ifBlank {
                            stringResource(R.string.obreto_v2_dialog_purchase_error_msg)
                        },
                        onConfirm = {
                            showPurchaseError()
                        },
                        onDismiss = {
                            showPurchaseError()
                        }
                    )
                }
            }
        }
    }

    val scrollState = rememberScrollState()
    // Controls the notice dialog that the question-mark icon opens.
    val showTextDialog = remember { mutableStateOf(false) }
    // Despite its name, this flag means the stamp list is expanded past the first five rows.
    val showAddMoreButton = remember { mutableStateOf(false) }
    // Written during composition from the model's pending counts, then read by the title below.
    var activeStampCount by remember { mutableIntStateOf(0) }
    // Set when an "ALL" play ends; it switches the title to the long-click text until the effect
    // below clears it.
    var showStampMotionAnim by remember { mutableStateOf(false) }
    // Keyed on the flag, so each change to true starts a new 3000 ms timer that sets it back to
    // false.
    LaunchedEffect(showStampMotionAnim) {
        if (showStampMotionAnim) {
            delay(3000)
            showStampMotionAnim = false
        }
    }

    // Keeps only non-null rows whose stmpStatCd is "PRECMPT"; these are the stamps sent in
    // accumulation requests and the source of the point label.
    val butPrtsStampList = model?.data?.stampList?.filterNotNull()?.filter {
        it.stmpStatCd == "PRECMPT"
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(color = AppColors.paletteColor69),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tap area is full width with a 1.5 aspect ratio, so a 360 dp wide screen gives it a
        // height of 240 dp.
        Box(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .aspectRatio(1.5f)
                .pointerInput(Unit) {
                    // A long press reports "ALL" and a plain tap reports "ONE", and both reach
                    // selectAffiliateCode.
                    detectTapGestures(
                        onLongPress = { onFinished("ALL") },
                        onTap = { onFinished("ONE") },
                    )
                },
            contentAlignment = Alignment.TopStart,
        ) {
            val leftStampCnt = model?.data?.notAccmStampCnt
            val leftAddStampCnt = model?.data?.notAccmAdtnStampCnt

            // Example: 2 pending stamps and 1 pending bonus stamp give 3, and both null gives 0.
            activeStampCount = leftStampCnt.orZero() + leftAddStampCnt.orZero()
            // With nothing pending, a static image is shown in place of the animation. Its
            // semantics are replaced by a single description at traversal index -1.
            if (activeStampCount == 0) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clearAndSetSemantics {
                            contentDescription = context.getString(R.string.obreto_v2_purchase_empty_image)
                            traversalIndex = -1f
                        }
                        .clickableNoRipple { },
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.obreto_empty_stamp_image),
                        contentDescription = stringResource(id = R.string.obreto_v2_purchase_empty_image),
                        modifier = Modifier
                            .size(137.dp)
                            .align(Alignment.BottomCenter)
                    )
                }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .contentDescriptionWithTraversal(stringResource(R.string.obreto_v2_purchase_click), -1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The READY branch passes no view model or list, because the completion branch
                    // never runs for READY.
                    if (isPlayOrReady == "READY") {
                        PurchaseClickLottieAnimation(isPlayOrReady,
                            onReadyStart = {
                                onFinished("READY")
                            },
                            onAllPlayStart = {

                            }
                        )
                    } else {
                        // For "ONE" and "ALL" the screen passes itself as the view model and the
                        // PRECMPT rows as the stamps to send.
                        PurchaseClickLottieAnimation(isPlayOrReady, vm = this@with, purchaseList = butPrtsStampList,
                            onReadyStart = {
                                onFinished("READY")
                            },
                            onAllPlayStart = {
                                if (isPlayOrReady == "ALL") {
                                    showStampMotionAnim = true
                                }
                            }
                        )
                    }
                }

                // The first PRECMPT row supplies the floating point label.
                val lastStamp = butPrtsStampList?.firstOrNull()
                // The label is hidden only when that row is "NOT_ACCUM". With no PRECMPT rows,
                // lastStamp is null, the check passes and the label reads "+0P".
                if (lastStamp?.lpntAccmStatCd != "NOT_ACCUM") {
                    StampMotionAnimation {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            val pointAccm = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = AppColors.paletteColor164
                                    )
                                ) {
                                    // The amount is colored, and the wording after it depends on
                                    // whether the points are pending or already accumulated.
                                    append("+${lastStamp?.lpntAccmAmt.orZero()}P ")
                                }
                                // "ACCM_PENDING" selects the expected-points wording, and every
                                // other status selects the accumulated wording.
                                if (lastStamp?.lpntAccmStatCd == "ACCM_PENDING") {
                                    append(stringResource(id = R.string.obreto_v2_purchase_accm_expect))
                                } else {
                                    append(stringResource(id = R.string.obreto_v2_purhcase_accm))
                                }
                            }
                            Text(
                                text = pointAccm,
                                fontSize = dpToSp(18),
                                fontWeight = FontWeight(700),
                                modifier = Modifier.align(BiasAlignment(0.58f, 0.92f))
                            )
                        }
                    }
                }
            }

            // The formatted title gets activeStampCount as its format argument, and the same count
            // is highlighted below.
            val titleState =
                if (showStampMotionAnim) {
                    stringResource(id = R.string.obreto_v2_purchase_top_title_longclick)
                } else {
                    stringResource(id = R.string.obreto_v2_purchase_top_title, activeStampCount)
                }

            if (showStampMotionAnim) {
                Text(
                    text = titleState,
                    modifier = Modifier.padding(start = 16.dp),
                    color = AppColors.paletteColor10,
                    fontSize = dpToSp(22),
                    fontWeight = FontWeight.Bold,
                )
            } else {
                // The first "N개" in the formatted title is highlighted. The description is set at
                // traversal index -2, which orders it ahead of the -1 stamp area, so a screen
                // reader hears the title first.
                Text(
                    text = highlightedText(titleState, "${activeStampCount}개", AppColors.paletteColor157),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .contentDescriptionWithTraversal(titleState, -2f), // 스크린리더용
                    color = AppColors.paletteColor10,
                    fontSize = dpToSp(22),
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val desText = stringResource(R.string.obreto_v2_purchase_description_title)
            Text(
                text = desText,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .contentDescription(desText),
                fontSize = dpToSp(22),
                fontWeight = FontWeight.Bold,
            )
            // The icon logs a help event each time it is clicked, but the notice dialog flag is
            // only set when the dialog is not already showing.
            Image(
                painter = painterResource(R.drawable.obreto_question),
                contentDescription = stringResource(R.string.obreto_v2_purchase_description_image),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp)
                    .clickableNoRipple {
                        StampNavigator.logEvent(
                            context,
                            "엘스탬프-구매 미션",
                            "stp_purchase",
                            "stp_stphelp"
                        )
                        if (!showTextDialog.value) {
                            showTextDialog.value = true
                        }
                    },
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp, start = 16.dp, end = 16.dp)
                .background(
                    color = AppColors.paletteColor74,
                    shape = RoundedCornerShape(10.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The counts are interpolated straight into these strings, which then serve as both
            // the format argument and the substring to highlight.
            val stdAccmCnt = "스탬프 ${model?.data?.stdAccmCnt}개"
            val stdAdtnAccmCnt = "보너스 스탬프 ${model?.data?.stdAdtnAccmCnt}개"
            Spacer(Modifier.height(20.dp))
            // Example: if the formatted top text contains the stdAccmCnt string once, only that
            // part is drawn bold in paletteColor10; the bottom line uses paletteColor157.
            ObreToDescription(
                text = highlightedText(
                    stringResource(
                        R.string.obreto_v2_purchase_description_top_text,
                        stdAccmCnt
                    ),
                    stdAccmCnt,
                    AppColors.paletteColor10
                )
            )
            Spacer(Modifier.height(4.dp))
            ObreToDescription(
                text = highlightedText(
                    stringResource(
                        R.string.obreto_v2_purchase_description_bottom_text,
                        stdAdtnAccmCnt
                    ),
                    stdAdtnAccmCnt,
                    AppColors.paletteColor157
                )
            )
            Spacer(Modifier.height(18.dp))
        }
        Spacer(Modifier.height(24.dp))
        // The list shows at most this many rows until the expand flag is set.
        val maxListCount = 5
        val stampListItemCnt = model?.data?.stampList?.size.orZero()
        // Example: 8 rows show 5 while collapsed and 8 once expanded, and 3 rows always show 3.
        // The count includes null entries, which filterNotNull removes before rows are drawn.
        val itemCount =
            if (stampListItemCnt > maxListCount) {
                if (!showAddMoreButton.value) maxListCount else stampListItemCnt
            } else {
                stampListItemCnt
            }

        // An empty or missing list shows a fixed-height placeholder card and skips the header and
        // dividers.
        if (itemCount == 0) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .padding(horizontal = 16.dp)
                    .background(
                        color = AppColors.paletteColor74,
                        shape = RoundedCornerShape(10.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                val emptyText = stringResource(id = R.string.obreto_v2_purchase_empty_list_text)
                Text(
                    text = emptyText,
                    modifier = Modifier.contentDescription(emptyText),
                    color = AppColors.paletteColor10,
                    fontSize = dpToSp(14)
                )
            }
            Spacer(Modifier.height(35.dp))
        } else {
            HorizontalDivider(thickness = 1.dp, color = AppColors.paletteColor59)
            // In the header, the fourth cell passes an empty substring, so "L.STAMP" stays plain.
            WeightedRow(
                firstPart = "날짜",
                secondPart = "구매처",
                thirdPart = "L.POINT",
                fourthPart = highlightedText("L.STAMP", "", AppColors.paletteColor10),
                isCustomTitle = true
            )
            HorizontalDivider(thickness = 1.dp, color = AppColors.paletteColor59)
            // Each row is drawn from the first itemCount non-null entries, with null fields
            // replaced by orEmpty and orZero defaults.
            model?.data?.stampList?.filterNotNull()?.take(itemCount)?.forEach { item ->
                val stampDate = item.odDt.orEmpty()
                val affName = item.afflNm.orEmpty()
                val afflAmt = item.lpntAccmAmt.orZero()
                // The L.POINT cell text comes from pointStatusText using the row's amount and
                // status code.
                val afflStatCd = pointStatusText(afflAmt, item.lpntAccmStatCd.orEmpty())
                val stmpAccmCnt = item.accmCnt.orZero()
                val stmpAdtnAccmCnt = item.adtnAccmCnt.orZero()
                val isCancelStamp = item.stmpStatCd.orEmpty()
                WeightedRow(
                    firstPart = stampDate,
                    secondPart = affName,
                    thirdPart = afflStatCd,
                    fourthPart = stampCountText(stmpAccmCnt, stmpAdtnAccmCnt, isCancelStamp),
                    isCustomTitle = false
                )
                HorizontalDivider(thickness = 1.dp, color = AppColors.paletteColor59)
            }
            // The expand button appears only while the list is collapsed and has more than five
            // entries. Once expanded, the button is gone, so the list stays expanded here.
            if (!showAddMoreButton.value) {
                if (model?.data?.stampList?.size.orZero() > maxListCount) {
                    AddObreToList(showAddMoreButton)
                }
            }
            Spacer(Modifier.height(56.dp))
        }

        // The notice text is looked up from the purchase source each time the dialog composes; a
        // missing notice gives an empty title and body.
        if (showTextDialog.value) {
            val dialogInfo = getNoticeByCode(StampNavigator.StampSource.StampSourcePurchase)
            val titleTxt = dialogInfo?.notiNm.orEmpty()
            val contTxt = dialogInfo?.notiCtnt.orEmpty()
            ShowObreToDesDialog(
                titleTxt = titleTxt,
                textTxt = contTxt,
                onDismiss = { showTextDialog.value = false }
            )
        }
    }
}

/**
 * Shows a notice in a Dialog. A tap outside, the back action or the close icon each call
 * onDismiss, and the caller is expected to clear its own flag there.
 */
@Composable
fun ShowObreToDesDialog(
    titleTxt: String,
    textTxt: String,
    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .shadow(
                    elevation = 4.dp,
                    ambientColor = AppColors.shadowColor,
                    spotColor = AppColors.shadowColor
                )
                .border(
                    width = 1.dp,
                    color = AppColors.dialogBorderColor,
                    shape = RoundedCornerShape(20.dp)
                )
                .background(
                    color = AppColors.paletteColor12,
                    shape = RoundedCornerShape(20.dp)
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp, bottom = 32.dp)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The click is applied before the padding, so the whole 24 dp box responds while the
            // icon is drawn inset. The description comes from the traversal helper instead of
            // contentDescription.
            Image(
                painter = painterResource(id = R.drawable.vector_close_black1),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickableNoRipple { onDismiss() }
                    .padding(4.6f.dp)
                    .align(Alignment.End)
                    .contentDescriptionWithTraversal(stringResource(id = R.string.close_text), 3f)
            )
            // Traversal values 1, 2 and 3 make a screen reader read the title, then the body, then
            // the close button.
            Text(
                text = titleTxt,
                modifier = Modifier.contentDescriptionWithTraversal(titleTxt, 1f),
                color = AppColors.paletteColor10,
                fontSize = dpToSp(16),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(20)
            )
            Text(
                text = textTxt,
                modifier = Modifier
                    .padding(top = 18.dp)
                    .contentDescriptionWithTraversal(textTxt, 2f),
                color = AppColors.paletteColor18,
                fontSize = dpToSp(12)
            )
        }
    }
}

/**
 * Moves its content up by maxOffset and back in a linear loop while visible is true. Each cycle
 * lasts durationOffToOn plus durationOnToOff, which is 1200 ms with the defaults. When the loop is
 * cancelled, onFinished is invoked.
 */
@Composable
fun StampMotionAnimation(
    modifier: Modifier = Modifier,
    maxOffset: Dp = 10.dp,
    durationOffToOn: Long = 260L,
    durationOnToOff: Long = 940L,
    visible: Boolean = true,
    onFinished: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // The offset is converted to pixels once per composition. At a density of 2.0, the default 10
    // dp becomes 20 px, so the content moves between y 0 and y -20.
    val offsetY = with(density) { maxOffset.toPx() }
    // The value is remembered, so the animation position survives recomposition.
    val animatable = remember { Animatable(0f) }

    // Keyed on visible, so turning it off snaps the content back to rest and turning it on starts
    // a new loop.
    LaunchedEffect(visible) {
        if (!visible) {
            animatable.snapTo(0f)
        } else {
            // The loop never returns by itself; it ends when the effect is cancelled, which
            // happens when visible changes or the composable leaves composition. Other exceptions
            // are only logged.
            try {
                while (true) {
                    animatable.animateTo(
                        targetValue = -offsetY,
                        animationSpec = tween(durationOffToOn.toInt(), easing = LinearEasing)
                    )
                    animatable.animateTo(
                        targetValue = 0f,
                        animationSpec = tween(durationOnToOff.toInt(), easing = LinearEasing)
                    )
                }
            } catch (e: CancellationException) {
                animatable.snapTo(0f)
                onFinished?.invoke()
            } catch (e: Exception) {
                Log2.e("StampMotionAnimation error: ${e.message}")
            }
        }
    }

    // The offset lambda reads the animated value at layout time, so each frame moves the content
    // without recomposing it. The value is truncated to whole pixels.
    Box(
        modifier = modifier.offset { IntOffset(0, animatable.value.toInt()) },
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * Draws one four-column table row. isCustomTitle switches between header styling and data styling,
 * and also chooses the screen-reader text for the date and point columns.
 */
@Composable
private fun WeightedRow(
    firstPart: String,
    secondPart: String,
    thirdPart: String,
    fourthPart: AnnotatedString,
    isCustomTitle: Boolean
) {
    // A header row uses bold 12 sp, while data rows use normal 13 sp; the fourth column is always
    // bold.
    val weight = if (isCustomTitle) FontWeight.Bold else FontWeight.Normal
    val fontSize = if (isCustomTitle) dpToSp(12) else dpToSp(13)

    // Each row has a fixed height of 46 dp, with 16 dp of padding on both sides.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(46.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val item1 = firstPart
        // The weights 58, 100, 90 and 80 sum to 328, so the date column takes about 18% of the row
        // width and the store column about 30%.
        Text(
            text = item1,
            modifier = Modifier
                .weight(58f)
                .padding(start = 12.dp)
                .contentDescription(if (isCustomTitle) item1 else convertKoreanDate(item1, "MM.dd", "M월 d일")),
            fontSize = fontSize,
            fontWeight = weight,
        )
        Text(
            text = secondPart,
            modifier = Modifier
                .weight(100f)
                .padding(start = 12.dp)
                .contentDescription(secondPart),
            fontSize = fontSize,
            fontWeight = weight,
        )
        // Data rows use toPointText for the spoken form of the point cell, while the header reads
        // its text as shown.
        Text(
            text = thirdPart,
            modifier = Modifier
                .weight(90f)
                .padding(start = 12.dp)
                .contentDescription(if (isCustomTitle) thirdPart else thirdPart.toPointText()),
            fontSize = fontSize,
            fontWeight = weight,
        )
        // Only the plain text of the annotated string is used for the description, so the
        // highlight has no effect on what is spoken.
        Text(
            text = fourthPart,
            modifier = Modifier
                .weight(80f)
                .padding(start = 12.dp)
                .contentDescription(fourthPart.text),
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Draws one line of the rules box, indented 19 dp, and uses the plain text as its spoken
 * description.
 */
@Composable
private fun ObreToDescription(
    text: AnnotatedString
) {
    Text(
        text = text,
        modifier = Modifier
            .padding(start = 19.dp)
            .contentDescription(text.text),
    )
}

/**
 * Draws the pill-shaped button that expands the stamp list; it writes straight into the caller's
 * state.
 */
@Composable
private fun AddObreToList(
    showAddMoreButton: MutableState<Boolean>,
) {
    // The 300 dp corner radius is larger than half of the 50 dp height, so the ends are fully
    // rounded.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 24.dp)
            .background(
                color = AppColors.paletteColor56,
                shape = RoundedCornerShape(300.dp)
            )
            .border(
                width = 1.dp,
                color = AppColors.paletteColor58,
                shape = RoundedCornerShape(300.dp)
            )
            .fillMaxWidth()
            .height(50.dp)
            .clickableNoRipple {
                // This flips the flag, but the caller only shows the button while the flag is
                // false, so in practice each click sets it to true.
                showAddMoreButton.value = !showAddMoreButton.value
            },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.obreto_v2_purchase_accm_point_more),
                fontSize = dpToSp(13),
                fontWeight = FontWeight.Bold
            )
            Image(
                painter = painterResource(R.drawable.obreto_arrow_down_action),
                contentDescription = null,
                modifier = Modifier
                    .size(17.dp)
                    .padding(start = 4.dp)
            )
        }
    }
}
