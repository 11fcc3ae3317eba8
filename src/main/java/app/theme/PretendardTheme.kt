/*
 * Wraps composable content in a Material 3 theme whose typography comes from
 * AppFonts.typography().
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun PretendardTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        typography = AppFonts.typography(),
        content = content
    )
}
