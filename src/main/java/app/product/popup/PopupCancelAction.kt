/*
 * Cancel action that closes the popup by passing false to onDismiss.
 */
package app.product.popup

internal class PopupCancelAction(private val onDismiss: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
