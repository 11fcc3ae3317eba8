/*
 * Hide action: invoking it calls onDismiss(false) and performs no other work.
 */
package app.product.popup

internal class PopupHideAction(private val onDismiss: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
