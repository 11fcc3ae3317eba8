/*
 * Approval outcomes, including separate states for general and network errors, with a cached
 * Kotlin entries list.
 */
package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApprovalStatus {
    REJECT,
    WAIT,
    APPROVE,
    ERROR,
    ERROR_NETWORK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
