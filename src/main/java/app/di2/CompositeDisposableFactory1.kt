/*
 * Supplier that returns a new, empty CompositeDisposable on every invoke, never a shared one.
 */
package app.di2

import io.reactivex.disposables.CompositeDisposable

object CompositeDisposableFactory1 : Function0<CompositeDisposable> {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
