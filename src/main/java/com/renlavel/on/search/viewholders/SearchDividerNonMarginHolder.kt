package com.renlavel.on.search.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/** The full-width line between the recent and the suggested keywords of the search screen; it has no data. */
class SearchDividerNonMarginHolder(itemView: View) : BaseViewHolder(itemView) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            SearchDividerNonMarginHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_search_divider_non_margin, parent, false))
    }

    override fun bindView(data: Any?, position: Int): Boolean = true

    override fun onClick(v: View) = Unit

    override fun onLongClick(v: View): Boolean = false
}
