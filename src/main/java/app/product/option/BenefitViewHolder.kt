/*
 * Binds a BenefitFavorInfo into a product-detail benefit card. The card shows an L.POINT notice,
 * L.POINT points with up to two review-reward rows, interest-free installment rows, an
 * owners-discount summary, an event-items row and a sign-up text. bindData stores the item, then
 * runs each update method, and each one shows or hides its own section from the item's fields. The
 * click listeners set in init read the lateinit item when clicked, so they need bindData to have
 * run first. Each click logs a select-content event through the item's callback, closes open
 * layers and opens a webview landing through Mover.
 */
package app.product.option

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.product.state.BenefitFavorInfo
import app.list.replaceContentDescription
import app.list.setAccessibilityLabel
import app.list.setDescriptionIfNotBlank
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.CardBenefitItemBinding
import app.ui.binding.LpointBenefitItemBinding
import app.ui.binding.LpointBenefitReviewItemBinding
import app.ui.binding.PdBenefitToBuyBinding
import app.util.SpanUtils
import util.unboxInt
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.LpointFavorsItem
import mall.config.DomainConfig
import link.LinkType
import params.ViewHolderParams
import java.text.NumberFormat
import java.util.Locale

class BenefitViewHolder(itemView: View, private val binding: PdBenefitToBuyBinding): BaseViewHolder(itemView) {
    /**
     * Set only by bindData; reading it from any update method or click handler before the first
     * bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: BenefitFavorInfo

    // 상수
    private val minReviewPoint = 150       // 리뷰 최소 적립포인트
    private val maxReviewCount = 2         // 리뷰적립 최대 2개
    /**
     * Passed as the first argument of every select-content log call made through
     * sendSelectContentLog.
     */
    private val screenName = "pdd_detailinfo"
    /**
     * The labels below are the second log argument, one for each clickable section; the
     * event-items click passes its label inline instead.
     */
    private val benefitAccumMoreLabel = "pdd_benefit_accum_more"
    private val benefitAccumJoinLabel = "pdd_benefit_accum_join"
    private val noInstallmentMoreLabel = "pdd_dtl_NoInstallmentList_more"
    private val ownersDiscountLabel = "pdd_oners_discount"
    private val lpointNoticeLabel = "pdd_lpoint_notice"

    /**
     * Listeners are attached once per holder, not once per bind, and read item only when clicked,
     * so a recycled holder logs and navigates for whichever item was bound last.
     */
    init {
        binding.lpointBenefitInfo.setOnClickListener { handleBenefitInfoClick(it) }
        binding.lpointBenefitSignText.setOnClickListener { handleBenefitJoinClick(it) }
        binding.interestFreeInfo.setOnClickListener { handleNoInstallmentClick(it) }
        binding.ownersView.setOnClickListener { handleOwnersDiscountClick(it) }
        binding.lPointNotiInfo.setOnClickListener { handleLpointNoticeClick(it) }
        binding.eventItemsInfoView.setOnClickListener { handleEventItemsClick(it) }
        binding.lPointNotiText.setAccessibilityLabel()
        binding.ownersDescText.setAccessibilityLabel()
    }

    /**
     * Opens the item's link URL with extraData as init data; the safe calls skip adding the anchor
     * property "lpoint" when either step yields null.
     */
    private fun handleBenefitInfoClick(view: View) {
        sendSelectContentLog(benefitAccumMoreLabel)
        item.closeAllLayerView?.invoke()
        val params = Mover.Params(view.context, LinkType.WEBVIEW).apply {
            webUrl = item.linkUrlFromLinkAndParams
            benefitInitData = item.extraData
            benefitInitData?.asJsonObject?.addProperty("anchor", "lpoint")
        }
        Mover.openLanding(params)
    }

