/*
 * Shows a horizontal list of RawProductItem cards, each with an image, name, price and flags, and
 * opens the product detail screen when a card is tapped. The adapter keeps the item list, a
 * promotion id and an adult-icon switch from setItems and passes them to each holder with the
 * item's position and the total count. The holder keeps those values from its latest bind, because
 * its click listener uses them later: it first sends a promotion-selection analytics event and
 * then opens the product detail landing with a shared-image transition.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.load
import com.renlavel.on.GlideApp
import image.ImageScaleType
import app.ui.binding.ProductCombinationItemBinding
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.FoFlagInfo
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView
import link.LinkType

class ProductCombAdapter : RecyclerView.Adapter<ProductCombAdapter.ProductCombViewHolder>() {
    /**
     * Stays null until setItems is called. While it is null the adapter reports zero items and
     * binds nothing.
     */
    private var items: List<RawProductItem>? = null
    private var promotionId: String? = null
    private var showAdultIcon = false

    override fun onBindViewHolder(holder: ProductCombViewHolder, position: Int) {
        items?.let {
            // The adapter's item count goes with each item so the holder can build a
            // "position/total" analytics slot.
            holder.bind(it[position], position, promotionId, showAdultIcon, itemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCombViewHolder {
        val binding = ProductCombinationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductCombViewHolder(binding.root, binding)
    }

    /**
     * Only stores the values. Nothing here tells the RecyclerView to refresh, so the caller must
     * do that after a change.
     */
    fun setItems(items: List<RawProductItem>?, promotionId: String?, showAdultIcon: Boolean) {
        this.promotionId = promotionId
        this.items = items
        this.showAdultIcon = showAdultIcon
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class ProductCombViewHolder(itemView: View, binding: ProductCombinationItemBinding) :
        RecyclerView.ViewHolder(itemView) {
        private val context = itemView.context
        private val itemRoot: View = binding.container
        private val productImage: ImageView = binding.ivProductCombList
        private val nameView: TextView = binding.tvProductCombList
        private val priceView: TextView = binding.tvPriceProductCombList
        private val rentalPriceView: ExcludeFontPaddingTextView = binding.tvLabelRentalPrice
        private val flagsView: FlexibleFlagsView = binding.extraFlagsView
        /**
         * This is a colour resource id, used as both the placeholder and the error image for the
         * thumbnail.
         */
        private val placeholderColor = R.color.defaultImageColor

        /**
         * Written on every bind and read later by the click listener, so a tap always reports the
         * item and position of the latest bind.
         */
        private var currentItem: RawProductItem? = null
        private var promotionId: String? = null
        private var totalCount = 0
        private var position = 0
        private var isBundle = false

        private val priceUnit = context.getString(R.string.price_unit)
        private val bundlePriceUnit = context.getString(R.string.bundle_price_unit)

        /**
         * Ignores taps that come before the first bind, while currentItem is still null.
         */
        private val clickListener = View.OnClickListener {
            currentItem?.let { openProductDetail(context, it) }
        }


        init {
            // The card root and the image both go to the same listener, so a tap on either one
            // opens the same product.
            itemRoot.setOnClickListener { view ->
                clickListener.onClick(view)
            }
            productImage.setOnClickListener(clickListener)
        }

        private fun openProductDetail(context: Context, item: RawProductItem) {
            // The analytics event is built and sent before navigation starts. The creative name
            // and the product number are both item.pdNo.
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(promotionId)
                setCreativeName(item.pdNo)
                // Positions count from one, for example the first of five items gives "1/5".
                setCreativeSlot("${position + 1}/$totalCount")
                setPdNo(item.pdNo)
                setPdNm(item.title)
                setSpdNo(item.spdNo)
                setSitmNo(item.sitmNo)
                build().sendFirebaseEvent()
            }

            Mover.Params(context, LinkType.PRODUCT_DETAIL).apply {
                pdNo = item.pdNo
                spdNo = item.spdNo
                sitmNo = item.sitmNo
                slTypCd = item.slTypCd

                // The shared-element source view and image URL are set only when the item has an
                // image URL. The transition flag is set either way.
                item.imgUrl?.let {
                    sourceView = productImage
                    imageUrl = it
                }
                transitionAnimation = true
            }.let { Mover.openLanding(it) }
        }

        fun bind(
            item: RawProductItem,
            position: Int,
            promotionId: String?,
            showAdultIcon: Boolean,
            totalCount: Int
        ) {
            currentItem = item
            this.position = position
            this.promotionId = promotionId
            this.totalCount = totalCount
            // Bundle items use the bundle price suffix and never show a brand prefix.
            isBundle = item.slTypCd == "BNDL"

            // 이미지 로드
            loadProductImage(productImage, item.imgUrl, showAdultIcon, item.ageLmtCd)

            // 브랜드 + 상품명
            val brand = item.brand.takeIf { !isBundle && !it.isNullOrEmpty() }
            // With a brand, the name becomes "brand title" and the brand is passed as the span
            // target. This needs the layout's name view to be a CharWrapTextView, or the cast
            // fails at runtime.
            nameView.run {
                if (brand != null) {
                    (this as CharWrapTextView).setSpanText(item.brand + " " + item.title, listOf(item.brand ?: ""))
                } else {
                    text = item.title
                }
            }

            // 가격 처리
            val priceText = if (isBundle) bundlePriceUnit else priceUnit
            // Both branches set the rental label's visibility, so a recycled card does not keep
            // the label from an earlier item.
            item.shouldShowRentalPrice().let { isRental ->
                if (isRental) {
                    rentalPriceView.visibility = View.VISIBLE
                    // The monthly rental price is shown as given, falling back to "0", while the
                    // regular price on the other path goes through SpanUtils.formatNumber.
                    val monthlyPrice = item.monthlyRentalPrice ?: "0"
                    priceView.text = SpanUtils.sizeDiff(
                        monthlyPrice + priceText,
                        monthlyPrice,
                        14,
                        true
                    )
                } else {
                    rentalPriceView.visibility = View.GONE
                    val price = SpanUtils.formatNumber(item.scndFvrPrc)
                    priceView.text = SpanUtils.sizeDiff(
                        price + priceText,
                        price,
                        14,
                        true
                    )
                }
            }

            // 플래그 바인딩
            bindFlags(item.extraFlagInfoList ?: emptyList())
        }

        /**
         * A flag list that is empty, or missing and replaced with an empty list, hides the view.
         * setFlags is called only when there are flags to show.
         */
        private fun bindFlags(flagList: List<FoFlagInfo>) {
            flagsView.apply {
                this.columnType = FlexibleFlagsView.ColumnType.TWO_HALF_COMPACT
                this.visibility = if (flagList.isEmpty()) View.GONE else View.VISIBLE
                if (visibility == View.VISIBLE) {
                    setFlags(flagList)
                }
            }
        }

        private fun loadProductImage(
            imageView: ImageView,
            imgUrl: String?,
            showAdultIcon: Boolean?,
            ageLmtCd: String?
        ) {

            // The adult placeholder replaces the real image only when showAdultIcon is not true
            // and the age limit code is exactly "19". Any other code, or a null one, loads the
            // product image.
            if (showAdultIcon != true && ageLmtCd.isNullOrEmpty() == false && ageLmtCd == "19") {
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    GlideApp.with(imageView)
                        .load(R.drawable.product_img_adult)
                        .placeholder(placeholderColor)
                        .error(placeholderColor)
                        .into(imageView)
                } else {
                    // A non-empty URL gets the resize path added, for example "u" becomes
                    // "u/dims/resize/350X350". A null or empty URL is passed to load as an empty
                    // string.
                    val finalUrl = imgUrl.orEmpty().takeIf { it.isNotEmpty() }?.let {
                        "$it/dims/resize/350X350"
                    }.orEmpty()
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    imageView.load(
                        finalUrl,
                        scaleType = ImageScaleType.FIT,
                        placeholder = placeholderColor,
                        error = placeholderColor,
                    )
                }
        }
    }
}
