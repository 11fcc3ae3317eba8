/*
 * Looks up string resources by id through the Context it holds.
 */
package app.di2

import android.content.Context

class StringProvider(val context: Context) {

    fun getString(id: Int): String {
        return context.getString(id)
    }
}
