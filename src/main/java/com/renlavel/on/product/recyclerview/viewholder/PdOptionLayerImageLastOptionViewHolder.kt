/*
 * Variant of the image option row used for the last option in the layer: it adds a bottom margin,
 * hides the separator, and gives each layout state a background with rounded bottom corners.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.databinding.VhOptionLayerImageOptionBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class PdOptionLayerImageLastOptionViewHolder(itemView: View, private val mBinding: VhOptionLayerImageOptionBinding) :
    PdOptionLayerImageOptionViewHolder(itemView, mBinding) {

    /**
     * Runs once per holder and needs layoutParams to be MarginLayoutParams, which inflating
     * against the parent supplies. The value 21 is scaled by the system display density, so at
     * density 2.0 the margin is 42 px.
     */
    init {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = Resources.getSystem().displayMetrics.density.times(21).toInt()
            itemView.layoutParams = this
        }
        mBinding.viewSeparator.visibility = View.GONE
    }

    /**
     * Each state override calls super first and then sets the bottom-rounded drawable, so this
     * background is the one that stays. The sold-out state uses the gray variant, while the
     * default and no-mapping states share the black one.
     */
    override fun setLayoutWhenSoldOut() {
        super.setLayoutWhenSoldOut()
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_gray_stroke_black1_1dp_rectangle_bottom_round10)
    }

    override fun setLayoutDefault() {
        super.setLayoutDefault()
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_black1_1dp_rectangle_bottom_round10)
    }

    override fun setLayoutNoMapping() {
        super.setLayoutNoMapping()
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_black1_1dp_rectangle_bottom_round10)
    }

    class Creator: HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = VhOptionLayerImageOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val view = binding.root
            return PdOptionLayerImageLastOptionViewHolder(view, binding)
        }
    }

}
