/*
 * Handles an Rx stream's error by logging its message at debug level and printing the stack trace.
 */
package com.renlavel.on.ui.recyclerview.viewholder.viewmodel

import com.renlavel.on.core.utils.Logger

import io.reactivex.functions.Consumer

public object UptBltnAtclLikeChkErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Logger.d("Fail!!, ${e.message}")
        e.printStackTrace()
    }
}
