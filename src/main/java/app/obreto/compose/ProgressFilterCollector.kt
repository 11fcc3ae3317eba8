package app.obreto.compose

import kotlinx.coroutines.flow.FlowCollector

/**
 * Exact float comparison, so a value like 0.9999 never passes.
 */
internal class ProgressFilterCollector(
    private val downstream: FlowCollector<Float?>
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // Passes on only a finished animation's progress
        if (value == 1.0f) {
            downstream.emit(value)
        }
    }
}
