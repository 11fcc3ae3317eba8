/*
 * Loads one product image into an ImageView, choosing between a primary and a fallback path, and
 * hides the view when neither is given. Both shown cases load through ImageLoader with the same
 * placeholder, error image and rounded corners, then set the same overlay color.
 */
package app.injection

import android.view.View
import android.widget.ImageView
import com.renlavel.R
import mall.config.DomainConfig
import transform.RoundedCornersTransform
import app.util2.ImageLoader

abstract class ImageViewHolder(
    itemView : View
) : BaseViewHolder(itemView) {

    val placeholderRes = R.drawable.drawable_module_default_image_8dp

    /**
     * Corner radius in pixels, read once per holder from the dimension resource.
     */
    val cornerRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_4)

    /**
     * The primary imageUrl wins. With imageUrl null and defaultImageUrl set, the second branch
     * runs with CENTER_CROP instead of FIT_CENTER.
     */
    fun bindImage(imageUrl: String?, defaultImageUrl: String?, imageView: ImageView) {
        when {
            !imageUrl.isNullOrEmpty() -> {
                val url : String = DomainConfig.productImageDomain + "/search/item" + imageUrl

                // Visibility is set on each shown path because a recycled view may have been made
                // GONE by an earlier bind.
                imageView.visibility = View.VISIBLE
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER

                ImageLoader.loadImage(
                    view = imageView,
                    imageUrl = url,
                    placeholder = placeholderRes,
                    error = placeholderRes,
                    transformations = listOf(RoundedCornersTransform(cornerRadius))
                )

                ImageLoader.setOverlayColor(imageView, R.color.black_alpha03)
            }
            !defaultImageUrl.isNullOrEmpty() -> {
                val url : String = DomainConfig.productImageDomain + "/itemimage" + defaultImageUrl

                imageView.visibility = View.VISIBLE
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                ImageLoader.loadImage(
                    view = imageView,
                    imageUrl = url,
                    placeholder = placeholderRes,
                    error = placeholderRes,
                    transformations = listOf(RoundedCornersTransform(cornerRadius))
                )

                ImageLoader.setOverlayColor(imageView, R.color.black_alpha03)
            }
            else -> {
                imageView.visibility = View.GONE
            }
        }
    }

}
