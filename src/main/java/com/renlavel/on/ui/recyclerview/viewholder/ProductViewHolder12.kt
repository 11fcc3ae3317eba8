/*
 * Binds one product card laid out at half the screen width, whose visible parts change with the
 * module's page id. The outer holder hands each view of its layout to its base class through the
 * overridden properties, and builds one inner HalfProductItemView as its presenter during
 * construction. Most overridden bind methods in that presenter either call the base implementation
 * or hide views, depending on a fixed list of page ids. Wish taps go through toggleWish to a
 * DibsViewModel owned by that presenter, and applyDibsResponse later writes the result back into
 * the item and plays the heart animation. Impressions and wish events are sent through the screen
 * analytics builder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import params.ViewHolderParams
import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.ReactionInfo
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.ui.widget.CharWrapTextView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import product.display.ProductItem
import product.item.AbstractProductItemView
import product.item.CartActionListener
import product.item.ProductViewHolder
import app.util.DeviceUtils
import app.util.SpanUtils
import app.ui.binding.ProductMainHalfItemBinding
import app.inject.presenter.DibsViewModel

/**
 * 상품정보 2컬럼 뷰홀더
 */
class ProductViewHolder12(private val binding: ProductMainHalfItemBinding, adapterCallback: ViewHolderParams?) : ProductViewHolder(binding.root) {

    /**
     * Kept as a property so the inner presenter can reach it. It must be declared above presenter,
     * because the presenter's wishViewModel initializer reads it during construction.
     */
    private val adapterCallback = adapterCallback

    /**
     * Created once in the constructor, after adapterCallback is set. If this line moved above the
     * adapterCallback property, wishViewModel would see null and the holder would never get a view
     * model. itemView is already set by the base constructor, so createPresenter can read its
     * context here.
     */
    private val presenter: CartActionListener = createPresenter()

    override fun getPresenter(): CartActionListener {
        return presenter
    }

    fun createPresenter(): CartActionListener {
        val context = itemView.context
        return HalfProductItemView(context)
    }

