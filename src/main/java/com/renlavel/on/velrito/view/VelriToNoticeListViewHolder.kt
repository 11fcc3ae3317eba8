/*
 * Shows one list of notices in two ways. The folded way is a SlidePagerAdapter page per notice;
 * the unfolded way is a RecyclerView row per notice. bindView hands the same filtered list to
 * both, builds a new pager adapter, refreshes the list adapter and always ends folded. Taps from
 * both adapters go to onNoticeClick, and the open and close buttons only switch which container is
 * visible.
 */
package com.renlavel.on.velrito.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.ViewModelFactory
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhVelritoNoticeListBinding
import com.renlavel.on.databinding.VhVelritoNoticeListCollapseItemBinding
import com.renlavel.on.databinding.VhVelritoNoticeListExpandItemBinding
import com.renlavel.on.product.util.moveToWebViewWithDomainInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.velrito.VelriToData

/**
 * The notice card of My Lotte. Folded, it rolls the notices one at a time; unfolded, it lists them
 * all. A tap on a notice of category "1" opens its link, of category "2" shows its popup.
 * Without notices the card is not shown.
 */
class VelriToNoticeListViewHolder(
    private val binding: VhVelritoNoticeListBinding,
) : BaseViewHolder(binding.root) {

    class Creator : HolderCreator {
        /**
         * The view is inflated without attaching it to parent; the RecyclerView attaches the
         * holder's view itself.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            VelriToNoticeListViewHolder(
                VhVelritoNoticeListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
    }

    /**
     * One adapter lives for the whole life of the holder; each bind replaces its list rather than
     * the adapter.
     */
    private val expandAdapter = ExpandAdapter()

    /**
     * The listeners and the layout manager are set once per holder, so a rebind does not stack
     * them.
     */
    init {
        binding.noticeExpandRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        binding.noticeExpandRecyclerView.adapter = expandAdapter
        binding.noticeExpandOpenBtn.setOnClickListener { setExpanded(true) }
        binding.noticeExpandCloseBtn.setOnClickListener { setExpanded(false) }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Data that is not a VelriToNoticeListEntity gives null here, and null entries are
        // dropped. A list left empty makes bindView return false.
        val notices = (data as? VelriToNoticeListEntity)?.noticeList?.filterNotNull()
        if (notices.isNullOrEmpty()) return false
        // CollapseAdapter takes its notices in the constructor, so every bind needs a new
        // instance.
        binding.noticeCollapseViewPager.adapter = CollapseAdapter(notices)
        expandAdapter.notices = notices
        // The whole list is swapped, so no finer change notice fits.
        expandAdapter.notifyDataSetChanged()
        // A single notice has nothing more to unfold.
        binding.noticeExpandOpenBtn.isVisible = notices.size > 1
        // A recycled holder could still be unfolded from an earlier card, so each bind resets it
        // to folded.
        setExpanded(false)
        return true
    }

    private fun setExpanded(expanded: Boolean) {
        // Exactly one of the two containers is visible at any time.
        binding.noticeCollapseContainer.isVisible = !expanded
        binding.noticeExpandContainer.isVisible = expanded
    }

    private fun onNoticeClick(view: View, notice: VelriToData.Notice) {
        // Categories other than "1" and "2" do nothing on a tap.
        when (notice.noticeCtgr) {
            "1" -> notice.linkUrl.moveToWebViewWithDomainInfo(view.context)
            "2" -> VelriToNoticeLayerPopupDialog(view.context, notice).show()
        }
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean = false

    private inner class CollapseAdapter(notices: List<VelriToData.Notice>) :
        SlidePagerAdapter<VelriToData.Notice>(notices) {

        override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
            val itemBinding = VhVelritoNoticeListCollapseItemBinding.inflate(inflater, viewGroup, false)
            val notice = dataSet[position]
            itemBinding.noticeMessageTextView.text = notice.noticeMsg
            // The listener captures this page's notice, so a tap acts on the notice shown.
            itemBinding.root.setOnClickListener { onNoticeClick(it, notice) }
            return itemBinding.root
        }
    }

    private inner class ExpandAdapter : RecyclerView.Adapter<ExpandAdapter.NoticeHolder>() {

        var notices: List<VelriToData.Notice> = emptyList()

        inner class NoticeHolder(val itemBinding: VhVelritoNoticeListExpandItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeHolder =
            NoticeHolder(VhVelritoNoticeListExpandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = notices.size

        override fun onBindViewHolder(holder: NoticeHolder, position: Int) {
            val notice = notices[position]
            // The divider separates rows, so the first row has none.
            holder.itemBinding.dividerView.isVisible = position > 0
            holder.itemBinding.noticeTypeTextView.text = notice.noticeTypCd
            holder.itemBinding.noticeMessageTextView.text = notice.noticeMsg
            holder.itemBinding.root.setOnClickListener { onNoticeClick(it, notice) }
        }
    }
}
