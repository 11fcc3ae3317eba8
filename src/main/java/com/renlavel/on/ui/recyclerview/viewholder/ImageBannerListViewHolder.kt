/*
 * Hosts a horizontal banner list inside a row of a larger RecyclerView. The constructor builds the
 * inner list once, with a horizontal layout manager, one ImageBannerListAdapter and one margin
 * decoration, so rebinding the row reuses them. bindView drops null items, hands the rest to the
 * adapter with the entity's module and area ids, and refreshes it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.on.databinding.VhImageBannerListBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.ImageBannerListEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx

/**
 * 이미지 리스트 바인딩
 */
class ImageBannerListViewHolder(itemView: View, binding: VhImageBannerListBinding) : BaseViewHolder(
    itemView
) {
    val mBinding = binding
    private var adapter: ImageBannerListAdapter
    private var decoration: HorizontalMarginDecoration
    /**
     * 12 dp and 4 dp are converted to pixels with the holder's context and truncated by toInt
     * before being passed to the decoration.
     */
    private val itemMargin: Int = convertDpToPx(itemView.context, 12f).toInt()
    private val extraMargin: Int = convertDpToPx(itemView.context, 4f).toInt()

    init {
        val layoutManager = LinearLayoutManager(itemView.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        binding.imageBannerRecyclerView.layoutManager = layoutManager
        adapter = ImageBannerListAdapter()
        binding.imageBannerRecyclerView.adapter = adapter
        // The decoration is added only here; adding it in bindView would stack another copy on
        // each rebind.
        decoration = HorizontalMarginDecoration(itemMargin, extraMargin, extraMargin)
        binding.imageBannerRecyclerView.addItemDecoration(decoration)
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is ImageBannerListEntity) return false

        data.items?.let { items ->
            adapter.setDataSet(items.filterNotNull(), data.moduleId, data.areaId)
            adapter.notifyDataSetChanged()
        }
        // Returns true for any ImageBannerListEntity, even with null items; in that case the
        // adapter keeps whatever it showed before.
        return true
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     *  viewHolder 생성자
     */
    class Creator : HolderCreator {
        /**
         * Inflates without attaching to the parent, because the RecyclerView attaches the row
         * itself; the view model factory is unused.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhImageBannerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageBannerListViewHolder(binding.root, binding)
        }
    }
}
