/*
 * Shows a titled module of products as a horizontal list inside a row of an outer list. bindView
 * stores the BuyOftenData in dataSet and isAdult, then builds a new ProductAndCartItemAdapter over
 * its pdList. The inner adapter and its holders read dataSet from this outer holder when they bind
 * or are clicked, for the mall number, cart visibility, cart counts and analytics ids. When
 * isMorePd is true, a header link and a trailing see-more cell both call moveToAllView to open the
 * all-view popup. Product cells send an analytics event and then open product detail, and their
 * cart icon builds Cart.Params from the bound item.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductSeeMoreBinding
import com.renlavel.on.databinding.VhWishTitleSwipeBinding
import com.renlavel.on.databinding.VhWishTitleSwipeItemBinding
import com.renlavel.on.ext.loadAdultImage
import com.renlavel.on.ext.loadImage
import com.renlavel.on.ext.setColorFilterById
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.BuyOftenData
import com.renlavel.on.retrofit.model.RawProductItem
import product.display.openProductDetail
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalBothMarginDecoration
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getSpannedBoldText
import javax.inject.Inject

class WishTitleSwipeViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Null until bindView runs, and reset to null if a non-BuyOftenData value is bound;
     * moveToAllView and the inner holders read whatever is stored when they run.
     */
    private var dataSet: BuyOftenData? = null

    /**
     * Copied from the bound module; checkIsAdult in each product cell reads it to decide between
     * the real image and the adult placeholder.
     */
    private var isAdult: Boolean = false

    private val binding = VhWishTitleSwipeBinding.bind(itemView)

    /**
     * Runs once per holder, so the decoration is added only once; adding it again on every bind
     * would stack the margins.
     */
    init {
        val context = itemView.context
        // 16dp becomes leftRightEdgeSpace and 6dp becomes the margin between items; both are
        // converted to whole pixels for the current screen density.
        val pageMargin = convertDpToPx(context, 16.0f).toInt()
        val itemGap = convertDpToPx(context, 6.0f).toInt()
        binding.productRecyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                HorizontalBothMarginDecoration(
                    margin = itemGap,
                    leftRightEdgeSpace = pageMargin
                )
            )
        }
        // The listener is set only once, but it reads dataSet when clicked, so it always targets
        // the module bound most recently.
        binding.allviewLayout.setOnClickListener {
            moveToAllView(it.context)

        }
    }

    /**
     * The safe cast plus also stores null in dataSet for a wrong type, yet isAdult and the views
     * keep their previous values; the method returns true in every case.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? BuyOftenData).also { dataSet = it }?.let { dataModule ->
            isAdult = dataModule.isAdult
            binding.apply {

                // A null isMorePd counts as false, so the header link is hidden.
                allviewLayout.visibility =
                    if (dataModule.isMorePd == true) View.VISIBLE else View.GONE
                setTitleView(binding.titleView, dataModule.title)

                // A new adapter is made on every bind, capturing this module's list and see-more
                // flag.
                productRecyclerView.adapter =
                    ProductAndCartItemAdapter(dataModule.pdList,dataModule.isMorePd)

            }
        }
        return true
    }

    private fun setTitleView(view: TextView, title: String?) {
        view.text = title
    }


    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return WishTitleSwipeViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.vh_wish_title_swipe,
                    parent,
                    false
                )
            )
        }

    }

    fun moveToAllView(context: Context) {
        // Every value comes from dataSet, so a click before any bind passes nulls into the popup
        // parameters.
        val popupTitle = dataSet?.popupTitle
        val popupBoldText = dataSet?.popupTitle
        Mover.move(
            Mover.Params(context, LandingType.PRODUCT_ALLVIEW_POPUP).apply {
                moduleID = dataSet?.moduleId
                cart = dataSet?.cartBtnEpsrYn
                title = popupTitle
                boldText = popupBoldText
            }
        )

    }

    inner class ProductAndCartItemAdapter(
        private val itemEntity: List<RawProductItem>?,
        private val pdListMoreView: Boolean?
    ) :
        RecyclerView.Adapter<BaseViewHolder>() {
        /**
         * Type 0 is used for every product position and type 1 only for the extra trailing cell.
         */
        private var PRODUCTVIEW = 0
        private val SEEMOREVIEW = 1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

            // Any view type other than PRODUCTVIEW gets the see-more layout.
            return if (viewType == PRODUCTVIEW) {
                val viewBinding = VhWishTitleSwipeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductAndCartItemViewHolder(
                    itemView = viewBinding.root,
                    itemBinding = viewBinding,
                )
            } else {
                val viewBinding = VhProductSeeMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductMoreViewHolder(
                     itemView = viewBinding.root,
                    seeMoreBinding = viewBinding
                )
            }
        }

        /**
         * Product holders get the list item at their position; the see-more holder gets null,
         * which its bindView ignores.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            if(holder is ProductAndCartItemViewHolder) {
                holder.bindView(itemEntity?.get(position), position)
            }else{
                holder.bindView(null, position)
            }
        }

        /**
         * The count adds one slot for the see-more cell when the flag is true, for example 5
         * products with the flag gives 6; a null list without the flag gives 0.
         */
        override fun getItemCount(): Int {
            return itemEntity?.size.let {
                if(pdListMoreView==true){
                    (it ?: 0) + 1
                }else{
                    it ?: 0
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The see-more slot is the index just past the last product, for example position 5
            // when the list holds 5 items.
            return if (pdListMoreView == true && itemEntity != null && position == itemEntity.size) {
                SEEMOREVIEW
            } else {
                PRODUCTVIEW
            }
        }
        inner class ProductAndCartItemViewHolder(
            itemView: View,
            itemBinding: VhWishTitleSwipeItemBinding
        ) : BaseViewHolder(itemView) {

            private val itemViewBinding = itemBinding
            /**
             * Holds the adapter position from the last bind, used to build the analytics slot.
             */
            private var index = 0

            /**
             * Replaced on each bind; the cell and cart listeners set in init read it when clicked,
             * not when they were created.
             */
            var productItemEntity: RawProductItem? = null

            init {
                itemBinding.root.setOnClickListener {
                    moveToProductDetail(it)
                }

                // Read when the holder is created, which happens after the outer bindView has
                // stored dataSet and set the adapter.
                itemBinding.cartIcon.setMallNo(dataSet?.mallNo)
                itemBinding.cartIcon.setOnClickListener {
                    // Fields missing from the item are sent as empty strings, and
                    // quantityDcPromotion defaults to false.
                    setCart(
                        Cart.Params(
                            pdNo = productItemEntity?.pdNo ?: "",
                            brandName = productItemEntity?.brand ?: "",
                            title = productItemEntity?.spdNm ?: "",
                            price = productItemEntity?.price ?: "",
                            imgUrl = productItemEntity?.imgUrl ?: ""
                        ).apply {
                            spdNo = productItemEntity?.spdNo ?: ""
                            sitmNo = productItemEntity?.sitmNo ?: ""
                            slTypCd = productItemEntity?.slTypCd ?: ""
                            quantityDcPromotion =
                                productItemEntity?.isQuantityDcPromotion ?: false
                        }
                    )
                }
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                // Any other type returns false and leaves the cell showing its previous content.
                if (data !is RawProductItem)
                    return false
                productItemEntity = data
                index = position
                itemViewBinding.apply {
                    with(productItem) {
                        // The video check comes first, so an item flagged both as video and 360
                        // shows only the video badge.
                        when {
                            data.isVideo -> {
                                virtureItem.visibility = View.GONE
                                videoItem.visibility = View.VISIBLE
                            }

                            data.is360 -> {
                                virtureItem.visibility = View.VISIBLE
                                videoItem.visibility = View.GONE
                            }

                            else -> {
                                virtureItem.visibility = View.GONE
                                videoItem.visibility = View.GONE
                            }
                        }
                    }
                    itemViewBinding.let {
                        // A restricted item shows the placeholder instead of its image; the dim
                        // filter is applied in both cases.
                        if (checkIsAdult()) {
                            it.productItem.imgItem.loadImage(data.imgUrl ?: "")
                        } else {
                            it.productItem.imgItem.loadAdultImage()
                        }
                        it.productItem.imgItem.setColorFilterById(R.color.product_dim)

                        // With a brand, the text reads "brand title" with only the brand part
                        // bold; without a title the view is hidden.
                        tvItemName.let {
                            it.visibility =
                                if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                            if (it.visibility == View.VISIBLE) {
                                if (data.brand.isNullOrEmpty()) {
                                    it.text = data.title
                                } else {
                                    val title = "${data.brand} ${data.title}"
                                    it.setSpannedBoldText(title, listOf(data.brand ?: ""))
                                }
                            }
                        }

                        // Values such as "15" show a 15% badge; null, non-numeric or "0" give 0
                        // and hide the discount group.
                        val percentValue = data.percent?.toIntOrNull() ?: 0

                        groupDiscount.visibility = if (percentValue > 0) View.VISIBLE else View.GONE

                        tvItemPercent.let {
                            it.visibility = if (percentValue > 0) View.VISIBLE else View.GONE
                            // The original price is written only when the discount shows, so a
                            // hidden group may still hold text from an earlier item.
                            if (groupDiscount.visibility == View.VISIBLE) {
                                it.text = getSpannedBoldText(
                                    "$percentValue%",
                                    listOf(percentValue.toString())
                                )
                                tvItemOriginPrice.text = data.originPrice
                            }
                        }
                        tvItemPrice.text = data.price
                        // Only a slTypCd of "BNDL" uses the bundle unit string; null is treated as
                        // an empty code and gets the normal unit.
                        tvItemPriceUnit.setText(
                            when (data.slTypCd ?: "") {
                                "BNDL" -> R.string.bundle_price_unit
                                else -> R.string.price_unit
                            }
                        )

                        // The icon shows only when the module's cart flag allows it and the
                        // product may be shown; the count is looked up in dataSet by this cell's
                        // position.
                        cartIcon.apply {
                            visibility =
                                if (isShownCart(dataSet?.cartBtnEpsrYn) && checkIsAdult()) View.VISIBLE else View.GONE
                            if (visibility == View.VISIBLE) {
                                setCartCount(dataSet?.getQuickCartCount(position))
                            }
                        }
                    }
                }

                return true
            }

            /**
             * The analytics event is sent before detail opens; for example index 2 in a list of 5
             * gives the slot "3/5".
             */
            fun moveToProductDetail(v: View) {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(v.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(dataSet?.moduleId)
                    setCreativeName(productItemEntity?.pdNo)
                    setCreativeSlot("${index + 1}/${itemEntity?.size}")
                    setPdNo(productItemEntity?.pdNo)
                    setPdNm(productItemEntity?.title)
                    setSpdNo(productItemEntity?.spdNo)
                    setSitmNo(productItemEntity?.sitmNo)
                    setPromotionName(dataSet?.areaId)
                }.build().sendFirebaseEvent()

                productItemEntity?.openProductDetail(v.context)
            }

            // True when the product may be shown: adult user, or product not restricted to age 19
            private fun checkIsAdult() =
                if (isAdult) true
                else productItemEntity?.ageLmtCd.isNullOrEmpty() || productItemEntity?.ageLmtCd != "19"

            /**
             * Passes the parameters straight to Cart.cart, which the cart icon's click listener
             * uses.
             */
            fun setCart(paramsOfCart: Cart.Params) {
                Cart.cart(paramsOfCart)
            }

            override fun onClick(v: View) {

            }

            override fun onLongClick(v: View): Boolean = false
        }
        /**
         * Carries no data; its click opens the same popup as the header link through the outer
         * holder's moveToAllView.
         */
        inner class ProductMoreViewHolder(itemView: View, seeMoreBinding: VhProductSeeMoreBinding):BaseViewHolder(
            itemView
        ) {
            init {
                seeMoreBinding.addMoreLayout.setOnClickListener {
                    moveToAllView(it.context)
                }
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                return true
            }

            override fun onClick(v: View) {
            }

            override fun onLongClick(v: View): Boolean = false
        }
    }
}
