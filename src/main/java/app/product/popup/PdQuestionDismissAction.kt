/*
 * Dismisses the product question popup by calling onDismiss with false.
 */
package app.product.popup

class PdQuestionDismissAction(private val onDismiss: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
