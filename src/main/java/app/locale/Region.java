/*
 * Defines two regions, US and EU, and a cached Kotlin EnumEntries list of them.
 */
package app.locale;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Region {
	US, EU;

	public static final EnumEntries<Region> getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
