/*
 * Shows one promotional image in a list row and opens its link in a web view when tapped. The
 * factory inflates the row binding. bindData stores the ProductEntity, sets the subtitle from its
 * module id and loads its image. The click listener is attached once in init and reads the stored
 * product only at tap time, so a tap before any bind does nothing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.PromotionMultipleTypeImageItemBinding
import app.list.loadImageUrl
import link.LinkType
import params.ViewHolderParams

class BannerViewHolder5(
    private val binding: PromotionMultipleTypeImageItemBinding,
) : BaseViewHolder(binding.root) {
    private var product: ProductEntity? = null

    init {
        binding.bannerView.setOnClickListener(::onItemClick)
    }

    /**
     * A null URL is passed on as an empty string instead of being skipped.
     */
    fun loadImage(view: ImageView, url: String?) {
        view.run {
            loadImageUrl(url.orEmpty())
        }
    }

    /**
     * Returns false and keeps the previously bound product when the data is not a ProductEntity.
     */
    override fun bindData(data: Any?, position: Int): Boolean {
        (data as? ProductEntity)?.let {
            product = it
            setSubtitle(it.moduleId)
            loadImage(binding.bannerView, it.imgUrl)
        } ?: return false

        return true
    }

    class BannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            return BannerViewHolder5(
                PromotionMultipleTypeImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    private fun onItemClick(view: View) {
        val linkUrl = product?.linkUrl
        // A tap with no product or no link URL is ignored; otherwise the link opens as a WEBVIEW
        // landing.
        if (linkUrl != null) {
            Mover.openLanding(
                Mover.Params(
                    itemView.context, LinkType.WEBVIEW
                ).apply {
                    webUrl = linkUrl
                }
            )
        }
    }
}
