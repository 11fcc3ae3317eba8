package offerwall.brand

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.util2.setRoundedCorners
import text.StringUtils2
import co.vellezo.offerwall.data.BrandItemType
import app.res.IdRes

/**
 * Binds a BrandBanner entry into a row with a main image, an icon, a title and a description. The
 * views are looked up lazily by id. Because init touches iconImageView, the icon lookup and its
 * rounded corners happen at construction, while the others happen on first bind.
 */
internal class BrandBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val mainImageView by lazy {
        view.findViewById<AppCompatImageView>(IdRes.brand_main_image)
    }
    private val iconImageView by lazy {
        view.findViewById<AppCompatImageView>(IdRes.brand_icon_image)
    }
    private val titleView by lazy {
        view.findViewById<AppCompatTextView>(IdRes.brand_title)
    }

    private val descriptionView by lazy {
        view.findViewById<AppCompatTextView>(IdRes.brand_description)
    }

    init {
        iconImageView.setRoundedCorners(radiusDp = 8)
    }

    fun bind(brandBanner: BrandItemType.BrandBanner) {
        val brandBannerEntity = brandBanner.brandBannerEntity
        if (StringUtils2.isEmpty(brandBannerEntity.mainImage)) {
            mainImageView.visibility = View.GONE
        } else {
            // VISIBLE must be set again because holders are reused, and a holder that once hid the
            // image would otherwise stay hidden.
            mainImageView.visibility = View.VISIBLE
            ImageLoader.loadImage(brandBannerEntity.mainImage, mainImageView)
        }
        // The icon is loaded without an empty check, unlike the main image.
        ImageLoader.loadImage(brandBannerEntity.iconImage, iconImageView)
        titleView.text = brandBannerEntity.title
        descriptionView.text = brandBannerEntity.description
    }
}
