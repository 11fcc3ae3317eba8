package app.analytics2;

import enums.EnumEntryList;
import enums.EnumEntryLists;

public enum EventType {
    EVENT,
    IDENTIFY;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
