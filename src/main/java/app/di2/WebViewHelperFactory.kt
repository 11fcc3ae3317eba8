/*
 * Creates a new AppLaunchState bound to the given context on each call.
 */
package app.di2

import android.content.Context

class WebViewHelperFactory {
    fun create(context: Context): AppLaunchState {
        return AppLaunchState(context)
    }
}
