/*
 * RxJava success consumer that logs the zipped list of results when it is non-null; a null list
 * produces no log.
 */
package com.renlavel.on.retrofit.network

import com.renlavel.on.core.utils.Logger

import io.reactivex.functions.Consumer

object ZipSuccessConsumer: Consumer<List<Any?>> {
    override fun accept(result: List<Any?>?) {
        result?.let {
            Logger.d("Network Module, Example, sendZipMode(), Zip, Success, result = $it")
        }
    }
}
