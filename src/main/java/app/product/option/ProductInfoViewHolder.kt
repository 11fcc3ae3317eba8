/*
 * A list view holder that fills a product-detail block from a BrandShopInfo: product name, a
 * brand, seller and flagship row, the review rating, promotion text, food-origin text and a
 * size-guide entry, and it routes taps to landing screens. bindData stores the item and then runs
 * the bind steps in a fixed order; the brand step must run before the seller and flagship steps,
 * because they read tvBrand's visibility to choose their dividers. Kakao sharing takes two steps:
 * the tap asks the view model for a short URL, and the observer registered in savePage and removed
 * in onHolderDetached receives the result and calls shareKakaoLink. The click handlers log through
 * the item's callback and close open layers before navigating.
 */
package app.product.option

import android.content.res.Resources
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.inject.presenter.ShortUrlViewModel
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import link.LinkType
import app.list.setDescriptionIfNotBlank
import app.list.setRoleDescription
import params.ViewHolderParams
import app.product.state.BrandShopInfo
import app.ui.binding.ProductInfoBinding
import app.util.AppHelpers
import app.util.SpanUtils
import app.webview.WebUrls.INSTANCE as WebUrls
import com.kakao.sdk.common.KakaoSdk
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import mall.config.MallConfig
import mall.config.MallPackageHashes

/**
 * When params is null there is no view model, so Kakao sharing never requests a short URL and
 * observeShortUrl registers nothing.
 */
