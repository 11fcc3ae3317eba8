/*
 * QR kinds a product may carry, starting with a NONE value for missing QR data, plus a cached
 * Kotlin entries list.
 */
package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * QR 타입
 */
public enum QrType {
    // QR 정보 없음
    NONE,
    // LOBS QR
    QR_LOBS,
    QR_MART,
    QR_MART_SPECIFIC,
    QR_ELLOTTE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
