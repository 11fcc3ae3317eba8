/*
 * Binds one product from a ProductEntity into a ranked product card whose square image is half the
 * screen width. bind keeps the entity and hands its product item to a lazily built
 * ProductItemView. That view maps layout views to the AbstractProductView slots and delegates
 * binding to DefinedProductItemView, which fills the name rows, ranking badge, padding and
 * impression tracking. savePage starts tracking and observes the dibs view model. Each successful
 * result passes through DibsResponseCallback, which updates the wish heart only for the matching,
 * still-waiting item; detach and recycle undo this.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.RenewalProductUnitFlagView
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductRenewalMainTwoBinding
import product.display.ProductItem
import app.injection.BaseViewHolder
import app.injection.ViewModelOwnerViewHolder
import product.item.AbstractProductView
import product.item.CartActionListener
import product.item.ProductItemViews
import product.item.SoldOutProductItemView
import app.list.formatCappedCount
import app.list.setDescriptionIfNotBlank
import params.ViewHolderParams
import app.inject.presenter.DibsViewModel
import app.util.formatNumber
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import app.util.DeviceUtils
import java.util.Locale

class ProductViewHolder13(
    private val binding: ProductRenewalMainTwoBinding,
    private val listener: ViewHolderParams?
) : ViewModelOwnerViewHolder(binding.root) {

    /**
     * Created only when a listener is given, which then serves as the factory; with a null
     * listener no dibs results are ever observed.
     */
    private val viewModel: DibsViewModel? = listener?.let { ViewModelProvider(viewModelStore, it)[DibsViewModel::class.java] }

    /**
     * The presenter's ranking, click and tracking code and DibsResponseCallback all read this, so
     * bind sets it before the product is bound.
     */
    private var productEntity: ProductEntity? = null

    /**
     * Replaced on every bind by setUpImpressionTracking; null when the entity disables impressions
     * or after recycling.
     */
    private var impressionTracker: ImpressionTracker2? = null

    override fun bind(item: Any?, position: Int): Boolean {
        // Items of any other type return false and leave the previous entity and views as they
        // were.
        val entity = item as? ProductEntity ?: return false
        productEntity = entity
        setSubtitle(entity.moduleId)
        val productItem = entity.productItem
        // Without a product the whole card is hidden and bindProduct is skipped, so the old
        // contents stay in the hidden views.
        adHolder.itemRootView.visibility = if (productItem != null) View.VISIBLE else View.GONE
        productItem?.let {
            adHolder.bindProduct(
                it,
                entity.mallNumber,
                entity.moduleId,
                entity.areaId,
                entity.cartBtnEpsrYn,
                entity.cartResultMap[0],
                entity.moduleAttr,
                this
            )
        }
        // True is returned even when the card was hidden for lack of a product.
        return true
    }

    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
        // The holder itself is the lifecycle owner, and each result handler gets a new
        // DibsResponseCallback; onHolderDetached removes this observer.
        viewModel?.resultLiveData?.observe(this) {
            it.onSuccess(DibsResponseCallback(this))
        }
    }

    override fun onHolderDetached() {
        // Tracking stops before the base class detaches, so no impression fires for a card that is
        // off screen.
        impressionTracker?.stopTracking()
        viewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        impressionTracker?.stopTracking()
        // Dropping the tracker keeps a recycled holder from reporting the old product; the next
        // bind builds a new one.
        impressionTracker = null
        super.onHolderRecycled()
    }

    // The item view binds to a fresh binding of the same root view, created on first use
    private val adHolder: ProductItemView by lazy { ProductItemView(ProductRenewalMainTwoBinding.bind(binding.root)) }

    /**
     * Only maps this layout's views onto the slots the base product view expects; all binding
     * logic lives in the presenter it creates.
     */
    inner class ProductItemView(private val binding: ProductRenewalMainTwoBinding) : AbstractProductView(binding.root.context, this@ProductViewHolder13) {

        /**
         * Built on the first getPresenter call and kept for the holder's life, sharing this
         * binding.
         */
        private val itemPresenter: CartActionListener by lazy { createDefinedItemView() }

        override fun getPresenter(): CartActionListener = itemPresenter

        /**
         * bind toggles this root to hide the card when the entity has no product.
         */
        val itemRootView: View = binding.root

        /** A tap on the product opens its page (the presenter binds it). */
        override val holderView: View = binding.root

        override val thumbnailImageView: ImageView = binding.productImageView

        override val ageLimitCoverView: View = binding.rRatedContainer

        val item19ImageView: ImageView = binding.imgItem19

        val alcohol19ImageView: ImageView = binding.imgAlcoholItem19

        override val charWrapTextView: CharWrapTextView = binding.productTitleTextView

        val brandTextView: CharWrapTextView = binding.brandTextView

        val officialLabelView: TextView = binding.tvOfficialLabel

        override var priceRowView: View? = binding.priceContainer

        override val salePriceTextView: TextView = binding.discountPriceTextView

        override val discountRateTextView: TextView = binding.discountPercentTextView

        override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView

        override var renewalProductUnitFlagView: RenewalProductUnitFlagView? = binding.salesFlagContainer

        val maxBenefitPriceContainer: View = binding.maxBenefitPriceContainer

        override var benefitPriceTextView: TextView? = binding.maxBenefitPriceTextView

        val maxBenefitPricePrefix: TextView = binding.maxBenefitPricePrefix

        val cardBenefitTextView: TextView = binding.cardBenefitTextView

        override var lottieAnimationView: LottieAnimationView? = binding.addWishAnimationView

        override val emblemImageView: ImageView = binding.emblemImage

        val recommendFlagView: TextView = binding.recommendFlagView

        val recommendFlagContainer: CardView = binding.recommendFlagContainer

        override val saleWaitLayerView: View = binding.productSaleWaitContainer.root

        override val saleWaitTitleTextView: TextView = binding.productSaleWaitContainer.titleTextView

        override var saleWaitDescTextView: TextView? = binding.productSaleWaitContainer.descTextView

        override var soldOutLayerView: View? = binding.productSoldOutContainer.root

        override var soldOutTitleTextView: TextView? = binding.productSoldOutContainer.titleTextView

        override var soldOutDescTextView: TextView? = binding.productSoldOutContainer.descTextView

        override val consultingLabelTextView: TextView = binding.consultingLabelView

        override var adBadgeTextView: TextView? = binding.tvAd

        override var reviewRowView: View? = binding.reviewContainer

        override var reviewRatingTextView: TextView? = binding.reviewScoreTextView

        override val reviewTotalCountTextView: TextView = binding.reviewCountTextView

        override val rentalPriceTagView: View = binding.rentalPriceLabelView

        fun createDefinedItemView(): CartActionListener = DefinedProductItemView(binding, this)
    }

    /**
     * Presenter for this card: it extends the sold-out item view and adds the brand row, ranking
     * badge, ad calls and impression tracking.
     */
    inner class DefinedProductItemView(
        private val binding: ProductRenewalMainTwoBinding,
        definedProductItemView: ProductItemViews
    ) : SoldOutProductItemView(binding.root.context, definedProductItemView) {

        /**
         * Computed once per presenter, for example a 1080 px wide screen gives 540, and used for
         * both image sides so the thumbnail is square.
         */
        private val halfScreenWidth by lazy { (DeviceUtils.getScreenWidth() * 0.5f).toInt() }

        override fun getImageWidth(): Int = computeHalfScreenWidth()

        override fun getImageHeight(): Int = computeHalfScreenWidth()

        private fun computeHalfScreenWidth(): Int = halfScreenWidth

        /**
         * The sale price formatted for display, or null when the item has none; bindPrice writes
         * the same formatted value into the price view.
         */
        fun applyDecoration(data: ProductItem): String? {
            return data.salesPrice?.let { formatNumber(it) }
        }

        override fun bindName(data: ProductItem) {
            // Items that fail the adult check are restricted, which hides the brand row and
            // official label below.
            val restricted = !data.validateAdultProduct()
            var nameTitle = (data.highlightedSalePlace ?: "").trim()
            val brandName = (data.brandNameOfProductItem ?: "").trim()
            val itemName = data.productItemName?.toString().orEmpty()
            val tts = getViewContext().getString(R.string.tts_button)
            val hasTitle = !nameTitle.isBlank()
            val hasBrand = !brandName.isBlank()
            // Sale place and brand are joined with a space, for example "Store" and "Brand" give
            // "Store Brand"; with only one, that one is used; with neither, the result is empty
            // and the brand row is hidden.
            nameTitle = when {
                hasTitle && hasBrand -> "$nameTitle $brandName"
                hasTitle -> nameTitle
                else -> brandName
            }
            val animView: TextView? = binding.brandTextView
            if (animView != null) {
                if (!nameTitle.isBlank() && !restricted) {
                    animView.setVisibility(View.VISIBLE)
                    animView.setText(nameTitle)
                    // The spoken label appends the shared TTS string with no separator.
                    val desc = "$nameTitle$tts"
                    animView.setContentDescription(desc)
                } else {
                    animView.setVisibility(View.GONE)
                }
            }
            val totalOrder: TextView? = binding.productTitleTextView
            if (totalOrder != null) {
                totalOrder.setText(itemName)
                // Restricted items only get a description through the helper, which skips blank
                // text.
                if (restricted) {
                    setDescriptionIfNotBlank(totalOrder, "$itemName$tts")
                } else {
                    totalOrder.setContentDescription("$itemName$tts")
                }
            }
            val tag: TextView? = binding.tvOfficialLabel
            if (tag != null) {
                // The official label needs both the official-brand flag and an unrestricted item.
                tag.setVisibility(if (data.isOfficialBrand && !restricted) View.VISIBLE else View.GONE)
            }
        }

        override fun bindData(data: ProductItem) {
            super.bindData(data)
            // Runs after super.bindData so the two-line title limit wins over anything the base
            // class set; ranking and layout come last.
            binding.productTitleTextView.setMaxLines(2)
            bindRanking(data)
            bindLayout(data)
        }

        override fun formatReviewCount(reviewCount: Int?): String =
            reviewCount.formatCappedCount(getReviewCountLimit())

        fun isAlcoholProduct(data: ProductItem): Boolean = data.isAlcoholCategory

        fun bindRanking(data: ProductItem) {
            // Ad items hide the ranking badge and request an impression instead of showing a rank.
            val isAdItem = data.isAd
            binding.rankingContainer.setVisibility(if (!isAdItem) View.VISIBLE else View.GONE)
            if (isAdItem) {
                // Log ad impression
                if (!data.isSendAdImpressionUrl) {
                    // Only sent while the item's sent flag is false; a missing URL is passed as an
                    // empty string, and the flag is not changed here.
                    productEntity?.requestAdImpCall?.invoke(data.adImpressionUrl ?: "", data)
                }
            } else {
                data.rankNumber?.let { rank ->
                    val formatted = String.format(Locale.KOREA, "%02d", rank.toInt())
                    binding.rankingNumberTextView.text = formatted
                    binding.rankingNumberTextView.contentDescription = "${rank}위"
                }
                val bestText = binding.rankingBestCategoryTextView
                val rankingFlag = data.rankingFlag
                // The best-category label shows only for a non-blank flag, used as both text and
                // description.
                if (!rankingFlag.isNullOrBlank()) {
                    bestText.setVisibility(View.VISIBLE)
                    bestText.setText(data.rankingFlag)
                    bestText.setContentDescription(data.rankingFlag)
                } else {
                    bestText.setVisibility(View.GONE)
                }
            }
        }

        override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.BEST_DOUBLE

        fun onItemClick(data: ProductItem) {
            if (data.isAd) {
                // Only ad items trigger a click call, with the redirect parameter appended to the
                // entity's click URL.
                val adClickUrl = data.adClickIdUrl + "&redirectYn=false"
                productEntity?.requestAdClickCall?.invoke(adClickUrl)
            }
        }

        fun bindLayout(data: ProductItem) {
            val root = binding.root
            val density = Resources.getSystem().displayMetrics.density
            // 32 dp converted with the system density, for example density 3.0 gives 96 px; the
            // other padding sides are kept.
            val bottomPadding = (32 * density).toInt()
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottomPadding)
            // Tracking is rebuilt on every bind so it follows the current entity and module id.
            productEntity?.let { setUpImpressionTracking(it) }
        }

        /**
         * Applies a dibs result to the bound item: the wait flag set before the request is cleared
         * and the heart is redrawn in its new state.
         */
        fun onDibsResponse(data: ProductItem, response: IndexedDibsResponse) {
            // Clearing the wait flag makes DibsResponseCallback ignore any later response for this
            // item.
            data.isInitWishData = false
            bindWishButton(data, true)
        }

        fun isSimpleMode(): Boolean = false

        /**
         * 노출 트래킹을 설정
         */
        fun setUpImpressionTracking(value: ProductEntity) {
            // The old tracker is stopped first so two trackers never watch the same root; a
            // missing module id becomes an empty string.
            impressionTracker?.stopTracking()
            impressionTracker = if (value.enableImpression) {
                ImpressionTrackerFactory.createTracker(binding.root, value.moduleId ?: "") { _: Int, _: View ->
                    val builder = LotteScreenFA.Builder()
                    builder.setContextForBuilder(getViewContext())
                    builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    builder.setModuleJsonObj(value.productItem?.moduleAnalysisJsonDataGA)
                    builder.setContentJsonObj(value.productItem?.moduleProductAnalysisJsonDataGA)
                    builder.setShowModuleImpression(value.productItem?.showModuleImpressionGA ?: false)
                    builder.build().sendFirebaseEvent()
                }
            } else {
                null
            }
            // A card that is already on screen starts tracking now; otherwise savePage starts it
            // when the card is attached.
            if (binding.root.isAttachedToWindow) {
                impressionTracker?.startTracking()
            }
        }
    }

    /**
     * Helper that converts dibs responses and applies them to the corresponding product item.
     */
    private class DibsResponseCallback(
        private val holder: ProductViewHolder13
    ) : (Any?) -> Unit {
        override fun invoke(response: Any?) {
            // Only indexed responses carry the product number needed for matching.
            if (response !is IndexedDibsResponse) return
            val entity = holder.productEntity ?: return
            val productItem = entity.productItem ?: return
            // Responses are dropped unless the item is still waiting for a dibs result and its
            // seller product number equals the response's, for example a result for another
            // product.
            if (!productItem.isInitWishData || productItem.sellerProductNumber != response.spdNo) return
            // Results for any other presenter type are ignored.
            val presenter = holder.adHolder.getPresenter()
            val implementation = presenter as? DefinedProductItemView ?: return
            // The new wish state is stored before onDibsResponse so bindWishButton redraws the
            // heart from it.
            productItem.isAddWish = response.isDibs
            implementation.onDibsResponse(productItem, response)
        }
    }

    class ViewHolderFactory : app.injection.ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, listener: ViewHolderParams?): BaseViewHolder {
            // Inflated without attaching, as RecyclerView adds the view to the parent itself.
            val binding = ProductRenewalMainTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductViewHolder13(binding, listener)
        }
    }
}
