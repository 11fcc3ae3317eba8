/*
 * Holds one content lambda per destination, each with an AnimatedContentScope receiver and a
 * NavBackStackEntry argument it ignores. Each lambda only calls one screen composable. Because the
 * lambdas are object properties, each is created once and every reader gets the same instance.
 */
package app.obreto.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object ObreToComposableSingletons {

    /**
     * The back-stack entry is discarded, so these screens receive no route arguments through it.
     */
    val exchangeFixContent: @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
        obreToExchangeOfficeFix()
    }

    val exchangeRandomContent: @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
        ObreToExchangeOfficeRandom()
    }

    val exchangeRandomWinTextContent: @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
        ObreToExchangeOfficeRandomWinText()
    }

    val exchangeRandomGetContent: @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
        ObreToExchangeOfficeRandomGet()
    }

    val attendanceContent: @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
        ObreToCumulativeAttendanceScreen()
    }

}
