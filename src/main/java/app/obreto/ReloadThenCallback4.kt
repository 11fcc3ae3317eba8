/*
 * Shows the view model's empty dialog, then runs the navigator callback if set.
 */
package app.obreto

class ReloadThenCallback4(private val viewModel: ObreToViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showEmptyDialog()
        viewModel.navigator.callback?.invoke()
    }
}
