/*
 * Three bonus kinds, with a Kotlin entries list built once from values() at class load.
 */
package app.nodes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BonusKind {
    NORMAL,
    BONUS,
    NON_BONUS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
