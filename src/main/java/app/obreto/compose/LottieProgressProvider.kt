/*
 * Exposes a Lottie animation's current progress as a callback, reading it from the state on each
 * call.
 */
package app.obreto.compose

import com.airbnb.lottie.compose.LottieAnimationState

internal class LottieProgressProvider(private val state: LottieAnimationState) :
    Function0<Float?> {
    override fun invoke(): Float {
        return state.progress
    }
}
