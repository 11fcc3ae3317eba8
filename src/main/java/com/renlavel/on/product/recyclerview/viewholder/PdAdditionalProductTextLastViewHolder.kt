/*
 * Variant of the text option row for the last row of a group, built from its own layout file. Each
 * style hook runs the parent version first, which sets the background and the name colour. It then
 * replaces only the background with a bottom-rounded drawable, so the text colours chosen by the
 * parent stay. Sold-out rows get the grey bottom-rounded variant.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdAdditionalProductTextBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class PdAdditionalProductTextLastViewHolder(
    b: VhPdAdditionalProductTextBinding
) : PdAdditionalProductTextViewHolder(binding = b) {
    override fun setLayoutBackgroundSoldOut() {
        super.setLayoutBackgroundSoldOut()
        binding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_gray_stroke_black1_1dp_rectangle_bottom_round10)
    }

    override fun setLayoutBackground() {
        super.setLayoutBackground()
        binding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_black1_1dp_rectangle_bottom_round10)
    }

    override fun setLayoutNoMapping() {
        super.setLayoutNoMapping()
        binding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_black1_1dp_rectangle_bottom_round10)
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // bind is used instead of the binding's inflate so that a different layout file can be
            // paired with VhPdAdditionalProductTextBinding. That layout must contain the views the
            // binding expects, or bind throws.
            val binding = VhPdAdditionalProductTextBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_pd_additional_product_text_last, parent, false)
            )
            return PdAdditionalProductTextLastViewHolder(binding)
        }
    }
}
