/*
 * Wraps a no-argument callback so that invoking this object simply runs the wrapped callback.
 */
package app.obreto.compose

internal class InvokeDelegateAction : Function0<Unit> {
    private val delegate: Function0<Unit>

    constructor(delegate: Function0<Unit>) : super() {
        this.delegate = delegate
    }

    override fun invoke() {
        delegate.invoke()
    }
}
