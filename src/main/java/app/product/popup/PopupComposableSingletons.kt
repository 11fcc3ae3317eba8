/*
 * Holds one shared RowScope lambda for button content that shows the question_seller_talk string
 * in paletteColor10 at size 14; being an object field, it is created once.
 */
package app.product.popup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.util.AppColors
import app.util.ComposableUtil
import com.renlavel.R

internal object PopupComposableSingletons {
    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.question_seller_talk),
            color = AppColors.paletteColor10,
            fontSize = ComposableUtil.dpToSp(14)
        )
    }
}
