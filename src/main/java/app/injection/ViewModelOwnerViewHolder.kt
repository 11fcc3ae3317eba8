/*
 * Holder that is both a LifecycleOwner and a ViewModelStoreOwner, so view models and observers can
 * be scoped to one row. Its registry starts at INITIALIZED, reaches STARTED on attach and reaches
 * DESTROYED on detach.
 */
package app.injection

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

abstract class ViewModelOwnerViewHolder(
    itemView : View
) : BaseViewHolder(itemView), LifecycleOwner, ViewModelStoreOwner {

    val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * The store is created on the first viewModelStore read.
     */
    val viewModelStoreLazy = lazy {
        ViewModelStore()
    }

    override val viewModelStore: ViewModelStore
        get() = viewModelStoreLazy.value

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override fun savePage() {
        super.savePage()

        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onHolderDetached() {
        super.onHolderDetached()

        // Unlike LifecycleOwnerViewHolder, this moves to DESTROYED after the base detach work has
        // run.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

}
