/*
 * Binds one promotional banner entity into a list row. It shows or hides the title, subtitle,
 * button and ad flag, loads a dimmed image, registers impression tracking and rebuilds the
 * accessibility description. Each successful bind stores the entity in a field that the click
 * handler from init and BannerButtonBackground both read, so bind must succeed before either runs.
 * The button color is applied through runSafely with a BannerButtonBackground function object.
 * Clicks open the button link and send a select-promotion event.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import app.ui.binding.ProductInfinityBannerBinding
import app.ui.decor.runSafely
import app.util2.ImageLoader
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams

class ProductInfinityBannerViewHolder(
    val binding: ProductInfinityBannerBinding
): BaseViewHolder(binding.root){
    init {
        // The listener is set once per holder and reused across rebinds, so it reads whatever
        // entity the latest successful bind stored.
        binding.root.setOnClickListener {
            onBannerClicked(this, it)
        }
    }

    /**
     * Replaced on every successful bind and read at click time and while painting the button, so
     * it always reflects the row currently shown.
     */
    lateinit var entity: ProductInfinityBannerEntity


    override fun bind(data: Any?, position: Int): Boolean {
        // Returns false without touching any view when data is not this entity type, so a recycled
        // holder keeps the previous row's contents.
        val entity = data as? ProductInfinityBannerEntity ?: return false
        this.entity = entity
        val binding = binding


        // 타이틀
        val title = entity.bannerData?.mainTitle
        // Only null hides the title; an empty string still leaves the view visible with no text,
        // and the subtitle below follows the same rule.
        if(title != null) {
            binding.tvBannerMainTitle.visibility = View.VISIBLE
            binding.tvBannerMainTitle.text = title
        }
        else {
            binding.tvBannerMainTitle.visibility = View.GONE
        }

        // 서브 타이틀
        val subTitle = entity.bannerData?.subTitle
        if(subTitle != null) {
            binding.tvBannerSubTitle.visibility = View.VISIBLE
            binding.tvBannerSubTitle.text = subTitle
        }
        else {
            binding.tvBannerSubTitle.visibility = View.GONE
        }

        // 이미지
        binding.ivBannerImage.setColorFilter(ContextCompat.getColor(itemView.context, R.color.product_dim))
        ImageLoader.loadImage(binding.ivBannerImage, entity.bannerData?.imgUrl ?: "")

        // 버튼 타이틀
        if(entity.bannerData?.button != null  ) {
            if(entity.bannerData?.button?.title != null ) {
                binding.clBannerButtonContainer.visibility = View.VISIBLE
                binding.btnTitle.text = entity.bannerData?.button?.title
                binding.runSafely(BannerButtonBackground(binding, this@ProductInfinityBannerViewHolder))
            } else {
                binding.clBannerButtonContainer.visibility = View.GONE
            }
        } else {
            binding.clBannerButtonContainer.visibility = View.GONE
        }

        // 광고 플래그
        binding.tvAdFlag.visibility = if(entity.bannerData?.adFlag == "Y") View.VISIBLE else View.GONE

        // 이벤트 로그
        trackImpression(entity)

        // 접근성
        updateContentDescription(entity)

        return true
    }


    /**
     * Joins the ad label, the titles or a fallback image-banner label, the button title and a
     * button label with no separators. For example, mainTitle "Sale", subTitle null and no ad or
     * button give "Sale " followed directly by the button label, which is appended even when there
     * is no button.
     */
    private fun updateContentDescription(entity: ProductInfinityBannerEntity) {
        val desc = StringBuilder()

        // AD flag
        desc.append(
            if (entity.bannerData?.adFlag == "Y"
            ) { itemView.context.getString(R.string.tts_ad) } else { "" }
        )

        // Title
        desc.append(
            if ((entity.bannerData?.mainTitle ?: "").isNotEmpty() || (entity.bannerData?.subTitle ?: "").isNotEmpty()) {
                (entity.bannerData?.mainTitle ?: "") + " " + (entity.bannerData?.subTitle ?: "")
            } else itemView.context.getString(R.string.tts_image_banner)
        )

        // Button
        desc.append(entity.bannerData?.button?.title ?: "")
        desc.append(itemView.context.getString(R.string.tts_button))

        binding.root.contentDescription = desc.toString()
    }

    /**
     * Nothing is tracked unless enableImpression is set; the view-promotion event uses the module
     * JSON and the banner area JSON, the same pair the click event sends.
     */
    private fun trackImpression(entity: ProductInfinityBannerEntity) {
        // 임프레션
        if(entity.enableImpression) {
            var impTracker = ImpressionTracker()
            //imptracker setting
            impTracker.initImpression2(
                view = itemView,
                screenName = entity.shopNo,
                itemName = entity.moduleId,
                theHolderName = ProductInfinityBannerViewHolder::class.java.simpleName
            )


            //fa setting
            val fa = LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(entity.moduleAnalysisJsonData)
                setContentJsonObj(entity.bannerData?.moduleAreaAnalysisJsonData)
            }
            impTracker.screenFa = fa.build()
            // screenFa is assigned before the attach listener is set up, so the listener already
            // has the built event when it starts.
            impTracker.setupAttachListener()
        }
    }

    class Factory() : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // Inflated with attachToParent false so the list can attach the row itself.
            val binding = ProductInfinityBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductInfinityBannerViewHolder(binding)
        }
    }

    companion object {
        private fun onBannerClicked(holder: ProductInfinityBannerViewHolder, view: View) {
            // The landing page opens only when lnkUrl is non-null, but the select-promotion event
            // below is sent on every click.
            holder.entity.bannerData?.button?.lnkUrl?.let { scheme ->
                Mover.openLanding(Mover.Params(holder.itemView.context, LinkType.WEBVIEW).apply { setWebUrl(scheme) })
            }

            //FA
            LotteScreenFA.Builder().apply {
                setContextForBuilder(holder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(holder.entity.moduleAnalysisJsonData)
                setContentJsonObj(holder.entity.bannerData?.moduleAreaAnalysisJsonData)
            }.build().sendFirebaseEvent()

        }
    }


    // Paints the button container in the banner's color code, falling back to the default purple.
    private class BannerButtonBackground(
        private val binding: ProductInfinityBannerBinding,
        private val holder: ProductInfinityBannerViewHolder
    ) : (ProductInfinityBannerBinding) -> Unit {
        /**
         * The lambda argument is ignored; painting uses the binding passed to the constructor,
         * which is the same object at the only call site.
         */
        override fun invoke(it: ProductInfinityBannerBinding) {
            updateBackground()
        }

        private fun updateBackground() {
            val defaultColor = ContextCompat.getColor(holder.itemView.context, R.color.purple_9925d6)

            // Any failure, whether from a null or a malformed code, falls back to the default
            // purple because runCatching swallows the exception from parseColor.
            val colorCode = runCatching {
                val code = holder.entity.bannerData?.button?.colorCode
                Color.parseColor(code)
            }.getOrDefault(defaultColor)



            binding.clBannerButtonContainer.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Uses the system display density rather than the view's context. For example, a
                // density of 3.0 gives 300 px.
                val dp100InPixels = (100 * Resources.getSystem().displayMetrics.density).toInt()
                cornerRadius = dp100InPixels.toFloat()
                setColor(colorCode)
            }
        }
    }
}
