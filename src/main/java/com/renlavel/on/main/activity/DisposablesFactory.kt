/*
 * Creates a new CompositeDisposable on every invoke; the shared instance serves as a lazy
 * initializer.
 */
package com.renlavel.on.main.activity

import io.reactivex.disposables.CompositeDisposable

internal class DisposablesFactory : Function0<CompositeDisposable> {
    override fun invoke(): CompositeDisposable = CompositeDisposable()

    companion object {
        val instance = DisposablesFactory()
    }
}
