/*
 * Shows a product module as a horizontally scrolling grid inside an outer list row, and reports
 * impressions for the whole module and for each product. onBind stores the entity, rebuilds the
 * grid's layout manager and spacing, and wraps each product in a ProductEntity row for a nested
 * ListAdapter. It then creates or releases two impression trackers, depending on enableImpression.
 * The adapter keeps the last entity it was given so that per-product impressions can read the
 * module's analytics data. Lifecycle callbacks start, stop and drop the trackers, so tracking
 * follows the holder's visibility and recycling.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import analytics.AnalyticsEvent
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.async.PdN01ProductEntity
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.ui.binding.ModuleProductRecyclerBinding
import app.ui.binding.ProductRenewalMainTwoBinding
import app.decoration.GridEdgeSpacingDecoration
import params.ViewHolderParams
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class ProductModuleViewHolder(
    private val productBinding: ModuleProductRecyclerBinding,
    private val eventListener: ViewHolderParams?
) : BaseLifeCycleObserverViewHolder(productBinding.root) {

    /**
     * Assigned only in onBind; the tracking methods check isInitialized before reading it.
     */
    private lateinit var entity: PdN01ProductEntity

    /**
     * One nested adapter per holder, reused across binds and diffing with the shared companion
     * callback.
     */
    private val productAdapter = ProductModuleAdapter(itemDiffCallback)

    private var productTracker: ImpressionTracker2? = null
    private var listTracker: ImpressionTracker2? = null


    init {
        productBinding.productRecyclerView.adapter = productAdapter

        // Turning off the item animator means rows changed by a diff update appear without change
        // animations.
        productBinding.productRecyclerView.itemAnimator = null
    }

    /**
     * When enabled, the product tracker is always rebuilt for the new module id. The list tracker
     * is built only if none exists, so it keeps the moduleName it was first created with until it
     * is disabled or recycled. When disabled, both trackers are stopped and dropped.
     */
    private fun setupTrackers(moduleId: String?, isEnabled: Boolean) {
        if (isEnabled) {
            productTracker?.stopTracking()
            productTracker = ImpressionTrackerFactory.createTracker(
                targetView = productBinding.productRecyclerView,
                moduleName = moduleId.orEmpty(),
                onImpression = { position, _ ->
                    productAdapter.trackProductImpression(itemView.context, position)
                }
            )

            if (listTracker == null) {
                listTracker = ImpressionTrackerFactory.createTracker(
                    targetView = itemView,
                    moduleName = moduleId.orEmpty(),
                    lifecycleStateProvider = ::getLifeCycleStatus,
                    onImpression = { _, _ ->
                        trackModuleImpression()
                        trackModuleViewed()
                    }
                )
            }
        } else {
            productTracker?.stopTracking()
            productTracker = null

            listTracker?.stopTracking()
            listTracker = null
        }
    }

    /**
     * Passed as a method reference so the list tracker reads the holder's current lifecycle status
     * each time it checks.
     */
    private fun getLifeCycleStatus(): LifecycleViewHolder.LifecycleStatus = lifecycleStatus

    /**
     * Sends nothing when analytics is off; before the first bind it sends the event without the
     * module data.
     */
    private fun trackModuleViewed() {

        if (AnalyticsEvent.isEnabled()) {
            AnalyticsEvent("item_module_viewed").also { event ->
                if (::entity.isInitialized) {
                    event.addJsonObject(entity.moduleAmplitudeData)
                }
                event.send()
            }
        }
    }

    /**
     * Returns early when nothing has been bound or impressions are disabled, and sends the
     * view-promotion event only when showModuleImpression is set.
     */
    fun trackModuleImpression() {
        if (::entity.isInitialized.not()) {
            return
        }


        if (entity.enableImpression.not()) {
            return
        }

        if (entity.showModuleImpression) {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(entity.moduleAnalysisJsonData)
                setShowModuleImpression(entity.showModuleImpression)
            }.build().sendFirebaseEvent()
        }
    }

    fun bindProductList(entity: PdN01ProductEntity) {
        val productList = entity.productList ?: emptyList()
        // Multiple rows only when there are at least 6 products.
        val spanCount = productList.size.let { size ->
            val convertSpanCount: Int = entity.module?.let { module ->
                module.mdulAttr?.let { mdulAttr ->
                    mdulAttr.productMaxLines?.let { productMaxLines ->
                        productMaxLines.toIntOrNull()
                            ?.coerceIn(1, 2)
                    }
                }
            } ?: 1

            // Example: 8 products with productMaxLines "2" gives 2 rows, "3" is clamped to 2, and
            // null or non-numeric gives 1; 5 products gives 1 whatever the attribute says.
            when {
                size < 6 -> 1
                else -> convertSpanCount
            }
        }

        // The layout manager is replaced on every bind, and because it is horizontal, spanCount is
        // the number of rows.
        productBinding.productRecyclerView.layoutManager = GridLayoutManager(
            itemView.context,
            spanCount,
            GridLayoutManager.HORIZONTAL,
            false
        )

        // Only index 0 is removed and one decoration is added per bind, so the spacing never
        // stacks across rebinds.
        if (productBinding.productRecyclerView.itemDecorationCount > 0) {
            productBinding.productRecyclerView.removeItemDecorationAt(0)
        }

        // Pixel sizes are 4, 16 and 20 dp times the system density, truncated; at density 2.75
        // that gives 11, 44 and 55 px.
        productBinding.productRecyclerView.addItemDecoration(
            GridEdgeSpacingDecoration(
                spanCount,
                (4 * Resources.getSystem().displayMetrics.density).toInt(),
                (16 * Resources.getSystem().displayMetrics.density).toInt(),
                (20 * Resources.getSystem().displayMetrics.density).toInt()
            )
        )

        // Each row carries the module plus copies of its ids and ad-call fields, so item-level
        // code does not need the parent entity.
        val newList = productList.map {
            ProductEntity(entity.module, it, null).apply {
                moduleId = entity.moduleId
                areaId = entity.areaId
                requestAdImpCall = entity.requestAdImpCall
                requestAdClickCall = entity.requestAdClickCall
            }
        }

        // Scrolls back to the start once the diff is committed, so a rebound holder does not keep
        // the previous module's scroll offset.
        productAdapter.submitProducts(
            list = newList,
            entity = entity,
            onCommitCallback = {
                productBinding.productRecyclerView.scrollToPosition(0)
            }
        )
    }

    class ProductModuleAdapter(
        diffCallback: DiffUtil.ItemCallback<ProductEntity>
    ) : ListAdapter<ProductEntity, ProductItemViewHolder6>(diffCallback) {

        /**
         * Latest entity handed to submitProducts. It is set before submitList, so it can refer to
         * the new module while currentList still holds the old rows until the diff commits.
         */
        private var pendingEntity: PdN01ProductEntity? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder6 {
            val binding = ProductRenewalMainTwoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return ProductItemViewHolder6(binding)
        }

        override fun onBindViewHolder(holder: ProductItemViewHolder6, position: Int) {
            bindItem(holder, position)
        }

        override fun getItemCount(): Int = currentList.size

        fun bindItem(holder: ProductItemViewHolder6, position: Int) {
            val productItem = getItem(position)
            holder.bind(productItem, position)
        }

        fun submitProducts(
            list: List<ProductEntity>,
            entity: PdN01ProductEntity,
            onCommitCallback: (() -> Unit)?
        ) {
            pendingEntity = entity
            // A fresh list copy is passed because ListAdapter ignores a submit of the list
            // instance it already holds.
            submitList(list.toMutableList()) {
                onCommitCallback?.invoke()
            }
        }

        fun trackProductImpression(context: Context, position: Int) {
            // Does nothing until the first submitProducts call.
            pendingEntity ?: return

            if (pendingEntity!!.enableImpression.not()) {
                return
            }

            // A position outside currentList yields a null product, and the event is then sent
            // with only the module data.
            val currentProduct = currentList.getOrNull(position)
            val basicProduct = currentProduct?.productItem

            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(pendingEntity?.moduleAnalysisJsonData)
                setContentJsonObj(basicProduct?.moduleProductAnalysisJsonDataGA)
            }.build().sendFirebaseEvent()
        }
    }

    /**
     * Returns false for any other data type. The entity is stored first so that the list binding
     * and tracker callbacks see the new module.
     */
    override fun onBind(data: Any?, position: Int): Boolean {
        val productModuleEntity = data as? PdN01ProductEntity ?: return false

        entity = productModuleEntity

        updateModuleId(productModuleEntity.moduleId)

        bindProductList(productModuleEntity)

        setupTrackers(
            moduleId = productModuleEntity.moduleId,
            isEnabled = productModuleEntity.enableImpression
        )

        return true
    }

    /**
     * Trackers stop before the base pause runs and restart after the base resume.
     */
    override fun onPause(owner: LifecycleOwner) {
        productTracker?.stopTracking()
        listTracker?.stopTracking()

        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        productTracker?.startTracking()
        listTracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()

        productTracker?.startTracking()
        listTracker?.startTracking()
    }

    /**
     * Detaching only pauses the trackers, while recycling also drops them so the next onBind
     * rebuilds both.
     */
    override fun onHolderDetached() {
        productTracker?.stopTracking()
        listTracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        super.onHolderRecycled()

        productTracker?.stopTracking()
        productTracker = null

        listTracker?.stopTracking()
        listTracker = null
    }

    class ProductModuleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            eventListener: ViewHolderParams?
        ): BaseViewHolder {
            val binding = ModuleProductRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProductModuleViewHolder(
                productBinding = binding,
                eventListener = eventListener
            )
        }
    }

    companion object {

        /**
         * Rows are the same product when spdNo, pdNo and sitmNo all match, including when they are
         * null, and unchanged when productItem is equal.
         */
        private val itemDiffCallback = object : DiffUtil.ItemCallback<ProductEntity>() {
            override fun areItemsTheSame(
                oldItem: ProductEntity,
                newItem: ProductEntity
            ): Boolean = oldItem.productItem?.spdNo == newItem.productItem?.spdNo &&
                    oldItem.productItem?.pdNo == newItem.productItem?.pdNo &&
                    oldItem.productItem?.sitmNo == newItem.productItem?.sitmNo

            override fun areContentsTheSame(
                oldItem: ProductEntity,
                newItem: ProductEntity
            ): Boolean = oldItem.productItem == newItem.productItem
        }
    }


}
