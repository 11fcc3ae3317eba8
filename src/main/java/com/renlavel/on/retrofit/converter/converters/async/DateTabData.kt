/*
 * Wraps one day item and exposes its dayText, or "" when it is null.
 */
package com.renlavel.on.retrofit.converter.converters.async

// 탭 날짜별 데이터 클래스
data class DateTabData(
    val dayItem: PdBnTabCpN01Response.Data.DayItem,
) {
    val dateText: String
        get() = dayItem.dayText ?: ""
}
