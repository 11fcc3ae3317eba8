/*
 * Lays out children as a standard LinearLayoutManager, but catches any Throwable thrown during a
 * layout pass, logs it with the recycler and state, and records it to Crashlytics as a non-fatal
 * exception instead of letting it propagate.
 */
package com.renlavel.on.search.viewholders

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.logging.Log2

class AvoidInconsistencyLinearLayoutManager(
    context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    // Layout failures are logged and reported instead of crashing the app.
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (t: Throwable) {
            Log2.errorWithCause("onLayoutChildren $recycler $state", t)
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
