// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.ShowStatus: the show status of a banner
// or popup. TESTER is -1, the value that Ad.showStatus uses for tester-only items.
package co.vellezo.offerwall.data

import com.google.gson.annotations.SerializedName

enum class ShowStatus {
    @SerializedName("-1")
    TESTER
}
