/*
 * A closed set of three singleton UI states, so exhaustive when checks can cover all of them.
 */
package app.obreto.compose

sealed class StampUiState {
    object StampUiStateAlpha : StampUiState()

    object StampUiStateBeta : StampUiState()

    object StampUiStateGamma : StampUiState()
}
