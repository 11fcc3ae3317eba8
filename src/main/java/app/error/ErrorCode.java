/*
 * Defines four error codes and exposes them, in declaration order, through a cached Kotlin
 * EnumEntries list.
 */
package app.error;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** 에러 코드 정의 */
public enum ErrorCode {
	NOT_FOUND, DISCONNECTED, PRODUCT_NOT_FOUND, OTHERS;

	public static final EnumEntries<ErrorCode> getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
