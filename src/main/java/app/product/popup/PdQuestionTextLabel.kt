package app.product.popup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.util.AppColors
import app.util.ComposableUtil

/**
 * Ignores its RowScope receiver; only text varies, and styling matches the other popup labels.
 */
class PdQuestionTextLabel(private val text: String) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text(
            text = text,
            color = AppColors.getPaletteColor10(),
            fontSize = ComposableUtil.dpToSp(14)
        )
    }
}
