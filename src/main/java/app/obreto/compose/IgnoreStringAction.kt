/*
 * Supplies a string callback that accepts any value and does nothing.
 */
package app.obreto.compose

internal object IgnoreStringAction : Function1<String, Unit> {
    override fun invoke(value: String) {
    }
}
