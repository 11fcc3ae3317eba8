/*
 * A single shared function object that does nothing when invoked.
 */
package app.obreto.dialog

internal object NoOpActionZ : () -> Unit { override fun invoke() {} }
