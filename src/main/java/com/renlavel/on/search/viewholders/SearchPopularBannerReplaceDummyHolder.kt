package com.renlavel.on.search.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/** The space that stands in the banner's place on the popular keyword list when there is no banner; it has no data. */
class SearchPopularBannerReplaceDummyHolder(itemView: View) : BaseViewHolder(itemView) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            SearchPopularBannerReplaceDummyHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_search_popular_banner_replace_dummy, parent, false))
    }

    override fun bindView(data: Any?, position: Int): Boolean = true

    override fun onClick(v: View) = Unit

    override fun onLongClick(v: View): Boolean = false
}
