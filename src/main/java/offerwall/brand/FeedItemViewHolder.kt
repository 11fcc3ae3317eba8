/*
 * Binds one feed card: thumbnail, HTML title and subtitle, a reward label split into name and
 * amount, a new-mark, an optional highlight badge, and a bottom strip whose look depends on
 * whether the call to action is enabled. bindAd cancels the previous ad's countdown first and
 * fills the static parts. When the call-to-action template has a placeholder with a nonzero time,
 * it starts a coroutine that rewrites infoTitle every second until cancelRefresh or the next bind
 * cancels it.
 */
package offerwall.brand

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.util2.RewardRegistry
import app.util2.TypefaceBold
import co.vellezo.offerwall.data.AOHighlightBadge
import co.vellezo.offerwall.data.Ad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ad.list.AdTextUtils
import offerwall.core.ColorRes2
import offerwall.core.DrawableRes2
import app.res.IdRes

class FeedItemViewHolder(view: View,val scope: CoroutineScope?) : RecyclerView.ViewHolder(view) {

    val imageThumb: ImageView by lazy { view.findViewById(IdRes.image_thumb) }
    private val title: TextView by lazy { view.findViewById(IdRes.lbl_title) }
    val lblSubtitle: TextView by lazy { view.findViewById(IdRes.lbl_subtitle) }
    val lblRewardName: TextView by lazy { view.findViewById(IdRes.lbl_reward_name) }
    val lblReward: TextView by lazy { view.findViewById(IdRes.lbl_reward) }
    val ivMarkNew: ImageView by lazy { view.findViewById(IdRes.iv_mark_new) }
    val bottomView: ConstraintLayout by lazy { view.findViewById(IdRes.bottom_view) }
    val infoWrapper: FrameLayout by lazy { view.findViewById(IdRes.info_wrapper) }
    val infoImage: ImageView by lazy { view.findViewById(IdRes.info_image) }
    val infoTitle: TextView by lazy { view.findViewById(IdRes.info_title) }

    /**
     * Looked up eagerly and nullable, unlike the lazy views, so a layout without this view still
     * works; bindHighlightBadge then does nothing.
     */
    val highlightBadge: AppCompatTextView? =
        view.findViewById(IdRes.ao_feed_highlight_badge)

    private var job: Job? = null

    private fun setCountdownText(ad: Ad) {
        // Styled with 18 and 14 as normal and highlight sizes, rebuilt from the ad on every tick.
        val base = AdTextUtils.formatCallToAction(ad)
        val styled = AdTextUtils.applyTimeSizeSpans(
            base,
            normalSizeSp = 18,
            highlightSizeSp = 14
        )

        infoTitle.text = styled
    }

    private suspend fun refreshTextLoop(ad: Ad) {
        coroutineScope {
            // Runs until cancelled; delay is cancellable, so a cancel stops it even during the
            // wait.
            while (isActive) {
                setCountdownText(ad)
                delay(1_000)
            }
        }
    }

    fun bindHighlightBadge(badge: AOHighlightBadge?) {
        val badgeView = highlightBadge ?: return

        // A null badge hides the view so a reused card does not keep the previous ad's badge.
        if (badge == null) {
            badgeView.visibility = View.GONE
            return
        }

        // A malformed color hides the badge.
        val bgColor = try {
            ColorStateList.valueOf(Color.parseColor(badge.color))
        } catch (e: Exception) {
            badgeView.visibility = View.GONE
            return
        }
        badgeView.visibility = View.VISIBLE
        badgeView.text = badge.text
        badgeView.backgroundTintList = bgColor
        badgeView.TypefaceBold(600)
    }

    fun bindAd(ad: Ad) {
        cancelRefresh()

        ImageLoader.loadImage(ad.thumbImage, imageThumb)
        title.text = Html.fromHtml(ad.title)
        lblSubtitle.text = ad.subtitle2?.takeIf { it.isNotEmpty() }?.let { Html.fromHtml(it) } ?: "이벤트 참여하면"

        // 리워드 관련 처리
        ad.rewardText?.let { rewardText ->
            val rewardType = RewardRegistry.getTopRewardType()
            val rewardName = rewardType?.name ?: ""

            // An empty reward name matches any text, so the name label shows empty and only a
            // leading space is removed. Example: "Point 100" with name "Point" gives name "Point"
            // and amount "100".
            val containsReward = rewardText.startsWith(rewardName)

            if (containsReward) {
                lblRewardName.text = rewardName
                lblRewardName.visibility = View.VISIBLE
                lblReward.text = rewardText.removePrefix("$rewardName ")
            } else {
                lblRewardName.visibility = View.GONE
                // Otherwise the separately parsed reward text is shown whole, trimmed.
                lblReward.text = ad.parsedRewardText?.trim()
            }
            // The size is set in both branches and in the null case because the holder is reused.
            lblReward.textSize = 13f
        } ?: run {
            lblRewardName.visibility = View.GONE
            // No reward text clears the amount so a reused card shows none.
            lblReward.text = null
            lblReward.textSize = 13f
        }

        ivMarkNew.visibility = if (ad.isNew) View.VISIBLE else View.GONE
        bindHighlightBadge(ad.highlightBadge)
        // 광고 설명 처리 영역
        val callToAction = ad.callToAction.orEmpty()

        // A placeholder counts only with a nonzero time; this pair decides both the static bold
        // text below and whether the loop starts.
        val hasNextTime = ad.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")
        val hasDelayTime = ad.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}")

        if (ad.callToActionEnabled) {
            bottomView.setBackgroundColor(
                ContextCompat.getColor(itemView.context, ColorRes2.colorVellezoListItemBackground)
            )

            infoWrapper.visibility = View.GONE
        } else {
            // Disable
            infoWrapper.visibility = View.VISIBLE

            bottomView?.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    ColorRes2.colorVellezoButtonDisabled
                )
            )

            if (ad.isCompleted) {
                // 완료 체크 표시
                infoImage.setImageResource(DrawableRes2.renew_ic_common_ico_select)
            } else {
                // 시계 표시
                infoImage.setImageResource(DrawableRes2.renew_ic_common_ico_time)
            }

            // Static text is set only when no countdown applies; otherwise the loop fills
            // infoTitle on its first tick.
            if (!hasNextTime && !hasDelayTime) {
                infoTitle.text = SpannableString(callToAction).apply {
                    // One bold span covers the whole text; on an empty template it spans 0 to 0.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }

        if (hasNextTime || hasDelayTime) {
            // With a null scope no loop starts and infoTitle gets no countdown text.
            job = scope?.launch {
                refreshTextLoop(ad)
            }
        }
    }

    fun cancelRefresh() {
        job?.cancel()
    }
}
