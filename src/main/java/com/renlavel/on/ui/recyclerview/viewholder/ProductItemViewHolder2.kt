/*
 * Binds one product into a half-screen-width grid cell and decides, per moduleId, which parts of
 * the shared product layout appear. Each override either calls the AbstractProductItemView
 * implementation or hides a view for a listed set of module ids, so a module's look depends on
 * which lists contain its id. bindCartIcon runs after the sales flag and cart icon visibilities
 * are set, and it also starts impression tracking. bindFlags always ends with bindSalesFlag.
 * bindLogName writes its display code into the application's shared serviceEntranceCode object,
 * not onto this view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.ReactionInfo
import app.ui.binding.ProductMainHalfItemBinding
import product.display.ProductItem
import product.item.AbstractProductItemView
import product.item.ProductItemViews
import app.util.DeviceUtils
import app.util.boldDiff
import app.util.underlineAndBoldDiff

class ProductItemViewHolder2(val binding: ProductMainHalfItemBinding, definedProductItemView: ProductItemViews) : AbstractProductItemView(binding.root.context, definedProductItemView) {

    /**
     * Computed once per holder on first access, truncating half the screen width, so a 1080 px
     * screen gives 540.
     */
    private val halfScreenWidth by lazy {
        (DeviceUtils.getScreenWidth() * 0.5f).toInt()
    }

    /**
     * Width and height both resolve to the same half-width value, so the item reports itself as
     * square.
     */
    private val cachedWidth by lazy {
        halfScreenWidth
    }

    private val cachedWidthAlt by lazy {
        halfScreenWidth
    }

    override val widthUnits: Int
        get() = cachedWidth

    override val heightUnits: Int
        get() = cachedWidthAlt

    val view9: Boolean
        get() = false

    fun isAlcoholProduct(data: ProductItem): Boolean {
        return data.isAlcoholCategory
    }

    //  E. 상품명
    override fun bindData(data: ProductItem) {
        // keyword_product_two binds through bindDataBase with a two-line title cap, and every
        // other module binds only the name with three lines. Ranking binding then runs for every
        // module.
        when (moduleId) {
            "keyword_product_two" -> {
                bindDataBase(data)
                binding.productTitleTextView.maxLines = 2
            }
            else -> {
                bindProductName(data)
                binding.productTitleTextView.maxLines = 3
            }
        }
        bindRanking(data)
    }

    override fun bindOriginalPrice(data: ProductItem, visible: Boolean) {
        // The base runs first, so for the listed modules hiding the container overrides whatever
        // the base decided, whatever the visible flag says.
        super.bindOriginalPrice(data, visible)
        when (moduleId) {
            "keyword_product_two", // 키워드상품ON2
            "d_wish_07",
            "product_smalltab_two", // 스몰탭상품ON2
            "d_cx_reco_03", // cx추천1-1
            "d_cx_reco_15", // cx추천1-2
            "d_cx_reco_16",
            "d_search_15", // 검색추천상품ON3
            "product_theme",
            "product_smalltab_two_more" // 스몰탭상품ON2(more)
            -> {
                binding.originPriceContainer.visibility = View.GONE
            }
        }
    }

    private fun trackImpression(data: ProductItem) {
        // Items with impressions disabled return before any tracker is created.
        if (!data.checkEnableImpression()) return
        // A new tracker is built on every call and keyed to topContentContainer with the shop
        // number and module id. It carries a view-promotion screen event built from the item's GA
        // JSON, and setupAttachListener is called only after both setups.
        ImpressionTracker().apply {
            initImpression2(
                binding.topContentContainer,
                data.shopNoGA.toString(),
                moduleId.toString(),
                "",
                ProductItemViewHolder2::class.java.simpleName,
            )
            setScreenFa(
                LotteScreenFA.Builder()
                    .setContextForBuilder(getViewContext())
                    .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    .setModuleJsonObj(data.moduleAnalysisJsonDataGA)
                    .setContentJsonObj(data.moduleProductAnalysisJsonDataGA)
                    .build()
            )
            setupAttachListener()
        }
    }

    //  G. 순위
    fun bindRanking(data: ProductItem) {
        // Only d_search_15 touches the ranking views: it hides the flag, best-category and ad
        // label views and shows the number. Other modules leave these views as they are, and a
        // null rankNumber leaves the number text unchanged.
        when (moduleId) {
            "d_search_15" -> { // 검색추천상품ON3
                binding.rankingContainer.visibility = View.VISIBLE
                binding.rankingFlagImageView.visibility = View.GONE
                binding.rankingFlagTextView.visibility = View.GONE
                binding.rankingBestCategoryContainer.visibility = View.GONE
                binding.adFlagTextView.visibility = View.GONE
                val rank = data.rankNumber
                if (rank != null) {
                    binding.rankingNumberTextView.text = underlineAndBoldDiff(rank, rank)
                }
            }
        }
    }

    fun bindLogName(
        data: ProductItem,
        logName: String?,
    ) {
        // The application context must be a LotteOnApplication, or the cast throws
        // ClassCastException.
        val analyticsInstance = (getViewContext().applicationContext as LotteOnApplication).serviceEntranceCode

        // It starts empty, so a null logName or any logName other than the three below stores an
        // empty display code.
        var displayCode = ""
        when (logName) {
            "d_cx_reco_03",
            "d_cx_reco_15" -> {
                // With area code "A1" and index 3 this gives "A1_P3", and a null part contributes
                // nothing.
                displayCode = (data.productAreaCodeGA ?: "") + "_P" + (data.productIndex ?: "")
            }

            "d_cx_reco_16" -> {
                // Mall code "4" adds an M segment, giving "A1_M_P3" for the same inputs.
                if (data.mallCodeNumber == "4") {
                    displayCode = (data.productAreaCodeGA ?: "") + "_M_P" + (data.productIndex ?: "")
                } else {
                    displayCode = (data.productAreaCodeGA ?: "") + "_P" + (data.productIndex ?: "")
                }
            }
        }

        analyticsInstance.displayCode = displayCode
    }

    //  F. 장바구니 아이콘 노출
    override fun bindCartIcon(data: ProductItem, cartItemId: String?, cartResult: Cart.CartResult?) {
        super.bindCartIcon(data, cartItemId, cartResult)
        // This runs after super, so the wrapper reflects the base's choices and stays visible
        // while either child is visible.
        binding.salesFlagAndCartContainer.visibility =
            if (binding.salesFlagContainer.visibility == View.VISIBLE || binding.cartAnimationView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        trackImpression(data)
    }

    //  8. 리뷰
    override fun bindReview(data: ProductItem) {
        // The listed modules hide the whole review block; all others use the base binding.
        when (moduleId) {
            "d_wish_08",
            "product_comb_03",
            "product_comb_04",
            "product_tab_mix",
            "product_theme",
            "product_smalltab_two_more",
            "product_05",
            "promotion_15",
            "promotion_16",
            "promotion_18" -> {
                binding.reviewContainer.visibility = View.GONE
            }
            else -> {
                super.bindReview(data)
            }
        }
    }

    //  9. 평점 -> 구매자수 / 구매일자 / 기타텍스트
    override fun bindReactionText(data: ProductItem) {
        when (moduleId) {
            // 마이찜ON 7, 8
            "d_wish_07",
            "d_wish_08",
            "product_smalltab_two_more" -> {
                super.bindPurchaseCount(data)
            }

            // 스몰탭ON2(최신순)
            "product_smalltab_two" -> {
                // Only a RawProductItem carries odmbInfo. For any other item type the chain yields
                // null and the text is hidden.
                val rawProductItem = data as? RawProductItem
                val odmbInfo = rawProductItem?.odmbInfo
                val odmbBoldText = odmbInfo?.text

                if (odmbBoldText.isNullOrEmpty()) {
                    binding.reactionTextView.visibility = View.GONE
                } else {
                    binding.reactionTextView.visibility = View.VISIBLE

                    val boldText = odmbInfo?.boldText
                    // Without a bold fragment the text is shown plain, and with one it goes
                    // through boldDiff.
                    if (boldText.isNullOrEmpty()) {
                        binding.reactionTextView.text = odmbBoldText
                    } else {
                        binding.reactionTextView.text = odmbBoldText.boldDiff(boldText)
                    }
                }
            }

            "keyword_product_two", // 키워드상품ON2
            "product_comb_03",
            "product_comb_04",
            "d_cx_reco_03", // cx추천1-1
            "d_cx_reco_15", // cx추천1-2
            "d_cx_reco_16", // cx추천1-3
            "d_search_15",
            "product_theme",
            "product_05",
            "promotion_15",
            "promotion_18" -> {
                binding.reactionTextView.visibility = View.GONE
            }
            else -> {
                super.bindReactionText(data)
            }
        }
    }

    //  10. 구매일자 -> 구매자수 / 기타텍스트
    override fun bindPurchaseDate(data: ProductItem) {
        // Only these three modules show a purchase date through the base; every other module hides
        // it.
        when (moduleId) {
            "d_wish_07",
            "d_wish_08",
            "product_smalltab_two_more",
            -> {
                super.bindPurchaseDate(data)
            }

            else -> {
                binding.tvPurchaseDate.visibility = View.GONE
            }
        }
    }

    fun bindSalesFlag(data: ProductItem) {
        // This only hides the flag for keyword_product_two, leaving whatever bindFlags set for
        // other modules.
        when (moduleId) {
            "keyword_product_two" -> {
                binding.salesFlagContainer.visibility = View.GONE
            }
        }
    }

    override fun bindFlags(data: ProductItem) {
        when (moduleId) {
            "keyword_product_two",
            "d_wish_07",
            // 스몰탭상품ON2(최신순)
            "product_smalltab_two",
            "d_cx_reco_03",
            "d_cx_reco_15",
            "d_cx_reco_16",
            "product_tab_mix",
            "promotion_16" -> {
                binding.extraFlagContainer.visibility = View.GONE
            }
            else -> {
                super.bindFlags(data)
            }
        }
        // Called after the flag binding so that its hiding takes precedence.
        bindSalesFlag(data)
    }

    override fun getCartLottieView(): LottieAnimationView? = binding.cartAnimationView

    override fun getReactionText(reactionText: ReactionInfo?): String? {
        // Picks the type02 text variant and returns null if any link in the chain is null.
        return reactionText?.text?.type02
    }

    override fun checkSaleWait(data: ProductItem): Boolean {
        // Sale-wait applies only to product_tab_mix and product_theme items with saleWaitYn set.
        // It then depends on the start date being after now, and a missing date is passed as an
        // empty string.
        return if ((moduleId == "product_tab_mix" || moduleId == "product_theme") && data.saleWaitYn) {
            isStartDateAfterNow(data.saleStartDateNumberFormat ?: "")
        } else {
            false
        }
    }

    override fun getSaleWaitHeader(data: ProductItem): String {
        // Fills the short sale-wait title format with the start date, or with an empty string when
        // it is null.
        return String.format(
            getViewContext().getString(R.string.dp_module_product_salewait_filter_title_short),
            data.saleStartDate ?: "",
        )
    }

    override fun bindPrice(data: ProductItem) {
        // For keyword_product_two nothing price-related is bound at all.
        if (shouldShowPrice(data)) super.bindPrice(data)
    }

    fun shouldShowPrice(data: ProductItem): Boolean {
        return when (moduleId) {
            "keyword_product_two" -> false
            else -> true
        }
    }

    override fun bindExtraInfo(data: ProductItem, visible: Boolean) {
        // The listed modules hide the card benefit text; others defer to the base with the given
        // visible flag.
        when (moduleId) {
            // 마이찜ON 7, 8, 키워드 상품, OdmbInfo 사용 모듈 OFF
            "keyword_product_two",
            "d_cx_reco_03", // cx추천1-1
            "d_cx_reco_15", // cx추천1-2
            "d_cx_reco_16", // cx추천1-3
            "d_search_15",
            "product_theme",
            "product_smalltab_two_more",
            "d_wish_08",
            "d_wish_07" -> {
                binding.cardBenefitTextView.visibility = View.GONE
            }
            else -> {
                super.bindExtraInfo(data, visible)
            }
        }
    }
}
