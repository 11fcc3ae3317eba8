/*
 * Cancels the given coroutine job when Compose disposes the effect that returned it.
 */
package app.camera

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

class JobDisposer(private val job: Job) : DisposableEffectResult {
    override fun dispose() {
        job.cancel()
    }
}
