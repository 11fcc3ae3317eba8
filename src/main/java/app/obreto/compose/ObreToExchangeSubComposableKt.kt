/*
 * A composable screen where the user types a short win review and either submits it or skips it.
 * On entry it logs a view event. Unless accessibility is on, it requests focus on the text field
 * whenever the window gains focus, and the field's focus handler then shows the soft keyboard. The
 * keyboard Done action and the save button both go through onClickHelper, which rejects blank
 * text, logs a select event and passes the text to the view model's postWinText. The skip button
 * logs a different event and calls refreshFavor.
 */
package app.obreto.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.obreto.ObreToLocals
import app.obreto.StampNavigator
import app.list.isAccessibilityEnabled
import app.logging.Log2
import app.theme.AppFonts
import app.util.AppColors
import app.util.ComposableUtil
import com.renlavel.on.analytics.LotteScreenFA

@Composable
internal fun ObreToExchangeOfficeRandomWinText() {
	val context = LocalContext.current
	val viewModel = ObreToLocals.localObreTo.current
	// Holds the field's text and selection across recompositions and starts empty, so submitting
	// is rejected until the user types something.
	val winText = remember { mutableStateOf(TextFieldValue("")) }
	val focusRequester = remember { FocusRequester() }
	val keyboardController = LocalSoftwareKeyboardController.current
	val windowInfo = LocalWindowInfo.current

	// Decides whether automatic focus is wired at all: when accessibility is enabled, neither the
	// focus request below nor the focusRequester modifier on the field is attached, so the screen
	// reader is not pulled onto the field.
	val isAccess = isAccessibilityEnabled(context)

	// Keyed on Unit, so the view event fires once each time this composable enters composition,
	// not on every recomposition.
	LaunchedEffect(Unit) {
		StampNavigator.sendGaEvent(
			context, "엘스탬프-랜덤교환소",
			"stp_betting", "stp_review_view", null, LotteScreenFA.EventType.EVENT_VIEW_CONTENT
		)
	}

	if (!isAccess) {
		// snapshotFlow emits whenever isWindowFocused changes, so focus is requested again each
		// time the window regains focus. This only runs when the field also carries the matching
		// focusRequester modifier, because both sit behind the same isAccess check.
		LaunchedEffect(windowInfo) {
			snapshotFlow { windowInfo.isWindowFocused }.collect { isWindowFocused ->
				if (isWindowFocused) focusRequester.requestFocus()
			}
		}
	}

	DisposableEffect(Unit) {
		// Hides the keyboard when the screen leaves composition, so it does not stay open over
		// whatever is shown next.
		onDispose {
			keyboardController?.hide()
		}
	}

	// Shared by the keyboard Done action and the save button, so both paths apply the same blank
	// check and send the same event.
	fun onClickHelper() {
		val text = winText.value.text
		// Text made only of spaces counts as blank and is rejected. The only effect is a log
		// entry, with no message shown to the user.
		if (text.isBlank()) {
			Log2.e("${"ObreToExchangeOfficeRandomWinText"} text.isBlank()")
			return
		}
		StampNavigator.sendGaEvent(
			context, "엘스탬프-랜덤교환소",
			"stp_betting", "stp_review_select", "btn_save"
		)
		viewModel.postWinText(text)
	}

	ExchangeOfficeDialog()

	val modifierPaddingIntro = Modifier
		.padding(top = 32.dp)
		.padding(horizontal = 16.dp)

	/***
	 * 당첨소감 입력 view
	 */
	Column(
		modifier = modifierPaddingIntro,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Text(
			text = "당첨소감이 어떠신가요?\n" + viewModel.userSession.getMemberName() + "님의 당첨 기운을 나눠주세요",
			modifier = Modifier.semantics {
				// Screen readers visit the title (0.1), then the field (0.2), then the save button
				// (0.3), then the skip button (0.4). Save is reached before skip even though skip
				// is drawn first.
				traversalIndex = 0.1f
				isTraversalGroup = true
			},
			color = AppColors.paletteColor10,
			fontSize = ComposableUtil.dpToSp(20),
			fontWeight = FontWeight.Bold
		)

		Spacer(modifier = Modifier.height(32.dp))

		Box(
			modifier = Modifier
				.fillMaxWidth()
				.height(48.dp)
				.background(AppColors.paletteColor58)
				.padding(horizontal = 16.dp),
			contentAlignment = Alignment.CenterStart
		) {
			BasicTextField(value = winText.value,
				onValueChange = {
					if (it.text.length <= 22) {
						winText.value = it
					}
				},
				modifier = Modifier
					.fillMaxWidth()
					.onFocusEvent {
						// Shows the keyboard when the field gains focus, so a programmatic focus
						// request opens it without a tap.
						if (it.isFocused) keyboardController?.show()
					}
					.semantics {
						traversalIndex = 0.2f
						isTraversalGroup = true
						contentDescription = "소감"
					}
					.then(if (isAccess) Modifier else Modifier.focusRequester(focusRequester)),
				singleLine = true,
				textStyle = TextStyle(
					color = AppColors.paletteColor10,
					fontSize = ComposableUtil.dpToSp(16),
					fontFamily = AppFonts.fontFamily()
				),
				keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
				keyboardActions = KeyboardActions(
					onDone = { onClickHelper() }
				)
			)
		} //:Box BasicTextField

		Spacer(modifier = Modifier.height(16.dp))

		// Both buttons use weight(1f), so they split the row width evenly after the 8dp spacer.
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {
			//다음에 할게요 버튼
			Box(
				modifier = Modifier
					.then(
						ComposableUtil.clickableNoRipple(
							Modifier
								.weight(1f)
								.height(45.dp)
								.semantics {
									traversalIndex = 0.4f
									isTraversalGroup = true
								}, onClick = {
								StampNavigator.sendGaEvent(
									context, "엘스탬프-랜덤교환소",
									"stp_betting", "stp_review_select", "btn_next"
								)

								viewModel.refreshFavor()
							}
						)
					)
					.border(
						width = 1.dp,
						Color(0xFFDDDDDD),
						RoundedCornerShape(4.dp)
					)
					// box color
					.background(
						Color.White,
						RoundedCornerShape(4.dp)
					)
					.padding(start = 20.dp, end = 20.dp),
				contentAlignment = Alignment.Center
			) {
				Text(
					text = "다음에 할게요",
					color = AppColors.paletteColor10,
					fontSize = ComposableUtil.dpToSp(14),
					fontWeight = FontWeight.Bold
				)
			}

			Spacer(modifier = Modifier.width(8.dp))

			//소감남기기 버튼
			Box(
				modifier = Modifier
					.then(
						ComposableUtil.clickableNoRipple(
							Modifier
								.weight(1f)
								.height(45.dp)
								.semantics {
									traversalIndex = 0.3f
									isTraversalGroup = true
								},
							onClick = { onClickHelper() }
						)
					)
					.border(
						width = 1.dp,
						Color(0xFFDDDDDD),
						RoundedCornerShape(4.dp)
					)
					// box color
					.background(
						Color.White,
						RoundedCornerShape(4.dp)
					)
					.padding(start = 20.dp, end = 20.dp),
				contentAlignment = Alignment.Center
			) {
				Text(
					text = "소감 남기기",
					color = AppColors.paletteColor10,
					fontSize = ComposableUtil.dpToSp(14),
					fontWeight = FontWeight.Bold
				)
			}
		} //:Row

	}//:Column 당첨소감 입력 view
}
