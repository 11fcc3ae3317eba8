/*
 * Binds a PromotionModule into a card made of a title bar with a view-more button, a horizontal
 * tab strip, and a horizontal product row that snaps to one product at a time. bind stores the
 * module, wraps setProductList in a ListUpdater kept on the module's tabSlot, then refreshes
 * background, title, tabs, products and impression tracking. Three ImpressionTracker2 instances
 * watch the tab strip, the product row and the whole item. They are stopped on pause and detach,
 * started on resume and savePage, and dropped on recycle or when the module turns impressions off.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.ui.binding.PdTabN02Binding
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.LifecycleOwnerViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.list.smoothScrollToPositionInCenter
import params.ViewHolderParams
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import util.unboxInt

@SuppressLint("NotifyDataSetChanged")
class PromotionViewHolder4(
    private val binding: PdTabN02Binding,
    private val listener: ViewHolderParams?
) : LifecycleOwnerViewHolder(binding.root) {
    /**
     * Module from the last bind; the more-button listener and every update helper read it, so a
     * click acts on the currently bound module.
     */
    private var module: PromotionModule? = null

    /**
     * One tracker per target; each stays null until a bind with impressions enabled creates it.
     */
    private var tabImpressionTracker: ImpressionTracker2? = null
    private var productImpressionTracker: ImpressionTracker2? = null
    private var moduleImpressionTracker: ImpressionTracker2? = null

    /**
     * The tab adapter gets a callback that rewinds the product row to its first item whenever the
     * adapter invokes it.
     */
    private val tabAdapter: PromotionTabAdapter2 = PromotionTabAdapter2 {
        binding.rvProductList.scrollToPosition(0)
    }
    private val productAdapter: ProductAdapter = ProductAdapter(listener)

    init {
        // Offsets are converted with the system density and truncated, e.g. at density 2.625, 4 dp
        // is 10.5 and becomes 10 px.
        binding.rvTabList.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.adapter = tabAdapter
            rv.addItemDecoration(
                LeadingSpacingDecoration(
                    4.dpToPx(),
                    0.dpToPx(),
                    -4.dpToPx()
                )
            )
        }

        binding.rvProductList.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.adapter = productAdapter
            rv.addItemDecoration(
                LeadingSpacingDecoration(
                    8.dpToPx(),
                    0.dpToPx(),
                    -8.dpToPx()
                )
            )

            // Page Swipe
            val snapHelper = PagerSnapHelper()
            // Each swipe settles on a single product instead of stopping between items.
            snapHelper.attachToRecyclerView(rv)
        }

        // The webview opens only when moreLinkUrl is present, but the analytics event below is
        // sent on every click either way.
        binding.titleLayout.more.setOnClickListener { view ->
            module?.moreLinkUrl
                ?.let { url ->
                    Mover.openLanding(
                        Mover.Params(view.context, LinkType.WEBVIEW).apply {
                            webUrl = url
                        }
                    )
                }


            // The event carries the module's analysis JSON plus a content object whose
            // creative_name identifies the view-more button.
            LotteScreenFA.Builder().apply {
                setContextForBuilder(view.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(module?.moduleAnalysisJsonData)
                JsonObject().apply {
                    addProperty("creative_name", "ETC_view_more")
                }.let { jsonObj ->
                    setContentJsonObj(jsonObj)
                }
            }.build().sendFirebaseEvent()
        }
    }

    /**
     * Passed as a function reference, so trackers read the holder's lifecycleStatus when they
     * check it, not a value captured at creation.
     */
    private fun getLifeCycleStatus() = lifecycleStatus

    /**
     * Returns false and changes nothing for anything other than a PromotionModule; otherwise
     * rebinds every part and returns true.
     */
    override fun bind(item: Any?, position: Int): Boolean {
        if (item !is PromotionModule) return false

        setSubtitle(item.moduleId)

        // Points the module's tabSlot at this holder's product adapter, replacing any updater left
        // by a holder that bound it earlier.
        item.tabSlot = ListUpdater(::setProductList)

        // Stored before the updates because they all read module rather than item.
        module = item

        tabAdapter.setModuleJson(item.moduleAnalysisJsonData)

        // Order matters: updateTitle sets the title visibility that updateTabList reads, and
        // updateTabList sets the tab visibility that updateProductList reads.
        updateBackground()
        updateTitle()
        updateTabList()
        updateProductList()
        updateImpressionTracking(item)

        return true
    }

    /**
     * Tracking stops before delegating to the superclass, the reverse of onResume, which starts
     * tracking only after it.
     */
    override fun onPause(owner: LifecycleOwner) {
        tabImpressionTracker?.stopTracking()
        productImpressionTracker?.stopTracking()
        moduleImpressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        tabImpressionTracker?.startTracking()
        productImpressionTracker?.startTracking()
        moduleImpressionTracker?.startTracking()
    }

    /**
     * Restarts whatever trackers exist after the superclass saves the page; null trackers are
     * skipped.
     */
    override fun savePage() {
        super.savePage()

        tabImpressionTracker?.startTracking()
        productImpressionTracker?.startTracking()
        moduleImpressionTracker?.startTracking()
    }

    /**
     * Trackers are stopped but kept, so a later onResume can start them again.
     */
    override fun onHolderDetached() {
        tabImpressionTracker?.stopTracking()
        productImpressionTracker?.stopTracking()
        moduleImpressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Recycling discards the trackers and rewinds the product row, so a reused holder starts at
     * the first product and gets new trackers on its next bind.
     */
    override fun onHolderRecycled() {
        tabImpressionTracker?.stopTracking()
        productImpressionTracker?.stopTracking()
        moduleImpressionTracker?.stopTracking()
        tabImpressionTracker = null
        productImpressionTracker = null
        moduleImpressionTracker = null

        binding.rvProductList.scrollToPosition(0)
        super.onHolderRecycled()
    }

    private fun updateImpressionTracking(promotion: PromotionModule) {

        // Each old tracker is stopped before it is replaced, so it does not keep reporting beside
        // the new one after a rebind.
        if (promotion.enableImpression) {
            //탭 뷰어빌리티 리스너
            tabImpressionTracker?.stopTracking()
            // Reported tab positions go to tabAdapter.sendTabViewEvent.
            tabImpressionTracker = ImpressionTrackerFactory.createTracker(
                targetView = binding.rvTabList,
                moduleName = promotion.moduleId,
                lifecycleStateProvider = ::getLifeCycleStatus,
                onImpression = { tabPosition, _ ->
                    tabAdapter.sendTabViewEvent(
                        itemView.context,
                        tabPosition
                    )
                }
            )

            //상품 뷰어빌리티 리스너
            productImpressionTracker?.stopTracking()
            // Reported product positions go to productAdapter.trackImpression.
            productImpressionTracker = ImpressionTrackerFactory.createTracker(
                targetView = binding.rvProductList,
                moduleName = promotion.moduleId,
                lifecycleStateProvider = ::getLifeCycleStatus,
                onImpression = { subTabPosition, _ ->
                    productAdapter.trackImpression(
                        itemView.context,
                        subTabPosition
                    )
                }
            )


            //promotion 전체 뷰어빌리티 리스너
            moduleImpressionTracker?.stopTracking()
            // For a module id P01, this tracker is named P01_Module; its position argument is
            // ignored and each impression sends a view-promotion event.
            moduleImpressionTracker = ImpressionTrackerFactory.createTracker(
                targetView = itemView,
                moduleName = promotion.moduleId + "_Module", // 단순히 _Module이 붙은 구분된 값으로 인지할 수 있도록 붙임
                lifecycleStateProvider = ::getLifeCycleStatus,
                onImpression = { subTabPosition, _ ->
                    sendViewPromotionLog(promotion)
                }
            )
        } else {
            // With impressions off, trackers are stopped and nulled, so the lifecycle callbacks
            // have nothing to restart.
            tabImpressionTracker?.stopTracking()
            tabImpressionTracker = null
            productImpressionTracker?.stopTracking()
            productImpressionTracker = null
            moduleImpressionTracker?.stopTracking()
            moduleImpressionTracker = null
        }
    }


    /**
     * Sends nothing when enableImpression is false; the event also carries showModuleImpression.
     */
    private fun sendViewPromotionLog(promotion: PromotionModule) {
        if (promotion.enableImpression) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(promotion.moduleAnalysisJsonData)
                setShowModuleImpression(promotion.showModuleImpression)
            }.build().sendFirebaseEvent()
        }
    }


    /**
     * Target of the ListUpdater set in bind; a null list is passed straight to the adapter.
     */
    private fun setProductList(productList: List<ProductEntity>?) {
        productAdapter.setProductList(productList)
    }

    /**
     * Shows the subTabs of the selected tab; an index past the end, e.g. 3 with two tabs, makes
     * getOrNull give null, so the adapter receives null.
     */
    private fun updateProductList() {
        productAdapter.setProductList(
            module?.tabList
                ?.getOrNull(
                    module?.selectedTabPosition.unboxInt()
                )
                ?.subTabs
        )

        binding.rvProductList.let { rv ->
            rv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Adds 16 dp above the products only when the tab strip is shown.
                topMargin = if (binding.rvTabList.visibility == View.VISIBLE) {
                    16.dpToPx()
                } else {
                    0
                }
            }
        }
    }

    private fun updateTabList() {
        val tabCount = module?.tabList?.size.unboxInt()
        // Zero or one tab hides the strip; it appears only with two or more tabs.
        if (tabCount > 1) {
            binding.rvTabList.visibility = View.VISIBLE
            tabAdapter.setTabData(module)

            // An ongoing fling is stopped first, so it does not carry on past the centering
            // scroll.
            binding.rvTabList.stopScroll()
            binding.rvTabList.smoothScrollToPositionInCenter(module?.selectedTabPosition.unboxInt(), true)
        } else {
            binding.rvTabList.visibility = View.GONE
        }

        binding.rvTabList.let { rv ->
            rv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                if (binding.titleLayout.root.visibility == View.VISIBLE) {
                    topMargin = 16.dpToPx()
                } else {
                    topMargin = 0
                }
            }
        }
    }

    private fun updateBackground() {
        // Only the exact value light gives grayscale_002 with 40 dp of top and bottom padding; any
        // other value, null included, gives white and no padding.
        val bgTheme = module?.bgTheme
        binding.root.let { v ->
            v.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (bgTheme == "light") R.color.grayscale_002 else R.color.grayscale_white
                )
            )
            v.setPadding(
                0,
                if (bgTheme == "light") 40.dpToPx() else 0,
                0,
                if (bgTheme == "light") 40.dpToPx() else 0
            )
        }
    }

    private fun updateTitle() {
        // A null title counts as empty and hides the whole bar; the more button is shown only when
        // moreLinkUrl is non-empty.
        if ((module?.title ?: "").isNotEmpty()) {
            binding.titleLayout.root.visibility = View.VISIBLE

            binding.titleLayout.title.text = module?.title
            binding.titleLayout.more.visibility =
                if (module?.moreLinkUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.titleLayout.root.visibility = View.GONE
        }
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // Inflated against the parent but not attached, because RecyclerView attaches the
            // holder's view itself.
            val binding = PdTabN02Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PromotionViewHolder4(binding, params)
        }
    }
}

// Converts a dp value to pixels using the system display density.
private fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
