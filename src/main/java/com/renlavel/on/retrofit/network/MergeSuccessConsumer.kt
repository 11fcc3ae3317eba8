/*
 * RxJava success consumer for the merge mode that logs each non-null result and skips null ones.
 */
package com.renlavel.on.retrofit.network

import com.renlavel.on.core.utils.Logger

import io.reactivex.functions.Consumer

object MergeSuccessConsumer: Consumer<Any> {
    override fun accept(result: Any?) {
        result?.let {
            Logger.d("Network Module, Example, sendMergeMode(), Merge, Success, result = $it")
        }
    }
}
