/*
 * Binds the product list held in productEntity to rows inflated from ProductMainOneBinding, one
 * RawProductItem per row, and records each bound holder in a SparseArray keyed by position.
 * Outside callers use that map to play, pause or release each row's video player and to deliver
 * wish (dibs) responses to the row at a given index. Each holder passes its rendering to a
 * ProductCardHelper built on AbstractProductItemView, handing it the item plus entity-wide
 * settings through bindProduct. A wish tap checks login, then reports to wishClickListener; the
 * response returns through updateDibs, which plays a Lottie animation whose WishAnimatorListener
 * settles the final frame.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.animation.Animator
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.injection.AdBannerAdapter
import link.LinkType
import app.ui.binding.ProductMainOneBinding
import app.util.DeviceUtils

import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExoPlayerView

import product.display.ProductItem
import product.display.ProductNavigation
import product.item.AbstractProductItemView
import product.item.CartActionListener
import product.item.ProductViewHolder as BaseProductViewHolder

class ProductAdapter2 : RecyclerView.Adapter<ProductAdapter2.ProductViewHolder>(), AdBannerAdapter {
    /**
     * Invoked by handleWishClick with the holder's absolute adapter position and the item, and
     * only when the user is logged in.
     */
    var wishClickListener: ((Int, ProductItem) -> Unit)? = null
    var productEntity: ProductEntity? = null
        set(value) {
            // Replacing the entity rebinds every row; entries in holders are not cleared here and
            // leave the map only in onViewRecycled.
            field = value
            notifyDataSetChanged()
        }

    // Bound holders keyed by adapter position
    private val holders = SparseArray<ProductViewHolder>()

    /**
     * A null entity or a null list both give zero rows.
     */
    override fun getItemCount(): Int = productEntity?.productItemList?.size ?: 0

    override fun getProductCount(): Int = itemCount

    /**
     * Only a holder currently tracked at that position is started; any exception from the lookup
     * or from the player is caught and discarded by runCatching.
     */
    fun startPlaybackAt(position: Int) {
        runCatching {
            holders[position]?.play()
        }
    }

    /**
     * Releases the player of every tracked holder but leaves the entries in holders.
     */
    fun releaseAll() {
        for (index in 0 until holders.size()) {
            holders.valueAt(index)?.release()
        }
    }

    /**
     * The holder keyed at position plays and every other tracked holder pauses; with holders at 0,
     * 1 and 2 and position 1, row 1 plays while 0 and 2 pause, and a position with no holder
     * pauses all of them.
     */
    fun playAt(position: Int) {
        for (index in 0 until holders.size()) {
            when (holders.keyAt(index)) {
                position -> holders.valueAt(index)?.play()
                else -> holders.valueAt(index)?.pause()
            }
        }
    }

    fun pauseAll() {
        for (index in 0 until holders.size()) {
            holders.valueAt(index)?.pause()
        }
    }

    /**
     * The holder re-checks the product number, so a response whose index now shows a different
     * product changes nothing.
     */
    fun updateDibs(response: IndexedDibsResponse) {
        holders[response.index]?.updateDibs(response)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding: ProductMainOneBinding = ProductMainOneBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val count: Int = productEntity?.productItemList?.size ?: 0
        // Slots are 1-based: position 0 of 5 items gets Slot(1, 5). Plain let runs even for a
        // missing item, so bindData then gets null and returns false, yet the holder is still
        // stored.
        productEntity?.productItemList?.getOrNull(position).let {
            it?.slot = Slot(position + 1, count)
            holder.bindData(it, position)
            holders.put(position, holder)
        }
    }

    override fun onViewRecycled(holder: ProductViewHolder) {
        // Dropped from the map before its player is released, so later play or pause calls no
        // longer reach it.
        holders.remove(holder.bindingAdapterPosition)
        holder.release()
        super.onViewRecycled(holder)
    }

    /**
     * Maps the binding's views onto the base holder's view properties; inner so bindData can read
     * the adapter's productEntity.
     */
    inner class ProductViewHolder(private val binding: ProductMainOneBinding) :
        BaseProductViewHolder(binding.root) {
        val rootView: View = itemView
        override var thumbnailImageView: ImageView? = binding.productImageView
        override var videoIconImageView: ImageView? = binding.contentTypeIcon
        val videoView: ExoPlayerView = binding.videoView
        override var exoPlayerView: ExoPlayerView? = videoView
        override var charWrapTextView: CharWrapTextView? = binding.productTitleTextView
        override var promotionCommentTextView: TextView? = binding.commentTextView
        override var originalPriceTextView: TextView? = binding.originPriceTextView
        override var originalPriceUnitTextView: TextView? = binding.originPriceUnitWon
        override var originalPriceStrikeLineView: View? = binding.originPriceDimLineView
        override var originalPriceGroupView: View? = binding.originPriceGroup
        override var discountRateTextView: TextView? =
            binding.discountPercentTextView
        override var salePriceTextView: TextView? = binding.discountPriceTextView
        override var salePriceUnitTextView: TextView? =
            binding.discountPriceUnitWon
        val arriveInfoImageView: ImageView = binding.productArriveInfoContainer.productArriveInfoImageView
        val arriveInfoTextView: TextView = binding.productArriveInfoContainer.productArriveInfoTextView
        override var reactionMessageTextView: TextView? = binding.reactionTextView
        override var emblemImageView: ImageView? = binding.emblemImage
        override var salesFlagRowView: ProductUnitFlagView? = binding.salesFlagContainer
        val consultingLabelView: TextView = binding.consultingLabelView
        override var rentalPriceTagView: View? = binding.rentalPriceLabelView
        override var ageLimitCoverView: View? = binding.rRatedContainer
        override var benefitPriceTextView: TextView? = binding.
         cardBenefitTextView
        override var lottieAnimationView: LottieAnimationView? = binding.addWishAnimationView
        override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView
        /**
         * Built while the holder is being constructed and returned as the presenter.
         */
        val cardHelper: CartActionListener = createCardHelper()

        override fun getPresenter(): CartActionListener = cardHelper

        override fun bindData(data: Any?, pos: Int): Boolean {
            // Null or non-RawProductItem data returns false without touching any view; otherwise
            // the item becomes currentItem and the cart result stored for this position is passed
            // along.
            val item = (data as? RawProductItem) ?: return false
            this.currentItem = item
            bindProduct(
                item,
                productEntity?.mallNumber,
                productEntity?.moduleId,
                productEntity?.areaId,
                productEntity?.cartBtnEpsrYn,
                productEntity?.cartResultMap?.get(pos),
                productEntity?.moduleAttr,
                this@ProductViewHolder
            )
            return true
        }

        fun createCardHelper(): CartActionListener {
            return ProductCardHelper(this, this@ProductAdapter2, itemView.context)
        }

        fun updateDibs(response: IndexedDibsResponse) {
            // Acts only when the shown item's spdNo equals the response's and the item has
            // isIndexedResponse set.
            if ((currentItem as? RawProductItem)?.spdNo == response.spdNo) {
                val item =currentItem as? RawProductItem
                if (item != null && item.isIndexedResponse) {
                    this@ProductViewHolder.updateWishState(response)
                }
            }
        }

        fun updateWishState(response: IndexedDibsResponse) {
            val item = (currentItem as? RawProductItem) ?: return
            // isAddWish changes only when sellerProductNumber matches; otherwise the animation
            // replays the item's existing state.
            if (item.sellerProductNumber == response.spdNo) {
                item.isAddWish = response.isDibs
            }
            val lottieView = binding.addWishAnimationView
            // The forward asset plays when the item is now wished and the reverse asset when it is
            // not; repeatCount 0 plays it once.
            lottieView.setAnimation(
                if (item.isAddWish) "01_like_mo_20.json" else "01_like_mo_20_r.json"
            )
            lottieView.repeatCount = 0
            lottieView.playAnimation()
            val animatorListener = WishAnimatorListener(lottieView, item)
            // A new listener is added on each call; the listener removes all listeners from the
            // view when the animation ends.
            lottieView.addAnimatorListener(animatorListener)
            // Clears the flag that handleWishClick set before reporting the tap.
            item.isInitWishData = false
            lottieView.contentDescription = if (item.isAddWish) {
                lottieView.context.getString(R.string.tts_product_wish_success)
            } else {
                lottieView.context.getString(R.string.tts_product_wish_cancel)
            }
        }

        fun pause() {
            videoView.pausePlayer()
        }

        fun release() {
            videoView.releasePlayer()
        }

        fun play() {
            videoView.playPlayer()
        }

        inner class ProductCardHelper(
            private val holder: ProductViewHolder,
            private val adapter: ProductAdapter2,
            context: Context
        ) :
            AbstractProductItemView(context, holder) {
            private val animationView2: LottieAnimationView = holder.binding.cartAnimationView
            /**
             * Screen width is read once per helper, on first use.
             */
            private val widthValue: Int by lazy { DeviceUtils.getScreenWidth() }

            // Video height as a ratio of the screen width
            private val heightValue: Int by lazy { (widthUnits * 0.565).toInt() }

            fun hideReviewViewPager() {
                holder.binding.reviewViewPager.visibility = View.GONE
            }

            /**
             * After the base binding, the icon is reset to the on or off drawable and the click
             * handler is replaced with handleWishClick.
             */
            override fun bindWishButton(data: ProductItem, isBottomArea: Boolean) {
                super.bindWishButton(data, isBottomArea)
                holder.binding.addWishAnimationView.apply {
                    setImageResource(if (data.isAddWish) R.drawable.common_icon_wish_on else R.drawable.common_icon_wish_off)
                    setOnClickListener {
                        handleWishClick(data)
                    }
                }
            }

            fun updateCommentVisibility(data: ProductItem) {
                // The container shows if any of the wish, cart or comment views is visible; the
                // bottom line shows only when the comment itself is visible, so with just the wish
                // view visible the container shows and the line stays gone.
                val hasVisibleContent = holder.binding.run {
                    addWishAnimationView.visibility == View.VISIBLE ||
                    cartAnimationView.visibility == View.VISIBLE ||
                    commentTextView.visibility == View.VISIBLE
                }
                holder.binding.commentTextContainer.visibility = if (hasVisibleContent) View.VISIBLE else View.GONE
                holder.binding.priceBottomLineView.visibility = if (holder.binding.commentTextContainer.visibility == View.VISIBLE && holder.binding.commentTextView.visibility == View.VISIBLE)
                    View.VISIBLE else View.GONE
            }

            override fun bindData(data: ProductItem) {
                // Runs before the two adjustments so the visibility checks see whatever
                // super.bindData left.
                super.bindData(data)
                hideReviewViewPager()
                updateCommentVisibility(data)
            }

            override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType {
                return FlexibleFlagsView.ColumnType.SINGLE
            }

            override fun getCartLottieView(): LottieAnimationView? {
                return animationView2
            }

            /**
             * Both dimensions come from the lazy values above.
             */
            override val heightUnits: Int
                get() = heightValue

            override val widthUnits: Int
                get() = widthValue

            /**
             * Play/pause and dim controls are hidden, touching does not hide the controller, and a
             * tap on the player opens the product detail instead.
             */
            override fun setupPlayer(playerView: ExoPlayerView) {
                playerView.controllerHideOnTouch = false
                playerView.controlViewBinding.clPlayAndPause.visibility = View.GONE
                playerView.controlViewBinding.exoDim.visibility = View.GONE
                playerView.setOnClickListener {
                    handlePlayerClick()
                }
            }

            private fun handlePlayerClick() {
                // Does nothing when the helper has no current item.
                getCurrentItem()?.let { item ->
                    ProductNavigation.openProductDetail(item, getViewContext())
                }
            }

            private fun handleWishClick(data: ProductItem) {
                // A logged-out user is sent to the login page and no wish state changes.
                if (((getViewContext().applicationContext) as LotteOnApplication).userSession.isLoggedIn().not()) {
                    Mover.openLanding(Mover.Params(holder.itemView.context, LinkType.LOGIN_WEBVIEW))
                } else {
                    // Marks the item so the later updateWishState call can clear the flag.
                    data.isInitWishData = true
                    adapter.wishClickListener?.invoke(holder.absoluteAdapterPosition, data)
                    (holder.itemView.context.applicationContext as LotteOnApplication).serviceEntranceCode.setAreaCode(data.productAreaCodeGA ?: "")
                    holder.savePageFromContext()
                }
            }
        }
    }

    /**
     * Settles the wish icon once the one-shot animation ends and detaches every listener from the
     * view; an added wish stays on the last frame (progress 1), a removed one reloads the forward
     * asset at frame 0 so the icon shows its unwished start.
     */
    class WishAnimatorListener(
        private val lottieView: LottieAnimationView,
        private val item: RawProductItem
    ) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            lottieView.removeAllAnimatorListeners()
            lottieView.progress = if (item.isAddWish) {
                1f
            } else {
                lottieView.setAnimation("01_like_mo_20.json")
                0f
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
