package app.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

private val jsonElementGson = Gson()

/** This element as a T (generic types included), or null when it is missing or does not fit T. */
inline fun <reified T> JsonElement?.fromJsonSafely(): T? = fromJsonSafely(this, object : TypeToken<T>() {})

/** This element as an instance of clazz, or null when it is missing or does not fit. */
@JvmName("fromJsonSafelyReceiver")
fun <T> JsonElement?.fromJsonSafely(clazz: Class<T>): T? = AppHelpers.fromJsonSafely(this, clazz)

/** json as an instance of clazz, or null when it is missing or does not fit. */
fun <T> fromJsonSafely(json: JsonElement?, clazz: Class<T>): T? = AppHelpers.fromJsonSafely(json, clazz)

/** json as the type that typeToken names, or null when it is missing or does not fit. */
fun <T> fromJsonSafely(json: JsonElement?, typeToken: TypeToken<T>): T? =
    json?.let { runCatching { jsonElementGson.fromJson<T>(it, typeToken.type) }.getOrNull() }

/** This value's text (a JSON element's as JSON), or "" for null. */
fun Any?.toStringOrEmpty(): String = this?.toString() ?: ""
