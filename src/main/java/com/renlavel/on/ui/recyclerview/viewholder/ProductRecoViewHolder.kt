/*
 * Shows a horizontal carousel of recommended products for a reco module, with an optional see-more
 * tile at the end. bind keeps the RecoProductListHolderEntity, sets the header and installs a new
 * inner adapter. That adapter's product and see-more holders read the outer moduleItem and isAdult
 * when they bind and when they are clicked. A product click logs a page id, sends a Firebase
 * select-promotion event and opens product detail, while the see-more tile opens a popup landing
 * built from the module's fields. The factory inflates the layout that ProductRecyclerBinding
 * binds to.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import app.decoration.EndPaddingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util2.ImageLoader
import params.ViewHolderParams
import app.list.isPositive
import app.list.isStringCountAtLeastThree
import app.list.formatCappedCount
import app.list.wrapInParentheses
import app.ui.binding.ProductRecyclerBinding
import app.ui.binding.ProductSeeMoreBinding2
import app.ui.binding.RecoProductItemBinding
import app.util.DeviceUtils
import app.util.SpanUtils
import com.renlavel.on.mover.Mover
import link.LinkType
import product.display.ProductNavigation
import com.renlavel.on.retrofit.model.RawProductItem

class ProductRecoViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding: ProductRecyclerBinding = ProductRecyclerBinding.bind(itemView)
    private var moduleItem: RecoProductListHolderEntity? = null
    private var mallNumber: String? = null
    private var isAdult = false
    init {
        // The layout manager and spacing decoration are set once per holder, because RecyclerView
        // keeps every added decoration and adding one in bind would stack a new one on each
        // rebind.
        val normalInterval = DeviceUtils.dpToPx(itemView.context, 16f).toInt()
        val decrementInterval = DeviceUtils.dpToPx(itemView.context, 6f).toInt()
        binding.productRecyclerView.apply {
            this.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            this.addItemDecoration(EndPaddingDecoration(decrementInterval, normalInterval))
        }
    }

    /**
     * Fields are read from moduleItem when the tile is clicked, so they reflect the latest bind,
     * and a missing subTabIndex becomes 0 here.
     */
    private fun openModuleMore(context: Context) {
        Mover.openLanding(Mover.Params(context, LinkType.PRODUCT_ALLVIEW_POPUP).apply {
            moduleID = moduleItem?.moduleId
            cart = moduleItem?.cartBtnEpsrYn
            title = moduleItem?.popupTitle
            boldText = moduleItem?.popupBoldText
            scatNo = moduleItem?.scatNo
            url = moduleItem?.moreLinkUrl
            brdNo = moduleItem?.brdNo
            subTabIndex = moduleItem?.subTabIndex ?: 0
        })
    }



    override fun bind(item: Any?, position: Int): Boolean {
        // An item of another type leaves moduleItem null, so the let block is skipped and the
        // header is hidden.
        this.moduleItem = item as? RecoProductListHolderEntity
        setSubtitle(moduleItem?.moduleId)
        var popupBoldTitle: String? = null
        moduleItem?.let {
            mallNumber = it.mallNumber ?: "1"
            isAdult = it.isAdult
            // Only the d_cx_reco_02 module shows its title in the header, and every other module
            // gets a hidden header container.
            if (it.moduleId == "d_cx_reco_02")
                popupBoldTitle = it.title
            // A new adapter is made on each bind. pdList entries that are not RawProductItem are
            // dropped, and a null pdList gives a null items list.
            binding.productRecyclerView.adapter = ProductRecoAdapter(it.pdList?.filterIsInstance<RawProductItem>(), it.morePd)
        }
        if (!popupBoldTitle.isNullOrBlank()) {
            binding.includeView.container.visibility = View.VISIBLE
            binding.includeView.subTitleTextView.text = popupBoldTitle
        } else {
            binding.includeView.container.visibility = View.GONE
        }
        return true
    }

    /**
     * Declared inner so its holders can use the outer moduleItem, isAdult and openModuleMore.
     */
    private inner class ProductRecoAdapter(
        private val items: List<RawProductItem>?,
        seeMore: Boolean?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var productViewType: Int = 0
        private val seeMoreViewType: Int = 1
        private val hasSeeMore = seeMore ?: false
        /**
         * Product holders get items[position], and the see-more holder gets null, which its bind
         * ignores.
         */
        private fun bindViewHolder(holder: BaseViewHolder, position: Int) {
            when (holder) {
                is ProductRecoViewHolder.ProductRecoAdapter.ProductItemViewHolder -> {
                    holder.bind(items?.get(position), position)
                }
                else -> {
                    holder.bind(null, position)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
          return  if (viewType == productViewType) {
                RecoProductItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                    .run {
                        ProductItemViewHolder(this.root, this)
                    }
            } else {
                ProductSeeMoreBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run { SeeMoreViewHolder(this.root, this) }
            }
        }

        /**
         * The see-more tile adds one slot after the products: 5 items with see-more give a count
         * of 6, and position 5 is the tile.
         */
        override fun getItemCount(): Int {
            val size =items?.size ?: 0
            return if(hasSeeMore) size+1 else size
        }

        override fun getItemViewType(position: Int): Int {

            // Only the position equal to items.size is the see-more tile, which matches the extra
            // slot that getItemCount adds.
            return if(hasSeeMore&&items!=null&&position==items.size)seeMoreViewType
            else productViewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindViewHolder(holder as BaseViewHolder, position)
        }

        /**
         * The click listener is attached once at creation, and bind has nothing to fill.
         */
        private inner class SeeMoreViewHolder(itemView: View, seeMoreBinding: ProductSeeMoreBinding2) :
            BaseViewHolder(itemView) {
            init {
                seeMoreBinding.rootLayout.setOnClickListener { view -> openModuleMore(view.context) }
            }

            override fun bind(item: Any?, position: Int): Boolean {
                return true
            }
        }

        private inner class ProductItemViewHolder(
            itemView: View,
            private val binding: RecoProductItemBinding
        ) : BaseViewHolder(itemView) {
            /**
             * Kept from bind so the click handler and its tracking use this row's current product
             * and position.
             */
            private var item: RawProductItem? = null
            private var position = 0
            init {
                binding.root.setOnClickListener { view -> onProductClicked(view) }
            }

            override fun bind(item: Any?, position: Int): Boolean {
                // Any other value returns false and leaves the views showing whatever was bound
                // before.
                if (item !is RawProductItem) {
                    return false
                }
                this.item = item
                this.position = position
                binding.run {
                    // Video takes priority, so a product flagged as both video and 360 shows only
                    // the video badge.
                    if (item.isVideo) {
                        productItem.videoItem.visibility = View.VISIBLE
                        productItem.virtureItem.visibility = View.GONE
                    } else {
                        if (item.is360) {
                            productItem.virtureItem.visibility = View.VISIBLE
                            productItem.videoItem.visibility = View.GONE
                        } else {
                            productItem.videoItem.visibility = View.GONE
                            productItem.virtureItem.visibility = View.GONE
                        }
                    }
                    // A null or empty URL is passed as an empty string, and any other URL gets
                    // /dims/resize/350x350 appended.
                    val imgUrl = item.imgUrl?:""
                    ImageLoader.load(
                        productItem.imgItem,
                        if (imgUrl.isEmpty()) "" else "$imgUrl/dims/resize/350x350",
                        errorDrawableId = R.color.product_dim,
                        productItem.rRatedContainer,
                        isVisibleForAge(),
                        item.isAlcoholCategory
                    )
                    tvItemName.visibility =
                        if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // When a brand is present, the name reads brand then title, and the brand is
                    // passed to setSpanText as the span target.
                    if (tvItemName.visibility == View.VISIBLE) {
                        if (item.brand.isNullOrEmpty()) {
                            tvItemName.text = item.title
                        } else {
                            tvItemName.setSpanText(
                                "${item.brand} ${item.title}",
                                listOf(item.brand ?: ""))
                        }
                    }
                    tvItemPrice.text = item.price
                    tvItemPriceUnit.setText(
                        if (item.slTypCd ?: "" == "BNDL") R.string.bundle_price_unit else R.string.price_unit
                    )
                    tvItemDiscount.visibility =
                        if (item.percent.isStringCountAtLeastThree) View.VISIBLE else View.GONE
                    if (tvItemDiscount.visibility == View.VISIBLE) {
                        // The percent gets a % sign, and the bare number is passed to
                        // SpanUtils.boldAllChanges.
                        tvItemDiscount.text = SpanUtils.boldAllChanges(
                            "${item.percent}%",
                            listOf("${item.percent}")
                        )
                    }
                    groupReview.visibility =
                        if (item.rvCount.isPositive) View.VISIBLE else View.GONE
                    // Score and count are set only while the group is visible, so a hidden group
                    // keeps its previous text.
                    if (groupReview.visibility == View.VISIBLE) {
                        tvReviewScore.text = "${item.rvAvgScore}"
                        tvReviewCount.text = "${item.rvCount.formatCappedCount().wrapInParentheses()}"
                    }
                }
                return true
            }

            // Age-restricted (19) products are hidden unless the module itself is an adult module
            private fun isVisibleForAge(): Boolean {
                // Returns true for adult modules or whenever ageLmtCd is anything other than 19,
                // including null. The result is passed to ImageLoader.load.
                return isAdult || !(item?.ageLmtCd == "19" && (item?.ageLmtCd ?: "0") == "19")
            }

            private fun promotionIdFromModule(): String {
                // Maps the module id to its promotion id, and any other module, or a null
                // moduleItem, gives an empty string.
                return when (moduleItem?.moduleId) {
                    "d_cx_reco_01" -> "RCM1101"
                    "d_cx_reco_02" -> "RCM1103"
                    else -> ""
                }
            }

            private fun fireClickPageTracking() {
                val promotionId = promotionIdFromModule()
                // The 1-based position is zero-padded to two digits, so position 0 becomes 01. For
                // d_cx_reco_02 with subTabIndex 2 this gives RCM1103_G02_P01, and a null
                // subTabIndex falls back to group 01. For d_cx_reco_01 it gives RCM1101_P01.
                var promotionDetailId = String.format("%02d", position+1)
                if(moduleItem?.moduleId=="d_cx_reco_02"){
                    val groupId = String.format("%02d",moduleItem?.subTabIndex?:1 )
                    promotionDetailId = "${promotionId}_G${groupId}_P$promotionDetailId"
                }else {
                    promotionDetailId = "${promotionId}_P$promotionDetailId"
                }
                pageId = promotionDetailId
                savePageFromContext()
            }

            fun onProductClicked(view: View) {
                // On a click, page tracking runs first, then the Firebase event, then navigation,
                // which happens only when an item has been bound.
                fireClickPageTracking()
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(view.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(promotionIdFromModule())
                    setCreativeName(item?.pdNo)
                    // The slot is the 1-based position over the product count, for example 3/10,
                    // and the see-more tile is not counted.
                    setCreativeSlot("${position + 1}/${items?.size}")
                    setPdNo(item?.pdNo)
                    setPdNm(item?.title)
                    setSpdNo(item?.spdNo)
                    setSitmNo(item?.sitmNo)
                    setPromotionName(moduleItem?.areaId)
                }.build().sendFirebaseEvent()

                item?.let {
                    ProductNavigation.openProductDetail(it, view.context)
                }
            }
        }
    }

    /**
     * Inflates R.layout.vh_reco_product, the layout that ProductRecyclerBinding.bind in the
     * holder's constructor is bound to.
     */
    class ProductRecoViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return ProductRecoViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_reco_product, parent, false)
            )
        }
    }
}
