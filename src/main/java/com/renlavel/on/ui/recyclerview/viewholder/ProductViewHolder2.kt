/*
 * Binds one product card in a RecyclerView: the inflated layout's views fill the base product
 * holder's view slots, and item binding and cart actions go to the nested WishDelegate. The
 * delegate lays out the comment row after the common bind, shows a paged review preview when the
 * bound entity carries reviews, and turns wish-button taps into add or delete calls on a
 * DibsViewModel. The holder's params serve as that view model's factory. Results come back through
 * the view model's LiveData, which savePage observes and onHolderDetached stops observing.
 * bindDibsResponse then updates the item and plays the Lottie animation, and WishAnimationListener
 * sets the final frame.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.inject.presenter.DibsViewModel
import link.LinkType
import app.review.ui.ReviewAdapter
import app.ui.binding.ProductMainOneBinding
import app.util.getScreenWidth
import app.util.AppHelpers
import params.ViewHolderParams
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.ui.widget.PreviewViewPager
import kotlin.math.roundToInt
import product.display.ProductItem
import product.display.ProductNavigation
import product.item.AbstractProductItemView
import product.item.CartActionListener
import product.item.ProductViewHolder

/**
 * 리뷰 미리보기와 좋아요 버튼을 가진 단일 상품 ViewHolder
 */
