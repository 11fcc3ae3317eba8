// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.Participate: the answer of
// api/ads/{id}/participate. The field names are those the SDK's callers name (click_key is also
// what the click postback sends back).
package co.vellezo.offerwall.data

import com.google.gson.annotations.SerializedName

data class Participate(
    @SerializedName("click_key")
    val clickKey: String = "",
    // seconds to wait before the click postback; null sends none
    @SerializedName("complete_delay_time")
    val completeDelayTime: Long? = null,
    @SerializedName("landing_url")
    val landingUrl: String? = null
)
