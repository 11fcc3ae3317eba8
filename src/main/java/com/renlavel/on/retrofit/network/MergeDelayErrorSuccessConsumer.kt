/*
 * RxJava success consumer that logs the merged result at debug level, and logs nothing when the
 * result is null.
 */
package com.renlavel.on.retrofit.network

import com.renlavel.on.core.utils.Logger

import io.reactivex.functions.Consumer

object MergeDelayErrorSuccessConsumer: Consumer<Any> {
    override fun accept(result: Any?) {
        result?.let {
            Logger.d("Network Module, sendMergeDelayErrorMode(), Merge Delay Error, Success, result = $it")
        }
    }
}
