// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.PlacementList: the server's placement
// list (api/placements).
package co.vellezo.offerwall.data

data class PlacementList(
    val placements: List<Placement> = emptyList()
)
