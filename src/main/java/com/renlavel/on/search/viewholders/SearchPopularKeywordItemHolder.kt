/*
 * Shows one row of the popular search keyword list: the rank, the keyword, and either a "new"
 * badge or an up, down or unchanged indicator taken from the rank delta. bindView stores the item,
 * its mall number and its keyword callback. onClick reads them to report the keyword and to open
 * the search result for it.
 */
package com.renlavel.on.search.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSearchPopularKeywordItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.search.LandingSearchResult
import com.renlavel.on.search.data.SearchPopularData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class SearchPopularKeywordItemHolder(itemView: View, private val mBinding: VhSearchPopularKeywordItemBinding) : BaseViewHolder(itemView) {
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding: VhSearchPopularKeywordItemBinding = VhSearchPopularKeywordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SearchPopularKeywordItemHolder(
                binding.root,
                binding
            )
        }
    }

    companion object {
        /**
         * Compared against the item's isNew string to decide whether the "new" badge replaces the
         * rank-change views.
         */
        const val NEW_ITEM = "Y"
    }

    /**
     * Overwritten on every bind, even with null; onClick falls back to "1" when it is null.
     */
    private var selectedMallNo: String? = "1"
    private lateinit var mItem: SearchPopularData.Item.Data.KeyWordItem
    private var registerKeywordCallBack: ((registedKeyword: String?, isShowToast: Boolean)-> Unit?)? = null

    init {
        // Registered once for the holder's lifetime; each click reads whatever item was bound most
        // recently.
        mBinding.root.setOnClickListener(::onClick)
    }

    /**
     * Returns false for any other data type and leaves the views as they were.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? SearchPopularData.Item.Data.KeyWordItem)?.let { item ->
            mItem = item
            selectedMallNo = item.selectedMallNo
            registerKeywordCallBack = item.registerKeywordCallBack
            setViews()
            return true
        } ?: return false
    }

    private fun setViews() {
        if (!::mItem.isInitialized) return
        mItem.let {
            mBinding.keywordItemNumber.text = it.rank.toString()
            mBinding.keywordItemName.text = it.keyword
            // New keywords hide both rank-change views and skip the delta logic entirely.
            if (it.isNew == NEW_ITEM) {
                mBinding.keywordRank.visibility = View.GONE
                mBinding.keywordRankNew.visibility = View.VISIBLE
                mBinding.keyRankIconNormal.visibility = View.GONE
                return
            } else {
                setRankByDelta()
            }

        }
    }

    /**
     * A null delta counts as 0. A delta of 3 shows an up icon with "3" in the error1 color, -2
     * shows a gray down icon with "2", and 0 shows only the unchanged icon. Hiding the new badge
     * first clears a badge left over from a recycled row.
     */
    private fun setRankByDelta() {
        mBinding.keywordRankNew.visibility = View.GONE
        val delta = mItem.delta ?: 0
        val isUp = delta > 0
        if (delta == 0) {
            mBinding.keywordRank.visibility = View.GONE
            mBinding.keyRankIconNormal.visibility = View.VISIBLE
        } else {
            mBinding.keywordRank.visibility = View.VISIBLE
            mBinding.keyRankIconNormal.visibility = View.GONE
            val rank = Math.abs(delta)


            mBinding.keywordRankText.text = rank.toString()

            val resIcon = if (isUp) R.drawable.search_icon_rank_up_main else R.drawable.search_icon_rank_down_gray
            val color   = if (isUp) R.color.error1 else R.color.gray2
            mBinding.keyRankIcon.setImageResource(resIcon)
            mBinding.keywordRankText.setTextColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    color,
                    null
                )
            )
        }
    }

    override fun onClick(v: View) {
        // Rows with a null or empty keyword do nothing on tap: no callback and no navigation.
        if (mItem.keyword.isNullOrEmpty()) return
        val keyword = mItem.keyword ?: ""

        // The callback runs before navigation, and it always gets true for its toast flag.
        registerKeywordCallBack?.invoke(keyword, true)

        LandingSearchResult.Instance.landingInstance.moveToSearchResult(itemView.context, keyword, selectedMallNo ?: "1")
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
