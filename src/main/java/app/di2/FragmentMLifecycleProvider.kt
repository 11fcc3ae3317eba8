/*
 * Returns the AndroidX Lifecycle owned by the given DshopFragment and keeps no state.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import com.renlavel.on.main.fragment.DshopFragment

class FragmentMLifecycleProvider(){

    fun provideLifecycle(fragment: DshopFragment): Lifecycle {
        return fragment.lifecycle
    }
}
