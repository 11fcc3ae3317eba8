/*
 * Binds one Ad to a list row and, for some disabled ads, keeps a live countdown in the CTA text.
 * Each bind first cancels any earlier countdown, then fills the icon, title, subtitle, new badge
 * and highlight badge. An enabled CTA shows the reward text or the raw call to action once. A
 * disabled CTA whose text has a pending-time placeholder and a nonzero time is redrawn every
 * second by a coroutine on the given scope. Calling cancelCountdown stops that coroutine.
 */
package ad.list

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ColorUtils
import app.util2.ImageLoader
import app.util2.RewardRegistry
import app.util2.TypefaceUtils
import app.util2.setRoundedCorners
import co.vellezo.offerwall.data.AOHighlightBadge
import co.vellezo.offerwall.data.Ad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.res.IdRes

class AdViewHolder(
    view: View,
    private val scope: CoroutineScope?
) : RecyclerView.ViewHolder(
    view
) {
    private val icon: AppCompatImageView =
        view.findViewById(IdRes.ao_list_icon)

    private val title: AppCompatTextView =
        view.findViewById(IdRes.ao_list_title)

    private val subtitle: AppCompatTextView =
        view.findViewById(IdRes.ao_list_subtitle)

    private val cta: AppCompatTextView =
        view.findViewById(IdRes.ao_list_cta)

    private val newBadge: AppCompatImageView =
        view.findViewById(IdRes.ao_list_new)

    private val highlightBadge: AppCompatTextView =
        view.findViewById(IdRes.ao_list_highlight_badge)

    /**
     * Countdown coroutine started by the latest bind; it is cancelled at the start of each bind
     * and by cancelCountdown.
     */
    private var job: Job? = null

    init {
        icon.setRoundedCorners(radiusDp = 16)
    }

    companion object {
        private const val KO_CTA_NON_ACCESSIBLE = "이벤트 참여하면"
    }

    // 코루틴이 살아 있는 동안 1초마다 CTA 문구의 남은 시간을 갱신
    private suspend fun countdownLoop(ad: Ad) {
        coroutineScope {
            while (isActive) {
                // Renders at once and then once per second; cancelling the job ends the loop at
                // delay or at the isActive check.
                bindCtaText(ad)
                delay(1000)
            }
        }
    }

    private fun bindHighlightBadge(badge: AOHighlightBadge?) {
        if (badge == null) {
            highlightBadge.visibility = View.GONE
            return
        }
        // A badge color string that does not parse hides the badge.
        val color = try {
            Color.parseColor(badge.color)
        } catch (e: Exception) {
            highlightBadge.visibility = View.GONE
            return
        }
        val bg = ColorUtils.withAlpha(color, 8)
        highlightBadge.visibility = View.VISIBLE
        highlightBadge.text = badge.text
        highlightBadge.setTextColor(color)
        TypefaceUtils.setFontWeight(highlightBadge, 600)
        highlightBadge.backgroundTintList = ColorStateList.valueOf(bg)
    }

    private fun bindCtaText(ad: Ad) {
        val formatted = ad.formatCallToAction()
        val sizedText = formatted.applyTimeSizeSpans(
            timeSizeSp = 11,
            textSizeSp = 9
        )
        cta.text = sizedText
    }

    fun bind(ad: Ad) {
        // Stops the loop of a previously bound ad so it cannot keep writing its countdown into
        // this reused row.
        cancelCountdown()

        ImageLoader.instance.loadImage(ad.iconImage, icon)
        title.text = Html.fromHtml(ad.title)
        subtitle.text = ad.subtitle2?.takeIf { it.isNotBlank() }?.let { Html.fromHtml(it) } ?: KO_CTA_NON_ACCESSIBLE
        newBadge.visibility = if (ad.isNew) View.VISIBLE else View.GONE
        cta.isEnabled = ad.callToActionEnabled
        bindHighlightBadge(ad.highlightBadge)

        if (ad.callToActionEnabled) {
            // With a reward, the top reward type name and a space are stripped from its front: a
            // prefix of P turns "P 500" into "500".
            ad.rewardText?.let { reward ->
                val rewardType = RewardRegistry.getTopRewardType()
                val prefix = rewardType?.name.orEmpty()
                cta.text = reward.removePrefix("$prefix ")
            } ?: run { cta.text = ad.callToAction.orEmpty() }
            return
        }

        // This local shadows the cta view field, so the view is reached through this.cta below.
        val cta = ad.callToAction.orEmpty()
        // These are the same tests formatCallToAction uses, so a countdown starts only when that
        // function would actually replace a placeholder.
        val hasNextParticipateAt = ad.nextParticipateAt != 0L && cta.contains("{NEXT_PARTICIPATE_TIME}")
        val hasDelayCompleteAt   = ad.delayCompleteAt   != 0L && cta.contains("{DELAY_COMPLETE_TIME}")
        if (!hasNextParticipateAt && !hasDelayCompleteAt) {
            this.cta.text = cta
            return
        }

        // With a null scope no loop starts, and job stays null.
        job = scope?.launch {
            countdownLoop(ad)
        }
    }

    fun cancelCountdown() {
        job?.cancel()
    }
}
