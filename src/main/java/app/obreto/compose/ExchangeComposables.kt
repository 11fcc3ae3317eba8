/*
 * Shows an exchange-office header message with an info icon that opens a guide sheet, and a
 * separate dialog driven by shared state. ExchangeContentsInfo keeps a local flag. The icon sets
 * it to true, and the guide's onDismiss sets it back to false, so the guide shows only while the
 * flag is set. ExchangeOfficeGuideDialog holds no state and reports every close through onDismiss.
 * ExchangeOfficeDialog reads visibility and event data from a flow taken from LocalObreTo and
 * shows ObreToDialog only while that state says visible.
 */
package app.obreto.compose

import app.list.localizeLabel
import app.list.toPointText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renlavel.R
import com.renlavel.on.retrofit.model.ObreToNoticeModel
import app.obreto.dialog.ObreToDialog
import app.obreto.LocalObreTo
import app.util.AppColors
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentHeight
import app.util.clickableNoRipple
import app.util.ComposableUtil.contentDescription
import app.util.baseTextModifier
import app.util.dpToSp as fixedSp
import app.list.localizeLabel
import app.list.toPointText

// -----------------------------
// 교환 내용 설명 + 닫기 가능한 가이드
// -----------------------------
@Composable
fun ExchangeContentsInfo(
    message: String,
    infoContentDescription: String,
    notice: ObreToNoticeModel.Data.Notice? = null,
    description: String? = null
) {
    // The flag is kept by remember, so it survives recomposition but returns to false if this
    // composable leaves composition. Starting false keeps the guide hidden at first.
    var guideVisible by remember { mutableStateOf(false) }

    if (guideVisible) {
        // When notice is null, empty strings are passed explicitly, so the guide shows a blank
        // title rather than its own default title.
        ExchangeOfficeGuideDialog(
            title = notice?.notiNm ?: "",
            contents = notice?.notiCtnt ?: "",
            // 닫기 => 임시 변수 false
            onDismiss = { guideVisible = false }
        )
    }

    // The screen reader hears message after it passes through toPointText, not the raw text shown
    // on screen.
    Text(
        text = message,
        color = AppColors.paletteColor10,
        fontSize = fixedSp(20),
        fontWeight = FontWeight(700),
        modifier = Modifier.contentDescription(message.toPointText())
    )

    Spacer(Modifier.height(12.dp))

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description falls back to a fixed prompt string.
        Text(
            text = description ?: "교환소 이용 방법을 꼭 확인해 주세요",
            color = AppColors.paletteColor38,
            fontSize = fixedSp(14),
            fontWeight = FontWeight(400),
            modifier = Modifier.baseTextModifier()
        )

        Spacer(Modifier.width(2.dp))

        // Tapping this icon is the only path that opens the guide: setting the flag triggers
        // recomposition, which enters the guideVisible branch above.
        Image(
            painter = painterResource(id = R.drawable.obreto_info),
            contentDescription = infoContentDescription,
            modifier =Modifier
                .clickableNoRipple {
                    // 열기 => 임시 변수 true
                    guideVisible = true
                }
                .size(16.dp)
        )
    }
}

// -----------------------------
// 교환소 안내/닫기 가능한 다이얼로그(단일 카드 형태)
// -----------------------------
@Composable
fun ExchangeOfficeGuideDialog(
    title: String = "교환소 이용 안내",
    contents: String = "",
    onDismiss: () -> Unit = {}
) {
    // Turning off usePlatformDefaultWidth lets the sheet span the full window width.
    // onDismissRequest fires on back press or a tap outside, and both end in the same onDismiss as
    // the close button.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // fillMaxHeight takes the window height, wrapContentHeight(Bottom) lets the child be
        // shorter and pins it to the bottom, and height(430.dp) fixes the sheet size, so a 430 dp
        // sheet sits at the bottom with only its top corners rounded. The close icon's 24 dp box
        // minus 5.25 dp padding on each side leaves 13.5 dp for the drawn image.
        Box(
            modifier =Modifier
                .fillMaxHeight()
                .wrapContentHeight(Alignment.Bottom)
                .fillMaxWidth()
                .height(430.dp)
                .background(
                    color = AppColors.paletteColor69,
                    shape = RoundedCornerShape(
                        topStart = 30.dp, topEnd = 30.dp,
                        bottomStart = 0.dp, bottomEnd = 0.dp
                    )
                )
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // 닫기 버튼 (임시 변수 없음, 바로 onDismiss 호출)
            Image(
                painter = painterResource(id = R.drawable.close_btn_img_black),
                contentDescription =stringResource(R.string.tts_close_text),
                modifier =Modifier
                    .size(24.dp)
                    .padding(5.25.dp)
                    .align(Alignment.TopEnd)
                    .semantics { traversalIndex = 0.3f }
                    .clickableNoRipple { onDismiss() }
            )

            // The traversal indexes 0.1, 0.2 and 0.3 make the screen reader read the title, then
            // the contents, then the close button, even though the close button is declared first.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = AppColors.paletteColor10,
                    fontSize = fixedSp(20),
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    modifier =Modifier
                        .semantics { traversalIndex = 0.1f }
                )

                Spacer(Modifier.height(16.dp))

                // verticalScroll lets long contents scroll inside the fixed 430 dp sheet. The
                // bottom padding comes after the scroll, so it adds space at the end of the
                // scrolled text.
                Text(
                    text = contents,
                    color = AppColors.paletteColor38,
                    fontSize = fixedSp(14),
                    fontWeight = FontWeight(400),
                    modifier =Modifier
                        .semantics {
                            // The spoken label is contents passed through toPointText and then
                            // localizeLabel, which replaces the plain text for accessibility.
                            contentDescription = contents.toPointText().localizeLabel()
                            traversalIndex = 0.2f
                        }
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 16.dp)
                )
            }
        }
    }
}

// -----------------------------
// 상태 흐름에 따라 표시되는 교환소 다이얼로그
// -----------------------------
@Composable
fun ExchangeOfficeDialog() {
    // An ancestor must provide LocalObreTo, because the flow is read from whatever instance is
    // current here.
    val localObreto = LocalObreTo.current
    // With the lifecycle-aware collector, collection pauses while the lifecycle is below STARTED
    // and resumes when it returns to STARTED.
    val dialogState by localObreto.dialogEventFlow.collectAsStateWithLifecycle()
    // The state is split into the visibility flag and the event that supplies the message and
    // callbacks.
    val (visible, dialogEvent) = dialogState

    // Hiding happens only when the flow emits a non-visible state. The confirm and dismiss
    // callbacks come from the event, so they must update that flow for the dialog to close.
    if (visible) {
        ObreToDialog(
            text = dialogEvent.message,
            onConfirm = dialogEvent.positiveInvoker,
            onDismiss = dialogEvent.dismiss
        )
    }
}
