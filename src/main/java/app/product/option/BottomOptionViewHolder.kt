/*
 * Styles an option row that uses the OptionViewHolder2 base with an OptionTextItemBinding. The
 * constructor adds a bottom margin and hides the separator. Each style override runs the base
 * styling first and then replaces the container background with a bottom-rounded stroke drawable.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.OptionTextItemBinding
import params.ViewHolderParams
import com.renlavel.R

class BottomOptionViewHolder(itemView: View, private val binding7: OptionTextItemBinding) : OptionViewHolder2(itemView, binding7) {
    init {
        // The cast throws if the root's layout params are not MarginLayoutParams. Because the
        // factory inflates against the parent, the params take that parent's type.
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Converts 21dp to pixels with the system density and truncates: at density 2.75 this
        // gives 57.75, stored as 57.
        params.bottomMargin = (Resources.getSystem().displayMetrics.density * 21f).toInt()
        // Reassigning the params, after mutating them in place, makes the view request a new
        // layout with the added margin.
        itemView.layoutParams = params
        binding7.separator.isVisible = false
    }

    override fun setAvailableStyle() {
        super.setAvailableStyle()
        // The background is set after super so that it replaces whatever background the base style
        // applied.
        binding7.container.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_1dp_rectangle_bottom_round4)
    }

    override fun setSoldOutStyle() {
        super.setSoldOutStyle()
        binding7.container.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_gray_stroke_lightgray_1dp_rectangle_bottom_round4)
    }

    override fun setDisabledStyle() {
        super.setDisabledStyle()
        binding7.container.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_1dp_rectangle_bottom_round4)
    }

    /**
     * Inflates without attaching to the parent, leaving the RecyclerView to attach the row.
     */
    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams) : BaseViewHolder {
            val binding = OptionTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BottomOptionViewHolder(binding.root, binding)
        }
    }
}
