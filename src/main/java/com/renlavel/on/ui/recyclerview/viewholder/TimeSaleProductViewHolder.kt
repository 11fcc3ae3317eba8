/*
 * Binds one time-sale product card from a ProductEntity, always reading the first entry of
 * productItemList. bindItem stores the entity, then fills the image and the video or 360 badge,
 * then the title, price unit, discount, original and sale prices, rental price and info text. The
 * click listener is set once in init and reads the stored entity at click time. It sends a
 * promotion analytics event and opens the product detail when a first item exists. bindItem must
 * run before any click, since the listener reads the lateinit entity. Factory inflates the card
 * layout and wraps it in this holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.ui.binding.TimeSaleProductItemBinding
import app.util2.ImageLoader
import product.display.ProductNavigation
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util.SpanUtils
import params.ViewHolderParams
import kotlin.math.floor

class TimeSaleProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding: TimeSaleProductItemBinding = TimeSaleProductItemBinding.bind(itemView)
    /**
     * This is assigned only in bindItem. The click listener and both bind helpers read it.
     */
    private lateinit var dataSet: ProductEntity

    private val percentSign = itemView.context.getString(R.string.percent)
    private val placeholderColor = R.color.defaultImageColor

    init {
        // Item click listener
        itemView.setOnClickListener { view ->
            val item = dataSet.productItemList?.getOrNull(0)
            // The event is sent even when there is no first item, with null product fields.
            // Navigation happens only when an item exists.
            LotteScreenFA.Builder()
                .apply {
                    setContextForBuilder(view.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(dataSet.moduleId)
                    setCreativeName(item?.pdNo)
                    setCreativeSlot("1/1")
                    setPdNo(item?.pdNo)
                    setPdNm(item?.title)
                    setSpdNo(item?.spdNo)
                    setSitmNo(item?.sitmNo)
                }
                .build()
                .sendFirebaseEvent()

            item?.let {
                ProductNavigation.openProductDetail(item, itemView.context)
            }

        }
    }

    override fun bindItem(data: Any?, position: Int): Boolean {
        // Data that is not a ProductEntity returns false and leaves the previously bound entity in
        // place.
        if (data !is ProductEntity) return false

        dataSet = data

        bindImageAndBadge()
        bindPriceInfo()
        return true
    }

    // Floor of the discount rate in percent; "0" when a price is empty or can't be parsed
    fun calcDiscountPercent(salePrice: String?, originPrice: String?): String {
        // An empty string short-circuits to "0". Otherwise sale "7500" and origin "10000" give
        // (10000-7500)*100/10000 = 25, so the result is "25". Unparseable text, such as "null",
        // makes toFloat throw, and that becomes "0".
        if (salePrice != null && salePrice.isEmpty() || originPrice != null && originPrice.isEmpty()) {
            return "0"
        }
        return runCatching {
            val sale = salePrice?.toFloat() ?: 0f
            val origin = originPrice?.toFloat() ?: 0f
            floor((origin - sale) * 100 / origin).toInt().toString()
        }.getOrDefault("0")
    }

    private fun bindImageAndBadge() {

        // item image
        var imageUrl = dataSet.productItemList?.getOrNull(0)?.imgFullUrl.orEmpty()

        // The resize suffix is appended only to a real URL, so an empty URL stays empty.
        if (imageUrl.isNotEmpty()) {
            imageUrl += "/dims/resizef/600x600"
        }

        ImageLoader.load(
            binding.imageProduct,
            imageUrl,
            placeholder = placeholderColor,
            error = placeholderColor,
        )

        // video / 360 badge
        binding.imageBadge.apply {
            // A video item takes precedence over a 360 item. An item that is neither hides the
            // badge.
            visibility = View.VISIBLE

            if (dataSet.productItemList?.getOrNull(0)?.isVideo == true) {
                setBackgroundResource(R.drawable.store_icon_video_white)
            } else if (dataSet.productItemList?.getOrNull(0)?.is360 == true) {
                setBackgroundResource(R.drawable.store_icon_360_white)
            } else {
                visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPriceInfo() {
        // With no first item, the title and price views are not touched.
        val item = dataSet.productItemList?.getOrNull(0) ?: return
        var brand = item.brand.orEmpty()
        val title = item.title
        val originPrice = item.slPrc
        val salePrice = item.scndFvrPrc
        // A null price becomes the string "null" here, which fails to parse, so the discount falls
        // back to "0".
        val discountPercent = calcDiscountPercent(salePrice.toString(), originPrice.toString())
        val isBundle = item.slTypCd == "BNDL"
        val isLease = item.shouldShowRentalPrice()

        // 브랜드 + 상품명 텍스트 설정
        if (brand.isNotEmpty()) {
            brand = "$brand "
        }
        binding.tvTitle.text = SpanUtils.highlightMatch(brand + title, brand)

        // 가격 단위 텍스트
        if (isBundle || !item.pdSetYn.isNullOrEmpty() && "N" != item.pdSetYn) {
            binding.tvPriceUnit.text = itemView.context.getString(R.string.bundle_price_unit)
        } else {
            binding.tvPriceUnit.text = itemView.context.getString(R.string.price_unit)
        }

        // 할인율 및 가격 처리
        if (discountPercent == "0") {
            binding.tvDiscountRate.visibility = View.GONE
            binding.tvOriginalPrice.visibility = View.GONE // 할인이 없을때는 원가격 텍스트가 view hide 처리됨
            binding.tvSalePrice.text = SpanUtils.formatNumber(originPrice)
        } else {
            binding.tvDiscountRate.visibility = View.VISIBLE
            binding.tvOriginalPrice.visibility = View.VISIBLE

            // 할인율
            binding.tvDiscountRate.text =
                SpanUtils.highlightMatch("$discountPercent$percentSign", discountPercent)

            // 원가
            binding.tvOriginalPrice.text =
                SpanUtils.shrinkSuffix(
                    "${SpanUtils.formatNumber(originPrice)} ${itemView.context.getString(R.string.price_unit)}",
                    itemView.context.getString(R.string.price_unit),
                    10
                )
            // The strike-through flag is OR-ed onto the existing flags. It is not cleared on later
            // binds, where the view is only hidden.
            binding.tvOriginalPrice.paintFlags =
                binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // 판매가
            binding.tvSalePrice.text = SpanUtils.formatNumber(salePrice)
        }

        // 렌탈가격
        if (isLease) {
            // Rental overrides the price branch above. The sale text becomes the monthly rental
            // price, or "0" when that is null, and the discount and original price views are
            // hidden even if they were just shown.
            binding.rentalLayout.visibility = View.VISIBLE
            binding.tvSalePrice.text = item.monthlyRentalPrice ?: "0"
            binding.tvDiscountRate.visibility = View.GONE
            binding.tvOriginalPrice.visibility = View.GONE
        } else {
            binding.rentalLayout.visibility = View.GONE
        }

        // This shows the first text entry of compositeData, or null when there is none.
        binding.tvInfo.text = dataSet.compositeData?.txt?.getOrNull(0)?.txtCnts
    }

    /**
     * The layout is inflated against the parent without being attached to it, and params is not
     * used.
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder =
            TimeSaleProductViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.vh_time_sale_product_item,
                    parent,
                    false
                )
            )
    }
}
