/*
 * Shows a recent-search keyword block: it binds a RecentSearchList and shows either an
 * empty-history message or a horizontal strip of keyword chips with a delete-all link. Chips are
 * bound by an inner holder that reads the outer holder's callbacks and mall number at click time,
 * so the outer bindView must have bound a non-empty list for those values to be current. A chip
 * click passes the keyword to the rearrange callback, opens search results and logs an analytics
 * event. The delete icon passes the chip's bound position to the remove callback. A decoration
 * spaces the chips, with wider padding at both ends of the strip.
 */
package com.renlavel.on.search.viewholders

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhSearchRecentItemBinding
import com.renlavel.on.databinding.VhSearchRecentNormalHolderBinding
import app.injection.ViewModelFactory
import com.renlavel.on.search.LandingSearchResult
import com.renlavel.on.search.data.RecentSearchData
import com.renlavel.on.search.data.RecentSearchList
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getSpannedUnderlineText

class SearchPopularRecentItemHolder(
    itemView: View,
    val mBinding: VhSearchRecentItemBinding
) : BaseViewHolder(itemView) {

    /**
     * These are copied from the list in bindView only when it has items, so they stay null until
     * then, and an empty bind keeps the previous ones; calls use ?. and do nothing while null.
     */
    var mRemoveInvoker: ((position: Int) -> Unit)? = null
    var mRearrangeInvoker: ((keyword : String) -> Unit)? = null
    /**
     * Used as "1" until a non-empty list supplies selectedMallNo; it is passed to
     * moveToSearchResult on a chip click.
     */
    var mSelectedMallNo: String = "1"

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhSearchRecentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SearchPopularRecentItemHolder(binding.root, binding)
        }
    }

    /**
     * The layout manager and decoration are set once per holder rather than in bindView, so
     * rebinding never stacks another decoration.
     */
    init {

        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        mBinding.recentSearchView.layoutManager = layoutManager
        mBinding.recentSearchView.addItemDecoration(SearchRecentItemDecoration())

        mBinding.tvDeleteAll.text = "전체 삭제".getSpannedUnderlineText("전체 삭제")
    }

    /**
     * Any data other than RecentSearchList returns false and leaves the views as they were.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is RecentSearchList) {
            return false
        }

        if (data.itemList.size == 0){
            mBinding.tvNoHistory.isVisible = true
            mBinding.tvDeleteAll.isVisible = false
            mBinding.recentSearchView.isVisible = false
        }
        else{
            mBinding.tvNoHistory.isVisible = false
            mBinding.tvDeleteAll.isVisible = true
            mBinding.recentSearchView.isVisible = true

            // Drops chip holders recycled under the previous adapter before a fresh
            // ItemListAdapter replaces it.
            mBinding.recentSearchView.recycledViewPool.clear()
            mBinding.recentSearchView.adapter = ItemListAdapter(data)
            mRemoveInvoker = data.removeCallBack
            mRearrangeInvoker = data.rearrangeCallBack
            mSelectedMallNo = data.selectedMallNo
        }

        // Set in both branches and replaced on every bind, so it always calls the latest list's
        // removeAllCallBack; the link is hidden when the list is empty.
        mBinding.tvDeleteAll.setOnClickListener {
            data.removeAllCallBack?.invoke()
            sendSearchRecentGA("scm_all_remove")
        }
        return true
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    inner class ItemListAdapter(listItem: RecentSearchList) : RecyclerView.Adapter<BaseViewHolder>() {

        private val listData = listItem

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = VhSearchRecentNormalHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecentNormalItemHolder(binding.root, binding)
        }

        override fun getItemCount(): Int {
            return listData.itemList.size
        }

        /**
         * The adapter position is also the chip's mPosition, which the delete icon reports.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.bindView(listData.itemList[position], position)
        }
    }

    inner class RecentNormalItemHolder(itemView: View, val mSubViewHolderBinding: VhSearchRecentNormalHolderBinding) :
        BaseViewHolder(itemView) {

        /**
         * Index from the chip's last bind, sent to mRemoveInvoker when the delete icon is tapped.
         */
        var mPosition = 0

        init {

            mSubViewHolderBinding.recentText.setOnClickListener {
                // Empty text means no keyword has been bound yet, so the tap is ignored.
                if (mSubViewHolderBinding.recentText.text.isEmpty()) {
                    return@setOnClickListener
                }
                // The tag holds the full keyword, while the shown text may be shortened, so the
                // search uses the untruncated term.
                val recentText = mSubViewHolderBinding.recentText.tag.toString()
                mRearrangeInvoker?.invoke(recentText)

                LandingSearchResult.landingInstance
                    .moveToSearchResult(itemView.context, recentText, mSelectedMallNo)
                sendSearchRecentGA("scm_keyword_select", recentText)
            }

            mSubViewHolderBinding.recentItemDeleteIcon.setOnClickListener {
                mRemoveInvoker?.invoke(mPosition)
                sendSearchRecentGA("scm_keyword_remove", mSubViewHolderBinding.recentText.tag.toString())
            }
        }

        override fun bindView(data: Any?, position: Int): Boolean {
            if (data !is RecentSearchData) {
                return false
            }
            mPosition = position
            // The display text goes through getLimitedTextWithEllipsize with a limit of 14, and
            // the tag keeps data.item unchanged for the click handlers.
            val recentText = data.item.getLimitedTextWithEllipsize(14)
            mSubViewHolderBinding.recentText.text = recentText
            mSubViewHolderBinding.recentText.tag = data.item

            return true
        }

        override fun onClick(v: View) {}

        override fun onLongClick(v: View): Boolean {
            return false
        }
    }

    /**
     * Binds nothing and returns true for any data.
     */
    inner class ClockViewHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun bindView(data: Any?, position: Int): Boolean {
            return true
        }

        override fun onClick(v: View) {}

        override fun onLongClick(v: View): Boolean {
            return false
        }
    }

    /**
     * With 3 chips, index 0 gets 16dp left and 6dp right, index 1 gets 6dp right and index 2 gets
     * 16dp right. With a single chip, index 0 also equals itemCount - 1, but the first branch
     * wins, so it gets 16dp left and 6dp right.
     */
    class SearchRecentItemDecoration : RecyclerView.ItemDecoration() {
        private val sideSpace = 16F
        private val itemGap = 6F
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (state.itemCount <= 0) {
                return
            }

            // A view with no adapter position gives RecyclerView.NO_POSITION (-1) and falls into
            // the else branch.
            val itemIndex = parent.getChildAdapterPosition(view)
            when (itemIndex) {
                (0) -> {
                    outRect.left = convertDpToPx(view.context, sideSpace).toInt()
                    outRect.right = convertDpToPx(view.context, itemGap).toInt()
                }

                (state.itemCount - 1) -> {
                    outRect.right = convertDpToPx(view.context, sideSpace).toInt()
                }

                else -> {
                    outRect.right = convertDpToPx(view.context, itemGap).toInt()
                }
            }
        }
    }


    /* 최근검색어 관련 FA */
    fun sendSearchRecentGA(actionName: String, keyword: String = "") {
        // Every call logs a select-content event with content type scm_recentkeyword, the action
        // as content name and the keyword as status; delete-all passes no keyword, so the status
        // is "".
        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            .setContentType("scm_recentkeyword")
            .setContentName(actionName)
            .setContentStatus(keyword)
            .build()
            .sendFirebaseEvent()
    }

}
