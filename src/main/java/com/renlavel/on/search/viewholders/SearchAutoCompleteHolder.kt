/*
 * Keeps the most recently bound SearchAutoCompleteData in data. bindView writes it, and both the
 * arrow listener set in init and onClick read it, so a click acts on the item the row was last
 * bound to. The callbacks for registering a keyword and for filling the search box come inside
 * that data item, not from the holder.
 */
package com.renlavel.on.search.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.injection.ViewModelFactory
import com.renlavel.on.R
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.search.LandingSearchResult
import com.renlavel.on.search.data.SearchAutoCompleteData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSpannedBoldText

/**
 * One autocomplete suggestion under the search box, its matched part in bold. A tap registers the
 * keyword and opens its landing page when it has one, else the search result; the arrow puts the
 * keyword into the search box.
 */
class SearchAutoCompleteHolder(itemView: View) : BaseViewHolder(itemView) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            SearchAutoCompleteHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_search_keyword_row, parent, false),
            )
    }

    private val keywordText: TextView = itemView.findViewById(R.id.tvKeyword)
    /**
     * The arrow is the tvMore view of the shared keyword row layout. SearchRecentKeywordHolder
     * hides the same view.
     */
    private val addIcon: TextView = itemView.findViewById(R.id.tvMore)
    private var data: SearchAutoCompleteData? = null

    /**
     * Set once per holder. It reads data when clicked, so it needs no reset on rebind. It does
     * nothing before the first bind or when the keyword is null.
     */
    init {
        addIcon.setOnClickListener {
            val item = data ?: return@setOnClickListener
            item.keyword?.let { keyword -> item.notifyForAutoCompleteAddIcon?.invoke(keyword) }
        }
    }

    /**
     * Bold is used only when highlight is non-empty and appears in the keyword. With keyword "blue
     * shirt", highlight "shirt" gives the bold span, while "pants" or an empty highlight gives the
     * plain text. A null keyword shows as empty text.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is SearchAutoCompleteData) return false
        this.data = data
        val keyword = data.keyword.orEmpty()
        val highlight = data.meta?.highlight
        keywordText.text = if (highlight.isNullOrEmpty() || !keyword.contains(highlight)) {
            keyword
        } else {
            getSpannedBoldText(keyword, highlight)
        }
        return true
    }

    /**
     * A null or empty keyword does nothing. Otherwise the keyword is registered with its mall
     * before moving on. A non-empty mRandingUrl opens in a web view and takes the place of the
     * search result.
     */
    override fun onClick(v: View) {
        val item = data ?: return
        val keyword = item.keyword
        if (keyword.isNullOrEmpty()) return
        item.registerKeywordCallBack?.invoke(keyword, item.mallNo)
        val landingUrl = item.mRandingUrl
        if (!landingUrl.isNullOrEmpty()) {
            Mover.move(Mover.Params(v.context, LandingType.WEBVIEW).apply { webUrl = landingUrl })
        } else {
            LandingSearchResult.landingInstance.moveToSearchResult(v.context, keyword, item.mallNo)
        }
    }

    override fun onLongClick(v: View): Boolean = false
}
