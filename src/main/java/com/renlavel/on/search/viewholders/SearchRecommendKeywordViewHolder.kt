/*
 * Shows one recommended-keyword section of search results as wrapping chips. bindView accepts a
 * SearchMain.RecommendKeyword, stores it and its item list, and picks a background drawable and
 * text colour from mallNo. It then gives the inner RecyclerView a flexbox layout capped at two
 * rows and a new RecommendedKeywordAdapter. The adapter reads keywordList and resourcePair from
 * this outer holder, so a successful bindView must come before the list lays out. Tapping a chip
 * passes its text to the keyword's click callback and logs two Firebase events, while onAppear
 * logs an impression event.
 */
package com.renlavel.on.search.viewholders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhSearchRecommendedKeywordBinding
import com.renlavel.on.databinding.VhSearchRecommendedKeywordItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.search.data.SearchMain
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class SearchRecommendKeywordViewHolder(
    private val binding: VhSearchRecommendedKeywordBinding
) : BaseViewHolder(binding.root) {
    /**
     * Assigned only in bindView; the chip click handler reads its keywordClickCallback through
     * this field, so a click before a successful bind would throw.
     */
    private lateinit var keyword: SearchMain.RecommendKeyword
    private lateinit var keywordList: List<SearchMain.RecommendKeyword.KeywordList.KeywordItem>
    /**
     * Drawable and text colour applied to every chip; the initial value equals the fallback branch
     * in bindView.
     */
    private var resourcePair: Pair<Int, Int> = R.drawable.bg_search_recommended_keyword_lotteon to Color.parseColor("#ef2a23")

    /**
     * Upper bound on the number of flexbox rows kept by the layout manager built in bindView.
     */
    private val recommendedKeywordMaxLine = 2

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return SearchRecommendKeywordViewHolder(
                VhSearchRecommendedKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returning false for the wrong type or a missing item list leaves the fields from any
        // earlier bind unchanged.
        if (data !is SearchMain.RecommendKeyword) return false
        if (data.keywordList?.itemList == null) return false

        keyword = data
        // Both !! follow the null check on the same chain just above.
        keywordList = data.keywordList!!.itemList!!
        // mallNo is matched as a string, and any unlisted value, including null, gets the default
        // pair. "4" is further split on martDawnDeliveryData.
        resourcePair = when (keyword.mallNo) {
            "2", "3" -> R.drawable.bg_search_recommended_keyword_ellotte to Color.parseColor("#d34d66")
            "4" -> {
                if (keyword.martDawnDeliveryData) R.drawable.bg_search_recommended_keyword_mart_dawn to Color.parseColor("#000b8c")
                else R.drawable.bg_search_recommended_keyword_mart to Color.parseColor("#f02c11")
            }
            "5", "6" -> R.drawable.bg_search_recommended_keyword_super to Color.parseColor("#009938")
            "7" -> R.drawable.bg_search_recommended_keyword_lohbs to Color.parseColor("#ff530f")
            "9" -> R.drawable.bg_search_recommended_keyword_toy to Color.parseColor("#004daf")
            else -> R.drawable.bg_search_recommended_keyword_lotteon to Color.parseColor("#ef2a23")
        }

        binding.tvTitle.text = keyword.title

        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = object : FlexboxLayoutManager(itemView.context) {
                override fun getFlexLinesInternal(): MutableList<FlexLine> {
                    // 최대 N줄만 표시
                    val newLines = super.getFlexLinesInternal()
                    val size = newLines.size
                    if (size > recommendedKeywordMaxLine) {
                        // Trimming the returned list removes rows past the limit. For example,
                        // with 5 computed lines subList(2, 5) is cleared, leaving only rows 0 and
                        // 1.
                        newLines.subList(recommendedKeywordMaxLine, size).clear()
                    }

                    return newLines
                }
            }
            // A new adapter is created on each bind, so getItemCount reflects the keywordList just
            // assigned.
            recyclerView.adapter = RecommendedKeywordAdapter()
        }

        return true
    }

    override fun onAppear() {
        sendSearchRecommendImpressionGA()
    }

    private fun sendSearchRecommendImpressionGA() {
        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            .setPromotionId("RCM7301")
            .build()
            .sendFirebaseEvent()
    }

    /**
     * Sends a content-select event carrying the tapped keyword, then a promotion-select event with
     * the same promotion id used for the impression.
     */
    private fun sendSearchRecommendGA(keyword: String) {
        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            .setContentType("scm_recokeyword")
            .setContentName("scm_keyword_select")
            .setContentStatus(keyword)
            .build()
            .sendFirebaseEvent()

        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setPromotionId("RCM7301")
            .build()
            .sendFirebaseEvent()
    }

    /**
     * Clicks are handled per chip inside the adapter, so the holder's own click does nothing.
     */
    override fun onClick(v: View) {
        // Do Nothing
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    inner class RecommendedKeywordViewHolder(val binding: VhSearchRecommendedKeywordItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class RecommendedKeywordAdapter : RecyclerView.Adapter<RecommendedKeywordViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedKeywordViewHolder {
            return RecommendedKeywordViewHolder(
                VhSearchRecommendedKeywordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecommendedKeywordViewHolder, position: Int) {
            // A null keyword becomes an empty string, which is shown and also passed to the
            // callback and analytics.
            val keyword = keywordList[position].keyword ?: ""
            holder.binding.root.apply {
                text = keyword
                setBackgroundResource(resourcePair.first)
                setTextColor(resourcePair.second)

                setOnClickListener {
                    // The outer holder is named explicitly because the local keyword string
                    // shadows the field. The lambda captures this position's text, so the callback
                    // gets the tapped chip's keyword.
                    this@SearchRecommendKeywordViewHolder.keyword.keywordClickCallback?.invoke(keyword)
                    sendSearchRecommendGA(keyword)
                }
            }
        }

        override fun getItemCount(): Int {
            // Reads the outer holder's list, so the count matches the last successful bind.
            return keywordList.size
        }
    }
}
