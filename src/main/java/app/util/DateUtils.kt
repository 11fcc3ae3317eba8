package app.util

import app.logging.Log2
import app.logging.getStackTraceString
import util.orZero
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.format.DateTimeFormat

/**
 * 입력 받은 날짜를 지정된 패턴으로 변환하여 반환합니다.
 *
 * 주어진 inputPattern을 사용하여 input 문자열을 날짜 객체로 해석하고,
 * outputPattern에 맞게 도출된 날짜를 다시 문자열로 변환하여 결과를 반환합니다.
 * 만약 변환 과정에서 오류가 발생하면 로그를 기록하고
 * 빈 문자열("")을 반환합니다.
 *
 * @param inputPattern 입력 날짜 문자열의 형식
 * @param outputPattern 출력 날짜 문자열의 형식
 * @param input 변환할 날짜 문자열
 * @return 변환된 날짜 문자열 또는 오류 발생 시 빈 문자열("")
 */
fun convertPattern(inputPattern: String, outputPattern: String, input: String): String {
    try {
        // A new SimpleDateFormat is made on each call because SimpleDateFormat is not thread-safe.
        // It is lenient by default, so out-of-range fields roll over: month 13 becomes January of
        // the next year.
        val dateFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        val date = dateFormat.parse(input)
        return SimpleDateFormat(outputPattern, Locale.getDefault()).format(date)
    } catch (e: ParseException) {
        Log2.logError("EXCEPTION", getStackTraceString(e))
        return ""
    } catch (e: Throwable) {
        return ""
    }
}

/**
 * 한국 로케일로 날짜 문자열을 다른 날짜 형식으로 변환합니다.
 *
 * 주어진 문자열 형식의 날짜를 입력 패턴을 사용해 파싱하고,
 * 출력 패턴에 따라 다른 형식의 문자열로 포맷합니다.
 * 변환 중 오류가 발생하면 빈 문자열을 반환합니다.
 *
 * @param date 변환할 날짜 문자열
 * @param inputPattern 입력 날짜 문자열의 형식
 * @param outputPattern 출력 날짜 문자열의 형식
 * @return 변환된 날짜 문자열, 오류 발생 시 빈 문자열
 */
fun convertKoreanDate(date: String, inputPattern: String, outputPattern: String): String {
    // Both formats are built outside runCatching, so an invalid pattern throws to the caller
    // instead of returning "".
    val koreaSimpleDateFormat = SimpleDateFormat(inputPattern, Locale.KOREA)
    val simpleDateFormat = SimpleDateFormat(outputPattern, Locale.KOREA)
    return runCatching {
        val dateParser = koreaSimpleDateFormat.parse(date)
        // If parse returns null, the input comes back unchanged. A parse exception gives "".
        if (dateParser != null) simpleDateFormat.format(dateParser) else date
    }.getOrDefault("")
}

/**
 * 주어진 날짜 문자열을 밀리초 형태로 변환합니다.
 *
 * 입력받은 문자열 형식을 기반으로 SimpleDateFormat을 생성한 후,
 * 이를 사용해 날짜 문자열을 Date 객체로 변환합니다.
 * Date 객체에서 날짜/시간을 밀리초로 변환하여 반환합니다.
 *
 * 날짜 변환 중 오류가 발생한 경우에는 예외를 처리하고 0을 반환합니다.
 *
 * @param pattern 날짜 문자열의 형식
 * @param input 변환할 날짜 문자열
 * @return 밀리초 값, 오류 발생 시 0
 */
fun parseTimeMillis(pattern: String, input: String): Long {
    try {
        val format = SimpleDateFormat(pattern, Locale.getDefault())

        // A failure returns 0L, which is the same value as the epoch itself, so callers cannot
        // tell the two apart.
        return format.parse(input).time
    } catch (e: ParseException) {
        Log2.logError("EXCEPTION", getStackTraceString(e))
        return 0L
    } catch (e: Throwable) {
        return 0L
    }
}

/**
 * 현재 날짜를 지정된 형식으로 변환합니다.
 *
 * 입력받은 날짜 형식을 기반으로 SimpleDateFormat을 생성한 후,
 * 이를 사용해 현재 날짜를 지정된 형식의 문자열로 변환합니다.
 *
 * @param pattern 날짜 문자열의 형식
 * @return 지정된 형식으로 변환된 현재 날짜 문자열
 */
fun formatCurrentDate(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
}

