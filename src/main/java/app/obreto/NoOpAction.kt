/*
 * A function object that does nothing when invoked, for empty actions.
 */
package app.obreto

// ===== Empty actions =====
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
