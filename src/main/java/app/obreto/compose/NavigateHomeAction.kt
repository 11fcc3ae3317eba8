/*
 * Navigates to Home after popping PurchaseStamp and everything above it, and reuses Home if it is
 * already on top.
 */
package app.obreto.compose

import androidx.navigation.NavHostController

internal class NavigateHomeAction(private val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        controller.navigate(NavRoute.Home.route) {
            popUpTo(NavRoute.PurchaseStamp.route) { inclusive = true }
            launchSingleTop = true
        }
    }
}
