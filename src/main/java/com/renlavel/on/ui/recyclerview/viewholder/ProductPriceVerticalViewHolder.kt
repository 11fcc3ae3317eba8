/*
 * Shows the first three products of a ProductEntity as a vertical list inside one item, using a
 * nested adapter. When params are present, the holder makes a DibsViewModel with the params as its
 * factory. After savePage, it observes wish (dib) results. A matching result updates the product's
 * isAddWish flag and rebinds that row with the "ProductDibsUpdate" payload. onHolderDetached
 * removes the observers, so results arriving after detach are not applied.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import app.decoration.VerticalEdgeDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import app.inject.presenter.DibsViewModel
import params.ViewHolderParams
import util.orZero
import app.ui.binding.ProductMainOneListItemBinding
import com.renlavel.on.databinding.VhProductPriceVerticalTypeListBinding
import kotlin.math.roundToInt

class ProductPriceVerticalViewHolder(itemView: View, private val clickListener: ViewHolderParams?) :
    ViewModelOwnerViewHolder(itemView) {

    class ProductPriceVerticalViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.vh_product_price_vertical_type_list, parent, false)
            return ProductPriceVerticalViewHolder(view, params)
        }
    }

    val binding = VhProductPriceVerticalTypeListBinding.bind(itemView)

    /**
     * This caps the rows shown. A list of five products shows the first three.
     */
    private val spanCount = 3
    private val adapter = ProductItemAdapter()

    var currentEntity: ProductEntity? = null
    /**
     * Null params means no view model, so no results are observed and the nested rows get a null
     * view model.
     */
    private val viewModel: DibsViewModel? = clickListener?.let {
        ViewModelProvider(this.viewModelStore, it).get(DibsViewModel::class.java)
    }

    init {
        binding.reyclerView.run {
            layoutManager = LinearLayoutManager(itemView.context)
            // The spacing is 8 dp in pixels. For example, density 2.0 gives 16.
            addItemDecoration(
                VerticalEdgeDecoration(
                    (8 * Resources.getSystem().displayMetrics.density).roundToInt()
                )
            )
            adapter = this@ProductPriceVerticalViewHolder.adapter
        }
    }

    override fun bind(data: Any?, pos: Int): Boolean {
        if (data !is ProductEntity) return false

        setSubtitle(data.moduleId)

        currentEntity = data
        // The entity and view model are set before items, because the items setter triggers a
        // redraw, and rows created then read viewModel in onCreateViewHolder.
        adapter.entity = data
        adapter.viewModel = viewModel
        // A null product list leaves items null, which gives zero rows.
        adapter.items = data.productItemList?.let { list ->
            list.take(spanCount)
        }

        return true
    }

    private fun updateDibs(response: IndexedDibsResponse) {
        with(response) {
            // The index points into the entity's full product list. An out-of-range index changes
            // nothing.
            currentEntity?.productItemList?.getOrNull(index)?.let {
                it.isAddWish = isDibs
            }
        }
    }

    private fun containsDibsItem(spdNo: String?): Boolean {
        // A product matches only if its spdNo equals the response's and it has isInitWishData set.
        // With no entity, nothing matches.
        return currentEntity?.productItemList?.any {
            it.spdNo == spdNo && it.isInitWishData
        } ?: false
    }

    override fun savePage() {
        super.savePage()
        // The holder itself is passed as the lifecycle owner for this observation.
        viewModel?.resultLiveData?.observe(this) { result ->
            result.onSuccess {
                // Results of any other type are skipped.
                val response = it as? IndexedDibsResponse ?: return@onSuccess
                if (containsDibsItem(response.spdNo)) {
                    updateDibs(response)
                    // This payload string must match the one bindPartial checks, or the row would
                    // not run its wish animation.
                    adapter.notifyItemChanged(response.index, "ProductDibsUpdate")
                }
            }
        }
    }

    override fun onHolderDetached() {
        // Observers are removed before the parent's detach handling runs.
        viewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
    }

    // product item
    class ProductItemAdapter : RecyclerView.Adapter<ProductMainOneListViewHolder>() {

        var items: List<RawProductItem>? = null
            set(value) {
                field = value
                // The new list may be longer or shorter than the old one, so the list is redrawn whole.
                notifyDataSetChanged()
            }

        var entity: ProductEntity? = null
        var viewModel: DibsViewModel? = null

        fun bindItem(
            holder: ProductMainOneListViewHolder,
            position: Int,
        ) {
            // A position past the list end passes null to the row.
            holder.bind(items?.getOrNull(position), position)
        }

        fun bindPartial(
            holder: ProductMainOneListViewHolder,
            position: Int,
            payloads: MutableList<Any>,
        ) {
            // With no payloads, RecyclerView.Adapter's three-argument bind forwards to the
            // two-argument one, which does a full bind. Unknown payloads do nothing.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else if (payloads.contains("ProductDibsUpdate")) {
                holder.bindWishAnimation(items?.getOrNull(position))
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ProductMainOneListViewHolder {
            val binding = ProductMainOneListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Each row keeps the view model it was created with, so later changes to viewModel
            // reach only newly created rows.
            return ProductMainOneListViewHolder(binding, viewModel)
        }

        override fun onBindViewHolder(
            holder: ProductMainOneListViewHolder,
            position: Int,
        ) {
            bindItem(holder, position)
        }

        override fun onBindViewHolder(
            holder: ProductMainOneListViewHolder,
            position: Int,
            payloads: MutableList<Any>,
        ) {
            bindPartial(holder, position, payloads)
        }

        /**
         * A null list counts as zero rows.
         */
        override fun getItemCount() = items?.size.orZero()
    }
}
