/*
 * Shows a module's products in a horizontal RecyclerView whose item width lets three items fill
 * the screen width. bindData submits the product list to the adapter. Once the list is applied, it
 * replaces any earlier impression tracker with a new one, but only if the entity enables
 * impressions. Pause, detach and recycle stop the tracker, while resume and savePage restart it.
 * Recycling also drops the tracker, so it belongs to the most recently bound entity.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.ModuleProductRecyclerBinding
import app.decoration.EndPaddingDecoration
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN03ProductEntity
import kotlin.math.roundToInt
import params.ViewHolderParams
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory

class PdBnN03ViewHolder(
    private val binding: ModuleProductRecyclerBinding
) : LifecycleViewHolder(binding.root) {
    private val adapter = ProductListAdapter()
    /**
     * 16 dp edge padding and 2 dp item spacing, converted with the system display density.
     */
    private val horizontalPadding = (16 * Resources.getSystem().displayMetrics.density).roundToInt()
    private val itemSpacing = (2 * Resources.getSystem().displayMetrics.density).roundToInt()
    private val visibleCount = 3  // 한 번에 보이는 개수
        /**
         * Null when impressions are disabled or after recycling, so every lifecycle call uses a
         * safe call.
         */
        private var tracker: ImpressionTracker2? = null

    init {
        // The item width is computed once at construction from the current screen width.
        adapter.setDisplayMode(calculateItemWidth())
        binding.productRecyclerView.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                EndPaddingDecoration(
                    sideSpacing = itemSpacing,
                    edgeSpacing = horizontalPadding
                )
            )
            adapter = this@PdBnN03ViewHolder.adapter
        }
    }

    fun calculateItemWidth(): Int {
        val screenWidth = itemView.context.resources.displayMetrics.widthPixels
        val totalPadding = horizontalPadding * 2
        // Each gap counts spacing on both sides. On a 1080 px screen at density 3, the padding is
        // 96 and the spacing is 6 × 2 × 2 = 24, giving (1080 − 96 − 24) / 3 = 320 px.
        val totalSpacing = itemSpacing * 2 * (visibleCount - 1)
        return (screenWidth - totalPadding - totalSpacing) / visibleCount
    }

    override fun bindData(item: Any?, position: Int): Boolean {
        if(item is PdBnN03ProductEntity){
            val title = item.moduleId
            val list = item.rawProductList
            // The module ID is used as the subtitle.
            setSubtitle(title)
            val privateList = list ?: emptyList()
            adapter.apply {
                // Animation is enabled only when every item fits on screen at once, that is, three
                // items or fewer.
                setAnimated(privateList.size <= visibleCount)
                // Tracking starts in the commit callback, so the tracker sees the list that was
                // just submitted.
                submitList(privateList) {
                    startImpressionTracking(item)
                }
            }
            return true
        }

        return false
    }

    fun startImpressionTracking(item: PdBnN03ProductEntity){
        // The old tracker is stopped first so two trackers never report on the same RecyclerView.
        tracker?.stopTracking()
        tracker = null
        if (!item.enableImpression) return
        val recyclerView = this.binding.productRecyclerView
        tracker = ImpressionTrackerFactory.createTracker(
            targetView = recyclerView,
            moduleName = item.moduleId
        ){ index, _ ->
            adapter.sendPromotionEvent(itemView.context,index)
        }
    }

    /**
     * Tracking stops before the superclass handles the pause.
     */
    override fun onPause(owner: LifecycleOwner) {
        tracker?.stopTracking()
        super.onPause(owner)
    }

    /**
     * The superclass resumes first, then tracking restarts if a tracker exists.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        tracker?.startTracking()
    }

    override fun savePage() {
        super.savePage()
        tracker?.startTracking()
    }

    override fun onHolderDetached() {
        tracker?.stopTracking()
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        tracker?.stopTracking()
        // Dropping the reference means a recycled holder only tracks again after its next bind.
        tracker = null
        super.onHolderRecycled()
    }

    class Factory : ViewHolderFactory {

        /**
         * Inflates the product recycler layout unattached; params are ignored.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return PdBnN03ViewHolder(
                ModuleProductRecyclerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
