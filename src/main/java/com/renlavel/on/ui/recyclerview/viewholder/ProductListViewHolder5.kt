/*
 * Shows a horizontal strip of products inside a parent list and keeps each product's dibs flag in
 * step with results from a DibsViewModel. bindData passes the product list and parent entity to
 * the inner ProductAdapter, then rebuilds the impression tracker for the module. savePage starts
 * tracking and begins observing the view model's results. onHolderDetached stops tracking and
 * removes those observers, so the two calls pair up on each attach cycle. The tracker reports
 * visible positions back to the adapter, which sends view-promotion events.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.EndPaddingDecoration
import params.ViewHolderParams
import app.inject.presenter.DibsViewModel
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import app.ui.binding.ProductRenewalMainTwoBinding
import app.ui.binding.ProductTabBinding
import util.unboxBoolean
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.converter.converters.async.PdBnTabCpN01ProductListEntity
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class ProductListViewHolder5(
    private val binding: ProductTabBinding,
    private val owner: ViewHolderParams?,
) : ViewModelOwnerViewHolder(binding.root) {
    private val adapter: ProductAdapter
    /**
     * The view model is created only when params are given, and the params serve as the provider's
     * factory. With null params no results are observed, and the adapter receives null.
     */
    private val viewModel: DibsViewModel? = owner?.let { owner ->
        ViewModelProvider(viewModelStore, owner).get(DibsViewModel::class.java)
    }
    private var impressionTracker: ImpressionTracker2? = null

    init {
        binding.productRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Spacing values are 2dp and 16dp, computed from the system display density.
        binding.productRecyclerView.addItemDecoration(
            EndPaddingDecoration(
                (2 * Resources.getSystem().displayMetrics.density).toInt(),
                (16 * Resources.getSystem().displayMetrics.density).toInt(),
            ),
        )
        adapter = ProductAdapter(viewModel).also {
            binding.productRecyclerView.adapter = it
        }
    }

    private fun setupImpressionTracker(
        moduleId: String?,
        enableImpression: Boolean,
    ) {
        // Stopping the old tracker first keeps a rebound holder from running two trackers on the
        // same RecyclerView.
        impressionTracker?.stopTracking()
        // With impressions disabled the tracker becomes null, so every later start or stop call is
        // skipped by the safe call.
        impressionTracker = if (enableImpression) {
            ImpressionTrackerFactory.createTracker(
                targetView = binding.productRecyclerView,
                moduleName = moduleId.orEmpty(),
            ) { position, _ ->
                adapter.trackImpression(itemView.context, position)
            }
        } else {
            null
        }
        // A rebind while attached gets no savePage, so the new tracker starts here.
        if (itemView.isAttachedToWindow) {
            impressionTracker?.startTracking()
        }
    }

    private fun onDibsResponse(response: Response<*>) {
        response.onSuccess {
            if (it is IndexedDibsResponse) {
                val index = it.index
                // A result may refer to a list that has changed since the request, so an index
                // outside the current items is ignored.
                if (index < 0 || index >= adapter.itemCount) return@onSuccess
                val item = adapter.items.getOrNull(index) ?: return@onSuccess
                val productItem = item.productItem ?: return@onSuccess
                // The flag is updated only if the product at that index still has the same spdNo
                // and is marked isIndexedResponse. For example, a result for index 3 with a
                // matching spdNo and isDibs true sets pdPickYn to "Y" and redraws only item 3.
                if (productItem.spdNo == it.spdNo && productItem.isIndexedResponse) {
                    productItem.pdPickYn = if (it.isDibs) "Y" else "N"
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun bindData(
        data: Any?,
        positionInAdapter: Int,
    ): Boolean {
        if (data !is PdBnTabCpN01ProductListEntity) return false
        val parentEntity = data.parentEntity
        setSubtitle(parentEntity.moduleId)
        // Items are set before the tracker is rebuilt, so impressions from the new tracker read
        // the new list.
        adapter.setItems(data.productEntityList, parentEntity)
        setupImpressionTracker(
            parentEntity.moduleId,
            parentEntity.enableImpression,
        )
        return true
    }

    override fun savePage() {
        super.savePage()
        impressionTracker?.startTracking()
        // A new observer is added on each call, with this holder as lifecycle owner; the matching
        // removal is in onHolderDetached.
        viewModel?.resultLiveData?.observe(
            this,
            Observer {
                onDibsResponse(it)
            },
        )
    }

    override fun onHolderDetached() {
        impressionTracker?.stopTracking()
        viewModel?.resultLiveData?.removeObservers(
            this,
        )
        super.onHolderDetached()
    }

    class ProductListViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?,
        ): BaseViewHolder {
            val binding =
                ProductTabBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return ProductListViewHolder5(binding, params)
        }
    }

    class ProductAdapter(
        private val viewModel: DibsViewModel?,
    ) : RecyclerView.Adapter<ProductItemViewHolder6>() {
        private var parentEntity: ProductEntity? = null

        var items: List<ProductEntity> = listOf()

        fun setItems(
            list: List<ProductEntity>,
            parentEntity: ProductEntity?,
        ) {
            this.items = list
            this.parentEntity = parentEntity
            // Whole-list refresh with no diffing, so every visible product rebinds.
            notifyDataSetChanged()
        }

        fun trackImpression(
            context: Context,
            position: Int,
        ) {
            // No event is sent when the parent entity is null or its impression flag is false.
            if (parentEntity?.enableImpression == true) {
                val productItem = items.getOrNull(position)?.productItem
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(parentEntity?.moduleAnalysisJsonData)
                    setContentJsonObj(productItem?.moduleProductAnalysisJsonDataGA)
                    setShowModuleImpression(this@ProductAdapter.items.getOrNull(position)?.productItem?.showModuleImpression.unboxBoolean())
                }
                    .build()
                    .sendFirebaseEvent()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ProductItemViewHolder6 {
            val itemBinding = ProductRenewalMainTwoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return ProductItemViewHolder6(
                itemBinding,
            )
        }

        override fun onBindViewHolder(
            holder: ProductItemViewHolder6,
            position: Int,
        ) {
            // An out-of-range position passes null, which the item holder handles in its own
            // bind.
            holder.bind(items.getOrNull(position), position)
        }

        /**
         * The count follows items, which also bounds the index check in onDibsResponse.
         */
        override fun getItemCount(): Int = items.size
    }
}
