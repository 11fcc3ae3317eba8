package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A text size of this many dp, so it does not follow the user's font scale. */
@Composable
fun Int.dpToSp(): TextUnit = with(LocalDensity.current) { this@dpToSp.dp.toSp() }

@Composable
fun Float.dpToSp(): TextUnit = with(LocalDensity.current) { this@dpToSp.dp.toSp() }

@Composable
@JvmName("dpToSpOf")
fun dpToSp(dp: Int): TextUnit = dp.dpToSp()

/** Same as [Int.dpToSp], for callers that read it as a property. */
val Int.dpToSp: TextUnit
    @Composable get() = dpToSp()

/** Clickable without the touch ripple. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

@JvmName("clickableNoRippleOf")
fun clickableNoRipple(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickableNoRipple(onClick)
