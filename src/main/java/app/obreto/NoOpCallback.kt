/*
 * A shared no-argument function whose invocation has no effect at all.
 */
package app.obreto

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
