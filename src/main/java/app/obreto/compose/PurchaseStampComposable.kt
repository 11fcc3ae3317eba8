/*
 * Renders the stamp purchase screen and, only when the given route equals PurchaseStamp's, makes
 * Back navigate Home.
 */
package app.obreto.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun PurchaseStampComposable(route: String, controller: NavHostController) {
    if (route == NavRoute.PurchaseStamp.route) {
        BackHandler(onBack = NavigateHomeAction(controller))
    }
    ObreToPurchaseMain()
}
