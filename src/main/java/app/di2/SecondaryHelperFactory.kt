/*
 * Builds a new ConfigPrefStore for the given context on each call.
 */
package app.di2

import android.content.Context

class SecondaryHelperFactory {
    fun create(context: Context): ConfigPrefStore {
        return ConfigPrefStore(context)
    }
}
