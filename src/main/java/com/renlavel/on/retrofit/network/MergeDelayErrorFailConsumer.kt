/*
 * RxJava error consumer that only logs the failure message at debug level; it neither rethrows nor
 * recovers.
 */
package com.renlavel.on.retrofit.network

import com.renlavel.on.core.utils.Logger

import io.reactivex.functions.Consumer

object MergeDelayErrorFailConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.d("Network Module, sendMergeDelayErrorMode(), Merge Delay Error, Fail, ${t.message}")
    }
}
