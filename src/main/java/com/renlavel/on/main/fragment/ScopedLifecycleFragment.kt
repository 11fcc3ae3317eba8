/*
 * Gives subclasses a coroutine scope tied to the fragment and a flag that tracks whether the view
 * lifecycle is resumed.
 */
package com.renlavel.on.main.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class ScopedLifecycleFragment : Fragment() {

    /**
     * SupervisorJob keeps one failed child from cancelling the others; the scope is cancelled in
     * onDestroy and cannot be reused afterwards.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Updated only while the observer is attached between onViewCreated and onDestroyView.
     */
    var lifecycleState = Lifecycle.State.INITIALIZED

    private val lifecycleObserver = LifecycleEventObserver { source, _ ->
        lifecycleState = source.lifecycle.currentState
    }

    val isViewResumed: Boolean
        get() = lifecycleState == Lifecycle.State.RESUMED

    override fun onDestroy() {
        super.onDestroy()
        scope.coroutineContext.cancel()
    }

    override fun onDestroyView() {
        viewLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }
}
