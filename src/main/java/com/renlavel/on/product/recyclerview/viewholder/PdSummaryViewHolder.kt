/*
 * Shows the first product item of a ProductEntity as an image and a title in a summary row.
 * bindView stores that item in dataOfProduct, loads its image through GlideApp with one color used
 * as placeholder and error image, then sets the title, bolding the brand when one exists. It
 * returns false when data is not a ProductEntity or productItems is null or empty, and then the
 * views keep whatever they last showed.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdSummaryBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSpannedBoldText

class PdSummaryViewHolder(
    itemView: View,
    private val mBinding: VhPdSummaryBinding
) : BaseViewHolder(itemView) {

    private var dataOfProduct: RawProductItem? = null
    /**
     * A color resource id, used both while the image loads and when loading fails.
     */
    private val defaultImage: Int = R.color.defaultImageColor

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is ProductEntity) {
            return false
        }

        // getOrNull(0) gives null for an empty list instead of throwing, and the safe call covers
        // a null list, so the next line returns false in both cases.
        dataOfProduct = data.productItems?.getOrNull(0)
        dataOfProduct ?: return false
        with(mBinding) {

            // The request is tied to the item view's context, and centerCrop scales the image to
            // fill imageViewOfProduct, cropping the overflow.
            GlideApp.with(this@PdSummaryViewHolder.itemView.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(defaultImage)
                        .error(defaultImage)
                )
                .load(dataOfProduct?.imgUrl)
                .centerCrop()
                .into(imageViewOfProduct)

            dataOfProduct?.brand?.also {
                // Brand and item name are joined by a space, so brand "X" and name "Y" give "X Y",
                // with "X" passed as the bold part.
                var nameText = "$it ${dataOfProduct?.productItemName}"
                titleOfProduct.text = getSpannedBoldText(nameText, it)
            } ?: run {
                titleOfProduct.text = dataOfProduct?.productItemName
            }
        }

        return true
    }

    class Creator: HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhPdSummaryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PdSummaryViewHolder(binding.root, binding)
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
