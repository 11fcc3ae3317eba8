/*
 * A supplier that returns Int.MAX_VALUE on every call.
 */
package app.obreto.compose

internal object MaxIntSupplier : () -> Int {
    override fun invoke(): Int = Int.MAX_VALUE
}
