/*
 * Binds one list row that sums up a user's activity counts and review status from a
 * VelriToActivitiesEntity. bindView checks the data type, then fills the four activity tiles and
 * the review area. Each tile, and each view that leads to the review list, gets a click listener
 * that logs a select-content analytics event through sendFirebaseEvent and then opens a web URL.
 * Counts are capped for display by to999Plus and to9999Plus, and the review area shows one of
 * three layouts depending on the written and writable review counts.
 */
package com.renlavel.on.velrito.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.databinding.VhVelritoMyActivitiesBinding
import com.renlavel.on.retrofit.model.VelriToActivitiesEntity
import app.injection.ViewModelFactory
import com.renlavel.on.product.util.moverMoveWebUrl
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.toIntOrZero
import com.renlavel.on.webview.WebConfig

class VelriToMyActivitiesViewHolder(
    private val binding: VhVelritoMyActivitiesBinding,
): BaseViewHolder(binding.root) {

    private val context = binding.root.context

    /**
     * Row-level clicks do nothing; all navigation comes from the per-view listeners set in
     * bindView.
     */
    override fun onClick(v: View) = Unit

    /**
     * Returns false, so long presses are not consumed.
     */
    override fun onLongClick(v: View): Boolean = false

    class Creator() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): VelriToMyActivitiesViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return VelriToMyActivitiesViewHolder(
                VhVelritoMyActivitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Data that is not a VelriToActivitiesEntity, including null, binds nothing and reports
        // false.
        return (data as? VelriToActivitiesEntity)?.let { entity ->
            bindLayoutActivities(entity)
            bindLayoutReview(entity)
            true
        } ?: false
    }

    private fun bindLayoutActivities(entity: VelriToActivitiesEntity) {
        binding.tvRecentProductCount.text = to999Plus(entity.recentViewCount)
        // Listeners are set again on every bind, so a recycled row always opens the URLs of the
        // entity it currently shows.
        binding.layoutRecentProduct.setOnClickListener {
            sendFirebaseEvent("mlt_recentproduct_select")
            (DomainInfo.webDomain + entity.recentViewUrl).moverMoveWebUrl(binding.root.context)
        }
        binding.tvMyPickCount.text = to999Plus(entity.pickCount)
        binding.layoutMyPick.setOnClickListener {
            sendFirebaseEvent("mlt_mywishlist_select")
            (DomainInfo.webDomain + entity.pickUrl).moverMoveWebUrl(binding.root.context)
        }
        binding.tvCartCount.text = to999Plus(entity.cartCount)
        binding.layoutCart.setOnClickListener {
            sendFirebaseEvent("mlt_mycart_select")
            // Unlike the other tiles, the cart opens a fixed URL and ignores the entity's paths.
            WebConfig.URL_CART.moverMoveWebUrl(binding.root.context)
        }
        binding.tvOftenBuyCount.text = to999Plus(entity.frequentPurchaseCount)
        binding.layoutOftenBuy.setOnClickListener {
            sendFirebaseEvent("mlt_frequentpurchase_select")
            (DomainInfo.webDomain + entity.frequentPurchaseUrl).moverMoveWebUrl(binding.root.context)
        }
    }

    private fun bindLayoutReview(entity: VelriToActivitiesEntity) {
        // Commas are stripped first ("1,234" gives 1234); anything else that is no whole number
        // (null, blank, non-digits) becomes 0, so the progress bar and the branches below never throw.
        val reviewPossibleCount = entity.reviewPossibleCount.toIntOrZero()
        val reviewCount = entity.reviewCount.toIntOrZero()
        binding.progressWritableReview.apply {
            // The bar shows written reviews against all reviews. For example, 3 writable and 7
            // written gives max 10 and progress 7.
            max = reviewPossibleCount+reviewCount
            progress = reviewCount
        }
        binding.tvReviewPossibleCount.text = to999Plus(entity.reviewPossibleCount)
        // reviewCount is already a plain Int, so the text never contains commas, and a count of 0
        // yields "0" and hides the text.
        val bindReviewCount = to9999Plus(reviewCount.toString())
        if (bindReviewCount == "0") {
            binding.tvReviewCount.isGone = true
        } else {
            binding.tvReviewCount.isVisible = true
            binding.tvReviewCount.text = context.getString(R.string.velrito_my_written_review, bindReviewCount).getSpannedBoldText(bindReviewCount)
        }

        val bindHelpedCount = to999Plus(entity.reviewHelpCount)
        // The helped text is hidden only when the raw count is null, empty or exactly "0".
        if (bindHelpedCount == "0") {
            binding.tvHelped.isGone = true
        } else {
            binding.tvHelped.isVisible = true
            binding.tvHelped.text =
                context.getString(R.string.velrito_helped, bindHelpedCount).getSpannedBoldText(bindHelpedCount)
        }

        // This must run after both texts are set, because it reads their final visibility. It
        // shows the divider only when both are visible.
        binding.viewDivider.isVisible = (binding.tvReviewCount.isVisible && binding.tvHelped.isVisible)

        val goToReviewList = View.OnClickListener {
            sendFirebaseEvent("mlt_reviewlist_select")
            (DomainInfo.webDomain + entity.reviewPossibleUrl).moverMoveWebUrl(binding.root.context)
        }

        listOf(
            binding.layoutMyReview,
            binding.viewArrow,
            binding.tvCountText,
            binding.tvReviewPossibleCount,
        ).forEach { it.setOnClickListener(goToReviewList) }

        when {
            // Written reviews take precedence: any written count shows the writable layout with
            // its progress bar, even when nothing more can be written.
            reviewCount != 0 -> {
                binding.layoutMyWritableReview.isVisible = true
                binding.layoutMyReview.isGone = true
                binding.layoutProgressWritableReviewDesc.isVisible = true
                binding.progressWritableReview.isVisible = true
            }

            // No written and no writable reviews falls back to the plain review layout.
            reviewPossibleCount == 0 -> {
                binding.layoutMyWritableReview.isGone = true
                binding.layoutMyReview.isVisible = true
            }

            else -> {
                binding.layoutMyWritableReview.isVisible = true
                binding.layoutMyReview.isGone = true
                binding.layoutProgressWritableReviewDesc.isGone = true
                binding.progressWritableReview.isGone = true
            }
        }

        if(entity.totalReviewAccmPoint > 0) {
            binding.groupEarnPoint.isVisible = true
            // Uses the default locale's grouping separator, so 12345 becomes "12,345P" in an
            // English locale.
            val point = String.format("%,dP", entity.totalReviewAccmPoint)
            val resText =
                if (reviewPossibleCount > 50)
                    R.string.velrito_possible_max_point_for_over_count_50
                else
                    R.string.velrito_possible_max_point
            binding.tvEarnPoint.text = context.getString(resText, point).getSpannedBoldText(point)
        } else {
            binding.groupEarnPoint.isGone = true
        }
    }

    private fun to999Plus(strCount: String?): String =
        if (strCount.isNullOrEmpty()) "0"
        else {
            // Unparseable text counts as 0 and is shown unchanged. Otherwise the original text,
            // commas included, is kept below the cap, so "1,234" gives "999+" and "12" stays "12".
            val count = runCatching { strCount.replace(",", "").toInt() }.getOrDefault(0)
            if (count >= 999) "999+" else strCount
        }

    private fun to9999Plus(strCount: String?): String =
        if (strCount.isNullOrEmpty()) "0"
        else {
            val count = runCatching { strCount.replace(",", "").toInt() }.getOrDefault(0)
            // Same rule as to999Plus, but the cap is 9999 and the capped text carries a comma.
            if (count >= 9999) "9,999+" else strCount
        }

    private fun sendFirebaseEvent(name: String) {
        // Every event shares the same event type, content type and group; only the content name
        // differs per tile.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(binding.root.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            setContentType("mlt_myhistory")
            setContentName(name)
            setContentGroup("마이롯데")
        }
            .build()
            .sendFirebaseEvent()
    }
}
