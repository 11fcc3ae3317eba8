package app.obreto.compose

/**
 * Callback that does nothing; one shared instance serves every caller.
 */
internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
