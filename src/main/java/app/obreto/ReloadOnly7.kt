/*
 * When invoked, asks the given view model to show its empty dialog.
 */
package app.obreto

class ReloadOnly7(private val viewModel: ObreToViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showEmptyDialog()
    }
}
