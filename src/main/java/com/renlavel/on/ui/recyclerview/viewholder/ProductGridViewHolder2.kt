/*
 * Shows a module's products as a three-column vertical grid inside one outer row and reports which
 * products become visible. bindData unpacks the module into per-product entities, cuts the list to
 * the configured line count, hands it to ProductGridAdapter and then rebuilds the impression
 * tracker. Each impression calls back into the adapter, which sends a view-promotion event for
 * that position. The tracker is started by savePage, or at once if the holder is already attached;
 * it is stopped on detach and dropped on recycle.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.ProductContainerBinding
import app.ui.binding.ProductRenewalMainThreeBinding
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.decoration.GridInsetDecoration
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

/**
 * 상품 컨테이너 뷰홀더 구현.
 *
 */
class ProductGridViewHolder2(val binding: ProductContainerBinding) :
    BaseViewHolder(binding.root) {
    private val adapter = ProductGridAdapter()
    private val spanCount = 3
    private var impressionTracker: ImpressionTracker2? = null
    init {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(itemView.context, spanCount, GridLayoutManager.VERTICAL, false)
            // The 2dp spacing and 20dp top spacing are truncated rather than rounded; with density
            // 2.75 they become 5px and 55px.
            val dpToPx = (2 * Resources.getSystem().displayMetrics.density).toInt()
            val topSpacing = (20 * Resources.getSystem().displayMetrics.density).toInt()
            val decoration = GridInsetDecoration(spanCount, spacing = dpToPx, topSpacing = topSpacing)
            addItemDecoration(decoration)
            adapter = this@ProductGridViewHolder2.adapter
        }
    }


    /**
     * 공통 노출 추적기 설정 함수.
     */
    private fun setupImpressionTracker(moduleId: String?, enableImpression: Boolean) {
        // The old tracker is stopped before it is replaced, so a rebind does not leave two
        // trackers reporting the same list.
        impressionTracker?.stopTracking()
        impressionTracker = if (enableImpression) {
            ImpressionTrackerFactory.createTracker(
                targetView = binding.recyclerView,
                moduleName = moduleId ?: "",
                onImpression = { position, _ ->
                    adapter.sendViewPromotion(itemView.context, position)
                }
            )
        } else {
            null
        }
        // A rebind while attached gets no savePage, so the new tracker starts here.
        if (itemView.isAttachedToWindow) {
            impressionTracker?.startTracking()
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Anything other than a ProductEntity is refused with false, and the previous items and
        // tracker stay in place.
        if (data !is ProductEntity) return false

        setSubtitle(data.moduleId)

        // Each raw product gets its own entity carrying the parent module's ids, view type and
        // analytics data, so cells and events keep module context. A null product list becomes
        // empty.
        val itemList = data.productItemList?.map { rawItem ->
            ProductEntity(data.module, rawItem, null).apply {
                moduleId = data.moduleId
                areaId = data.areaId
                cartBtnEpsrYn = data.cartBtnEpsrYn
                viewType = data.viewType
                enableImpression = data.enableImpression
                shopNo = data.shopNo
                moduleAnalysisJsonData = data.moduleAnalysisJsonData
            }
        } ?: emptyList()

        // productMaxLines counts rows, so it is multiplied by the three columns: "2" gives 6
        // items. A missing or non-numeric value leaves displayCount null, and all items are shown;
        // "0" shows none.
        val displayCount = data.module?.mdulAttr?.productMaxLines
            ?.toIntOrNull()
            ?.times(spanCount)

        val filteredList = if (displayCount != null) itemList.take(displayCount) else itemList

        adapter.setItems(filteredList, data)

        // Set up after the adapter has the new items, so reported positions refer to this list.
        setupImpressionTracker(data.moduleId, data.enableImpression)

        return true
    }

    override fun savePage() {
        super.savePage()
        // Runs after the base savePage and covers the case where binding happened before the
        // holder was attached.
        impressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        // The tracker is only stopped here and is kept, so a later savePage can restart it.
        impressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        super.onHolderRecycled()
        impressionTracker?.stopTracking()
        // Cleared so the next bindData builds a fresh tracker for its own module.
        impressionTracker = null
    }


    class ProductGridViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams?
        ): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ProductContainerBinding.inflate(inflater, parent, false)
            return ProductGridViewHolder2(binding)
        }
    }

    class ProductGridAdapter : RecyclerView.Adapter<ProductMainViewHolder>() {
        private var items: List<ProductEntity> = emptyList()
        private var selectedProduct: ProductEntity? = null

        fun setItems(products: List<ProductEntity>, data: ProductEntity) {
            items = products
            // The parent entity is kept because sendViewPromotion reads its impression flag and
            // module analytics data.
            selectedProduct = data
            notifyDataSetChanged()
        }

        fun sendViewPromotion(context: Context, position: Int) {
            // No event is sent when no parent entity is set or when impressions are disabled for
            // it.
            if (!(selectedProduct?.enableImpression ?: false)) return
            // A position outside the list gives null, and the event then carries only the module
            // data.
            val presenterItem = items.getOrNull(position)
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(selectedProduct?.moduleAnalysisJsonData)
                setContentJsonObj(presenterItem?.productItem?.moduleProductAnalysisJsonDataGA)
            }
                .build()
                .sendFirebaseEvent()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductMainViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ProductRenewalMainThreeBinding.inflate(inflater, parent, false)
            return ProductMainViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ProductMainViewHolder, position: Int) {
            val item = items.getOrNull(position)
            holder.bind(item, position)
        }

        override fun getItemCount(): Int = items.size
    }
}
