/*
 * Exclusion kinds, each carrying a string code, plus a cached Kotlin entries list.
 */
package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExclusionType {
    EXCLUDE("EXCLUDE"),
    ALCOHOLS("ALCOHOLS");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String type;

    ExclusionType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored code rather than name(), so the string stays independent of the
     * constant's name.
     */
    public final String getType() {
        return this.type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
