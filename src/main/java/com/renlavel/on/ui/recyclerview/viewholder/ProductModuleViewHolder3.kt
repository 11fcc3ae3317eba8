/*
 * Shows a product module as a horizontal strip of product cards, each opening the product detail
 * and logging a promotion event when tapped. The outer holder's bind copies module fields (id,
 * mall number, area id, adult flag) into its own state and installs a new inner adapter for the
 * product list. The inner card holders read that outer state at bind and click time, so module id
 * "d_deal_search_01" switches on ranks, benefit prices and a second source of review data. Each
 * card's bind first sets the consulting and rental flags, and the price and percent helpers depend
 * on them.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.EndPaddingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util2.ImageLoader
import app.list.formatCappedCount
import app.list.isPositive
import app.list.wrapInParentheses
import app.ui.binding.DealProductItemBinding
import app.ui.binding.DealProductSwipeViewHolderBinding
import app.util.AppHelpers
import app.util.ColorResolver
import app.util.DeviceUtils
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.widget.CharWrapTextView
import product.display.openProductDetail
import params.ViewHolderParams
import strings.splitWords

class ProductModuleViewHolder3(
    itemView: View,
    private val binding: DealProductSwipeViewHolderBinding
) : BaseViewHolder(itemView) {
    /**
     * The strip's layout manager and spacing decoration are set once per holder, so rebinds do not
     * stack more decorations; 6dp and 16dp are converted to pixels for the current display.
     */
    init {
        val context = itemView.context
        val endSpacing = DeviceUtils.dpToPx(context, 16f).toInt()
        val midSpacing = DeviceUtils.dpToPx(context, 6f).toInt()
        binding.dealSearchProductRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.dealSearchProductRecyclerView.addItemDecoration(
            EndPaddingDecoration(
                midSpacing,
                endSpacing
            )
        )
    }

    /**
     * These fields are written by bind and read by the inner card holders, so cards always see the
     * values from the most recent module bind.
     */
    private var moduleId: String? = null
    private var mallNumber: String? = null
    private var areaId: String? = null
    private var adult: Boolean = false

    override fun bind(item: Any?, position: Int): Boolean {
        // A new adapter is built on every bind, and its cards read module state from this holder.
        // A null or non-ProductEntity item returns false and keeps the earlier state.
        item?.apply {
            if (item is ProductEntity) {
                moduleId = item.moduleId
                setSubtitle(item.moduleId)
                mallNumber = item.mallNumber
                areaId = item.areaId
                adult = item.isAdult
                binding.dealSearchProductRecyclerView.adapter = ProductItemAdapter(item.productItemList)
                setSubtitle(item.moduleId)
            } else {
                return false
            }
            return true
        }
        return false
    }

    /**
     * A null product list gives a zero-length strip instead of failing.
     */
    inner class ProductItemAdapter(private val items: List<RawProductItem>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val aBinding = DealProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductItemViewHolder(aBinding.root, aBinding)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        /**
         * The cast holds because onCreateViewHolder only creates ProductItemViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BaseViewHolder).bind(items?.get(position), position)
        }

        inner class ProductItemViewHolder(aItemView: View, private val binding: DealProductItemBinding) :
            BaseViewHolder(aItemView) {
            /**
             * product and position are set in bind before any helper reads them, and the click and
             * analytics code use them later.
             */
            var product: RawProductItem? = null
            private var position: Int = 0
            private var isConsulting: Boolean = false
            private var showRentalPrice: Boolean = false

            init {
                binding.productLayout.setOnClickListener { onItemClicked(it) }
            }

            private fun onItemClicked(view: View) {
                trackPromotionClick(view.context)
            }

            /**
             * When hasImage is false, the image is cleared and the adult placeholder background is
             * shown. The rank is bound in both cases. For example, at density 3.0 the size is 384,
             * so the URL becomes "<path>/dims/resizef/384x384"; an empty path loads "".
             */
            fun bindImage(hasImage: Boolean) {
                val imageTypeView = binding.imageTypeView
                imageTypeView.visibility = if (hasImage) VISIBLE else GONE
                bindRank(binding.rankTextView, position)
                if (hasImage) {
                    val imageSize = (128 * Resources.getSystem().displayMetrics.density).toInt()
                    val originPath = product?.imgFullUrl.orEmpty()
                    val resizeOption = "${imageSize}x${imageSize}"
                    val imageUrl = when {
                        originPath.isEmpty() -> ""
                        else -> "${originPath}/dims/resizef/${resizeOption}"
                    }
                    ImageLoader.load(binding.imgView, imageUrl)
                    val videoUrl = product?.vdoUrl
                    val e360Id = product?.img360Id
                    bindMediaIcon(imageTypeView, videoUrl, e360Id)
                } else {
                    binding.imgView.setImageDrawable(null)
                    binding.imgView.setBackgroundResource(R.drawable.product_img_adult)
                }
            }

            /**
             * The icon is visible when either id is non-empty, and video wins over 360 when both
             * are present. When both are empty the 360 background is still set but the view is
             * hidden.
             */
            fun bindMediaIcon(iconView: View, videoId: String?, e360Id: String?) {
                val isVisible: Boolean =
                    (!videoId.isNullOrEmpty() || !e360Id.isNullOrEmpty())
                iconView.visibility = if (isVisible) VISIBLE else GONE
                if (!videoId.isNullOrEmpty()) {
                    iconView.setBackgroundResource(R.drawable.store_icon_video_white)
                } else {
                    iconView.setBackgroundResource(R.drawable.store_icon_360_white)
                }
            }

            /**
             * position is zero-based, so the first card shows "1". The rank background comes from
             * the mall number, with a fixed drawable when the resolver returns null.
             */
            private fun bindRank(rankTextView: TextView, position: Int) {
                if (this@ProductModuleViewHolder3.moduleId == "d_deal_search_01") {
                    rankTextView.visibility = VISIBLE
                    rankTextView.text = "${position + 1}"
                    rankTextView.setBackgroundResource(
                        ColorResolver.getRankBackgroundRes(mallNumber) ?: R.drawable.dummy_img_d_search_rank_lotteon
                    )
                } else {
                    rankTextView.visibility = GONE
                }
            }

            /**
             * The percent is hidden for rental or consulting items, and for a null, empty or "0"
             * percent. The text is set even when the view is hidden.
             */
            fun bindSalePercent(percentTextView: TextView, percent: String?) {
                val hasPercent: Boolean =
                    (!showRentalPrice && !isConsulting && !percent.isNullOrEmpty() && (percent != "0"))
                percentTextView.visibility = if (hasPercent) VISIBLE else GONE
                percentTextView.text = SpanUtils.sizeDiff("$percent%", "$percent".toString(), 14, true)
            }

            /**
             * Without a brand, only the product name is shown. Otherwise the text is "brand name"
             * joined by one space, and the splitWords result of the brand is passed to setSpanText
             * with it.
             */
            fun bindProductName(productNameView: CharWrapTextView, brandName: String?, productName: String?) {
                val hasBrandName = !brandName.isNullOrEmpty()
                if (!hasBrandName) {
                    productNameView.text = productName
                    return
                }
                val first = brandName.orEmpty()
                val brandNameWidth = first.splitWords()
                val second = " " + productName.orEmpty()
                productNameView.setSpanText(first + second, brandNameWidth)
            }

            // Search deals prefer the benefit prices over the regular sale price
            fun getDisplayPrice(aProduct: RawProductItem): Long? {
                // Example for a search deal: benefitPrice2 "1500" gives 1500. If it is null, "0"
                // or not a number, it counts as 0, and benefitPrice1 is tried the same way, then
                // scndFvrPrc. Other modules always use scndFvrPrc.
                return when {
                    moduleId == "d_deal_search_01" -> {
                        val benefit = aProduct.benefitPrice1?.let { raw ->
                            raw.toLongOrNull() ?: 0L
                        } ?: 0L
                        val promoBenefit = aProduct.benefitPrice2?.let { raw ->
                            raw.toLongOrNull() ?: 0L
                        } ?: 0L
                        when {
                            promoBenefit > 0L -> promoBenefit
                            benefit > 0L -> benefit
                            else -> aProduct.scndFvrPrc
                        }
                    }

                    else -> {
                        aProduct.scndFvrPrc
                    }
                }
            }

            /**
             * Rental is checked before consulting, so an item with both flags shows the monthly
             * rental price.
             */
            fun bindSalePrice(salePriceView: TextView, salePrice: Long?) {
                salePriceView.text = when {
                    showRentalPrice -> {
                        product?.monthlyRentalPrice
                    }

                    isConsulting -> {
                        val context = salePriceView.context
                        val consultText = context.getString(R.string.product_for_consulting)
                        SpanUtils.sizeDiff(
                            consultText,
                            context.getString(R.string.product_for_consulting),
                            14,
                            true
                        )
                    }

                    else -> {
                        val formatPrice = SpanUtils.formatNumber(salePrice)
                        SpanUtils.sizeDiff(formatPrice, formatPrice, 14, true)
                    }
                }
            }

            /**
             * Search deals take the score string and parse the count string, where an unparsable
             * count becomes 0. Other modules use the numeric fields. The review group appears only
             * for a positive count, and score and count text are set only then.
             */
            fun bindReview(item: RawProductItem) {
                val score: String? = if (moduleId == "d_deal_search_01") {
                    item.reviewScore
                } else {
                    item.rvAvgScore.toString()
                }
                val countInt = if (moduleId == "d_deal_search_01") {
                    AppHelpers.parseIntOrZero(item.reviewCount)
                } else {
                    item.rvCount
                }
                binding.groupReview.visibility = if (countInt.isPositive) VISIBLE else GONE
                if (binding.groupReview.visibility == VISIBLE) {
                    binding.txtReviewScore.text = score
                    binding.txtReviewCount.text = countInt.formatCappedCount().wrapInParentheses()
                }
            }

            /**
             * The product detail opens first, and only when product is non-null; the analytics
             * event is sent either way. Module "d_deal_cx_reco_01" is reported as promotion id
             * "RCM1301". The slot is position plus one over the adapter's item count, for example
             * third of ten becomes "3/10".
             */
            fun trackPromotionClick(context: Context) {
                product?.let {
                    it.openProductDetail(context)
                }
                LotteScreenFA.Builder()
                    .setContextForBuilder(context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setPromotionId(if (moduleId == "d_deal_cx_reco_01") "RCM1301" else moduleId) // 운영 list
                    .setPromotionName(areaId) // 운영 list
                    .setCreativeName(product?.pdNo)
                    .setCreativeSlot("${position + 1}/${itemCount}")
                    .setPdNo(product?.pdNo)
                    .setPdNm(product?.spdNm)
                    .setSpdNo(product?.spdNo)
                    .setSitmNo(product?.sitmNo)
                    .build()
                    .sendFirebaseEvent()
            }

            /**
             * product is set before the type check, so a non-RawProductItem clears it and a later
             * tap opens nothing. The position must be stored before bindImage, which draws the
             * rank from it.
             */
            override fun bind(item: Any?, position: Int): Boolean {
                product = item as? RawProductItem
                this@ProductItemViewHolder.position = position
                item?.apply {
                    return if (item is RawProductItem) {
                        // Both flags must be set before the percent and price helpers run, because
                        // those helpers read them.
                        isConsulting = (item.slTypCd == "CNSL")
                        showRentalPrice = item.shouldShowRentalPrice()
                        // The real image is shown when the module is marked adult, the item has no
                        // age code, or its code is anything other than "19". Otherwise the adult
                        // placeholder is shown.
                        val isNotAdult = (adult || item.ageLmtCd.isNullOrEmpty() || ("19" != item.ageLmtCd))
                        bindImage(isNotAdult)
                        bindProductName(binding.txtProductName, item.brdNm, item.spdNm)
                        bindSalePercent(binding.txtSalePercent, item.percent)
                        bindSalePrice(binding.txtSalePrice, getDisplayPrice(item))
                        binding.txtPriceUnit.visibility = if (isConsulting) GONE else VISIBLE
                        binding.labelRentalPrice.visibility = if (showRentalPrice) VISIBLE else GONE
                        bindReview(item)
                        return true
                    } else {
                        false
                    }
                }
                return false
            }
        }

    }

    /**
     * Inflates the strip layout and passes its root together with the binding, which the holder
     * uses for the strip and its adapter.
     */
    class ProductModuleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val aBinding = DealProductSwipeViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductModuleViewHolder3(aBinding.root, aBinding)
        }

    }
}
