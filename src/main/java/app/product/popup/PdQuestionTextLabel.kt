package app.product.popup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.util.AppColors
import app.util.ComposableUtil

/**
 * Only text varies, and styling matches the other popup labels.
 */
@Composable
fun PdQuestionTextLabel(text: String) {
    Text(
        text = text,
        color = AppColors.paletteColor10,
        fontSize = ComposableUtil.dpToSp(14)
    )
}
