/*
 * Keeps a recent-search keyword list for each mall number, stored as a JSON string in
 * ConfigPrefStore. Adding and removing both read the stored string, parse it with
 * RecentSearchJson, edit the list, then write it back with Gson inside a Dispatchers.Default
 * coroutine. Each returns that coroutine's Job, or null when there is nothing to do. Adds run
 * under one shared Mutex and re-read the stored list inside it. The getter and setter map each
 * mall number to its own preference field.
 */
package com.renlavel.on.search

import android.content.Context
import com.google.gson.Gson
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.search.data.RecentSearchData
import com.renlavel.on.webview.RecentSearchJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RecentSearchKeywordManager {

    private companion object {
        /**
         * Held in the companion, so every RecentSearchKeywordManager instance shares the same
         * lock.
         */
        val recentSearchMutex = Mutex()
    }

    fun addRecentSearchKeyword(context: Context, keyword: String?, mallNo: String): Job? {
        if (keyword.isNullOrEmpty()) {
            return null
        }
        // This pre-check runs outside the lock: when the stored list has more than 10 entries, no
        // coroutine starts and null is returned.
        val recentSearchedStr = getRecentSearchDataByMallNo(context, mallNo)
        val recentlySearchedList = RecentSearchJson.parseRecentSearches(recentSearchedStr).toMutableList()
        if(recentlySearchedList.size > 10)
            return null

        // Each call creates its own scope, so the returned Job is the caller's only way to wait
        // for or cancel the write.
        return CoroutineScope(Dispatchers.Default).launch {
            recentSearchMutex.withLock {
            // Looked up again on the latest stored list inside the lock. A keyword already at
            // index 0 keeps its place, but the list is still written back.
            val recentlySearchedList = RecentSearchJson.parseRecentSearches(getRecentSearchDataByMallNo(context, mallNo)).toMutableList()
            if (recentlySearchedList.size > 10) return@withLock
            val index = recentlySearchedList.indexOfFirst { it.item == keyword }
            val recentlySearchedItem = RecentSearchData(keyword)
            if (index == -1) {
                // 새롭게 검색한 경우, 최근거 검색어 리스트에 삽입
                if(recentlySearchedList.size == 10)
                    // Dropping the last entry before inserting keeps the list at 10. For example,
                    // 10 stored entries plus a new keyword put the new one at index 0 and the old
                    // entries 0..8 at 1..9.
                    recentlySearchedList.removeAt(9)

                recentlySearchedList.add(0, recentlySearchedItem)
            } else if (index != 0) {
                // 최근거 검색어 리스트에 존재 하는경우, 배열 index가 0번이 아닌경우
                if(index >= 0 && recentlySearchedList.size > index) {
                    // Moves an existing keyword to the front: in [a,b,c,k], k at index 3 is
                    // removed and reinserted, giving [k,a,b,c].
                    recentlySearchedList.removeAt(index)
                    recentlySearchedList.add(0, recentlySearchedItem)
                }
            }

            // ConfigValue에 최근거 검색어 업데이트
            try {
                setRecentSearchDataByMallNo(context, mallNo, recentlySearchedList)
            } catch (e: Exception) {
                // A failed write is only logged, and the Job still completes normally.
                e.printStackTrace()
            }
            }
        }
    }

    fun removeRecentSearchKeyword(context: Context, keyword: String?, mallNo: String): Job? {
        if (keyword.isNullOrEmpty()) {
            return null
        }

        val recentSearchedStr = getRecentSearchDataByMallNo(context, mallNo)

        // An empty stored string means there is nothing to remove, so parsing is skipped.
        if (recentSearchedStr.isEmpty()) {
            return null
        }
        val recentSearchDataList = RecentSearchJson.parseRecentSearches(recentSearchedStr).toMutableList()

        val index = recentSearchDataList.indexOfFirst { it.item == keyword }
        if (index == -1) {
            // 최근거 검색어 리스트에 없는 경우
            return null
        }
        if(index >= 0 && recentSearchDataList.size > index) {
            return CoroutineScope(Dispatchers.Default).launch {
                // Edits the list that was parsed before launch; only the removal and write run on
                // the background dispatcher.
                recentSearchDataList.removeAt(index)
                // ConfigValue에 최근거 검색어 업데이트
                try {
                    setRecentSearchDataByMallNo(context, mallNo, recentSearchDataList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }else{
            return null
        }
    }

    /**
     * Getter :: 쇼핑몰 별 최근거 검색어 ConfigValue
     * @param mallNo 현재 선택 된 쇼핑몰 번호
     * */
    fun getRecentSearchDataByMallNo(context: Context, mallNo: String): String {
        val pref = ConfigValue(context)
        // Any mall number not listed below reads the "1" list.
        return when (mallNo) {
            "1"  -> pref.recentSearchOnList    // 온
            "2"  -> pref.recentSearchElList    // 엘
            "4"  -> pref.recentSearchMartList  // 마트
            "5"  -> pref.recentSearchFreshList // 신선
            "9"  -> pref.recentSearchToyList   // 토이
            "7"  -> pref.recentSearchLohbsList
            else -> pref.recentSearchOnList     // 기본 온
        }
    }

    /**
     * Setter :: 쇼핑몰 별 최근거 검색어 ConfigValue
     * @param mallNo 현재 선택 된 쇼핑몰 번호
     * */
    fun setRecentSearchDataByMallNo(context: Context, mallNo: String, searchList: List<RecentSearchData>) {
        val pref = ConfigValue(context)
        // Only these six mall numbers are written. Any other number leaves the preferences
        // unchanged, although the getter reads the "1" list for it.
        when (mallNo) {
            "1"  -> { pref.run { recentSearchOnList = Gson().toJson(searchList) } }
            "2"  -> { pref.run { recentSearchElList = Gson().toJson(searchList) } }
            "4"  -> { pref.run { recentSearchMartList = Gson().toJson(searchList) } }
            "5"  -> { pref.run { recentSearchFreshList = Gson().toJson(searchList) } }
            "9"  -> { pref.run { recentSearchToyList = Gson().toJson(searchList) } }
            "7"  -> { pref.run { recentSearchLohbsList = Gson().toJson(searchList) } }
        }
    }
}
