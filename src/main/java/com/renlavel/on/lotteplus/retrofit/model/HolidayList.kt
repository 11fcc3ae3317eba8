package com.renlavel.on.lotteplus.retrofit.model

/**
 * One closing day of a store: month and day as numbers in text, weekDay "1" (Sunday) to "7".
 */
data class HolidayList(
    var month: String? = null,
    var day: String? = null,
    var weekDay: String? = null,
)
