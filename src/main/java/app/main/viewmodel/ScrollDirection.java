/*
 * Two scroll directions; getEntries returns one read-only list, built once from values(), UP then
 * DOWN.
 */
package app.main.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScrollDirection {
    UP,
    DOWN;

    private static final EnumEntries<ScrollDirection> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<ScrollDirection> getEntries() {
        return ENTRIES;
    }
}
