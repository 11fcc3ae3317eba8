// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.Popup: one popup of the server's popup
// list (api/popups). AdRepository turns it into a PopupEntity.
package co.vellezo.offerwall.data

data class Popup(
    val id: Int = 0,
    // the ad the popup advertises; null for a popup that is only an image
    val campaignId: Int? = null,
    val showStatus: ShowStatus? = null,
    val popupDisplayTypeId: PopupDisplayType? = null,
    val landingUrl: String = "",
    val priority: Float = 0f,
    val popupImage: String? = null,
    val isVisible: Boolean = true
)
