/*
 * Uses the same keyword row layout as SearchAutoCompleteHolder, but hides the arrow and shows the
 * keyword without any highlight. It keeps the bound SearchAutoCompleteData so that onClick can
 * reorder the keyword and search it.
 */
package com.renlavel.on.search.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.injection.ViewModelFactory
import com.renlavel.on.R
import com.renlavel.on.search.LandingSearchResult
import com.renlavel.on.search.data.SearchAutoCompleteData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/**
 * A recent keyword that matches what is typed, shown above the autocomplete suggestions. A tap
 * moves the keyword to the front of the recent list and opens its search result.
 */
class SearchRecentKeywordHolder(itemView: View) : BaseViewHolder(itemView) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            SearchRecentKeywordHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_search_keyword_row, parent, false),
            )
    }

    private val keywordText: TextView = itemView.findViewById(R.id.tvKeyword)
    private var data: SearchAutoCompleteData? = null

    /**
     * The arrow is hidden once when the holder is created, and nothing here shows it again.
     */
    init {
        itemView.findViewById<View>(R.id.tvMore).isVisible = false
    }

    /**
     * Anything but SearchAutoCompleteData returns false and keeps the previous data, so a later
     * click still acts on the item bound before.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is SearchAutoCompleteData) return false
        this.data = data
        keywordText.text = data.keyword
        return true
    }

    /**
     * The reorder callback gets the whole item, not only the keyword, and runs before the search
     * result opens. A null or empty keyword skips both.
     */
    override fun onClick(v: View) {
        val item = data ?: return
        val keyword = item.keyword
        if (keyword.isNullOrEmpty()) return
        item.rearrangeKeywordCallBack?.invoke(item)
        LandingSearchResult.landingInstance.moveToSearchResult(v.context, keyword, item.mallNo)
    }

    override fun onLongClick(v: View): Boolean = false
}
