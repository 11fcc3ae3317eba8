package designsystem

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** Taps closer together than this (ms) count as one. */
const val THROTTLE_CLICK_INTERVAL_MS = 500L

/**
 * Wraps a click handler so that a burst of taps runs it once: a tap within [intervalMs] of the
 * last one that ran is dropped. The same wrapper is kept across recompositions.
 */
@Composable
fun <T> throttleClick(intervalMs: Long = THROTTLE_CLICK_INTERVAL_MS, onClick: (T) -> Unit): (T) -> Unit {
    val currentOnClick = rememberUpdatedState(onClick)
    return remember(intervalMs) {
        var lastClickAt = 0L;
        { value: T ->
            val now = SystemClock.elapsedRealtime()
            if (lastClickAt == 0L || now - lastClickAt >= intervalMs) {
                lastClickAt = now
                currentOnClick.value(value)
            }
        }
    }
}
