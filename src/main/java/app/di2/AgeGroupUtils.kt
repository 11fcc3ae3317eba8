/*
 * Turns a yyyyMMdd birth string into an age-group label; empty, shorter than four characters or
 * unparsable input all yield "10".
 */
package app.di2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object AgeGroupUtils {
    @JvmStatic
    fun getAgeGroup(birth: String): String = runCatching {
        if (birth.isEmpty() || birth.length < 4) return@runCatching "10"
        val c = Calendar.getInstance()
        c.time = Date()
        val yyyy = SimpleDateFormat("yyyyMMdd", Locale.US).format(c.time).toInt()
        // Whole years come from the digit difference, for example 339914 / 10000 = 33, which maps
        // to "30".
        var age = (yyyy - birth.toInt()) / 10000
        // 19-year-olds are counted in the twenties group
        if (age == 19) age++
        when {
            age in 15..18 -> "15"
            age / 10 >= 6 -> "60_OV"
            else -> (age / 10 * 10).toString()
        }
    }.getOrDefault("10")
}
