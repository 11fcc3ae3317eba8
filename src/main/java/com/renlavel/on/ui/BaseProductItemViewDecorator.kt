/*
 * Binds a ProductItem onto the optional views of a DefinedProductItemView and handles clicks on
 * them. The constructor registers the listeners once. Each setData call stores the item and its
 * module and area IDs, then bindView runs a fixed sequence of decorate steps. Later steps
 * overwrite visibility set by earlier ones: consulting and rental pricing run after prices, and
 * the sold-out filter runs near the end. Every view reference is nullable, so a layout without a
 * view just skips that part, and open hooks let subclasses adjust single rules without rewriting
 * the sequence.
 */
package com.renlavel.on.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.ext.loadImageWithImageScaling
import com.renlavel.on.ext.loadImageWithVisibility
import com.renlavel.on.ext.convertSalesCount
import com.renlavel.on.ext.isVisibleAlmostSoldOut
import com.renlavel.on.ext.isVisibleReviewCount
import com.renlavel.on.ext.convertReviewCountForOverThousand
import com.renlavel.on.ext.addBracket
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.model.ProductItem
import com.renlavel.on.ui.model.goToProductDetail
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.toIntOrZero
import com.renlavel.on.util.zeroIfNull

/**
 * setData can be called again for a new item. Most decorate steps set both the shown and the
 * hidden case, so the previous item's state does not leak through.
 */
