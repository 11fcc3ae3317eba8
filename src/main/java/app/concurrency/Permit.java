package app.concurrency;

import kotlin.coroutines.Continuation;

/**
 * Permit contract with an acquire that suspends through a Continuation, a release, and two queries
 * of current availability.
 */
public interface Permit {
    //acquire
    public abstract Object acquire(Continuation continuation);

        //release
    public abstract void release();

        //isAvailable
    public abstract boolean isAvailable();

        //availablePermits
    public abstract int getAvailablePermits();
}
