/*
 * Dismiss action that forwards false to onDismiss and does nothing else.
 */
package app.product.popup

internal class PopupDismissAction(private val onDismiss: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
