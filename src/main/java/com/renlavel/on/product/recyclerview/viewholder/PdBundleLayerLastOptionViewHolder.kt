/*
 * Last row of a bundle option list: it reuses the binding and bind logic of
 * PdBundleLayerImageOptionViewHolder, adds extra bottom space and hides the separator. It also
 * swaps each layout state's background for a bottom-rounded shape.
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

/**
 * 옵션리스트 중, 마지막 옵션 아이템
 */
class PdBundleLayerLastOptionViewHolder(
    itemView : View,
    private val mBinding : VhOptionLayerImageOptionBinding
) : PdBundleLayerImageOptionViewHolder(itemView, mBinding) {

    init {
        // 마지막 옵션의 경우 아래쪽 여백을 더준다.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // 21dp converted with the system display density and truncated by toInt, so density 3.0
        // gives 63px. The cast relies on the inflated root having margin layout params taken from
        // its parent.
        layoutParams.bottomMargin = Resources.getSystem().displayMetrics.let {
            (21f * it.density).toInt()
        }
        itemView.layoutParams = layoutParams

        mBinding.viewSeparator.visibility = View.GONE
    }

    override fun setLayoutWhenSoldOut() {
        super.setLayoutWhenSoldOut()
        // super runs first so this background is the last one set; the sold-out state gets the
        // gray-stroke variant.
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_gray_stroke_black1_1dp_rectangle_bottom_round10)
    }

    override fun setLayoutDefault() {
        super.setLayoutDefault()
        // The default and no-mapping states share the same bottom-rounded black stroke shape.
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_black1_1dp_rectangle_bottom_round10)
    }

    override fun setLayoutNoMapping() {
        super.setLayoutNoMapping()
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_black1_1dp_rectangle_bottom_round10)
    }


    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhOptionLayerImageOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

            return PdBundleLayerLastOptionViewHolder(binding.root, binding)
        }
    }
}
