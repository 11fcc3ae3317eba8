/*
 * Renders one recommendation module as a bold-highlighted title above a horizontal list of product
 * cards, optionally ending in a "see more" card. bindView stores the module in dataSet and copies
 * its adult flag, then gives the list a new ProductItemAdapter built from the module's product
 * list and more flag. The inner product cells read that shared state: isAdult decides whether the
 * real image or the adult placeholder loads, and dataSet's moduleId sets the analytics promotion
 * code. Tapping the title area or the "see more" card opens the all-view popup through
 * moveToAllView. Tapping a product records the area code, sends a select-promotion Firebase event,
 * then opens product detail.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhProductSeeMoreBinding
import com.renlavel.on.databinding.VhRecoTitleSwipeBinding
import com.renlavel.on.databinding.VhRecoTitleSwipeItemBinding
import com.renlavel.on.ext.loadAdultImage
import com.renlavel.on.ext.loadImage
import com.renlavel.on.ext.setColorFilterById
import com.renlavel.on.ext.addBracket
import com.renlavel.on.ext.convertReviewCountForOverThousand
import com.renlavel.on.ext.isVisibleReviewCount
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.RecoRecommendProduct
import com.renlavel.on.ui.model.goToProductDetail
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalBothMarginDecoration
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getSpannedBoldText

import javax.inject.Inject

class RecoTitleSwipeViewHolder(itemView: View, binding: VhRecoTitleSwipeBinding) : BaseViewHolder(itemView) {

    private val viewBinding: VhRecoTitleSwipeBinding = binding

    /**
     * Last module bound; null until bindView gets a RecoRecommendProduct, and read later by
     * moveToAllView and by every product cell for analytics.
     */
    private var dataSet: RecoRecommendProduct? = null

    private var mallNo: String? = null

    /**
     * Copied from the module on each bind; every product cell checks it when choosing an image, so
     * before any bind age-limited products show the placeholder.
     */
    private var isAdult = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = VhRecoTitleSwipeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecoTitleSwipeViewHolder(binding.root, binding)
        }
    }
    /**
     * Runs once per holder, so the decoration is added a single time and margins do not pile up
     * when the holder is rebound; 6dp spacing and 16dp right margin are converted to pixels first.
     */
    init {
        val marginRight = itemView.context.convertDpToPx(16f).toInt()
        val spacing = itemView.context.convertDpToPx(6f).toInt()
        binding.productRecyclerView?.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(HorizontalBothMarginDecoration(spacing, marginRight))
        }
        // The header tap is handled here; the overridden onClick below does nothing.
        binding.allviewLayout.setOnClickListener {
            moveToAllView(it.context)
        }
    }

    /**
     * Anything that is not a RecoRecommendProduct sets dataSet to null and skips the block,
     * leaving the views as the last bind set them, yet still returns true.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        dataSet = data as? RecoRecommendProduct
        dataSet?.apply {
            // A module without a mallNo falls back to "1".
            this@RecoTitleSwipeViewHolder.mallNo = dataSet?.mallNo ?: "1"

            // A missing flag counts as not adult, so age-limited product images stay hidden.
            this@RecoTitleSwipeViewHolder.isAdult = dataSet?.isAdult ?: false

            //title
            viewBinding.titleView.setTitleText(this)

            //product list
            viewBinding.productRecyclerView?.adapter = ProductItemAdapter(pdList, morePd)
        }

        return true
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    private fun TextView.setTitleText(recomData: RecoRecommendProduct) {
        // A null title or bold text is passed as an empty string.
        text = getSpannedBoldText(recomData.title ?: "", recomData.boldText ?: "")
    }

    /**
     * For module "seltDCxReco17" the popup gets popupTitle and popupBoldText; every other module,
     * including a null moduleId, gets the plain title and boldText.
     */
    fun moveToAllView(context: Context) {
        //홈추천 optimize 17의 경우 영역타이틀 파라미터를 타이틀과는 다른 팝업타이틀 사용
        var title = when (dataSet?.moduleId.equals("seltDCxReco17")) {
            true -> dataSet?.popupTitle
            false -> dataSet?.title
        }

        var boldTxt = when (dataSet?.moduleId.equals("seltDCxReco17")) {
            true -> dataSet?.popupBoldText
            false -> dataSet?.boldText
        }
        // Every field comes from dataSet, so if nothing was bound they are all null when
        // Mover.move receives the params.
        Mover.Params(context, LandingType.PRODUCT_ALLVIEW_POPUP).apply {
            moduleID = dataSet?.moduleId
            cart = dataSet?.cartBtnEpsrYn
            this.title = title
            boldText = boldTxt
            this.scatNo = dataSet?.scatNo
            this.url = dataSet?.moreLinkUrl
        }.also {
            Mover.move(it)
        }
    }

    /**
     * Inner so its cells can reach the outer dataSet, isAdult and moveToAllView; the list and the
     * more flag are fixed when the adapter is created, and a null flag counts as false.
     */
    inner class ProductItemAdapter(data: List<ProductItemEntity>?, morePd: Boolean?) : RecyclerView.Adapter<BaseViewHolder>() {
        private var PRODUCTVIEW = 0
        private val SEEMOREVIEW = 1
        private val itemEntity = data
        private val pdListMoreView = morePd ?: false

        /**
         * The "see more" card takes the slot just after the last product: with 5 products and the
         * flag on, positions 0 to 4 are products and position 5 is "see more".
         */
        override fun getItemViewType(position: Int): Int {
            /* pdListMoreView == True 라면 Count 1개 추가해서 인풋 데이터 수 Pass 처리 */
            return if (pdListMoreView && position == itemEntity?.size) SEEMOREVIEW else PRODUCTVIEW
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Every view type other than PRODUCTVIEW gets the "see more" holder.
            return if (viewType == PRODUCTVIEW) {
                val itemBinding = VhRecoTitleSwipeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductItemViewHolder(itemBinding.root, itemBinding)
            } else {
                val seeMoreBinding = VhProductSeeMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductMoreViewHolder(seeMoreBinding.root, seeMoreBinding)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Only product cells receive a list entry; the "see more" holder ignores its data, so
            // it gets null.
            if (holder is ProductItemViewHolder) {
                holder.bindView(itemEntity?.get(position), position)
            } else {
                holder.bindView(null, position)
            }
        }

        /**
         * For example, 5 products with the flag on gives 6; a null list with the flag off gives 0.
         */
        override fun getItemCount(): Int {
            val count = itemEntity?.size ?: 0
            // '더보기'영역을 포함한 모든 아이템의 수
            return if (pdListMoreView) count + 1 else count
        }

        inner class ProductItemViewHolder(itemView: View, itemBinding: VhRecoTitleSwipeItemBinding) : BaseViewHolder(itemView) {
            private val itemViewBinding: VhRecoTitleSwipeItemBinding = itemBinding
            private var productItemEntity: ProductItemEntity? = null
            /**
             * Adapter position from the last bind, used for the creative slot and the area code.
             */
            private var index : Int = 0

            init {
                // Set once at creation; the click uses whatever entity was bound last.
                itemViewBinding.root.setOnClickListener { moveToProductDetail(it) }
            }

            override fun onClick(v: View) {
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                // Anything that is not a ProductItemEntity leaves the cell unchanged and returns
                // false.
                if (data !is ProductItemEntity) {
                    return false
                } else {
                    // Stored before the views are filled because checkIsAdult reads ageLmtCd from
                    // this field.
                    productItemEntity = data
                    index = position

                    data.apply {
                        //product image
                        itemViewBinding.imgItem.apply {
                            // The real image loads only when checkIsAdult is true, and a null URL
                            // becomes ""; either way the dim color filter is then applied.
                            if (checkIsAdult()) loadImage(imgUrl ?: "") else loadAdultImage()
                            setColorFilterById(R.color.product_dim)
                        }
                        //flag info
                        itemViewBinding.flagContainer.setFlagData(flagInfoList, true, moduleID)

                        //title
                        itemViewBinding.tvItemName.apply {
                            // A non-empty brand is prefixed and bolded: brand "X" with title "Y"
                            // shows "X Y" with "X" bold.
                            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
                            if (isVisible) {
                                when (brand.isNullOrEmpty()) {
                                    true -> {
                                        text = title
                                    }

                                    false -> {
                                        setSpannedBoldText("$brand $title", listOf(brand ?: ""))
                                    }
                                }
                            }
                        }

                        //review
                        itemViewBinding.groupReview.visibility = if (rvCount.isVisibleReviewCount()) View.VISIBLE else View.GONE
                        // Score and count are written only when the group is shown, so a hidden
                        // group keeps its old text.
                        if (itemViewBinding.groupReview.isVisible) {
                            itemViewBinding.tvReviewScore.text = "$rvAvgScore"
                            itemViewBinding.tvReviewCount.text = rvCount.convertReviewCountForOverThousand().addBracket()
                        }

                        //discount
                        val discountRate = percent?.toIntOrNull() ?: 0
                        // percent is parsed with toIntOrNull, so null or non-numeric text gives 0
                        // and hides the discount; "15" shows "15%" with "15" bold.
                        itemViewBinding.groupDiscount.visibility = if (discountRate > 0) View.VISIBLE else View.GONE
                        itemViewBinding.tvItemPercent.visibility = if (discountRate > 0) View.VISIBLE else View.GONE
                        if (itemViewBinding.groupDiscount.isVisible) {
                            itemViewBinding.tvItemPercent.text = getSpannedBoldText("$discountRate%", listOf("$discountRate"))
                            itemViewBinding.tvItemOriginPrice.text = originPrice
                        }

                        //price
                        itemViewBinding.tvItemPrice.text = price
                        // Sale type "BNDL" uses the bundle unit string; any other code, or null
                        // mapped to "", uses the normal unit.
                        itemViewBinding.tvItemPriceUnit.setText(
                                when (slTypCd ?: "") {
                                    "BNDL" -> R.string.bundle_price_unit
                                    else -> R.string.price_unit
                                }
                        )
                    }

                    return true
                }
            }

            private fun checkIsAdult(): Boolean {
                /**
                 * Returns false only when the profile is not adult and the
                 * product's age limit code is "19"; otherwise the real image is shown.
                 */
                return when (isAdult) {
                    false -> {
                        val cd = productItemEntity?.ageLmtCd
                        when (cd.isNullOrEmpty()) {
                            true -> true
                            false -> {
                                cd != "19"
                            }
                        }
                    }

                    true -> {
                        true
                    }
                }
            }

            /**
             * The area code is set first, then the analytics event is sent, and only then does
             * navigation start.
             */
            fun moveToProductDetail(v: View) {
                setModuleAreaCode()
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(v.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(getModuleIDToFA())
                    setCreativeName(productItemEntity?.pdNo)
                    // Slot is 1-based over the product count: index 2 in a list of 8 gives "3/8";
                    // the "see more" card is not counted.
                    setCreativeSlot("${index + 1}/${itemEntity?.size}")
                    setPdNo(productItemEntity?.pdNo)
                    setPdNm(productItemEntity?.title)
                    setSpdNo(productItemEntity?.spdNo)
                    setSitmNo(productItemEntity?.sitmNo)
                    setPromotionName(dataSet?.areaId)
                }
                    .build()
                    .sendFirebaseEvent()

                // Navigation is skipped when no entity has been bound.
                productItemEntity?.apply {
                    goToProductDetail(v.context)
                }
            }

            private fun getModuleIDToFA() : String {
                // Only four module ids map to fixed promotion codes; any other id, or none, gives
                // "".
                return when (dataSet?.moduleId) {
                    "seltDCxReco17" -> "RCM1119"
                    "seltDCxReco01" -> "RCM1101"
                    "seltDCxReco03" -> "RCM1105"
                    "seltDCxReco18" -> "RCM1202"
                    else -> ""
                } }
            private fun setModuleAreaCode() {
                // Two-digit 1-based position: index 0 gives "P01" and index 9 gives "P10", so
                // "seltDCxReco01" at index 0 yields "RCM1101_P01" and an unmapped module yields
                // "_P01".
                var pNumber = "P" + String.format("%02d", index + 1)
                areaCode = getModuleIDToFA() + "_" + pNumber
                setAreaCode()
            }

        }

        /**
         * Holds no data; a tap opens the same popup as the module title, using the outer holder's
         * dataSet.
         */
        inner class ProductMoreViewHolder(itemView: View, seeMoreBinding: VhProductSeeMoreBinding) : BaseViewHolder(itemView) {

            init {
                seeMoreBinding.addMoreLayout.setOnClickListener { moveToAllView(it.context) }
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                return true
            }

            override fun onClick(v: View) {
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }
        }
    }
}
