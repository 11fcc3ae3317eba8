/*
 * Accepts a MissionScreen value and ignores it, so invoking it does nothing.
 */
package app.obreto.compose

internal object ItemClickConsumer : Function1<MissionScreen, Unit> {
    fun consume(it: MissionScreen) {
    }

    override fun invoke(it: MissionScreen) {
        consume(it)
    }
}
