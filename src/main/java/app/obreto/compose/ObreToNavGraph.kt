package app.obreto.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

/**
 * Registers the seven ObreTo destinations. currentRoute is fixed at construction and is read only
 * by PurchaseStamp.
 */
internal class ObreToNavGraph(
    private val controller: NavHostController,
    private val currentRoute: String
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navHost: NavGraphBuilder) = buildNavGraph(navHost)

    private fun buildNavGraph(navHost: NavGraphBuilder) {
        // Home
        navHost.composable(NavRoute.Home.route) {
            // Home receives the controller so it can navigate to the other routes.
            HomeComposable(controller)
        }

        // ExchangeFix
        navHost.composable(NavRoute.ExchangeFix.route, content = ObreToComposableSingletons.exchangeFixContent)

        // ExchangeRandom
        navHost.composable(NavRoute.ExchangeRandom.route, content = ObreToComposableSingletons.exchangeRandomContent)

        // ExchangeRandomWinText
        navHost.composable(NavRoute.ExchangeRandomWinText.route, content = ObreToComposableSingletons.exchangeRandomWinTextContent)

        // ExchangeRandomGet
        navHost.composable(NavRoute.ExchangeRandomGet.route, content = ObreToComposableSingletons.exchangeRandomGetContent)

        // PurchaseStamp
        navHost.composable(NavRoute.PurchaseStamp.route) {
            // The route given at construction decides whether the PurchaseStamp back override is
            // active.
            PurchaseStampComposable(currentRoute, controller)
        }

        // AttendanceScreen
        navHost.composable(NavRoute.AttendanceScreen.route, content = ObreToComposableSingletons.attendanceContent)
    }
}

/** Registers the ObreTo destinations on the NavHost; startDestination decides PurchaseStamp's back handling. */
internal fun NavGraphBuilder.obreToNavGraph(navController: NavHostController, startDestination: String) =
    ObreToNavGraph(navController, startDestination).invoke(this)
