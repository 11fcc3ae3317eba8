/*
 * Fills an image-only banner: it loads bannerImage into one image view, found by id on first use
 * and then cached, and sets that view's background from a color string.
 */
package offerwall.ui.banner

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import co.vellezo.offerwall.data.BannerEntity
import app.res.IdRes

internal class ImageBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Renames the JVM getter so that it does not clash with the public getImageView() below.
     */
    @get:JvmName("imageViewLazy")
    private val imageView: AppCompatImageView by lazy { view.findViewById(IdRes.image) }

    fun bind(bannerEntity: BannerEntity.Image) {
        ImageLoader.loadImage(bannerEntity.bannerImage, getImageView())
        // Color.parseColor throws IllegalArgumentException on an unparseable backgroundColor,
        // which makes bind fail.
        getImageView().setBackgroundColor(Color.parseColor(bannerEntity.backgroundColor))
    }

    fun getImageView(): AppCompatImageView {
        return imageView
    }

}
