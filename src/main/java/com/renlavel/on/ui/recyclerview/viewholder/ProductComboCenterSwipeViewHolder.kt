/*
 * Shows one product entity as a horizontal carousel that snaps page by page, with a scroll
 * indicator whose width follows scroll progress. One scroll listener resizes the indicator, and
 * the other reports the page index, which is kept in position and used to play that item now and
 * again on resume. Wish taps go through requestDibsChange to the view model, and savePage observes
 * its results and passes them back into the adapter.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import app.ui.binding.ScrollableListBinding
import app.list.getHorizontalScrollProgress
import app.injection.BaseViewHolder
import app.injection.LifecycleOwnerViewHolder
import app.injection.ViewHolderFactory
import kotlin.math.roundToInt
import product.display.ProductItem
import params.ViewHolderParams
import app.inject.presenter.DibsViewModel

class ProductComboCenterSwipeViewHolder(
    itemView: View,
    viewHolderParams: ViewHolderParams?
) :
    LifecycleOwnerViewHolder(itemView) {
    private val binding = ScrollableListBinding.bind(itemView)
    private val adapter = ProductAdapter2()
    private val snapHelper = PagerSnapHelper()

    /**
     * One-based index of the current page. It starts at 1, so onResume, which plays position - 1,
     * starts at item 0 before any page change is reported.
     */
    private var position: Int = 1

    /**
     * 30dp in pixels, using the system display density; for example, density 2.0 gives 60. The
     * indicator width is always this offset plus the scaled progress.
     */
    private val offsetPx =
        (Resources.getSystem().displayMetrics.density * 30).roundToInt()

    // Stretches the scroll indicator along with the horizontal scroll progress.
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val progress = binding.recyclerView.getHorizontalScrollProgress()
                // Scales progress over the track minus the fixed offset, which applyItemWidth adds
                // back. With a 300px scrollLayout, an offset of 60 and progress 0.5, pxValue is
                // 120 and the indicator becomes 180px wide.
                val pxValue =
                    progress * (binding.scrollLayout.measuredWidth - offsetPx)
                applyItemWidth(pxValue.toInt())
            }
        }

    private val scrollCallback = object : IndexChangeListener {
        override fun onIndexChanged(idx: Int, count: Int) {
            // Stores idx one-based, so notifyItemIndex gets idx back; for example, idx 2 sets
            // position 3 and plays item 2.
            position = 1 + idx
            notifyItemIndex(position - 1)
        }
    }

    /**
     * Lazy so onDestroy can tell whether a store was created. It only exists when viewHolderParams
     * is non-null, because viewModel is built eagerly from it.
     */
    private val viewModelStoreHolder: Lazy<ViewModelStore> =
        lazy { ViewModelStore() }

    private val viewModelStore: ViewModelStore get() = viewModelStoreHolder.value

    /**
     * viewHolderParams serves as the ViewModelProvider factory. With null params there is no view
     * model, and wish taps do nothing.
     */
    private val viewModel: DibsViewModel? = viewHolderParams?.let {
        ViewModelProvider(
            viewModelStore,
            viewHolderParams
        )[DibsViewModel::class.java]
    }

    init {
        with(binding.recyclerView) {
            adapter = this@ProductComboCenterSwipeViewHolder.adapter.apply {
                wishClickListener = this@ProductComboCenterSwipeViewHolder::requestDibsChange
            }
        }
        snapHelper.attachToRecyclerView(with(binding) { recyclerView })
        setupRecyclerView()
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams?): BaseViewHolder =
            ProductComboCenterSwipeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_image_product_combo_center_swipe, parent, false),
                viewHolderParams
            )
    }

    private fun applyItemWidth(pxValue: Int) {
        binding.scrollbar.layoutParams?.let {
            it.width = pxValue + offsetPx
        }
        binding.scrollbar.requestLayout()
    }

    fun setupRecyclerView() {
        binding.recyclerView.apply {
            setPadding(paddingLeft, paddingTop, paddingLeft, paddingBottom)
            // Clearing first stops repeated calls, from init and onHolderDetached, from stacking
            // duplicate listeners. The cast below throws if the layout manager is not a
            // LinearLayoutManager.
            clearOnScrollListeners()
            addOnScrollListener(scrollListener)
            addOnScrollListener(
                PageIndicatorScrollListener(
                    layoutManager as LinearLayoutManager,
                    scrollCallback
                )
            )
            // Returns to the first item and shrinks the indicator to offsetPx, so a reused holder
            // starts fresh.
            scrollToPosition(0)
        }
        applyItemWidth(0)
    }

    private fun notifyItemIndex(idx: Int) {
        (binding.recyclerView.adapter as? ProductAdapter2)?.playAt(idx)
    }

    fun refreshAdapter() {
        (binding.recyclerView.adapter as? ProductAdapter2)?.releaseAll()
    }

    private fun requestDibsChange(idx: Int, item: ProductItem) {
        val addWish = item.isAddWish
        // An item already wished is deleted, otherwise it is added. Null identifiers are sent as
        // empty strings, productSetYN defaults to N, and idx goes with the request.
        if (addWish) {
            viewModel?.deleteProduct(
                item.sellerProductNumber ?: "",
                item.sellerItemNumber ?: "",
                item.productNumber ?: "",
                item.productSetYN ?: "N",
                idx
            )
        } else if (!addWish) {
            viewModel?.addProduct(
                item.sellerProductNumber ?: "",
                item.sellerItemNumber ?: "",
                item.productNumber ?: "",
                item.productSetYN ?: "N",
                idx,
                mallCodeNumber = item.mallCodeNumber
            )
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        if (data !is ProductEntity) return false
        adapter.productEntity = data
        setSubtitle(data.moduleId)
        return true
    }

    override fun onPause(owner: LifecycleOwner) {
        (binding.recyclerView.adapter as? ProductAdapter2)?.pauseAll()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Resumes after the base class, at the page recorded in position.
        super.onResume(owner)
        (binding.recyclerView.adapter as? ProductAdapter2)?.startPlaybackAt(position - 1)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (viewModelStoreHolder.isInitialized()) {
            viewModelStore.clear()
        }
        super.onDestroy(owner)
    }

    override fun savePage() {
        super.savePage()
        // The holder itself is the lifecycle owner. Only successful IndexedDibsResponse results
        // reach the adapter; failures and other types are ignored.
        viewModel?.resultLiveData?.observe(this) {
            it.onSuccess { response ->
                if (response is IndexedDibsResponse) {
                    adapter.updateDibs(response)
                }
            }
        }
    }

    override fun onHolderDetached() {
        // Stops observing results, then resets scroll and indicator for the next attach.
        viewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
        setupRecyclerView()
    }

    override fun onHolderRecycled() {
        refreshAdapter()
        super.onHolderRecycled()
    }
}
