/*
 * Shows a large banner: a background image that opens a link when tapped, above a horizontal pager
 * of item images that rolls on its own. bindItem stores the ImageEntity, and openLink and
 * loadBackgroundImage read it later, so a tap follows whichever item was bound last. createPlayers
 * hands the pager to a PagerPageChangeDelegate under key 0. The nested factory inflates the
 * binding and builds the holder from it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.ImageEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import app.ui.binding.BigBannerBinding
import app.injection.ViewHolderFactory
import params.ViewHolderParams as ListContext
import link.LinkType
import player.PagerPageChangeDelegate
import app.util.DeviceUtils

@StabilityInferred(parameters = 0)
class BackgroundImageBannerBigViewHolder(itemView: View, val binding: BigBannerBinding) :
    BaseLifeCycleObserverViewHolder(itemView) {

    /**
     * A color resource id that Glide uses as both the placeholder and the error image for the
     * background.
     */
    val defaultImageColor = R.color.defaultImageColor

    init {
        val spaceLeftRight = DeviceUtils.dpToPx(itemView.context, 14f).toInt()
        val gapLeft = DeviceUtils.dpToPx(itemView.context, 30f).toInt()
        val gapRight = DeviceUtils.dpToPx(itemView.context, 30f).toInt()
        // Page spacing and side gaps are given in dp and converted to px, so they scale with
        // screen density.
        // Side padding with clipToPadding off leaves the neighbouring pages visible.
        binding.previewViewPager.clipToPadding = false
        binding.previewViewPager.pageMargin = spaceLeftRight
        binding.previewViewPager.setPadding(gapLeft, 0, gapRight, 0)

        // imageEntity is read when the tap happens, not when the listener is set, so the link
        // always comes from the current bind; before any bind it is null.
        binding.ivBg.setOnClickListener { openLink(imageEntity?.bgLinkUrl) }
    }

    private var imageEntity: ImageEntity? = null

    /**
     * Any item that is not an ImageEntity returns false and leaves the views as they were.
     */
    override fun bindItem(item: Any?, position: Int): Boolean {
        val imageEntity = (item as? ImageEntity)
            ?: return false

        setSubtitle(imageEntity.moduleId)
        viewType = imageEntity.viewType

        this.imageEntity = imageEntity

        loadBackgroundImage()
        // Null entries in bgOutItemImages are dropped before they reach the adapter, and each bind
        // builds a fresh adapter.
        val bgItemImageAdapter = PromotionBannerViewHolder3(imageEntity.bgOutItemImages.filterNotNull(), imageEntity.moduleId)
        binding.previewViewPager.setAdapter(bgItemImageAdapter)
        // Auto-rolling is started again on every bind, after the new adapter is set.
        binding.previewViewPager.startAutoRolling()

        return true
    }

    override fun createPlayers(): SparseArray<Any> {
        return SparseArray<Any>().apply {
            put(0, PagerPageChangeDelegate(binding.previewViewPager))
        }
    }

    /**
     * Sends a select-promotion event first, then routes by the first item image's oputTgtCd: "01"
     * moves to LinkType.WEBVIEW, "02" moves to LinkType.ETC_WEBVIEW, and any other value,
     * including a missing one turned into "", fires an ACTION_VIEW intent. The creative name and
     * target code come from the first item image even though the tap is on the background.
     */
    fun openLink(lnkUrl: String?) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(imageEntity?.moduleId)
            setCreativeName(imageEntity?.bgOutItemImages?.getOrNull(0)?.imgAltCnts)
            setCreativeSlot("1/1")
        }.build().send()

        val oputTgtCd = imageEntity?.bgOutItemImages?.getOrNull(0)?.oputTgtCd ?: ""
        if(oputTgtCd == "01") {
            val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
            params.setWebUrl(lnkUrl)
            Mover.move(params)
        } else if(oputTgtCd == "02") {
            val params = Mover.Params(itemView.context, LinkType.ETC_WEBVIEW)
            params.setWebUrl(lnkUrl)
            Mover.move(params)
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            // A null link returns from openLink here, after the analytics event has already been
            // sent.
            intent.data = Uri.parse(lnkUrl ?: return)
            try {
                itemView.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can open the link; the tap does nothing.
            }
        }
    }

    private fun loadBackgroundImage() {
        val src: String = imageEntity?.bgImgUrl ?: ""
        // A URL u is loaded as u + "/dims/resize/600X600". An absent URL stays empty and does not
        // turn into the bare suffix.
        val loadImg = if (src.isEmpty()) "" else "$src/dims/resize/600X600"
        val request =
            Glide.with(itemView.context).load(loadImg).placeholder(defaultImageColor).error(defaultImageColor)

        request.into(binding.ivBg)
    }

    class BigBannerViewHolderFactory : ViewHolderFactory {
        /**
         * listContext is not used. The view is inflated without attaching it to the parent, and
         * the list attaches it later.
         */
        override fun createViewHolder(parent: ViewGroup, listContext: ListContext): BaseViewHolder {
            val binding = BigBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BackgroundImageBannerBigViewHolder(binding.root, binding)
        }
    }
}
