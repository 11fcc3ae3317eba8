package com.renlavel.on.cart

/**
 * The outcome of a multi-product cart registration.
 */
sealed class MultiCartRegResult {
    object AllSuccess : MultiCartRegResult()

    /** Some products were added; [successCount] of them. */
    data class PartialSuccess(val successCount: Int) : MultiCartRegResult()

    /** No product was added; [failCount] of them failed. */
    data class AllFailure(val failCount: Int) : MultiCartRegResult()

    /** The request itself failed with [message]. */
    data class Error(val message: String) : MultiCartRegResult()

    fun fold(
        onAllSuccess: () -> Unit,
        onPartialSuccess: (Int) -> Unit,
        onAnyFailure: (Int) -> Unit,
        onError: (String) -> Unit
    ) {
        when (this) {
            AllSuccess -> onAllSuccess()
            is PartialSuccess -> onPartialSuccess(successCount)
            is AllFailure -> onAnyFailure(failCount)
            is Error -> onError(message)
        }
    }
}
