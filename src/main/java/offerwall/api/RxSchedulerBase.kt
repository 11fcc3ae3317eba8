/*
 * Repositories extend this class so that they can call compose(schedulerTransformer()), which
 * subscribes on the IO scheduler and delivers results on Android's main thread.
 */
package offerwall.api

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class RxSchedulerBase {
    fun <T>applySchedulers(upstream: Observable<T>): Observable<T> {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A new transformer is built on each call, and each one is typed to the stream it is composed
     * into.
     */
    fun <T> schedulerTransformer() : ObservableTransformer<T, T> {
        return ObservableTransformer { applySchedulers(it) }
    }
}
