/*
 * Shows one product module as a horizontal strip of product cards and reports when the module and
 * its cards are seen. `bind` stores the entity, then `bindProducts` turns each raw product into a
 * `ProductEntity` and hands the list to `ProductAdapter`. The adapter keeps its own `productList`
 * and picks a three-column or four-column card layout. Two impression trackers, one on the strip
 * and one on the whole item view, are started and stopped by the lifecycle callbacks and released
 * when the holder is recycled. `moduleEntity` is shared state that the item tracker reads whenever
 * it fires.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import analytics.AnalyticsEvent
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.decoration.EndPaddingDecoration
import params.ViewHolderParams
import app.ui.binding.PdBnProductBinding
import app.ui.binding.ProductRenewalFourBinding
import app.ui.binding.ProductRenewalMainThreeBinding
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN02ProductEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.BaseViewHolder
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class ProductModuleViewHolder4(
    private val binding: PdBnProductBinding
) : BaseLifeCycleObserverViewHolder(binding.root) {

    /**
     * Horizontal and not reversed, so position 0 is the leftmost card.
     */
    private val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    private val diffCallback = ProductDiffCallback()
    private val adapter = ProductAdapter(diffCallback)
    private var itemDecoration: EndPaddingDecoration? = null

    /**
     * The last entity bound. The item tracker's callback reads it at fire time, so impressions
     * always report the current module even though that tracker is created only once.
     */
    private var moduleEntity: PdBnN02ProductEntity? = null
    private var moduleImpressionTracker: ImpressionTracker2? = null
    private var itemImpressionTracker: ImpressionTracker2? = null

    init {
        binding.productRecyclerView.layoutManager = layoutManager
        binding.productRecyclerView.adapter = adapter
    }

    class ViewHolderFactory : app.injection.ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = PdBnProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductModuleViewHolder4(binding)
        }
    }

    /**
     * Returns false and changes nothing for any other entity type. Otherwise it binds the products
     * before the trackers, so the strip tracker's position callback can look up the new list.
     */
    override fun bind(entity: Any?, position: Int): Boolean {
        if (entity !is PdBnN02ProductEntity) return false
        moduleEntity = entity
        setSubtitle(entity.moduleId)
        bindProducts(entity)
        updateModuleImpressionTracking(entity.moduleId, entity.enableImpression)
        return true
    }

    fun bindProducts(entity: PdBnN02ProductEntity) {
        val products = entity.productList.orEmpty()
        // A null type falls back to the four-column layout. Any value other than "3" also ends up
        // as the four-column view type in the adapter.
        val productType = entity.productType ?: "4"

        // Item spacing decoration
        if (itemDecoration == null) {
            itemDecoration = EndPaddingDecoration(
                sideSpacing = (2.0f * Resources.getSystem().displayMetrics.density).toInt(),
                edgeSpacing = (16 * Resources.getSystem().displayMetrics.density).toInt()
            )
            binding.productRecyclerView.addItemDecoration(itemDecoration!!)
        }

        // Convert product list
        val productEntities = products.mapIndexed { index, rawItem ->
            ProductEntity(entity.module, rawItem, null).apply {
                moduleId = entity.moduleId
                areaId = entity.areaId
                cartBtnEpsrYn = entity.cartBtnEpsrYn
                viewType = entity.moduleId
                enableImpression = entity.enableImpression
                // Only the first product carries the module-impression flag, so a module with five
                // products marks one entity, not five.
                showModuleImpression = entity.showModuleImpression && index == 0
            }
        }

        // Update and submit list
        adapter.setProductType(productType, products.size)
        // The completion runs right after `notifyDataSetChanged`. A rebound holder therefore
        // starts at the first card instead of keeping the previous module's scroll offset.
        adapter.submitProducts(productEntities) {
            layoutManager.scrollToPosition(0)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        moduleImpressionTracker?.stopTracking()
        itemImpressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        moduleImpressionTracker?.startTracking()
        itemImpressionTracker?.startTracking()
    }

    /**
     * Restarts both trackers the same way `onResume` does.
     */
    override fun savePage() {
        super.savePage()
        moduleImpressionTracker?.startTracking()
        itemImpressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        moduleImpressionTracker?.stopTracking()
        itemImpressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Unlike detach, recycling drops both trackers. The next `bind` then builds new ones for
     * whatever module it receives.
     */
    override fun onHolderRecycled() {
        super.onHolderRecycled()
        moduleImpressionTracker?.stopTracking()
        moduleImpressionTracker = null
        itemImpressionTracker?.stopTracking()
        itemImpressionTracker = null
    }

    fun trackModuleImpression(entity: PdBnN02ProductEntity) {
        // Sends nothing unless both impression tracking and the module-level flag are on.
        if (!entity.enableImpression || !entity.showModuleImpression) return
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setShowModuleImpression(entity.showModuleImpression)
        }
            .build()
            .sendFirebaseEvent()
    }

    private fun getLifeCycleStatus(): BaseLifeCycleObserverViewHolder.LifecycleState {
        return status
    }

    private fun updateModuleImpressionTracking(moduleId: String?, enableImpression: Boolean) {
        // The strip tracker is stopped and rebuilt on every enabled bind so that it targets the
        // current module id. The item tracker is built only if none exists yet, so it keeps the
        // module id from its first creation.
        if (enableImpression) {
            moduleImpressionTracker?.stopTracking()
            moduleImpressionTracker = ImpressionTrackerFactory.createTracker(
                targetView = binding.productRecyclerView,
                moduleName = moduleId.orEmpty(),
                onImpression = { position, _ ->
                    adapter.trackProductImpression(itemView.context, position)
                }
            )

            itemImpressionTracker ?: run {
                itemImpressionTracker = ImpressionTrackerFactory.createTracker(
                    targetView = itemView,
                    moduleName = moduleId.orEmpty(),
                    lifecycleStateProvider = { lifecycleStatus },
                    onImpression = { _, _ ->
                        if (AnalyticsEvent.isEnabled()) {
                            AnalyticsEvent("item_module_viewed").apply {
                                addJsonObject(moduleEntity?.moduleAmplitudeData)
                                send()
                            }
                        }
                        moduleEntity?.let { trackModuleImpression(it) }
                    }
                )
            }
        } else {
            // With impressions disabled, both trackers are stopped and cleared. A later enabled
            // bind then creates them from scratch.
            moduleImpressionTracker?.stopTracking()
            moduleImpressionTracker = null
            itemImpressionTracker?.stopTracking()
            itemImpressionTracker = null
        }
    }

    // ProductAdapter
    class ProductAdapter(
        private val diffCallback: DiffUtil.ItemCallback<RawProductItem>
    ) : ListAdapter<RawProductItem, RecyclerView.ViewHolder>(diffCallback) {

        /**
         * `productType` and `productCount` are set together by `setProductType`. Only
         * `productType` affects the view type.
         */
        private var productType: String = "4"
        private var productCount: Int = 0
        private var productList: List<ProductEntity> = emptyList()

        /**
         * Every position gets the same view type, so one module never mixes three-column and
         * four-column cards.
         */
        override fun getItemViewType(position: Int): Int {
            return if (productType == "3") "3".toInt() else "4".toInt()
        }

        /**
         * View type 3 inflates the three-column card. Any other type inflates the four-column
         * card.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = if (viewType == "3".toInt()) {
                val binding = ProductRenewalMainThreeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ThreeColumnProductItemViewHolder(binding)
            } else {
                val binding = ProductRenewalFourBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductItemViewHolder10(binding)
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BaseViewHolder).bindEntity(position)
        }

        /**
         * The count comes from `productList`, which `submitProducts` fills, so the size follows
         * the last submitted list.
         */
        override fun getItemCount(): Int = productList.size

        /**
         * The list is replaced and redrawn all at once, then `onComplete` runs synchronously on
         * the caller's thread.
         */
        fun submitProducts(products: List<ProductEntity>, onComplete: () -> Unit) {
            productList = products
            notifyDataSetChanged()
            onComplete()
        }

        fun setProductType(type: String, count: Int) {
            productType = type
            productCount = count
        }

        /**
         * `getOrNull` leaves a holder unbound rather than throwing when its position is past the
         * end of the list.
         */
        fun BaseViewHolder.bindEntity(position: Int) {
            productList.getOrNull(position)?.let { bind(it, position) }
        }

        /**
         * Returns without sending if the position is out of range, the entity has no
         * `productItem`, or the item's own impression check fails.
         */
        fun trackProductImpression(context: Context, position: Int) {
            val entity = productList.getOrNull(position) ?: return
            val productItem = entity.productItem ?: return
            if (!productItem.checkEnableImpression()) return

            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(productItem.moduleAnalysisJsonDataGA)
                setContentJsonObj(productItem.moduleProductAnalysisJsonDataGA)
                // Always false here, which marks this as a product-level event rather than a
                // module-level one.
                setShowModuleImpression(false)
            }
                .build()
                .sendFirebaseEvent()
        }
    }

    class ProductDiffCallback : DiffUtil.ItemCallback<RawProductItem>() {

        override fun areItemsTheSame(
            oldItem: RawProductItem,
            newItem: RawProductItem
        ): Boolean {
            // Two products count as the same item only when all three ids match. For example, the
            // same `pdNo` with a different `sitmNo` counts as a different item.
            return oldItem.spdNo == newItem.spdNo &&
                    oldItem.pdNo == newItem.pdNo &&
                    oldItem.sitmNo == newItem.sitmNo
        }

        override fun areContentsTheSame(
            oldItem: RawProductItem,
            newItem: RawProductItem
        ): Boolean {
            // Uses `RawProductItem`'s `equals`, so any field that `equals` compares will mark the
            // content as changed.
            return oldItem == newItem
        }
    }
}
