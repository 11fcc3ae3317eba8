/*
 * Shows one theme item as a rounded image with a short text, and sends a select_promotion event
 * before opening its landing page when the item is tapped. bindData stores the CompositeDataEntity
 * in the lateinit dataSet, loads a resized image, sets or hides the text and builds the
 * accessibility description. The click handler reads dataSet, so it relies on bindData having run
 * first.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import app.ui.binding.ThemeImageBinding
import params.ViewHolderParams
import image.ImageScaleType
import app.list.load
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import transform.RoundedCornersTransform
import app.util.truncate

class ThemeImageFourTypeViewHolder(
    itemView: View,
) : BaseViewHolder(itemView) {
    private val binding: ThemeImageBinding = ThemeImageBinding.bind(itemView)
    /**
     * Set only by bindData, and read by the click handler without a check.
     */
    private lateinit var dataSet: CompositeDataEntity

    private val roundedImageRadius =
        itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
    private val textMaxLines = 7
    private val defaultImageRes = R.drawable.drawable_module_default_image_10dp

    init {
        binding.rootLayout.setOnClickListener(::onPromotionClick)
    }

    private fun onPromotionClick(v: View) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(v.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(dataSet.moduleId)
            setCreativeName(dataSet?.compositeData?.imgAltCnts)
            // The slot is the one-based index over the list size, with 1 when there is no list:
            // itemIndex 2 in a list of 4 gives "3/4".
            setCreativeSlot("${dataSet.itemIndex + 1}/${dataSet.module.compositeDataList?.size ?: 1}")
            setPromotionName(dataSet.areaId)
            build().sendFirebaseEvent()
        }
        openLandingUrl()
    }

    private fun openLandingUrl() {
        // Nothing opens when the landing URL is null or empty.
        dataSet.compositeData?.landingUrl.takeIf { !it.isNullOrEmpty() }?.let { url ->
            val params = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                webUrl = url
            }
            Mover.openLanding(params)
        }
    }

    /**
     * A URL u is requested as u plus "/dims/resize/300x300", and an empty URL is passed on
     * unchanged. defaultImageRes is given for both drawable arguments, and the corners are rounded
     * with the dimension radius.
     */
    private fun loadImage(view: ImageView, url: String) {
        var imgLink = ""
        if (url.isNotEmpty()) {
            imgLink = url.plus("/dims/resize/300x300")
        }
        view.load(
            imgLink,
            ImageScaleType.FILL,
            defaultImageRes,
            defaultImageRes,
            transformations = listOf(RoundedCornersTransform(roundedImageRadius)),
        )
    }

    /**
     * Visibility is decided on the trimmed value, but it is the untrimmed value that is passed to
     * truncate with a limit of 7.
     */
    fun bindText(text: TextView, value: String?) {
        val trimString = value?.trim()
        text.isVisible = trimString?.isNotEmpty() == true
        if (text.isVisible) text.text = value?.let {
            it.truncate(
                textMaxLines
            )
        }
    }

    override fun bindData(data: Any?, itemIndex: Int): Boolean {
        if (data !is CompositeDataEntity) return false
        dataSet = data

        loadImage(binding.ivThemeImageFourType, dataSet.compositeData?.imageUrl ?: "")
        bindText(binding.tvThemeImageFourType, dataSet.compositeData?.getText())

        val objectDescriptionForImg = dataSet.compositeData?.getImageAltCnts() ?: ""
        val textDescription = dataSet.compositeData?.getText() ?: ""
        // With both parts empty the joined string is a single space, which trims to empty and
        // selects the image-banner description; otherwise the button suffix is appended to the
        // joined text.
        val totalDescription = "$objectDescriptionForImg $textDescription"
        binding.root.contentDescription =
            if (totalDescription.trim().isNotEmpty()) "${totalDescription}${itemView.context.getString(
                R.string.tts_button
            )}"
            else itemView.context.getString(R.string.tts_image_banner_button)

        setSubtitle(dataSet.moduleId)
        return true
    }


    /**
     * Inflates the theme layout without attaching it to the parent, and the holder binds its views
     * from that root.
     */
    class ThemeImageFourTypeFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams?,
        ) = ThemeImageFourTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.vh_theme_01, parent, false)
        )
    }

}