/**
 * 현재 날짜와 시간이 문자열에 표현된 날짜와 시간보다 이후인지 확인합니다.
 *
 * 입력받은 날짜와 시간 문자열을 ISO 형식의 DateTime 객체로 변환한 후,
 * 현재 시간과 비교하여 결과를 반환합니다.
 *
 * 날짜 및 시간 변환 중 오류가 발생할 경우, 기본값 false를 반환합니다.
 *
 * @return 현재 날짜, 시간이 파싱된 날짜, 시간보다 이후면 true, 그렇지 않으면 false
 */
fun String.isPastDateTime(): Boolean {
    // The pattern needs milliseconds and a numeric offset such as +0900, so a string without them
    // fails to parse and the result is false. A bad string is therefore never treated as past.
    val isoDateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    return runCatching {
        isoDateTimeFormat.parseDateTime(this).isBeforeNow
    }.getOrDefault(false)
}

/**
 * 확인할 날짜와 시간이 지정된 시작 날짜와 시간 및 종료 날짜와 시간 사이에 있는지 확인합니다.
 *
 * 입력받은 날짜와 시간들을 지정된 패턴으로 파싱한 후,
 * 확인할 날짜와 시간이 시작 시간 이후이고 종료 시간 이전인지 판단합니다.
 *
 * 날짜 및 시간 변환 중 오류가 발생할 경우, 기본값 false를 반환합니다.
 *
 * @param checkDate 확인하려는 날짜와 시간 문자열
 * @param startDate 시작 날짜와 시간 문자열
 * @param endDate 종료 날짜와 시간 문자열
 * @param datePattern 날짜와 시간 문자열의 형식
 *
 * @return 확인할 날짜와 시간이 시작 날짜와 시간 이후이고, 종료 날짜와 시간 이전이면 true, 그렇지 않으면 false
 */
fun isInRange(
    checkDate: String,
    startDate: String,
    endDate: String,
    datePattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
): Boolean {
    val dateFormat = DateTimeFormat.forPattern(datePattern)

    return runCatching {
        val pattern = dateFormat.parseDateTime(checkDate)
        val start = dateFormat.parseDateTime(startDate)
        val end = dateFormat.parseDateTime(endDate)
        // Both bounds are exclusive, so a checkDate equal to startDate or endDate gives false. If
        // any one of the three strings fails to parse, the result is false.
        start.isBefore(pattern) && end.isAfter(pattern)
    }.getOrDefault(false)
}

/**
 * 해당 날짜가 현재 날짜로부터 3일 이내인지 판단합니다.
 *
 * 입력받은 날짜 문자열을 파싱하여 현재 날짜와 비교하고,
 * 날짜 차이를 계산하여 3일 이내인지 판별합니다.
 *
 * 날짜 변환 중 오류가 발생할 경우, 기본값 false를 반환합니다.
 *
 * @return 현재 날짜와 해당 날짜의 차이가 0보다 크고 3일 이내면 true, 그렇지 않으면 false
 */
fun String.isWithinNextThreeDays(): Boolean {
    return runCatching {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val now = Calendar.getInstance().timeInMillis
        val pareDate = simpleDateFormat.parse(this)
        val diff = pareDate?.time.orZero() - now
        // 259200000ms = 3일
        1 <= diff && diff < 259200000
    }.getOrElse {
        false
    }
}

/**
 * 해당 날짜가 현재 시간보다 이후인지 판단합니다.
 *
 * 입력받은 날짜 문자열을 파싱하여 현재 시간과 비교하고,
 * 해당 날짜가 현재 시간보다 이후인지 판별합니다.
 *
 * 날짜 변환 중 오류가 발생할 경우, 기본값 false를 반환합니다.
 *
 * @return 현재 시간과 해당 날짜의 차이가 현재 시간보다 이후면 true, 그렇지 않으면 false
 */
fun String?.isFutureDateTime(): Boolean {
    return runCatching {
        val now = Calendar.getInstance().timeInMillis
        // A null receiver is parsed as "", which throws, so the result is false.
        val pareDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).parse(this ?: "")
        val parseTime = pareDate?.time.orZero()
        parseTime > now
    }.getOrDefault(false)
}

/**
 * 주어진 밀리초 단위의 시간이 오늘 날짜와 같은지 확인합니다.
 *
 * 주어진 밀리초 단위의 시간을 Calendar 객체로 변환한 후,
 * 현재 날짜와 시간이 일치하는지 연도, 월, 일을 기준으로 판단합니다.
 *
 * @param time 확인할 밀리초 단위의 시간
 * @return 주어진 시간이 현재 날짜와 일치하면 true, 그렇지 않으면 false
 */
