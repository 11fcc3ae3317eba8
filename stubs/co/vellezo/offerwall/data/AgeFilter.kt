// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.AgeFilter: an age range (both ends
// included) of FiltersInfo.targetAges.
package co.vellezo.offerwall.data

data class AgeFilter(
    val from: Int = 0,
    val to: Int = 0
)
