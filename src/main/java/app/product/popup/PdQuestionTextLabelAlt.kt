/*
 * Composable that shows the given text in paletteColor10, with 14 converted through
 * ComposableUtil.dpToSp as its font size.
 */
package app.product.popup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.util.AppColors
import app.util.ComposableUtil

@Composable
fun PdQuestionTextLabelAlt(text: String) {
    Text(
        text = text,
        color = AppColors.paletteColor10,
        fontSize = ComposableUtil.dpToSp(14)
    )
}