fun isSameDay(time: Long): Boolean {
    // Both calendars use the default time zone, so the answer can change if the device zone
    // changes.
    val target = Calendar.getInstance().apply { timeInMillis = time }
    val today = Calendar.getInstance()
    return (target.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
        target.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
        target.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH))
}

/**
 * 현재 날짜와 시간이 지정된 시작 날짜와 시간 및 종료 날짜와 시간 사이에 있는지 확인합니다.
 *
 * 입력받은 시작 날짜와 종료 날짜를 지정된 패턴으로 파싱한 후,
 * 이들이 현재 시간 사이에 포함되어 있는지 BETWEEN 시간을 기준으로 판단합니다.
 *
 * 날짜 및 시간 변환 중 오류가 발생할 경우, 기본값 false를 반환합니다.
 *
 * @param startDate 시작 날짜 문자열
 * @param endDate 종료 날짜 문자열
 * @param datePattern 날짜 문자열의 형식
 * @return 현재 날짜와 시간이 시작 날짜와 종료 날짜 사이에 포함되다면 true, 그렇지 않으면 false
 */
fun isNowBetween(
    startDate: String,
    endDate: String,
    datePattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
): Boolean {
    val dateFormat = DateTimeFormat.forPattern(datePattern)
    return runCatching {
        val dtStart = dateFormat.parseDateTime(startDate)
        val dtEnd = dateFormat.parseDateTime(endDate)
        // This return leaves isNowBetween itself, because runCatching is inline. Only a parse
        // exception reaches getOrElse. Both bounds are exclusive.
        return dtStart.isBeforeNow && dtEnd.isAfterNow
    }.getOrElse { false }
}

/** isNowBetween for callers that write startDate.isNowBetween(endDate). */
fun String.isNowBetween(endDate: String): Boolean = isNowBetween(this, endDate)

/** Whether date lies between startDate and endDate, both included; false when one of them does not parse. */
fun isDateInPeriod(
    date: String,
    startDate: String,
    endDate: String,
    datePattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
): Boolean {
    val dateFormat = DateTimeFormat.forPattern(datePattern)
    return runCatching {
        val dt = dateFormat.parseDateTime(date)
        !dt.isBefore(dateFormat.parseDateTime(startDate)) && !dt.isAfter(dateFormat.parseDateTime(endDate))
    }.getOrElse { false }
}

fun String.parseDate(pattern: String): Date? {
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.KOREA)

    return runCatching {
        // DateFormat.parse reads from the start of the string and can ignore trailing text.
        // Failure gives null.
        simpleDateFormat.parse(this)
    }.getOrNull()
}

/** The same functions for callers that write DateUtils.x(...), the receiver of an extension as the first argument. */
object DateUtils {
    fun convertPattern(inputPattern: String, outputPattern: String, input: String): String =
        app.util.convertPattern(inputPattern, outputPattern, input)

    fun convertKoreanDate(date: String, inputPattern: String, outputPattern: String): String =
        app.util.convertKoreanDate(date, inputPattern, outputPattern)

    fun parseTimeMillis(pattern: String, input: String): Long = app.util.parseTimeMillis(pattern, input)

    fun formatCurrentDate(pattern: String): String = app.util.formatCurrentDate(pattern)

    /** Today's date in the pattern, as formatCurrentDate. */
    fun today(pattern: String): String = app.util.formatCurrentDate(pattern)

    fun isSameDay(time: Long): Boolean = app.util.isSameDay(time)

    fun isPastDateTime(date: String): Boolean = date.isPastDateTime()

    fun isWithinNextThreeDays(date: String): Boolean = date.isWithinNextThreeDays()

    fun isFutureDateTime(date: String?): Boolean = date.isFutureDateTime()

    fun parseDate(date: String, pattern: String): Date? = date.parseDate(pattern)

    /** Whether now lies between the two dates, as isNowBetween with its default pattern. */
    fun isWithinRange(startDate: String, endDate: String): Boolean = app.util.isNowBetween(startDate, endDate)

    fun isNowBetween(displayStartTime: String, displayEndTime: String, format: String): Boolean =
        app.util.isNowBetween(displayStartTime, displayEndTime, format)
}
