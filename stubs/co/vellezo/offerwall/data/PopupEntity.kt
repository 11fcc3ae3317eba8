// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.PopupEntity: a popup ready for the popup
// sheet, either an image or an ad's image, texts and button. Parcelable, as the sheet keeps the
// list in its arguments.
package co.vellezo.offerwall.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PopupEntity : Parcelable {
    abstract val id: Int
    abstract val landingUrl: String
    abstract val priority: Float

    @Parcelize
    data class Image(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val popupImage: String?
    ) : PopupEntity()

    @Parcelize
    data class Ad(
        override val id: Int,
        override val landingUrl: String,
        override val priority: Float,
        val thumbImage: String?,
        val title: String?,
        val subTitle: String?,
        val buttonText: String?
    ) : PopupEntity()
}
