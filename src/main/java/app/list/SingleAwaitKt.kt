/*
 * Suspends a coroutine until an RxJava SingleSource emits, then resumes with the value or throws
 * the error.
 */
package app.list

import app.logging.Log2
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Any> SingleSource<T>.awaitSingle(): T? {
    return suspendCancellableCoroutine { cont ->
        subscribe(object : SingleObserver<T> {
            override fun onSuccess(r: T) {
                if (cont !is CancellableContinuation<*>) { // 서브 타입 체크.
                    throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
                }

                // A success that arrives after the coroutine is cancelled or done is only logged,
                // not resumed.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(r))
                } else {
                    Log2.logger.i("alreadyResumedException", "coroutine has already done ")
                }
            }

            override fun onSubscribe(d: Disposable) {
                // Cancelling the coroutine disposes the subscription, so the source can stop its
                // work.
                cont.invokeOnCancellation { d.dispose() }
            }

            override fun onError(e: Throwable) {
                // Errors resume without the isActive check that onSuccess makes.
                cont.resumeWith(Result.failure(e))
            }
        })
    }
}
