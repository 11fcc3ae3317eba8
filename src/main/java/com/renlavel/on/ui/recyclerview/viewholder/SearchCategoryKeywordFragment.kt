/*
 * Shows one tab's keywords as wrapping rows in a RecyclerView. It picks the idx-th list from the
 * first array in data, gives the RecyclerView a Flexbox layout manager and a
 * SearchCategoryKeywordAdapter, then configures that adapter with the list, positions, request
 * callback and mall number. Setup runs from onActivityCreated, after onCreateView has bound the
 * layout, because initRecyclerView reads binding.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSearchCategoryKeywordFragmentBinding
import com.renlavel.on.ui.recyclerview.SearchCategoryKeywordAdapter

class SearchCategoryKeywordFragment(
    contentLayoutId: Int,
    val data: List<Array<MutableList<SearchTitleItem>>>,
    private val requestDSearch05Data: ((Int?, Int?, String?, Int?, Any?, String?, String?) -> Unit)?,
    adapterPosition: Int?,
    mallNo: String,
) : Fragment() {

    /**
     * contentLayoutId is used only as the index into the first array of data and is passed to the
     * adapter as the parent position.
     */
    val idx: Int = contentLayoutId
    /**
     * A null value reaches the adapter as -1.
     */
    var mAdapterPosition: Int? = adapterPosition
    var mMallNo: String = mallNo

    private lateinit var binding: VhSearchCategoryKeywordFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.vh_search_category_keyword_fragment, container, false)
        binding = VhSearchCategoryKeywordFragmentBinding.bind(root)
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // data의 0번째 항목에서 idx번째 데이터셋
        val dataSet = data.getOrNull(0)?.getOrNull(idx)!!
        val keywordLayoutManager = FlexboxLayoutManager(view?.context)
        keywordLayoutManager.flexDirection = FlexDirection.ROW
        // With WRAP, items that do not fit in the row's width move to a new row instead of being
        // squeezed.
        keywordLayoutManager.flexWrap = FlexWrap.WRAP
        keywordLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding.keywordRecyclerView.layoutManager = keywordLayoutManager
        // The adapter starts with the whole data, and createKeyMenu then narrows it to dataSet.
        binding.keywordRecyclerView.adapter = SearchCategoryKeywordAdapter(data)
        createKeyMenu(data, idx, view, dataSet)
    }

    private fun createKeyMenu(
        data: List<Array<MutableList<SearchTitleItem>>>,
        idx: Int,
        view: View?,
        dataSet: MutableList<SearchTitleItem>
    ) {
        // initRecyclerView has just set an adapter, so that call takes this branch. If the adapter
        // is not a SearchCategoryKeywordAdapter, the safe cast skips all configuration.
        if (binding.keywordRecyclerView.adapter != null) {
            (binding.keywordRecyclerView.adapter as? SearchCategoryKeywordAdapter)
                ?.apply {
                    setTabMode(true)
                    setData(dataSet)
                    setAdapterPosition(mAdapterPosition ?: -1)
                    setPositionOfParent(idx)
                    setUpdateDatasetRelative(requestDSearch05Data)
                    setMallColor(mMallNo)
                }
        } else {
            // This branch builds a fresh adapter with the same options except setData.
            binding.keywordRecyclerView.adapter = SearchCategoryKeywordAdapter(data)
                .apply {
                    setTabMode(true)
                    setAdapterPosition(mAdapterPosition ?: -1)
                    setPositionOfParent(idx)
                    setUpdateDatasetRelative(requestDSearch05Data)
                    setMallColor(mMallNo)
                }
        }
    }
}
