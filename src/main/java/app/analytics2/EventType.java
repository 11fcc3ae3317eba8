/*
 * Lists two event kinds, EVENT and IDENTIFY, and exposes them through a cached Kotlin EnumEntries
 * list.
 */
package app.analytics2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventType {
    EVENT,
    IDENTIFY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