    /**
     * Presenter for this holder, and an inner class so it can use the outer binding,
     * adapterCallback and adapter position. Each pageId lookup calls indexerType() again rather
     * than caching a value.
     */
    inner class HalfProductItemView(context: Context) : AbstractProductItemView(context, this@ProductViewHolder12) {

        /**
         * Half the screen width in pixels, for example 540 on a 1080-pixel-wide screen. It is
         * computed on first use and shared by widthUnits and heightUnits.
         */
        private val LOTTIE_IMAGE_SIZE by lazy { (DeviceUtils.getScreenWidth() * 0.5f).toInt() }
        private val wishAnimationViewSize by lazy { LOTTIE_IMAGE_SIZE }
        private val cartAnimationViewSize by lazy { LOTTIE_IMAGE_SIZE }
        private val cartAnimationView = binding.cartAnimationView // 장바구니 애니메이션

        /**
         * A store owned by this presenter. Each holder therefore gets its own DibsViewModel
         * instance instead of sharing one through the adapter.
         */
        val viewModelStore by lazy { ViewModelStore() }

        /** The module's display type, which decides the page-specific steps below. */
        private val pageId: String?
            get() = indexerType()

        private val context: Context
            get() = getViewContext()

        /**
         * Uses adapterCallback as the view model factory. It stays null when no callback was
         * given, so every caller reaches it with a safe call, and wish requests are then silently
         * skipped.
         */
        private val wishViewModel = if(this@ProductViewHolder12.adapterCallback != null) {
            ViewModelProvider(viewModelStore, this@ProductViewHolder12.adapterCallback )[DibsViewModel::class.java]
        } else {
            null
        }

        /**
         * Hides the original-price row for the listed page ids after the base price binding runs.
         * Other ids, and a null id, keep whatever the base set.
         */
        override fun bindPrice(data: ProductItem) {
            super.bindPrice(data)
            this.pageId?.let { pageId ->
                when (pageId) {
                    "keyword_product_two",
                    "d_wish_07",
                    "product_smalltab_two",
                    "d_cx_reco_03",
                    "d_cx_reco_15",
                    "d_cx_reco_16",
                    "d_search_15",
                    "product_theme",
                    "d_b_catebest_01",
                    "product_smalltab_two_more"
                    -> binding.originPriceContainer.visibility = View.GONE
                }
            }
        }

        /**
         * Fills the short sale-wait title format with the sale start date, or an empty string when
         * the date is null. The whole title is then passed as both text and bold part to
         * SpanUtils.boldDiff.
         */
        fun bindSaleWaitText(data: ProductItem): CharSequence {
            val builderSale = context.getString(R.string.dp_module_product_salewait_filter_title_short)
            val title = String.format(builderSale, data.saleStartDate ?: "")
            return SpanUtils.boldDiff(title, title)
        }

        /**
         * Only two page ids touch the ranking views. For any other id the method leaves them
         * exactly as they already are.
         */
        fun bindRankingContainer(data: ProductItem) {
            val pageId = pageId
            if (pageId == "d_search_15") {
                // For d_search_15 the container is always shown, with only the number visible. A
                // missing rank clears the number text instead of hiding the container.
                binding.rankingContainer.visibility = View.VISIBLE

                binding.rankingFlagImageView.visibility = View.GONE

                binding.rankingFlagTextView.visibility = View.GONE

                binding.rankingBestCategoryContainer.visibility = View.GONE

                binding.adFlagTextView.visibility = View.GONE

                data.rankNumber?.let { rankNumber ->
                    binding.rankingNumberTextView.text = SpanUtils.underlineAndBoldDiff(rankNumber, rankNumber)
                } ?: run { binding.rankingNumberTextView.text = null }
            } else if (pageId == "product_smalltab_two") {
                // For product_smalltab_two, the ranking container is shown only when a rank
                // number exists. Otherwise the container is hidden.
                data.rankNumber?.let { rankNumber ->
                    binding.rankingContainer.visibility = View.VISIBLE                   // 랭킹 컨테이너
                    binding.rankingFlagImageView.visibility = View.GONE                  // 랭킹이미지
                    binding.rankingFlagTextView.visibility = View.GONE                   // 타이틀
                    binding.rankingBestCategoryContainer.visibility = View.GONE          // 베스트 카테고리명
                    binding.adFlagTextView.visibility = View.GONE                        // 광고 타이틀

                    binding.rankingNumberTextView.text = SpanUtils.underlineAndBoldDiff(rankNumber, rankNumber)      // 랭킹번호
                } ?: run { binding.rankingContainer.visibility = View.GONE }
            }
        }

        /**
         * A null page id falls through to the base reaction binding.
         */
        override fun bindReactionText(data: ProductItem) {
            this.pageId?.let { pageId ->


                if (pageId == "product_smalltab_two") {
                    // The odmbInfo text comes only from RawProductItem. Any other ProductItem type
                    // yields null here, so the reaction view is hidden.
                    val rowData = data as? RawProductItem

                    val odmbInfo = rowData?.odmbInfo
                    val textString = odmbInfo?.text

                    binding.reactionTextView.apply {
                        if (textString.isNullOrEmpty()) {
                            visibility = View.GONE
                        } else {
                            val boldString = odmbInfo?.boldText
                            visibility = View.VISIBLE
                            // Bolds only the boldText part inside textString when one is given,
                            // and otherwise shows the plain text.
                            if(!boldString.isNullOrEmpty() && boldString.isNotEmpty()) {
                                text = SpanUtils.boldDiff(textString, boldString)
                            } else {
                                text = textString
                            }
                        }
                    }
                    // Returns early so the when below never runs for product_smalltab_two.
                    return
                }

                // The three wish-related ids show the purchase count from the base class in the
                // reaction slot, instead of the reaction text.
                when (pageId) {
                    "keyword_product_two",
                    "product_comb_03",
                    "product_comb_04",
                    "d_cx_reco_03",
                    "d_cx_reco_15",
                    "d_cx_reco_16",
                    "d_search_15",
                    "product_theme",
                    "d_b_catebest_01",
                    "product_05",
                    "promotion_15",
                    "promotion_18"
                    -> binding.reactionTextView.visibility = View.GONE

                    "d_wish_07",
                    "d_wish_08",
                    "product_smalltab_two_more"
                    -> super.bindPurchaseCount(data)

                    else -> super.bindReactionText(data)
                }
            } ?: super.bindReactionText(data)
        }

        /**
         * The purchase date is shown only for the three listed ids, through the base binding.
         * Every other id, and a null id, hides it.
         */
        override fun bindPurchaseDate(data: ProductItem) {
            this.pageId?.let {pageId ->
                when (pageId) {

                    "d_wish_07",
                    "d_wish_08",
                    "product_smalltab_two_more"
                        -> super.bindPurchaseDate(data)
                    else -> binding.tvPurchaseDate.visibility = View.GONE
                }
            } ?: run { binding.tvPurchaseDate.visibility = View.GONE }
        }

        /**
         * Hides the review row for the listed ids. All others, and a null id, use the base review
         * binding.
         */
        override fun bindReview(data: ProductItem) {
            this.pageId?.let {pageId ->
                when (pageId) {
                    "d_wish_08",
                    "product_comb_03",
                    "product_comb_04",
                    "product_tab_mix",
                    "product_theme",
                    "product_smalltab_two_more",
                    "product_05",
                    "promotion_15",
                    "promotion_16",
                    "promotion_18"
                        -> {
                        binding.reviewContainer.visibility = View.GONE
                    }
                    else -> super.bindReview(data)
                }
            } ?: super.bindReview(data)
        }

        /**
         * Only hides the sales flag row, and only for keyword_product_two. For any other id the
         * row is left as it is.
         */
        fun bindSalesFlag(data: ProductItem) {
            when (this.pageId) {
                "keyword_product_two" -> binding.salesFlagContainer.visibility = View.GONE
            }
        }

        /**
         * keyword_product_two and d_b_catebest_01 use bindDataBase with a two-line title. Every
         * other case binds only the product name and allows three lines.
         */
        override fun bindData(data: ProductItem) {
            this.pageId?.let { pageId ->
                when (pageId) {
                    "keyword_product_two",
                    "d_b_catebest_01"
                    -> {
                        bindDataBase(data)
                        binding.productTitleTextView.maxLines = 2
                    }
                    else ->  {
                        bindProductName(data)
                        binding.productTitleTextView.maxLines = 3
                    }
                }
            } ?: run {
                bindProductName(data)
                binding.productTitleTextView.maxLines = 3
            }
        }

        /**
         * Builds a display code and writes it to the application-wide service entrance code
         * object, so the last call made anywhere wins. For example, area code A1 and index 3 give
         * A1_P3 on d_cx_reco_03 and d_cx_reco_15. On d_cx_reco_16 with mall code 4 they give
         * A1_M_P3. Every other id, and a null id, stores an empty string.
         */
        fun bindTracking(data: ProductItem, pageId: String?) {

            val di2Tracker = (context.applicationContext as LotteOnApplication).serviceEntranceCode

            var di2String = ""

            pageId?.let { page ->
                when (page) {
                    "d_cx_reco_03",
                    "d_cx_reco_15"
                    -> {
                        val productAreaCode = data.productAreaCodeGA ?: ""
                        val index = data.productIndex ?: ""
                        di2String = "$productAreaCode" + "_P" + "$index"
                    }

                    "d_cx_reco_16"
                    -> {
                        var productType = "_P"

                        if (data.mallCodeNumber == "4") {
                            productType = "_M_P"
                        }

                        val productAreaCode = data.productAreaCodeGA ?: ""
                        val index = data.productIndex ?: ""

                        di2String = "$productAreaCode" + "$productType" + "$index"
                    }
                    else -> {
                        di2String = ""
                    }
                }
            }

            di2Tracker.displayCode = di2String
        }

        override fun bindWishButton(data: ProductItem, isLaunch: Boolean) {

            // After the base binding, the static heart image and the click handler are set again.
            // The image reflects isAddWish at bind time.
            super.bindWishButton(data, isLaunch)

            binding.addWishAnimationView.apply {
                setImageResource(if (data.isAddWish) R.drawable.common_icon_wish_on else R.drawable.common_icon_wish_off)
                setOnClickListener {
                    toggleWish(data)
                }
            }
        }

        /**
         * Shows the shared row when any of the wish, sales flag or cart views is visible, so it
         * must run after those visibilities are set. It then starts impression tracking for the
         * item.
         */
        fun bindSalesFlagAndCart(data: ProductItem) {
            val isVisibleWish = binding.addWishAnimationView.visibility == View.VISIBLE
            val isVisibleSales = binding.salesFlagContainer.visibility == View.VISIBLE
            val isVisibleCart = binding.cartAnimationView.visibility == View.VISIBLE
            binding.salesFlagAndCartContainer.visibility = if (isVisibleWish || isVisibleSales || isVisibleCart) {
                View.VISIBLE
            } else {
                View.GONE
            }

            trackImpression(data)
        }

        fun applyDibsResponse(data: ProductItem, response: IndexedDibsResponse) {
            // The response changes isAddWish only when its seller product number matches this
            // item. The animation below still plays either way, using the item's current flag.
            if (data.sellerProductNumber == response.spdNo) {
                data.isAddWish = response.isDibs
            }

            binding.addWishAnimationView.apply {
                // Plays the forward asset when the item is now wished and the reverse asset when
                // it is not. repeatCount 0 plays it once.
                setAnimation(if (data.isAddWish) "01_like_mo_20.json" else "01_like_mo_20_r.json")
                // 애니메이션 반복횟수.
                repeatCount = 0
                playAnimation()

                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Removes every listener on the view, including this one, so later plays
                        // do not run this end handler again.
                        this@apply.removeAllAnimatorListeners()

                        // A wished item is left on the last frame. An unwished item is switched
                        // back to the forward asset at frame 0, so the next add plays from the
                        // start.
                        progress = if (data.isAddWish) 1F else {
                            setAnimation("01_like_mo_20.json")
                            0F
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })

                // Clears the flag that toggleWish set when the request went out.
                data.isInitWishData = false

                contentDescription = if (data.isAddWish) {
                    context.getString(R.string.tts_product_wish_success)
                } else {
                    context.getString(R.string.tts_product_wish_cancel)
                }
            }
        }

