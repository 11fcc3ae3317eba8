/*
 * A no-argument callback that does nothing when invoked.
 */
package app.obreto.compose

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
