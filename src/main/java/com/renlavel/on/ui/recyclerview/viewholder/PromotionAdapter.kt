/*
 * Shows a CompositeDataEntity's product list in a RecyclerView row. setEntity stores the entity
 * and redraws everything. The item count and binding read the products from the entity afresh each
 * time. Each holder keeps the product it was last bound to, so its click handler opens that
 * product's detail page.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductCombFlagItemBinding
import app.util2.ImageLoader
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import com.renlavel.on.util.getNumberWithThousandsFormat

/**
 * The horizontal product row of the flag promotion (PromotionViewHolder): the products of the
 * entity's composite data, each with its image, name, discount and price; a tap opens the
 * product.
 */
class PromotionAdapter : RecyclerView.Adapter<PromotionAdapter.PromotionProductViewHolder>() {

    private var entity: CompositeDataEntity? = null

    /**
     * Recomputed on every read. A null entity, compositeData or pd list gives zero rows rather
     * than an exception.
     */
    private val products: List<RawProductItem>
        get() = entity?.compositeData?.pd.orEmpty()

    fun setEntity(entity: CompositeDataEntity?) {
        this.entity = entity
        // This is a full refresh, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionProductViewHolder =
        PromotionProductViewHolder(
            ProductCombFlagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: PromotionProductViewHolder, position: Int) {
        // For a position past the current list, the holder keeps its previous content.
        products.getOrNull(position)?.let { holder.bind(it) }
    }

    class PromotionProductViewHolder(val binding: ProductCombFlagItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var product: RawProductItem? = null

        init {
            // The listener is set once per holder and reads the product field at tap time, so a
            // rebind needs no new listener.
            itemView.setOnClickListener { v -> openProduct(v) }
        }

        fun bind(item: RawProductItem) {
            product = item
            ImageLoader.loadImage(binding.productImageView, item.imgFullUrl ?: item.imgUrl ?: "")
            binding.productTitleText.text = listOfNotNull(item.brdNm, item.spdNm).joinToString(" ")

            val percent = item.dcVal ?: item.percent
            // A missing, empty or "0" discount hides the badge. For example, dcVal "15" shows
            // "15%", while a null dcVal with percent "0" hides it.
            val hasDiscount = !percent.isNullOrEmpty() && percent != "0"
            binding.discountPercentText.visibility = if (hasDiscount) View.VISIBLE else View.GONE
            binding.discountPercentText.text = if (hasDiscount) "$percent%" else ""

            val price = item.scndFvrPrc ?: item.slPrc
            // slPrc is used when scndFvrPrc is null. The container is hidden only when both are
            // null.
            binding.discountPriceContainer.visibility = if (price != null) View.VISIBLE else View.GONE
            binding.discountPriceText.text = getNumberWithThousandsFormat(price)
            binding.maxBenefitPriceContainer.visibility = View.GONE
        }

        private fun openProduct(v: View) {
            // A tap before the first bind does nothing.
            val item = product ?: return
            Mover.move(
                Mover.Params(v.context, LandingType.PRODUCT_DETAIL).apply {
                    pdNo = item.pdNo
                    spdNo = item.spdNo
                    sitmNo = item.sitmNo
                    imageUrl = item.imgFullUrl
                },
            )
        }
    }
}
