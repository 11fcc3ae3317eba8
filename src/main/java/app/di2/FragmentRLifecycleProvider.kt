/*
 * Returns the AndroidX Lifecycle owned by the given SubTabFragment and keeps no state.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import com.renlavel.on.main.fragment.SubTabFragment

class FragmentRLifecycleProvider(){

    fun provideLifecycle(fragment: SubTabFragment): Lifecycle {
        return fragment.lifecycle
    }
}
