/*
 * Binds a DiscountInfoState into the product detail's discount area: a toggle that opens a Compose
 * popup of discount-group descriptions, and a benefit list with one row per promotion. The
 * holder's expanded flag is Compose state, and the toggle listener, setExpandedOf and the popup's
 * check-change callback keep it and the toggle in step. bindData must run before any action, since
 * all of them read item2. Coupon and benefit-request actions hand item2's applyPromotionItems list
 * to listeners taken from item2. Analytics go through logFirebaseSelect via the helpers at the
 * bottom, and each row keeps its own expanded state for its popups.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntOffset
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.product.popup.showBenefitOtherPdApplyPopup
import app.product.popup.showPromotionPopup
import app.product.state.DiscountInfoState
import app.product.state.FavorBoxBenefitRequestParams
import app.theme.PretendardTheme
import app.ui.binding.DetailLinkBinding
import app.ui.binding.PricePromotionBinding
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.DiscountApplyPromotion
import link.LinkType
import params.ViewHolderParams
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The discount area of the product detail (PD_PRICE_PROMOTION_VIEW_HOLDER). The promotion toggle
 * opens a popup that lists the descriptions of the discount groups; closing the popup clears the
 * toggle again.
 */
class ProductBenefitViewHolder(itemView: View, val binding: PricePromotionBinding) : BaseViewHolder(itemView) {

    /** Set in bindData; the actions below read it only after a bind. */
    lateinit var item2: DiscountInfoState

    /**
     * Backed by mutableStateOf, so composables that read isExpandedOf() recompose when it changes.
     */
    private var isExpanded by mutableStateOf(false)

    /**
     * Built once per holder and reused each time the toggle is checked.
     */
    private val promotionContent: @Composable () -> Unit = { PromotionContent(this).Content() }

    init {
        binding.promotionToggle.setOnCheckedChangeListener { _, checked ->
            // A change made by setExpandedOf itself is already in step and needs nothing more.
            if (checked != isExpanded) {
                setExpandedOf(checked)
                // Checking shows the popup; unchecking puts lambda1 back in the compose view.
                binding.promotionComposeView.setContent(if (checked) promotionContent else PdPricePromotionComposables.lambda1)
            }
        }
    }

    /**
     * Read during composition by PromotionChipsContent to decide whether the popup is open.
     */
    fun isExpandedOf(): Boolean = isExpanded

    /** Collapsing also clears the toggle, so the next tap opens the popup again. */
    fun setExpandedOf(expanded: Boolean) {
        isExpanded = expanded
        if (!expanded) {
            // isExpanded is already false when the toggle is cleared, so the listener that
            // setChecked(false) may fire sees checked == isExpanded and returns without
            // re-entering.
            ClearCheckedAction(this).invoke()
        }
    }

    /** One popup line per discount group that has a description, in the groups' order. */
    fun getDiscountGroups(): List<CharSequence> =
        item2.discountGroups.orEmpty().mapNotNull { group -> group?.desc?.takeIf { it.isNotEmpty() } }

