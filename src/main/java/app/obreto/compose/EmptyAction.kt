package app.obreto.compose

/**
 * Shared no-op for callers that require an action but need none; one shared instance serves
 * every caller.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
