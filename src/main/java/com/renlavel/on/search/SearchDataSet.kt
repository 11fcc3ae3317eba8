/*
 * Builds the search screen's recycler list from BaseItem rows, each pairing a data object with a
 * ViewTypes ordinal that picks its view holder. The recent-keyword block is inserted at index 0,
 * so isExistRecentKeywordList, removePopularRecentKeywordHolder and updatePopularRecentKeywordList
 * look only at the first row. The other add methods append to the end, so the order in which a
 * caller invokes them is the order on screen. Callbacks and the mall number are written onto the
 * data objects before they are added, so each holder reads them from its item.
 */
package com.renlavel.on.search

import com.renlavel.on.R
import com.renlavel.on.search.data.RecentSearchData
import com.renlavel.on.search.data.RecentSearchList
import com.renlavel.on.search.data.SearchAutoComplete
import com.renlavel.on.search.data.SearchAutoCompleteData
import com.renlavel.on.search.data.SearchMain
import com.renlavel.on.search.data.SearchPopularMergeData
import com.renlavel.on.ui.recyclerview.BaseDataSet
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity

class SearchDataSet : BaseDataSet() {

    /**
     * Checks position 0 only, which relies on addPopularRecentKeywordList inserting there rather
     * than appending.
     */
    fun isExistRecentKeywordList(): Boolean = (getViewTypeByPosition(0) == ViewTypes.Type.SEARCH_POPULAR_RECENT_ITEM.ordinal)

    fun addPopularRecentKeywordList(list: List<RecentSearchData>, removeRecentKeywordCallBack: (item: Int) -> Unit, removeAllKeywordCallback: () -> Unit, rearrangeKeywordCallBack: (item: String) -> Unit, mallNo: String = "1") {
        val data = RecentSearchList()
        data.itemList = list
        data.removeCallBack = removeRecentKeywordCallBack
        data.removeAllCallBack = removeAllKeywordCallback
        data.rearrangeCallBack = rearrangeKeywordCallBack
        data.selectedMallNo = mallNo
        // Inserting at 0 puts the recent list above rows already added; a second call stacks
        // another recent row at the top instead of replacing the first.
        getItems().add(0, BaseItem(data, ViewTypes.Type.SEARCH_POPULAR_RECENT_ITEM.ordinal))
    }

    fun removePopularRecentKeywordHolder() {
        // The emptiness check comes first so that position 0 is only inspected when a row exists
        // there.
        if (getItems().isNotEmpty()) {
            if (isExistRecentKeywordList()) {
                getItems().removeAt(0)
            }
        }
    }

    /**
     * Mutates the existing RecentSearchList in place rather than replacing the row; the remove-all
     * callback set at add time is kept, and nothing happens if the first row is not the recent
     * list. This method does not notify any adapter itself.
     */
    fun updatePopularRecentKeywordList(list: List<RecentSearchData>, removeRecentKeywordCallBack: (item: Int) -> Unit, rearrangeKeywordCallBack: (item: String) -> Unit, mallNo: String = "1") {
        if (getItems().isNotEmpty()) {
            if (isExistRecentKeywordList()) {
                (getItems()[0].data as RecentSearchList).also {
                    it.itemList = list
                    it.removeCallBack = removeRecentKeywordCallBack
                    it.rearrangeCallBack = rearrangeKeywordCallBack
                    it.selectedMallNo = mallNo
                }
            }
        }
    }

    fun addPopularKeywordList(data: SearchPopularMergeData, registerKeywordCallBack: (String, Boolean) -> Unit, mallNo: String = "1") {
        // A real banner row needs at least one banner item; otherwise a dummy row with null data
        // takes the slot.
        if (data.bannerData?.itemList?.getOrNull(0) != null) {
            getItems().add(BaseItem(data.bannerData, ViewTypes.Type.SEARCH_POPULAR_BANNER_ITEM.ordinal))
        } else {
            getItems().add(BaseItem(null, ViewTypes.Type.SEARCH_POPULAR_BANNER_REPLACE_DUMMY.ordinal))
        }

        // Only the first popular entry is used: its updateTime, or an empty string, becomes the
        // title row, then each keyword adds a divider row followed by its keyword row, so 3
        // keywords give 1 title plus 6 rows. Null keywords still add both rows, with null data.
        data.popularData?.itemList?.getOrNull(0)?.let {
            getItems().add(BaseItem(it.data?.updateTime ?: "", ViewTypes.Type.SEARCH_POPULAR_TITLE_VIEW_HOLDER.ordinal))
            it.data?.items?.forEach { item ->
                item?.selectedMallNo = mallNo
                item?.registerKeywordCallBack = registerKeywordCallBack
                getItems().add(BaseItem(null, ViewTypes.Type.SEARCH_POPULAR_DIVIDER_HOLDER.ordinal))
                getItems().add(BaseItem(item, ViewTypes.Type.SEARCH_POPULAR_KEYWORD_ITEM.ordinal))
            }
        }
    }

