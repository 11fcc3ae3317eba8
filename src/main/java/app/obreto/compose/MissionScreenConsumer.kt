/*
 * Accepts a MissionScreen value and discards it, so invoking it does nothing.
 */
package app.obreto.compose

internal object MissionScreenConsumer : Function1<MissionScreen, Unit> {
    fun consume(it: MissionScreen) {
    }

    override fun invoke(it: MissionScreen) {
        consume(it)
    }
}