    /**
     * Opens eventItemsUrlInfo.linkUrl; updateEventItemsInfo shows the arrow on this row only when
     * that same URL is non-empty.
     */
    private fun handleEventItemsClick(view: View) {
        sendSelectContentLog("pdd_promotion")
        item.closeAllLayerView?.invoke()
        val params = Mover.Params(view.context, LinkType.WEBVIEW).apply {
            webUrl = item.bnftInfo?.eventItemsInfo?.eventItemsUrlInfo?.linkUrl
        }
        Mover.openLanding(params)
    }

    /**
     * Acts only when favorSelected is exactly true, so null and false clicks do nothing, matching
     * the visibility rule in updateLpointSignVisibility.
     */
    private fun handleBenefitJoinClick(view: View) {
        if (item.favorSelected == true) {
            sendSelectContentLog(benefitAccumJoinLabel)
            item.closeAllLayerView?.invoke()
            Mover.Params(view.context, LinkType.WEBVIEW).apply {
                // The URL is mainDomain followed directly by favorId, with no separator added
                // here.
                webUrl = DomainConfig.mainDomain + item.favorId
                Mover.openLanding(this)
            }
        }
    }

    /**
     * Unlike the join click, this always logs and navigates; the URL is mainDomain followed
     * directly by favorName.
     */
    private fun handleNoInstallmentClick(view: View) {
        sendSelectContentLog(noInstallmentMoreLabel)
        item.closeAllLayerView?.invoke()
        Mover.Params(view.context, LinkType.WEBVIEW).apply {
            webUrl = DomainConfig.mainDomain + item.favorName
            Mover.openLanding(this)
        }
    }

    private fun handleOwnersDiscountClick(view: View) {
        sendSelectContentLog(ownersDiscountLabel)
        item.closeAllLayerView?.invoke()
        val params = Mover.Params(view.context, LinkType.WEBVIEW).apply {
            // Uses the fixed onersUrl from WebUrls rather than any field of the bound item.
            webUrl = WebUrls.onersUrl
        }
        Mover.openLanding(params)
    }

    private fun handleLpointNoticeClick(view: View) {
        sendSelectContentLog(lpointNoticeLabel)
        item.closeAllLayerView?.invoke()
        val params = Mover.Params(view.context, LinkType.WEBVIEW).apply {
            // Opens moreUrl; updateLpointNotice shows this row's arrow only when moreUrl is
            // non-empty.
            webUrl = item.bnftInfo?.lpointNotiInfo?.moreUrl
        }
        Mover.openLanding(params)
    }

    fun updateLpointSignVisibility() {
        // favorSelected null or false hides the text, and the text and its description are written
        // only on the visible branch.
        binding.lpointBenefitSignText.visibility = if (item.favorSelected == true) View.VISIBLE else View.GONE
        if (binding.lpointBenefitSignText.visibility == View.VISIBLE) {
            binding.lpointBenefitSignText.text = itemView.context.getString(R.string.product_detail_sign_in_total_account)
            binding.lpointBenefitSignText.setDescriptionIfNotBlank(itemView.context.getString(R.string.product_detail_sign_in_total_account))
        }
    }

    /**
     * The row is shown only when appVisibleYn is exactly "Y" and notiMsg is non-null; every other
     * case hides the whole row.
     */
    fun updateEventItemsInfo() {
        val appVisibleYn = item.bnftInfo?.eventItemsInfo?.appVisibleYn
        if (appVisibleYn == "Y") {
            val notiMsg = item.bnftInfo?.eventItemsInfo?.eventItemsUrlInfo?.notiMsg
            if (notiMsg != null) {
                binding.eventItemsInfoText.apply {
                    text = notiMsg
                    setAccessibilityLabel()
                }
                binding.eventItemsInfoView.visibility = View.VISIBLE
                // The arrow depends only on linkUrl being non-empty, independent of whether
                // notiMsg was shown.
                binding.eventItemsInfoArrow.visibility =
                    if (!item.bnftInfo?.eventItemsInfo?.eventItemsUrlInfo?.linkUrl.isNullOrEmpty())
                        View.VISIBLE else View.GONE
            } else {
                binding.eventItemsInfoView.visibility = View.GONE
            }
        } else {
            binding.eventItemsInfoView.visibility = View.GONE
        }
    }

