/*
 * An exit transition factory that returns ExitTransition.None, so the outgoing destination
 * disappears without animation.
 */
package app.obreto.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

private object NoneExitTransition : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(navHost: AnimatedContentTransitionScope<*>): ExitTransition = ExitTransition.None
}
