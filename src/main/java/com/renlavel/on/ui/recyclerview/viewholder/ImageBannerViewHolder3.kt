/*
 * Binds a themed image banner with an optional title over a dim layer, opens the banner link and
 * logs a select-promotion event on tap, and registers view-promotion impression tracking for the
 * image and the title. bindItem stores the entity in bannerItem, and the click listener and
 * savePage read it later, so they act on the most recent bind. The animator that savePage starts
 * is kept in dimAnimator so that the next savePage or a detach cancels it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.content.ContextCompat
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import app.ui.binding.ProductThemeImageBannerBinding
import app.util2.ImageLoader
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.decor.runSafely
import app.link.UrlUtils
import params.ViewHolderParams

class ImageBannerViewHolder3(val binding: ProductThemeImageBannerBinding) :
    BaseViewHolder(binding.root) {

    class ImageBannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding =
                ProductThemeImageBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageBannerViewHolder3(binding)
        }
    }

    init {
        // bannerItem is read at tap time, so a tap before any bind passes a null link and null
        // analysis data.
        itemView.setOnClickListener {
            UrlUtils.openUrl(bannerItem?.lnkUrl, itemView.context)

            LotteScreenFA.Builder().run {
                setContextForBuilder(itemView.context).setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setModuleJsonObj(bannerItem?.moduleAnalysisJsonData)
                    .setContentJsonObj(bannerItem?.moduleContentAnalysisJsonData)
                    .build().sendFirebaseEvent()
            }
        }
    }

    private fun trackImpression(pos: Int) {
        // Nothing is tracked unless the bound entity enables impressions. pos is the position
        // passed from bindItem and becomes the tracker's position string.
        bannerItem?.takeIf { it.enableImpression }?.let {
            ImpressionTracker().apply {
                initImpression2(
                    binding.imageBannerView,
                    it.shopNo,
                    it.moduleId,
                    pos.toString(),
                    ImpressionTracker::class.java.getSimpleName()
                )

                val builder = LotteScreenFA.Builder()
                    .setContextForBuilder(itemView.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    .setModuleJsonObj(it.moduleAnalysisJsonData)
                    .setContentJsonObj(it.moduleContentAnalysisJsonData)

                if (it.showModuleImpression) {
                    // The module impression flag is set only when showModuleImpression is on, and
                    // it is true just for an entity whose own pos is 0, not the adapter position.
                    builder.setShowModuleImpression(it.pos == 0)
                }

                setScreenFa(builder.build())
                setupAttachListener()
            }

            // The title text is tracked separately from the image
            ImpressionTracker().apply {
                initImpression2(
                    binding.bannerTextView,
                    it.shopNo,
                    it.moduleId,
                    pos.toString(),
                    ImpressionTracker::class.java.getSimpleName()
                )
                setupAttachListener()

                LotteScreenFA.Builder()
                    .setContextForBuilder(itemView.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    .setModuleJsonObj(it.moduleAnalysisJsonData)
                    .setContentJsonObj(it.moduleContentAnalysisJsonDataTitle)
                    .build().let { setScreenFa(it) }
            }
        }
    }

    private var dimAnimator: ViewPropertyAnimator? = null

    /**
     * Cancels any running dim animation before replacing it, so at most one animator is held.
     * Passing null only cancels.
     */
    fun setDimAnimator(animator: ViewPropertyAnimator?) {
        runSafely {
            dimAnimator?.cancel()
        }
        dimAnimator = animator
    }

    var bannerItem: ProductThemeImageBannerEntity? = null

    override fun bindItem(item: Any?, position: Int): Boolean {
        val item = item as? ProductThemeImageBannerEntity ?: return false

        bannerItem = item

        setSubtitle(item.moduleId)
        trackImpression(position)

        if (item.index > 0) {
            // A positive index is used directly as a color resource id for the background. Zero or
            // less clears the background.
            binding.root.setBackgroundColor(ContextCompat.getColor(itemView.context, item.index))
        } else {
            binding.root.background = null
        }

        ImageLoader.loadImage(binding.imageBannerView, item.imgFullUrl.orEmpty())
        // The text is alt text, then title, then the button suffix, joined with no separator, and
        // null parts become empty.
        binding.imageBannerView.contentDescription = item.imgAltCnts.orEmpty() + item.title.orEmpty() + itemView.context.getString(R.string.tts_button)
        binding.dimContainer.visibility = if (!item.title.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.bannerTextView.text = item.title.orEmpty()

        binding.arrowView.visibility = if (item.lnkUrl.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        return true
    }

    override fun savePage() {
        super.savePage()
        if (binding.dimContainer.visibility == View.VISIBLE && bannerItem?.useAnimation == true) {
            // A zero height, e.g. before the layer is measured, returns early and leaves
            // dimAnimator untouched.
            val h = binding.dimContainer.measuredHeight.toFloat().takeIf { it > 0 } ?: return
            // Slide the dim layer up from below its own height
            binding.dimContainer.translationY = h
            // Starts after 500 ms and runs for 500 ms, so with h = 120 px the layer moves from 120
            // to 0 about a second after savePage.
            binding.dimContainer.animate()
                .setStartDelay(500)
                .translationY(0f)
                .setDuration(500)
                .withEndAction { binding.dimContainer.translationY = 0f }
                .also { setDimAnimator(it) }
        } else {
            // No animation is wanted here, so any running one is cancelled and the offset is reset
            // so the layer is not left shifted down.
            setDimAnimator(null)
            binding.dimContainer.clearAnimation()
            binding.dimContainer.translationY = 0f
        }
    }

    override fun onHolderDetached() {
        super.onHolderDetached()
        setDimAnimator(null)
    }
}
