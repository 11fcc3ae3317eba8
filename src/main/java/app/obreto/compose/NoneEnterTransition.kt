/*
 * A transition factory that ignores its scope and returns no enter animation, so destinations
 * appear at once.
 */
package app.obreto.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

private object NoneEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(navHost: AnimatedContentTransitionScope<*>): EnterTransition = EnterTransition.None
}
