/*
 * Start and stop signals for a progress indicator; the stop variants also say which cart add
 * succeeded, normal, holiday or sprint, and whether the item was a duplicate.
 */
package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProgressEvent {
    START_PROGRESS,
    STOP_PROGRESS,
    STOP_PROGRESS_WITH_CART_SUCCESS,
    STOP_PROGRESS_WITH_CART_DUPLICATE_SUCCESS,
    STOP_PROGRESS_WITH_HOLIDAY_CART_SUCCESS,
    STOP_PROGRESS_WITH_HOLIDAY_DUPLICATE_CART_SUCCESS,
    STOP_PROGRESS_WITH_SPRINT_CART_SUCCESS,
    STOP_PROGRESS_WITH_SPRINT_DUPLICATE_CART_SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
