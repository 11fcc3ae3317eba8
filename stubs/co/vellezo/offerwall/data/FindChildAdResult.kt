// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.FindChildAdResult: the answer of
// api/ads/{id}/find_child_ad, naming the ad to open instead.
package co.vellezo.offerwall.data

data class FindChildAdResult(
    val adId: Int = 0
)
