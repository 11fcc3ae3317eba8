package app.util2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * API 34 미만에서는 기존 getParcelableArrayList(String)을 사용하고,
 * API 34 이상에서는 getParcelableArrayList(String, Class<T>)를 사용합니다.
 *
 * @param key Bundle에서 가져올 key
 * @param clazz Parcelable 클래스 타입
 * @return 가져온 ArrayList<T>? (없으면 null)
 */
inline fun <reified T : Parcelable> Bundle.getParcelableArrayListCompat(
    key: String,
    clazz: Class<T>
): ArrayList<T>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
    // The typed overload exists from API 34. clazz is used only on this branch.
    getParcelableArrayList(key, clazz)
} else {
    // Below 34 the deprecated untyped call is used, and the result is cast to T unchecked.
    @Suppress("DEPRECATION")
    getParcelableArrayList<T>(key)
}

/**
 * API 34 미만: getParcelable(key)
 * API 34+: getParcelable(key, clazz)
 */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(
    key: String,
    clazz: Class<T>
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
    getParcelable(key, clazz)
} else {
    @Suppress("DEPRECATION")
    getParcelable<T>(key)
}
