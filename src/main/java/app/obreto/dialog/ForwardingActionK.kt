/*
 * Wraps the given function so that each invoke forwards to it, returning Unit.
 */
package app.obreto.dialog

internal class ForwardingActionK(private val action: () -> Unit) : () -> Unit { override fun invoke() = action() }
