package app.util

import kotlinx.coroutines.CancellationException

/**
 * Runs block up to times times and returns its first result. A failure starts the next attempt at
 * once; the last attempt's failure is thrown to the caller. Cancellation is never retried.
 */
suspend fun <T> withRetry(times: Int, block: suspend () -> T): T {
    require(times >= 1) { "times must be at least 1: $times" }
    var attempt = 1
    while (true) {
        try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (attempt >= times) throw e
            attempt++
        }
    }
}
