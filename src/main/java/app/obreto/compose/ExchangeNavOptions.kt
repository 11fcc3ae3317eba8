/*
 * Navigation options that pop back through PurchaseStamp inclusively and reuse the destination
 * already on top.
 */
package app.obreto.compose

import androidx.navigation.NavOptionsBuilder

private object ExchangeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(NavRoute.PurchaseStamp.route) { inclusive = true }
        navigate.launchSingleTop = true
    }
}
