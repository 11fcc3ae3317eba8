/*
 * Shows one or two products side by side from a ProductEntity. bind rejects entities whose product
 * list size is outside 1 to 2. It then hands each item to a ProductItemViewHolder that wraps one
 * of two included half-width layouts, passing the entity's shared fields and this holder as the
 * lifecycle owner.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ProductMainHalfItemBinding
import app.ui.binding.ProductMainTwoBinding
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import params.ViewHolderParams
import util.unboxInt

/**
 * 2열 상품
 */
internal class ProductViewHolder6(private val binding: ProductMainTwoBinding) : ViewModelOwnerViewHolder(binding.root) {
    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ProductMainTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductViewHolder6(binding)
        }
    }

    private var entity: ProductEntity? = null
    /**
     * Built on first access; slot 0 wraps item01 and slot 1 wraps item02, and each slot index is
     * also the index into the product list and cartResultMap.
     */
    private val itemViews by lazy { listOf(binding.item01.root, binding.item02.root).map { ProductItemViewHolder(ProductMainHalfItemBinding.bind(it), this@ProductViewHolder6) } }

    override fun bind(item: Any?, itemPosition: Int): Boolean {
        val entity = item as? ProductEntity ?: return false
        val items = entity.productItemList
        // A size of 0 or more than 2 makes bind return false and leaves entity and the views
        // untouched.
        return if (items?.size.unboxInt() !in 1..2) {
            false
        } else {
            this.entity = entity
            setSubtitle(entity.moduleId)

            itemViews.forEachIndexed { index, viewHolder ->
                val item = items?.getOrNull(index)
                // Example: a single product shows item01 and sets item02 to GONE, so the second
                // slot shows no product left over from an earlier bind.
                viewHolder.binding.root.visibility = if (item == null) View.GONE else View.VISIBLE
                item?.let {
                    viewHolder.bindProduct(
                        productItem = item,
                        mallNumber = entity.mallNumber,
                        moduleId = entity.moduleId,
                        areaId = entity.areaId,
                        cartBtnEpsrYn = entity.cartBtnEpsrYn,
                        result = entity.cartResultMap[index],
                        attribution = entity.moduleAttr,
                        lifecycleOwner = this@ProductViewHolder6,
                    )
                }
            }
            true
        }
    }
}
