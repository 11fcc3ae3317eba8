package app.main.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SortDirection {
    UP,
    DOWN;

    /**
     * Cached once, since values() would copy the array on each call.
     */
    private static final EnumEntries<SortDirection> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<SortDirection> getEntries() {
        return ENTRIES;
    }
}