        /**
         * Returns the double-column flag layout for the listed ids and the base layout type
         * otherwise.
         */
        override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType {
            // orEmpty maps a null pageId to the else branch, which keeps the default.
            return when(this.pageId.orEmpty()) {
                "keyword_product_two",
                "product_comb_03",
                "product_comb_04",
                "d_wish_08",
                "product_smalltab_two",
                "product_tab_mix",
                "d_search_15",
                "d_b_catebest_01",
                "product_smalltab_two_more",
                "product_05",
                "promotion_15",
                "promotion_16",
                "promotion_18"
                -> FlexibleFlagsView.ColumnType.DOUBLE
                else -> super.getFlagsLayoutType()
            }

        }

        fun getDibsViewModel() = wishViewModel

        fun isNarrowTitle(): Boolean {
            return false
        }

        /**
         * Delegates directly to the item's alcohol-category flag.
         */
        fun isAlcoholProduct(data: ProductItem) = data.isAlcoholCategory

        /**
         * This layout reads the type02 variant of the reaction text, and returns null if any link
         * in the chain is null.
         */
        override fun getReactionText(info: ReactionInfo?): String? {
            return info?.text?.type02
        }

        override fun getCartLottieView(): LottieAnimationView {
            return cartAnimationView
        }

        /**
         * Width and height both use the same half-screen size, so the two units are always equal.
         */
        override val widthUnits: Int
            get() = wishAnimationViewSize