    /**
     * Requires the application context to be LotteOnApplication; the cast fails otherwise.
     */
    fun isLoggedIn(): Boolean =
        (itemView.context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin

    /** Sends a select-content event through the callback the converter put on the module. */
    fun logFirebaseSelect(screenName: String, label: String, flags: String?) {
        // With no callback on the module, nothing is logged; calling this before bindData fails on
        // the lateinit item2.
        item2.setFirebaseSelectContentData?.invoke(screenName, label, flags)
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Returns false for any other data and leaves the previous item2 in place.
        if (data !is DiscountInfoState) return false
        item2 = data
        // The toggle is offered only while there is something to list.
        binding.promotionToggle.visibility = if (getDiscountGroups().isEmpty()) View.GONE else View.VISIBLE
        // A reused holder may still be expanded from its last item, so it is collapsed, which also
        // clears the toggle, and its compose view is reset.
        if (isExpanded) {
            setExpandedOf(false)
            binding.promotionComposeView.setContent(PdPricePromotionComposables.lambda1)
        }
        // The benefit box: a row for each promotion of the discount groups; the download button
        // takes the coupons still to be downloaded.
        val promotions = data.discountGroups.orEmpty().flatMap { it?.discountApplyPromotionList.orEmpty() }
        // Holders are reused, so the layout manager is attached only on the first bind.
        if (binding.maxFavorBenefitRecyclerView.layoutManager == null) {
            binding.maxFavorBenefitRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        }
        // Null groups and null promotion lists add nothing, e.g. groups [A with 2 promotions,
        // null, B with 1] give 3 rows.
        binding.maxFavorBenefitRecyclerView.adapter = FavorBenefitAdapter(promotions)
        // Only couponInfo.downloadYn equal to exactly "Y" counts; a promotion without couponInfo
        // is left out.
        val coupons = promotions.filter { it.couponInfo?.downloadYn == "Y" }
        binding.couponDownImageView.visibility = if (coupons.isEmpty()) View.GONE else View.VISIBLE
        // Set again on every bind so the click uses this bind's coupons.
        binding.couponDownImageView.setOnClickListener {
            // appliedList is null, so the action refills from the coupons and reports the first
            // coupon's ids to the download listener.
            coupons.firstOrNull()?.let { ApplyPromotionsAction(this, null, coupons, coupons, it).invoke() }
        }
        return true
    }

    /** The benefit box's rows, one [FavorBenefitHolder] a promotion. */
    class FavorBenefitAdapter(private val promotions: List<DiscountApplyPromotion>) : RecyclerView.Adapter<FavorBenefitHolder>() {
        override fun getItemCount(): Int = promotions.size

        /**
         * Inflated without attaching to the parent; the RecyclerView attaches the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavorBenefitHolder =
            DetailLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { FavorBenefitHolder(it.root, it) }

        override fun onBindViewHolder(holder: FavorBenefitHolder, position: Int) = holder.bind(promotions[position])
    }

    /**
     * Inflates PricePromotionBinding and wraps its root in a new ProductBenefitViewHolder.
     */
    class BenefitViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return PricePromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                ProductBenefitViewHolder(root, this)
            }
        }
    }

    class ApplyPromotionsAction(private val parent: ProductBenefitViewHolder, private val appliedList: List<*>?, private val defaultPromotions: List<DiscountApplyPromotion>, private val appliedPromotions: List<DiscountApplyPromotion>, private val promotion: DiscountApplyPromotion) : () -> Unit {
        override fun invoke() {
            // applyPromotionItems() is a list shared with the module; it is emptied and then
            // refilled, so the listener gets the new contents.
            val list = parent.item2.applyPromotionItems()
            list?.clear()
            val list2 = parent.item2.applyPromotionItems()
            // When the module has no list, nothing is cleared or added and the listener receives
            // null as the list.
            if (list2 != null) {
                // Refill from the default promotions while nothing is applied yet, otherwise from the applied ones
                val collection = if (appliedList == null) {
                    defaultPromotions.map { toListItem(it) }
                } else {
                    appliedPromotions.map { toListItem(it) }
                }
                list2.addAll(collection)
            }
            val listener = parent.item2.couponDownloadListener()
            if (listener != null) {
                // cartSn and cpnIssNo are null when the promotion has no couponInfo.
                listener.invoke(promotion.couponInfo?.cartSn, promotion.couponInfo?.cpnIssNo, promotion.prKndCd, parent.item2.applyPromotionItems())
            }
        }
    }

    /**
     * Used by setExpandedOf to clear the promotion toggle.
     */
    class ClearCheckedAction(private val parent: ProductBenefitViewHolder) : () -> Unit {
        override fun invoke() {
            parent.binding.promotionToggle.setChecked(false)
        }
    }

    /** One benefit row (DetailLinkBinding); its popups open and close through setBenefitExpanded. */
    class FavorBenefitHolder(itemView: View, val binding: DetailLinkBinding) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each row's own popup flag; being Compose state, popups reading isBenefitExpanded()
         * follow it.
         */
        private var expandedState by mutableStateOf(false)

        fun isBenefitExpanded(): Boolean = expandedState

        fun setBenefitExpanded(expanded: Boolean) {
            expandedState = expanded
        }

        /** Shows the promotion's flag texts, or its name when it has none. */
        fun bind(promotion: DiscountApplyPromotion) {
            // Rows are recycled, so old flag views are removed first; without this they would pile
            // up.
            binding.benefitFlagTextContainer.removeAllViews()
            (promotion.mainFlagTextArr ?: listOfNotNull(promotion.dispName)).forEach { flag ->
                binding.benefitFlagTextContainer.addView(TextView(itemView.context).apply { text = flag })
            }
        }

        class BenefitOtherProductRow(private val holder: FavorBenefitHolder, private val promotion: DiscountApplyPromotion, private val binding: DetailLinkBinding, private val position: Int) {

            @Composable
            fun Content() {
                // Wraps the popup content in PretendardTheme.
                PretendardTheme { BenefitOtherProductContent(holder, promotion, binding, position).Content() }
            }

            class BenefitOtherProductContent(private val holder: FavorBenefitHolder, private val promotion: DiscountApplyPromotion, private val binding: DetailLinkBinding, private val position: Int) {

                @Composable
                fun Content() {
                    // The effect, keyed on Unit, starts once while the row is expanded; if it
                    // leaves composition before the delay ends, it is cancelled and the timer does
                    // not collapse the row.
                    if (holder.isBenefitExpanded()) {
                        LaunchedEffect(Unit, ResetBenefitTimer(holder, binding))
                    }
                    // visibility 0 is View.VISIBLE, so the popup is told whether the flag
                    // container is shown.
                    showBenefitOtherPdApplyPopup((promotion.couponInfo?.otherAplyPdNm).toString(), position, binding.benefitFlagTextContainer.visibility == 0, holder.isBenefitExpanded(), BenefitOtherCheckChange(holder, binding))
                }

                private class BenefitOtherCheckChange(private val holder: FavorBenefitHolder, private val binding: DetailLinkBinding) : (Boolean) -> Unit {
                    override fun invoke(expanded: Boolean) {
                        holder.setBenefitExpanded(expanded)
                        if (!expanded) {
                            // Closing from the popup resets the compose view to lambda3.
                            binding.otherProductComposeView.setContent(PdPricePromotionComposables.lambda3)
                        }
                    }
                }

                // Collapses the popup again two seconds after it was opened
                private class ResetBenefitTimer(private val holder: FavorBenefitHolder, private val binding: DetailLinkBinding) : suspend (CoroutineScope) -> Unit {
                    override suspend fun invoke(scope: CoroutineScope) {
                        delay(2000)
                        holder.setBenefitExpanded(false)
                        // After the delay the row is collapsed and the compose view replaced with
                        // lambda2.
                        binding.otherProductComposeView.setContent(PdPricePromotionComposables.lambda2)
                    }
                }
            }
        }

        class DetailLinkContent(private val list: List<CharSequence>, private val holder: FavorBenefitHolder, private val binding: DetailLinkBinding) {

            @Composable
            fun Content() {
                // Unlike the promotion popup, this one is placed at a zero offset.
                showPromotionPopup(list, IntOffset(0, 0), holder.isBenefitExpanded(), DetailLinkCheckChange(holder, binding))
            }

            private class DetailLinkCheckChange(private val holder: FavorBenefitHolder, private val binding: DetailLinkBinding) : (Boolean) -> Unit {
                override fun invoke(expanded: Boolean) {
                    holder.setBenefitExpanded(expanded)
                    if (!expanded) {
                        // Closing resets the detail-link compose view to lambda4.
                        binding.detailLinkComposeView.setContent(PdPricePromotionComposables.lambda4)
                    }
                }
            }
        }

        private class CloseLpointAction(private val parent: ProductBenefitViewHolder) : () -> Unit {
            override fun invoke() {
                // Logs only; nothing else happens on close.
                logBenefitEvent(parent, "Popup_ETC_lpoint", "close_select")
            }
        }

        private class CouponCheckAction(private val parent: ProductBenefitViewHolder, private val promotion: DiscountApplyPromotion) : () -> Unit {
            override fun invoke() {
                val listener = parent.item2.benefitRequestListener()
                if (listener != null) {
                    // The request carries the shared promotion list; the flags differ from
                    // LoginCheckAction's only in the sixth argument, true here.
                    listener.invoke(FavorBoxBenefitRequestParams(true, parent.item2.applyPromotionItems(), false, false, true, true, false))
                }
                // The label keeps literal braces, e.g. prTypCd A and prKndCd B give
                // "cpn_check^{A}^{B}"; flag texts are joined with "^", or null without an array.
                logFirebaseSelectOf(parent, if (isLoggedInOf(parent)) "pdd_prdcpn_btm_pop" else "pdd_prdcpn_btm_pop_nonlogin", "cpn_check^{${promotion.prTypCd}}^{${promotion.prKndCd}}", promotion.mainFlagTextArr?.joinToString("^"))
            }
        }

        /**
         * Clears the row's benefit toggle; same body as UncheckBindingAction.
         */
        class UncheckBindingAction2(private val binding: DetailLinkBinding) : () -> Unit {
            override fun invoke() {
                binding.benefitToggle.isChecked = false
            }
        }

        private class CouponClickAction(private val parent: ProductBenefitViewHolder, private val promotion: DiscountApplyPromotion) : () -> Unit {
            override fun invoke() {
                val listener = parent.item2.couponDownloadListener()
                if (listener != null) {
                    // couponInfo must be non-null here, as the !! throws otherwise; with no
                    // listener the click is still logged.
                    listener.invoke(promotion.couponInfo!!.cartSn, promotion.couponInfo!!.cpnIssNo, promotion.prKndCd, parent.item2.applyPromotionItems())
                }
                logFirebaseSelectOf(parent, if (isLoggedInOf(parent)) "pdd_prdcpn_btm_pop" else "pdd_prdcpn_btm_pop_nonlogin", "cpn_check^{${promotion.prTypCd}}^{${promotion.prKndCd}}", promotion.mainFlagTextArr?.joinToString("^"))
            }
        }

        class UncheckBindingAction(private val binding: DetailLinkBinding) : () -> Unit {
            override fun invoke() {
                binding.benefitToggle.isChecked = false
            }
        }

        private class OpenLpointWebAction(private val parent: ProductBenefitViewHolder, private val holder: FavorBenefitHolder) : () -> Unit {
            override fun invoke() {
                logBenefitEvent(parent, "Popup_ETC_lpoint", "confirm_select")
                // Logs the confirm first, then opens the mobile auth page in a webview from the
                // row's context.
                Mover.openLanding(Mover.Params(holder.itemView.context, LinkType.WEBVIEW).apply { webUrl = WebUrls.getMobileAuthUrl() })
            }
        }

        private class OpenOtherProductWebAction(private val parent: ProductBenefitViewHolder, private val holder: FavorBenefitHolder) : () -> Unit {
            override fun invoke() {
                logBenefitEvent(parent, "Popup_ETC_club", "club_button_select")
                // The URL template's placeholders are filled in order with "PDD", the category
                // level-1 id from basicInfo, and "Y".
                Mover.openLanding(Mover.Params(holder.itemView.context, LinkType.WEBVIEW).apply { webUrl = String.format(WebUrls.getBenefitOtherProductUrl(), "PDD", parent.item2.basicInfo?.stdCatLevel1Id, "Y") })
            }
        }
    }

    private class LoginCheckAction(private val parent: ProductBenefitViewHolder) : () -> Unit {
        override fun invoke() {
            val listener = parent.item2.benefitRequestListener()
            if (listener != null) {
                // Same request as CouponCheckAction except the sixth flag, false here.
                listener.invoke(FavorBoxBenefitRequestParams(true, parent.item2.applyPromotionItems(), false, false, true, false, false))
            }
        }
    }

    class PromotionContent(private val parent: ProductBenefitViewHolder) {

        @Composable
        fun Content() {
            // Wraps the promotion popup in PretendardTheme.
            PretendardTheme { PromotionChipsContent(parent).Content() }
        }

        class PromotionChipsContent(private val parent: ProductBenefitViewHolder) {

            /**
             * The 40dp offset is converted with the system display density, e.g. density 2.75
             * gives 110 px.
             */
            @Composable
            fun Content() {
                // Popup is shifted 40dp down
                showPromotionPopup(parent.getDiscountGroups(), IntOffset(0, (40 * Resources.getSystem().displayMetrics.density).roundToInt()), parent.isExpandedOf(), PromotionChipsCheckChange(parent))
            }

            private class PromotionChipsCheckChange(private val parent: ProductBenefitViewHolder) : (Boolean) -> Unit {
                override fun invoke(expanded: Boolean) {
                    parent.setExpandedOf(expanded)
                    // setExpandedOf clears the toggle, but the listener skips its content swap
                    // because the states already match, so lambda1 is set here.
                    if (!expanded) {
                        parent.binding.promotionComposeView.setContent(PdPricePromotionComposables.lambda1)
                    }
                }
            }
        }
    }

    /**
     * Same body as ClearCheckedAction: clears the promotion toggle.
     */
    private class UncheckAction(private val parent: ProductBenefitViewHolder) : () -> Unit {
        override fun invoke() {
            parent.binding.promotionToggle.setChecked(false)
        }
    }
}

/**
 * Forwards to the holder so the nested action classes share one logging path.
 */
private fun logFirebaseSelectOf(holder: ProductBenefitViewHolder, screenName: String, label: String, flags: String?) =
    holder.logFirebaseSelect(screenName, label, flags)

/**
 * Sends no flag text.
 */
private fun logBenefitEvent(holder: ProductBenefitViewHolder, screenName: String, label: String) =
    holder.logFirebaseSelect(screenName, label, null)

/**
 * Lets nested actions pick the logged-in or non-login screen name.
 */
private fun isLoggedInOf(holder: ProductBenefitViewHolder): Boolean = holder.isLoggedIn()
