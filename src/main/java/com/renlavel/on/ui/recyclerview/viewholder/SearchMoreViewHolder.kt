/*
 * Shows a fixed "more results" row under search results. A tap records the keyword as a recent
 * search and opens the full result screen. The click handler is set once in init and reads
 * whatever entity the latest successful bindItem stored, so a tap before any bind does nothing.
 * The recording job is kept so it can be cancelled on detach.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.search.RecentSearchRepository
import app.search.SearchResultLauncher
import app.ui.binding.SearchMoreBinding
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.DCxReco02MoreEntity
import kotlinx.coroutines.Job

class SearchMoreViewHolder(private val binding: SearchMoreBinding) : BaseViewHolder(binding.root) {

    class SearchMoreViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = SearchMoreBinding.inflate(inflater, parent, false)
            return SearchMoreViewHolder(binding)
        }
    }

    private var entity: DCxReco02MoreEntity? = null
    private var job: Job? = null

    init {
        binding.tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.more_btn_icon_arrow_right_selector, 0)
        binding.tvMore.text = "검색결과 더보기 "
        itemView.setOnClickListener {
            entity?.let {
                // An empty mall number falls back to "1"; for example, "" becomes "1", while "7"
                // is used as is.
                val targetMallNo = it.targetMallNo.takeIf{ it.length > 0 } ?: "1"
                job = RecentSearchRepository().addRecentSearch(itemView.context, it.keyword, targetMallNo)
                SearchResultLauncher.create().openSearchResult(itemView.context, it.keyword, targetMallNo)
            }
        }
    }

    override fun bindItem(data: Any?, position: Int): Boolean {
        // On a type mismatch the function returns before the assignment, so the previously bound
        // entity stays in place.
        this.entity = data as? DCxReco02MoreEntity ?: return false
        return true
    }

    override fun onHolderDetached() {
        super.onHolderDetached()
        // Only the most recent recording job is held, since each tap overwrites the field.
        job?.cancel()
    }
}
