/*
 * Picks the identify-intercept strategy from the runtime type of the storage it is given.
 * Persistent storage gets an Amplitude-backed intercept and in-memory event storage gets a storage
 * intercept. Any other storage is logged as a warning and yields null, so callers must handle
 * having no intercept.
 */
package analytics.intercept

import app.detail.BaseEvent
import app.locale.Amplitude
import app.locale.LocalizedResult
import app.log2.Logger
import analytics.storage.EventStorage
import analytics.storage.PersistentStorage

interface InterceptStrategy {
    suspend fun flush()
    suspend fun interceptIdentify(): BaseEvent?

    companion object {
        // PersistentStorage is tested before EventStorage, so that branch wins for any storage
        // that matches both.
        fun createIntercept(storage: LocalizedResult, logger: Logger, amplitude: Amplitude): InterceptStrategy? {
            return when (storage){
                is PersistentStorage -> {
                    AmplitudeIntercept(storage, logger, amplitude)
                }
                is EventStorage -> {
                     StorageIntercept(storage)
                }
                else -> {
                    logger.warn("Custom storage, identify intercept not started")
                    null
                }
            }
        }
    }
}
