/*
 * Styles the last gift row of the option layer: it binds like PdGiftLayerItemViewHolder but adds a
 * bottom margin, hides the separator and swaps in bottom-rounded backgrounds. The parent's
 * bindView calls the two background hooks, and each override here calls super before setting its
 * own drawable, so the bottom-rounded shape is what stays on screen.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.databinding.VhOptionLayerTextOptionBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class PdGiftLayerLastItemViewHolder(
    itemView: View,
    private val mBinding: VhOptionLayerTextOptionBinding
) : PdGiftLayerItemViewHolder(itemView = itemView, mBinding = mBinding) {

    init {
        // Creator inflates with the parent, which is what gives the root its layoutParams; the
        // cast requires those params to be MarginLayoutParams.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // 21dp bottom margin
        layoutParams.bottomMargin = (21 * Resources.getSystem().displayMetrics.density).toInt()
        // Assigning the params back makes the view pick up the changed margin.
        itemView.layoutParams = layoutParams
        mBinding.viewSeparator.visibility = View.GONE
    }

    override fun setLayoutBackgroundSoldOut() {
        // super runs first so the drawable set next replaces the background the parent applied.
        super.setLayoutBackgroundSoldOut()
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.shape_gray_stroke_black1_1dp_rectangle_bottom_round10
        )
    }

    override fun setLayoutBackground() {
        super.setLayoutBackground()
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.shape_stroke_black1_1dp_rectangle_bottom_round10
        )
    }

    class Creator: HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = VhOptionLayerTextOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PdGiftLayerLastItemViewHolder(binding.root, binding)
        }
    }
}
