/*
 * Renders a scrollable cumulative attendance screen: on entry it asks the view model to load data,
 * then draws a header with stamp counts, a path of positioned nodes over a curved background, and
 * a collapsible notice. Every node position is a ratio of a box locked to a 720:838 aspect ratio,
 * so node and animation sizes all scale with the available width. Tapping a PRECMPT node plays a
 * flip Lottie while the stamp request runs. Two maps shared inside AttendancePathArea decide
 * whether each node shows its looping animation, the flip or its static content, and a failed
 * request rolls them back. The status bar color follows the scroll position and is reset to white
 * when the screen leaves composition.
 */
package app.obreto.compose

import android.app.Activity
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.obreto.ObreToViewModel
import app.obreto.LocalObreTo
import app.obreto.dialog.MissionDialogHost
import app.nodes.AttendanceNodeUiModel
import app.nodes.AttendanceScreenData
import app.nodes.BonusKind
import app.util.AppColors
import app.util.clickableNoRipple
import app.util.dpToSp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renlavel.R
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects favorHolder with lifecycle awareness, so collection pauses while the lifecycle is below
 * STARTED. LaunchedEffect(Unit) sends the load request once each time this enters composition, not
 * on every recomposition.
 */
@Composable
internal fun ObreToCumulativeAttendanceScreen() {
    val viewModel = LocalObreTo.current
    val uiState by viewModel.favorHolder.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) {
        viewModel.requestObreToCumulAttendance()
    }

    MissionDialogHost(viewModel = viewModel)

    ObreToAttendanceMainScreen(data = uiState)
}

@Composable
private fun ObreToAttendanceMainScreen(data: AttendanceScreenData) {
    val viewModel = LocalObreTo.current

    // One scroll state is shared by the column's verticalScroll and StatusBarColorEffect, so the
    // color logic reads exactly the position the column moves.
    val scrollState = rememberScrollState()

    StatusBarColorEffect(
        scrollState = scrollState,
        viewModel = viewModel
    )

    // The background comes after verticalScroll, so it is painted on the scrolled content and
    // moves with it.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(AppColors.paletteColor169),
    ) {
        Spacer(modifier = Modifier.height(17.dp))
        AttendanceHeader(header = data.headerInfo)
        AttendancePathArea(nodes = data.nodes, misnNo = data.misnNo)
        AttendanceNoticeSection(text = data.noticeText)
        Spacer(modifier = Modifier.height(25.dp))
    }
}

/**
 * Returns before any effect in edit mode, so previews never touch a window.
 */
@Composable
private fun StatusBarColorEffect(
    scrollState: ScrollState,
    viewModel: ObreToViewModel
) {
    val view = LocalView.current
    if (view.isInEditMode) {
        return
    }

    // 1. 실시간 감지 로직: 스크롤 위치가 변할 때만 실행
    LaunchedEffect(Unit) {
        // canScrollBackward becomes true as soon as the column leaves the top. snapshotFlow emits
        // the current value first, then each change, and distinctUntilChanged drops repeats.
        // Scroll offsets 0, 10, 50 give false, true, true, so the color is applied twice:
        // background color at start, then white.
        snapshotFlow { scrollState.canScrollBackward }
            .distinctUntilChanged()
            .collect { canScroll ->
                // 스크롤을 내렸을 때는 흰색, 최상단일 때는 화면 배경색
                applyStatusBarColor(view, if (canScroll) Color.White else AppColors.paletteColor169)
            }
    }

    // 2. 화면을 벗어날 때 상태바 색상 복원
    DisposableEffect (Unit) {
        // Sets white regardless of the color the status bar had before this screen appeared.
        onDispose {
            applyStatusBarColor(view, Color.White)
        }
    }
}

/**
 * The weighted column takes only the width left after the fixed-size stamp row, so a long subtitle
 * wraps instead of pushing the counter off screen.
 */
