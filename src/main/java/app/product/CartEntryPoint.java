/*
 * Where a cart or purchase action started, product detail or main quick cart, with a cached
 * entries list.
 */
package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CartEntryPoint {
    PRODUCT_DETAIL_CART,
    PRODUCT_DETAIL_PURCHASE,
    MAIN_QUICK_CART,
    MAIN_MULTI_QUICK_CART;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
