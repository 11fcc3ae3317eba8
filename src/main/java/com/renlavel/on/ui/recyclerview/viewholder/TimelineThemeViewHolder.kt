/*
 * Hosts the timeline theme carousel inside a list row and keeps track of its page selection.
 * bindView filters and sorts the entity's items, then creates a TimelineThemePagerAdapter for them
 * and configures the pager. Page changes and rebinds both post a call to setDateTextColor, so date
 * styling runs after the pager has handled the change. pageSelectedPos is kept across rebinds of
 * the same holder, so the carousel reopens on the last selected page.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.renlavel.on.R
import com.renlavel.on.databinding.VhTimelineThemeBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.extension.setResponsiveHeight
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.util.convertPattern
import com.renlavel.on.util.getDateMills
import com.renlavel.on.util.getSizeRelativeScreenWidthToDp

import java.util.Collections

import javax.inject.Inject

class TimelineThemeViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private var adapter: TimelineThemePagerAdapter? = null
    /**
     * This is the last page the user selected; it starts at 0 and becomes the restore target on
     * every bind.
     */
    private var pageSelectedPos = 0

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            pageSelectedPos = position
            // Posted so that recolouring runs after the pager has finished handling the selection.
            binding.timelineViewPager.post {
                adapter?.setDateTextColor(itemView.context, position)
            }

        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private lateinit var binding: VhTimelineThemeBinding

    init {
        binding = VhTimelineThemeBinding.bind(itemView)
        // Height and margins scale with screen width from the given dp values.
        binding.timelineViewPager.setResponsiveHeight(itemView.context, 157)
        val margin = getSizeRelativeScreenWidthToDp(16)
        val pageMargin = getSizeRelativeScreenWidthToDp(40)
        binding.timelineViewPager.setMargin(margin, pageMargin, pageMargin)

        // The listener is registered once here and lives as long as the holder, while adapters are
        // replaced on each bind.
        binding.timelineViewPager.addOnPageChangeListener(pageChangeListener)
    }

    override fun onClick(v: View) {
        //NO-OP
    }

    override fun onLongClick(v: View) = false

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is TimelineThemeEntity) return false

        val sortedList = sortData(data.items)
        // A row with no dated items is left unbound.
        if (sortedList.isEmpty()) return false
        adapter = TimelineThemePagerAdapter(sortedList, data.moduleId).also {
            binding.timelineViewPager.adapter = it
            // Keeping as many offscreen pages as there are items lets every page be created, so
            // the adapter's list of date views can cover each item.
            binding.timelineViewPager.offscreenPageLimit = it.count
        }

        val margin = getSizeRelativeScreenWidthToDp(24)
        binding.timelineViewPager.setPageTransformer(
            adapter?.count ?: 0,
            margin,
            margin
        )

        // Deferred until the pager has had a chance to create its pages; it then restores the
        // earlier page without animation and recolours the dates.
        binding.timelineViewPager.post {
            binding.timelineViewPager.setCurrentItem(pageSelectedPos, false)
            adapter?.setDateTextColor(itemView.context, pageSelectedPos)
        }

        return true
    }

    private fun sortData(dataList: MutableList<TimelineThemeItem>?): MutableList<TimelineThemeItem> {
        val result = mutableListOf<TimelineThemeItem>()
        dataList?.forEach { item ->
            item.startDate?.also {
                item.startDateMills = "yyyy년 MM월 dd일".getDateMills(
                    convertPattern(
                        "yyyy-MM-dd'T'HH:mm:ss.SSSzzzz",
                        "yyyy년 MM월 dd일",
                        it
                    )
                )
                result.add(item)
            }
        }
        if (result.isNotEmpty()) {
            // Sorting uses TimelineThemeItem's own ordering; the items are the entity's own
            // objects, now with startDateMills written into them.
            Collections.sort(result)
        }
        return result
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return TimelineThemeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_timeline_theme, parent, false)
            )
        }
    }
}
