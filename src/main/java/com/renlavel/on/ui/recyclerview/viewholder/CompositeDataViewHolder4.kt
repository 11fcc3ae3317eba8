/*
 * Lays out a composite data entity as two horizontal rows of menu items. The first four entries go
 * to the upper list, and any entries after those go to the lower list, which is hidden when there
 * are four or fewer. Each bind recomputes item width, height and spacing from the screen width and
 * display density. It then writes the spacing into the two decorations before it creates fresh
 * adapters. The decorations are added once in init and only have their fields changed afterwards.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.ui.binding.ImageMenu4by2Binding
import app.decoration.EndPaddingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.util.DeviceUtils

class CompositeDataViewHolder4(
    private val binding: ImageMenu4by2Binding
) : BaseViewHolder(binding.root) {
    /**
     * Set in onBind and read by getItemSizes, so getItemSizes gives meaningful spacing only after
     * onBind has computed this width.
     */
    private var itemWidth: Int = 0
    private var itemHeight: Int = 0
    private var itemSpacing: Int = 0
    /**
     * Each row keeps one decoration instance that is added once in init; onBind changes its
     * fields, so rebinding never stacks extra decorations.
     */
    private val firstDecoration = EndPaddingDecoration()
    private val secondDecoration = EndPaddingDecoration()

    init {
        binding.aboveMenuRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        binding.aboveMenuRecyclerView.addItemDecoration(firstDecoration)
        binding.belowMenuRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        binding.belowMenuRecyclerView.addItemDecoration(secondDecoration)
    }

    /**
     * First value: the screen width left after four items and 32dp, split over three gaps. Second
     * value: 16dp. At 1080px and density 3, itemWidth is 221, so (1080 - 884 - 96) / 3 gives 33,
     * and the pair is (33, 48).
     */
    fun getItemSizes(entity: CompositeDataListEntity): Pair<Int, Int> {
        val totalWidth =
            ((DeviceUtils.getScreenWidth() - itemWidth.toFloat() * 4 - (32 * Resources.getSystem().displayMetrics.density).toInt()) / 3).toInt()
        return totalWidth to (16 * Resources.getSystem().displayMetrics.density).toInt()
    }

    override fun onBind(data: Any?, pos: Int): Boolean {
        val item = data as? CompositeDataListEntity ?: return false
        updateModuleId(item.moduleId)

        // The 65dp is subtracted before dividing by four: (1080 - 195) / 4 gives 221 at density 3.
        itemWidth = (DeviceUtils.getScreenWidth() - (65 * Resources.getSystem().displayMetrics.density).toInt()) / 4
        // This scales the width by 104:74 using integer math, multiplying before dividing: 221 *
        // 312 / 222 gives 310.
        itemHeight = itemWidth * (104 * Resources.getSystem().displayMetrics.density).toInt() /
            (74 * Resources.getSystem().displayMetrics.density).toInt()
        itemSpacing = (DeviceUtils.getScreenWidth() - (65 * Resources.getSystem().displayMetrics.density).toInt()) / 4

        // The gap is halved for sideSpacing (33 / 2 gives 16), and both rows get the same values.
        getItemSizes(item).let { (spacing, itemSize) ->
            firstDecoration.sideSpacing = spacing / 2
            firstDecoration.edgeSpacing = itemSize
            secondDecoration.sideSpacing = spacing / 2
            secondDecoration.edgeSpacing = itemSize
        }
        // When compositeDataList is null, the upper row is not given a new adapter and keeps the
        // one it had.
        item.compositeDataList?.take(4)?.let { list1 ->
            val adapter = CompositeDataMenuAdapter(item, itemWidth, itemHeight, itemSpacing)
            binding.aboveMenuRecyclerView.adapter = adapter
            adapter.setItems(list1)
        }
        // A null list counts as size 0, so the lower row is hidden.
        if ((item.compositeDataList?.size ?: 0) > 4) {
            binding.belowMenuRecyclerView.visibility = View.VISIBLE
            item.compositeDataList?.toMutableList()?.let { list1 ->
                val filteredList = list1.filterIndexed { index, _ -> index >= 4 }
                val adapter = CompositeDataMenuAdapter(item, itemWidth, itemHeight, itemSpacing)
                binding.belowMenuRecyclerView.adapter = adapter
                adapter.setItems(filteredList)
            }
        } else {
            binding.belowMenuRecyclerView.visibility = View.GONE
        }

        return true
    }

    class Creator : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ImageMenu4by2Binding.inflate(inflater, parent, false)
            return CompositeDataViewHolder4(binding)
        }
    }
}
