/*
 * Lists six lifecycle states in declaration order; entries is built once from values() and
 * returned by every getEntries call.
 */
package app.lifecycle;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LifecycleState {

    Created,
    Started,
    Resumed,
    Paused,
    Stopped,
    Destroyed;

    private static final EnumEntries<LifecycleState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LifecycleState> getEntries() {
        return entries;
    }
}
