package util

import androidx.annotation.DrawableRes
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Draws the drawable (a nine-patch bubble or frame) behind the content, stretched to the
 * content's size as a nine-patch stretches.
 */
fun Modifier.drawNinePatch(@DrawableRes drawableRes: Int): Modifier = composed {
    val context = LocalContext.current
    val drawable = remember(drawableRes) { ContextCompat.getDrawable(context, drawableRes) }
    drawBehind {
        drawable?.let {
            it.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            it.draw(drawContext.canvas.nativeCanvas)
        }
    }
}
