/*
 * Shows the product items of a nullable ProductEntity as swipe cards in a RecyclerView. Assigning
 * productEntity refreshes the whole list. Each bind casts the holder, tags the item with a Slot of
 * its 1-based position and the list size, then hands the item to bind4. bind4 adds the entity's
 * mall, module, area, cart-button and per-position cart fields and calls bindProductItem. Each
 * holder maps its layout views onto base-class properties and builds a CartAnimationHolder
 * decorator that supplies screen sizes, the Lottie view, flag binding and cart-area visibility.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.decorator.BaseProductItemViewHolder
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExoPlayerView
import app.ui.binding.ProductCombSwipeItemBinding
import decorator.BaseProductDecorator
import decorator.CartHelper
import product.display.ProductItem
import util.DeviceUtil
import kotlin.properties.Delegates.observable

// 상품 스와이프 리사이클뷰 어댑터
class ProductCombSwipeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment, even the same object or null, triggers notifyDataSetChanged. Changing the
     * item list in place sends no notification.
     */
    var productEntity by observable<ProductEntity?>(null) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * The Slot is written onto the shared item object itself. For example, position 0 of 5 items
     * gets Slot(1, 5). If the list is missing or the position is out of range, data is null, so
     * bind4 returns false and the views keep their old content.
     */
    fun bindItem(holder: ProductSwipeViewHolder, position: Int) {
        val productSize = productEntity?.productItemList?.size ?: 0
        val data = productEntity?.productItemList?.getOrNull(position)?.also {
            it.slot = Slot(position + 1, productSize)
        }

        holder.bind4(data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSwipeViewHolder {
        return ProductSwipeViewHolder(
            ProductCombSwipeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Returns 0 when the entity or its list is null, so nothing is bound.
     */
    override fun getItemCount(): Int {
        return productEntity?.productItemList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a ProductSwipeViewHolder for every
        // viewType.
        bindItem((holder as ProductSwipeViewHolder), position)
    }

    /**
     * Declared inner so bind4 reads the adapter's current productEntity each time it binds.
     */
    inner class ProductSwipeViewHolder(private val binding: ProductCombSwipeItemBinding) : BaseProductItemViewHolder(binding.root) {

        override val rootView: View = binding.root
        override val mainImage: ImageView = binding.productImageView
        override val playIconImage: ImageView = binding.contentTypeIcon
        override val playerView: ExoPlayerView = binding.videoView
        override val rootOverlay: View = binding.videoDimView
        override val thumbnailImage: ImageView = binding.emblemImage
        /**
         * Base properties are paired by assignment, not by name: ratingScoreText is the
         * originPriceUnitWon view, and nameText is commentTextView. Check these pairs when editing
         * the layout.
         */
        override val ratingScoreText: TextView = binding.originPriceUnitWon
        override val reviewBarView: View = binding.originPriceDimLineView
        override val reactionView: TextView = binding.reactionTextView
        override val nameText: TextView = binding.commentTextView
        override val brandNameText: TextView = binding.originPriceTextView
        override val titleText: CharWrapTextView = binding.productTitleTextView
        override val subTitleText: TextView = binding.cardBenefitTextView
        override val actionView: View = binding.rentalPriceLabelView

        override val cartButtonView: View = binding.originPriceGroup
        override val priceTextView: TextView = binding.discountPriceUnitWon
        override val subText: TextView = binding.discountPriceTextView
        override val countText: TextView = binding.discountPercentTextView
        override val flagView: ProductUnitFlagView = binding.extraFlagContainer
        override val secondUnitFlagView: ProductUnitFlagView = binding.salesFlagContainer
        override val soldOutText: TextView = binding.consultingLabelView
        override val cartContainer: View = binding.rRatedContainer
        /**
         * Declared after the other view properties, so their initializers have already run when
         * the decorator receives this holder.
         */
        override val cartPresenter: CartHelper = createCartAnimation()

        /**
         * Returns true only for a RawProductItem. Any other type or null binds nothing.
         */
        override fun bind4(entity: Any?, position: Int): Boolean {
            (entity as? RawProductItem)?.let { rawProductItem ->
                val mallNo = productEntity?.mallNo
                val moduleId = productEntity?.moduleId
                val areaId = productEntity?.areaId
                val cartBtnEpsrYn = productEntity?.cartBtnEpsrYn
                // Cart results are looked up by adapter position, so a result stays with the slot,
                // not with the item, if the list order changes.
                val cartResult = productEntity?.cartResultMap?.get(position)

                bindProductItem(
                    rawProductItem,
                    mallNo,
                    moduleId,
                    areaId,
                    cartBtnEpsrYn,
                    cartResult
                )
                return true
            }
            return false
        }

        fun createCartAnimation(): CartHelper {
            return CartAnimationHolder(itemView.context, this)
        }

        inner class CartAnimationHolder(
            context: Context,
            private val itemHolder: ProductSwipeViewHolder
        ) : BaseProductDecorator(context, itemHolder) {

            /**
             * Read once per decorator, on first use, and cached afterwards.
             */
            private val screenWidth = lazy { DeviceUtil.getScreenWidth() }
            // 이미지 높이는 화면 너비의 0.565배
            private val imageHeight = lazy { (screenWidthPx() * 0.565).toInt() }
            /**
             * Taken from the binding when the decorator is constructed.
             */
            val cartAnimationView: LottieAnimationView = itemHolder.binding.cartAnimationView

            override fun screenWidthPx(): Int {
                return screenWidth.value
            }

            override fun imageHeightPx(): Int {
                return imageHeight.value
            }

            override fun getAnimationView(): LottieAnimationView? {
                return cartAnimationView
            }

            override fun bindExtraFlags(data: ProductItem) {
                val imageLabelBinding = itemHolder.flagView
                val labelItemList = data.extraFlagInfoList
                // Flags are bound even for a null or empty list. The view is then hidden, so an
                // empty list leaves no blank flag row.
                imageLabelBinding?.let { flagView ->
                    flagView.bindFlags(
                        labelItemList, false, false, flagTag
                    )
                    flagView.isVisible = !labelItemList.isNullOrEmpty()
                }
            }

            override fun hideAnimationContainer() {
                itemHolder.binding.animationContainer.visibility = View.GONE
            }

            /**
             * Reads the current visibility of other views, so it only gives a correct result after
             * the sales flags and the cart animation view have been shown or hidden. The wrapper
             * stays visible while either child is visible.
             */
            override fun bindCartState(data: ProductItem) {
                itemHolder.binding.salesFlagAndCartContainer.visibility =
                    if (itemHolder.binding.salesFlagContainer.isVisible || itemHolder.binding.cartAnimationView.isVisible) View.VISIBLE else View.GONE
                // The bottom line under the price follows commentTextView, the view bound as
                // nameText.
                itemHolder.binding.priceBottomLineView.visibility =
                    if (itemHolder.binding.commentTextView.isVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
