package offerwall.core;

import a9.a_2;
import a9.b_2;

/**
 * Declaration order sets each constant's ordinal and the order of getEntries(), so reordering
 * changes both.
 */
public enum OfferwallLayout {
    Feed,
    List,
    FeedWithCta;

    public static a_2 getEntries() {
        return ENTRIES;
    }

    /**
     * Enum constants are initialized before this field, so values() is complete here despite the
     * field sitting last.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
