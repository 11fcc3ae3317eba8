/*
 * Two event kinds, EVENT and FLUSH. getEntries returns one shared list, built once when the class
 * loads.
 */
package pipeline;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventType {
    EVENT,
    FLUSH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