class ProductViewHolder2(private val binding: ProductMainOneBinding, private val eventListener: ViewHolderParams?) :
    ProductViewHolder(binding.root) {

    /**
     * Each override gives the base holder the matching view from this layout's binding.
     */
    override var exoPlayerView: ExoPlayerView? = binding.videoView
    override var emblemImageView: ImageView? = binding.emblemImage

    override var previewViewPager: PreviewViewPager? = binding.reviewViewPager
    val rootView: View = itemView
    override var videoIconImageView: ImageView? = binding.contentTypeIcon
    override val thumbnailImageView: ImageView = binding.productImageView
    override var salesFlagRowView: ProductUnitFlagView? = binding.salesFlagContainer
    override var charWrapTextView: CharWrapTextView? = binding.productTitleTextView
    override var originalPriceTextView: TextView? = binding.originPriceTextView
    override var originalPriceUnitTextView: TextView? = binding.originPriceUnitWon
    override var originalPriceStrikeLineView: View? = binding.originPriceDimLineView
    override var originalPriceGroupView: View? = binding.originPriceGroup
    override var discountRateTextView: TextView? = binding.discountPercentTextView
    override var salePriceTextView: TextView? = binding.discountPriceTextView
    override var salePriceUnitTextView: TextView? = binding.discountPriceUnitWon
    /**
     * Unlike its neighbours, this view is not an override, so only code that names it directly
     * uses it.
     */
    val cardBenefitTextView: TextView = binding.cardBenefitTextView
    override var reactionMessageTextView: TextView? = binding.reactionTextView
    override var rentalPriceTagView: View? = binding.rentalPriceLabelView
    override val ageLimitCoverView: View = binding.rRatedContainer
    override var promotionCommentTextView: TextView? = binding.commentTextView
    override var lottieAnimationView: LottieAnimationView? = binding.addWishAnimationView
    override var consultingLabelTextView: TextView? = binding.consultingLabelView
    override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView
    /**
     * Created once while the holder is constructed, and getPresenter returns this same instance.
     * eventListener is a constructor property, so it is already set when the delegate's init reads
     * it.
     */
    private val itemPresenter: CartActionListener = createDelegate()

    override fun getPresenter(): CartActionListener = itemPresenter

    open fun createDelegate(): CartActionListener = WishDelegate(this, itemView.context)

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself,
     * and passes the params through to the holder.
     */
    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding =
                ProductMainOneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductViewHolder2(binding, params)
        }
    }

    /**
     * Drives binding and wish handling for one ProductViewHolder2, reading its views through
     * holder.binding.
     */
    class WishDelegate(private val holder: ProductViewHolder2, context: Context) : AbstractProductItemView(context,
        holder) {
        /**
         * A store per delegate, so each holder gets its own DibsViewModel instance; it is created
         * on first access in init.
         */
        val viewModelStore: ViewModelStore by lazy { ViewModelStore() }
        /**
         * Stays null when the holder has no eventListener; every dibsViewModel call is then
         * skipped, and savePage observes nothing.
         */
        private var wishViewModel: DibsViewModel? = null

        private val screenWidth by lazy { getScreenWidth() }
        /**
         * Height is 0.565 of the width, truncated; for a width of 1080 px this gives 610.2, so
         * 610. Both values are computed on first read and then kept.
         */
        private val imageHeightPx by lazy { (widthUnits * 0.565).toInt() }

        init {
            if (holder.eventListener != null) {
                wishViewModel = ViewModelProvider(viewModelStore, holder.eventListener)[DibsViewModel::class.java]
            }
        }

        override val widthUnits: Int
            get() = screenWidth

        override val heightUnits: Int
            get() = imageHeightPx

        val dibsViewModel: DibsViewModel?
            get() = wishViewModel
        override fun getCartLottieView(): LottieAnimationView? = holder.binding.cartAnimationView

        /**
         * Runs the base binding first, then sets the icon from isAddWish and replaces the click
         * handler so that taps reach handleWishClick.
         */
        override fun bindWishButton(productItem: ProductItem, isNotBestItemType: Boolean) {
            super.bindWishButton(productItem, isNotBestItemType)

            with(holder.binding.addWishAnimationView) {
                setImageResource(if (productItem.isAddWish) R.drawable.common_icon_wish_on else R.drawable.common_icon_wish_off)
                setOnClickListener { handleWishClick(productItem) }
            }
        }

        /**
         * Hides the play/pause control and the dim layer and keeps the controller from toggling on
         * touch. A tap on the player opens the product detail.
         */
        override fun setupPlayer(view: ExoPlayerView) {
            with(view) {
                setControllerHideOnTouch(false)
                controlViewBinding.clPlayAndPause.visibility = View.GONE
                controlViewBinding.exoDim.visibility = View.GONE
                setOnClickListener { onPlayerClick(it) }
            }
        }

        /** After the common steps, the comment row is laid out from what they showed. */
        override fun bindData(data: ProductItem) {
            bindDataBase(data)
            bindComment(data)
        }

        private fun bindComment(productItem: ProductItem) {
            with(holder.binding) {
                // The container shows if any of its three children is visible. For example, with
                // the wish and cart buttons hidden and the comment text visible, it is VISIBLE.
                commentTextContainer.visibility =
                    if (addWishAnimationView.visibility == View.VISIBLE || cartAnimationView.visibility == View.VISIBLE || commentTextView.visibility == View.VISIBLE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // The line needs the comment text itself. If only the wish button shows, the
                // container is visible but the line stays GONE.
                priceBottomLineView.visibility =
                    if (commentTextContainer.visibility == View.VISIBLE && commentTextView.visibility == View.VISIBLE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Applied on every bind. The 20 dp side padding uses the system display density,
                // not the context's resources; at density 2.75 it is 55 px.
                productInfoAndReviewContainer.setBackgroundColor(Color.parseColor("#f8f8f8"))
                productInfoContainer.setPadding(
                    (Resources.getSystem().displayMetrics.density * 20).roundToInt(),
                    0,
                    (20 * Resources.getSystem().displayMetrics.density).roundToInt(),
                    0
                )
            }
        }

        private fun onPlayerClick(view: View) {
            // Does nothing when no item is bound.
            getCurrentItem()?.let {
                ProductNavigation.openProductDetail(it, getViewContext())
            }
        }

        override fun bindReview(data: ProductItem) {
            // Reviews come from the entity stored in bind, not from the data parameter. A null or
            // empty list falls back to the base review binding.
            val rareProducts = holder.product?.review

            if (rareProducts.isNullOrEmpty()) {
                super.bindReview(data)
            } else {
                with(holder.binding.reviewViewPager) {
                    visibility = View.VISIBLE
                    val pagePadding = 8f
                    val pagePeek = 20f
                    holder.binding.reviewViewPager.setPagePadding(pagePadding, pagePeek, pagePeek)
                    // Each bind makes a new adapter for the current review list.
                    val viewPagerAdapter = ReviewAdapter(rareProducts)
                    holder.binding.reviewViewPager.adapter = viewPagerAdapter
                }
            }
        }

        override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.SINGLE

        /**
         * Requires a logged-in session from the application object; otherwise it opens the login
         * web view instead. isAddWish is not flipped here: it changes only when bindDibsResponse
         * receives the result.
         */
        private fun handleWishClick(productItem: ProductItem) {
            if ((getViewContext().applicationContext as LotteOnApplication).userSession.loginInfo.isLogin) {
                // Set before the request and reset to false in bindDibsResponse.
                productItem.isInitWishData = true
                // The current state picks the call: an already wished item is deleted, otherwise
                // it is added. Missing identifiers are sent as empty strings, and productSetYN
                // defaults to "N".
                if (productItem.isAddWish) {
                    dibsViewModel?.deleteProduct(
                        productItem.sellerProductNumber ?: "",
                        productItem.sellerItemNumber ?: "",
                        productItem.productNumber ?: "",
                        productItem.productSetYN ?: "N",
                        holder.absoluteAdapterPosition
                    )
                } else {
                    // Unlike delete, add also passes the mall code.
                    dibsViewModel?.addProduct(
                        productItem.sellerProductNumber ?: "",
                        productItem.sellerItemNumber ?: "",
                        productItem.productNumber ?: "",
                        productItem.productSetYN ?: "N",
                        holder.absoluteAdapterPosition,
                        mallCodeNumber = productItem.mallCodeNumber
                    )
                }
                // Runs after the request is sent, whichever call was made.
                AppHelpers.setAreaCode(holder.itemView.context, productItem.productAreaCodeGA ?: "")
                holder.savePageFromContext()
            } else {
                Mover.openLanding(Mover.Params(holder.itemView.context, LinkType.LOGIN_WEBVIEW))
            }
        }


        // 좋아요 처리 결과를 아이템과 버튼 애니메이션에 반영
        fun bindDibsResponse(item: ProductItem, indexedDibsResponse: IndexedDibsResponse) {
            // isAddWish changes only when the response's spdNo matches this item. Any other
            // response is ignored.
            if (item.sellerProductNumber != indexedDibsResponse.spdNo) return
            // The state comes from the response's isDibs, not from toggling the old value.
            item.isAddWish = indexedDibsResponse.isDibs

            with(holder.binding.addWishAnimationView) {
                // The forward file plays for an add and the reversed file for a removal.
                setAnimation(if (item.isAddWish) "01_like_mo_20.json" else "01_like_mo_20_r.json")
                repeatCount = 0
                playAnimation()
                // A listener is added for each response. WishAnimationListener removes all
                // listeners when the animation ends, so they do not pile up.
                addAnimatorListener(WishAnimationListener(this, item))
                item.isInitWishData = false
                // Gives screen readers the outcome of the tap.
                contentDescription = if (item.isAddWish) {
                    context.getString(R.string.tts_product_wish_success)
                } else {
                    context.getString(R.string.tts_product_wish_cancel)
                }
            }
        }

        /**
         * 좋아요 애니메이션 이벤트
         *
         * @property lottieAnimationView 적용 뷰
         * @property productItem 아이템 Entity
         */
        class WishAnimationListener constructor(
            private val lottieAnimationView: LottieAnimationView,
            private val productItem: ProductItem,
        ) : Animator.AnimatorListener {
            // 아래 애니메이션 콜백메소드는 사용하지 않음
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

            /**
             * Runs once per played wish animation and sets the resting frame.
             */
            override fun onAnimationEnd(animation: Animator) {
                lottieAnimationView.removeAllAnimatorListeners()

                val progressValue = if (productItem.isAddWish) {
                    1f
                } else {
                    // After a removal, the forward file is loaded again at progress 0. The idle
                    // icon is then its first frame, ready for the next add animation.
                    lottieAnimationView.setAnimation("01_like_mo_20.json")
                    0f
                }
                // Set after any setAnimation call, so the progress applies to the file now loaded.
                lottieAnimationView.progress = progressValue
            }
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // A safe cast, so any item that is not a ProductEntity leaves product null. The field is
        // set before the base bind runs.
        product = item as? ProductEntity
        return super.bind(item, position)
    }

    override fun savePage() {
        super.savePage()
        val pageId = this.currentItem
        // Ties the presenter to this holder's lifecycle for the current item, if one is bound.
        pageId?.let { getPresenter().observeLifecycle(this, it) }
        // Wish results come back from the delegate's view model and are drawn on the bound item.
        (getPresenter() as? WishDelegate)?.dibsViewModel?.resultLiveData?.observe(this) { result ->
            result.onSuccess { response ->
                val item = currentItem
                // Reads the item at callback time, so the response is applied to whatever item is
                // bound then. Successes of other response types are ignored.
                if (response is IndexedDibsResponse && item != null) {
                    (getPresenter() as WishDelegate).bindDibsResponse(item, response)
                }
            }
        }
    }

    override fun onHolderDetached() {
        (getPresenter() as? WishDelegate)?.dibsViewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
    }

    /**
     * Read by the delegate's bindReview through holder.product.
     */
    private var product: ProductEntity? = null
}
