/*
 * Gives a row holder a main-thread coroutine scope backed by one SupervisorJob, which is cancelled
 * on lifecycle destroy after the parent has released its players.
 */
package com.renlavel.on.ui.recyclerview

import android.view.View

import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import kotlin.coroutines.CoroutineContext

abstract class BaseCoroutineViewHolder(itemView: View) : BaseLifeCycleObserverViewHolder(itemView),
    CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * One job for the holder's whole life; once it is cancelled, coroutines launched in this scope
     * are cancelled at once.
     */
    val job: Job by lazy { SupervisorJob() }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        job.cancel()
    }
}