    fun updateInstallmentInfo() {
        // A null favor, null fvrCnts or null list counts as size 0.
        val installmentTotalList = (item.installmentFavor?.fvrCnts?.installmentDesc?.size ?: 0)

        // Elvis binds tighter than <=, so the right side reads as (size ?: 0) <= 0; the section
        // hides only when both lists are null or empty.
        if (installmentTotalList <= 0 && (item.installmentFavor?.fvrCnts?.installmentFavors?.size ?: 0 <= 0)) {
            binding.interestFreeInfo.visibility = View.GONE
            return
        }

        binding.interestFreeInfo.visibility = View.VISIBLE
        // Clearing first keeps rows from piling up when a recycled holder is bound again; favor
        // rows are added before description rows.
        binding.interestFreeItemContainer.removeAllViews()

        item.installmentFavor?.fvrCnts?.installmentFavors?.forEach {  model ->
            val itemBinding: CardBenefitItemBinding = CardBenefitItemBinding.inflate(LayoutInflater.from(itemView.context))
            itemBinding.benefitDesc.apply {
                // A null fvrCnt becomes an empty string and a null highLight an empty list, so
                // each row is still added.
                text = SpanUtils.boldAllChanges(model.fvrCnt ?: "", model.highLight ?: emptyList())
                setAccessibilityLabel()
            }
            binding.interestFreeItemContainer.addView(itemBinding.root)
        }

        item.installmentFavor?.fvrCnts?.installmentDesc?.forEach {  model ->
            val itemBinding: CardBenefitItemBinding = CardBenefitItemBinding.inflate(LayoutInflater.from(itemView.context))
            itemBinding.benefitDesc.apply {
                text = SpanUtils.boldAllChanges(model.fvrCnt ?: "", model.highLight ?: emptyList())
                setAccessibilityLabel()
            }
            binding.interestFreeItemContainer.addView(itemBinding.root)
        }
    }

    /**
     * L.POINT 적립 혜택을 표시하고 표시 여부를 반환한다.
     */
    private fun bindLpointFavorPoints(): Boolean {
        // 최대 적립포인트가 0이고 구매 이벤트 혜택이 있으면 빈 안내 문구만 표시
        if (item.lpointFavor?.maxAccmPoint == 0 && item.lpointFavor?.purchaseEventFavors != null) {
            // A zero maximum with purchase-event favors present still shows the section, with the
            // empty-L.POINT string as the head row, followed by any review rows.
            bindLpointPoints(points = 0)
            return true
        }

        // A null lpointFavor or null maxAccmPoint becomes -1, so it takes the hidden branch; for
        // example maxAccmPoint 0 with purchaseEventFavors null also hides the section and returns
        // false, which bindData ignores.
        val maxAccmPoint = item.lpointFavor?.maxAccmPoint ?: -1

        if (maxAccmPoint > 0) {
            bindLpointPoints(points = maxAccmPoint)
        } else {
            binding.lpointBenefitInfo.visibility = View.GONE
            return false
        }
        return true
    }

    fun updateLpointNotice() {
        val notiMsg = item.bnftInfo?.lpointNotiInfo?.notiMsg
        if (notiMsg != null) {
            // Every highlightText entry is colored black in notiMsg; a null highlight list becomes
            // empty.
            binding.lPointNotiText.text = SpanUtils.colorAllMatchesOrNull(
                notiMsg,
                item.bnftInfo?.lpointNotiInfo?.highlightText ?: emptyList(),
                Color.BLACK
            )
            // The arrow appears only when moreUrl is non-empty, while the row itself stays visible
            // whenever notiMsg is non-null.
            binding.lPointNotiArrow.visibility = if (item.bnftInfo?.lpointNotiInfo?.moreUrl.isNullOrEmpty())View.GONE else View.VISIBLE
            binding.lPointNotiInfo.visibility = View.VISIBLE
            // Builds the content description from the displayed text, passing "L." and "L " as the
            // replacement pair.
            binding.lPointNotiText.replaceContentDescription(binding.lPointNotiText.text.toString(), "L.", "L ")
        } else {
            binding.lPointNotiInfo.visibility = View.GONE
        }
    }

