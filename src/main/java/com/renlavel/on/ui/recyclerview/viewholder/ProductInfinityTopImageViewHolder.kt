/*
 * Binds one top image banner. It loads the image, sets an accessibility description that depends
 * on login state, and registers impression tracking. A click opens the entity's web link if one is
 * present, or otherwise the login page when the user is logged out, and then sends a select
 * promotion event. The entity stored by bindData is read later by the click handler and by the
 * impression analytics, so bindData must run before either of them.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.async.ProductInfinityTopImageEntity
import app.ui.binding.ProductInfinityTopImageBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import com.renlavel.on.ext.loadImage
import app.list.nullIfEmpty
import app.list.requestFocusForAccessibility
import params.ViewHolderParams

class ProductInfinityTopImageViewHolder(private val binding: ProductInfinityTopImageBinding) : BaseViewHolder(binding.root) {
    class ProductInfinityTopImageViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ProductInfinityTopImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductInfinityTopImageViewHolder(binding)
        }
    }

    init {
        binding.image.setOnClickListener { v ->
            onBannerClick(v)
        }
    }

    /**
     * This is null until bindData accepts an entity. A click before that opens nothing, but it
     * still sends the event with null JSON.
     */
    private var entity: ProductInfinityTopImageEntity? = null


    private fun onBannerClick(v: View) {

        // This flag makes the login landing a fallback, used only when no non-empty link URL is
        // present.
        var isMoveLanding = false
        entity?.imageLinkUrl?.nullIfEmpty()?.let {
            val params = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                webUrl = it
            }
            Mover.openLanding(params)
            isMoveLanding = true
        }

        // A logged-in user with no link URL gets no landing at all.
        if (!isMoveLanding) {
            entity?.let {
                if (!it.isLogin) {
                    Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
                }
            }
        }

        // The event is sent on every click, whether or not a landing was opened.
        LotteScreenFA.Builder().run {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity?.moduleAnalysisJsonData)
            setContentJsonObj(entity?.topBannerModuleAreaAnalysisJsonData)

            build().sendFirebaseEvent()
        }
    }

    fun trackImpression(entity: ProductInfinityTopImageEntity) {

        // When impressions are disabled, no tracker or view promotion event is set up.
        if (!entity.enableImpression)
            return

        ImpressionTracker().apply {
            initImpression2(
                view = itemView,
                screenName = entity.shopNo,
                itemName = entity.moduleId,
                theHolderName = ProductInfinityTopImageViewHolder::class.java.simpleName,
            )

            LotteScreenFA.Builder().run {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                // The analytics JSON comes from the stored field, not from the parameter. In
                // bindData these are the same object, because the field is assigned before this
                // call.
                setModuleJsonObj(this@ProductInfinityTopImageViewHolder.entity?.moduleAnalysisJsonData)
                setContentJsonObj(this@ProductInfinityTopImageViewHolder.entity?.topBannerModuleAreaAnalysisJsonData)

                setScreenFa(build())
            }
            // The listener is set up last, after the screen event has been attached to the
            // tracker.
            this.setupAttachListener()
        }
    }

    override fun bindData(entity: Any?, position: Int): Boolean {

        if (entity !is ProductInfinityTopImageEntity) {
            return false
        }
        this.entity = entity

        binding.image.let {
            it.loadImage(entity.imageUrl)

            // Logged-out users get a different description, because tapping the banner then leads
            // to login.
            it.contentDescription = if (entity.isLogin) {
                itemView.context.getString(R.string.tts_image_banner)
            } else {
                itemView.context.getString(R.string.tts_image_banner_login)
            }

            it.requestFocusForAccessibility()
        }

        trackImpression(entity)

        return true
    }
}
