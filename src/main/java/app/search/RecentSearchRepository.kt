/*
 * Keeps a per-mall list of recent search keywords as JSON in ConfigPrefStore, newest first and
 * capped at ten entries. Adding and removing both read the stored JSON, parse it with
 * RecentSearchJson, edit the list in memory and write it back through saveRecentSearches on a
 * Default-dispatcher coroutine. The returned Job lets a caller wait for that write. Adds are
 * serialized by one Mutex shared by every instance.
 */
package app.search

import android.content.Context
import app.di2.ConfigPrefStore
import app.ui.decor.runSafely
import com.google.gson.Gson
import com.renlavel.on.search.data.RecentSearchData
import com.renlavel.on.webview.RecentSearchJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RecentSearchRepository {

    private companion object {
        /**
         * Lives in the companion, so every repository instance shares it; only addRecentSearch
         * takes it around its read, edit and write.
         */
        val recentSearchMutex = Mutex()
    }

    /**
     * Returns null with no write when the keyword is null or empty or the stored list holds more
     * than ten entries; otherwise it returns the launched Job.
     */
    fun addRecentSearch(context: Context, keyword: String?, mallNo: String): Job? {
        if (keyword.isNullOrEmpty()) return null
        // This first read only serves the early size check; the list that is edited is read again
        // inside the lock.
        val gson = RecentSearchJson.parseRecentSearches(loadRecentSearchJson(context, mallNo)).toMutableList()

        if (gson.size > 10) return null

        return CoroutineScope(Dispatchers.Default).launch {
            recentSearchMutex.withLock {
            // The list is read again under the lock, so a term added just before is not lost.
            val gson = RecentSearchJson.parseRecentSearches(loadRecentSearchJson(context, mallNo)).toMutableList()
            if (gson.size > 10) return@withLock
            val index = gson.indexOfFirst { it.item == keyword }
            val recentSearchItem = RecentSearchData(keyword)
            // With ten stored terms and a new keyword, index is -1, so the last term goes and the
            // new one is put first, leaving ten. A keyword found at index 3 is moved to the front.
            when (index) {
                -1 -> {
                    if (gson.size == 10) {
                        gson.removeAt(9)
                    }
                    gson.add(0, recentSearchItem)
                }

                // Already first, so the order stays the same, though the unchanged list is still
                // saved.
                0 -> Unit
                else -> {
                    if (index >= 0 && index < gson.size) {
                        gson.removeAt(index)
                        gson.add(0, recentSearchItem)
                    }
                }
            }
            runSafely { saveRecentSearches(context, mallNo, gson) }
            }
        }
    }

    /**
     * Mall numbers 1, 2, 4 and 9 each select their own stored list; any other value reads the list
     * for 1.
     */
    fun loadRecentSearchJson(context: Context, mallNo: String): String {
        val prefs = ConfigPrefStore(context)
        return when (mallNo) {
            "1" -> prefs.recentSearchOnList
            "2" -> prefs.recentSearchElList
            "4" -> prefs.recentSearchMartList
            "9" -> prefs.recentSearchToyList
            else -> prefs.recentSearchOnList
        }
    }

    /**
     * Returns null when there is nothing to remove: the keyword is empty, the stored JSON is empty
     * or the keyword is not found. The index is computed before launching, and the coroutine
     * removes it from that captured list.
     */
    fun removeRecentSearch(context: Context, keyword: String?, mallNo: String): Job? {
        if (keyword.isNullOrEmpty()) return null
        val recentSearchJson = loadRecentSearchJson(context, mallNo)
        if (recentSearchJson.isEmpty()) return null
        val gson = RecentSearchJson.parseRecentSearches(recentSearchJson).toMutableList()
        val searchIndex = gson.indexOfFirst { it.item == keyword }
        return if (searchIndex != -1 && searchIndex >= 0 && searchIndex < gson.size) {
            CoroutineScope(Dispatchers.Default).launch {
                gson.removeAt(searchIndex)
                runSafely {
                    saveRecentSearches(
                        context, mallNo, gson
                    )
                }
            }
        } else null
    }


    /**
     * Serializes the whole list with Gson and replaces that mall's stored JSON; a mall number
     * other than 1, 2, 4 or 9 matches no branch, and nothing is written.
     */
    fun saveRecentSearches(
        context: Context, mallNo: String, searchList: List<RecentSearchData>
    ) {
        val prefs = ConfigPrefStore(context)
        val json = Gson().toJson(searchList)

        when (mallNo) {
            "1" -> prefs.recentSearchOnList = json
            "2" -> prefs.recentSearchElList = json
            "4" -> prefs.recentSearchMartList = json
            "9" -> prefs.recentSearchToyList = json
        }
    }

}
