package app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transform

/**
 * Passes the first value at once, then at most one value per window: values that arrive while a
 * window runs are conflated, so only the latest of them is passed when the window ends.
 */
fun <T> Flow<T>.throttleFlow(windowMillis: Long): Flow<T> =
    conflate().transform { value ->
        emit(value)
        delay(windowMillis)
    }
