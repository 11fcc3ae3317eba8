/*
 * Shows one ad banner image in a list row and handles taps on it. `bind` accepts only a
 * `DAd03Response.Banner` that has a non-empty image URL. It keeps that banner, sizes the image
 * view, loads the image with rounded corners and a placeholder, and attaches a click listener. A
 * tap reports the ad click through the banner's own callback, then logs a select-promotion
 * analytics event, then opens the banner's click URL in a webview landing. The nested factory
 * inflates the layout binding and builds the holder around it.
 */
package app.search.present

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util2.ImageLoader
import app.ui.binding.AdImageBannerBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.DAd03Response
import transform.RoundedCornersTransform
import link.LinkType
import viewutil.ViewPaddingUtils
import params.ViewHolderParams

class AdBannerViewHolder(
    itemView: View,
    private val binding: AdImageBannerBinding
) : BaseViewHolder(itemView) {

    /**
     * Holds the banner from the latest bind and is read by requestAdClick. It stays null until an
     * item passes the type check in bind.
     */
    private var banner: DAd03Response.Banner? = null

    private val placeholderRes = R.drawable.drawable_module_default_image_10dp

    /**
     * Converted to pixels once per holder and reused for every image load.
     */
    private val cornerRadius =
        itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

    // 광고 클릭 전송
    private fun requestAdClick() {
        // If the banner or its callback is null, nothing is sent. A null click URL is passed as an
        // empty string.
        banner?.requestAdClickCall?.invoke(banner?.clickUrl.orEmpty())
    }

    // 배너 클릭 액션
    private fun onBannerClick(item: Any, view: View) {

        // The ad click goes out before the analytics event and the navigation run.
        requestAdClick()

        // The only caller is the listener set in bind, and it passes an item already checked to be
        // a Banner.
        val clickedBanner = item as DAd03Response.Banner

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(clickedBanner.moduleId)
            setCreativeName(clickedBanner.imgSubText)
            // The slot is fixed because this row holds a single banner.
            setCreativeSlot("1/1")
            setPromotionName(clickedBanner.areaId)
        }
            .build()
            .sendFirebaseEvent()

        Mover.openLanding(
            Mover.Params(view.context, LinkType.WEBVIEW).apply {
                webUrl = clickedBanner.clickUrl
            }
        )
    }

    // 광고텍스트 영역 처리
    private fun bindBannerImages() {

        with(binding) {
            ViewPaddingUtils.applyWidth(adImage, itemView.context, 328)
            ViewPaddingUtils.applyHeight(adImage, itemView.context, 185)
            adIconText.visibility = View.GONE
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {

        // Other item types are rejected here, before any field changes.
        if (item !is DAd03Response.Banner) return false

        banner = item
        // banner and subtitle are set before the image check, so a banner with no image still
        // updates them even though bind returns false.
        subtitle = item.moduleId

        if (banner?.imgUrl.isNullOrEmpty()) return false

        bindBannerImages()

        with(binding) {

            ImageLoader.loadImage(
                view = adImage,
                imageUrl = item.imgUrl.orEmpty(),
                placeholder = placeholderRes,
                error = placeholderRes,
                transformations = listOf(RoundedCornersTransform(cornerRadius))
            )

            // The listener is set again on every bind so the closure holds the current item and
            // not one from an earlier bind of this recycled holder.
            adImage.setOnClickListener { view ->
                onBannerClick(item, view)
            }
        }

        return true
    }

    class AdBannerFactory : ViewHolderFactory {

        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams?
        ): BaseViewHolder {

            val binding = AdImageBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return AdBannerViewHolder(binding.root, binding)
        }
    }
}
