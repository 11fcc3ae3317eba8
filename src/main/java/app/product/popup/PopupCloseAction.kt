/*
 * Close action; invoking it only passes false to onDismiss.
 */
package app.product.popup

internal class PopupCloseAction(private val onDismiss: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
