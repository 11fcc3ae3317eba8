/*
 * Uses the same framing as the selectable bundle row: no bottom divider, a 21 dp bottom margin,
 * and backgrounds swapped after each base style hook. It derives from OptionViewHolder directly,
 * so it has none of the bundle title, badge or thumbnail binding and depends on the parent class
 * for bindItem.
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

internal class BundleStockStatusViewHolder(itemView: View, binding: BundleOptionItemBinding) :
    OptionViewHolder(itemView, binding) {

    init {
        // 마진 조절
        val params = itemView.layoutParams as MarginLayoutParams
        // At density 2.0 this gives 42 px. The cast needs the root to carry margin layout params,
        // which the factory's inflation against the parent supplies.
        params.bottomMargin = (Resources.getSystem().displayMetrics.density * 21).toInt()
        itemView.layoutParams = params

        binding.bottomLine.isGone = true
    }

    override fun applyNoMappingStyle() {
        // Each override calls super first, so the background set here is the last one applied to
        // optionLayout.
        super.applyNoMappingStyle()
        binding.optionLayout.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_1dp_rectangle_bottom_round4)
    }

    override fun applyAvailableStyle() {
        super.applyAvailableStyle()
        binding.optionLayout.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_lightgray3_1dp_rectangle_bottom_round4)
    }

    override fun showStockFrame() {
        super.showStockFrame()
        // Only stock-framed rows use the gray stroke shape. Available and unmapped rows share the
        // plain one.
        binding.optionLayout.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_gray_stroke_lightgray_1dp_rectangle_bottom_round4)
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding =
                BundleOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BundleStockStatusViewHolder(binding.root, binding)
        }
    }
}
