/*
 * Shows a product module as a horizontal carousel: the outer holder binds a ProductEntity,
 * restores or collapses its container height, and reuses or creates a ProductMoreAdapter. The
 * adapter passes the whole entity plus a position to each ProductMoreViewHolder, which picks its
 * item by index and fills the thumbnail, title, price and "see more" views. Item clicks send an
 * analytics event, may fire the entity's ad click callback, and open product detail. The view type
 * string stored in each holder's tag decides ad-only and see-more behaviour.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.databinding.VhProductMoreItemBinding
import com.renlavel.on.databinding.VhProductMoreListBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.decoration.LeadingSpacingDecoration
import app.util2.ImageLoader
import com.renlavel.on.ext.loadImage
import link.LinkType
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import image.ImageScale
import image.ImageScaleType
import com.renlavel.on.ui.recyclerview.viewItem.ThumbnailType
import app.util.DeviceUtils
import app.util.SpanUtils

class ProductMoreListViewHolder(
    itemView: View,
) : BaseViewHolder(itemView) {
    companion object

    var binding: VhProductMoreListBinding = VhProductMoreListBinding.bind(itemView)
    /**
     * Read once from the inflated layout so each bind can undo an earlier collapse; null when the
     * container has no layout params, and then no restore happens.
     */
    private val defaultContainerHeight: Int? = binding.container.layoutParams?.height

    init {
        // Uses system display density rather than the view's context, so with density 3 the
        // spacing is 36px leading and 12px vertical.
        val density = Resources.getSystem().displayMetrics.density
        val leadingSpacing = (12f * density).toInt()
        val verticalPadding = (4f * density).toInt()
        LinearLayoutManager(itemView.context).apply {
            orientation = RecyclerView.HORIZONTAL
            binding.recyclerView.layoutManager = this
        }
        binding.recyclerView.addItemDecoration(LeadingSpacingDecoration(leadingSpacing, verticalPadding, verticalPadding))
    }

    override fun bind(
        data: Any?,
        position: Int,
    ): Boolean {
        if (data is ProductEntity) {
            // The view type string is kept in tag and compared against ad and see-more type names
            // below.
            tag = data.viewType
            setSubtitle(data.moduleId)
            // A collapsed container from an earlier ad row is restored first.
            binding.container.layoutParams?.let { params ->
                defaultContainerHeight?.let { params.height = it }
                binding.container.layoutParams = params
            }
            // Only ad rows can collapse: with a null or two-item list the count is below 3 and the
            // container gets the params from collapseLayoutParams.
            if (tag == "normal_price_product_ad") {
                if ((data.productItemList?.size ?: 0) < 3) {
                    binding.container.layoutParams = collapseLayoutParams(binding.container.layoutParams)
                }
            }
            // Reuse the existing adapter when there is one; otherwise create it.
            binding.recyclerView.adapter?.let {
                (binding.recyclerView.adapter as? ProductMoreAdapter)?.updateEntity(data)
                // The explicit Unit keeps the elvis branch from running when the existing adapter
                // is some other type; otherwise the failed safe cast would yield null and replace
                // it.
                Unit
            } ?: run {
                // The edge-border flag is fixed when the adapter is created; later updateEntity
                // calls do not change it, so a recycled row keeps the flag from the first entity
                // it bound.
                binding.recyclerView.adapter = ProductMoreAdapter(data, isFlagSet(data.cartBtnEpsrYn))
            }
            return true
        }
        return false
    }

    class ProductMoreListFactory : ViewHolderFactory {
        override fun createViewHolder(
            viewGroup: ViewGroup,
            params: ViewHolderParams,
        ): BaseViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.vh_product_more_list,
                    viewGroup,
                    false,
                )
            // Inflated with attachToRoot false so the RecyclerView can attach the view itself.
            return ProductMoreListViewHolder(view)
        }
    }

    class ProductMoreAdapter(
        dataEntity: ProductEntity,
        private val showEdgeBorder: Boolean,
    ) : RecyclerView.Adapter<ProductMoreAdapter.ProductMoreViewHolder>() {
        /**
         * Swapped wholesale by updateEntity when the outer row is rebound with new data.
         */
        private var entity = dataEntity

        /**
         * A null product list gives zero children.
         */
        override fun getItemCount(): Int = entity.productItemList?.size ?: 0

        override fun onBindViewHolder(
            holder: ProductMoreViewHolder,
            position: Int,
        ) {
            // Each child gets the full entity and finds its own item by position, so the entity
            // and count must stay in step.
            holder.bind(entity, position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ProductMoreViewHolder {
            val binding = VhProductMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductMoreViewHolder(
                binding.root,
                binding,
                showEdgeBorder,
            )
        }

        fun updateEntity(dataEntity: ProductEntity) {
            entity = dataEntity
            // A full refresh, since the new entity's list can differ in size and content.
            notifyDataSetChanged()
        }

        class ProductMoreViewHolder(
            itemView: View,
            itemBinding: VhProductMoreItemBinding,
            private val compact: Boolean,
        ) : BaseViewHolder(itemView) {
            init {
                // The lambda runs only on click, after every initializer below has run, so reading
                // binding here is fine even though it is declared later.
                itemBinding.root.setOnClickListener {
                    onRootClick()
                }
            }

            private val binding = itemBinding
            /**
             * A color resource id, not a resolved color, passed to the loader as both placeholder
             * and error image.
             */
            private val placeholderColor: Int = R.color.defaultImageColor

            private val backgroundDrawable by lazy { GradientDrawable() }

            private var product: ProductEntity? = null
            private var item: RawProductItem? = null
            private var isBundle = false
            private var isConsulting = false
            private var position = 0

            private val priceUnit = itemView.context.getString(R.string.price_unit)

            private val bundlePriceUnit = itemView.context.getString(R.string.bundle_price_unit)

            init {
                // Rounded rectangle with 10dp corners, converted to pixels for this device.
                backgroundDrawable.shape = GradientDrawable.RECTANGLE
                backgroundDrawable.cornerRadius = DeviceUtils.dpToPx(itemView.context, 10f)
            }

            private fun onRootClick() {
                // Sold-out state comes from the overlay's current visibility, not from the item
                // data.
                val soldOut = binding.imageArea.soldOutOverlay.isVisible
                savePageFromContext()
                if (!soldOut) {
                    // The ad click callback only fires for items that are not sold out, with the
                    // redirect flag appended to the item's click URL.
                    product?.requestAdClickCall?.invoke("${item?.clickUrl}&redirectYn=false")
                }
                LotteScreenFA
                    .Builder()
                    .apply {
                        contextForBuilder = itemView.context
                        eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                        promotionId = product?.moduleId
                        creativeName = item?.pdNo
                        // One-based slot over list size, so position 2 in a five-item list gives
                        // "3/5"; a null list gives "3/1".
                        creativeSlot = "${this@ProductMoreViewHolder.position + 1}/${product?.productItemList?.size ?: 1}"
                        pdNo = item?.pdNo
                        pdNm = item?.title
                        spdNo = item?.spdNo
                        sitmNo = item?.sitmNo
                        promotionName = product?.areaId
                    }.build()
                    .sendFirebaseEvent()
                Mover.openLanding(
                    Mover.Params(itemView.context, LinkType.PRODUCT_DETAIL).apply {
                        sitmNo = item?.sitmNo
                        spdNo = item?.spdNo
                        pdNo = item?.pdNo
                        slTypCd = item?.slTypCd
                        imageUrl = item?.imgUrl.orEmpty()
                        sourceView = itemView
                        transitionAnimation = true
                        // tag holds the entity's view type set in bind, so only unsold ad items
                        // are marked as entered from an ad.
                        if (!soldOut && tag == "normal_price_product_ad") {
                            entryPoint = "ad"
                        }
                    },
                )
            }

            private fun openWebView() {
                Mover.openLanding(
                    Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                        webUrl = product?.linkUrl
                    },
                )
            }

            /**
             * A null module id becomes empty and never matches.
             */
            private fun isSpecialModule(): Boolean = (product?.moduleId ?: "") == "product_26"

            private fun bindSeeMoreButton(viewType: String?) {
                // Visible only on the last card of a see-more row: with 4 items, adapterPosition 3
                // gives 3 + 1 == 4.
                if (adapterPosition + 1 == (product?.productItemList?.size ?: 0) && viewType == "sale_price_product_see_more") {
                    binding.seeMoreGroup.visibility = View.VISIBLE
                    product?.let {
                        it.compositeData?.let { compositeData ->
                            compositeData.getText()?.let { text ->
                                binding.seeMoreText.text = text
                            }
                        }
                    }
                    // The listener is set only in this branch; hiding the group in the else branch
                    // keeps a recycled card from showing it.
                    binding.seeMoreButton.setOnClickListener {
                        openWebView()
                    }
                } else {
                    binding.seeMoreGroup.visibility = View.GONE
                }
            }

            private fun bindThumbnailState() {
                // Video takes precedence over 360, so an item flagged as both shows only the video
                // badge.
                when {
                    item?.isVideo == true -> {
                        binding.imageArea.badge360.visibility = View.GONE
                        binding.imageArea.videoBadge.visibility = View.VISIBLE
                    }

                    item?.is360 == true -> {
                        binding.imageArea.badge360.visibility = View.VISIBLE
                        binding.imageArea.videoBadge.visibility = View.GONE
                    }

                    else -> {
                        binding.imageArea.badge360.visibility = View.GONE
                        binding.imageArea.videoBadge.visibility = View.GONE
                    }
                }
                // The image shows normally when the entity is marked adult or the item's age code
                // is not "19"; otherwise the overlay covers it.
                if ((product?.isAdult == true) || !(true == item?.ageLmtCd?.isNotEmpty() && "19" == item?.ageLmtCd)) {
                    binding.imageArea.image.visibility = View.VISIBLE
                    binding.imageArea.adultOverlay.visibility = View.GONE
                    loadThumbnail(item?.imgUrl ?: "")
                } else {
                    binding.imageArea.adultOverlay.visibility = View.VISIBLE
                    binding.imageArea.image.clipToOutline = true
                    // Under the overlay a URL is loaded only for alcohol-category items; other
                    // items pass an empty string, which loadThumbnail keeps empty.
                    val imgUrl = if (item?.isAlcoholCategory == true) item?.imgUrl ?: "" else null
                    val filteredImgUrl = imgUrl ?: ""
                    loadThumbnail(filteredImgUrl)
                }
                binding.imageArea.overlayView.visibility = View.GONE
            }

            private fun loadThumbnail(imgUrl: String) {
                // Appends a resize path to non-empty URLs, so "x" becomes "x/dims/resizef/400X400"
                // for resize-fill thumbnails and "x/dims/resize/400X400" otherwise; empty stays
                // empty.
                val dimsUrl =
                    if (product?.thumbnailType == ThumbnailType.DIMS_RESIZE_FILL) {
                        if (imgUrl.isEmpty()) {
                            ""
                        } else {
                            "$imgUrl/dims/resizef/400X400"
                        }
                    } else {
                        if (imgUrl.isEmpty()) {
                            ""
                        } else {
                            "$imgUrl/dims/resize/400X400"
                        }
                    }

                // The view's scale type and the loader's scale type are chosen from the same
                // imageScale check so they agree.
                binding.imageArea.image.scaleType =
                    if (product?.imageScale == ImageScale.FIT_CENTER) {
                        ImageView.ScaleType.FIT_CENTER
                    } else {
                        ImageView.ScaleType.CENTER_CROP
                    }

                ImageLoader.loadImage(
                    view = binding.imageArea.image,
                    imageUrl = dimsUrl,
                    scaleType = if (product?.imageScale == ImageScale.FIT_CENTER) ImageScaleType.FIT else ImageScaleType.FILL,
                    placeholder = placeholderColor,
                    error = placeholderColor,
                )
            }

            private fun bindPrice(
                viewType: String?,
                item: RawProductItem?,
            ) {
                // Discounts appear only in see-more rows or the special module, and only when the
                // percent is present and not "0" or "0.0".
                if (viewType == "sale_price_product_see_more" || isSpecialModule()) {
                    if (!item?.percent.isNullOrEmpty() &&
                        !item?.percent.equals("0") &&
                        !item?.percent.equals("0.0")
                    ) {
                        binding.discountGroup.visibility = View.VISIBLE
                        binding.discountPercent.visibility = View.VISIBLE
                        // Bolds the number inside the label, so percent "15" shows as "15%" with
                        // "15" in bold.
                        binding.discountPercent.text =
                            SpanUtils.boldAllChanges(
                                "${this@ProductMoreViewHolder.item?.percent}%",
                                listOf(this@ProductMoreViewHolder.item?.percent.toString()),
                            )
                        binding.originPrice.text = this@ProductMoreViewHolder.item?.originPrice
                    } else {
                        binding.discountGroup.visibility = View.GONE
                        binding.discountPercent.visibility = View.GONE
                    }
                } else {
                    binding.discountGroup.visibility = View.GONE
                }
                binding.priceUnitText.visibility = View.VISIBLE
                // Rental wins over consulting: it replaces the price set in bind with the monthly
                // price and hides any discount shown above.
                if (item?.shouldShowRentalPrice() == true) {
                    binding.rentalGroup.visibility = View.VISIBLE
                    binding.priceText.text = item.monthlyRentalPrice
                    binding.priceUnitText.isVisible = true
                    binding.discountGroup.isVisible = false
                } else if (isConsulting) {
                    binding.rentalGroup.isVisible = false
                    binding.priceText.text = itemView.context.getString(R.string.product_for_consulting)
                    binding.priceUnitText.isVisible = false
                    binding.discountGroup.isVisible = false
                } else {
                    binding.rentalGroup.visibility = View.GONE
                }
            }

            override fun bind(
                data: Any?,
                position: Int,
            ): Boolean {
                // Throws if data is not a ProductEntity; the adapter always passes its entity.
                product = data as ProductEntity
                // getOrNull leaves item null for an out-of-range position, and every later read is
                // null-safe.
                item = product?.productItemList?.getOrNull(position)
                this.position = position
                // Sale type codes set the bundle and consulting flags used for the unit text and
                // the price branch.
                isBundle = item?.slTypCd == "BNDL"
                isConsulting = item?.slTypCd == "CNSL"
                val viewType = product?.viewType
                // Stored for onRootClick, which checks it when building landing params.
                tag = viewType

                bindThumbnailState()
                // Set before bindPrice, which may overwrite it for rental or consulting items, so
                // this order matters.
                binding.priceText.text = item?.price

                if (isBundle || item?.brand.isNullOrEmpty()) {
                    binding.titleText.text = item?.title
                } else {
                    // The brand is prefixed and bolded, so brand "ABC" with title "Kettle" shows
                    // "ABC Kettle" with "ABC" in bold; bundles never get the prefix.
                    val title = "${item?.brand} ${item?.title}"
                    binding.titleText.text = SpanUtils.boldAllChanges(title, listOf(item?.brand.toString()))
                }

                binding.priceUnitText.text =
                    if (isBundle) {
                        bundlePriceUnit
                    } else {
                        priceUnit
                    }
                bindPrice(viewType, item)
                bindSeeMoreButton(viewType)

                // Applies the product dim color to the thumbnail on every bind, after the image
                // load has been started.
                ImageLoader.setDimColor(binding.imageArea.image, R.color.product_dim)
                return true
            }
        }
    }
}
