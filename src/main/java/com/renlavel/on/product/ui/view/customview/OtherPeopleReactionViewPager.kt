/*
 * Shows reaction items in a pager that slides on its own, with an optional blank item placed
 * first. setDataSet builds the list, installs a new ReactionItemPagerAdapter, sets the slide
 * timing and starts sliding unless accessibility is on. On each slide request, once the pager
 * reaches the second-to-last index, the blank item is dropped through updateItems. The adapter
 * reports Int.MAX_VALUE pages and maps each position onto the list by modulo, shifting it by one
 * after the blank item is removed.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import com.renlavel.on.product.retrofit.model.OtherPeopleReactionItem
import app.ui.binding.OtherPeopleBinding
import app.util2.ImageLoader
import app.list.isAccessibilityEnabled
import ui.pager.ListPagerAdapter
import app.util.SpanUtils
import flag.ui.AutoSlideViewPager

class OtherPeopleReactionViewPager(context: Context, attrs: AttributeSet?) :
    AutoSlideViewPager(context, attrs) {

    /**
     * Makes the trim in onSlideRequested happen at most once per data set.
     */
    private var isDataLoaded: Boolean = false

    override fun onSlideRequested() {
        val adapter = adapter as? ReactionItemPagerAdapter
        if(!isDataLoaded) {
            // Near the end of the list, drop the leading dummy item and keep only the real ones
            if (currentItem == (adapter?.items?.lastIndex ?: 0) - 1) {
                // Example: a blank item plus 3 real ones gives lastIndex 3, so the trim happens at
                // currentItem 2 and leaves the 3 real items.
                val items = mutableListOf<OtherPeopleReactionItem>()
                adapter?.items?.forEachIndexed { index, item ->
                    if (index != 0) {
                        items.add(item)
                    }
                }
                // Keeps listCount equal to the size of the adapter's trimmed list.
                listCount = items.size
                adapter?.updateItems(items)
                isDataLoaded = true
            }
        }
    }

    fun setDataSet(
        dataSet: List<OtherPeopleReactionItem>?,
        slideTime: Long,
        scrollFactor: Double,
        isNeedDummyData: Boolean,
        isStopSlide: Boolean
    ) {
        val dummyList = arrayListOf<OtherPeopleReactionItem>()
        // If a blank item is wanted but dataSet is null, the result is an empty list rather than
        // null.
        val items = if (isNeedDummyData) {
            dataSet?.let {
                dummyList.add(OtherPeopleReactionItem())
                dummyList.addAll(it)
            }
            dummyList
        } else dataSet

        adapter = ReactionItemPagerAdapter(items)
        // Cleared so that the new list can be trimmed again.
        isDataLoaded = false
        listCount = items?.size ?: 0
        installSlideScroller()
        setScrollDurationFactor(scrollFactor)
        setSlideDelay(slideTime)
        stopSlide = isStopSlide
        checkDummyData = isNeedDummyData

        // Sliding starts by itself only when accessibility is off.
        if (!context.isAccessibilityEnabled()) {
            startSlide()
        }
    }

    inner class ReactionItemPagerAdapter(items: List<OtherPeopleReactionItem>?) :
        ListPagerAdapter<OtherPeopleReactionItem>(items) {
        /**
         * Replaced on every createItemView call, and bindItem reads this shared field, so bindItem
         * must run right after the bind.
         */
        private lateinit var itemBinding: OtherPeopleBinding

        private var hasDummyItem = false
        private var itemCount: Int = items?.size ?: 0

        // Effectively endless paging; positions wrap around the real item count
        override fun getCount(): Int {
            return Int.MAX_VALUE
        }

        override fun createItemView(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            position: Int
        ): View {
            itemBinding = OtherPeopleBinding.bind(
                inflater.inflate(
                    R.layout.item_pd_other_people_reaction,
                    viewGroup,
                    false
                )
            )
            val index = if (hasDummyItem) position - 1 else position
            // Using 1 in place of a zero count avoids dividing by zero. Example: itemCount 3 and
            // position 5 with hasDummyItem set give index 4, then 4 % 3 = 1.
            bindItem(index % if(itemCount==0){1}else {itemCount})
            return itemBinding.root
        }

        private fun bindItem(position: Int) {
            // A missing item, or one with empty text, hides the page.
            items?.getOrNull(position)?.let { item ->
                itemBinding.root.visibility =
                    if (item.text?.isNotEmpty() == true) View.VISIBLE else View.GONE

                if (item.iconUrl?.isNotEmpty() == true) {
                    item.iconUrl?.let { url ->
                        ImageLoader.load(itemBinding.otherPeopleImage, url)
                    }
                } else {
                    itemBinding.otherPeopleImage.setImageResource(R.drawable.ic_other_people_reaction)
                }

                itemBinding.otherPeopleText.text = SpanUtils.colorAllChanges(
                    item.text ?: "",
                    item.highlightText ?: emptyList(),
                    Color.BLACK
                )

                itemBinding.root.contentDescription =
                    item.text
            } ?: run {
                itemBinding.root.visibility = View.GONE
            }
        }

        /**
         * Sets hasDummyItem so that later positions move back by one to match the trimmed list.
         */
        fun updateItems(newList: List<OtherPeopleReactionItem>){
            this.items = newList
            this.itemCount = items?.size ?: 0
            hasDummyItem = true
        }
    }
}
