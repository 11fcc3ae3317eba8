/*
 * Fills a restock-alarm product summary row from a PdSummaryForRestockAlarmEntity with a
 * rounded-corner image, a title whose brand part is bold, and the option names. Data of any other
 * type is skipped and the views keep their previous content, yet bindView still returns true, so
 * the caller cannot tell a skipped bind from a real one.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdSummaryForRestockAlarmBinding
import com.renlavel.on.ext.loadImageRoundedCorners
import app.injection.ViewModelFactory
import com.renlavel.on.product.entity.PdSummaryForRestockAlarmEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSpannedBoldText

class PdSummaryForRestockAlarmViewHolder(
    itemView: View,
    private val mBinding: VhPdSummaryForRestockAlarmBinding
) : BaseViewHolder(itemView) {


    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? PdSummaryForRestockAlarmEntity)?.also {
            with(mBinding) {
                // getDimensionPixelSize turns the dimension resource into whole pixels for the
                // corner radius.
                val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
                // A null imageUrl is passed as an empty string, alongside the default image
                // resource handed to the helper.
                restockImage.loadImageRoundedCorners(
                    it.imageUrl ?: "",
                    radius,
                    defaultImageResId = R.drawable.drawable_module_default_image_10dp
                )

                // With brand "A" and product "B" the text is "A B"; with brand "A" and no product
                // it is "A " with a trailing space; with no brand it is productName alone, which
                // may be null.
                var nameText = if (!it.brandName.isNullOrEmpty()) {
                    "${it.brandName} ${it.productName ?: ""}"
                } else {
                    it.productName
                }
                // The brand is the part given to getSpannedBoldText to bold; without a brand an
                // empty string is passed.
                restockPdName.text = getSpannedBoldText(nameText ?: "", it.brandName ?: "")
                // Null option names become empty text, so a recycled row clears the previous
                // item's options.
                restockOptionNames.text = it.optionsNameListed ?: ""

            }
        }
        return true
    }

    class Creator: HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhPdSummaryForRestockAlarmBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return PdSummaryForRestockAlarmViewHolder(binding.root, binding)
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
