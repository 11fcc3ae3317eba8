package product.item

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.util.formatNumber
import app.util2.ImageLoader
import app.wish.ProductWishManager
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.FoFlagInfo
import com.renlavel.on.retrofit.model.ModuleAttribution
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.util.toIntOrZero
import com.renlavel.on.videoplayer.VideoPlayData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import product.display.ProductItem
import product.display.openProductDetail

/**
 * Binds one product into the views a holder hands over as [ProductItemViews] (see there which
 * slot shows what). The holder passes each product with its module context to [handleCartResult];
 * [bindData] then runs the binding steps in order: name, image, price, flags, emblem, texts,
 * overlays, video and cart. Every step is open, so a layout family changes only the steps it
 * draws differently. Missing views are skipped.
 */
open class ProductItemPresenter(
    context: Context,
    definedProductItemView: ProductItemViews,
) : CartActionListener, ObservingProductPresenter {

    private val presenterContext: Context = context
    private val views: ProductItemViews = definedProductItemView
    private var boundItem: ProductItem? = null
    private var observationJob: Job? = null

    /** Display type code (view type) of the module the product is listed in, when known. */
    var displayTypeCode: String? = null

    var mallNumber: String? = null
        private set
    var moduleId: String? = null
        private set
    var areaId: String? = null
        private set
    var cartBtnEpsrYn: String? = null
        private set
    var moduleAttribution: ModuleAttribution? = null
        private set

    /** Plays the item's video in the player slot; subclasses may gate it (auto-play setting). */
    open val videoPlayHandler: (ProductItem) -> Unit = { data -> playVideo(data) }

    /** A short label of the item's layout size, used in click logs; empty by default. */
    open val headerLabel: String
        get() = ""

    fun getItemViews(): ProductItemViews = views

    fun getViewContext(): Context = presenterContext

    fun getCurrentItem(): ProductItem? = boundItem

    /** The module's display type code, for the steps that differ by module. */
    fun indexerType(): String? = displayTypeCode

    // ---- CartActionListener

    /**
     * Keeps the module context and binds [productItem] (a tap on the item opens its detail page,
     * unless a layout family's binding sets its own), then the cart icon with the item's cart
     * result (null when the list has none), then starts watching the item under [lifecycleOwner].
     */
    override fun handleCartResult(
        productItem: ProductItem,
        goodsNo: String?,
        bundleNo: String?,
        saleCloseDateTime: String?,
        dlapSquareshNo: String?,
        cartResult: Cart.CartResult?,
        kikMetaData: ModuleAttribution?,
        lifecycleOwner: LifecycleOwner,
    ) {
        mallNumber = goodsNo
        moduleId = bundleNo
        areaId = saleCloseDateTime
        cartBtnEpsrYn = dlapSquareshNo
        moduleAttribution = kikMetaData
        boundItem = productItem
        views.holderView?.setOnClickListener { productItem.openProductDetail(presenterContext) }
        // A logged-in member's wishes (synced at login) give the heart its state, unless a tap on
        // it is still being sent.
        val isLogin = (presenterContext.applicationContext as? LotteOnApplication)?.userSession?.loginInfo?.isLogin == true
        if (isLogin && ProductWishManager.isCacheReady() && !productItem.isInitWishData) {
            productItem.isAddWish = ProductWishManager.isWished(productItem.sellerProductNumber)
        }
        bindData(productItem)
        bindCartIcon(productItem, productItem.sellerItemNumber, cartResult)
        observeLifecycle(lifecycleOwner, productItem)
    }

    /**
     * Redraws the wish heart of [data] when its product is wished or unwished anywhere in the app,
     * while [owner] is at least started. A previous observation is stopped first.
     */
    override fun observeLifecycle(owner: LifecycleOwner, data: ProductItem) {
        cancelObservation()
        observationJob = owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ProductWishManager.wishEventStream.collect { event ->
                    // The wish list keeps seller product numbers.
                    if (event.productNo == data.sellerProductNumber) {
                        data.isAddWish = event.wished
                        bindWish(data)
                    }
                }
            }
        }
    }

    override fun cancelObservation() {
        observationJob?.cancel()
        observationJob = null
    }

    /** The holder's current item changed (bound again or the page saved). */
    open fun onCurrentItemChanged(item: ProductItem) {
        boundItem = item
        if (!item.productVideoUrl.isNullOrEmpty()) {
            views.exoPlayerView?.let { videoPlayHandler(item) }
        }
    }

    // ---- binding steps

    open fun bindData(data: ProductItem) {
        bindName(data)
        bindImage(data)
        bindPrice(data)
        bindFlags(data)
        bindEmblem(data)
        bindReactionText(data)
        bindPurchaseDate(data)
        bindReview(data)
        bindRecentView(data)
        bindExtraInfo(data, true)
        bindAdBadge(data)
        bindWish(data)
        bindSaleWait(data, isSoldOut(data))
        bindSoldOutOverlay(data, isSoldOut(data))
        bindVideo(data)
    }

    /** When true, the name is shown without the sale-place and brand prefix. */
    open fun shouldHideNamePrefix(): Boolean = false

    open fun bindName(data: ProductItem) {
        val brand = data.brandNameOfProductItem
        val name = data.productItemName.orEmpty()
        views.charWrapTextView?.text =
            if (brand.isNullOrEmpty() || shouldHideNamePrefix()) name else "$brand $name"
    }

    /**
     * Whether the item's options may be offered from this cell; no base step reads it, the
     * layouts that show options do.
     */
    open fun isOptionEnabled(): Boolean = true

    /** Width (px) of the product image in this cell. */
    open fun getImageWidth(): Int = 450

    /** Height (px) of the product image in this cell. */
    open fun getImageHeight(): Int = 450

    /** Size asked of the image server, "width x height": the cell's own image size. */
    open fun getImageSize(): String = "${getImageWidth()}x${getImageHeight()}"

    /**
     * The product image, or the age-limit cover for an adult product the user may not see yet.
     */
    open fun bindImage(data: ProductItem) {
        val restricted = !data.validateAdultProduct()
        views.ageLimitCoverView?.visibility = if (restricted) View.VISIBLE else View.GONE
        views.thumbnailImageView?.visibility = if (restricted) View.INVISIBLE else View.VISIBLE
        if (restricted) return
        val url = data.defaultProductImage
        if (!url.isNullOrEmpty()) loadImage("$url/dims/resizef/${getImageSize()}")
    }

    open fun loadImage(imageUrl: String) {
        views.thumbnailImageView?.let { ImageLoader.load(it, imageUrl) }
    }

    /**
     * Rental products show the monthly fee with the rental label; others the sale price, and the
     * original price and discount rate when the product is discounted.
     */
    open fun bindPrice(data: ProductItem) {
        val rental = data.shouldShowRentalPrice()
        views.rentalPriceTagView?.visibility = if (rental) View.VISIBLE else View.GONE
        views.priceRowView?.visibility = View.VISIBLE
        views.salePriceTextView?.text = if (rental) data.monthlyRentalPrice else formatNumber(data.salesPrice)
        views.salePriceUnitTextView?.visibility = View.VISIBLE
        val discounted = !rental && isDiscounted(data)
        bindOriginalPrice(data, discounted)
        bindDiscount(data, discounted, data.discountRate)
        bindBenefitPrice(data)
    }

    open fun isDiscounted(data: ProductItem): Boolean = data.discountRate.toIntOrZero() > 0

    /** The struck-through original price; hidden when [visible] is false. */
    open fun bindOriginalPrice(data: ProductItem, visible: Boolean) {
        views.originalPriceGroupView?.visibility = if (visible) View.VISIBLE else View.GONE
        views.originalPriceStrikeLineView?.visibility = if (visible) View.VISIBLE else View.GONE
        views.originalPriceTextView?.let {
            it.text = formatNumber(data.originalPrice)
            it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        views.originalPriceUnitTextView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The discount rate ("15%"); shown only when [showUnit] is true and a rate is given. */
    open fun bindDiscount(data: ProductItem, showUnit: Boolean, discountRatio: String?) {
        val label = views.discountRateTextView ?: return
        if (!showUnit || discountRatio.toIntOrZero() <= 0) {
            label.visibility = View.GONE
            return
        }
        label.visibility = View.VISIBLE
        label.text = presenterContext.getString(R.string.percent_format, discountRatio)
    }

    /** Special price rows (the maximum benefit price) are shown only when this is true. */
    open fun isSpecial(data: ProductItem, visible: Boolean): Boolean =
        visible && !data.maxBenefitPrice.isNullOrEmpty() && data.maxBenefitPrice != data.salesPrice

    open fun bindBenefitPrice(data: ProductItem) {
        val special = isSpecial(data, true)
        views.benefitPriceTextView?.visibility = if (special) View.VISIBLE else View.GONE
        if (special) views.benefitPriceTextView?.text = formatNumber(data.maxBenefitPrice)
    }

    /** How many flag characters and lines fit in this layout. */
    open fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.SINGLE

    /** True for layouts that draw flags in the renewed (extended) style. */
    open fun isExtendedLayout(): Boolean = false

    open fun bindFlags(data: ProductItem) {
        views.flexibleFlagsView?.let { flagsView ->
            val flags = data.extraFlagInfoV2List.orEmpty().filterIsInstance<FoFlagInfo>()
            flagsView.visibility = if (flags.isEmpty()) View.GONE else View.VISIBLE
            flagsView.columnType = getFlagsLayoutType()
            flagsView.setFlags(flags, isExtendedLayout())
        }
        views.salesFlagRowView?.bindData(data.salesFlagInfoList?.filterNotNull(), moduleId = moduleId)
    }

    open fun bindEmblem(data: ProductItem) {
        val emblem = views.emblemImageView ?: return
        val url = data.emblemImageUrl
        if (url.isNullOrEmpty()) {
            emblem.visibility = View.GONE
        } else {
            emblem.visibility = View.VISIBLE
            ImageLoader.load(emblem, url)
        }
    }

    /** The reaction message ("N명이 보고 있어요"); hidden when there is none. */
    open fun bindReactionText(data: ProductItem) {
        val label = views.reactionMessageTextView ?: return
        val text = data.reactionMessage
        label.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        label.text = text
    }

    open fun bindPurchaseDate(data: ProductItem) {
        val label = views.lastPurchaseDateTextView ?: return
        val date = data.purchaseBuyDate
        label.visibility = if (date.isNullOrEmpty()) View.GONE else View.VISIBLE
        label.text = date
    }

    /** Review counts from this number on are shown capped. */
    open fun getReviewCountLimit(): Int = 10_000

    open fun formatReviewCount(reviewCount: Int?): String {
        val count = reviewCount ?: 0
        val limit = getReviewCountLimit()
        return if (count >= limit) "${formatNumber(limit - 1)}+" else formatNumber(count)
    }

    /** Review score and count; the review row is hidden when there is no review. */
    open fun bindReview(data: ProductItem) {
        val count = data.productReviewCount ?: 0
        views.reviewRowView?.visibility = if (count > 0) View.VISIBLE else View.GONE
        if (count <= 0) return
        views.reviewRatingTextView?.text = (data.productReviewScore ?: 0f).toString()
        views.reviewTotalCountTextView?.text = formatReviewCount(count)
    }

    /** The "recently viewed" badge, in the colour the item gives. */
    open fun bindRecentView(data: ProductItem) {
        val badge = views.cardView ?: return
        val text = data.recentPdViewText
        if (text.isNullOrEmpty()) {
            badge.visibility = View.GONE
            return
        }
        badge.visibility = View.VISIBLE
        views.recentViewTextView?.text = text
        data.recentPdViewBg?.let { color ->
            runCatching { Color.parseColor(color) }.getOrNull()?.let { badge.setCardBackgroundColor(it) }
        }
    }

    /** The promotion comment under the name. */
    open fun bindExtraInfo(data: ProductItem, visible: Boolean) {
        val label = views.promotionCommentTextView ?: return
        val comment = data.promotionComment
        label.visibility = if (visible && !comment.isNullOrEmpty()) View.VISIBLE else View.GONE
        label.text = comment
    }

    open fun shouldShowAdBadge(data: ProductItem): Boolean = data.isAdFlagDisplay

    open fun bindAdBadge(data: ProductItem) {
        views.adBadgeTextView?.visibility = if (shouldShowAdBadge(data)) View.VISIBLE else View.GONE
    }

    /** Whether the wish heart is drawn by its animation; a cell that shows a plain icon says false. */
    open val isWishEnabled: Boolean
        get() = true

    open fun bindWish(data: ProductItem) {
        bindWishButton(data, isWishEnabled)
    }

    /**
     * The wish heart: hidden when the item can't be wished; when [animated], filled when the item
     * is in the wish list.
     */
    open fun bindWishButton(data: ProductItem, animated: Boolean) {
        val heart = views.lottieAnimationView ?: return
        heart.visibility = if (data.showWishButton()) View.VISIBLE else View.GONE
        if (animated) heart.progress = if (data.isAddWish) 1f else 0f
    }

    open fun isSoldOut(data: ProductItem): Boolean = data.saleStateCode == "SOUT"

    /** True while the product waits for its sale to start. */
    open fun checkSaleWait(data: ProductItem): Boolean = data.saleWaitYn

    /** The sale-wait layer, unless the product is sold out (that layer wins). */
    open fun bindSaleWait(data: ProductItem, soldOut: Boolean) {
        bindOverlay(data, !soldOut && checkSaleWait(data))
    }

    open fun getSaleWaitHeader(data: ProductItem): String =
        presenterContext.getString(R.string.dp_module_product_salewait_filter_title)

    open fun getSaleWaitText(data: ProductItem): String =
        presenterContext.getString(R.string.dp_module_product_salewait_filter_title_short, data.saleStartDate ?: "")

    /** The sale-wait layer with its header and start text; [display] false hides it. */
    open fun bindOverlay(data: ProductItem, display: Boolean) {
        views.saleWaitLayerView?.visibility = if (display) View.VISIBLE else View.GONE
        if (!display) return
        views.saleWaitTitleTextView?.text = getSaleWaitHeader(data)
        views.saleWaitDescTextView?.text = getSaleWaitText(data)
    }

    /** The sold-out layer with its title and text; [display] false hides it. */
    open fun bindSoldOutOverlay(data: ProductItem, display: Boolean) {
        views.soldOutLayerView?.visibility = if (display) View.VISIBLE else View.GONE
        if (!display) return
        views.soldOutTitleTextView?.text = presenterContext.getString(R.string.dp_module_product_soldout_filter_title)
        views.soldOutDescTextView?.text = presenterContext.getString(R.string.dp_module_product_soldout_filter_desc)
    }

    /** The player and the video icon are shown only for items with a video. */
    open fun bindVideo(data: ProductItem) {
        val hasVideo = !data.productVideoUrl.isNullOrEmpty()
        views.videoIconImageView?.visibility = if (hasVideo) View.VISIBLE else View.GONE
        val player = views.exoPlayerView ?: return
        player.visibility = if (hasVideo) View.VISIBLE else View.GONE
        if (hasVideo) setupPlayer(player)
    }

    open fun setupPlayer(exoPlayerView: ExoPlayerView) {
        exoPlayerView.useController = true
        exoPlayerView.setControllerHideOnTouch(true)
    }

    private fun playVideo(data: ProductItem) {
        val url = data.productVideoUrl
        if (url.isNullOrEmpty()) return
        views.exoPlayerView?.bindPlayData(
            VideoPlayData(
                videoUrl = url,
                previewImageUrl = data.defaultProductImage,
                videoTitle = data.productItemName,
            )
        )
    }

    // ---- cart

    /** The cart button is offered for products on sale that the list allows it for. */
    open fun isCartVisible(data: ProductItem): Boolean =
        data.showCartButton() == true && !isSoldOut(data)

    /**
     * The quick cart icon with the quantity already in the cart; tapping it adds the product.
     * [cartItemId] names the product in the cart.
     */
    open fun bindCartIcon(data: ProductItem, cartItemId: String?, cartResult: Cart.CartResult?) {
        val icon = views.quickCartIconView ?: return
        if (!isCartVisible(data)) {
            icon.visibility = View.GONE
            return
        }
        icon.visibility = View.VISIBLE
        icon.setMallNo(mallNumber)
        icon.setCartCount(cartResult?.totalOrdQty)
        icon.setOnClickListener { addToCart() }
    }

    /** Asks the cart layer to add the current product. Nothing happens before a product is bound. */
    open fun addToCart() {
        val data = boundItem ?: return
        Cart.cart(
            Cart.Params(
                data.productNumber.orEmpty(),
                data.brandNameOfProductItem.orEmpty(),
                data.productItemName.orEmpty(),
                data.salesPrice.orEmpty(),
                data.defaultProductImage.orEmpty(),
            ).apply {
                spdNo = data.sellerProductNumber
                sitmNo = data.sellerItemNumber
                slTypCd = data.sellTypeCode
                quantityDcPromotion = data.getIsQuantityDcPromotion() == true
            }
        )
    }
}
