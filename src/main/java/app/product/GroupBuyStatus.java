/*
 * Group-buy phases: none, before, during and finished, in that declared order, with a cached
 * entries list.
 */
package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GroupBuyStatus {
    GROUP_BUY_NONE,
    GROUP_BUY_BEFORE,
    GROUP_BUY_NOW,
    GROUP_BUY_FINISH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
