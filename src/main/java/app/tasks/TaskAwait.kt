/*
 * Suspends a coroutine until a Google Play services Task finishes, then returns its result or
 * rethrows its failure. Both entry points go through awaitWithCancellation. A task that is already
 * complete is read at once by getResult. Otherwise a completion listener resumes the suspended
 * continuation. When a CancellationTokenSource is passed, cancelling the coroutine also cancels
 * that token.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [Google Task] 를 코루틴에서 사용하기 위한 await
 *
 * [cancellationTokenSource]를 사용하여 코루틴으로 부터 Task의 취소를 지원함.
 */
object TaskAwait {

    suspend fun <T> await(task: Task<T>): T {
        return awaitWithCancellation(task, null)
    }

    suspend fun <T> awaitWithCancellation(task: Task<T>, cancellationTokenSource: CancellationTokenSource?): T {
        // fast path
        if (task.isComplete) {
            return getResult(task)
        }

        return suspendCancellableCoroutine { cont ->
            // 완료를 알린 스레드에서 바로 실행
            task.addOnCompleteListener(Executor { runnable -> runnable.run() }) {
                if (it.exception != null) {
                    cont.resumeWithException(it.exception!!)
                } else {
                    if (it.isCanceled) {
                        // A cancelled task cancels the continuation, so the caller gets a
                        // CancellationException instead of a result.
                        cont.cancel()
                    } else {
                        cont.resume(it.result)
                    }
                }
            }

            // 코루틴이 cancel되는 등의 이유로 resume이 호출되기 전에 CancellationToken을 취소 처리
            if (cancellationTokenSource != null) {
                // Only cancellation of the coroutine reaches the token; normal completion leaves
                // it untouched.
                cont.invokeOnCancellation { cancellationTokenSource.cancel() }
            }
        }
    }

    private fun <T> getResult(task: Task<T>): T {
        task.exception?.let {
            throw it
        }

        // This is checked after the exception, so a failed task reports its own exception rather
        // than a cancellation.
        if (task.isCanceled) {
            throw java.util.concurrent.CancellationException("Task $task was cancelled normally.")
        }

        return task.result
    }
}
