/*
 * Renders one composite-data entry as a theme card with an image and two text lines, and opens a
 * link when the card is tapped. onBindItem stores the entity in a field that the click listener,
 * registered once in init, reads later. A tap only acts after a bind supplies a link. A tap first
 * sends a Firebase select-promotion event, then opens the first image's link URL in a webview.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.util2.ImageLoader
import app.ui.binding.ThemeBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity

class ThemeViewHolder(
    itemView: View,
    private val binding: ThemeBinding,
) : BaseViewHolder(itemView) {

    /**
     * Stays null until the first successful bind, and openPromotion returns early in that case.
     */
    private var entity: CompositeDataEntity? = null
    private val placeholderResId = R.drawable.drawable_module_default_image_10dp

    init {
        binding.themeContainer.setOnClickListener {
            openPromotion()
        }
    }

    override fun onBindItem(item: Any?, position: Int): Boolean {
        if (item !is CompositeDataEntity) return false

        setSubtitle(item.moduleId)
        entity = item

        // Missing image or text entries fall back to empty strings, so each rebind overwrites what
        // the recycled view showed before.
        loadThemeImage(
            imageView = binding.ivTheme04,
            imageUrl = entity?.compositeData?.img?.getOrNull(0)?.imgFullUrl ?: ""
        )

        bindTexts(
            thTextView = binding.tvTheme04,
            thValue = entity?.compositeData?.txt?.getOrNull(0)?.txtCnts ?: "",
            naTextView = binding.tvHash,
            naValue = entity?.compositeData?.txt?.getOrNull(1)?.txtCnts ?: ""
        )

        return true
    }

    private fun loadThemeImage(imageView: ImageView, imageUrl: String) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // An empty URL stays empty instead of becoming a bare resize suffix; "a.jpg" becomes
        // "a.jpg/dims/resize/300x300".
        ImageLoader.loadImage(
            view = imageView,
            imageUrl = if (imageUrl.isEmpty()) "" else "$imageUrl/dims/resize/300x300",
            error = placeholderResId,
            placeholder = placeholderResId
        )
    }


    fun bindTexts(
        thTextView: TextView,
        thValue: String,
        naTextView: TextView,
        naValue: String
    ) {
        thTextView.text = thValue
        naTextView.text = naValue
    }


    private fun openPromotion() {
        // With no bound entity or no link on the first image, neither the analytics event nor
        // navigation happens.
        val url = entity?.compositeData?.img?.getOrNull(0)?.lnkUrl ?: return

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(entity?.moduleId)
            setCreativeName(entity?.compositeData?.img?.getOrNull(0)?.imgAltCnts)
            // The slot is the one-based position over the list size, so itemIndex 2 of 5 gives
            // "3/5". A missing index counts as 0 and a missing list as size 1.
            setCreativeSlot("${(entity?.itemIndex ?: 0) + 1}/${entity?.module?.compositeDataList?.size ?: 1}")
        }.build().sendFirebaseEvent()

        val param = Mover.Params(itemView.context, LinkType.WEBVIEW)
        param.webUrl = url
        Mover.openLanding(param)
    }


    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = ThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ThemeViewHolder(binding.root, binding)
        }
    }
}
