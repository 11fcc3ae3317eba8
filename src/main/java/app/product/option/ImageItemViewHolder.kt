/*
 * Option row view holder that reuses the text option layout, with changes applied once when the
 * holder is built: a 21dp bottom margin and a hidden separator. When styled as available, it also
 * gets a light gray stroked background with rounded bottom corners. The nested factory inflates
 * the layout without attaching it and wraps its root.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.OptionTextItemBinding
import com.renlavel.R

class ImageItemViewHolder(
    itemView: View,
    val binding: OptionTextItemBinding,
) : InputOptionViewHolder2(itemView, binding) {
    override fun setAvailableStyle() {
        // The parent styling runs first, so this background is set after whatever the parent
        // applies to the container.
        super.setAvailableStyle()
        binding.container.background =
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.shape_stroke_lightgray3_1dp_rectangle_bottom_round4
            )
    }

    class ImageItemFactory : ViewHolderFactory {
        override fun createViewHolder(
            viewGroup: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            val binding = OptionTextItemBinding.inflate(layoutInflater, viewGroup, false)
            // Inflating with the parent but without attaching gives the root layout params
            // generated by that parent, which the init block casts to MarginLayoutParams.
            return ImageItemViewHolder(binding.root, binding)
        }
    }

    init {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Converts 21dp to pixels and truncates, e.g. density 2.625 gives 55.125, so 55 px;
            // reassigning layoutParams makes the new margin take effect.
            this.bottomMargin = (Resources.getSystem().displayMetrics.density * 21).toInt()
            itemView.layoutParams = this
        }
        binding.separator.visibility = View.GONE
    }
}
