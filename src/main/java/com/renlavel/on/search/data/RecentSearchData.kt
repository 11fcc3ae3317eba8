/*
 * Wraps one recent search term; item is a var, so it can be changed in place.
 */
package com.renlavel.on.search.data

import androidx.annotation.Keep

@Keep
data class RecentSearchData(
    var item: String
)
