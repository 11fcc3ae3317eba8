/*
 * Sends analytics events for screen actions and adapts plain functions to LiveData observers.
 * sendEvent builds one event with the given context, type, name, status and event type, plus a
 * fixed content group, and sends it to Firebase. The action classes here call it before they
 * navigate. FunctionObserver wraps a one-argument function so it can be passed where an Observer
 * is needed.
 */
package com.renlavel.on.velrito

import android.content.Context
import androidx.lifecycle.Observer
import com.renlavel.on.analytics.LotteScreenFA
import kotlin.jvm.internal.FunctionAdapter

object LotteScreenLogger {

    fun sendEvent(
        context: Context,
        type: String,
        name: String,
        status: String? = null,
        faEventType: LotteScreenFA.EventType = LotteScreenFA.EventType.EVENT_SELECT_CONTENT,
    ) {
        LotteScreenFA.Builder()
            .apply {
                setContextForBuilder(context)
                setEventType(faEventType)
                setContentType(type)
                setContentName(name)
                setContentStatus(status)
                setContentGroup("마이샵")
            }.build().sendFirebaseEvent()
    }

    class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Equality and hashCode follow the wrapped function, so two wrappers around the same
         * function compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}
