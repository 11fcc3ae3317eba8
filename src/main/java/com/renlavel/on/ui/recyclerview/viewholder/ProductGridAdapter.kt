/*
 * Shows a fixed list of products in a grid, with one ProductViewHolder per row. The adapter passes
 * the adult flag, the list size and the module id to each holder at creation. bind fills the
 * image, name, price, emblem, media badge and flags from one RawProductItem, and the sale type
 * code decides the bundle unit text and the rental pricing. A click uses the product stored by
 * bind: it sends a promotion-select analytics event with a 1-based slot out of the list size, then
 * opens the product detail screen with the image as the source view. Age-limited products show a
 * rated overlay, and their image loads only for alcohol-category items.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.databinding.SubVhProductCombPageViewBinding
import link.LinkType
import app.util2.ImageLoader
import app.list.isZeroOrNull

class ProductGridAdapter(
    private val items: List<RawProductItem>,
    private val adultAllowed: Boolean,
    private val moduleId: String,
) : RecyclerView.Adapter<ProductGridAdapter.ProductViewHolder>() {
    class ProductViewHolder(
        itemView: View,
        subBinding: SubVhProductCombPageViewBinding,
        private val adultAllowed: Boolean,
        private val itemCount: Int,
        private val moduleId: String,
    ) : RecyclerView.ViewHolder(itemView) {
        private val rootView: View = subBinding.rootItem
        private val image: ImageView = subBinding.imgItem
        private val emblemImage: ImageView = subBinding.emblemImage
        private val nameView: TextView = subBinding.tvItemName
        private val priceView: TextView = subBinding.tvItemPrice
        private val priceUnitView: TextView = subBinding.tvPriceUnitWon
        private val percentView: TextView = subBinding.tvItemPercent
        private val originPriceLayout: View = subBinding.layoutOriginPrice
        private val originPriceView: TextView = subBinding.tvItemOriginPrice
        private val contentTypeIcon: ImageView = subBinding.contentTypeIcon
        private val rentalLabelView: TextView = subBinding.tvRentalPriceLabel
        private val ratedContainer: RelativeLayout = subBinding.rRatedContainer
        private val flagsView: FlexibleFlagsView = subBinding.extraFlagsView

        /**
         * Both unit strings are read once per holder, and setPriceInfo picks one by isBundle.
         */
        private val priceUnitText = itemView.context.getString(R.string.price_unit)
        private val bundlePriceUnitText = itemView.context.getString(R.string.bundle_price_unit)

        var product: RawProductItem? = null
        var isBundle: Boolean = false
        var itemPosition: Int = 0

        init {
            rootView.setOnClickListener {
                onItemClick(itemView, it)
            }
        }

        fun bind(item: RawProductItem?, position: Int) {
            product = item
            this.itemPosition = position
            // A null item only clears product and sets the position. The views and isBundle keep
            // the previous item's values, and clicks then do nothing.
            if (item != null) {
                // Must be set before setBrandName and setPriceInfo, which read it. "BNDL" selects
                // the bundle unit text and the plain product name.
                isBundle = item.slTypCd == "BNDL"
                loadImage(item)
                setBrandName(item)
                setPriceInfo(item)
                ImageLoader.setImageUrl(emblemImage, item.emblImg)
                setBadgeIcon(contentTypeIcon, item)
                setFlags(item)
            }
        }

        fun setBadgeIcon(imageView: ImageView, item: RawProductItem?) {
            // Video takes precedence over 360 when both are set. If neither is set, 0 clears the
            // image and hides the view.
            val resId = when {
                item?.isVideo == true -> R.drawable.store_icon_video_white
                item?.is360 == true -> R.drawable.store_icon_360_white
                else -> 0
            }
            // 360, 동영상 아이콘이 필요한 경우;
            imageView.setImageResource(resId)
            imageView.visibility = if (resId == 0) View.GONE else View.VISIBLE//상품정보 아이콘
        }

        fun setFlags(item: RawProductItem) {
            flagsView.columnType = FlexibleFlagsView.ColumnType.ONE_HALF
            val flags = item.extraFlagList ?: emptyList()
            // Visibility depends on whether the list is empty, and flags are pushed to the view
            // only when there is at least one.
            flagsView.visibility = if (flags.isNotEmpty()) View.VISIBLE else View.GONE
            if (flagsView.visibility == View.VISIBLE) {
                flagsView.setFlags(flags)
            }
        }

        fun setPriceInfo(item: RawProductItem) {
            // 렌탈 상품은 월 렌탈료를 표시
            if (item.slTypCd == "CNSL") {
                rentalLabelView.visibility = View.VISIBLE
                originPriceLayout.visibility = View.GONE
                percentView.visibility = View.GONE

                priceView.text = item.monthlyRentalPrice ?: "0"
            } else {
                rentalLabelView.visibility = View.GONE

                priceView.text = item.price ?: "0"
                setPercentDiscount(item)
            }
            // The unit text follows isBundle for rental and regular items alike.
            priceUnitView.text = if (isBundle) bundlePriceUnitText else priceUnitText
        }

        fun loadImage(item: RawProductItem) {
            val productImageUrl = item.imgUrl ?: ""
            // A resize path is appended only to a non-empty URL u, giving u +
            // "/dims/resize/350X350"; otherwise the URL stays empty.
            val imageUrl = if (productImageUrl.isNotEmpty()) "$productImageUrl/dims/resize/350X350" else ""
            ImageLoader.setDimColor(image, R.color.product_dim)
            // Allowed items hide the overlay and load the image. Otherwise the overlay shows, and
            // the image loads only for alcohol-category items, with an empty URL for the rest.
            if (isAdultAllowed(item)) {
                ratedContainer.visibility = View.GONE
                ImageLoader.loadImage(image, imageUrl)
            } else {
                ratedContainer.visibility = View.VISIBLE
                ImageLoader.loadImage(image, if (item.isAlcoholCategory) imageUrl else "")
            }
        }

        fun setBrandName(item: RawProductItem) {
            // Bundles and brandless items show only spdNm. Otherwise the brand and name are joined
            // with a space, and the brand is passed as the span text. The cast throws if the name
            // view is not a CharWrapTextView.
            if (isBundle || item.brand.isNullOrEmpty()) {
                nameView.text = item.spdNm
            } else {
                (nameView as CharWrapTextView).setSpanText("${item.brand} ${item.spdNm}", listOf(item.brand.toString()))
            }
        }

        fun setPercentDiscount(item: RawProductItem) {
            // The original price and percent appear only when isZeroOrNull is false for percent.
            // The percent text is the value followed by the localized percent string.
            if (!item.percent.isZeroOrNull()) {
                originPriceLayout.visibility = View.VISIBLE
                percentView.visibility = View.VISIBLE

                val percent = item.percent
                percentView.text = percent + itemView.context.getString(R.string.percent)
                originPriceView.text = item.originPrice
            } else {
                originPriceLayout.visibility = View.GONE
                percentView.visibility = View.GONE
            }
        }


        private fun onItemClick(itemView: View, view: View) {
            product?.let {
                openProductDetail(itemView.context, it)
            }
        }

        fun openProductDetail(context: Context, item: RawProductItem) {
            // The slot is the 1-based position over the list size; position 4 in a 10-item list
            // gives "5/10". The creative name and the product number both use pdNo.
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(moduleId)
                setCreativeName(item.pdNo)
                setCreativeSlot("${itemPosition + 1}/$itemCount")
                setPdNo(item.pdNo)
                setPdNm(item.title)
                setSpdNo(item.spdNo)
                setSitmNo(item.sitmNo)
            }
                .build()
                .sendFirebaseEvent()

            val params = Mover.Params(context, LinkType.PRODUCT_DETAIL).apply {
                pdNo = item.pdNo
                spdNo = item.spdNo
                sitmNo = item.sitmNo
                slTypCd = item.slTypCd
                // The source view and image URL are set only when the product has an image URL.
                item.imgUrl?.let {
                    sourceView = image
                    imageUrl = it
                }
                transitionAnimation = true
            }
            Mover.openLanding(params)
        }


        // 연령제한 상품 노출 가능 여부
        fun isAdultAllowed(item: RawProductItem): Boolean {
            // An item is shown if adult content is allowed, the item has no age code, or its code
            // is not "19". For example, adultAllowed false with ageLmtCd "19" returns false.
            return adultAllowed || item.ageLmtCd.isNullOrEmpty() || item.ageLmtCd != "19"
        }
    }

    fun bindItem(holder: ProductViewHolder, position: Int) {
        // The position comes from RecyclerView within 0 until items.size, as reported by
        // getItemCount.
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val subBinding = SubVhProductCombPageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder receives the list size at creation and keeps it for its analytics slot.
        return ProductViewHolder(
            subBinding.root,
            subBinding,
            adultAllowed,
            items.size,
            moduleId
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
