/*
 * Nine item actions. ENTRIES wraps values() once as a read-only Kotlin EnumEntries list in
 * declaration order, and getEntries returns that shared list.
 */
package app.main.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemAction {
    NONE,
    INSERT,
    INSERT_AFTER_DELETE,
    DELETE,
    UPDATE,
    UPDATE_CONTENT,
    EXPAND,
    FOLD,
    INSERT_MASTER_ITEMS;

    private static final EnumEntries<ItemAction> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<ItemAction> getEntries() {
        return ENTRIES;
    }
}