    fun updateOwnersFavor() {
        val ownersFavor = item.ownersFavor
        // The section hides only when all three parts are null or empty.
        if (ownersFavor?.deliveryFavorCnts.isNullOrEmpty() &&
            ownersFavor?.ownersDcCnts.isNullOrEmpty() &&
            ownersFavor?.purchaseFavorCnts.isNullOrEmpty()) {
            binding.ownersView.visibility = View.GONE
        } else {
            ownersFavor?.let {
                val highlights = mutableListOf<String>()
                // Parts are joined with " ∙ "; for example delivery "A", owners null and purchase
                // "C" give "A ∙ C". Highlights are collected from each non-null part.
                StringBuilder().run {
                    it.deliveryFavorCnts?.let { deliveryFavorCnts ->
                        append(deliveryFavorCnts)
                        it.deliveryFavorHighLight?.let { deliveryFavorHighLight -> highlights.addAll(deliveryFavorHighLight)}
                    }
                    it.ownersDcCnts?.let { ownersDcCnts ->
                        if (!it.deliveryFavorCnts.isNullOrEmpty()) append(" ∙ ")
                        append(ownersDcCnts)
                        it.ownersHighLight?.let { ownersHighLight -> highlights.addAll(ownersHighLight)}
                    }
                    it.purchaseFavorCnts?.let { purchaseFavorCnts ->
                        when {
                            // The when adds at most one separator before the purchase text, even
                            // when both earlier parts are present.
                            !it.deliveryFavorCnts.isNullOrEmpty() -> append(" ∙ ")
                            !it.ownersDcCnts.isNullOrEmpty() -> append(" ∙ ")
                        }
                        append(purchaseFavorCnts)
                        it.purchaseFavorHighLight?.let { purchaseFavorHighLight -> highlights.addAll(purchaseFavorHighLight)}
                    }
                    binding.ownersDescText.text = SpanUtils.colorAllMatchesOrNull(toString(), highlights, Color.BLACK)
                }
                binding.ownersView.visibility = View.VISIBLE
            }
        }
    }

