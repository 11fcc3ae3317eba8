/*
 * Creates a new StringProvider for the given Context on each call.
 */
package app.di2

import android.content.Context

class StringProviderFactory {

    fun createStringProvider(context: Context): StringProvider {
        return StringProvider(context)
    }
}
