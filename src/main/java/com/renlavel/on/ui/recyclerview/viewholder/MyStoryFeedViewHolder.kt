/*
 * Shows the feed row of a list as a horizontal slider of notification pages. Each bind takes one
 * feed entity, builds a new MyStoryFeedPagerAdapter over its list, and sets the pager's margins
 * before attaching the adapter. One item gets equal side margins and no gap between pages. Two or
 * more items get a narrow left margin and a wider right one, plus a page transformer. Creator is
 * injectable and inflates the row layout for this holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhMystoryFeedBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed19ViewEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSizeRelativeScreenWidthToDp
import javax.inject.Inject

class MyStoryFeedViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private var binding = VhMystoryFeedBinding.bind(itemView)

    private val viewPagerMarginBetween = 16
    private val viewPagerMarginLeft = 16
    private val viewPagerMarginRight = 48
    private var viewPagerTransformerFirstDp = 0f
    private val viewPagerTransformerLastDp = 32f

    /**
     * This value is computed once per holder and reused by every single-item bind.
     */
    private val vpMarginDpForSingleItem = getSizeRelativeScreenWidthToDp(40)

    private var feedDataSet : MyStoryFeed19ViewEntity? = null

    init{
        // Multi-item margins are set here and again on each multi-item bind. A single-item bind overrides them.
        binding.myStoryFeedViewPager.setMargin(
            getSizeRelativeScreenWidthToDp(viewPagerMarginBetween),
            getSizeRelativeScreenWidthToDp(viewPagerMarginLeft),
            getSizeRelativeScreenWidthToDp(viewPagerMarginRight)
        )

        binding.llMore.setOnClickListener { }
    }

    override fun bindView(data: Any?, position: Int): Boolean {

        // For any other type, the method returns false to signal that nothing was bound.
        if (data is MyStoryFeed19ViewEntity) {
            feedDataSet = data

            val adapter = MyStoryFeedPagerAdapter(feedDataSet?.mgeData)

            // A null list gives a null size, so both a null list and an empty one take the
            // multi-item branch.
            if(feedDataSet?.mgeData?.size == 1){
                //데이터가 하나일때
                binding.myStoryFeedViewPager.setMargin(
                    0f,
                    vpMarginDpForSingleItem,
                    vpMarginDpForSingleItem
                )
            }else {
                //데이터가 2개이상 일때
                binding.myStoryFeedViewPager.setMargin(
                    getSizeRelativeScreenWidthToDp(viewPagerMarginBetween),
                    getSizeRelativeScreenWidthToDp(viewPagerMarginLeft),
                    getSizeRelativeScreenWidthToDp(viewPagerMarginRight)
                )
                // The transformer receives the page count plus start and end offsets of 0 and 32
                // dp.
                binding.myStoryFeedViewPager.setPageTransformer(
                    adapter.count,
                    viewPagerTransformerFirstDp,
                    viewPagerTransformerLastDp
                )
            }
            // Each bind replaces the previous adapter, so a recycled holder shows only the current
            // entity's pages.
            binding.myStoryFeedViewPager.adapter = adapter

            return true
        }
        return false
    }


    class Creator @Inject constructor() : HolderCreator {

        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {

            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.vh_mystory_feed,
                parent,
                false
            )

            return MyStoryFeedViewHolder(view)
        }
    }

    /**
     * 클릭이벤트 상속 리스너
     */
    override fun onClick(v: View) {

    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
       return false
    }


}
