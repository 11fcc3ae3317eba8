/*
 * Adapts an ImageView as an AnimatableViewTarget: drawables are read from and written to the
 * wrapped view. Two adapters are equal, and hash alike, when they wrap equal views.
 */
package app.banner

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageBannerAdapter(
    private val imageView: ImageView,
) : AnimatableViewTarget() {

    override fun getView(): ImageView = imageView

    override fun getDrawable(): Drawable? {
        return view.drawable
    }

    override fun showDrawable(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return if (other !is ImageBannerAdapter) {
            false
        } else view == other.view
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }
}
