/*
 * ListAdapter of ProductEntity rows, each shown by a ProductViewHolder9 built with the shared
 * ViewHolderParams. DiffUtil treats rows as the same item when pdNo, spdNo and sitmNo match, and
 * rebinds them when spdNm, slPrc or scndFvrPrc change. Attach and detach events run the base
 * handling first and are then forwarded to the holder. trackImpression sends a view-promotion
 * event for a given position when a caller asks for it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.ui.binding.ProductListItemBinding
import params.ViewHolderParams

class ProductListAdapter3(private val listener: ViewHolderParams?) :
    ListAdapter<ProductEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * getItem reads from the list last given to submitList.
     */
    private fun bindItem(holder: ProductViewHolder9, position: Int) =
        holder.bind(getItem(position), position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder9 {
        val itemBinding = ProductListItemBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        return ProductViewHolder9(itemBinding, listener)
    }

    private fun attachItem(holder: ProductViewHolder9) {
        // The base attach handling runs before the holder's savePage.
        super.onViewAttachedToWindow(holder)
        holder.savePage()
    }

    private fun detachItem(holder: ProductViewHolder9) {
        // The base detach handling runs before the holder's onHolderDetached.
        super.onViewDetachedFromWindow(holder)
        holder.onHolderDetached()
    }

    /**
     * Track product item impression for GA events
     */
    fun trackImpression(context: Context, position: Int) {
        // Positions outside the list, including NO_POSITION (-1), return silently, as do rows
        // whose productItem is null.
        if (position < 0 || position >= itemCount) return
        
        val item = getItem(position)
        val productItem = item.productItem ?: return
        
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(productItem.moduleAnalysisJsonDataGA)
            setContentJsonObj(productItem.moduleProductAnalysisJsonDataGA)
            // Sends a content impression only, without a module impression.
            setShowModuleImpression(false)
        }.build().sendFirebaseEvent()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ProductViewHolder9, position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachItem(holder as ProductViewHolder9)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachItem(holder as ProductViewHolder9)
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 8

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductEntity>() {

            override fun areItemsTheSame(
                oldItem: ProductEntity,
                newItem: ProductEntity
            ): Boolean {
                // Every identifier is compared through safe calls, so two entities with a null
                // productItem count as the same item.
                return oldItem.productItem?.pdNo == newItem.productItem?.pdNo
                        && oldItem.productItem?.spdNo == newItem.productItem?.spdNo
                        && oldItem.productItem?.sitmNo == newItem.productItem?.sitmNo
            }

            override fun areContentsTheSame(
                oldItem: ProductEntity,
                newItem: ProductEntity
            ): Boolean {
                // Only these three fields are compared. A change elsewhere in productItem under
                // the same identifiers does not cause a rebind.
                return oldItem.productItem?.spdNm == newItem.productItem?.spdNm
                        && oldItem.productItem?.slPrc == newItem.productItem?.slPrc
                        && oldItem.productItem?.scndFvrPrc == newItem.productItem?.scndFvrPrc
            }

        }
    }

}
