/*
 * Single-constant enum tying V3 to the raw value 3, which getRawValue returns; its ordinal is 0,
 * so the two never match.
 */
package app.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceCode {

    V3(3);

    private static final EnumEntries<ServiceCode> entries = EnumEntriesKt.enumEntries(values());

    private final int rawValue;

    public static EnumEntries<ServiceCode> getEntries() {
        return entries;
    }

    private ServiceCode(int i) {
        this.rawValue = i;
    }

    public final int getRawValue() {
        return rawValue;
    }
}
