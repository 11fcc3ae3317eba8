/*
 * Inquiry kinds with lowercase string codes: seller talk or none.
 */
package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 판매자 문의
 */
public enum InquiryType {
    SELLER_TALK("seller_talk"),
    NONE("none");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String type;

    InquiryType(String type) {
        this.type = type;
    }

    /**
     * Returns the lowercase code, which differs from the constant name, so use it instead of
     * name() when a string is needed.
     */
    public final String getType() {
        return this.type;
    }


    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
