/*
 * Checks whether the device's current time lies inside a start/end window given as yyyyMMddHHmmss
 * strings; a missing bound or a null result from runSafely gives false.
 */
package app.link

import app.ui.decor.runSafely
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateRangeChecker {
    /** 현재 시각이 시작/종료 일시(yyyyMMddHHmmss) 사이인지 확인 */
    fun isNowWithin(startDate: String?, endDate: String?): Boolean {
        if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) return false
        return runSafely {
            val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
            val start = dateFormat.parse(startDate)
            val end = dateFormat.parse(endDate)
            val now = Date()

            // Both ends are inclusive, so a window that starts and ends on the same second still
            // matches during that second.
            now >= start && now <= end
        } ?: false
    }

}
