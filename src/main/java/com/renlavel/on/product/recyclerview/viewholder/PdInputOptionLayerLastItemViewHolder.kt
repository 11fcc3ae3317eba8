/*
 * Provides the variant of the input option value row used for the last item in the layer. It
 * reuses the parent's binding, click handling and bindView. It adds a bottom margin, hides the
 * separator and swaps the row background for a shape with rounded bottom corners.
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

class PdInputOptionLayerLastItemViewHolder(itemView: View, binding: VhOptionLayerTextOptionBinding) :
    PdInputOptionLayerItemViewHolder(itemView, binding) {

    private val mBinding = binding

    init {
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Converts 21dp to pixels with the system display density, so a density of 2.0 gives
            // 42 px. The cast requires the inflated root to carry margin layout params.
            bottomMargin = (21 * Resources.getSystem().displayMetrics.density).toInt()
            // Reassigning layoutParams makes the view apply the changed margin.
            itemView.layoutParams = this
        }

        mBinding.viewSeparator.visibility = View.GONE
    }

    override fun setLayoutBackground() {
        // The parent's logic runs first, so the drawable set below replaces whatever it set on
        // every bind.
        super.setLayoutBackground()
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
            itemView.context, R.drawable.shape_stroke_black1_1dp_rectangle_bottom_round10
        )
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup, viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            VhOptionLayerTextOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                return PdInputOptionLayerLastItemViewHolder(root, this)
            }
        }
    }
}
