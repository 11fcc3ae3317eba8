/*
 * Returns EnterTransition.None for any transition scope, so content enters without animation and
 * the scope goes unused.
 */
package app.obreto.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

internal object NoneEnterTransitionAlt : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(navHost: AnimatedContentTransitionScope<*>): EnterTransition = EnterTransition.None
}
