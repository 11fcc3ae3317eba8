/*
 * Inflates a paging layout and acts as its own next-page listener, keeping a page index and a
 * has-next flag that the listener methods read and update. createDataSet builds a sample data set:
 * a fixed hot-keyword row first, then one view per non-null product, with the view kind chosen by
 * cycling through five cases. onNext moves to the next page and clears the flag before calling the
 * loader.
 */
package com.renlavel.on.sample.paging.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.renlavel.on.R
import com.renlavel.on.core.utils.Logger
import app.injection.ViewHolderFactory
import com.renlavel.on.sample.model.ProductEntity
import com.renlavel.on.sample.paging.legacy.OnNextPageEventListener
import com.renlavel.on.sample.recyclerview.dataset.SampleDataSet
import com.renlavel.on.ui.recyclerview.BaseAdapter

open class SamplePagingLegacyFragment() : Fragment(), OnNextPageEventListener {

    private val baseAdapter: BaseAdapter = BaseAdapter(ViewHolderFactory())
    private var pageIndex = 0
    private var hasNextPage = true
    var rootTransitionPair: Pair<View, String>? = null

    /**
     * The framework recreates fragments with the no-argument constructor, so after recreation this
     * pair is null.
     */
    constructor(rootTransitionPair: Pair<View, String>?) : this() {
        this.rootTransitionPair = rootTransitionPair
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sample_paging, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
    }

    private fun initRecyclerView() {
    }


    open fun createDataSet(source: MutableList<ProductEntity?>?): SampleDataSet {
        val sampleDataSet = SampleDataSet()
        sampleDataSet.addHotKeywordView(
            listOf(
                "#초콜렛", "#다이어트샐러드", "#원피스", "#감성", "#여름용샌들", "#에어프라이어", "#샴푸",
                "#나이키에어맥스", "#알라딘", "#아이캔쇼유더월드", "#더홀뉴월드"
            )
        )
        source?.let { data ->
            // Position counter only advances for non-null entries
            var i = 0
            for (entity in data) {
                entity?.let { product ->
                    when (i % SAMPLE_VIEW_NUMS) {
                        0 -> sampleDataSet.addItemIntoSampleView(product)
                        1 -> sampleDataSet.addItemIntoSampleSimpleView(product)
                        // With i = 2 and ten entries, this takes indices 0 to 3 of the source list
                        // and drops any nulls.
                        2 -> sampleDataSet.addProductItemView(data.subList(i - 2, minOf(i + 2, data.size)).filterNotNull().toMutableList())
                        3 -> sampleDataSet.addEmptyView(product)
                        else -> sampleDataSet.addMultiView(data.subList(i-2, i+1).filterNotNull().toMutableList().apply {
                            addAll(data.subList(i-2, i+1).filterNotNull())
                        }.apply {
                            addAll(data.subList(i-2, i+1).filterNotNull())
                        })
                    }
                    i++
                }
            }
        }
        return sampleDataSet
    }



    private fun loadMoreItems() {
    }

    override fun onNext() {
        Logger.d("SamplePagingFragment, onNext(), page index = $pageIndex")
        ++pageIndex
        // Until more items arrive, hasNextPage reports false, so a second onNext is not expected.
        hasNextPage = false
        loadMoreItems()
    }

    override fun hasNextPage(): Boolean {
        return hasNextPage
    }

    override fun getCurrentPage(): Int {
        return pageIndex
    }

    companion object {

        /**
         * Must match the five branches in createDataSet's when.
         */
        private const val SAMPLE_VIEW_NUMS = 5
    }
}
