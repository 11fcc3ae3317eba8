/*
 * Draws a modal push-notification consent dialog in Jetpack Compose: a fixed-width card with a
 * close icon, a title, body text and a two-button row. Back press, a tap outside the card, the
 * close icon, "no" and "yes" all end by calling onClose. The popup stays on screen only while the
 * caller passes visible = true, so the caller must set it false in onClose. Before closing, "yes"
 * builds Mover.Params for LinkType.SETTING with the optional launcher and passes them to
 * Mover.openLanding.
 */
package app.dialog

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import link.LinkType
import app.theme.AppFonts
import app.util.AppColors
import app.util.ComposableUtil
import com.renlavel.R
import com.renlavel.on.mover.Mover

/**
 * 푸시 알림 동의 팝업
 *
 * - "아니오": 팝업만 닫힘
 * - "네": 기기 앱 설정(LinkType.SETTING)으로 이동 + 팝업 닫힘
 *
 * @param visible 팝업 표시 여부
 * @param launcher 설정 화면 이동용 ActivityLauncher (null 허용)
 * @param onClose 팝업 닫기 (아니오/네 모두 호출)
 */
@Composable
fun PushConsentPopup(
    visible: Boolean,
    launcher: ActivityResultLauncher<Intent>? = null,
    onClose: () -> Unit,
) {
    // Returning before any composable call means nothing is composed while hidden, including the
    // Dialog window. The popup reappears only when the caller recomposes with visible = true.
    if (!visible) return

    // LocalContext.current is a composition local, so it is read here during composition rather
    // than inside the click lambda. The captured context is later handed to Mover.Params.
    val context = LocalContext.current

    // usePlatformDefaultWidth = false lets the card's own 328 dp width apply instead of the
    // platform dialog width. Back presses and outside taps both go to onDismissRequest, which is
    // onClose.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // 팝업 카드
        Box(
            modifier = Modifier
                .width(328.dp)
                .wrapContentHeight()
                .background(
                    AppColors.paletteColor69,
                    shape = RoundedCornerShape(6.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // 닫기 버튼 (우측 상단)
            ComposableUtil.clickableNoRipple(
                Modifier
                    .size(width = 40.dp, height = 44.dp)
                    .padding(top = 16.dp, end = 12.dp)
                    .align(Alignment.TopEnd),
                onClose
            ).let {
                // The hit area is 40 by 44 dp, and the 16 dp top and 12 dp end padding is applied
                // after the size. That leaves a 28 by 28 dp content area in the card's top-right
                // corner, the exact size of the icon below.
                Box(
                    modifier = it,
                    contentAlignment = Alignment.TopStart
                ) {
                    // At 28 dp, the icon fills the content area left by the padding.
                    Image(
                        painter = painterResource(id = R.drawable.common_btn_close_1),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp)
                    )
                }
            }

            // The Box stacks its children. The 44 dp top padding equals the close button's 44 dp
            // height, so the title begins below the close hit area instead of under it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 44.dp,
                        end = 20.dp,
                        bottom = 20.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 타이틀
                Text(
                    text = stringResource(R.string.store_wish_push_consent_popup_title),
                    modifier = ComposableUtil.fillMaxWidth(
                        Modifier.align(Alignment.CenterHorizontally)
                    ),
                    style = TextStyle(
                        color = AppColors.paletteColor10,
                        fontSize = ComposableUtil.dpToSp(16),
                        fontWeight = FontWeight(700),
                        fontFamily = AppFonts.fontFamily(),
                        textAlign = TextAlign.Center,
                        lineHeight = ComposableUtil.dpToSp(24)
                    )
                )

                // A 4 dp gap separates title from body, and a 32 dp gap separates body from the
                // button row.
                ComposableUtil.HeightSpacer(4.dp)

                // 본문
                Text(
                    text = stringResource(R.string.store_wish_push_consent_popup_sub_title),
                    modifier = ComposableUtil.fillMaxWidth(
                        Modifier.align(Alignment.CenterHorizontally)
                    ),
                    style = TextStyle(
                        color = AppColors.paletteColor10,
                        fontSize = ComposableUtil.dpToSp(14),
                        fontWeight = FontWeight(400),
                        fontFamily = AppFonts.fontFamily(),
                        textAlign = TextAlign.Center,
                        lineHeight = ComposableUtil.dpToSp(20)
                    )
                )

                ComposableUtil.HeightSpacer(32.dp)

                // 버튼 영역 [아니오 | 네]
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // 아니오
                    ComposableUtil.clickableNoRipple(
                        Modifier
                            .weight(1f)
                            .height(46.dp)
                            .background(AppColors.paletteColor69)
                            .border(
                                width = 1.dp,
                                color = AppColors.paletteColor56
                            ),
                        onClose
                    ).let {
                        // The "no" button uses the card's own background color with a 1 dp border
                        // to outline it. Tapping it only calls onClose.
                        Box(
                            modifier = it,
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Modifier.align(Alignment.Center) overrides the Box's TopStart
                            // contentAlignment, so the label sits centered in the 46 dp button.
                            Text(
                                text = stringResource(R.string.store_wish_push_consent_popup_no),
                                modifier = Modifier.align(Alignment.Center),
                                color = AppColors.paletteColor38,
                                fontSize = ComposableUtil.dpToSp(16),
                                fontWeight = FontWeight(700)
                            )
                        }
                    }

                    // Both buttons use weight(1f), so the space left after this 8 dp spacer is
                    // split evenly. The card is 328 dp with 20 dp side padding, which leaves 288
                    // dp, so each button is (288 − 8) / 2 = 140 dp wide.
                    ComposableUtil.WidthSpacer(8.dp)

                    // 네 (기기 앱 설정 이동)
                    ComposableUtil.clickableNoRipple(
                        Modifier
                            .weight(1f)
                            .height(46.dp)
                            .background(AppColors.paletteColor27),
                        onClick = {
                            val push = Mover.Params(context, LinkType.SETTING).apply {
                                // apply sets the request code and launcher on the params before
                                // Mover.openLanding reads them. openLanding is called before
                                // onClose, so navigation is issued while the dialog is still
                                // composed.
                                requestCode     = 10007
                                // launcher defaults to null when the caller supplies none, and it
                                // is passed through as given.
                                activityLauncher = launcher
                            }
                            Mover.openLanding(push)
                            onClose()
                        }
                    ).let {
                        // The "yes" button has the same weight and 46 dp height as "no" but no
                        // border, and its label is centered the same way.
                        Box(
                            modifier = it,
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The label uses paletteColor69, the card background color, on a
                            // paletteColor27 fill. This inverts the "no" button's color scheme.
                            Text(
                                text = stringResource(R.string.store_wish_push_consent_popup_yes),
                                modifier = Modifier.align(Alignment.Center),
                                color = AppColors.paletteColor69,
                                fontSize = ComposableUtil.dpToSp(16),
                                fontWeight = FontWeight(700)
                            )
                        }
                    }
                }
            }
        }
    }
}
