package app.subheader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.util.formatNumber

/**
 * A count shown with thousands separators that counts from point to originPoint over duration ms
 * whenever originPoint changes. With usePointBasis (the count went down) the new value is shown at
 * once instead of counting down. isObreToAnimated counts the stamp screens' own changes too; on the
 * main screen (isMainScreen) without it, the first value is shown without counting.
 */
@Composable
fun AnimatedCountText(
    point: Int,
    originPoint: Int,
    usePointBasis: Boolean,
    duration: Int,
    isMainScreen: Boolean,
    isObreToAnimated: Boolean,
    textSize: TextUnit,
    textColor: Color,
    modifier: Modifier = Modifier
) {
    val startsAtTarget = usePointBasis || (isMainScreen && !isObreToAnimated && point == 0)
    val count = remember { Animatable(if (startsAtTarget) originPoint.toFloat() else point.toFloat()) }

    LaunchedEffect(originPoint, usePointBasis) {
        if (usePointBasis) {
            count.snapTo(originPoint.toFloat())
        } else {
            count.animateTo(originPoint.toFloat(), tween(durationMillis = duration, easing = LinearEasing))
        }
    }

    Text(
        text = formatNumber(count.value.toInt()),
        modifier = modifier,
        color = textColor,
        fontSize = textSize,
        fontWeight = FontWeight(400)
    )
}