        override val heightUnits: Int
            get() = cartAnimationViewSize

        /**
         * Hides the card-benefit text for the listed ids. There is no else branch, so other ids
         * keep the text's current visibility.
         */
        fun bindCardBenefit(data: ProductItem) {
            this.pageId?.let { pageId ->
                when (pageId) {
                    "keyword_product_two",
                    "d_wish_07",
                    "d_wish_08",
                    "d_cx_reco_03",
                    "d_cx_reco_15",
                    "d_cx_reco_16",
                    "d_search_15",
                    "product_theme",
                    "product_smalltab_two_more"
                    -> {
                        binding.cardBenefitTextView.also { it.visibility = View.GONE }
                    }
                }
            }
        }

        /**
         * Sale-wait checking is turned off for keyword_product_two and d_b_catebest_01. Every
         * other id, and a null id, defers to the base check.
         */
        override fun checkSaleWait(data: ProductItem) : Boolean {
            this.pageId?.let { pageId ->
                when (pageId) {
                    "keyword_product_two",
                    "d_b_catebest_01"
                    -> {
                        return false
                    }
                    else -> return super.checkSaleWait(data)
                }
            } ?: return super.checkSaleWait(data)
        }

        /**
         * True only on product_tab_mix or product_theme, for a sale-wait item whose start date is
         * after now. A null start date is passed on as an empty string.
         */
        fun isSaleWaitVisible(data: ProductItem): Boolean {

            return (pageId == "product_tab_mix" || pageId == "product_theme") &&
            data.saleWaitYn &&
                    isStartDateAfterNow((data.saleStartDateNumberFormat.orEmpty()))
        }

