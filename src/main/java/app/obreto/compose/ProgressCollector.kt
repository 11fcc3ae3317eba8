package app.obreto.compose

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(private val provider: Function0<Float>) :
    FlowCollector<Float> {
    // The emitted value is ignored; every emission just runs the callback
    suspend fun emitProgress(progress: Float) {
        // The Float the provider returns is discarded here.
        provider.invoke()
    }

    override suspend fun emit(value: Float) {
        emitProgress(value)
    }
}
