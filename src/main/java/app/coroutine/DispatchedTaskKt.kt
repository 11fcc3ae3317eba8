/*
 * Routes the resumption of a DispatchedTask either through its continuation's dispatcher or
 * directly into the continuation on the current thread. dispatch picks the path: the task goes to
 * the dispatcher only when the delegate is a DispatchedContinuation, the mode is not 4, and the
 * mode and resumeMode agree on cancellability. Otherwise it falls to resumeInEventLoop or resume.
 * resume turns the task's taken state into a Result. On the outer-continuation path it installs
 * the coroutine's thread context around resumeWith and restores it afterwards. resumeInEventLoop
 * uses the thread's event loop so that nested unconfined resumptions are queued rather than run
 * recursively.
 */
package app.coroutine

import internals.DispatchedContinuation
import internals.NO_THREAD_ELEMENTS
import internals.restoreThreadContext
import internals.updateThreadContext
import kotlin.coroutines.Continuation

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = this.delegate
    // mode 4 resumes the delegate directly instead of going through its dispatcher
    val undispatched = mode == 4
    // All three conditions must hold. For example, mode 1 with resumeMode 2 passes because both
    // count as cancellable, while mode 0 with resumeMode 1 fails and goes to resume.
    if (!undispatched && delegate is DispatchedContinuation<*> && isCancellableMode(mode) == isCancellableMode(
            resumeMode
        )
    ) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            // The task itself is handed to the dispatcher along with the continuation's context.
            dispatcher.dispatch(context, this)
        } else {
            // executed in current thread
            resumeInEventLoop(this)
        }
    } else {
        // Only mode 4 sets useOuterContinuation; any other mode reaching here resumes the delegate
        // through its own resumeWith.
        resume(delegate, undispatched)
    }
}

internal fun isCancellableMode(mode: Int) = mode == 1 || mode == 2

internal fun isReusableMode(mode: Int) = mode == 2

internal fun <T> DispatchedTask<T>.resume(
    delegate: Continuation<T>,
    useOuterContinuation: Boolean
) {
    // The state is taken once, and that same value feeds both the exception check and the success
    // value.
    val state = takeState()
    // A non-null exceptional result wins; only otherwise is the state converted with
    // getSuccessfulResult.
    val result = getExceptionalResult(state).let {
        if (it != null) {
            Result.failure<T>(it)
        } else {
            Result.success(getSuccessfulResult<T>(state))
        }
    }

    // This path skips the DispatchedContinuation's own resumeWith and resumes the wrapped
    // continuation under its context.
    if (useOuterContinuation) {
        val dispatchedContinuation = delegate as DispatchedContinuation<T>
        val continuation = dispatchedContinuation.continuation
        val countOrElement = dispatchedContinuation.countOrElement
        val context = continuation.context
        val oldValue = updateThreadContext(context, countOrElement)
        // NO_THREAD_ELEMENTS means nothing was installed, so there is no undispatched completion
        // to track.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatchedContinuation.continuation.resumeWith(result)
        } finally {
            // The old context is restored unless an undispatched completion exists and its
            // clearThreadContext returns false, in which case the restore is skipped.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

internal fun <T> resumeInEventLoop(task: DispatchedTask<T>) {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // If an unconfined loop is already running on this thread, running the task here would nest
    // inside it.
    if (eventLoop.isUnconfinedLoopActive) {
        // queue the task on the unconfined loop that is already running
        eventLoop.dispatchUnconfined(task)
    } else {
        // run the task here, then drain the queued unconfined tasks
        eventLoop.incrementUseCount(unconfined = true)
        try {
            task.resume(task.delegate, true)
            // The loop keeps running while processUnconfinedEvent returns true, draining tasks
            // that the resumed task queued.
            while (eventLoop.processUnconfinedEvent()) {/* spin */
            }
        } catch (e: Throwable) {
            // A throwable from the task or from any drained event is passed to
            // handleFatalException with a null second argument.
            task.handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}
