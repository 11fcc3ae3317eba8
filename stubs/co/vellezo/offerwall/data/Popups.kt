// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.Popups: the server's popup list
// (api/popups).
package co.vellezo.offerwall.data

data class Popups(
    val popups: List<Popup> = emptyList()
)