@Composable
private fun AttendanceHeader(header: AttendanceScreenData.HeaderInfo) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 상단 타이틀/서브 문구 영역은 남는 공간을 사용해 오른쪽 보유 스탬프가 항상 노출되도록 함
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.obreto_attendance_weekly_title),
                color = AppColors.paletteColor10,
                fontSize = dpToSp(15),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(18),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = header.subTitle,
                color = AppColors.paletteColor38,
                fontSize = dpToSp(11),
                lineHeight = dpToSp(16),
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.obreto_attendance_header_icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text =
                    buildAnnotatedString {
                        withStyle(SpanStyle(color = AppColors.paletteColor10)) {
                            // With earnTotalStampCount 3 and cumulativeTotalStampCount 10 this
                            // shows "3" in paletteColor10 followed by "/10" in paletteColor38.
                            append("${header.earnTotalStampCount}")
                        }
                        withStyle(SpanStyle(color = AppColors.paletteColor38)) {
                            append("/${header.cumulativeTotalStampCount}")
                        }
                    },
                fontSize = dpToSp(17),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * For a PRECMPT node the two maps give three states: neither set shows the looping back animation
 * under a tappable node; triggered only shows the flip with the node hidden; triggered and
 * completed draws nothing until the status stops being PRECMPT or the maps are cleared. Nodes with
 * any other status always show their static content.
 */
