/*
 * Draws the side menu row that expands or folds a whole section, and flips that state on click.
 * bindView keeps the bound ExpandFoldEntity, shows the divider for its section type and calls
 * setData, which picks the label and icon from resList by the entity's isExpand flag. A click
 * toggles isExpand on that entity itself, redraws the row, then reports the section type, the
 * holder's adapter position and the new flag through updateCallBack, so the state stays with the
 * item across rebinds.
 */
package com.renlavel.on.main.category.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSideMenuExpandFoldBinding
import app.injection.ViewModelFactory
import com.renlavel.on.main.category.LotteNavigationView
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

/**
 * 전체펼치기, 전체접기 버튼 홀더 클래스
 */
class ExpandFoldHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = VhSideMenuExpandFoldBinding.bind(itemView)

    /**
     * Index 0 pairs the expand label with the more icon and index 1 pairs the fold label with the
     * close icon; setData picks by these indexes.
     */
    private val resList = listOf(Pair(itemView.context.getString(R.string.side_menu_expand), R.drawable.search_icon_filter_more),
                                    Pair(itemView.context.getString(R.string.side_menu_fold), R.drawable.search_icon_filter_close))

    private var dataSet: ExpandFoldEntity? = null

    override fun bindView(data: Any?, position: Int): Boolean {
        val viewData = data as? ExpandFoldEntity
        viewData?.let {
            dataSet = it
            binding.apply {
                // Exactly one divider shows when updateItemType is THEME_ITEM, BRAND_ITEM or
                // DAWN_ITEM; any other type hides all three.
                dividerExpandFoldOfTheme.visibility = if (it.updateItemType == LotteNavigationView.UpdateItemType.THEME_ITEM) View.VISIBLE else View.GONE
                dividerExpandFoldOfBrand.visibility = if (it.updateItemType == LotteNavigationView.UpdateItemType.BRAND_ITEM) View.VISIBLE else View.GONE
                dividerExpandFoldOfDawn.visibility = if (it.updateItemType == LotteNavigationView.UpdateItemType.DAWN_ITEM) View.VISIBLE else View.GONE
            }
            setData()
        }
        return true
    }

    private fun setData(){
        // The row offers the opposite action: an expanded section gets resList[1] (fold), while a
        // folded one or no entity gets resList[0] (expand).
        val res = dataSet?.let { dataSet ->
            if (dataSet.isExpand) {
                resList[1]
            } else {
                resList[0]
            }
        } ?: resList[0]

        binding.apply {
            tvExpandFold.text = res.first
            // The icon goes in the right drawable slot, after the text.
            tvExpandFold.setCompoundDrawablesWithIntrinsicBounds(0, 0, res.second, 0)
        }
    }

    /**
     * 펼치기, 접기 클릭 이벤트
     */
    override fun onClick(v: View) {
        // A click before any bind does nothing.
        dataSet?.let {dataSet ->
            if (dataSet.isExpand) {
                fold()
            } else {
                expand()
            }
        }
    }

    /**
     * 전체펼치기
     */
    private fun expand(){
        dataSet?.let { dataSet ->
            dataSet.isExpand = true
            // The row is redrawn before updateCallBack runs, so the label already matches the new
            // flag when the callback is told.
            setData()
            dataSet.updateCallBack(dataSet.updateItemType, adapterPosition, dataSet.isExpand)
        }
    }

    /**
     * 전체접기
     */
    private fun fold(){
        dataSet?.let { dataSet ->
            dataSet.isExpand = false
            setData()
            dataSet.updateCallBack(dataSet.updateItemType, adapterPosition, dataSet.isExpand)
        }
    }

    override fun onLongClick(v: View): Boolean = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.vh_side_menu_expand_fold, parent,false)
            return ExpandFoldHolder(rootView)
        }
    }
}
