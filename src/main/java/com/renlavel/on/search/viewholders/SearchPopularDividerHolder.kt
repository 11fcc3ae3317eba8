/*
 * Inflates the inset divider layout and reports every bind as a success, whatever data it gets,
 * even null. Taps and long presses are ignored.
 */
package com.renlavel.on.search.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/** The inset line between two keyword rows of the search screen; it has no data. */
class SearchPopularDividerHolder(itemView: View) : BaseViewHolder(itemView) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            SearchPopularDividerHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_search_popular_divider, parent, false))
    }

    /**
     * Because it always returns true, the divider shows whatever item the list puts at its
     * position.
     */
    override fun bindView(data: Any?, position: Int): Boolean = true

    override fun onClick(v: View) = Unit

    override fun onLongClick(v: View): Boolean = false
}
