/*
 * Navigates the controller to the route string of the given NavRoute, using default options.
 */
package app.obreto.compose

import androidx.navigation.NavHostController

internal class NavigateToScreen(private val controller: NavHostController) : (NavRoute) -> Unit {
    override fun invoke(screen: NavRoute) = navigateToScreen(screen)

    private fun navigateToScreen(screen: NavRoute) = controller.navigate(screen.route)
}
