package app.obreto.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Each destination's content is held as one shared lambda instance. None of them reads its back
 * stack entry, so route arguments never change what renders.
 */
internal object ObreToComposableSingletons {

    val lambda1: @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
        obreToExchangeOfficeFix()
    }

    val lambda2: @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
        ObreToExchangeOfficeRandom()
    }

    val lambda3: @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
        ObreToExchangeOfficeRandomWinText()
    }

    val lambda4: @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
        ObreToExchangeOfficeRandomGet()
    }

    val lambda5: @Composable AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit = { _ ->
        ObreToCumulativeAttendanceScreen()
    }

}
