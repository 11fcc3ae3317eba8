package app.product.option

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.IntOffset
import app.product.popup.showBenefitOtherPdApplyPopup
import app.product.popup.showPromotionPopup
import app.product.state.FavorBoxBenefitRequestParams
import app.theme.PretendardTheme
import app.ui.binding.DetailLinkBinding
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.DiscountApplyPromotion
import link.LinkType
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PdPricePromotion {

    /**
     * Rebuilds the shared applied-promotion list in place, then reports the coupon and the rebuilt
     * list to the coupon download listener. Only a null appliedList selects the defaults; an
     * empty, non-null one still refills from appliedPromotions.
     */
    class ApplyPromotionsAction(private val parent: PdPricePromotion, private val appliedList: List<*>?, private val defaultPromotions: List<DiscountApplyPromotion>, private val appliedPromotions: List<DiscountApplyPromotion>, private val promotion: DiscountApplyPromotion) : () -> Unit {
        override fun invoke() {
            val list = parent.item2.applyPromotionItems()
            list?.clear()
            // The list is fetched again after clearing; if it comes back null, nothing is
            // refilled, but the listener is still called.
            val list2 = parent.item2.applyPromotionItems()
            if (list2 != null) {
                // Refill from the default promotions while nothing is applied yet, otherwise from the applied ones
                val collection = if (appliedList == null) {
                    defaultPromotions.map { makeListItemFrom(it) }
                } else {
                    appliedPromotions.map { makeListItemFrom(it) }
                }
                list2.addAll(collection)
            }
            val listener = parent.item2.couponDownloadListener()
            if (listener != null) {
                // couponInfo may be null here, so the cart and issue numbers can be passed as
                // null.
                listener.invoke(promotion.couponInfo?.cartSn, promotion.couponInfo?.cpnIssNo, promotion.prKndCd, parent.item2.applyPromotionItems())
            }
        }
    }

    class ClearCheckedAction(private val parent: PdPricePromotion) : () -> Unit {
        override fun invoke() {
            parent.binding.promotionToggle.setChecked(false)
        }
    }

    class FavorBenefitHolder {

        class BenefitOtherProductRow(private val holder: FavorBenefitHolder, private val promotion: DiscountApplyPromotion, private val binding: DetailLinkBinding, private val position: Int) {

            @Composable
            fun Content() {
                PretendardTheme { BenefitOtherProductContent(holder, promotion, binding, position).Content() }
            }

            class BenefitOtherProductContent(private val holder: FavorBenefitHolder, private val promotion: DiscountApplyPromotion, private val binding: DetailLinkBinding, private val position: Int) {

                @Composable
                fun Content() {
                    if (holder.isBenefitExpanded()) {
                        // The effect is keyed on Unit, so it starts once each time this branch
                        // enters composition. Collapsing removes the branch and cancels the
                        // pending delay, so a manual close is not undone by the timer.
                        LaunchedEffect(Unit, ResetBenefitTimer(holder, binding))
                    }
                    // A missing couponInfo or product name reaches the popup as the text "null". A
                    // visibility of 0 is View.VISIBLE.
                    showBenefitOtherPdApplyPopup((promotion.couponInfo?.otherAplyPdNm).toString(), position, binding.benefitFlagTextContainer.visibility == 0, holder.isBenefitExpanded(), BenefitOtherCheckChange(holder, binding))
                }

                private class BenefitOtherCheckChange(private val holder: FavorBenefitHolder, private val binding: DetailLinkBinding) : (Boolean) -> Unit {
                    override fun invoke(expanded: Boolean) {
                        holder.setBenefitExpanded(expanded)
                        if (!expanded) {
                            // The compose view's content is swapped only on collapse; expanding
                            // keeps the current content.
                            binding.otherProductComposeView.setContent(PdPricePromotionComposables.lambda3)
                        }
                    }
                }

                // Collapses the popup again two seconds after it was opened
                private class ResetBenefitTimer(private val holder: FavorBenefitHolder, private val binding: DetailLinkBinding) : suspend (CoroutineScope) -> Unit {
                    override suspend fun invoke(scope: CoroutineScope) {
                        delay(2000)
                        holder.setBenefitExpanded(false)
                        binding.otherProductComposeView.setContent(PdPricePromotionComposables.lambda2)
                    }
                }
            }
        }

        class DetailLinkContent(private val list: List<FavorBoxBenefitRequestParams>, private val holder: FavorBenefitHolder, private val binding: DetailLinkBinding) {

            @Composable
            fun Content() {
                showPromotionPopup(list, IntOffset(0, 0), holder.isBenefitExpanded(), DetailLinkCheckChange(holder, binding))
            }

            private class DetailLinkCheckChange(private val holder: FavorBenefitHolder, private val binding: DetailLinkBinding) : (Boolean) -> Unit {
                override fun invoke(expanded: Boolean) {
                    holder.setBenefitExpanded(expanded)
                    if (!expanded) {
                        binding.detailLinkComposeView.setContent(PdPricePromotionComposables.lambda4)
                    }
                }
            }
        }

        private class CloseLpointAction(private val parent: PdPricePromotion) : () -> Unit {
            override fun invoke() {
                logBenefitEvent(parent, "Popup_ETC_lpoint", "close_select")
            }
        }

        private class CouponCheckAction(private val parent: PdPricePromotion, private val promotion: DiscountApplyPromotion) : () -> Unit {
            override fun invoke() {
                val listener = parent.item2.benefitRequestListener()
                if (listener != null) {
                    // The arguments are the same as in LoginCheckAction except the sixth, which is
                    // true here.
                    listener.invoke(FavorBoxBenefitRequestParams(true, parent.item2.applyPromotionItems(), false, false, true, true, false))
                }
                // The label keeps the braces, so prTypCd "A" and prKndCd "B" give
                // "cpn_check^{A}^{B}". A null flag list logs null rather than an empty string.
                logFirebaseSelectOf(parent, if (isLoggedInOf(parent)) "pdd_prdcpn_btm_pop" else "pdd_prdcpn_btm_pop_nonlogin", "cpn_check^{${promotion.prTypCd}}^{${promotion.prKndCd}}", promotion.mainFlagTextArr?.joinToString("^"))
            }
        }

        class UncheckBindingAction2(private val binding: DetailLinkBinding) : () -> Unit {
            override fun invoke() {
                binding.benefitToggle.isChecked = false
            }
        }

        private class CouponClickAction(private val parent: PdPricePromotion, private val promotion: DiscountApplyPromotion) : () -> Unit {
            override fun invoke() {
                val listener = parent.item2.couponDownloadListener()
                if (listener != null) {
                    // Both coupon fields use !!, so a promotion without couponInfo throws
                    // NullPointerException before anything is logged.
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

        private class OpenLpointWebAction(private val parent: PdPricePromotion, private val holder: FavorBenefitHolder) : () -> Unit {
            override fun invoke() {
                logBenefitEvent(parent, "Popup_ETC_lpoint", "confirm_select")
                Mover.openLanding(Mover.Params(holder.itemView.context, LinkType.WEBVIEW).apply { webUrl = WebUrls.getMobileAuthUrl() })
            }
        }

        private class OpenOtherProductWebAction(private val parent: PdPricePromotion, private val holder: FavorBenefitHolder) : () -> Unit {
            override fun invoke() {
                logBenefitEvent(parent, "Popup_ETC_club", "club_button_select")
                // The three values fill the URL template's placeholders in order. A null category
                // id is formatted as the text "null".
                Mover.openLanding(Mover.Params(holder.itemView.context, LinkType.WEBVIEW).apply { webUrl = String.format(WebUrls.getBenefitOtherProductUrl(), "PDD", parent.item2.basicInfo?.stdCatLevel1Id, "Y") })
            }
        }
    }

    private class LoginCheckAction(private val parent: PdPricePromotion) : () -> Unit {
        override fun invoke() {
            val listener = parent.item2.benefitRequestListener()
            if (listener != null) {
                listener.invoke(FavorBoxBenefitRequestParams(true, parent.item2.applyPromotionItems(), false, false, true, false, false))
            }
        }
    }

    class PromotionContent(private val parent: PdPricePromotion) {

        @Composable
        fun Content() {
            PretendardTheme { PromotionChipsContent(parent).Content() }
        }

        class PromotionChipsContent(private val parent: PdPricePromotion) {

            @Composable
            fun Content() {
                // Popup is shifted 40dp down
                showPromotionPopup(parent.getDiscountGroups(), IntOffset(0, (40 * Resources.getSystem().displayMetrics.density).roundToInt()), parent.isExpandedOf(), PromotionChipsCheckChange(parent))
            }

            private class PromotionChipsCheckChange(private val parent: PdPricePromotion) : (Boolean) -> Unit {
                override fun invoke(expanded: Boolean) {
                    parent.setExpandedOf(expanded)
                    if (!expanded) {
                        // As with the other popups, the content is replaced only when the chips
                        // collapse.
                        parent.binding.promotionComposeView.setContent(PdPricePromotionComposables.lambda1)
                    }
                }
            }
        }
    }

    private class UncheckAction(private val parent: PdPricePromotion) : () -> Unit {
        override fun invoke() {
            parent.binding.promotionToggle.setChecked(false)
        }
    }
}
