package com.renlavel.on.ui.recyclerview

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A list holder that is its own LifecycleOwner and ViewModelStoreOwner, so it can keep view models
 * of its own and observe LiveData only while it is on screen: it is RESUMED from onAppear to
 * onDisappear (CREATED in between) and DESTROYED when it is recycled; a recycled holder that is
 * shown again gets a fresh lifecycle. The holder also observes its own lifecycle, so subclasses'
 * @OnLifecycleEvent methods run on those transitions.
 */
abstract class BaseLifeCycleOwenerViewHolder(itemView: View) : BaseViewHolder(itemView),
    LifecycleOwner, ViewModelStoreOwner, LifecycleObserver {

    private var lifecycleRegistry = newRegistry()

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val viewModelStore: ViewModelStore = ViewModelStore()

    private fun newRegistry(): LifecycleRegistry =
        LifecycleRegistry(this).also {
            it.addObserver(this)
            it.currentState = Lifecycle.State.CREATED
        }

    override fun onAppear() {
        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = newRegistry()
        }
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        super.onAppear()
    }

    override fun onDisappear() {
        super.onDisappear()
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

    override fun onHolderRecycled() {
        super.onHolderRecycled()
        if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
