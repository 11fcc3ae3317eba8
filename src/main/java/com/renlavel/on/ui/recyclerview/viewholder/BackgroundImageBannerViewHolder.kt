/*
 * Shows one banner row built from an ImageEntity: a full-width background image and, over it, a
 * horizontal pager of the entity's non-null bgOutItemImages. The bind method stores the entity in
 * imageEntity, loads the resized background and installs a new pager adapter. The background click
 * listener, set once at construction, reads imageEntity when tapped, then sends a select-promotion
 * analytics event and opens a webview landing. The pager's rolling controller is handed to the
 * lifecycle base class as the only item listener.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import com.renlavel.on.ext.loadImage
import app.ui.binding.BackgroundImageBannerBigBinding2
import app.util.DeviceUtils
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.ImageEntity
import image.ImageScaleType
import link.LinkType
import params.ViewHolderParams
import player.ItemLifecycleListener
import rolling.BannerRollingController as ViewPagerListener

class BackgroundImageBannerViewHolder(
    itemView: View,
    private val binding: BackgroundImageBannerBigBinding2
): LifecycleViewHolder(itemView) {
    /**
     * Returns one ItemLifecycleListener under key 0: the rolling controller for previewPager, so
     * the pager follows the row's lifecycle.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> = SparseArray<ItemLifecycleListener>().apply {
        put(0, ViewPagerListener(binding.previewPager))
    }

    /**
     * Set by bind and read by the click handler; before the first bind it is null, so a tap passes
     * a null link and null analytics fields.
     */
    var imageEntity: ImageEntity? = null

    class Factory: ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams): BaseViewHolder {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            val binding = BackgroundImageBannerBigBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return BackgroundImageBannerViewHolder(itemView = binding.root, binding = binding)
        }
    }

    init {
        // Three design sizes scaled to the device width, used as the pager's page margin, side
        // peek width and padding.
        val horizontalPaddingUnit = DeviceUtils.scaleWidthUnit(14)
        val sideWidth = DeviceUtils.scaleWidthUnit(30)
        val pagerPadding = DeviceUtils.scaleWidthUnit(30)

        binding.previewPager.applyPageMargins(horizontalPaddingUnit, sideWidth, pagerPadding)

        // Reads imageEntity at tap time, so a recycled holder opens the link of its latest bind.
        binding.backgroundImage.setOnClickListener {
            openLink(imageEntity?.bgLinkUrl)
        }
    }

    /**
     * The analytics event is sent before navigation; the creative name and target link type both
     * come from the first out-item image and are null when that list is empty.
     */
    private fun openLink(link: String?) {
        LotteScreenFA.build {
            contextForBuilder = itemView.context
            eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
            promotionId = imageEntity?.moduleId
            creativeName = imageEntity?.bgOutItemImages?.getOrNull(0)?.imgAltCnts
            creativeSlot = "1/1"
        }.sendFirebaseEvent()

        val params = Mover.Params(
            context = itemView.context,
            linkType = LinkType.WEBVIEW
        )
        params.webUrl = link
        params.targetLinkType = imageEntity?.bgOutItemImages?.getOrNull(0)?.oputTgtCd
        Mover.openLanding(params)
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // A non-ImageEntity item returns false and leaves the views unchanged.
        val imageEntity = item as? ImageEntity ?: return false
        setSubtitle(imageEntity.moduleId)
        tag = imageEntity.viewType
        this.imageEntity = imageEntity
        bindBackground()

        // A new adapter is made on every bind; filterNotNull drops null images, and the list is
        // null when bgOutItemImages is null.
        val backgroundImageAdapter = PromotionBannerViewHolder3(this.imageEntity?.bgOutItemImages?.filterNotNull(), this.imageEntity?.moduleId)
        binding.previewPager.setAdapter(backgroundImageAdapter)
        binding.previewPager.initPager(backgroundImageAdapter, true)

        return true
    }

    private fun bindBackground() {
        // An empty URL is passed through unchanged; otherwise the resize path is appended, so
        // "a.jpg" becomes "a.jpg/dims/resize/600X600".
        var suffix = this.imageEntity?.bgImgUrl.orEmpty()

        when (suffix.isEmpty()) {
            true -> {}
            false -> {
                suffix = "$suffix/dims/resize/600X600"
            }
        }

        // The same default drawable serves as placeholder and error image.
        binding.backgroundImage.loadImage(
            url = suffix,
            type = ImageScaleType.FILL,
            placeholder = R.drawable.moduleholder_default,
            error = R.drawable.moduleholder_default
        )
    }
}
