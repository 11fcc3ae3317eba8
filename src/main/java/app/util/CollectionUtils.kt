package app.util

import app.analytics.PropertyBundleHelper
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Small helpers for lists, nullable numbers and JSON, callable from Java as statics.
 */
object CollectionUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> emptyList(): List<T> = kotlin.collections.emptyList()

    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    @JvmStatic
    fun unboxInt(value: Int?): Int = value ?: 0

    @JvmStatic
    fun isSectionName(sectionName: String?): Boolean = PropertyBundleHelper.isSectionName(sectionName)

    /** json as an instance of clazz, or null when it is missing or does not parse. */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? =
        json?.let { runCatching { gson.fromJson(it, clazz) }.getOrNull() }

    @JvmStatic
    fun <T> fromJson(json: JsonElement?, clazz: Class<T>): T? =
        json?.let { runCatching { gson.fromJson(it, clazz) }.getOrNull() }
}
