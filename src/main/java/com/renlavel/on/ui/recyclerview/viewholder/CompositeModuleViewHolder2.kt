/*
 * A RecyclerView row that shows a horizontal, page-snapping strip of composite banner pages and
 * keeps their wish marks in step with a DibsViewModel. The init block sets up the list, and bind
 * hands the entity and the optional view model to CompositeBannerAdapter. The view model exists
 * only when params are passed in, and it is scoped to this holder's own viewModelStore. Results
 * reach the adapter only between savePage, which starts observing, and onHolderDetached, which
 * removes the observers, and only for products found in the currently bound entity.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.decoration.EndPaddingDecoration
import app.inject.presenter.DibsViewModel
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import params.ViewHolderParams
import app.ui.binding.ProductCombBannerPageBinding
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse

class CompositeModuleViewHolder2(
    private val binding: ProductCombBannerPageBinding,
    private val viewModelStoreOwner: ViewHolderParams?
) : ViewModelOwnerViewHolder(binding.root) {
    /**
     * Last bound entity; hasWishItem reads it to decide which wish results belong to this row.
     */
    private var entity: CompositeDataListEntity? = null

    private val adapter = CompositeBannerAdapter()

    /**
     * Null when the factory got no params; then savePage and onHolderDetached do nothing with
     * results, and the adapter receives a null listener.
     */
    private val viewModel: DibsViewModel? =
        viewModelStoreOwner?.let {
            ViewModelProvider(
                viewModelStore,
                it
            ).get(DibsViewModel::class.java)
        }

    init {
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // 4 dp converted with the system display density, so on a density of 2.75 each padding
            // is 11 px.
            val padding = 4f
            addItemDecoration(
                EndPaddingDecoration(
                    (Resources.getSystem().displayMetrics.density * padding).toInt(),
                    (padding * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            adapter = this@CompositeModuleViewHolder2.adapter
        }
        // Makes each fling settle on exactly one banner page.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    override fun bind(
        data: Any?,
        position: Int
    ): Boolean {
        // Any other data type leaves the row untouched and reports that it was not bound.
        if (data !is CompositeDataListEntity) return false

        entity = data

        setSubtitle(data.moduleId)

        adapter.run {
            setListener(viewModel)
            setEntity(data)
        }

        return true
    }

    override fun savePage() {
        super.savePage()
        // The observer uses this holder as lifecycle owner, which lets onHolderDetached drop it
        // with removeObservers(this).
        viewModel?.resultLiveData?.observe(this) {
            it.onSuccess { response ->
                when (response) {
                    is IndexedDibsResponse -> {
                        // Results for products outside this row, or for items not flagged
                        // isInitWishData, are ignored.
                        if (hasWishItem(response.spdNo)) {
                            adapter.onDibsUpdated(response)
                        }
                    }
                }
            }
        }
    }

    override fun onHolderDetached() {
        viewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
    }

    /**
     * Walks every pd list of every composite entry and returns true at the first item whose spdNo
     * equals the given one and whose isInitWishData is set; a null entity or empty lists give
     * false, and a null spdNo matches an item whose spdNo is also null.
     */
    private fun hasWishItem(spdNo: String?): Boolean {
        entity?.compositeDataList?.forEach { compositeData ->
            if (compositeData.pd.isNullOrEmpty().not()) {
                compositeData.pd?.forEach { rawProdItem ->
                    if (rawProdItem.spdNo == spdNo && rawProdItem.isInitWishData) return true
                }
            }
        }
        return false
    }

    /**
     * Inflates the binding unattached and passes params through, so the view model is created only
     * when params exist.
     */
    class CompositeModuleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding =
                ProductCombBannerPageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return CompositeModuleViewHolder2(binding, params)
        }
    }
}