    fun addRecommendKeyword(recommendKeyword: SearchMain.RecommendKeyword?, mallNo: String = "1", isMartDawnDeliveryData: Boolean, keywordClickCallback: (String) -> Unit) {
        if (recommendKeyword == null) return

        // The section is skipped unless there are at least 4 recommended keywords; a null item
        // list counts as 0.
        if (recommendKeyword.keywordList == null || (recommendKeyword.keywordList?.itemList?.size ?: 0) < 4) return
        recommendKeyword.apply {
            this.mallNo = mallNo
            this.martDawnDeliveryData = isMartDawnDeliveryData
            this.keywordClickCallback = keywordClickCallback
        }

        getItems().add(BaseItem(recommendKeyword, ViewTypes.Type.SEARCH_RECOMMEND_KEYWORD_VIEW_HOLDER.ordinal))
    }

    fun addRealtimePopularKeyword(popularKeyword: SearchMain.PopularKeyword?, keywordClickCallback: (String) -> Unit) {
        if (popularKeyword == null) return
        if (popularKeyword.keywordList == null) return
        popularKeyword.keywordClickCallback = keywordClickCallback
        getItems().add(BaseItem(popularKeyword, ViewTypes.Type.SEARCH_REALTIME_POPULAR_KEYWORD_VIEW_HOLDER.ordinal))
    }

    fun addBrandStore(brand: SearchMain.BrandStore?) {
        if (brand == null) return
        // At least 3 brand stores are required before the row is added.
        if (brand.brandStoreList?.itemList == null || (brand.brandStoreList?.itemList?.size ?: 0) < 3) return
        getItems().add(BaseItem(brand, ViewTypes.Type.SEARCH_BRAND_STORE_VIEW_HOLDER.ordinal))
    }

    fun addAutoCompleteView(list: List<RecentSearchData>, data: SearchAutoComplete, selectedMallNo: String, isDawnMartState: Boolean, registerKeywordCallBack: (String, Boolean) -> Unit, rearrangeKeywordCallBack: (item: String) -> Unit, notifyForAutoCompleteAddIcon: (success: String) -> Unit) {
        var count = 0
        list.forEach {
            // return@forEach only skips this element, so the rest of the list is still visited but
            // nothing more is added once two matches exist.
            if (count >= 2) return@forEach
            // A null query becomes an empty string, which every keyword contains, so the first two
            // recent keywords match.
            if (it.item.contains(data.query ?: "")) {

                // This local shadows the data parameter; the "recent_keyword" value sets these
                // rows apart from server autocomplete results.
                val data = SearchAutoCompleteData(it.item, null, null, null, null, "recent_keyword", null, null).apply {
                    this.mallNo = selectedMallNo
                    this.dawnMartState = isDawnMartState
                    this.rearrangeKeywordCallBack = rearrangeKeywordCallBack
                }
                getItems().add(BaseItem(null, ViewTypes.Type.SEARCH_DIVIDER_NON_MARGIN_HOLDER.ordinal))
                getItems().add(BaseItem(data, ViewTypes.Type.SEARCH_RECENT_KEYWORD_HOLDER.ordinal))
                count++
            }
        }

        var count2 = 0
        data.result?.keyword?.forEach {
            it?.apply {
                this.mallNo = selectedMallNo
                this.dawnMartState = isDawnMartState
                this.registerKeywordCallBack = registerKeywordCallBack
                this.notifyForAutoCompleteAddIcon = notifyForAutoCompleteAddIcon
            }
            // The first server keyword gets a non-margin divider only if recent rows came before
            // it; later ones get a popular divider. With 1 recent match and 2 results: divider,
            // recent, non-margin divider, result, popular divider, result, then the closing
            // divider.
            if (count > 0 && count2 == 0) {
                getItems().add(BaseItem(null, ViewTypes.Type.SEARCH_DIVIDER_NON_MARGIN_HOLDER.ordinal))
            } else if (count2 > 0) {
                getItems().add(BaseItem(null, ViewTypes.Type.SEARCH_POPULAR_DIVIDER_HOLDER.ordinal))
            }
            getItems().add(BaseItem(it, ViewTypes.Type.SEARCH_AUTO_COMPLETE_HOLDER.ordinal))
            count2++
        }

        // This closing divider is appended even when no rows were added above.
        getItems().add(BaseItem(null, ViewTypes.Type.SEARCH_POPULAR_DIVIDER_HOLDER.ordinal))
    }

    /**
     * Appends a spacer row holding MarginEntity(12, lightgray6).
     */
    fun addMarginView() {
        getItems().add(BaseItem(
                MarginEntity(12, R.color.lightgray6),
                ViewTypes.Type.MARGIN_VIEW_HOLDER.ordinal
        ))
    }

    fun addCategoryBestList(data: SearchMain.CategoryBest?, mallNo: String = "1") {
        if (data == null) return
        if (data.categoryBestList?.itemList == null) return
        data.mallNo = mallNo
        getItems().add(BaseItem(data, ViewTypes.Type.SEARCH_BEST_HOLDER.ordinal))
    }

    fun addBanner(data: SearchMain.Banner?) {
        if (data == null) return
        if (data.bannerItem == null) return
        // Only a displayYn of exactly "Y" shows the banner, and the row holds bannerItem, not the
        // Banner wrapper.
        if (data.bannerItem!!.displayYn != "Y") return
        getItems().add(BaseItem(data.bannerItem, ViewTypes.Type.SEARCH_BANNER_HOLDER.ordinal))
    }

    companion object {
        const val RECENT_FIRST_CLOCK = "recent_first_clock"
    }
}
