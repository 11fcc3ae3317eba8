/*
 * Shows up to four image tiles with captions from a ThemeImageEntity and makes each filled tile
 * open its landing page. The constructor sizes the images from the screen width. It also tags each
 * tile container with its slot index and shares one click listener across all of them. bindView
 * stores the entity in dataSet, which the click listener and moveToDetail read later, so clicks
 * rely on a prior bind. A click sends a promotion-selection analytics event first and then
 * navigates to a web view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.FrameLayout
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhThemeImageFourTypeBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.extension.resize
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getScreenWidthToDp
import javax.inject.Inject

class ThemeImageFourViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val radius: Int
    /**
     * Maximum caption length passed to the ellipsizing helper in setItemText.
     */
    private val maxDisplayTextLen = 7
    private val ellipsis = "\u2026"

    /**
     * Total horizontal margin in dp subtracted from the screen width before halving it into one
     * tile's image size.
     */
    private val allMarginForWidthDp = 44
    private val defaultImage = R.drawable.drawable_module_default_image_10dp

    private val binding: VhThemeImageFourTypeBinding
    /**
     * The three lists are parallel by slot: index i of each refers to the same tile, from 0 to 3.
     */
    private val layouts: List<FrameLayout>
    private val imageViews: List<ImageView>
    private val textViews: List<TextView>

    init {
        val resources = itemView.context.resources

        radius = resources.getDimensionPixelSize(R.dimen.roundedImage_10)

        binding = VhThemeImageFourTypeBinding.bind(itemView)

        layouts = listOf(
            binding.fl0ThemeImageFourType,
            binding.fl1ThemeImageFourType,
            binding.fl2ThemeImageFourType,
            binding.fl3ThemeImageFourType
        )

        imageViews = listOf(
            binding.iv0ThemeImageFourType,
            binding.iv1ThemeImageFourType,
            binding.iv2ThemeImageFourType,
            binding.iv3ThemeImageFourType
        )

        textViews = listOf(
            binding.tv0ThemeImageFourType,
            binding.tv1ThemeImageFourType,
            binding.tv2ThemeImageFourType,
            binding.tv3ThemeImageFourType
        )

        // Example: on a 360dp-wide screen, (360 − 44) / 2 = 158dp, converted to pixels. Each image
        // is resized to a square of that side.
        val itemOfPx = allMarginForWidthDp
            .let { getScreenWidthToDp() - it }
            .let { it / 2 }
            .let { convertDpToPx(itemView.context, it).toInt() }
        imageViews.forEach { v -> v.resize(itemOfPx, itemOfPx) }

        // Each layout's tag holds its slot index
        val clickListener = View.OnClickListener {
            // The tag is set to the slot index in the loop below. It is parsed back here to know
            // which item was tapped.
            it?.run {
                tag.toString()
                    ?.let { stag ->
                        Integer.parseInt(stag)
                    }
                    ?.also { nidx ->
                        LotteScreenFA.Builder().run {
                            setContextForBuilder(it.context)
                            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                            setPromotionId(dataSet.moduleId)
                            setCreativeName(dataSet.items?.getOrNull(nidx)?.imgAltCnts)
                            // The slot is reported as one-based over the item count. For example,
                            // the second tile of four items gives "2/4".
                            setCreativeSlot("${nidx + 1}/${dataSet.items?.size ?: 1}")
                            setPromotionName(dataSet.areaId)
                            build().sendFirebaseEvent()
                        }
                        // Navigation runs only after the analytics event has been built and sent.
                        moveToDetail(nidx)
                    }
            }
        }
        // Tags are fixed once here. Each tag stays equal to its position in layouts for the life
        // of the holder.
        layouts.forEachIndexed { index, view ->
            view.tag = index
            view.setOnClickListener(clickListener)
        }

    }

    private fun setItemImage(imageView: ImageView, image: String) {
        // A non-empty URL gets a server-side resize suffix, so "a/b.jpg" becomes
        // "a/b.jpg/dims/resize/300x300". An empty URL stays empty.
        val resizeUrl = if (image.isEmpty()) "" else "$image/dims/resize/300x300"

        // Center-crop runs before rounding, so the corners are cut on the already-cropped image.
        val multi = MultiTransformation(CenterCrop(), RoundedCorners(radius))

        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions().placeholder(defaultImage).error(defaultImage)
            )
            .load(resizeUrl)
            .apply(RequestOptions.bitmapTransform(multi))
            .into(imageView)
    }

    private lateinit var dataSet: ThemeImageEntity
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is ThemeImageEntity) return false

        dataSet = data

        // Always walks all four slots. Items beyond the fourth are ignored, and slots with no item
        // get an empty image, empty text, and are made non-clickable.
        imageViews.forEachIndexed { idx, imgView ->
            val item = data.items?.getOrNull(idx)
            layouts[idx].isClickable = item != null
            setItemImage(imgView, item?.imageUrl ?: "")

            val txtView = textViews[idx]
            setItemText(txtView, item?.imageText)
        }
        return true
    }

    private fun setItemText(textView: TextView, itemText: String?) {
        // A null caption is treated the same as an empty one.
        val text = itemText?.takeIf { it.isNotEmpty() } ?: ""
        val displayText = text.getLimitedTextWithEllipsize(maxDisplayTextLen, false)
        textView.text = displayText
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Does nothing when the slot has no item or its landing URL is null or empty.
     */
    private fun moveToDetail(idx: Int) {
        val url = dataSet.items?.getOrNull(idx)?.landingUrl
        if (url != null && url.isNotEmpty()) {

            Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply { setWebUrl(url) })

        }
    }

    /**
     * The injectable constructor lets a dependency-injection graph supply this creator.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.vh_theme_image_four_type, parent, false)
            return ThemeImageFourViewHolder(v)
        }
    }
}
