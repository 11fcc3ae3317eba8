/*
 * Lists the kinds of tab, with TAB_NONE as an explicit no-tab value, and exposes them as a Kotlin
 * EnumEntries list in declaration order.
 */
package app.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TabType {
    TAB_NONE,
    TAB_CATEGORY,
    TAB_BRAND,
    TAB_SEARCH,
    TAB_HOME,
    TAB_MY_LOTTE,
    TAB_RECENT_SHOPPING,
    TAB_LIKE;

    public static EnumEntries<TabType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
