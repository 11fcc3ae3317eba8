/*
 * Shows reaction items in a pager that seems endless, because its adapter maps every page position
 * back onto the list by modulo. showReactions builds the adapter, may put an empty placeholder
 * item in front, and sets up the base pager. Later, onPageChanged swaps in a list without the
 * first item, once. From then on, the adapter shifts each position by one so that every page keeps
 * showing the same item.
 */
package com.renlavel.on.product.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.renlavel.R
import com.renlavel.on.product.retrofit.model.OtherPeopleReactionItem

import j1.BaseListPagerAdapter

import l1.ItemPdOtherPeopleReactionBinding

import l4.HighlightTextUtils

import n1.ConnectionUtils
import app.util2.ImageLoader

import u3.BaseViewPager

class OtherPeopleReactionViewPager(
    context: Context,
    attrs: AttributeSet?
) : BaseViewPager(context, attrs) {

    /**
     * Limits onPageChanged to removing the first item once per showReactions call; showReactions
     * sets it back to false.
     */
    private var dummyInserted = false
    // On reaching the page before the last index, the leading dummy item is dropped once
    override fun onPageChanged() {
        val adapter = adapter as? ReactionPagerAdapter
        // With a four-item list (lastIndex 3), this fires when page 2 is current; with no adapter,
        // the target page is -1.
        if (!dummyInserted && currentItem == (adapter?.getDataList()?.lastIndex ?: 0) - 1) {
            val newList = ArrayList<OtherPeopleReactionItem>()
            adapter?.getDataList()?.forEachIndexed { index, item ->
                if (index != 0) newList.add(item)
            }
            // Keeps listCount equal to the adapter's new item count, as showReactions does for the
            // first list.
            listCount = newList.size
            // With [D,a,b,c], page 3 first maps to 3 % 4 = 3 (c); after the update it maps to
            // (3-1) % 3 = 2, still c.
            adapter?.updateItems(newList)
            dummyInserted = true
        }
    }


    fun showReactions(
        list: List<OtherPeopleReactionItem>?,
        autoSlide: Long,
        margin: Double,
        hasDummyData: Boolean,
        stopSlide: Boolean
    ) {
        // The placeholder is added only when list is non-null, so a null list with hasDummyData
        // gives an empty list rather than null.
        val effectiveList = if (hasDummyData) {
            ArrayList<OtherPeopleReactionItem>().apply {
                list?.let {
                    add(OtherPeopleReactionItem())
                    addAll(it)
                }
            }
        } else {
            list
        }

        adapter = ReactionPagerAdapter(effectiveList)
        // A fresh adapter starts without the position shift, so onPageChanged may remove the first
        // item again.
        dummyInserted = false
        listCount = effectiveList?.size ?: 0

        setupPager()
        applyMargin(margin)
        applyAutoSlide(autoSlide)
        setStopSlide(stopSlide)
        setCheckDummyData(hasDummyData)

        // Runs after applyAutoSlide, so when offline the stop comes after auto sliding has been
        // configured.
        if (!ConnectionUtils.isNetworkConnected(context)) {
            stopAutoSlide()
        }
    }

    inner class ReactionPagerAdapter(
        private var items: List<OtherPeopleReactionItem>?
    ) : BaseListPagerAdapter<OtherPeopleReactionItem>(items) {
        /**
         * Reassigned on every createItemView; bindItem writes into the binding created last, so it
         * must run right after bind.
         */
        lateinit var itemBinding: ItemPdOtherPeopleReactionBinding
        private var itemCount = 0
        init{
            itemCount = getDataList()?.size?:0
        }
        override fun getDataList(): List<OtherPeopleReactionItem>? = items

        override fun createItemView(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            position: Int
        ): View {
            val view = inflater.inflate(R.layout.item_pd_other_people_reaction, viewGroup, false)
            itemBinding = ItemPdOtherPeopleReactionBinding.bind(view)

            // Example with itemCount 3 after the first item was dropped: position 5 becomes 4, and
            // 4 % 3 gives index 1; position 0 gives -1, which getOrNull turns into null, so that
            // page is hidden.
            val realPosition = if (hasLeadingDummy) position - 1 else position
            // Dividing by 1 for an empty list avoids a division by zero.
            bindItem(realPosition % if(itemCount ==0) 1 else itemCount )

            return itemBinding.root
        }

        private var hasLeadingDummy = false
        override fun setDataList(items: List<OtherPeopleReactionItem>?) {
            this.items = items
        }

        fun bindItem(realPosition: Int) {
            val item = getDataList()?.getOrNull(realPosition)
            if (item != null) {
                // Items with null or empty text are bound but stay invisible.
                itemBinding.root.isVisible = !item.text.isNullOrEmpty()

                if (item.iconUrl.isNullOrEmpty()) {
                    itemBinding.otherPeopleImageView.setImageResource(R.drawable.ic_other_people_reaction)
                } else {
                    ImageLoader.load(itemBinding.otherPeopleImageView, item.iconUrl)
                }

                // highlighted parts are drawn in opaque black
                itemBinding.textView.text = HighlightTextUtils.highlight(
                    item.text ?: "", item.highlightText ?: emptyList(), -16777216
                )

                itemBinding.root.contentDescription = item.text
            } else {
                itemBinding.root.isVisible = false
            }
        }

        /**
         * Reports a nearly endless page count; createItemView wraps each position into the list.
         */
        override fun getCount(): Int = Int.MAX_VALUE

        fun updateItems(newList: List<OtherPeopleReactionItem>) {
            this.setDataList(newList)
            itemCount = newList.size
            // Set only here, so the one-position shift applies only after the first item has been
            // dropped.
            hasLeadingDummy = true
        }
    }
}
