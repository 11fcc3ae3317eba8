/*
 * Builds modal dialogs in Jetpack Compose for several app prompts. ObreToDialog draws a rounded
 * card with a close icon, an optional image, one message and a full-width confirm button. The
 * wrappers after it only pick the strings, image and sizes they pass in.
 * ObreToAttendanceErrorDialog and ObreToNotLoginExchangeDialog lay out their own cards, and the
 * private boldAnnotatedText extension turns a message and a substring into styled text for the
 * dialogs that need bold words. None of these dialogs removes itself: it stays on screen while it
 * is in composition, so callers must stop composing it from their onConfirm or onDismiss
 * callbacks.
 */
package app.obreto.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.util.AppColors
import app.util.clickableNoRipple
import app.util.ComposableUtil.contentDescription
import app.util.contentDescriptionWithTraversal
import app.util.dpToSp
import com.renlavel.R

@Composable
fun ObreToDialog(
    text: String? = "",
    image: Painter? = null,
    imageWidth: Dp = 0.dp,
    imageHeight: Dp = 0.dp,
    annotatedText: AnnotatedString? = null,
    buttonText: String = stringResource(R.string.common_001),
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // With the default dialog properties, a back press or a tap outside the card calls
    // onDismissRequest, so these paths end in the same onDismiss as the close icon.
    Dialog(onDismissRequest = onDismiss) {
        // background comes before padding, so the rounded fill covers the padded area. The two
        // padding calls add up to 14dp top, 20dp bottom and 12dp on each side.
        Column(
            modifier = Modifier
                .background(
                    color = AppColors.paletteColor69,
                    shape = RoundedCornerShape(15.dp),
                )
                .fillMaxWidth()
                .padding(top = 14.dp, bottom = 20.dp)
                .padding(horizontal = 12.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The order of modifiers matters here: size gives a 24dp box, clickableNoRipple makes
            // that whole box the tap target, and the later padding only shrinks the drawn icon to
            // about 14.8dp inside it. align(Alignment.End) moves it to the right edge of the
            // centred Column.
            Image(
                painter = painterResource(R.drawable.vector_close_black1),
                contentDescription = stringResource(R.string.tts_close),
                modifier = Modifier
                    .size(24.dp)
                    .clickableNoRipple(onClick = onDismiss)
                    .padding(4.6f.dp)
                    .align(Alignment.End)
                    .semantics { role = Role.Button }
            )
            // The spacer sits inside the check, so a dialog without an image has no gap above the
            // message.
            if (image != null) {
                Image(
                    painter = image,
                    contentDescription = null,
                    modifier = Modifier
                        .width(imageWidth)
                        .height(imageHeight),
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // isNullOrEmpty smart-casts text to a non-null String inside this branch, which is why
            // it can be passed straight to Text and to the description.
            if (!text.isNullOrEmpty()) {
                Text(
                    text = text,
                    color = AppColors.paletteColor10,
                    fontSize = 16.dpToSp(),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .contentDescriptionWithTraversal(text, 1f)
                )
            } else if (annotatedText != null) {
                // The description receives annotatedText.text, the plain characters without their
                // bold spans.
                Text(
                    text = annotatedText,
                    color = AppColors.paletteColor10,
                    fontSize = 16.dpToSp(),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .contentDescriptionWithTraversal(annotatedText.text, 1f)
                )
            }

            // This gap is added even when there is no message or image, so the button always sits
            // 24dp below whatever is above it.
            Spacer(modifier = Modifier.height(24.dp))

            // Padding comes before fillMaxWidth and background, so the button is inset a further
            // 4dp inside the card's 12dp, 16dp from the card edge in all. The click modifier comes
            // after background, so the whole 44dp rounded box responds to taps.
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(
                        color = AppColors.paletteColor10,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickableNoRipple(onClick = onConfirm)
                    .semantics { role = Role.Button },
                contentAlignment = Alignment.Center
            ) {
                // The label uses the card's background colour on a button filled with the message
                // colour, so it reads as the card colour cut into the button.
                Text(
                    text = buttonText,
                    color = AppColors.paletteColor69,
                    fontSize = 15.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .contentDescription(buttonText)
                )
            }
        }
    }
}

@Composable
fun ObreToDialogBoldAnnotate(
    text: String,
    boldText: String,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // text is left at its default "", so ObreToDialog falls through to annotatedText.
    ObreToDialog(
        annotatedText = text.boldAnnotatedText(boldText),
        buttonText = stringResource(R.string.common_001),
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

@Composable
fun ObreToDialogNormalText(
    text: String,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // An empty text shows no message, since ObreToDialog then falls back to annotatedText, which
    // is null here.
    ObreToDialog(
        text = text,
        buttonText = stringResource(R.string.common_001),
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

/**
 * Passes only annotatedText, so text keeps its "" default and the annotated branch of ObreToDialog
 * is used. If the bold string does not occur in the message, the message is shown without bold.
 */
@Composable
fun ObreToDialogUpdate(
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    ObreToDialog(
        annotatedText = stringResource(R.string.obreto_v2_dialog_update_msg)
            .boldAnnotatedText(stringResource(R.string.obreto_v2_dialog_update_bold_msg)),
        buttonText = stringResource(R.string.obreto_v2_dialog_update_button_msg),
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

/**
 * Uses the plain text path with a 258 by 78dp image above the message.
 */
@Composable
fun ObreToApproveAlarmDialog(
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    ObreToDialog(
        text = stringResource(R.string.obreto_v2_dialog_approve_alarm_dialog_msg),
        image = painterResource(R.drawable.obreto_detail_appsetting_an_step_noti),
        imageWidth = 258.dp,
        imageHeight = 78.dp,
        buttonText = stringResource(R.string.obreto_v2_dialog_approve_alarm_button_msg),
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

/**
 * Same layout as the alarm dialog but with a 40dp square icon.
 */
@Composable
fun ObreToShopWishDialog(
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    ObreToDialog(
        text = stringResource(R.string.obreto_v2_dialog_shop_wish_dialog_msg),
        image = painterResource(R.drawable.obreto_shop_wish_icon),
        imageWidth = 40.dp,
        imageHeight = 40.dp,
        buttonText = stringResource(R.string.obreto_v2_dialog_shop_wish_button_msg),
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

/**
 * Lays itself out without ObreToDialog because the close icon overlaps the clock image and the
 * 54dp button has square corners, neither of which ObreToDialog offers.
 */
@Composable
fun ObreToAttendanceErrorDialog(
    isNewMission: Boolean = true,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Same card colour, corners and padding as ObreToDialog, so both kinds of dialog look alike
    // from the outside.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(
                    color = AppColors.paletteColor69,
                    shape = RoundedCornerShape(15.dp),
                )
                .fillMaxWidth()
                .padding(top = 14.dp,bottom = 20.dp)
                .padding(horizontal = 12.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box takes its height from the 168dp clock image. The close icon is declared
            // after the clock, so it is drawn on top of it and gets touches first where they
            // overlap.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.obreto_ima_clock),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(200.dp)
                        .height(168.dp)
                )

                // The first padding adds 16dp outside the 24dp tap box, keeping it away from the
                // card edge. The second padding shrinks only the drawn icon, as in ObreToDialog.
                Image(
                    painter = painterResource(R.drawable.vector_close_black1),
                    contentDescription = stringResource(R.string.tts_close),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 16.dp)
                        .size(24.dp)
                        .clickableNoRipple(onClick = onDismiss)
                        .padding(4.6f.dp)
                        .semantics { role = Role.Button }
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            // isNewMission chooses the title and subtitle together, so each variant always shows a
            // matching pair.
            var title = if (isNewMission) {
                stringResource(R.string.obreto_v2_dialog_attendance_new_mission_title)
            } else {
                stringResource(R.string.obreto_v2_dialog_attendance_ended_mission_title)
            }
            var description = if (isNewMission) {
                stringResource(R.string.obreto_v2_dialog_attendance_new_mission_subtitle)
            } else {
                stringResource(R.string.obreto_v2_dialog_attendance_ended_mission_subtitle)
            }

            // The spoken description replaces line breaks with spaces, so a title split over two
            // lines is read as one phrase while the shown text keeps its break.
            Text(
                text = title,
                color = AppColors.paletteColor10,
                fontWeight = FontWeight.Bold,
                fontSize = 18.dpToSp(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .contentDescriptionWithTraversal(title.replace("\n", " "), 1f)

            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = description,
                color = AppColors.paletteColor157,
                fontWeight = FontWeight.SemiBold,
                fontSize = 14.dpToSp(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .contentDescriptionWithTraversal(description, 1f)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The button fills the width inside the card's 12dp side padding and sits above its
            // 20dp bottom padding. Its fill reuses the description colour.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .background(
                        color = AppColors.paletteColor157
                    )
                    .clickableNoRipple(onClick = onConfirm)
                    .semantics { role = Role.Button },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.common_001),
                    color = AppColors.paletteColor69,
                    fontSize = 14.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .contentDescription(stringResource(R.string.common_001))
                )
            }
        }
    }
}

@Composable
fun ObreToNotLoginExchangeDialog(
    isRandom: Boolean = false,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // The outer Box lets the card size itself to its content through wrapContentHeight.
    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Only top padding is set, with none at the sides or bottom, so the button at the end
            // of this Column reaches the card's edges.
            Column(
                modifier = Modifier
                    .background(
                        color = AppColors.paletteColor69,
                        shape = RoundedCornerShape(15.dp),
                    )
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Same 24dp tap box with a 16dp outer end margin and a smaller drawn icon as in
                // the attendance dialog.
                Image(
                    painter = painterResource(R.drawable.vector_close_black1),
                    contentDescription = stringResource(R.string.tts_close),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 16.dp)
                        .size(24.dp)
                        .clickableNoRipple(onClick = onDismiss)
                        .padding(4.6f.dp)
                )

                Text(
                    text = stringResource(R.string.obreto_contents_not_login_exchange_office_title),
                    color = AppColors.paletteColor10,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.dpToSp(),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(10.dp))

                // isRandom chooses the random or the fixed illustration. Both are shown at 260 by
                // 160dp.
                Image(
                    painter = if (isRandom) {
                        painterResource(R.drawable.obreto_content_not_login_exchange_random)
                    } else {
                        painterResource(R.drawable.obreto_content_not_login_exchange_fix)
                    },
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = 260.dp, height = 160.dp)
                )

                // Only the random variant adds a description, with its own bold phrase. The fixed
                // variant goes straight from the image to the 24dp gap.
                if (isRandom) {
                    Text(
                        text = stringResource(R.string.obreto_contents_not_login_exchange_office_random_description)
                            .boldAnnotatedText(stringResource(R.string.obreto_contents_not_login_exchange_office_random_description_boldtext)),
                        color = AppColors.paletteColor168,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.dpToSp(),
                        textAlign = TextAlign.Center
                    );
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The bottom corners use the card's 15dp radius and the top corners are square.
                // Because the Column has no side or bottom padding, this makes the button fill the
                // bottom of the card exactly.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp)
                        .background(
                            color = AppColors.paletteColor167,
                            shape = RoundedCornerShape(
                                bottomStart = 15.dp,
                                bottomEnd = 15.dp,
                                topStart = 0.dp,
                                topEnd = 0.dp
                            )
                        )
                        .clickableNoRipple(onClick = onConfirm),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.obreto_contents_not_login_popup_button_text),
                        color = AppColors.paletteColor69,
                        fontSize = 14.dpToSp(),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

// Builds the text with the first occurrence of boldText set in bold
private fun String.boldAnnotatedText(boldText: String): AnnotatedString {
    // Inside buildAnnotatedString, this refers to the builder, so the receiver string is saved
    // first to append it.
    val content = this
    val newText = buildAnnotatedString {
        append(content)
        // indexOf is case-sensitive and returns -1 when boldText is absent, in which case no style
        // is added. For example, "Update now to continue" with "now" gives start 7 and end 10,
        // which bolds "now". An empty boldText gives index 0 and a span of no length, so nothing
        // is bolded.
        val startIndex = this@boldAnnotatedText.indexOf(boldText)
        if (startIndex >= 0) {
            // The end index is exclusive, so start plus the length covers exactly the matched
            // characters.
            addStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                ),
                start = startIndex,
                end = startIndex + boldText.length
            )
        }
    }

    return newText
}
