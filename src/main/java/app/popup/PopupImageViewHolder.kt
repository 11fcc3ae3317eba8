/*
 * Holds one image page of the carousel and binds an Image popup by passing its popupImage to
 * ImageLoader. The target view is looked up once, on first bind, through the lazy field.
 */
package app.popup

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import co.vellezo.offerwall.data.PopupEntity
import app.res.IdRes

class PopupImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageView: AppCompatImageView by lazy { itemView.findViewById<AppCompatImageView>(IdRes.image) }

    fun bindImage(popupData: PopupEntity.Image) {
        ImageLoader.loadImage(popupData.popupImage, imageView)
    }
}
