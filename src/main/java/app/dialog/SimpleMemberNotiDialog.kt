/*
 * Shows a modal notice with a centred message and two equal-width buttons: one closes the notice,
 * the other opens the login webview and then closes it. Visibility is driven entirely by the
 * caller through show and onClose. The Dialog keeps no open/closed state of its own. Back press, a
 * tap outside, the close button and the join button all end in onClose.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.util.AppColors
import app.theme.AppFonts
import app.nav2.OfferwallGate
import app.util.ComposableUtil
import com.renlavel.R

/**
 * 간편회원 안내 다이얼로그.
 *
 * [닫기 / L.POINT 회원가입] 버튼. 회원가입 버튼은 [OfferwallGate.openLoginWebview] 호출 후 다이얼로그를 닫는다.
 */
@Composable
fun SimpleMemberNotiDialog(show: Boolean, onClose: () -> Unit) {
    // When show is false nothing is composed, so the dialog disappears only once the caller
    // recomposes with show false; calling onClose alone does not hide it.
    if (!show) return
    // The context is read here, during composition, because the join button's click lambda runs
    // later, outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Dismissing by back press or by tapping outside calls the same onClose as the close button,
    // so every exit path goes through one callback.
    Dialog(
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
        onDismissRequest = onClose,
    ) {
        // The card is a fixed 260dp wide and wraps its height. Its background colour is also used
        // for the join button's label, so that label reads as the card colour on the button.
        Box(
            modifier = Modifier
                .width(260.dp)
                .wrapContentHeight()
                .background(
                    color = AppColors.paletteColor69,
                    shape = RoundedCornerShape(4.dp),
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The column's Start alignment is overridden per child: the message centres itself,
            // and the button row fills the full width.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This style applies only to the message. Both button labels set their colour,
                // size and weight directly instead.
                val textStyle = TextStyle(
                    color = AppColors.paletteColor10,
                    fontSize = ComposableUtil.dpToSp(14),
                    fontWeight = FontWeight(400),
                    fontFamily = AppFonts.fontFamily(),
                    textAlign = TextAlign.Center,
                    lineHeight = ComposableUtil.dpToSp(20)
                )

                // Two kinds of centring work together here. TextAlign.Center centres wrapped lines
                // inside the Text, while CenterHorizontally centres the Text box itself within the
                // padded column.
                Text(
                    text = stringResource(R.string.offerwall_simple_member),
                    modifier = ComposableUtil.textModifier(Modifier.align(Alignment.CenterHorizontally)),
                    style = textStyle,
                )
                ComposableUtil.HeightSpacer(16.dp)

                // The row is 46dp tall but the buttons are 36dp and top-aligned, leaving 10dp of
                // empty space below them inside the card.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // With weight 1f on both boxes and an 8dp spacer, each button gets half of
                    // what remains. That is 260 minus 32 padding, giving 228, minus 8, giving 220,
                    // so each button is 110dp wide.
                    Box(
                        modifier = ComposableUtil.clickableNoRipple(
                            Modifier
                                .weight(1f)
                                .height(36.dp)
                                .background(
                                    color = AppColors.paletteColor69,
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .border(
                                    width = 1.dp,
                                    color = AppColors.paletteColor56
                                ),
                            onClose
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Align Center overrides the box's TopStart contentAlignment, so the label
                        // sits in the middle of the 36dp button.
                        Text(
                            text = stringResource(R.string.close_text),
                            modifier = Modifier
                                .align(Alignment.Center),
                            color = AppColors.paletteColor10,
                            fontSize = ComposableUtil.dpToSp(14),
                            fontWeight = FontWeight(400)
                        )
                    }
                    ComposableUtil.WidthSpacer(8.dp)
                    Box(
                        modifier = ComposableUtil.clickableNoRipple(
                            Modifier
                                .weight(1f)
                                .height(36.dp)
                                .background(
                                    color = AppColors.paletteColor27,
                                    shape = RoundedCornerShape(4.dp)
                                ),
                            {
                                // The webview is opened before onClose runs, using the context
                                // captured during composition.
                                OfferwallGate.openLoginWebview(context)
                                onClose()
                            }
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = stringResource(R.string.offerwall_join_lpoint),
                            modifier = Modifier
                                .align(Alignment.Center),
                            color = AppColors.paletteColor69,
                            fontSize = ComposableUtil.dpToSp(14),
                            fontWeight = FontWeight(700)
                        )
                    }
                }
            }
        }
    }
}
