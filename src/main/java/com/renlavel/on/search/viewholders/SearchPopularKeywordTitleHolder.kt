package com.renlavel.on.search.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renlavel.on.R
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/** The head of the popular keyword list: when the ranking was last updated. */
class SearchPopularKeywordTitleHolder(itemView: View) : BaseViewHolder(itemView) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            SearchPopularKeywordTitleHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_search_popular_keyword_title, parent, false)
            )
    }

    private val tvUpdateTime: TextView = itemView.findViewById(R.id.tvUpdateTime)

    override fun bindView(data: Any?, position: Int): Boolean {
        val updateTime = data as? String ?: return false
        // An empty time hides the line rather than showing the title with nothing in it.
        tvUpdateTime.visibility = if (updateTime.isEmpty()) View.GONE else View.VISIBLE
        tvUpdateTime.text = itemView.context.getString(R.string.keyword_search_update_time_title, updateTime)
        return true
    }

    override fun onClick(v: View) = Unit

    override fun onLongClick(v: View): Boolean = false
}
