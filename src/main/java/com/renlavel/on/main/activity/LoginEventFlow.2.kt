package com.renlavel.on.main.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that passes on only the CallbackMemberInfo events of [source].
 */
internal class LoginEventFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collection subscribes to source again, wrapping the caller's collector in the
        // filter.
        source.collect(LoginEventFilter(collector))
    }
}
