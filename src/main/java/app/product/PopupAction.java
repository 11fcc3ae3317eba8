/*
 * Popup requests that screen code can raise, covering membership and login checks, age limits,
 * delivery, fitting reservations, cart moves, partial multi-cart failures, staff-only and
 * duplicate alcohol notices, and restock alarms, with a cached entries list.
 */
package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PopupAction {
    SHOW_ADULT_MEMBER_POPUP,
    SHOW_EMAIL_MEMBER_POPUP,
    SHOW_SNS_MEMBER_POPUP,
    SHOW_CERTIFY_ME_POPUP,
    SHOW_DELIVERY_POPUP,
    SHOW_DEFAULT_POPUP,
    SHOW_LIMITED_UNDER_19_POPUP,
    SHOW_FITTING_RESERVE,
    SHOW_FITTING_RESERVE_POPUP,
    SHOW_MOVE_TO_CART_POPUP,
    SHOW_MULTI_CART_SOME_FAIL_POPUP,
    SHOW_LIMITED_UNDER_15_POPUP,
    SHOW_LOGIN_CHECK_POPUP,
    SHOW_STAFF_ONLY_POPUP,
    SHOW_DUPLICATE_ALCOHOL_POPUP,
    SHOW_ELLOTTE_BEST_MEMBER_LOGIN_CHECK_POPUP,
    SHOW_ELLOTTE_BEST_MEMBER_POPUP,
    SHOW_RESTOCK_ALARM_POPUP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
