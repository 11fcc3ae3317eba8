/*
 * Suspending lock keyed by an optional owner object: lock suspends through a Continuation, while
 * tryLock answers at once. MutexDefaults handles calls that left out the owner argument. In those
 * calls bit 0 of mask replaces owner with null, and a non-null marker is rejected.
 */
package app.concurrency;

import kotlin.coroutines.Continuation;

public interface Mutex {

    /**
     * Follows the Kotlin suspend calling convention, so the returned Object may be the
     * coroutine-suspended marker rather than a final result.
     */
    Object lock(Object owner, Continuation continuation);

    boolean tryLock(Object owner);

    boolean isLocked();

    void unlock(Object owner);

    abstract class MutexDefaults {
        /**
         * Example: mask 1 with any owner calls mutex.lock(null, continuation), and mask 0 passes
         * owner through unchanged; only bit 0 is examined.
         */
        public static Object lock(Mutex mutex, Object owner, Continuation continuation, int mask, Object marker) {
            // marker must be null; any other value throws UnsupportedOperationException before the
            // mutex is touched.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
            }
            if ((mask & 1) != 0) {
                owner = null;
            }
            return mutex.lock(owner, continuation);
        }

        public static boolean tryLock(Mutex mutex, Object owner, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
            }
            if ((mask & 1) != 0) {
                owner = null;
            }
            return mutex.tryLock(owner);
        }

        public static void unlock(Mutex mutex, Object owner, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            if ((mask & 1) != 0) {
                owner = null;
            }
            mutex.unlock(owner);
        }
    }
}
