/*
 * Wraps a progress flow so that collectors receive only emissions equal to 1.0f, filtered by
 * ProgressFilterCollector.
 */
package app.obreto.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressFlow(private val source: Flow<Float>) : Flow<Float?> {
    override suspend fun collect(collector: FlowCollector<Float?>) {
        source.collect(ProgressFilterCollector(collector))
    }
}
