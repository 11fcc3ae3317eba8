/*
 * Two display modes, Icon and Text, with a cached Kotlin EnumEntries list returned by getEntries.
 */
package offerwall.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IconTextMode {
    Icon,
    Text;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
