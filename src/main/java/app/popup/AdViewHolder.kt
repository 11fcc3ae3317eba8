/*
 * Shows one ad popup entry in a recycler row. Each view is looked up on first access and then
 * cached, and bind fills in the thumbnail through the shared ImageLoader, the title, the subtitle
 * and the button label.
 */
package app.popup

import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import co.vellezo.offerwall.core.R
import co.vellezo.offerwall.data.PopupEntity

internal class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val imageView: AppCompatImageView by lazy { itemView.findViewById(R.id.image) }
    private val titleView: AppCompatTextView by lazy { itemView.findViewById(R.id.title) }
    private val subTitleView: AppCompatTextView by lazy { itemView.findViewById(R.id.sub_title) }
    /**
     * Public so the adapter's click wiring or other code can reach the participate button
     * directly.
     */
    val buttonView: AppCompatTextView by lazy { itemView.findViewById(R.id.participate) }

    fun bind(popupData: PopupEntity.Ad) {
        ImageLoader.instance.loadImage(popupData.thumbImage, imageView)
        titleView.text = popupData.title
        // The subtitle is parsed as HTML markup, so tags in it are rendered rather than shown as
        // text.
        subTitleView.text = Html.fromHtml(popupData.subTitle)
        buttonView.text = popupData.buttonText
    }
}
