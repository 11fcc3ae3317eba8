/*
 * Returns the AndroidX Lifecycle of the given all-view popup fragment and keeps no state.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import com.renlavel.on.main.allviewpopup.AllViewPopupFragment

class AllViewPopupLifecycleProvider(){

    fun provideLifecycle(fragment: AllViewPopupFragment): Lifecycle {
        return fragment.lifecycle
    }
}