open class BaseProductItemViewDecorator(
    val context: Context,
    private val productItemView: DefinedProductItemView
) : IProductItemDecorator {

    /**
     * This is the latest bound item. Click listeners read it when clicked, so they act on whatever
     * setData stored last and do nothing while it is null.
     */
    var productItem: ProductItem? = null

    /**
     * Set by setData. It is used as the promotion ID in both analytics events and as the module ID
     * for flag data.
     */
    var viewModuleID: String? = null
    /**
     * Sent as the promotion name in both analytics events.
     */
    var viewAreaID: String? = null
    /**
     * Recomputed at the start of each bind, before the title, price and owners steps read it.
     */
    var isBundleProduct: Boolean = false

    /**
     * Built on first use and reused for every later adult-restricted bind of this decorator.
     */
    private val adultFilterBgDrawable by lazy { createAdultFilterBgDrawable() }

    /**
     * initViews captures this from the image view's layout background, and decorateProductImage
     * restores it after the video or adult paths replaced it. It is declared above init, so its
     * null initializer runs before initViews assigns it.
     */
    private var defaultBgDrawable: Drawable? = null

    /**
     * This runs during construction. initVideoPlayerView and the other open methods reached from
     * here therefore execute before a subclass's own properties are initialised.
     */
    init {
        initViews(productItemView)
    }

    /**
     * Bundle detection by sell type code. The result picks the price unit text and drops the bold
     * brand prefix from the title.
     */
    open fun isBundleProduct(data: ProductItem): Boolean {
        return data.sellTypeCode == "BNDL"
    }

    /**
     * Subclasses return false to always use the default image URL.
     */
    open fun checkHorizontalImage(): Boolean = true

    /**
     * Prefers the horizontal image when checkHorizontalImage allows it and it is non-empty,
     * otherwise the default image, and appends the resize path. For example, a default image
     * "img/a" with the default size gives "img/a/dims/resizef/450x450". A null default image with
     * no horizontal image yields an empty string.
     */
    open fun getMainProductImageUrl(data: ProductItem): String = with(data) {
        val horizontalProductImageUrl = horizontalProductImageUrl
        val defaultProductImageUrl = defaultProductImage ?: ""
        if (checkHorizontalImage() && !horizontalProductImageUrl.isNullOrEmpty()) {
            val imageFormat = getProductImageCustomSize()
            return when (horizontalProductImageUrl.isEmpty()) {
                true -> ""
                false -> horizontalProductImageUrl + "/dims/resizef/" + imageFormat
            }
        } else {
            val imageFormat = getProductImageCustomSize()
            return when (defaultProductImageUrl.isEmpty()) {
                true -> ""
                false -> defaultProductImageUrl + "/dims/resizef/" + imageFormat
            }
        }
    }

    /**
     * Size segment appended after /dims/resizef/. Subclasses can override it per layout.
     */
    open fun getProductImageCustomSize(): String = "450x450"

    /**
     * Listeners are set only here, once per decorator, and setData never replaces them.
     */
    private fun initViews(definedProductItemView: DefinedProductItemView) {
        with(definedProductItemView) {
            cartIconView?.setOnClickListener { onCartIconClick() }
            // A coupon click both navigates and logs analytics, but only once an item is bound.
            couponGroupView?.setOnClickListener {
                productItem?.let {
                    onCouponClick(it)
                    sendCouponClickGA(it)
                }
            }
            rootView?.setOnClickListener {
                productItem?.let {
                    onRootViewClick(it)
                }
            }
            // The hook's Boolean tells Android whether the long click was consumed.
            rootView?.setOnLongClickListener {
                onRootViewLongClick()
            }
            defaultBgDrawable = productImageView?.background
            exoPlayerView?.let { initVideoPlayerView(it) }
        }
    }

    /**
     * Called once during construction, and only if the layout has a player. It does nothing by
     * default.
     */
    open fun initVideoPlayerView(exoPlayerView: ExoPlayerView) {}

    override fun setData(
        data: ProductItem?,
        mallNo: String?,
        viewModuleId: String?,
        areaId: String?,
        totalOrdQty: Int?
    ) {
        // A null item returns early and leaves the views showing whatever the previous bind put
        // there.
        data ?: return

        productItem = data
        viewModuleID = viewModuleId
        viewAreaID = areaId

        bindView(data, mallNo = mallNo, totalOrdQty = totalOrdQty)
    }

    /**
     * Order matters here. Prices are drawn before decorateConsulting may hide or replace them.
     * decorateSoldOutFilter runs after the steps that show price, coupon, sales, cart and owners
     * views, so it can hide them.
     */
    private fun bindView(data: ProductItem, mallNo: String?, totalOrdQty: Int?) {
        isBundleProduct = isBundleProduct(data)

        decorateTitle(data)
        decorateAllPrice(data)

        // Computed once and shared by the media and cart steps, so both agree on the adult
        // restriction.
        val isValidAdultProduct = data.validateAdultProduct()

        decorateProductMedia(data, isValidAdultProduct)

        decorateCoupon(data)
        decorateSalesCount(data)
        decorateReview(data)
        decorateCart(data, isValidAdultProduct, mallNo, totalOrdQty)
        decorateEmblemAndFlag(data)
        decorateOwners(data)
        decorateConsulting(data)
        // Only the exact state code SOUT counts as sold out.
        decorateSoldOutFilter(data, isSoldOutProduct = (data.saleStateCode == "SOUT"))
        finalDecorate(data)
    }

    /**
     * Empty hook, run after every other step.
     */
    override fun finalDecorate(data: ProductItem) = Unit

    override fun decorateTitle(data: ProductItem): Unit = with(data) {
        val finalNbrText = brandNameOfProductItem
        val productNm = productItemName
        // The or operator evaluates both sides, and either a missing brand or a bundle gives the
        // plain name. Otherwise, brand "ABC" and name "Shoes" give "ABC Shoes", with "ABC" passed
        // to getSpannedBoldText as the span target.
        val titleSpannedText = when (finalNbrText.isNullOrEmpty() or isBundleProduct) {
            true -> productNm
            false -> getSpannedBoldText("$finalNbrText $productNm", "$finalNbrText")
        }

        productItemView.productTitleView?.text = titleSpannedText
        // Null or empty promotion text hides the view, so a reused view never shows the previous
        // item's comment.
        productItemView.productCommentView?.apply {
            if (promotionComment.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = promotionComment
                visibility = View.VISIBLE
            }
        }
    }

    override fun decorateAllPrice(data: ProductItem): Unit = with(data) {
        val discountPercentText = discountRate
        // This must run before decorateOriginalPrice, which may then hide the percent view this
        // call just showed.
        decorateDiscountPrice(
            data = this,
            isBundleProduct = isBundleProduct,
            discountPercent = discountPercentText
        )
        // A rate of "15" gives 15, so the original price row and the percent stay visible. A rate
        // that toIntOrZero maps to 0, such as "0", hides them.
        val isVisibleDiscountPercent = discountPercentText.toIntOrZero() != 0
        decorateOriginalPrice(
            data = this,
            isVisibleDiscountPercent = isVisibleDiscountPercent
        )
    }

    /**
     * Always shows the discounted sale price group. The percent text set here is only a candidate;
     * decorateOriginalPrice then keeps or hides it.
     */
    override fun decorateDiscountPrice(data: ProductItem, isBundleProduct: Boolean, discountPercent: String?) {
        with(data) {
            productItemView.discountPriceView?.text = getNumberWithThousandsFormat(salesPrice)
            productItemView.discountPriceUnitWonView?.setPriceUnitWonText(isBundleProduct)
            productItemView.discountPercentView?.text =
                context.getString(R.string.percent_format, discountPercent)
            arrayListOf(
                productItemView.discountPriceViewGroup,
                productItemView.discountPriceView,
                productItemView.discountPriceUnitWonView,
                productItemView.discountPercentView
            ).forEach { it?.visibility = View.VISIBLE }
        }
    }

    /**
     * There are three exclusive outcomes. Rental items show the monthly price in the discount
     * price slot. CNSL items replace all prices with consulting text. All other items only clear
     * the rental label and consulting text left from a previous bind.
     */
    override fun decorateConsulting(data: ProductItem) {
        if (data.shouldShowRentalPrice()) {
            with(productItemView) {
                arrayListOf(
                    originPriceViewGroup,
                    discountPercentView,
                    originPriceView,
                    originPriceUnitWonView,
                    originPriceDimLineView,
                    ownersGroupView,
                    consultingTextView
                ).forEach { it?.visibility = View.GONE }
                // Reuses the discount price view for the monthly rental amount, overwriting the
                // sale price written earlier in the same bind.
                arrayListOf(
                    discountPriceViewGroup,
                    discountPriceView,
                    discountPriceUnitWonView,
                    rentalLabelView
                ).forEach { it?.visibility = View.VISIBLE }
                if (discountPercentView?.isVisible == true) discountPercentView?.visibility = View.GONE
                discountPriceView?.text = data.monthlyRentalPrice
                discountPriceUnitWonView?.setPriceUnitWonText(isBundleProduct)
            }
        } else {
            // Sell type CNSL hides every price row, the owners group and the rental label, leaving
            // only the consulting text.
            if (data.sellTypeCode == "CNSL") {
                with(productItemView) {
                    arrayListOf(
                        discountPriceView,
                        discountPriceUnitWonView,
                        discountPercentView,
                        originPriceViewGroup,
                        originPriceView,
                        originPriceUnitWonView,
                        originPriceDimLineView,
                        ownersGroupView,
                        rentalLabelView
                    ).forEach {
                        it?.visibility = View.GONE
                    }
                    consultingTextView?.apply {
                        text = context.getString(R.string.product_for_consulting)
                        visibility = View.VISIBLE
                    }
                }
            } else {
                with(productItemView) {
                    rentalLabelView?.visibility = View.GONE
                    // The consulting text may be the discount price view itself; keep that one shown
                    if (consultingTextView != null && consultingTextView != discountPriceView) {
                        consultingTextView?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * One flag drives all original price parts and the percent view, so they appear or disappear
     * together.
     */
    override fun decorateOriginalPrice(data: ProductItem, isVisibleDiscountPercent: Boolean) {
        with(data) {
            productItemView.originPriceView?.text = getNumberWithThousandsFormat(originalPrice)
            arrayListOf(
                productItemView.originPriceViewGroup,
                productItemView.originPriceView,
                productItemView.originPriceUnitWonView,
                productItemView.originPriceDimLineView,
                productItemView.discountPercentView
            ).forEach {
                it?.isVisible = isVisibleDiscountPercent
            }
        }
    }

    /**
     * Priority order: the adult restriction wins over everything, then a video URL with a player
     * in the layout, then the static image.
     */
    override fun decorateProductMedia(data: ProductItem, validateAdultProduct: Boolean): Unit = with(data) {
        val productImageUrl =  getMainProductImageUrl(this)
        val movUrl = productVideoUrl
        when {
            !validateAdultProduct -> {
                productItemView.apply {
                    videoDimView?.visibility = View.GONE
                    exoPlayerView?.visibility = View.GONE
                    contentTypeView?.visibility = View.GONE
                    // Shows the fixed adult placeholder instead of loading the product image.
                    decorateNotValidAdultProduct(data)
                }
            }
            // This branch needs both a video URL and a player view. Without a player, the else
            // branch still marks the item with the video icon.
            !movUrl.isNullOrEmpty() && productItemView.exoPlayerView != null -> {
                with(productItemView) {
                    contentTypeView?.let { contentTypeV ->
                        contentTypeV.visibility = View.VISIBLE
                        contentTypeV.setImageResource(R.drawable.store_icon_video_white)
                    }
                }
                decorateVideo(data, productImageUrl, movUrl)
            }
            else -> {
                with(productItemView) {
                    contentTypeView?.let { contentTypeV ->
                        when {
                            // The video icon outranks the 360 icon when both are present.
                            !movUrl.isNullOrEmpty() -> {
                                contentTypeV.visibility = View.VISIBLE
                                contentTypeV.setImageResource(R.drawable.store_icon_video_white)
                            }
                            !data.`360ImageId`.isNullOrEmpty() -> {
                                contentTypeV.visibility = View.VISIBLE
                                contentTypeV.setImageResource(R.drawable.store_icon_360_white)
                            }
                            else -> contentTypeV.visibility = View.GONE
                        }
                    }
                    videoDimView?.visibility = View.GONE
                    exoPlayerView?.visibility = View.GONE
                }
                decorateProductImage(data, productImageUrl)
            }
        }
    }

    /**
     * Shows the product image behind the player as a dimmed poster until playback hides it.
     */
    override fun decorateVideo(data: ProductItem, imageUrl: String, videoUrl: String) {
        productItemView.also {
            it.videoDimView?.visibility = View.VISIBLE
            it.exoPlayerView?.visibility = View.VISIBLE
            it.productImageView?.visibility = View.VISIBLE
        }
        productItemView.productImageView?.let {
            // Clears the layout background. decorateProductImage restores it on a later non-video
            // bind.
            it.background = null
            loadProductImage(imageUrl)
            it.setColorFilter(
                ContextCompat.getColor(it.context, R.color.product_dim)
            )
        }
        productItemView.exoPlayerView?.let { exoPlayer ->
            val isAutoPlay = ConfigValue(exoPlayer.context).autoPlay
            exoPlayer.setShutterBackgroundColor(Color.TRANSPARENT)
            // These callbacks arrive later. Comparing the captured item's video URL with the
            // current productItem skips them once the decorator has been rebound to an item with a
            // different video. The first callback toggles the dim view with the play state; the
            // trailing one hides the poster image.
            exoPlayer.initProductVideoView(exoPlayer.context, videoUrl, isAutoPlay, "", imageUrl, { isPlaying ->
                if (data.productVideoUrl == productItem?.productVideoUrl) productItemView.videoDimView?.isVisible = !isPlaying
            }) {
                if (data.productVideoUrl == productItem?.productVideoUrl) productItemView.productImageView?.isVisible = false
            }
        }
    }

    /**
     * Overridable image loader, shared by the video poster path and the plain image path.
     */
    open fun loadProductImage(imageUrl: String): Unit = with(productItemView) {
        productImageView?.loadImageWithImageScaling(imageUrl)
    }

    override fun decorateProductImage(data: ProductItem, imageUrl: String) {
        productItemView.productImageView?.let {
            it.visibility = View.VISIBLE
            // Restores the background captured at construction, undoing what the adult or video
            // path set in a previous bind.
            it.background = defaultBgDrawable

            loadProductImage(imageUrl)
            // The same dim tint used for the video poster is applied to the plain image.
            it.setColorFilter(
                ContextCompat.getColor(it.context, R.color.product_dim)
            )
        }
    }

    /**
     * Uses the shared rounded translucent background and a fixed placeholder image; the product
     * URL is never loaded.
     */
    override fun decorateNotValidAdultProduct(data: ProductItem) {
        productItemView.productImageView?.let {
            it.visibility = View.VISIBLE
            it.background = getAdultFilterBgDrawable()
            // Clips the placeholder to the outline of the rounded background.
            it.clipToOutline = true
            it.setImageResource(R.drawable.product_img_adult)
        }
    }

    /**
     * bindView does not call this step, so whoever needs delivery arrival text has to invoke it.
     */
    override fun decorateDeliveryArrivalInfo(data: ProductItem) {
        productItemView.deliveryArrivalInfoView?.apply {
            if (data.deliveryArrivalInfo.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = data.deliveryArrivalInfo
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sales count takes precedence over stock count. Only the stock branch can show the
     * almost-sold-out badge, and it calls the hook every time it shows the badge.
     */
    override fun decorateSalesCount(data: ProductItem) {
        when {
            data.showSalesCount() -> {
                productItemView.almostSoldOutView?.visibility = View.GONE
                productItemView.salesCountView?.apply {
                    visibility = View.VISIBLE
                    text = context.getString(
                        R.string.sales_count_format,
                        convertSalesCount(data.salesCount.zeroIfNull(), 1000000)
                    )
                }
            }
            data.showStockCount() -> {
                productItemView.salesCountView?.apply {
                    val stockCount = data.stockCount.zeroIfNull()
                    visibility = View.VISIBLE
                    text = context.getString(
                        R.string.stock_count_format,
                        convertSalesCount(stockCount)
                    )
                    if (isVisibleAlmostSoldOut(stockCount)) {
                        productItemView.almostSoldOutView?.visibility = View.VISIBLE
                        onVisibleAlmostSoldOut()
                    } else {
                        productItemView.almostSoldOutView?.visibility = View.GONE
                    }
                }
            }
            else -> {
                productItemView.salesCountView?.visibility = View.GONE
                productItemView.almostSoldOutView?.visibility = View.GONE
            }
        }
    }

    /**
     * Empty hook, called on each bind where the almost-sold-out badge is made visible.
     */
    open fun onVisibleAlmostSoldOut() {}

    /**
     * Score and count text are written only when the group is shown, so a hidden group may keep
     * the previous item's text.
     */
    override fun decorateReview(data: ProductItem): Unit = with(data) {
        val isAverageScore = productReviewScore
        val isReviewCountGreaterOne = productReviewCount
        val isVisibleReviewCount = isVisibleReviewCount(productReviewCount)

        productItemView.reviewGroupView?.isVisible = isVisibleReviewCount
        if (isVisibleReviewCount) {
            productItemView.reviewScoreView?.text = isAverageScore.toString()
            productItemView.reviewCountView?.text = addBracket(convertReviewCountForOverThousand(isReviewCountGreaterOne))
        }
    }

    /**
     * The mall number and total order quantity reach the cart view only when the button is shown.
     */
    override fun decorateCart(data: ProductItem, validateAdultProduct: Boolean, mallNo: String?, totalOrdQty: Int?) {
        productItemView.cartIconView?.apply {
            when {
                isShowCartButton(data, validateAdultProduct) -> {
                    visibility = View.VISIBLE
                    setMallNo(mallNo)
                    setCartCount(totalOrdQty)
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Adult-restricted items never get a cart button. Otherwise only an explicit true from
     * showCartButton shows it.
     */
    open fun isShowCartButton(data: ProductItem, validateAdultProduct: Boolean): Boolean {
        return validateAdultProduct && data.showCartButton() == true
    }

    /**
     * The coupon shows only when all three hold: showCoupon is true, the name is non-empty and the
     * description is non-empty.
     */
    override fun decorateCoupon(data: ProductItem): Unit = with(data) {
        val couponText = couponName
        val couponDescText = couponDescription
        if (showCoupon() && !couponText.isNullOrEmpty() && !couponDescText.isNullOrEmpty()) {
            productItemView.couponGroupView?.visibility = View.VISIBLE
            productItemView.couponTagTextView?.text = couponText
            productItemView.couponDescriptionTextView?.text = couponDescText
        } else {
            productItemView.couponGroupView?.visibility = View.GONE
        }
    }

    /**
     * Emblem visibility is left to loadImageWithVisibility. Flags receive the module ID stored by
     * setData.
     */
    override fun decorateEmblemAndFlag(data: ProductItem): Unit = with(data) {
        productItemView.emblemImageView?.loadImageWithVisibility(emblemImageUrl)
        productItemView.productFlagView?.setFlagData(
            productFlagList,
            moduleId = viewModuleID
        )
    }

    /**
     * Both prices are compared as formatted strings, so a benefit price that formats to the same
     * text as the sale price hides the group.
     */
    override fun decorateOwners(data: ProductItem): Unit = with(data) {
        val ownersPrice = getNumberWithThousandsFormat(ownersBenefitPrice)
        val salePrice = getNumberWithThousandsFormat(salesPrice)
        if (!isShowOwnersView(data, ownersPrice, salePrice)) {
            productItemView.ownersGroupView?.visibility = View.GONE
            return
        }

        val ownersDiscountText = ownersDiscountRate

        productItemView.ownersGroupView?.visibility = View.VISIBLE
        productItemView.ownersPriceView?.text = ownersPrice
        // Only the exact string "0" hides the owners icon and the extra percent.
        if ("0" == ownersDiscountText) {
            productItemView.ownersIconView?.visibility = View.GONE
            productItemView.ownersDiscountPercentView?.visibility = View.GONE
        } else {
            productItemView.ownersIconView?.visibility = View.VISIBLE
            productItemView.ownersDiscountPercentView?.visibility = View.VISIBLE
            productItemView.ownersDiscountPercentView?.text = context.getString(
                R.string.additional_percent_format,
                ownersDiscountText
            )

        }
        productItemView.ownersPriceUnitWonView?.setPriceUnitWonText(isBundleProduct)
    }

    /**
     * Requires the charged members flag, a formatted benefit price other than "0", and a benefit
     * price that differs from the formatted sale price.
     */
    open fun isShowOwnersView(data: ProductItem, ownersPrice: String, salePrice: String): Boolean {
        return data.isChargedMembersShop && ownersPrice != "0" && ownersPrice != salePrice
    }

    /**
     * When sold out, this hides the listed views, overriding what the earlier steps showed. When
     * not sold out, it only hides the filter and leaves those views as the earlier steps set them.
     */
    override fun decorateSoldOutFilter(data: ProductItem, isSoldOutProduct: Boolean): Unit = with(productItemView) {
        if (isSoldOutProduct) {
            soldOutFilter?.visibility = View.VISIBLE
            arrayListOf(
                videoDimView,
                originPriceDimLineView,
                originPriceUnitWonView,
                originPriceView,
                discountPercentView,
                discountPriceUnitWonView,
                discountPriceView,
                ownersGroupView,
                couponGroupView,
                salesCountView,
                almostSoldOutView,
                cartIconView,
                consultingTextView
            ).forEach { it?.visibility = View.GONE }
        } else {
            soldOutFilter?.visibility = View.GONE
        }
    }

    /**
     * Coupon click analytics. The creative name is the coupon description, and the IDs come from
     * the last setData.
     */
    open fun sendCouponClickGA(data: ProductItem) {
        LotteScreenFA
            .Builder()
            .apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(viewModuleID)
                setCreativeName(data.couponDescription)
                setCreativeSlot("1/1")
                setPdNo(data.productNumber)
                setPdNm(data.productItemName)
                setSpdNo(data.sellerProductNumber)
                setSitmNo(data.sellerItemNumber)
                setPromotionName(viewAreaID)
            }
            .build()
            .sendFirebaseEvent()

    }

    /**
     * Same event type as the coupon event, but the creative name is the product number.
     */
    open fun sendRootViewClickGA(data: ProductItem) {
        LotteScreenFA
            .Builder()
            .apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(viewModuleID)
                setCreativeName(data.productNumber)
                setCreativeSlot("1/1")
                setPdNo(data.productNumber)
                setPdNm(data.productItemName)
                setSpdNo(data.sellerProductNumber)
                setSitmNo(data.sellerItemNumber)
                setPromotionName(viewAreaID)
            }
            .build()
            .sendFirebaseEvent()
    }

    /**
     * A null or empty coupon link makes the click do nothing.
     */
    open fun onCouponClick(data: ProductItem) {
        data.couponLinkUrl?.takeIf { it.isNotEmpty() }?.let {
            Mover.move(
                Mover.Params(context, type = LandingType.WEBVIEW).apply {
                    setWebUrl(it)
                }
            )
        }
    }

    /**
     * Null text fields are sent as empty strings and a null quantity-discount flag as false. The
     * price is sent as the formatted string.
     */
    open fun onCartIconClick() {
        productItem?.apply {
            Cart.cart(
                Cart.Params(
                    productNumber.orEmpty(),
                    brandNameOfProductItem.orEmpty(),
                    dpProductName.orEmpty(),
                    getNumberWithThousandsFormat(salesPrice),
                    defaultProductImage.orEmpty()
                ).apply {
                    setSpdNo(sellerProductNumber)
                    setSitmNo(sellerItemNumber)
                    setSlTypCd(sellTypeCode)
                    setQuantityDcPromotion(isQuantityDcPromotion ?: false)
                }
            )
        }
    }

    open fun onRootViewClick(data: ProductItem) {
        sendRootViewClickGA(data)
        data.goToProductDetail(context)
    }

    /**
     * Returns true, consuming the long click, only when an item is bound. Otherwise it returns
     * false so the view handles the long click normally.
     */
    open fun onRootViewLongClick(): Boolean {
        productItem?.apply item@{
            Mover.move(
                params = Mover.Params(context, type = LandingType.PRODUCT_PRIVIEW).apply {
                    with(this@item) {
                        setImageUrl(defaultProductImage.orEmpty())
                        setBrandNm(brandNameOfProductItem.orEmpty())
                        setProductNm(productItemName.orEmpty())
                        setLike(true)
                        setPdNo(productNumber)
                        setSpdNo(sellerProductNumber)
                        setSitmNo(sellerItemNumber)
                        setPdSetYn(productSetYN)
                        setSlTypCd(sellTypeCode)
                        setPrice(getNumberWithThousandsFormat(salesPrice))
                        // The adult image flag is the negation of validateAdultProduct, so true
                        // marks a restricted item.
                        setAdultImgYN(validateAdultProduct().not())
                        setDealNo(dealNumber)
                    }
                }
            )
            return true
        }

        return false

    }

    @JvmName("getAdultFilterBgDrawableValue")
    private fun getAdultFilterBgDrawable() = adultFilterBgDrawable

    /**
     * Builds one rounded translucent rectangle. The radius uses the system display density and is
     * truncated to whole pixels; for example, density 2.75 gives 27.5, then 27.
     */
    private fun createAdultFilterBgDrawable() = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = (10 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        setColor(Color.parseColor("#0A000000"))
    }

    /**
     * Picks the unit string from the bundle flag passed in, not from the field, so each caller
     * decides which flag applies.
     */
    fun TextView.setPriceUnitWonText(isBundleProduct: Boolean) {
        text = when (isBundleProduct) {
            true -> context.getString(R.string.bundle_price_unit)
            false -> context.getString(R.string.txt_003)
        }
    }
}
