/*
 * Four tab states, each pairing home or another tab with the ON or vertical variant.
 */
package coachmark;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeTab {
    ON_HOME,
    VERTICAL_HOME,
    ON_OTHER_TAB,
    VERTICAL_OTHER_TAB;

    /**
     * Built once from values() in declaration order, then reused by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
