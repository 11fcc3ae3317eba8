/*
 * View types, each paired with a short code string; the codes run C01, C02, C04.
 */
package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewType {
    ViEW_TYPE_C01("C01"),
    ViEW_TYPE_C02("C02"),
    ViEW_TYPE_C04("C04");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String type;

    ViewType(String type) {
        this.type = type;
    }

    /**
     * Returns the code such as "C01", not the constant name, which is spelled differently.
     */
    public final String getType() {
        return this.type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
