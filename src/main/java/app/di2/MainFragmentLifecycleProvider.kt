/*
 * Returns the AndroidX Lifecycle owned by the given ShopFragment and keeps no state.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import com.renlavel.on.main.fragment.ShopFragment

class MainFragmentLifecycleProvider(){

    fun provideLifecycle(fragment: ShopFragment): Lifecycle {
        return fragment.lifecycle
    }
}
