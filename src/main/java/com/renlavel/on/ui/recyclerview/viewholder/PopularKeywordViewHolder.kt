/*
 * Shows a popular-keyword module with a collapsed pager that auto-scrolls every three seconds and
 * an expanded pager with a page indicator and update time. bind keeps the first Result of a
 * DSearch01Response in a field, and startAutoScroll and bindResult both build their adapters from
 * that field. Click listeners switch which of the collapse and expand containers is visible.
 * createPlayers hands both pagers, wrapped in PagerPageChangeDelegate, to the base class.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.retrofit.converter.converters.DSearch01Response
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import app.ui.binding.PopularKeywordBinding
import params.ViewHolderParams as ListContext
import app.injection.ViewHolderFactory
import app.injection.ViewModelFactory
import app.logging.Log2
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject
import player.PagerPageChangeDelegate

/**
 * 인기 검색어 컬렉션 모듈 ViewHolder
 *
 * - bind(data) 로 바인딩 처리
 */
@StabilityInferred(parameters = 0)
class PopularKeywordViewHolder(itemView: View, private var binding: PopularKeywordBinding) : BaseLifeCycleObserverViewHolder(itemView) {

    /**
     * Last bound result; only replaced when bind finds a first entry.
     */
    private var result: DSearch01Response.Result? = null

    override fun bind(data: Any?, position: Int): Boolean {
        // Wrong types report false; the next line logs the module id at error level on every bind.
        if (data !is DSearch01Response) return false
        Log2.error(data.moduleId.toString())
        // A null or empty result list still counts as bound but leaves the views and the old
        // result untouched.
        val result = data.result?.getOrNull(0) ?: return true
        this.result = result

        // The field must be assigned first because both calls read this.result, not the local
        // value.
        startAutoScroll()
        bindResult()
        return true
    }

    /**
     * Keys 0 and 1 map to the collapse and expand pagers respectively.
     */
    override fun createPlayers(): SparseArray<Any> {
        return SparseArray<Any>().apply {
            put(0, PagerPageChangeDelegate(binding.collapseViewPager))
            put(1, PagerPageChangeDelegate(binding.expandViewPager))
        }
    }

    /**
     * 기준 시간과 expandViewPager 에 데이터 바인딩
     */
    private fun bindResult() {
        result?.let {
            binding.keywordUpdateTextView.text = it.updateTime + " 기준"
            // The expanded adapter gets a mutable copy that may contain null items, unlike the
            // collapsed adapter, which filters them out.
            binding.expandViewPager.setAdapter(PopularKeywordPagerAdapter(result?.items?.toMutableList()))
            binding.pageIndicator.setupWithViewPager(binding.expandViewPager)
        }
    }

    /**
     * collapseViewPager 자동 스크롤
     */
    private fun startAutoScroll() {
        // With null items, no collapsed adapter, auto-scroll or click listeners are set up in this
        // bind.
        result?.items?.let {
            with(binding.collapseViewPager) {
                // Adapter 초기 설정
                setAdapter(PopularKeywordCollapsePagerAdapter(it.filterNotNull()))

                // 자동 스크롤 시작
                interval = 3000L
                // Scrolling is started, then enabled only while isResumed holds, so a holder bound
                // off-screen does not scroll.
                start()
                setAutoScrollEnabled(isResumed)
            }

            // 버튼 리스너 설정
            binding.keywordCollapseContainer.setOnClickListener {
                // Listeners are reassigned on every bind that has items.
                onDismissClick(it)
            }

            binding.arrowContainer.setOnClickListener {
                onExpandClick(it)
            }

            binding.expandHeaderView.setOnClickListener {
                onCollapseClick(it)
            }
        }
    }

    /**
     * Hides the clicked view, which is the collapse container, so the result matches
     * onExpandClick.
     */
    private fun onDismissClick(it: View) {
        it.visibility = View.GONE
        binding.keywordExpandContainer.visibility = View.VISIBLE
    }

    /**
     * The view argument is unused; the two containers are swapped directly.
     */
    private fun onExpandClick(it: View) {
        binding.keywordCollapseContainer.visibility = View.GONE
        binding.keywordExpandContainer.visibility = View.VISIBLE
    }

    /**
     * Reverse of onExpandClick.
     */
    private fun onCollapseClick(it: View) {
        binding.keywordExpandContainer.visibility = View.GONE
        binding.keywordCollapseContainer.visibility = View.VISIBLE
    }

    /**
     * ViewHolder 를 생성하는 Factory class
     */
    class PopularKeywordViewHolderFactory : ViewHolderFactory {
        /**
         * Inflates the binding and passes its root as itemView; listContext is ignored.
         */
        override fun createViewHolder(
            parent: ViewGroup,
            listContext: ListContext?,
        ): BaseViewHolder {
            val binding = PopularKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PopularKeywordViewHolder(binding.root, binding)
        }
    }

    class Creator @Inject constructor() : HolderCreator {
        /**
         * Same construction as the factory, for lists using HolderCreator; viewModelFactory is
         * unused.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = PopularKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PopularKeywordViewHolder(binding.root, binding)
        }
    }
}
