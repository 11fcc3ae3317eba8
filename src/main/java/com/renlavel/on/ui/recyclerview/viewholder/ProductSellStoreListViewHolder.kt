/*
 * Shows one store row in a RecyclerView: a round store profile image, a shortened store name and a
 * horizontal nested list of product cards. bindView takes a ProductEntity and reads the store
 * details from its first product item. It sets the spacing on the row's single margin decoration
 * and then either reuses the nested SubAdapter or replaces it. Each card is bound by
 * SubAdapter.SubViewHolder, and tapping a card opens the product detail screen through Mover.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductBestListItemBinding
import com.renlavel.on.databinding.VhProductSellStoreListBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getScreenWidthToPx
import com.renlavel.on.util.getSizeRelativeScreenWidth
import com.renlavel.on.util.getSpannedColorText
import javax.inject.Inject

class ProductSellStoreListViewHolder(itemView: View): BaseViewHolder(itemView) {

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.vh_product_sell_store_list , parent , false
            )
            return ProductSellStoreListViewHolder(view)
        }
    }

    /**
     * Spacing in dp; getItemMargin converts it to px before using it as the starting margin.
     */
    private val itemMargin = 16.0f
    /**
     * Character limit passed to getLimitedTextWithEllipsize when shortening the store name.
     */
    private val maxTextLen = 10
    private val storeDefaultImage = R.drawable.store_default_image_42dp // 42 dp

    private val binding = VhProductSellStoreListBinding.bind(itemView)
    /**
     * Set once in init so that every bind changes the margin on this one decoration, and repeated
     * binds never add more decorations.
     */
    private lateinit var decoration: HorizontalMarginDecoration
    init {

        binding.sellStorerecyclerView.apply {
            layoutManager  = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            decoration = HorizontalMarginDecoration()
            addItemDecoration(decoration)

        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other data type returns false and leaves the views as they are.
        if (data !is ProductEntity) return false

        with(binding) {

            // getOrNull gives null for an empty or null list, so the image falls back to the
            // default drawable and the name becomes empty.
            val productItemEntity: RawProductItem? = data.productItems?.getOrNull(0)

            GlideApp.with(itemView)
                .load(productItemEntity?.storeprofile)
                .placeholder(storeDefaultImage)
                .error(storeDefaultImage)
                .circleCrop()
                .into(profileImgItem)


            val storeName = productItemEntity?.store ?: ""

            storeNm.text = storeName.getLimitedTextWithEllipsize(maxTextLen)

            // Worked out again on each bind because the item count differs from row to row.
            decoration.itemMargin = getItemMargin(data).toInt()

            // Reusing the adapter only swaps its list. A null viewType always ends in the else
            // branch, which removes the adapter and so clears the nested list.
            if (sellStorerecyclerView.adapter != null && data.viewType != null) {
                (sellStorerecyclerView.adapter as? SubAdapter)?.setDataSet(data.productItems)
            } else {
                sellStorerecyclerView.adapter = if (data.viewType != null) SubAdapter(
                    data.productItems
                ) else null
            }
        }
        return true
    }

    override fun onClick(v: View) {    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * 관리자가 내려준 데이터의 수와 itemView 가 가지는 폭을 고려하여 적당한 간격을 구해야 합니다.
     * **/
    private fun getItemMargin(data: ProductEntity): Float {
        // Example: screen 1080 px, item 800 px, margin 48 px. One item: (800+48)*1=848 ≤ 1080, so
        // the count becomes 2 and the margin is (1080−800)/2=140. Two items: 1696 > 1080, so the
        // margin stays 48.
        val screenSizeInPx = getScreenWidthToPx()

        val itemWidthRelativeToScreen = itemView.context.getSizeRelativeScreenWidth(252.0f) // 섹션당 너비
        var itemMargin = itemView.context.convertDpToPx(itemMargin)
        // With no items the check passes because the right side is 0, the count becomes 1, and the
        // margin equals the full screen width.
        var itemCount = data.productItems?.size ?: 0

        if (screenSizeInPx >= (itemWidthRelativeToScreen + itemMargin) * itemCount) {
            itemCount++
            itemMargin = (screenSizeInPx - itemWidthRelativeToScreen * (itemCount - 1)) / itemCount
        }
        return itemMargin
    }

    class SubAdapter(dataSet: List<RawProductItem>?): RecyclerView.Adapter<SubAdapter.SubViewHolder>() {

        /**
         * A null list is treated as zero items by getItemCount and onBindViewHolder.
         */
        private var dataSet: List<RawProductItem>? = null

        class SubViewHolder(itemView: View): BaseViewHolder(itemView) {

            override fun onClick(v: View) {   }

            override fun onLongClick(v: View): Boolean { return false}

            private val imageViewWidth = 128
            private val defaultImage =  R.drawable.drawable_module_default_image_10dp
            /**
             * Corner radius in px, used by RoundedCorners when loading the card image.
             */
            private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
            private val subItemBinding = VhProductBestListItemBinding.bind(itemView)

            /**
             * Holds the last bound item so that the click listener, set once in init, reads the
             * current card.
             */
            private var entity: RawProductItem? = null


            init {
                subItemBinding.llTopContent.setOnClickListener {
                    // Missing ids are passed as empty strings.
                    goDetail(entity?.sitmNo ?: "" , entity?.spdNo ?: "",entity?.pdNo ?: "")
                }
            }

            override fun bindView(data: Any?, position: Int): Boolean = TODO("not implemented")
            fun setCart(paramsOfCart: Cart.Params) { Cart.cart(paramsOfCart ) }
            fun goDetail(sitmNo: String , spdNo: String , pdNo: String) {
                // Opens the product detail landing type with the card's three ids and a transition
                // animation.
                val params = Mover.Params(
                    itemView.context , LandingType.PRODUCT_DETAIL
                ).apply {
                    this.sitmNo = sitmNo
                    this.spdNo = spdNo
                    this.pdNo = pdNo
                    this.transitionAnimation = true
                }
                Mover.move(params)
            }

            /**
             * Overload used by onBindViewHolder, which may pass null when the position is past the
             * end of the list.
             */
            fun bindView(data: RawProductItem?) {
                entity = data

                // Only the brand part of "brand title" is colored black1.
                subItemBinding.tvItemName.text = "${entity?.brand} ${entity?.title}".getSpannedColorText("${entity?.brand}", ContextCompat.getColor(itemView.context, R.color.black1), true)

                // The dibs button is made visible on every bind.
                with(subItemBinding.llTopContentItem.dibsBtn) {
                    this.visibility = View.VISIBLE
                }

                //itemview 아이콘 표시
                if(entity?.isVideo == true){
                    // A video badge takes precedence, so an item that is both video and 360 shows
                    // only the video icon.
                    subItemBinding.llTopContentItem.virtureItem.visibility = View.GONE
                    subItemBinding.llTopContentItem.videoItem.visibility = View.VISIBLE
                }else if(entity?.is360 == true){
                    subItemBinding.llTopContentItem.virtureItem.visibility = View.VISIBLE
                    subItemBinding.llTopContentItem.videoItem.visibility = View.GONE
                }else{
                    subItemBinding.llTopContentItem.virtureItem.visibility = View.GONE
                    subItemBinding.llTopContentItem.videoItem.visibility = View.GONE
                }

                // Placeholder and error images are both the default drawable. The loaded image is
                // center-cropped and then given rounded corners with radius.
                GlideApp.with(itemView.context)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage) .error(defaultImage))
                    .load(entity?.imgUrl)
                    .centerCrop()
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .into(subItemBinding.llTopContentItem.imgItem)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.vh_product_best_list_item, parent, false
            ).run { SubViewHolder(this) }
        }

        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            // getOrNull returns null instead of throwing when the position is outside the list.
            holder.bindView(dataSet?.getOrNull(position))
        }

        override fun getItemCount(): Int {
            return dataSet?.size ?: 0
        }

        init {
            // Copies the constructor list into the property that the other methods read.
            this.dataSet = dataSet
        }

        fun setDataSet(dataSet: List<RawProductItem>?) {
            this.dataSet = dataSet
            // Replaces the whole list and redraws every card, since no per-item change is
            // reported.
            notifyDataSetChanged()
        }

    }
}
