/*
 * Shows a composite banner module by splitting its banner list between two linear layouts,
 * aboveLayout and belowLayout, inside a scroll container; when the count is odd, the upper layout
 * gets the extra banner. Each banner is inflated from its own item binding and gets a rounded
 * image, a spoken description, a click handler and, when the module enables it, an impression
 * tracker. The click handler opens the landing URL as a web page and then logs a select-promotion
 * event. bind stores the entity before adding banners, because tracking and clicks both read it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.ui.binding.AncBannerBinding
import databinding.AncBannerItemBinding
import app.list.loadImageUrl
import transform.RoundedCornersTransform
import android.content.res.Resources
import link.LinkType
import params.ViewHolderParams

class CompositeViewHolder(private val binding: AncBannerBinding) : BaseViewHolder(binding.root) {

    /**
     * Set on every successful bind. trackImpression and onBannerClick read it, so using either
     * before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var entity: CompositeDataListEntity

    /**
     * Returns true only for a CompositeDataListEntity. Any other value, including null, returns
     * false and leaves the views as they were.
     */
    override fun bind(data: Any?, pos: Int): Boolean = when (data) {
        is CompositeDataListEntity -> {
            val compositeEntity = data
            setSubtitle(compositeEntity.moduleId)
            entity = compositeEntity
            // A recycled holder still holds the previous entity's banners and scroll offset.
            // Without this reset, new banners would be appended after the old ones.
            binding.aboveLayout.removeAllViews()
            binding.belowLayout.removeAllViews()
            binding.scrollContainer.scrollTo(0, 0)
            // Null when compositeDataList is null. The let below then skips, and no banners are
            // added.
            val aboveIndexes = compositeEntity.compositeDataList?.size?.let { it / 2 }
            // With 5 banners, aboveIndexes is 2 and the remainder is 1, so indexPosition is 3:
            // indexes 0–2 go above and 3–4 go below. With 4 banners the split is 2 and 2, and with
            // 1 banner the single item goes above.
            val indexPosition = if (compositeEntity.compositeDataList?.size?.rem(2) == 1) {
                aboveIndexes?.inc()
            } else {
                aboveIndexes
            }
            indexPosition?.let {
                compositeEntity.compositeDataList?.forEachIndexed { index, compositeData ->
                    if (index < it) {
                        // Only index 0 passes true. That flag becomes setShowModuleImpression, so
                        // the module-level impression is requested by one banner per bind.
                        addBanner(binding.aboveLayout, compositeData, index == 0)
                    } else {
                        addBanner(binding.belowLayout, compositeData)
                    }
                }
            }
            true
        }

        else -> false
    }

    /**
     * The item is inflated without a parent, so it gets its layout params when addView puts it
     * into the given LinearLayout.
     */
    private fun addBanner(
        layout: LinearLayout,
        data: CompositeData,
        enableImpression: Boolean = false
    ) {
        val bannerView =
            AncBannerItemBinding.inflate(LayoutInflater.from(itemView.context), null, false)
        bannerView.titleTextView.text = data.bannerTitle
        // The corner radius converts 4dp to pixels using the system density and truncates. At
        // density 2.75 this gives 11px.
        bannerView.imageView.loadImageUrl(
            imageUrl = data.imageUrl,
            // Rounded by 4dp, as the other banner lists round their images.
            roundedScalesByList = listOf(
                RoundedCornersTransform((4 * Resources.getSystem().displayMetrics.density).toInt())
            )
        )
        // The holder itself is passed so that the handler reads entity when the click happens, not
        // when the banner was built.
        bannerView.root.setOnClickListener { onBannerClick(data, this, it) }
        setAccessibilityDescription(bannerView.root, data)
        trackImpression(bannerView.root, data, enableImpression)
        layout.addView(bannerView.root)
    }

    private fun setAccessibilityDescription(v: View, data: CompositeData) {
        // An empty title falls back to the generic image-banner string. The button string is
        // appended directly, with no separator.
        val title = data.bannerTitle.ifEmpty { v.context.getString(R.string.tts_image_banner) }
        v.contentDescription = StringBuilder()
            .append(title)
            .append(v.context.getString(R.string.tts_button))
            .toString()
    }

    /**
     * Nothing is tracked unless the bound entity enables impressions. The enableImpression
     * parameter only sets the module-impression flag, and itemView here is the banner's root view,
     * not the holder's.
     */
    private fun trackImpression(itemView: View, data: CompositeData, enableImpression: Boolean) {
        if (entity.enableImpression) {
            val impressionTracker = ImpressionTracker().apply {
                initImpression2(
                    view = itemView,
                    theHolderName = CompositeViewHolder::class.java.simpleName
                )
            }
            impressionTracker.setScreenFa(
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(binding.root.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(entity.moduleAnalysisJsonData)
                    setContentJsonObj(data.txtContentAnalysisJsonData)
                    setShowModuleImpression(enableImpression)
                }.build()
            )
            // Called last, after the tracker has been initialised with the view and given its
            // screen event.
            impressionTracker.setupAttachListener()
        }
    }

    class Factory2 : ViewHolderFactory {
        /**
         * Inflates against the parent without attaching it, because RecyclerView adds holder views
         * itself.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding =
                AncBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CompositeViewHolder(binding)
        }
    }

    companion object {
        private fun onBannerClick(
            compositeData: CompositeData,
            holder: CompositeViewHolder,
            view: View
        ) {
            // An empty landingUrl means no navigation and no analytics event. A non-empty one
            // always opens as a WEBVIEW link and is logged only after openLanding is called.
            if (compositeData.landingUrl.isNotEmpty()) {
                val linkParams =
                    Mover.Params(
                        holder.itemView.context, LinkType.WEBVIEW
                    ).apply { webUrl = compositeData.landingUrl }
                Mover.openLanding(linkParams)
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(view.context)
                    setEventType(
                        LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                    )
                    setModuleJsonObj(holder.entity.moduleAnalysisJsonData)
                    setContentJsonObj(compositeData.txtContentAnalysisJsonData)
                }.build().sendFirebaseEvent()
            }
        }
    }
}
