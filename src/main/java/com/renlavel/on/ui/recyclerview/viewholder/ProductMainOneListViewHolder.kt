/*
 * Binds one product row of a list, showing its image, title, price, review, flags and wish button.
 * ProductMainOneListViewHolder hands its binding's views to ProductViewHolder through the
 * overridden ProductItemViews slots. A lazily built inner ProductItemBinder then fills those views
 * from a ProductItem. Title lines, the review row, the sales flags, the content-type icon and the
 * bottom margin change with moduleId: "product_11", "banner_3product", or any other module.
 * Tapping the wish button sends an add or delete request through DibsViewModel and a Firebase
 * wishlist event when the user is logged in, and opens the login webview otherwise.
 * bindWishAnimation separately plays the Lottie like or unlike animation.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductMainOneListItemBinding
import util.unboxBoolean
import link.LinkType
import product.display.ProductItem
import product.item.AbstractProductItemView
import product.item.CartActionListener
import product.item.ProductItemViews
import product.item.ProductViewHolder
import app.list.setAccessibilityLabel
import viewutil.ViewPaddingUtils
import app.inject.presenter.DibsViewModel

/**
 * wishListener may be null; a logged-in wish tap then still sends the Firebase event, but no add
 * or delete request is made.
 */
class ProductMainOneListViewHolder(
    val binding: ProductMainOneListItemBinding,
    private var wishListener: DibsViewModel? = null
) : ProductViewHolder(binding.root) {
    private val rootView: View = binding.root
    private val productImage: ImageView = binding.image
    private val rentalContainer: View = binding.rRatedContainer
    private val item19Image: ImageView = binding.imgItem19
    private val alcoholItem19Image: ImageView = binding.imgAlcoholItem19
    private val contentTypeIcon: ImageView = binding.contentTypeIcon
    private val salesFlagView: ProductUnitFlagView = binding.salesFlagContainer
    private val productTitleView: CharWrapTextView = binding.productTitleTextView
    private val addWishAnimationView: LottieAnimationView = binding.addWishAnimationView
    private val rentalPriceLabelView: View = binding.rentalPriceLabelView
    private val discountPercentView: TextView = binding.discountPercentTextView
    private val discountPriceView: TextView = binding.discountPriceTextView
    private val discountPriceUnitView: TextView = binding.discountPriceUnitWon
    private val reviewGroup: View = binding.groupReview
    private val reviewScoreView: TextView = binding.textReviewScore
    private val reviewCountView: TextView = binding.textReviewCount
    private val arriveInfoImageView: ImageView = binding.productArriveInfoImageView
    private val arriveInfoTextView: TextView = binding.productArriveInfoTextView

    /**
     * The first read of the presenter creates the ProductItemBinder through the lazy
     * productItemView.
     */
    override fun getPresenter(): CartActionListener = productItemView

    // The base holder's slots, as ProductItemViews documents them, filled with the views
    // above (so they are declared after them).
    override var charWrapTextView: CharWrapTextView? = productTitleView
    override val thumbnailImageView: ImageView?
        get() = productImage
    override var alcoholAdultOnlyImageView: ImageView? = alcoholItem19Image
    override var adultOnlyImageView: ImageView? = item19Image
    override val ageLimitCoverView: View?
        get() = rentalContainer
    override var rentalPriceTagView: View? = rentalPriceLabelView
    override var discountRateTextView: TextView? = discountPercentView
    override var salePriceTextView: TextView? = discountPriceView
    override var salePriceUnitTextView: TextView? = discountPriceUnitView
    override var reviewRowView: View? = reviewGroup
    override var reviewRatingTextView: TextView? = reviewScoreView
    override var reviewTotalCountTextView: TextView? = reviewCountView
    override var salesFlagRowView: ProductUnitFlagView? = salesFlagView
    val arriveInfoIconView: ImageView?
        get() = arriveInfoImageView
    val arriveInfoLabelView: TextView?
        get() = arriveInfoTextView
    override var flexibleFlagsView: FlexibleFlagsView? = binding.flexibleFlagsView
    override var lottieAnimationView: LottieAnimationView? = addWishAnimationView
    override var videoIconImageView: ImageView? = contentTypeIcon
    override val rootLayoutView: View?
        get() = rootView

    /**
     * Passes this holder as the ProductItemViews, so the binder writes into the slots overridden
     * above. Each call builds a new binder, so use it through the lazy productItemView.
     */
    fun createItemBinder(): CartActionListener = ProductItemBinder(binding, this) // 여기서 ProductItemBinder를 사용하여 ProductItemView를 바인딩

    /**
     * With a null productItem the animation still plays; only the isInitWishData reset is skipped.
     */
    fun bindWishAnimation(productItem: RawProductItem?) =
        // 위시 애니메이션 적용
        playWishAnimation(binding.addWishAnimationView, productItem, productItem?.isAddWish.unboxBoolean())

    private fun playWishAnimation(
        wishAnimationView: LottieAnimationView, productItem: RawProductItem?, isWished: Boolean
    ) {
        // Resets the isInitWishData flag that toggleWish sets to true when the wish button is
        // tapped.
        productItem?.isInitWishData = false
        // 위시 애니메이션 재생
        wishAnimationView.setAnimation(if (isWished) "01_like_mo_20.json" else "01_like_mo_20_r.json")
        // A repeatCount of 0 plays the animation once without looping.
        wishAnimationView.repeatCount = 0
        wishAnimationView.playAnimation()
    }

    /**
     * Built on first access, such as the first getPresenter call. After that, one binder per
     * holder is reused for every rebind.
     */
    private val productItemView by lazy {
        createItemBinder()
    }

    // AbstractProductItemView 클래스를 상속하여 ProductItemView를 바인딩하는 클래스
    inner class ProductItemBinder(
        private val binding: ProductMainOneListItemBinding,
        productItemView: ProductItemViews
    ) : AbstractProductItemView(
        binding.root.context, productItemView
    ) {
        // 로그인 상태면 찜 등록/해제 후 이벤트 전송, 아니면 로그인 화면으로 이동
        private fun toggleWish(productItem: ProductItem) {
            // The login state read from the application's user session picks between the wish
            // request and the login landing.
            if ((getViewContext().applicationContext as LotteOnApplication).userSession.loginInfo().isLogin) {
                // Set to true before the request goes out; playWishAnimation sets it back to
                // false.
                productItem.isInitWishData = true

                // The current isAddWish picks the direction: a wished item is deleted and an
                // unwished one added. The same branch yields the Firebase event type. Missing ids
                // are sent as empty strings, a null productSetYN as "N", and
                // bindingAdapterPosition identifies the row.
                val eventType = if (productItem.isAddWish) {
                    // 찜 해제
                    wishListener?.deleteProduct(
                        productItem.sellerProductNumber.orEmpty(),
                        productItem.sellerItemNumber.orEmpty(),
                        productItem.productNumber.orEmpty(),
                        productItem.productSetYN ?: "N",
                        bindingAdapterPosition,
                    )
                    LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHLIST
                } else {
                    // 찜 등록
                    wishListener?.addProduct(
                        productItem.sellerProductNumber.orEmpty(),
                        productItem.sellerItemNumber.orEmpty(),
                        productItem.productNumber.orEmpty(),
                        productItem.productSetYN ?: "N",
                        bindingAdapterPosition,
                    )
                    LotteScreenFA.EventType.EVENT_ADD_TO_WISHLIST
                }

                // Sent right after the request call, whether or not wishListener is null. It
                // carries the product's GA module and content JSON.
                LotteScreenFA.Builder().apply {
                    this.setContextForBuilder(itemView.context)
                    this.setEventType(eventType)
                    this.setModuleJsonObj(productItem.moduleAnalysisJsonDataGA)
                    this.setContentJsonObj(productItem.moduleProductAnalysisJsonDataGA)
                }.build().sendFirebaseEvent()
            } else {
                // 비로그인 사용자인 경우 , 로그인 페이지로 이동
                Mover.openLanding(Mover.Params(getViewContext(), LinkType.LOGIN_WEBVIEW))
            }
        }

        // 기준 크기(108dp), 단위는 px
        private val baseHeight by lazy { (108 * Resources.getSystem().displayMetrics.density).toInt() }

        /**
         * Width and height units share the same 108dp value converted with the system display
         * density, so they are always equal; at density 3.0 both are 324 px.
         */
        override val widthUnits: Int by lazy { baseHeight }
        override val heightUnits: Int by lazy { baseHeight }

        fun showFlagRatio() = false

        /**
         * Only "product_11" uses the base review binding; "banner_3product" and every other module
         * hide the review group.
         */
        override fun bindReview(productItem: ProductItem) {
            when (moduleId) {
                "product_11" ->  super.bindReview(productItem)
                "banner_3product" -> {
                    binding.groupReview.visibility = View.GONE
                }
                else -> {
                    binding.groupReview.visibility = View.GONE
                }
            }
        }

        /**
         * The reverse of bindReview: "product_11" hides the sales flag container, and other
         * modules show it before the base fills it. Setting visibility in every branch keeps a
         * reused holder from keeping another module's state.
         */
        override fun bindFlags(productItem: ProductItem) {
            when (moduleId) {
                "product_11" -> binding.salesFlagContainer.visibility = View.GONE
                "banner_3product" -> {
                    binding.salesFlagContainer.visibility = View.VISIBLE
                    super.bindFlags(productItem)
                }

                else -> {
                    binding.salesFlagContainer.visibility = View.VISIBLE
                    super.bindFlags(productItem)
                }
            }

        }

        /**
         * "product_11" shows a one-line title and binds only the product name. Other modules allow
         * two lines and run the full bindDataBase. maxLines is set in every branch for the same
         * reuse reason as the flags.
         */
        override fun bindData(productItem: ProductItem) {
            when (moduleId) {
                "product_11"-> {
                    binding.productTitleTextView.maxLines = 1
                    bindProductName(productItem)
                }
                "banner_3product" -> {
                    binding.productTitleTextView.maxLines = 2
                    bindDataBase(productItem)
                }

                else -> {
                    binding.productTitleTextView.maxLines = 2
                    bindDataBase(productItem)
                }
            }
        }

        /**
         * Flags use the TRIPLE_FULL layout in every module.
         */
        override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType =
            FlexibleFlagsView.ColumnType.TRIPLE_FULL

        override fun bindWishButton(productItem: ProductItem, isMakeVisible: Boolean) {
            super.bindWishButton(productItem, isMakeVisible)
            // super.bindWishButton runs first and decides visibility, so the icon, description
            // and click listener are set only when the view ends up visible.
            binding.addWishAnimationView.apply {
                if (visibility == View.VISIBLE) {
                    // isAddWish picks both the on or off icon and the spoken label; a wished item
                    // announces the cancel string.
                    val isWished: Boolean = productItem.isAddWish
                    setImageResource(
                        if (isWished) R.drawable.common_icon_wish_on
                        else R.drawable.common_icon_wish_off
                    )
                    contentDescription =
                        if (isWished) itemView.context.getString(R.string.tts_product_wish_cancel)
                        else itemView.context.getString(R.string.tts_product_wish)
                    setAccessibilityLabel()

                    // The listener is replaced only when the button is visible. A visible rebind
                    // therefore captures the newly bound productItem.
                    setOnClickListener { toggleWish(productItem) }
                }
            }
        }

        fun isAlcoholItemVisible(productItem: ProductItem): Boolean {
            return productItem.isAlcoholCategory
        }

        // The content type icon follows the module here rather than the product's video.
        override fun bindVideo(productItem: ProductItem) {
            // "banner_3product" shows the icon and divider and sets the margin view to 12dp; other
            // modules hide both and use 16dp. At density 3.0 that is 36 px against 48 px.
            when (moduleId) {
                "banner_3product" -> {
                    binding.contentTypeIcon.visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE
                    ViewPaddingUtils.setHeight(binding.marginView, (12f * Resources.getSystem().displayMetrics.density).toInt())
                }
                else ->{
                    binding.contentTypeIcon.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                    ViewPaddingUtils.setHeight(binding.marginView, (16f * Resources.getSystem().displayMetrics.density).toInt())
                }
            }
        }
    }
}
