/*
 * Creates Mutex instances and exposes two shared sentinel objects, NO_OWNER and
 * ALREADY_LOCKED_BY_OWNER, each built from its own name string.
 */
package app.concurrency;

import hc.f0_2;

public abstract class MutexFactory {
    public static final f0_2 NO_OWNER = new f0_2("NO_OWNER");
    public static final f0_2 ALREADY_LOCKED_BY_OWNER = new f0_2("ALREADY_LOCKED_BY_OWNER");

    public static final Mutex createMutex(boolean locked) {
        return new lc.b_2(locked);
    }

    /**
     * Bit 0 of mask forces locked to false, so mask 1 always yields an unlocked mutex; other bits
     * are ignored.
     */
    public static Mutex createMutexDefault(boolean locked, int mask, Object marker) {
        if ((mask & 1) != 0) {
            locked = false;
        }
        return createMutex(locked);
    }

    public static final f0_2 getNoOwner() {
        return NO_OWNER;
    }
}
