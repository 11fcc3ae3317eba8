package app.util

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

/** A text size of this many dp (the user's font scale does not change it), read as a property. */
val Int.spUnit: TextUnit
    @Composable get() = dpToSp()

/** The number, or 0 when there is none. */
fun Int?.opt(): Int = this ?: 0

/** A text in a row keeps its own width, starting at the row's start. */
fun Modifier.insetModifier(): Modifier = wrapContentWidth(Alignment.Start)

/** A text in a row keeps its own height, centred on the row. */
fun Modifier.baseTextModifier(): Modifier = wrapContentHeight(Alignment.CenterVertically)
