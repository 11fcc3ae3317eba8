/*
 * Events for showing or hiding the option layer and refreshing the option button, with cached
 * entries.
 */
package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OptionLayerEvent {
    SHOW_OPTION_LAYER, HIDE_OPTION_LAYER, UPDATE_OPTION_BUTTON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
