/*
 * Turns a stored JSON array of recent searches into a list, and wraps the same parser in an object
 * for call sites that call it as a static function.
 */
package com.renlavel.on.webview

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlavel.on.search.data.RecentSearchData

fun String.parseRecentSearches(): List<RecentSearchData> {
    // An empty string gives an empty list without calling Gson.
    val list: List<RecentSearchData> = if (isEmpty()) ArrayList()
    else Gson().fromJson<List<RecentSearchData>>(this, object : TypeToken<List<RecentSearchData?>?>() {}.type)
    return list
}

/** The same parser for callers that write RecentSearchJson.parseRecentSearches(json). */
object RecentSearchJson {
    fun parseRecentSearches(json: String): List<RecentSearchData> = json.parseRecentSearches()
}
