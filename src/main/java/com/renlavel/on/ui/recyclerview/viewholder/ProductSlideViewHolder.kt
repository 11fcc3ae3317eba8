/*
 * Shows a horizontally paging, auto-sliding banner carousel in one list row, with a
 * current-of-total counter. bind pushes the entity's banners into BannerAdapter, turns on
 * auto-slide and infinite paging only when there is more than one banner, and resets to the first
 * page. A PagerSnapHelper snaps pages, and SnapPageScrollListener uses this holder's binding and
 * adapter to update the counter. Auto-slide follows the row's lifecycle, starting on resume and
 * stopping on stop.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.injection.LifecycleOwnerViewHolder
import app.injection.ViewHolderFactory
import app.list.isAccessibilityEnabled
import app.ui.binding.ProductRollingBannerBinding
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import params.ViewHolderParams

class ProductSlideViewHolder(internal val binding: ProductRollingBannerBinding) : LifecycleOwnerViewHolder(binding.root) {

    class ProductSlideViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = ProductRollingBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductSlideViewHolder(binding)
        }
    }

    /**
     * Internal so SnapPageScrollListener can map snapped positions through it.
     */
    internal val adapter = BannerAdapter()
    /**
     * Set by bind. Reading it before the first successful bind throws.
     */
    lateinit var entity: ProductInfinityBannerEntity

    init {
        binding.rlRollingBanner.layoutManager = CustomSpeedLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rlRollingBanner.adapter = adapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rlRollingBanner)
        // The listener is given this holder so it can reach countText and the adapter.
        binding.rlRollingBanner.addOnScrollListener(SnapPageScrollListener(snapHelper, this))
    }

    override fun bind(item: Any?, position: Int): Boolean {
        val entity = item as? ProductInfinityBannerEntity ?: return false
        this.entity = entity

        // Elvis binds tighter than >, so this reads (size ?: 0) > 1. A null list or one banner
        // gives false, and three banners give true.
        binding.rlRollingBanner.autoSlide = entity.bannerListData?.size ?: 0 > 1

        adapter.apply {
            banners = entity.bannerListData
            // Infinite paging also requires accessibility to be off.
            infinite = entity.bannerListData?.size ?: 0 > 1 && !isAccessibilityEnabled(itemView.context)
            moduleJson = entity.moduleAnalysisJsonData
        }

        // A recycled row starts again at adapter position 0, matching the counter reset to 1
        // below.
        binding.rlRollingBanner.scrollToPosition(0)

        if (entity.bannerListData?.size ?: 0 > 1) {
            binding.countLayout.visibility = View.VISIBLE

            entity.bannerListData?.let {
                // The counter starts as 1 / N, and the scroll listener updates the first number as
                // pages change.
                binding.countAllText.text = " / ${it.size}"
                binding.countText.text = "1"
            } ?: run {
                binding.countLayout.visibility = View.GONE
            }
        } else {
            binding.countLayout.visibility = View.GONE
        }

        trackImpression(entity)
        return true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Started after super here and stopped before super in onStop, so sliding runs only
        // between those two callbacks.
        binding.rlRollingBanner.startAutoSlide()
    }

    override fun onStop(owner: LifecycleOwner) {
        binding.rlRollingBanner.stopAutoSlide()
        super.onStop(owner)
    }

    fun trackImpression(entity: ProductInfinityBannerEntity) {
        if (!entity.enableImpression) return

        // Each bind with impressions enabled builds a new tracker. Its view event is attached
        // before setupAttachListener is called.
        val impressionTracker = ImpressionTracker()
        impressionTracker.initImpression2(
            view = itemView,
            screenName = entity.shopNo,
            itemName = entity.moduleId,
            theHolderName = ProductSlideViewHolder::class.java.simpleName
        )

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setContentJsonObj(entity.rollingBannerJsonData)
        }.build().also {
            impressionTracker.setScreenFa(it)
        }

        impressionTracker.setupAttachListener()
    }
}
