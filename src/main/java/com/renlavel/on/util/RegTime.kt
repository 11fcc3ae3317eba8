package com.renlavel.on.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

private val REG_TIME_PATTERNS = listOf("yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss")

/**
 * How long ago a registration time was: "방금 전" under a minute, then minutes, hours and days
 * ago, and the date itself ("yyyy.MM.dd") from 7 days on. A time in none of the server's formats
 * is shown as given; null gives "".
 */
fun getRegTime(regDttm: String?, now: Long = System.currentTimeMillis()): String {
    if (regDttm.isNullOrBlank()) return ""
    val time = REG_TIME_PATTERNS.firstNotNullOfOrNull { pattern ->
        try {
            SimpleDateFormat(pattern, Locale.KOREA).apply { isLenient = false }.parse(regDttm.trim())
        } catch (e: ParseException) {
            null
        }
    } ?: return regDttm
    val minutes = (now - time.time) / 60_000L
    return when {
        minutes < 1 -> "방금 전"
        minutes < 60 -> "${minutes}분 전"
        minutes < 60 * 24 -> "${minutes / 60}시간 전"
        minutes < 60 * 24 * 7 -> "${minutes / (60 * 24)}일 전"
        else -> SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(time)
    }
}
