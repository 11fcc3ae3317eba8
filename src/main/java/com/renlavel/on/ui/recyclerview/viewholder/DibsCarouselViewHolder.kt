/*
 * Binds a horizontal product carousel and keeps each product's wish flag in step with results from
 * a DibsViewModel. The view model comes from the holder's own ViewModelStore with params as the
 * factory. With null params there is no view model, the adapter gets a null listener and nothing
 * is observed. savePage starts observing results and onHolderDetached stops it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import app.ui.binding.DibsCarouselBinding
import app.decoration.EndPaddingDecoration
import app.inject.presenter.DibsViewModel
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import params.ViewHolderParams
import kotlin.math.roundToInt

class DibsCarouselViewHolder(
    private val binding: DibsCarouselBinding,
    private val params: ViewHolderParams?
) : ViewModelOwnerViewHolder(binding.root) {

    private val dibsViewModel: DibsViewModel? =
        params?.let {
            ViewModelProvider(viewModelStore, it)
                .get(DibsViewModel::class.java)
        }

    private val adapter = RecyclerAdapterImpl()
    /**
     * The last bound entity, which the result observer reads; after a rebind, later results are
     * matched against the new list.
     */
    var currentItem: ProductMainSwipeListEntity? = null

    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // Spacing is 8 dp between items and 16 dp at the list edges, converted with the system
            // display density rather than the view's context.
            addItemDecoration(
                EndPaddingDecoration(
                    sideSpacing = (8 * Resources.getSystem().displayMetrics.density).roundToInt(),
                    edgeSpacing = (16 * Resources.getSystem().displayMetrics.density).roundToInt()
                )
            )
            adapter = this@DibsCarouselViewHolder.adapter
        }
    }

    /**
     * True only if a product has this spdNo and has isInitWishData set; a null currentItem or list
     * gives false.
     */
    private fun containsWishedProduct(spdNo: String?): Boolean {
        return currentItem?.productItemList?.any {
            it.spdNo == spdNo && it.isInitWishData
        } ?: false
    }

    fun updateWishState(response: IndexedDibsResponse) {
        // The response index picks the product; an index outside the list changes nothing.
        currentItem?.productItemList?.getOrNull(response.index)?.isAddWish = response.isDibs
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        currentItem = (data as? ProductMainSwipeListEntity) ?: return false

        // 모듈 배경 처리
        val module = data as ProductMainSwipeListEntity
        // A positive count is used as a color resource for the background; zero or less removes
        // the background.
        if (module.count > 0) {
            binding.root.setBackgroundColor(
				ContextCompat.getColor(itemView.context, module.count)
            )
        } else {
            binding.root.background = null
        }

        // 어댑터 데이터 바인딩
        adapter.apply {
            setModuleData(currentItem)
            setListener(this@DibsCarouselViewHolder.dibsViewModel)
        }

        currentItem?.let {
            // Clearing isRefresh here means the jump back to the first item happens only on the
            // first bind after the flag was set.
            if (it.isRefresh) {
                it.isRefresh = false;
                binding.recyclerView.scrollToPosition(0)
            }
        }

		setSubtitle(currentItem?.moduleId)

		// pageSize is read as dp for the bottom padding, e.g. 12 at density 2.0 gives 24 px.
		binding.root.setPadding(
			binding.root.paddingLeft,
			binding.root.paddingTop,
			binding.root.paddingRight,
			(module.pageSize * Resources.getSystem().displayMetrics.density).roundToInt())
        return true
    }

    override fun savePage() {
        super.savePage()

        // DibsViewModel의 결과 LiveData 관찰
        dibsViewModel?.resultLiveData?.observe(this) { lotteResult ->
            lotteResult.onSuccess { response ->
                if (response is IndexedDibsResponse &&
                    containsWishedProduct(response.spdNo)
                ) {
                    updateWishState(response)
                    adapter.onDibsUpdated(response) // 어댑터에 업데이트 전달
                }
            }
        }
    }

    override fun onHolderDetached() {
        // Observers are removed before super runs, so none outlive this holder's attachment.
        dibsViewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
    }

    class DibsCarouselViewHolderFactory : ViewHolderFactory {

        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            return DibsCarouselViewHolder(
                DibsCarouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), params
            )
        }
    }
}
