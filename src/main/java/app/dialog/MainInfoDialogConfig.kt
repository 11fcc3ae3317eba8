/*
 * Bundles a dialog's layout id, its cancelability and its optional button handlers.
 */
package app.dialog

data class MainInfoDialogConfig(
    val resId: Int,
    val isCancelable: Boolean,
    val okAction: ((Boolean?) -> Unit)?,
    val cancelAction: (() -> Unit)?,
)
