/*
 * Row that hosts a horizontally scrolling strip of image tabs and scrolls the chosen tab into
 * view. The init block sets up the layout manager, an ImageTabAdapter over an empty entity and a
 * margin decoration once per holder. bindView then reuses that adapter, handing it the new entity,
 * the event ticket, this row's position and the dataset update callback from the bundle, so that
 * tab clicks reach whoever owns the outer list. After binding it scrolls the strip toward the
 * saved selection; taps on the row itself do nothing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.databinding.VhImageTabBinding
import app.injection.ViewModelFactory
import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.main.viewmodel.ExecutorOfDatasetRelativeBundle
import com.renlavel.on.retrofit.model.ImageTabProductTwoListEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.RelativeBaseViewHolder
import com.renlavel.on.ui.widget.HorizontalMarginDecoration

class ImageTabProductTwoListViewHolder(itemView: View) : RelativeBaseViewHolder(itemView) {
    private val binding = VhImageTabBinding.bind(itemView)

    /**
     * Setup lives in init because addItemDecoration appends on every call, so adding it on each
     * bind would stack margins.
     */
    init {
        // 1. 레이아웃 매니저
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.imageTabRecyclerView.layoutManager = layoutManager
        // 2. 어댑터
        binding.imageTabRecyclerView.adapter = ImageTabAdapter(ImageTabProductTwoListEntity())
        // 3. 레이아웃 데코레이션
        binding.imageTabRecyclerView.addItemDecoration(
            HorizontalMarginDecoration(
                (5 * Resources.getSystem().displayMetrics.density).toInt(),
                (11f * Resources.getSystem().displayMetrics.density).toInt(),
                (11f * Resources.getSystem().displayMetrics.density).toInt()
            )
        )
    }
    /**
     * Returns false and leaves the strip unchanged for any other data type.
     */
    override fun bindView(data: Any?, position: Int, executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle?,eventTicket:EventTicket?): Boolean {
        if (data !is ImageTabProductTwoListEntity) return false
        // 2. 데이터, eventTicket 연결
        binding.imageTabRecyclerView.adapter?.apply {
            (this as? ImageTabAdapter)?.apply {
                setData(data)
                setEventTicket(eventTicket)
                setPositionOfParent(position)
                setUpdateDatasetRelative(executorOfDatasetRelativeBundle?.updateDataSetRelative)
            }
        } ?: run{
            binding.imageTabRecyclerView.adapter = ImageTabAdapter(data).apply{
                setEventTicket(eventTicket)
                setPositionOfParent(position)
                setUpdateDatasetRelative(executorOfDatasetRelativeBundle?.updateDataSetRelative)
            }
        }

        val selectedTabPosition = data.positionSelected
        // The cast depends on the LinearLayoutManager installed in init.
        val layoutManager = binding.imageTabRecyclerView.layoutManager as LinearLayoutManager
        movePositionToCenter(selectedTabPosition,layoutManager)


        return true
    }
    /**
     * Scrolls one step past the selected tab in the direction of travel so its neighbour also
     * shows. With items 2 to 6 visible the middle is 4: selecting 7 scrolls to 8, selecting 3
     * scrolls to 2, and selecting 4 leaves the strip where it is. Selection 0 returns early, and
     * no scroll is made when the strip is already centred on it.
     */
    private fun movePositionToCenter(selectedTabPosition:Int,linearLayoutManager: LinearLayoutManager){
        if(selectedTabPosition == 0 ) return
        val middlePosition = (linearLayoutManager.run{
            findFirstVisibleItemPosition() + findLastVisibleItemPosition()
        }) / 2
        if(selectedTabPosition > middlePosition){
            binding.imageTabRecyclerView.smoothScrollToPosition(selectedTabPosition + 1)
        }else if(selectedTabPosition < middlePosition){
            binding.imageTabRecyclerView.smoothScrollToPosition(selectedTabPosition - 1)
        }

    }

    /**
     * Taps on the row do nothing; tab clicks are handled inside ImageTabAdapter.
     */
    override fun onClick(v: View) {
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator: HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return ImageTabProductTwoListViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.vh_image_tab,
                    parent,
                    false
                )
            )
        }
    }
}
