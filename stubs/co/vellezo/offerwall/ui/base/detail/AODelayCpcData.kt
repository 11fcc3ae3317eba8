// Stand-in for the offerwall SDK's co.vellezo.offerwall.ui.base.detail.AODelayCpcData: a click
// postback that the detail screen has put off (Participate.completeDelayTime), kept in the saved
// state so that it survives a recreation.
package co.vellezo.offerwall.ui.base.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AODelayCpcData(
    val clickKey: String,
    // when the postback is due, in milliseconds since the epoch
    val completeAt: Long
) : Parcelable
