package app.util2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.floor

object DateUtils {

    /** The same object, for callers that write DateUtils.instance or DateUtils.getInstance(). */
    val instance: DateUtils
        @JvmName("instance") get() = this

    fun getInstance(): DateUtils = this

    /**
     * 두 Date 사이의 일 수를 계산 (오늘 - 어제 = 1일)
     *
     * @param from 시작 날짜
     * @param to 끝 날짜
     * @return 날짜 차이 (예: 오늘과 어제 차이 = 1)
     */
    fun daysBetween(from: Date, to: Date): Int {
        val fromDay = toEpochDay(from)
        val toDay = toEpochDay(to)
        // The result is positive when to is later than from.
        return toDay - fromDay
    }

    /**
     * Date를 epoch day로 변환 (로컬 타임존 기준)
     *
     * @param date 변환할 날짜
     * @return epoch day (1970-01-01 기준 일 수)
     */
    fun toEpochDay(date: Date): Int {
        // getOffset shifts UTC milliseconds to local time, including daylight
        // saving shifts in effect at that instant.
        val offset = TimeZone.getDefault().getOffset(date.time)
        // The result divides by 86,400,000 ms per day and rounds down. At offset 32,400,000
        // (UTC+9), time 0 gives 0.375, which becomes 0.
        return floor((date.time + offset) / (1000.0 * 60 * 60 * 24)).toInt()
    }

    /**
     * 날짜 포맷을 반환 (ISO 8601 타임존 포함 포맷)
     *
     * @return SimpleDateFormat 객체 (yyyy-MM-dd'T'HH:mm:ssZ)
     */
    fun getDateFormat(): SimpleDateFormat {
        // A new instance is made on each call because SimpleDateFormat is not thread-safe. Z
        // expects offsets like +0900.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    }

    /**
     * 문자열을 Date 객체로 변환
     *
     * @param dateString ISO 8601 포맷 날짜 문자열
     * @return Date 객체 (파싱 결과가 null이면 Unix epoch)
     */
    fun parseDate(dateString: String): Date {
        // Unparsable input throws ParseException.
        return getDateFormat().parse(dateString) ?: Date(0)
    }
}
