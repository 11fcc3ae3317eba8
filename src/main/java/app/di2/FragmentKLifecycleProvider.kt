/*
 * Returns the AndroidX Lifecycle owned by the given ShopFragment2 and keeps no state.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import com.renlavel.on.main.fragment.ShopFragment2

class FragmentKLifecycleProvider(){

    fun provideLifecycle(fragment: ShopFragment2): Lifecycle {
        return fragment.lifecycle
    }
}
