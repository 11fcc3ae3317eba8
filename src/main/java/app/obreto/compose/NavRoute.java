/*
 * Navigation destinations, each carrying the route string used to reach it. For six of the seven
 * entries that string differs from the constant name, so navigation must use getRoute, not name().
 */
package app.obreto.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavRoute {
    Home("Home"),

    ExchangeFix("LP_DEFA"),

    ExchangeRandom("LP_RAND"),

    ExchangeRandomWinText("WIN_TEXT"),

    ExchangeRandomGet("LP_RAND_GET"),

    PurchaseStamp("purchaseStamp"),

    AttendanceScreen("attendanceScreen");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Fixed per constant at construction and never changed.
     */
    private final String route;

    NavRoute(String route) {
        this.route = route;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getRoute() {
        return this.route;
    }
}