@Composable
private fun AttendancePathArea(
    nodes: List<AttendanceNodeUiModel>,
    misnNo: Int
) {
    val viewModel = LocalObreTo.current
    val act = LocalContext.current
    // Both maps are keyed by node.index and only ever gain entries, except when a failed stamp
    // request clears both. Triggered swaps in the flip animation and hides the node;
    // completed removes the animation.
    val lottieTriggered = remember { mutableStateMapOf<Int, Boolean>() }
    // The maps are remembered without keys, so entries survive new node data for as long as this
    // composable stays in composition.
    val lottieCompleted = remember { mutableStateMapOf<Int, Boolean>() }
    // A single flag for the whole path, so only one stamp request can be pending at a time,
    // whichever node was tapped.
    var isTapInProgress by remember { mutableStateOf(false) }

    BoxWithConstraints(
        modifier =
            Modifier
                .fillMaxWidth()
                .aspectRatio(720f / 838f),
    ) {
        // Both values are dp as plain floats. Because of the aspect ratio, a 360 dp width gives a
        // height of 360 × 838 / 720 = 419 dp.
        val width = maxWidth.value
        val height = maxHeight.value

        Image(
            painter = painterResource(R.drawable.obreto_attendance_curved_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        nodes.forEach { node ->
            val triggered = lottieTriggered[node.index] == true
            val completed = lottieCompleted[node.index] == true
            val canTap = node.status == "PRECMPT"

            // The background is composed before the node, so the node is drawn on top of it in the
            // Box.
            if (canTap && !completed) {
                LottieBackground(
                    node = node,
                    width = width,
                    height = height,
                    isFlip = triggered,
                    onEnd = {
                        // 애니메이션 끝나면 완료 표시로 변경
                        lottieCompleted[node.index] = true
                    },
                )
            }

            // 애니메이션 실행 중일 때는 노드(스탬프) 표시하지 않음
            if (!triggered || !canTap) {
                AttendanceNode(
                    node = node,
                    width = width,
                    height = height,
                    onClick = {
                        if (!triggered && !isTapInProgress) {
                            // Set before the request starts, so a second tap on any node during
                            // the request is ignored.
                            isTapInProgress = true
                            // The next recomposition hides this node and switches its
                            // LottieBackground from the back loop to the flip.
                            lottieTriggered[node.index] = true // 로띠 플레이 트리거
                            // A null stampCount means failure; clearing both entries brings back
                            // the looping animation and the tappable node, even if the flip had
                            // already finished. On any non-null result the maps are left as they
                            // are. Both outcomes release the tap flag.
                            viewModel.requestObreToCumulAttendanceStamp(node.index, misnNo) { stampCount ->
                                if (stampCount == null) {
                                    // 실패: 로띠 사라지고 원래 스탬프 보이도록 처리
                                    lottieTriggered.remove(node.index)
                                    lottieCompleted.remove(node.index)
                                }
                                isTapInProgress = false
                            }
                        }
                    },
                )
            }
        }
    }
}

/**
 * The animation box is 30% of the path width and is offset by half its size so its center sits on
 * the node point. With width 360 and xRatio 0.5 it is 108 dp wide and its left edge is at 180 − 54
 * = 126 dp.
 */
@Composable
private fun LottieBackground(
    node: AttendanceNodeUiModel,
    width: Float,
    height: Float,
    isFlip: Boolean, // 애니메이션 유형 제어
    onEnd: () -> Unit,
) {
    val lottieSize = (width * 0.3f).dp
    val offsetDp = lottieSize / 2

    val posXDp = (width * node.position.xRatio).dp
    val posYDp = (height * node.position.yRatio).dp

    Box(
        modifier =
            Modifier
                .offset(x = posXDp - offsetDp, y = posYDp - offsetDp)
                .size(lottieSize),
        contentAlignment = Alignment.Center,
    ) {
        // The two branches are separate composition groups, so switching isFlip to true starts the
        // flip from progress 0 instead of continuing the back loop's progress.
        if (isFlip) {
            // 1. FLIP 애니메이션 (1회 실행)
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset("obreto/v2/attendance/obreto_attd_flip.json"))
            val progress by animateLottieCompositionAsState(
                composition = composition,
                iterations = 1,
            )

            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
            )

            // 애니메이션 완료 시 호출
            if (progress >= 1f) {
                // Runs during composition once the single play reaches 1. It marks the node
                // completed, after which the parent stops composing this background for that node.
                onEnd()
            }
        } else {
            // 2. BACK 애니메이션 (무한 루프)
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset("obreto/v2/attendance/obreto_attd_back.json"))
            val progress by animateLottieCompositionAsState(
                composition = composition,
                iterations = LottieConstants.IterateForever,
            )
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Node size is width × 92 / 360, which is 92 dp at a 360 dp width and 184 dp at 720 dp. Half of it
 * is subtracted from the position so the ratio marks the node's center, the same point
 * LottieBackground centers on.
 */
@Composable
private fun AttendanceNode(
    node: AttendanceNodeUiModel,
    width: Float,
    height: Float,
    onClick: () -> Unit = {},
) {
    val posX = width * node.position.xRatio
    val posY = height * node.position.yRatio

    val defaultSize = 92f
    val defaultViewBoxWidth = 360f

    val nodeSize = (width * (defaultSize / defaultViewBoxWidth)).dp
    val offset = nodeSize / 2

    val isComplete = node.status == "CMPT"
    val isPreCompleted = node.status == "PRECMPT"

    // 클릭 처리: PRECMPT 상태일 때만 클릭 가능
    val clickModifier = if (isPreCompleted) {
        // Only PRECMPT nodes get a click handler; every other status ignores taps.
        Modifier.clickableNoRipple { onClick() }
    } else {
        Modifier
    }

    Box(
        modifier =
            Modifier
                .offset(x = posX.dp - offset, y = posY.dp - offset)
                .width(nodeSize)
                .aspectRatio(1f)
                .then(clickModifier),
        contentAlignment = Alignment.Center,
    ) {
        // Branch order matters: PRECMPT wins over node type, and CMPT shows the normal content
        // even for bonus nodes. A node matching no branch leaves the box empty.
        when {
            isPreCompleted -> {
                PreCompleteNodeContent(
                    count = node.stampCount,
                    size = nodeSize.value,
                )
            }
            isComplete || node.nodeType == BonusKind.NORMAL -> {
                NormalNodeContent(
                    count = "+${node.stampCount}",
                    label = if (isComplete) stringResource(R.string.obreto_attendance_complete) else "${node.stampCount}개",
                    isSelected = isComplete,
                )
            }
            node.nodeType == BonusKind.BONUS -> {
                Image(painterResource(R.drawable.obreto_attendance_bonus_icon), "보너스", Modifier.fillMaxSize())
            }
            node.nodeType == BonusKind.NON_BONUS -> {
                Image(painterResource(R.drawable.obreto_attendance_non_bonus_icon), "8번째 노드", Modifier.fillMaxSize())
            }
        }
    }
}

/**
 * The badge keeps the 26:29 icon proportions relative to a 92 dp node: size 92 gives 26 × 29 dp,
 * the fixed size of the inactive icon in NormalNodeContent, and size 184 gives 52 × 58 dp.
 */
@Composable
private fun PreCompleteNodeContent(
    count: Int,
    size: Float,
    modifier: Modifier = Modifier
) {
    val badgeWidth = size * (26f / 92f)
    val badgeHeight = size * (29f / 92f)

    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The stamp animation loops without end for as long as the node remains PRECMPT.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("obreto/v2/attendance/obreto_attd_stamp.json"))
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )

        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(badgeWidth.dp, badgeHeight.dp)
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = "${count}개",
            color = AppColors.paletteColor170,
            fontSize = dpToSp(13),
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * isSelected picks both the node drawable and the layout: a badge stacked over the label when
 * selected, or the fixed inactive icon beside the label otherwise.
 */
@Composable
private fun NormalNodeContent(
    count: String,
    label: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter =
                painterResource(
                    if (isSelected) R.drawable.obreto_node_enabled else R.drawable.obreto_node_disabled,
                ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )

        if (isSelected) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // 1. 상단 점수 배지
                PointBadge(text = count)

                Spacer(modifier = Modifier.height(5.dp)) // 3. 텍스트 -> 배지 간격

                // 2. 하단 텍스트
                Text(
                    text = label,
                    color = AppColors.paletteColor69,
                    fontSize = dpToSp(12),
                    fontWeight = FontWeight.Bold,
                )
            }
        } else {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.obreto_attendance_inactive),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp, 29.dp),
                )

                Spacer(modifier = Modifier.width(4.dp)) // 아이콘과 텍스트 사이 간격

                // 텍스트
                Text(
                    text = label,
                    color = AppColors.paletteColor56,
                    fontSize = dpToSp(13),
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

@Composable
private fun PointBadge(text: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(
                color = AppColors.paletteColor69,
                shape = RoundedCornerShape(100)
            )
            .padding(horizontal = 4.dp, vertical = 1.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = AppColors.paletteColor170,
            fontSize = dpToSp(10),
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
private fun AttendanceNoticeSection(text: String) {
    // Starts expanded. Plain remember keeps the choice only while this stays in composition, so a
    // configuration change brings it back to expanded.
    var isNoticeExpanded by remember { mutableStateOf(true) }

    // The outer padding insets the rounded background from the screen edges, and the padding after
    // the background spaces the content inside it.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(AppColors.paletteColor69, RoundedCornerShape(8.dp))
                .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.obreto_important_notice_icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = stringResource(R.string.obreto_notice_title),
                color = AppColors.paletteColor10,
                fontSize = dpToSp(14),
                lineHeight = dpToSp(20),
            )
            // Takes all the remaining width, pushing the expand/collapse toggle to the right end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text =
                    if (isNoticeExpanded) {
                        stringResource(R.string.obreto_collapse)
                    } else {
                        stringResource(R.string.obreto_expand)
                    },
                modifier = Modifier.clickableNoRipple {
                    isNoticeExpanded = !isNoticeExpanded
                },
                color = AppColors.paletteColor39,
                fontSize = dpToSp(12),
                textDecoration = TextDecoration.Underline,
            )
        }

        // Collapsing removes the divider, the spacers and the notice text, leaving only the title
        // row.
        if (isNoticeExpanded) {
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(thickness = 1.dp, color = AppColors.paletteColor58)
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = text,
                color = AppColors.paletteColor38,
                fontSize = dpToSp(12),
                lineHeight = dpToSp(18),
            )
            Spacer(modifier = Modifier.height(9.dp))
        }
    }
}

/**
 * Does nothing when the view's context is not itself an Activity or has no window.
 */
private fun applyStatusBarColor(view: View, color: Color) {
    val act = view.context as? Activity ?: return
    val window = act.window ?: return
    window.statusBarColor = color.toArgb()

    // 상태바 아이콘은 밝은 배경용(어두운 아이콘)으로 설정
    WindowCompat.getInsetsController(window, view).apply {
        isAppearanceLightStatusBars = true
    }
}