    private fun bindLpointPoints(points: Int) {
        binding.lpointBenefitInfo.visibility = View.VISIBLE
        // Clears earlier rows so that a rebind shows one head row followed by at most
        // maxReviewCount review rows.
        binding.lpointBenefitItems.removeAllViews()

        val headItemBinding: LpointBenefitItemBinding = LpointBenefitItemBinding.inflate(LayoutInflater.from(itemView.context))
        if (points == 0) {
            headItemBinding.benefitText.run {
                text = itemView.context.getString(R.string.pd_benefit_empty_lpoint)
            }
        } else {
            // Groups digits with Locale.US, so 12345 becomes "12,345P", and that exact substring
            // is highlighted in the title.
            val groupedPoints = NumberFormat.getNumberInstance(Locale.US).format(points) + "P"
            val title = itemView.context.getString(R.string.pd_benefit_lpoint_title, groupedPoints)
            headItemBinding.benefitText.run {
                text = SpanUtils.highlightSubstring(title, groupedPoints, Color.BLACK)
                this.replaceContentDescription(headItemBinding.benefitText.text.toString(), "L.", "L ")
                setAccessibilityLabel()
            }
        }
        binding.lpointBenefitItems.addView(headItemBinding.root)

        item.lpointFavor?.let { favor ->
            val reviewItems = mutableListOf<LpointFavorsItem>()

            // Treats an empty list as null, drops entries with no displayName, treats an empty
            // result as null, and otherwise marks each remaining entry type 1.
            val productLpointFavors = favor.productLpointFavors
                ?.takeIf{list -> list.isNotEmpty()}  //empty면 null 취급
                ?.filter { item -> !item.displayName.isNullOrEmpty() }
                ?.takeIf{list -> list.isNotEmpty()}?.also { lst ->
                    lst.forEach { item -> item.type = 1 }
                }

            // With product favors present, the list is the first review favor (if any) followed by
            // the last product favor; otherwise it is every review favor.
            productLpointFavors?.let {
                favor.reviewLpointFavors?.firstOrNull()?.let { item -> reviewItems.add(item) }
                reviewItems.add(it.last())
            } ?: favor.reviewLpointFavors?.let {
                reviewItems.addAll(it)
            }

            // Keeps items whose basic, picture and video points sum to at least minReviewPoint,
            // for example 100+50+0=150 kept and 100+40+0=140 dropped; type-1 product entries go
            // through this same test.
            val filteredReviewItems = reviewItems.filter {
                it.reviewBasicPoint.unboxInt() + it.reviewPicPoint.unboxInt() + it.reviewVideoPoint.unboxInt() >= minReviewPoint
            }

            // 무조건 2개만 보여줌
            filteredReviewItems.forEachIndexed { modelIndex, item ->
                if (modelIndex < maxReviewCount) {
                    // Same three-field sum used in the filter above.
                    val reviewPoint =
                        item.reviewBasicPoint.unboxInt() + item.reviewPicPoint.unboxInt() + item.reviewVideoPoint.unboxInt()
                    // Type 0 builds the title from a resource with evNm and the point sum, while
                    // any other type uses displayName as given.
                    val reviewTitleText =
                        if (item.type == 0) {
                            itemView.context.getString(R.string.pd_benefit_lpoint_review, item.evNm, reviewPoint)
                        } else {
                            item.displayName ?: ""
                        }
                    // For type 0 the highlight is the raw sum, for example "1500P", without the
                    // grouping used in the head row, so the title resource must render the number
                    // the same way for the highlight to match.
                    val highlightedPoint =
                        if (item.type == 0) {
                            "${reviewPoint}P"
                        } else {
                            item.highlightPoint ?: ""
                        }

                    val reviewItemBinding = LpointBenefitReviewItemBinding.inflate(LayoutInflater.from(itemView.context))
                    reviewItemBinding.reviewEventTextView.text = SpanUtils.highlightSubstring(
                        reviewTitleText,
                        highlightedPoint,
                        Color.BLACK
                    )
                    binding.lpointBenefitItems.addView(reviewItemBinding.root)
                }
            }
        }
    }

    private fun sendSelectContentLog(link: String) {
        // Does nothing when the callback is null; the third argument is always null.
        item.setFirebaseSelectContentData?.invoke(screenName, link, null)
    }

    /**
     * Returns false without touching any view when data is not a BenefitFavorInfo; item must be
     * assigned before the update calls, since each one reads it.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is BenefitFavorInfo) return false
        item = data
        updateLpointNotice()
        bindLpointFavorPoints()
        updateInstallmentInfo()
        updateLpointSignVisibility()
        updateOwnersFavor()
        updateEventItemsInfo()

        binding.bottomLineDivider.apply {
            // The bottom divider follows isVisibleModuleLine on each bind, so recycled holders do
            // not keep a stale divider state.
            visibility =
                if (data.isVisibleModuleLine) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // Inflates against the parent for layout params without attaching it, leaving the
            // attach to the caller; params is ignored.
            return PdBenefitToBuyBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                val root: ConstraintLayout = root
                BenefitViewHolder(root, this)
            }
        }
    }
}
