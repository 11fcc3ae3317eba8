/*
 * Another no-argument callback whose invocation has no effect.
 */
package app.obreto.compose

internal object PlainNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
