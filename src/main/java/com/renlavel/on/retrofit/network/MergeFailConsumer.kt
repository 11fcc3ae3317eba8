/*
 * RxJava error consumer for the merge mode that only logs the failure message; nothing is
 * rethrown.
 */
package com.renlavel.on.retrofit.network

import com.renlavel.on.core.utils.Logger

import io.reactivex.functions.Consumer

object MergeFailConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.d("Network Module, Example, sendMergeMode(), Merge, Fail, ${t.message}")
    }
}