        /**
         * Hides the extra-flag row for the listed ids. Other ids, and a null id, use the base flag
         * binding.
         */
        override fun bindFlags(data: ProductItem) {
            this.pageId?.let {pageId ->
                when (pageId) {
                    "keyword_product_two",
                    "d_wish_07",
                    "d_wish_08",
                    "product_comb_03",
                    "product_comb_04",
                    "product_smalltab_two",
                    "d_cx_reco_03",
                    "d_cx_reco_15",
                    "d_cx_reco_16",
                    "product_tab_mix",
                    "d_search_15",
                    "d_b_catebest_01",
                    "product_smalltab_two_more",
                    "product_05",
                    "promotion_15",
                    "promotion_16",
                    "promotion_18"
                    ->   {
                        binding.extraFlagContainer.visibility = View.GONE
                    }
                else -> super.bindFlags(data)
                }
            } ?: super.bindFlags(data)
        }
        /**
         * Sends one analytics event of the given type, carrying the item's module and product
         * analysis data.
         */
        fun trackWishEvent(data: ProductItem, eventType: LotteScreenFA.EventType){
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(eventType)
                setModuleJsonObj(data.moduleAnalysisJsonDataGA)
                setContentJsonObj(data.moduleProductAnalysisJsonDataGA)
            }.build().sendFirebaseEvent()
        }

        /**
         * Only product_comb_03 counts. It is the one id for which toggleWish sends a wish event.
         */
        fun isCombProduct(): Boolean {
            return when(pageId) {
                "product_comb_03" -> true
                else -> false
            }
        }

        // 노출 트래킹
        fun trackImpression(data: ProductItem) {
            // Items that do not allow impressions are skipped before any tracker is created.
            if (!data.checkEnableImpression()) {
                return
            }

            val imp = ImpressionTracker()
            // The string templates turn a null shop number or page id into the text null rather
            // than an empty string.
            imp.initImpression2(
                binding.topContentContainer,
                "${data.shopNoGA}",
                "${pageId}",
                "",
                HalfProductItemView::class.java.simpleName
            )
            //노출 이벤트 데이터 셋팅
            imp.setScreenFa(
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(data.moduleAnalysisJsonDataGA)
                    setContentJsonObj(data.moduleProductAnalysisJsonDataGA)
                    setShowModuleImpression(data.showModuleImpressionGA)
                }.build()
            )
            //노출 감지 시작
            imp.setupAttachListener()
        }

        /**
         * Logged-in users send an add or delete request for the wish state. isAddWish is not
         * flipped here; applyDibsResponse writes it when the response arrives. Logged-out users
         * are sent to the login web view instead.
         */
        private fun toggleWish(data: ProductItem) {
            if ((context.applicationContext as LotteOnApplication).userSession.loginInfo.isLogin) {
                // Marks the item as having a wish request in flight; applyDibsResponse clears the
                // flag again.
                data.isInitWishData = true

                var eventType = LotteScreenFA.EventType.EVENT_ADD_TO_WISHLIST

                if (data.isAddWish) {
                    eventType = LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHLIST
                    getDibsViewModel()?.run {
                        // Missing identifiers are sent as empty strings and a missing set flag as
                        // N. The adapter position travels with the request.
                        deleteProduct(
                            data.sellerProductNumber ?: "",
                            data.sellerItemNumber ?: "",
                            data.productNumber ?: "",
                            data.productSetYN ?: "N",
                            absoluteAdapterPosition,
                        )
                    }
                } else {
                    getDibsViewModel()?.run {
                        addProduct(
                            data.sellerProductNumber ?: "",
                            data.sellerItemNumber ?: "",
                            data.productNumber ?: "",
                            data.productSetYN ?: "N",
                            absoluteAdapterPosition,
                            mallCodeNumber = data.mallCodeNumber,
                        )
                    }
                }

                // Writes the outer holder's own pageId, not the presenter's indexer-based one, and
                // sets it to the product area code before saving the page.
                this@ProductViewHolder12.pageId = data.productAreaCodeGA ?: ""
                this@ProductViewHolder12.savePageFromContext()

                if (isCombProduct()) {
                    trackWishEvent(data, eventType)
                }
            } else {
                Mover.openLanding(
                    Mover.Params(
                        itemView.context,
                        LinkType.LOGIN_WEBVIEW,
                    ),
                )
            }
        }
    }
    /**
     * Returns the same view the base holder was built with.
     */
    fun getRootView(): View? {
        return itemView
    }

    /**
     * These overrides hand views from this layout to the base holder. The var ones are set once at
     * construction from the binding.
     */
    override var videoIconImageView: ImageView? = binding.contentTypeIcon

    override val thumbnailImageView: ImageView?
        get() = binding.productImageView

    override var saleWaitLayerView: View? = binding.productSaleWait.root

    override var saleWaitTitleTextView: TextView? = binding.productSaleWait.titleTextView

    override val ageLimitCoverView: View?
        get() = binding.rRatedContainer

    fun getImgItem19(): ImageView? {
        return binding.imgItem19
    }

    fun getImgAlcoholItem19(): ImageView? {
        return binding.imgAlcoholItem19
    }

    override var charWrapTextView: CharWrapTextView? = binding.productTitleTextView

    override var originalPriceTextView: TextView? = binding.originPriceTextView

    override var originalPriceUnitTextView: TextView? = binding.originPriceUnitWon

    override var originalPriceStrikeLineView: View? = binding.originPriceDimLineView

    override var originalPriceGroupView: View? = binding.originPriceContainer

    override var discountRateTextView: TextView? = binding.discountPercentTextView

    override var salePriceTextView: TextView? = binding.discountPriceTextView

    override var salePriceUnitTextView: TextView? = binding.discountPriceUnitWon

    override var reactionMessageTextView: TextView? = binding.reactionTextView

    override var reviewRowView: View? = binding.reviewContainer

    override var reviewRatingTextView: TextView? = binding.reviewScoreTextView

    override var reviewTotalCountTextView: TextView? = binding.reviewCountTextView

    override var emblemImageView: ImageView? = binding.emblemImage

    override var salesFlagRowView: ProductUnitFlagView? = binding.salesFlagContainer

    override var extraFlagRowView: ProductUnitFlagView? = binding.extraFlagContainer

    override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView

    override var consultingLabelTextView: TextView? = binding.consultingLabelView

    override var rentalPriceTagView: View? = binding.rentalPriceLabelView

    fun getCardBenefitTextView(): TextView? {
        return binding.cardBenefitTextView
    }

    override var lottieAnimationView: LottieAnimationView? = binding.addWishAnimationView

    override var lastPurchaseDateTextView: TextView? = binding.tvPurchaseDate

    fun getMaxBenefitPriceContainer(): View? {
        return binding.maxBenefitPriceContainer
    }

    override var benefitPriceTextView: TextView? = binding.maxBenefitPriceTextView

    fun getProductArriveFlagImageView(): ImageView? {
        return binding.productArriveFlagImageView
    }

    fun getProductArriveInfoTextView(): TextView? {
        return binding.productArriveInfoTextView
    }

    /**
     * After the base save, the presenter starts observing lifecycle for the current item. Nothing
     * happens when there is no current item.
     */
    override fun savePage() {
        super.savePage()

        currentItem?.let { data ->
            getPresenter().observeLifecycle(this, data)
        }
    }

    class ProductViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, adapterCallback: ViewHolderParams?): BaseViewHolder {
            // Inflates without attaching to the parent, because the RecyclerView adds the item
            // view itself.
            return ProductViewHolder12(ProductMainHalfItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), adapterCallback)
        }
    }
}