class ProductInfoViewHolder(itemView: View, private val binding: ProductInfoBinding, params: ViewHolderParams?)
    : ViewModelOwnerViewHolder(itemView) {

    /**
     * Set only by bindData; the listeners are attached in init, so a tap that arrives before the
     * first bind would throw on this lateinit.
     */
    lateinit var item: BrandShopInfo
    private var sitmNo: String? = null
    /**
     * Null until a summary supplies an average, then rounded to one decimal place in
     * bindReviewSummary.
     */
    private var rating: Float? = null
    private var reviewCount: Int = 0
    private val gradeCountLogName: String = "pdd_review_grade_count"
    private val sizeGuideLogName: String = "pdd_sizeguide"
    /**
     * Set in bindCloseLayer; stays null when the item has no closeAllLayerView, in which case a
     * tap on the review summary only logs.
     */
    private var closeLayerCallback: (() -> Unit)? = null
    /**
     * Scoped to this holder's own viewModelStore, with params acting as the factory.
     */
    private val viewModel: ShortUrlViewModel? =
        if (params != null) ViewModelProvider(viewModelStore, params)[ShortUrlViewModel::class.java] else null

    init {
        // The brand view's tag carries the shop URL that bindBrand stores there.
        binding.tvBrand.setOnClickListener(::onBrandClick)
        binding.layoutReviewSummary.setOnClickListener { onBasicInfoClick(it) }
        binding.ibtnShare.setOnClickListener { onShareClick(it) }
        binding.kakaoShareButton.setOnClickListener { onKakaoShareClick(it) }
        // The size-guide layout's tag carries item.pdFlag, which bindSizeGuide stores there.
        binding.sizeGuideLayout.setOnClickListener { onSizeGuideClick(it) }

        //acc. content description
        binding.tvReviewCount.setRoleDescription()
        binding.tvBrand.setRoleDescription()
        binding.kakaoShareButton.setRoleDescription()
    }

    private fun onBrandClick(v: View) {
        openBrandStore(v.tag as String?)
    }

    private fun onBasicInfoClick(v: View) {
        logSelectContent("pdd_basicinfo", gradeCountLogName)
        closeLayerCallback?.invoke()
    }

    private fun onShareClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // All three fields are needed to share; if any is missing the tap does nothing and nothing
        // is logged.
        if (item.sitmImgUrl != null && item.dispPdNm != null && item.pdNo != null) {
            logSelectContent("pdd_basicinfo", "pdd_share")

            item.closeAllLayerView?.invoke()

            val params = Mover.Params(itemView.context, LinkType.SHARING)
            params.setImageUrl(item.sitmImgUrl)
            params.setBrandNm(item.brdNm)
            params.setProductNm(item.dispPdNm)
            params.setPdNo(item.pdNo)
            params.setSpdNo(item.spdNo)
            params.setSitmNo(item.sitmNo)
            params.setSlTypCd(item.slTypCd)
            params.setContentGroup("상품상세")
            params.setPageCode(item.pdNo)
            Mover.openLanding(params)
        }
    }

    private fun onKakaoShareClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // The SDK is initialised on every tap, and only when the map holds a hash for this key.
        MallPackageHashes.packageHashes["com.renlavel"]?.let {
            KakaoSdk.init(itemView.context, it)
        }
        // Returns before logging when KakaoTalk is unavailable, so no share event is recorded.
        if (!AppHelpers.ensureKakaoTalkAvailable(itemView.context))
            return
        logSelectContent("pdd_share", "pdd_share_kakao")

        val app = itemView.context.applicationContext as? LotteOnApplication
        // The mall number falls back to "1" when the application is not a LotteOnApplication or
        // has no mall; a null URL means no request is made.
        AppHelpers.buildProductUrl(
            app?.mainProperty?.mall?.mallNo ?: "1",
            item.pdNo,
            item.spdNo,
            item.sitmNo,
            item.slTypCd
        )?.let {
            // observeShortUrl handles only results carrying this same sharing code, so the two
            // values must stay equal.
            viewModel?.requestShortUrl(it, "1000779")
        }

        // Layers close even when no URL could be built.
        item.closeAllLayerView?.invoke()
    }

    private fun onSizeGuideClick(v: View) {
        // A tag that is not a String becomes null, and openPostWebView then ignores the tap.
        openPostWebView(v.tag as? String)
    }

    private fun openBrandStore(url: String?) {
        // With no URL it returns before logging or closing layers.
        url ?: return
        logSelectContent("pdd_basicinfo", "pdd_brandstore")

        item.closeAllLayerView?.invoke()

        val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
        params.setWebUrl(url)
        Mover.openLanding(params)
    }

    /**
     * Does nothing when the item has no select-content callback.
     */
    private fun logSelectContent(category: String, name: String) =
        item.setFirebaseSelectContentData?.invoke(category, name, null)

    fun bindBrandName(dispPdNm: String?) {
        if (dispPdNm != null) {
            binding.tvProduct.text = dispPdNm
            // The share button is shown only when a name exists, which matches a condition that
            // onShareClick checks.
            binding.ibtnShare.visibility = View.VISIBLE
        } else {
            binding.ibtnShare.visibility = View.GONE
        }
    }

    fun bindRating() {
        // A null rating passes the first check because null is not 0f, so a review count with no
        // average shows a 0.0 grade.
        if (rating != 0f && reviewCount != 0) {
            binding.layoutReviewSummary.visibility = View.VISIBLE

            binding.reviewRatingBar.rating = rating ?: 0f
            binding.tvGrade.text = rating?.toString() ?: "0.0"
            binding.tvReviewCount.text = itemView.context.getString(R.string.pd_review_all_view, SpanUtils.formatNumber(reviewCount))
            // OR-ing the flag keeps repeated binds idempotent.
            binding.tvReviewCount.paintFlags = binding.tvReviewCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            binding.layoutReviewSummary.visibility = View.GONE
        }
    }

    fun bindBrand() {
        val itemBrandName = item.brdNm
        // The brand row appears when the brand flag is "DEFAULT" with a non-empty name, or when a
        // seller name exists or sitmDesc is "Y".
        val isItemInBrand = item.brdFlag == "DEFAULT" && itemBrandName != null && itemBrandName.isNotEmpty()
        val sellerName = item.brdShopNm
        val isFlagship = sellerName.isNullOrEmpty().not() || item.sitmDesc == "Y"

        if (isItemInBrand || isFlagship) {
            binding.brandContainer.visibility = View.VISIBLE
            if (itemBrandName != null) {
                binding.tvBrand.text = itemBrandName
                binding.tvBrand.tag = item.buildShopUrl()

                if (item.viewType == "BNDL") {
                    val itemList = item.shopList
                    val brdNo = item.brdNo
                    // For a bundle, the brand shows only when every shopList entry is a
                    // BrandShopInfo with the item's brdNo; a null list hides it, and an empty list
                    // shows it because all() is true on empty.
                    val showBrand = itemList?.all { (it as? BrandShopInfo)?.brdNo == brdNo } ?: false
                    binding.tvBrand.visibility = if (showBrand) View.VISIBLE else View.GONE
                } else {
                    binding.tvBrand.visibility = View.VISIBLE
                }
            } else {
                binding.tvBrand.visibility = View.GONE
            }

            // These steps read tvBrand's visibility, so it must already be set above.
            bindSellerName()
            bindFlagship()

            val lp = binding.layoutProductInfo.layoutParams as ConstraintLayout.LayoutParams
            // The end margin is 0 when the brand row shows.
            lp.marginEnd = (Resources.getSystem().displayMetrics.density * 0f).toInt()
            binding.layoutProductInfo.layoutParams = lp

        } else {
            binding.brandContainer.visibility = View.GONE

            val lp = binding.layoutProductInfo.layoutParams as ConstraintLayout.LayoutParams
            // Without a brand row the margin is 55 dp converted with the system density; for
            // example, density 3 gives 165 px.
            lp.marginEnd = (Resources.getSystem().displayMetrics.density * 55f).toInt()
            binding.layoutProductInfo.layoutParams = lp
        }
    }

    fun bindCloseLayer() {
        // Wraps the bind-time close callback so that onBasicInfoClick can invoke it later.
        this.closeLayerCallback = item.closeAllLayerView?.let { close -> { close.invoke() } }
    }

    fun bindFlagship() {
        binding.flagshipContainer.visibility = if (item.sitmDesc == "Y") View.VISIBLE else View.GONE
        // The divider appears only for a flagship item that has a seller or brand view visible
        // before it, so bindSellerName must run first.
        binding.flagshipDividerView.visibility = if (item.sitmDesc == "Y"
            && (binding.sellerNameTextView.visibility == View.VISIBLE || binding.tvBrand.visibility == View.VISIBLE)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun bindFoodOrigin() {
        // bindProductInfo skips this step for "BNDL" items, so their food-origin visibility is
        // left unchanged.
        binding.tvFoodOriginText.visibility = if (item.brdImgUrl == "FD") View.VISIBLE else View.GONE
    }

    fun bindDescription() {
        val comment = item.promotionComment
        if (!comment.isNullOrEmpty()) {
            binding.textItemPromotion.visibility = View.VISIBLE
            binding.textItemPromotion.text = item.promotionComment
        } else {
            binding.textItemPromotion.visibility = View.GONE
        }
    }

    fun bindReviewSummary() {
        // Without a summary it returns, leaving the rating fields and the summary layout as they
        // were.
        val summary = item.summaryInfo ?: return
        // Rounds to one decimal; for example, 4.25 × 10 = 42.5 rounds to 43, giving 4.3.
        summary.stfdAvgVal?.let { rating = Math.round(it * 10) / 10f }
        // A missing count becomes 0, which makes bindRating hide the summary.
        reviewCount = summary.stfdChcValSumCnt ?: 0
        bindRating()
        sitmNo = item.sitmNo
    }

    fun bindSellerName() {
        val sellerName = item.brdShopNm
        if (sellerName != null) {
            binding.sellerNameTextView.text = sellerName
            binding.sellerNameTextView.visibility = View.VISIBLE
            // The divider separates the seller from the brand, so it appears only when the brand
            // is visible.
            binding.sellerDividerView.visibility = if (binding.tvBrand.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        } else {
            binding.sellerNameTextView.visibility = View.GONE
            binding.sellerDividerView.visibility = View.GONE
        }
    }

    fun bindSizeGuide() {
        binding.sizeGuideLayout.visibility = if (item.sizeGdeYn == "Y") View.VISIBLE else View.GONE

        // The tag is set even when the layout is hidden.
        binding.sizeGuideLayout.tag = item.pdFlag

        // A view event is sent on every bind while the guide is visible; pdFlag "A" yields the
        // name "pdd_sizeguide_A_view".
        if (item.sizeGdeYn == "Y") {
            LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
                .setContentType(sizeGuideLogName)
                .setContentName(sizeGuideLogName + "_" + item.pdFlag + "_view")
                .setContentGroup("상품상세")
                .build()
                .sendFirebaseEvent()
        }
    }

    fun bindProductInfo() {
        bindDescription()
        bindBrandName(item.dispPdNm)

        if (item.viewType != "BNDL") {
            bindFoodOrigin()
        }
    }

    fun openPostWebView(url: String?) {
        if (!url.isNullOrEmpty()) {
            logSelectContent("pdd_basicinfo", sizeGuideLogName)

            item.closeAllLayerView?.invoke()

            val params = Mover.Params(itemView.context, LinkType.POST_WEBVIEW_IN_PRODUCT_DETAIL)
            // The tag value is substituted into the sizeGuideUrl format pattern.
            params.setPostUrl(String.format(WebUrls.sizeGuideUrl, url))
            Mover.openLanding(params)
        }
    }

    fun observeShortUrl() {
        // Uses the holder as the lifecycle owner; it is registered from savePage and removed in
        // onHolderDetached.
        viewModel?.shortUrlResult?.observe(this) { sendData ->
            if (sendData.sharingType == "1000779" && item.sitmImgUrl != null && item.dispPdNm != null) {
                // Falls back to "examplemall" when the mall name has no scheme mapping.
                val scheme = MallConfig.idToScheme[(itemView.context.applicationContext as? LotteOnApplication)?.mainProperty?.mall?.mallNm] ?: "examplemall"
                AppHelpers.shareKakaoLink(itemView.context, scheme, sendData.shortUrl, "[ExampleMall]", item.dispPdNm, item.sitmImgUrl)
            }
        }
    }

    fun removeShortUrlObserver() {
        viewModel?.shortUrlResult?.removeObservers(this)
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Data that is not a BrandShopInfo leaves the holder untouched and reports false.
        item = (data as? BrandShopInfo) ?: return false

        bindProductInfo()
        // Runs after bindProductInfo and before bindCloseLayer; inside it the brand visibility is
        // settled before the seller and flagship steps.
        bindBrand()
        bindReviewSummary()

        bindCloseLayer()
        bindSizeGuide()
        return true
    }

    override fun savePage() {
        super.savePage()
        // The observer is attached only after the base class has saved the page.
        observeShortUrl()
    }

    override fun onHolderDetached() {
        // The observer is removed before the base class detaches.
        removeShortUrlObserver()
        super.onHolderDetached()
    }

    class ProductInfoViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // The layout is inflated without attaching it, since the list attaches the root
            // itself.
            val binding = ProductInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductInfoViewHolder(binding.root, binding, params)
        }
    }
}
