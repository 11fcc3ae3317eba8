/*
 * An abstract product cell presenter that sizes its image from widthUnits and heightUnits and
 * binds the product name, reaction or purchase text, purchase date, cart Lottie icon, sale-wait
 * and sold-out overlays, and the video player. The parent invokes videoPlayHandler, which is
 * routed through dataHandler so the auto-play preference is checked on each call.
 * reactionMessageTextView is shared by bindReactionText, bindPurchaseCount and both overlays. The
 * player's dim layer is also shared: dataHandler and visibilityListener both toggle it.
 */
package product.item

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.ReactionInfo
import com.renlavel.on.ui.widget.ExoPlayerView
import app.di2.ConfigPrefStore
import app.ui.decor.runSafely
import app.util.SpanUtils
import util.orZero
import app.list.formatCappedCount
import app.list.reviewLabel
import app.list.setDescriptionIfNotBlank
import app.text.toCharList
import product.display.ProductItem
import product.display.ProductNavigation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class AbstractProductItemView(
    context: Context,
    definedProductItemView: ProductItemViews
) : ProductItemPresenter(context, definedProductItemView) {

    /**
     * Returned by getCartLottieView unless a subclass overrides it; while it is null, bindCartIcon
     * binds nothing.
     */
    @JvmField
    var animationView: LottieAnimationView? = null

    // Delegates to the default handler only when auto-play is enabled.
    val dataHandler: (ProductItem) -> Unit = { data ->
        if (ConfigPrefStore(context).autoPlay) {
            // Going through super is required: videoPlayHandler is overridden to return
            // dataHandler, so calling it without super would call dataHandler again.
            // ConfigPrefStore is built on each call, so the preference is read fresh every time.
            super.videoPlayHandler.invoke(data)
        } else {
            // With auto-play off, nothing is started; only the dim layer over the controls is
            // hidden.
            getItemViews().exoPlayerView?.controlViewBinding?.exoDim?.visibility = View.GONE
        }
    }

    /**
     * Every read returns dataHandler, so the parent's playback path always passes through the
     * auto-play check.
     */
    override val videoPlayHandler: (ProductItem) -> Unit
        get() = dataHandler

    abstract val widthUnits: Int
    abstract val heightUnits: Int

    /**
     * Open so a subclass can supply another Lottie view; returning null makes bindCartIcon skip
     * all cart binding.
     */
    open fun getCartLottieView(): LottieAnimationView? = animationView

    /** The image is sized by the cell: widthUnits by heightUnits pixels. */
    override fun getImageWidth(): Int = widthUnits

    override fun getImageHeight(): Int = heightUnits

    /**
     * Built from the same units as the image size, e.g. widthUnits 3 and heightUnits 4 give "3x4".
     */
    override val headerLabel: String
        get() = "${widthUnits}x${heightUnits}"

    /**
     * Writes to reactionMessageTextView, which bindPurchaseCount and both overlays also use, so the
     * last call to run decides its text and visibility.
     */
    override fun bindReactionText(data: ProductItem) {
        getItemViews().reactionMessageTextView?.let { label ->
            val info = data.reactionInfoData
            // A null or empty text hides the label and leaves the let block, so the label's
            // previous text stays but is not shown.
            val text = getReactionText(info)
            if (text.isNullOrEmpty()) {
                label.visibility = View.GONE
                return@let
            }

            // Bolding needs a non-empty boldText; a null or empty boldText leaves the text plain.
            val spannedText = info?.boldText?.let {
                if (it.isNotEmpty()) SpanUtils.boldSpan(text, it) else text
            } ?: text

            label.visibility = View.VISIBLE
            label.text = spannedText
        }
    }

    /**
     * The hook for the reaction variant; a null info or text gives null, which hides the label in
     * bindReactionText.
     */
    open fun getReactionText(info: ReactionInfo?): String? {
        return info?.text?.type01
    }

    override fun bindPurchaseDate(data: ProductItem) {
        getItemViews().lastPurchaseDateTextView?.let { label ->
            val formattedDate = if (indexerType() == "product_smalltab_two_more") {
                data.purchaseBuyDate
            } else {
                // SimpleDateFormat.parse throws ParseException on text that does not match the
                // pattern; the parse runs inside runSafely with the label.
                runSafely(label) {
                    val parsedDate: Date = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
                        .parse(data.purchaseBuyDate)
                    SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(parsedDate)
                }
            }

            // A null or empty result hides the label. The text is set only when the label is
            // visible, so a hidden label keeps its old text.
            label.visibility = if (formattedDate.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            if (label.visibility == View.VISIBLE) {
                label.text = "최근 구매 $formattedDate"
            }
        }
    }

    /**
     * Shares reactionMessageTextView with bindReactionText, so whichever runs last wins. A count
     * of 3 gives "3회 구매" with "3회" bold; zero or less hides the label.
     */
    open fun bindPurchaseCount(data: ProductItem) {
        getItemViews().reactionMessageTextView?.let { label ->
            val purchaseCount = data.purchaseBuyCount
            label.visibility = if (purchaseCount > 0) View.VISIBLE else View.GONE

            if (label.visibility == View.VISIBLE) {
                val text = "${purchaseCount}회 구매"
                val boldText = "${purchaseCount}회"
                label.text = SpanUtils.boldSpan(text, boldText)
            }
        }
    }

    /**
     * Whether [startDate], written "yyyyMMddHHmmss" as in saleStartDateNumberFormat, lies after
     * now; a date that does not parse gives false.
     */
    fun isStartDateAfterNow(startDate: String): Boolean = runCatching {
        // Parsed in the device's default time zone and compared in epoch milliseconds; a start
        // equal to now gives false.
        val start = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(startDate)
        start != null && start.time > System.currentTimeMillis()
    }.getOrDefault(false)

    /**
     * Lets callers run the parent's full binding, because bindData here is overridden to bind only
     * the name.
     */
    fun bindDataBase(data: ProductItem) {
        super.bindData(data)
    }

    fun bindProductName(data: ProductItem) {
        val brandName = data.brandNameOfProductItem
        val productName = data.productItemName
        val saleLabel = data.highlightedSalePlace

        // Each part is added with a trailing space, and only when it is non-empty: sale label "X"
        // and brand "Y" give "X Y ", and neither gives "".
        val keywordSpan = buildString {
            if (!saleLabel.isNullOrEmpty()) {
                append(saleLabel)
                append(" ")
            }
            if (!brandName.isNullOrEmpty()) {
                append(brandName)
                append(" ")
            }
        }

        getItemViews().charWrapTextView?.apply {
            val ttsButton = context.getString(R.string.tts_button)
            val productNameWithType = "$keywordSpan$productName"
            // With no prefix, or when shouldHideNamePrefix is true, only the name is shown.
            // Otherwise setSpanText gets the full text plus the prefix's characters, and the
            // description includes the prefix.
            if (keywordSpan.isEmpty() || shouldHideNamePrefix()) {
                text = productName
                setDescriptionIfNotBlank(productName + ttsButton)
            } else {
                setSpanText(productNameWithType, keywordSpan.toCharList())
                contentDescription = "$keywordSpan$productName$ttsButton"
            }
        }
    }

    /**
     * Only the name is bound here; bindDataBase reaches the parent's bindData.
     */
    override fun bindData(data: ProductItem) {
        bindProductName(data)
    }

    /**
     * display = false only hides saleWaitLayerView. The views hidden below are not made visible
     * again here.
     */
    override fun bindOverlay(data: ProductItem, display: Boolean) {
        val views = getItemViews()
        // Set before the display check, so display = false still hides the layer.
        views.saleWaitLayerView?.visibility = if (display) View.VISIBLE else View.GONE

        if (display) {
            views.saleWaitLayerView?.apply {
                setBackgroundResource(R.color.black_alpha40)
            }
            views.saleWaitTitleTextView?.text = getSaleWaitHeader(data)
            views.saleWaitDescTextView?.text = getSaleWaitText(data)

            views.emblemImageView?.visibility = View.GONE
            views.reactionMessageTextView?.visibility = View.GONE

            // The player is paused before its view is hidden, so playback does not continue behind
            // the overlay.
            views.exoPlayerView?.pausePlayer()
            views.exoPlayerView?.visibility = View.GONE
        }
    }

    /**
     * display = false only hides soldOutLayerView. The views hidden below are not made visible
     * again here.
     */
    override fun bindSoldOutOverlay(data: ProductItem, display: Boolean) {
        val views = getItemViews()
        views.soldOutLayerView?.visibility = if (display) View.VISIBLE else View.GONE

        if (display) {
            views.soldOutLayerView?.apply {
                setBackgroundResource(R.color.black_alpha50)
            }
            views.soldOutTitleTextView?.text = getViewContext().getText(R.string.dp_module_product_soldout_filter_title)
            views.soldOutDescTextView?.text = getViewContext().getText(R.string.dp_module_product_soldout_filter_desc)

            // Unlike bindOverlay, this also hides the video icon.
            views.videoIconImageView?.visibility = View.GONE
            views.emblemImageView?.visibility = View.GONE
            views.reactionMessageTextView?.visibility = View.GONE

            views.exoPlayerView?.pausePlayer()
            views.exoPlayerView?.visibility = View.GONE
        }
    }

    /**
     * After the parent's setup, the play and pause icons are swapped to white, and touching no
     * longer hides the controller.
     */
    override fun setupPlayer(exoPlayerView: ExoPlayerView) {
        super.setupPlayer(exoPlayerView)
        exoPlayerView.controlViewBinding.exoPlay.setImageResource(R.drawable.ic_vod_play_white)
        exoPlayerView.controlViewBinding.exoPause.setImageResource(R.drawable.ic_vod_pause_white)
        exoPlayerView.setControllerHideOnTouch(false)
        // A tap opens the detail page only when a player exists and is not set to play. A tap
        // during playback, or with no player, does nothing here.
        exoPlayerView.setOnClickListener {
            val player = exoPlayerView.player

            if (player == null || player.playWhenReady) {
                return@setOnClickListener
            }

            getCurrentItem()?.let { ProductNavigation.openProductDetail(it, exoPlayerView.context) }
        }
    }

    /**
     * The dim layer is toggled only when the reported item has the current item's video URL:
     * visible hides it, not visible shows it. Hide-on-touch follows visible in every case.
     */
    val visibilityListener: (Boolean, ProductItem) -> Unit = { visible, data ->
        if (data.productVideoUrl == getCurrentItem()?.productVideoUrl) {
            getItemViews().exoPlayerView?.controlViewBinding?.exoDim?.visibility = when (visible) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
        getItemViews().exoPlayerView?.setControllerHideOnTouch(visible)
    }

    override fun formatReviewCount(reviewCount: Int?): String {
        // formatCappedCount is called on the nullable count with getReviewCountLimit as the cap;
        // reviewLabel then wraps the formatted value.
        val formattedCount = reviewCount.formatCappedCount(getReviewCountLimit())
        return formattedCount.reviewLabel()
    }

    override fun bindCartIcon(data: ProductItem, cartItemId: String?, cartResult: Cart.CartResult?) {
        // The click listener is set before the visibility check. When the cart is not visible, the
        // return exits bindCartIcon itself, because also is inline.
        getCartLottieView()?.also { lottieView ->
            lottieView.setOnClickListener { v ->
                addToCart()
            }
            if (isCartVisible(data)) {
                lottieView.visibility = View.VISIBLE
            } else {
                lottieView.visibility = View.GONE
                return
            }

            // The animation plays only from progress 0, when cartResult is present and flagged
            // updated. Clearing the flag stops a later rebind from replaying it.
            if (lottieView.progress == 0.0f && cartResult != null && cartResult.isUpdatedData) {
                cartResult.isUpdatedData = false
                lottieView.setAnimation("01_cart_mo_20.json")
                lottieView.playAnimation()
            } else {
                // Otherwise the view jumps to its last frame (1.0) when totalOrdQty is non-zero,
                // and to its first frame otherwise; orZero counts a null as zero.
                lottieView.progress = if (cartResult?.totalOrdQty.orZero() != 0) 1.0f else 0.0f
            }

            // Reached only when the icon is visible, because the hidden case returned earlier.
            lottieView.contentDescription = lottieView.context.getString(R.string.tts_product_cart)
        }
    }

}
