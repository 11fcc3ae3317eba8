/*
 * Binds one brand-list row: icon, HTML title and subtitle, a new-mark and a call-to-action label.
 * bindAd first cancels any countdown left from a previous ad. It then writes a static label, or,
 * when the template has a time placeholder with a nonzero timestamp, starts a coroutine in the
 * given scope. That coroutine rewrites the label every second until cancelRefresh cancels it.
 */
package offerwall.brand

import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ad.list.AdTextUtils
import app.util2.ImageLoader
import app.util2.RewardRegistry
import app.util2.setRoundedCorners
import co.vellezo.offerwall.data.Ad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.res.IdRes

class BrandListViewHolder(view: View, val scope: CoroutineScope?) : RecyclerView.ViewHolder(view) {

    val brandListIcon: AppCompatImageView by lazy { view.findViewById(IdRes.brand_list_icon) }
    val brandListTitle: AppCompatTextView by lazy { view.findViewById(IdRes.brand_list_title) }
    val brandListNew: AppCompatImageView by lazy { view.findViewById(IdRes.brand_list_new) }
    val brandListSubtitle: AppCompatTextView by lazy { view.findViewById(IdRes.brand_list_subtitle) }
    val brandListCta: AppCompatTextView by lazy { view.findViewById(IdRes.brand_list_cta) }

    /**
     * Handle of the running countdown, kept so a rebind or cancelRefresh can stop updates meant
     * for an earlier ad.
     */
    private var job: Job? = null

    init {
        // Done once at construction because the holder is reused across binds; this also forces
        // the lazy icon lookup.
        brandListIcon.setRoundedCorners(5)
    }

    private fun setCountdownText(ad: Ad) {
        val base = AdTextUtils.formatCallToAction(ad)
        // Rebuilt from the ad on each tick, with 11 and 9 passed as the normal and highlight
        // sizes.
        val styled = AdTextUtils.applyTimeSizeSpans(
            base,
            normalSizeSp = 11,
            highlightSizeSp = 9
        )

        brandListCta.text = styled
    }

    fun bindAd(ad: Ad) {
        // Must come first so a recycled holder's old loop cannot overwrite this ad's label.
        cancelRefresh()

        ImageLoader.loadImage(
            ad.wideIconImage?.takeIf { it.isNotBlank() } ?: ad.thumbImage,
            brandListIcon
        )

        brandListTitle.text = Html.fromHtml(ad.title)
        brandListSubtitle.text = ad.subtitle2?.takeIf { it.isNotBlank() }?.let { Html.fromHtml(it) } ?: "이벤트 참여하면"
        brandListNew.visibility = if (ad.isNew) View.VISIBLE else View.GONE

        brandListCta.isEnabled = ad.isCallToActionEnabled

        if (ad.callToActionEnabled) {
            val reward = ad.rewardText.orEmpty()
            val rewardType = RewardRegistry.getTopRewardType()
            val rewardName = rewardType?.name.orEmpty()

            // Example: reward text "Point 100" with top reward type "Point" shows "100"; text not
            // starting with the name plus a space is shown whole.
            brandListCta.text = reward.removePrefix("$rewardName ")
            return
        }

        val callToAction = ad.callToAction.orEmpty()

        // A placeholder counts only with a nonzero time: a template containing
        // {NEXT_PARTICIPATE_TIME} with nextParticipateAt 0 is shown literally.
        val hasNextTime = ad.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")
        val hasDelayTime = ad.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}")

        if (!(hasNextTime || hasDelayTime)) {
            brandListCta.text = callToAction
            return
        }


        job = scope?.launch {
            refreshTextLoop(ad)
        }
    }

    fun cancelRefresh() {
        job?.cancel()
    }

    suspend fun refreshTextLoop(ad: Ad) {
        coroutineScope {
            // Both isActive and delay observe cancellation, so cancelling the job ends the loop
            // even mid-wait.
            while (isActive) {
                setCountdownText(ad)
                delay(1_000)
            }
        }
    }
}
