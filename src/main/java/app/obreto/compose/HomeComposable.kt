/*
 * Shows the home screen and sends its navigation requests to the given controller.
 */
package app.obreto.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun HomeComposable(controller: NavHostController) {
    ObreToHomeScreen(NavigateToScreen(controller))
}
