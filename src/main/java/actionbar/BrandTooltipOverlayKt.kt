/*
 * Shows a closable tooltip bubble above the action bar, driven by two state flows on the main view
 * model. BrandTooltipOverlay calls loadTooltip when it first enters composition and collects
 * tooltipText and tooltipVisible in a lifecycle-aware way. Only when the flag is true and the text
 * is not blank does it cut the text, log one view event and place BrandTooltip at the bottom
 * centre. The close icon in BrandTooltip logs a close event and then calls back into the overlay,
 * which asks the view model to dismiss the tooltip.
 */
package actionbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.logging.Log2
import app.util.clickableNoRipple
import app.util.dpToSp
import util.drawNinePatch

import com.renlavel.on.util.getLimitedTextWithEllipsize

import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.viewmodel.MainViewModel2

/**
 * Draws the message in white medium-weight text, followed by a 12 dp close icon, on a nine-patch
 * bubble background with 5 dp padding at the top and 9.5 dp at the bottom.
 */
@Composable
private fun BrandTooltip(message: String, onClose: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The as? cast gives null when the application context is not that application class, and that
    // null is what the close log then receives.
    val mMainProperty = (context.applicationContext as? LotteOnApplication)?.mainProperty
    // The row is built from a fresh Modifier; the modifier parameter is not applied.
    val newModifier = Modifier
        .drawNinePatch(R.drawable.renewal_actionbar_tooltip)
        .padding(top = 5.dp, bottom = 9.5.dp)
        .padding(horizontal = 8.dp)
    Row(
        modifier = newModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = message,
            modifier = Modifier.padding(end = 2.dp),
            color = Color.White,
            fontSize = 11.dpToSp(),
            fontWeight = FontWeight.Medium)
        Image(
            painterResource(id = R.drawable.renewal_actionbar_tootlip_cancel),
            contentDescription = "",
            modifier = Modifier
                .size(12.dp)
                .clickableNoRipple { 
                    // The close event is logged before onClose runs, so it is recorded before the
                    // dismiss request reaches the view model.
                    logActionBarEvent(
                        context = context,
                        appLaunchState = mMainProperty,
                        name = "bubble_close"
                    )
                    onClose() 
                })
    }
}

@Composable
fun BrandTooltipOverlay(
    onMainViewModel: MainViewModel2, modifier: Modifier = Modifier
) {
    val tooltipState: State<String?> = onMainViewModel.tooltipText.collectAsStateWithLifecycle()
    val tooltipVisible: State<Boolean> = onMainViewModel.tooltipVisible.collectAsStateWithLifecycle()

    // Keyed on Unit, so loadTooltip runs once each time the overlay enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        onMainViewModel.loadTooltip()
    }

    // Both states are read on each recomposition. A true flag with null or blank text still shows
    // nothing.
    if (isVisible(tooltipVisible) && !getMessage(tooltipState).isNullOrBlank()) {
        val context = LocalContext.current
        val mMainProperty = (context.applicationContext as? LotteOnApplication)?.mainProperty
        // The text shown and logged is the message cut to 12 characters, not the raw flow value.
        val mTouchLabel = (getMessage(tooltipState) ?: "").getLimitedTextWithEllipsize(12)
        // This effect sits inside the if and is keyed on Unit, so the view event fires once each
        // time the bubble appears; a text change while it is showing logs nothing new.
        LaunchedEffect(Unit) {
            logActionBarEvent(
                context = context,
                appLaunchState = mMainProperty,
                event = LotteScreenFA.EventType.EVENT_VIEW_CONTENT,
                name = "bubble_view",
                status = mTouchLabel
            )
        }
        // clearAndSetSemantics removes the semantics of the bubble and its children, so
        // accessibility services see neither the text nor the close icon.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = 47.5.dp)
                .clearAndSetSemantics { },
            contentAlignment = Alignment.BottomCenter
        ) {
            // Closing only sends the dismiss request, and the bubble stays until the collected
            // flows make the condition above false.
            BrandTooltip(message = mTouchLabel, onClose = {
                onMainViewModel.dismissTooltip(onDismissed = {
                    Log2.logger.debug("dismissTooltip")
                })
            })
        }
    }
}

/**
 * Both helpers read State.value, so calling them during composition subscribes the caller to that
 * state.
 */
private fun getMessage(state: State<String?>) = state.value
private fun isVisible(state: State<Boolean>) = state.value
