/*
 * Bundle option row that keeps all of BundleOptionViewHolder's binding and changes only the
 * framing. It hides the bottom divider, adds a bottom margin, and replaces the option layout
 * background after each base style hook runs. Available and unmapped rows share one stroke
 * background, while stock-framed rows get the gray one.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.BundleOptionItemBinding
import com.renlavel.R
import params.ViewHolderParams

internal class BundleSelectableOptionViewHolder(itemView: View, binding: BundleOptionItemBinding) :
    BundleOptionViewHolder(itemView, binding) {

    init {
        // 마진 조절
        val params = itemView.layoutParams as MarginLayoutParams
        // 21 dp is converted with the system display density, not the parent context's, so at
        // density 3.0 the margin is 63 px.
        params.bottomMargin = (Resources.getSystem().displayMetrics.density * 21).toInt()
        itemView.layoutParams = params

        binding.bottomLine.isGone = true
    }

    override fun applyNoMappingStyle() {
        // super runs first, so this background is the last one applied to optionLayout.
        super.applyNoMappingStyle()
        binding.optionLayout.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_1dp_rectangle_bottom_round4)
    }

    override fun applyAvailableStyle() {
        super.applyAvailableStyle()
        binding.optionLayout.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_1dp_rectangle_bottom_round4)
    }

    override fun showStockFrame() {
        super.showStockFrame()
        // Stock-framed rows get the gray stroke shape instead of the plain one used by the other
        // two hooks.
        binding.optionLayout.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_gray_stroke_lightgray_1dp_rectangle_bottom_round4)
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            // Inflating against the parent without attaching gives the root the parent's layout
            // params, which the init block casts to MarginLayoutParams.
            val binding =
                BundleOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BundleSelectableOptionViewHolder(binding.root, binding)
        }
    }
}
