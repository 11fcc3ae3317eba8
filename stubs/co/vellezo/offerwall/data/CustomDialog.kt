// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.CustomDialog: a dialog the server asks
// the detail screen to show.
package co.vellezo.offerwall.data

data class CustomDialog(
    val message: String? = null,
    val positiveButton: String? = null,
    val positiveCallbackUrl: String? = null
)
