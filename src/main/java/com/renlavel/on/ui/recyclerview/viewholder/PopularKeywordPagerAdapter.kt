/*
 * Splits a keyword list into pager pages of five, and each page shows its slice in a nested
 * recycler list through PopularKeywordAdapter. getCount decides how many pages exist, and
 * instantiateView builds one page for a given position.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhPopularKeywordPagerBinding
import com.renlavel.on.retrofit.model.SearchKeyWordItem

class PopularKeywordPagerAdapter(dataSet: MutableList<SearchKeyWordItem?>?) : SlidePagerAdapter<SearchKeyWordItem?>(dataSet) {

    private var dataSet: List<SearchKeyWordItem?>? = dataSet

    override fun getDataSet(): List<SearchKeyWordItem?>? {
        return dataSet
    }

    override fun setDataSet(dataList: List<SearchKeyWordItem?>?) {
        dataSet = dataList
    }

    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int): View {

        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = VhPopularKeywordPagerBinding.inflate(layoutInflater, viewGroup, false)

        // 5 keywords per page
        val itemList = mutableListOf<SearchKeyWordItem>()
        // Page p covers indexes 5p to 5p+4, so position 2 takes indexes 10 to 14. Null entries in
        // that range are dropped, so a page can hold fewer than five.
        val startPos = 5 * position

        dataSet?.forEachIndexed { index, entity ->
            if (index >= startPos && index < startPos + 5 && entity != null) {
                itemList.add(entity)
            }
        }

        binding.pagerRecyclerView.adapter = PopularKeywordAdapter(viewGroup.context, itemList)
        return binding.root
    }

    override fun getCount(): Int {
        val bunListSize = dataSet?.size ?: 0

        // at most 30 keywords, 5 per page
        var size: Int = if (bunListSize <= 30) {
            dataSet?.size ?: 1
        } else {
            30
        }

        // Rounds up to whole pages: 12 keywords give 3 pages, and 30 or more give 6. A null list
        // counts as size 1, which gives one page, and an empty list gives 0.
        size = if (size % 5 == 0) {
            size / 5
        } else {
            (size / 5) + 1
        }

        return size
    }
}
