// Stand-in for the few Material 1 Compose components the app calls (androidx.compose.material is
// not served): each hands on to its Material 3 / foundation counterpart with Material 1's
// defaults and parameter names.
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppBarDefaults {
    val TopAppBarElevation: Dp = 4.dp
    val ContentPadding = PaddingValues(start = 4.dp, end = 4.dp)
}

/**
 * Material 1 defaults backgroundColor to the theme's primarySurface; this stub uses white.
 */
@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    content: @Composable RowScope.() -> Unit,
) {
    Surface(modifier = modifier, color = backgroundColor, shadowElevation = elevation) {
        Row(
            Modifier.fillMaxWidth().padding(AppBarDefaults.ContentPadding).height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

/**
 * Material 1 draws this in onSurface at 12% alpha and also takes startIndent; this stub uses
 * Material 3's DividerDefaults.color and has no indent.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, color: Color = DividerDefaults.color, thickness: Dp = 1.dp) {
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}

object TabRowDefaults {
    @Composable
    fun Divider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = DividerDefaults.color) {
        HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
    }
}

/**
 * Material 1 fades the default tint by LocalContentAlpha; this stub passes Material 3's
 * LocalContentColor unchanged.
 */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    androidx.compose.material3.Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)
}

object ButtonDefaults {
    val ContentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)

    @Composable
    fun elevation(defaultElevation: Dp = 2.dp, pressedElevation: Dp = 8.dp): ButtonElevation =
        androidx.compose.material3.ButtonDefaults.buttonElevation(defaultElevation = defaultElevation, pressedElevation = pressedElevation)

    /**
     * Unlike Material 1, where it defaults to the theme's primary colour, backgroundColor must be
     * given here.
     */
    @Composable
    fun buttonColors(backgroundColor: Color, contentColor: Color = contentColorFor(backgroundColor)): ButtonColors =
        androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = contentColor)
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = RoundedCornerShape(4.dp),
    border: BorderStroke? = null,
    colors: ButtonColors = androidx.compose.material3.ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        content = content,
    )
}

@Composable
fun LinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    backgroundColor: Color = color.copy(alpha = 0.24f),
) {
    androidx.compose.material3.LinearProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = color,
        trackColor = backgroundColor,
        strokeCap = StrokeCap.Butt,
        gapSize = 0.dp,
        drawStopIndicator = {},
    )
}
