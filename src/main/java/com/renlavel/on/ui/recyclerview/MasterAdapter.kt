package com.renlavel.on.ui.recyclerview

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseItem
import app.injection.ViewHolderFactory
import app.injection.keepSizeBeforeCollapse
import app.injection.restoreCollapsedSize
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import javax.inject.Inject

/**
 * The list adapter over a MasterDataSet: it shows the data set's flat item list, builds holders by
 * view type (ViewTypes) with the given factory's params and hands each holder its item's data.
 */
open class MasterAdapter @Inject constructor(
    val viewHolderFactory: ViewHolderFactory
) : RecyclerView.Adapter<BaseViewHolder>() {

    /** The lifecycle of the screen that shows the list, set by the adapter factories. */
    lateinit var lifecycle: Lifecycle

    var dataSet: MasterDataSet = LotteOnDataSet()

    val items: MutableList<BaseItem>?
        get() = dataSet.items

    var recyclerView: RecyclerView? = null

    /** Shows the given data set in place of the current one. */
    fun setDataSet(data: LotteOnDataSet) {
        dataSet = data
    }

    /** Inserts the master items of data at the given item position. */
    fun addDataSet(index: Int, data: LotteOnDataSet) {
        dataSet.addDataSet(index.coerceIn(0, dataSet.items.size), data.getMasterItems())
    }

    override fun getItemCount(): Int = dataSet.items.size

    override fun getItemViewType(position: Int): Int = dataSet.getViewTypeByPosition(position)

    /** The data set tags its rows with ViewTypes.Type ordinals, so that registry's creator builds the holder. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        (ViewTypes.Mapper.map[viewType] ?: ViewTypes.Type.EMPTY_VIEW_HOLDER).creator
            .newInstance(parent, viewHolderFactory.params()) as BaseViewHolder

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = dataSet.items.getOrNull(position)
        holder.restoreCollapsedSize()
        if (holder.bind(item?.data, position)) return
        // The holder rejected the data, so the row is collapsed.
        (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.let { layoutParams ->
            holder.keepSizeBeforeCollapse(layoutParams)
            layoutParams.height = 0
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = 0
            holder.itemView.requestLayout()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
