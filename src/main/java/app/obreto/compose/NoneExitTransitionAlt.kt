/*
 * Yields ExitTransition.None for any scope, so the leaving content is removed at once with no
 * animation.
 */
package app.obreto.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

private object NoneExitTransitionAlt : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(navHost: AnimatedContentTransitionScope<*>): ExitTransition = ExitTransition.None
}
