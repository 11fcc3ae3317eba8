package util

import android.content.Intent
import android.os.Parcelable
import app.util.AppHelpers
import java.io.Serializable

/** The Parcelable extra of [clazz] under [key] on every API level, or null when absent or of another type. */
fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    AppHelpers.getParcelableExtraCompat(this, key, clazz)

/** The Serializable extra of [clazz] under [key] on every API level, or null when absent or of another type. */
fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, clazz: Class<T>): T? =
    AppHelpers.getSerializableCompat(this, key, clazz)
