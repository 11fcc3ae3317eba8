package app.obreto.compose

/**
 * Shared no-op for callers that require an action but need none.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
