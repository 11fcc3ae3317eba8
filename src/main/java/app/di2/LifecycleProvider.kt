/*
 * Returns the Lifecycle of the given WebViewFragment so callers can observe it.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import com.renlavel.on.webviewfragment.WebViewFragment

class LifecycleProvider {
    fun provideLifecycle(fragment: WebViewFragment): Lifecycle {
        return fragment.lifecycle
    }
}
