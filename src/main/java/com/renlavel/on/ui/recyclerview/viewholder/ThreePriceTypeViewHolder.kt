/*
 * Shows at most spanCount products from a ProductEntity in a horizontal RecyclerView, using a
 * private inner adapter. bind takes the first three items, stamps each one with the entity's
 * viewType as moduleId and with its cartBtnEpsrYn, and then refreshes the whole inner list. The
 * inner adapter reads the item end margin from an inflated item layout and sets it to zero on the
 * last item only.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.databinding.VhProductThreePriceTypeListBinding as ThreePriceTypeBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import com.renlavel.on.ui.ProductThreeHorizontalListItemViewHolder as PriceTypeItemViewHolder
import app.util.DeviceUtils
import util.orZero
import viewutil.ViewPaddingUtils

class ThreePriceTypeViewHolder(
    itemView: View,
) : BaseViewHolder(itemView) {
    private val binding = ThreePriceTypeBinding.bind(itemView)

    private class ThreePriceTypeItemAdapter(
        var items: List<RawProductItem>? = null,
    ) : RecyclerView.Adapter<PriceTypeItemViewHolder>() {
        // Holds the end margin read from the item layout. It is restored on non-last items,
        // because recycled views may carry a zeroed margin.
        var marginEnd = 0

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): PriceTypeItemViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(
                R.layout.vh_product_three_price_type_list_item,
                parent,
                false
            )

            val vh = PriceTypeItemViewHolder(v)
            // The margin is read on each create from the layout params that the inflation against
            // parent produced.
            marginEnd = (vh.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0

            return vh
        }

        override fun onBindViewHolder(holder: PriceTypeItemViewHolder, position: Int) {
            // marginEnd
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                // The left side is the layout param and the right side is the adapter field. With
                // 3 items, positions 0 and 1 keep the margin and position 2 gets 0.
                marginEnd = if (itemCount - 1 == position) 0 else this@ThreePriceTypeItemAdapter.marginEnd
            }

            // A missing item is bound as null.
            items?.getOrNull(position).let {
                holder.bind(it, position)
            }
        }

        override fun getItemCount(): Int = items?.size.orZero()
    }

    companion object {
        private const val spanCount = 3
        /**
         * Passed as the width argument to ViewPaddingUtils.applyHorizontalPadding.
         */
        private const val itemWidth = 360
    }

    private val productAdapter = ThreePriceTypeItemAdapter()

    init {
        // Horizontal padding is applied only when DeviceUtils reports that the screen is not 360dp
        // wide.
        if (!DeviceUtils.isDp360Width()) {
            ViewPaddingUtils.applyHorizontalPadding(itemView, itemView.context, itemWidth)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = productAdapter
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {
        if (item !is ProductEntity) return false

        val entity = item
        updateModuleId(item.moduleId)

        // apply changes the entity's own items in place. For example, 5 products show the first 3,
        // and a null list leaves items null with a count of zero.
        productAdapter.items = item.productItemList?.take(spanCount)?.map {
            it.apply {
                moduleId = entity.viewType
                cartBtnEpsrYn = entity.cartBtnEpsrYn
            }
        }
        // Rebinds the whole inner list, since the item list is replaced wholesale.
        productAdapter.notifyDataSetChanged()

        return true
    }

    /**
     * Inflates the list layout against parent without attaching it and wraps it in a holder.
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?,
        ): BaseViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(
                R.layout.vh_product_three_price_type_list,
                parent,
                false
            )

            return ThreePriceTypeViewHolder(
                itemView = v
            )
        }
    }
}
