/*
 * Shows one event banner row. onBind accepts only a DEvent01Response.Evt, stores it in evt, and
 * fills the image, mall name and date range from it. A click anywhere on the item goes through the
 * companion's onItemClick, which reads the stored evt's lnkUrl and hands it to openLink. openLink
 * sends a promotion-select analytics event and then opens the URL as a web view landing. Because
 * the click reads evt when it happens, a recycled holder opens the link of the item it was last
 * bound to. The nested factory inflates the binding and builds the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.DEvent01Response
import app.ui.binding.EventBannerBinding
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.util2.ImageLoader

/**
 * EventBannerViewHolder
 *
 * @param itemView
 * @param binding
 */
class EventBannerViewHolder(itemView: View, private val binding: EventBannerBinding) : BaseViewHolder(itemView) {

    /**
     * Set by onBind and read on click. It stays null until the first successful bind, so an
     * earlier click does nothing.
     */
    private var evt: DEvent01Response.Evt? = null
    /**
     * The same color resource serves as both the placeholder and the error image while the banner
     * loads.
     */
    private val placeholderColor = R.color.defaultImageColor

    init {
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
    }

    override fun onBind(item: Any?, position: Int): Boolean {
        // Any other item type returns false without touching the current views or evt.
        val evt = item as? DEvent01Response.Evt ?: return false
        setSubtitle(evt.moduleId)
        // The field must be assigned before bindBanner runs, because bindBanner reads the field
        // and not this local value.
        this.evt = evt
        bindBanner()
        return true
    }

    /**
     * 링크이동
     *
     * @param lnkUrl
     */
    private fun openLink(lnkUrl: String) {
        // An empty URL sends no analytics event and opens nothing.
        if (lnkUrl.isEmpty()) {
            return
        }

        // The analytics event is sent before navigation, and its promotion id and creative slot
        // are fixed values.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId("seltDEvent01")
            setCreativeSlot("1/1")
        }
            .build()
            .sendFirebaseEvent()


        val params = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
            webUrl = lnkUrl
        }
        Mover.openLanding(params)
    }

    /**
     * banner display
     */
    private fun bindBanner() {
        evt?.let {
            val imageView = binding.eventBannerImage
            loadBannerImage(imageView, it.bnrFileUrl)
            binding.mallNameText.text = it.rprtDpMallNm
            binding.dateText.text = it.evtStDate+"~"+it.evtEdDate
        }
    }

    /**
     * loadBannerImage
     *
     * @param imageView
     * @param imageUrl
     */
    private fun loadBannerImage(imageView: ImageView, imageUrl: String?) {
        // A null URL is turned into an empty string, so the loader always receives a non-null
        // value.
        ImageLoader.loadImage(imageView, imageUrl ?: "", placeholder = placeholderColor, error = placeholderColor)
    }

    /**
     * EventBannerViewHolderFactory factory
     */

    class EventBannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = EventBannerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            val root = binding.root
            return EventBannerViewHolder(root, binding)
        }
    }

    companion object {
        private fun onItemClick(holder: EventBannerViewHolder, view: View) {
            holder.evt?.lnkUrl?.let {
                holder.openLink(it)
            }
        }
    }
}
