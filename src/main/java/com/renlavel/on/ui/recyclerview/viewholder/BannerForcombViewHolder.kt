/*
 * Shows a banner row whose image size, overlay texts, tint and link icon depend on the module id,
 * and reports taps and impressions to analytics. The factory inflates the layout. bind stores the
 * entity, lays out the views for the module id, loads the image, builds the spoken description
 * from whichever text views the layout step left visible, and then registers an impression
 * tracker. The click listener set in init reads the stored entity, so bind must run before any tap
 * is handled.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import app.ui.binding.BannerItemBinding
import androidx.core.content.ContextCompat.getColor
import extensions.loadUrl
import extensions.setLinkRoleDescription
import app.list.setRoleDescription
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams

class BannerForcombViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Set on each successful bind and read later by the click handler, the layout helpers and the
     * impression tracking.
     */
    lateinit var entity: CompositeDataEntity

    class BannerForcombFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_banner_forcomb, parent, false)
            return BannerForcombViewHolder(view)
        }
    }

    private val binding = BannerItemBinding.bind(itemView)

    init {
        binding.imageBanner.setOnClickListener {
            onBannerClick(itemView, it)
        }
    }

    /**
     * Opens the banner's landing URL as a web view, passing its ad module number and target link
     * type. It then sends a select-promotion event built from the same entity's module and content
     * analysis data.
     */
    private fun onBannerClick(itemView: View, view: View) {
        val params = Mover.Params(view.context, LinkType.WEBVIEW).apply {
            setWebUrl(entity.compositeData?.landingUrl)
            setAdMdulNo(entity.compositeData?.adMdulNo)
            setTargetLinkType(entity.compositeData?.oputTgtCd)
        }
        Mover.openLanding(params)
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setContentJsonObj(entity.compositeData?.bannerContentAnalysisJsonDataGA)
        }.build().sendFirebaseEvent()
    }

    override fun bind(
        item: Any?,
        position: Int,
    ): Boolean {
        // Any other item type returns false and leaves the previous entity and views as they were.
        if (item !is CompositeDataEntity) return false
        entity = item
        setSubtitle(entity.moduleId)
        applyUi(entity.moduleId)
        // A null image URL is passed on as an empty string.
        binding.imageBanner.loadUrl(entity.compositeData?.imageUrl ?: "")
        // This must follow applyUi, because the description reads which text views that call left
        // visible.
        bindAccessibility(entity)
        trackImpression(position)
        return true
    }

    private fun trackImpression(position: Int) {
        // When impressions are enabled, each bind creates a new tracker. It gets the root view,
        // shop number, module id and position as text, together with a view-promotion event, and
        // then attaches its own listener.
        if (!entity.enableImpression) return
        val impressionTracker = ImpressionTracker()
        impressionTracker.initImpression2(
            binding.root,
            entity.shopNo,
            entity.moduleId,
            position.toString(),
            ImpressionTracker::class.java.simpleName,
        )
        impressionTracker.setScreenFa(
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(entity.moduleAnalysisJsonData)
                setContentJsonObj(entity.compositeData?.bannerContentAnalysisJsonDataGA)
                setShowModuleImpression(entity.showModuleImpression)
            }.build()
        )
        impressionTracker.setupAttachListener()
    }

    /**
     * Any other module id skips both branches, so the ratio, texts and visibility set by an
     * earlier bind of this recycled holder stay in place.
     */
    private fun applyUi(moduleId: String?) {
        when (moduleId) {
            "banner_forcomb_90" -> applyNarrowLayout()
            "banner_forcomb_180" -> applyWideLayout()
        }
    }

    /**
     * Texts at indexes 0, 1 and 2 fill the small title, big title and flag. For example, if only
     * index 1 has text, the big title shows and the small title and flag go invisible.
     */
    private fun applyWideLayout() {
        (binding.imageBanner.layoutParams as ConstraintLayout.LayoutParams)
            .dimensionRatio = "2:1"

        binding.tvTitleSmall.setTextOrHide(entity.compositeData?.getText(0))
        binding.tvTitleBig.setTextOrHide(entity.compositeData?.getText(1))
        binding.tvFlag.setTextOrHide(entity.compositeData?.getText(2))

        // The tint depends only on the two titles. A flag shown on its own leaves the image
        // without a filter.
        if (binding.tvTitleSmall.isVisible || binding.tvTitleBig.isVisible) {
            binding.imageBanner.setColorFilter(getColor(itemView.context, R.color.black_alpha15))
        } else {
            binding.imageBanner.clearColorFilter()
        }

        // The link icon shows only when the landing URL is non-null and not blank.
        binding.linkImageView.isVisible = !entity.compositeData?.landingUrl.isNullOrBlank()
    }

    /**
     * At a 4:1 ratio, all overlay texts, the tint and the link icon are hidden whatever the data
     * holds.
     */
    private fun applyNarrowLayout() {
        (binding.imageBanner.layoutParams as ConstraintLayout.LayoutParams)
            .dimensionRatio = "4:1"

        binding.tvFlag.isVisible = false
        binding.tvTitleBig.isVisible = false
        binding.tvTitleSmall.isVisible = false
        binding.imageBanner.clearColorFilter()
        binding.linkImageView.isVisible = false
    }

    /**
     * Null and empty text are treated alike. INVISIBLE, rather than GONE, keeps the view's space
     * in the layout.
     */
    private fun TextView.setTextOrHide(text: String?) {
        if (text.isNullOrEmpty()) {
            this.visibility = View.INVISIBLE
        } else {
            this.text = text
            this.visibility = View.VISIBLE
        }
    }

    /**
     * The description joins the flag, small title and big title in that order, skips invisible
     * ones, and ends with the image-banner phrase. The role is a link only when the landing URL is
     * non-empty.
     */
    private fun bindAccessibility(entity: CompositeDataEntity) {
        binding.root.contentDescription =
            "${binding.tvFlag.visibleText()}${binding.tvTitleSmall.visibleText()}${binding.tvTitleBig.visibleText()}${binding.root.context.getString(R.string.tts_image_banner)}"
        if (entity.compositeData?.landingUrl.isNullOrEmpty()) {
            binding.root.setRoleDescription(null)
        } else {
            binding.root.setLinkRoleDescription()
        }
    }

    private fun TextView.visibleText(): CharSequence = if (isVisible) text else ""

}
