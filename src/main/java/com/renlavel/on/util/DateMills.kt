package com.renlavel.on.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * [date] read with this pattern (such as "yyyy년 MM월 dd일"), in epoch milliseconds; a date that
 * does not match gives 0.
 */
fun String.getDateMills(date: String): Long =
    try {
        SimpleDateFormat(this, Locale.KOREA).parse(date)?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }

/** Today written with [pattern]. */
fun getToday(pattern: String): String = SimpleDateFormat(pattern, Locale.KOREA).format(Date())
