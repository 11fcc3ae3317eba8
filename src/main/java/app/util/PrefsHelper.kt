package app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 접근을 위한 헬퍼 객체.
 * 데이터 저장 및 읽기 로직을 추상화하여 재사용하며 코드 양을 줄입니다.
 */
internal object PrefsHelper {

    /**
     * 저장되어 모든 데이터를 삭제합니다.
     *
     * @param pref 삭제를 적용할 SharedPreferences
     */
    fun clearPrefs(pref: SharedPreferences) =
        pref.edit().clear().apply()

    /**
     * 불린 값을 읽습니다.
     *
     * @param pref 적용할 SharedPreferences
     * @param k 읽을 값의 키
     * @return 저장된 불린 값. 없을 경우 false를 반환합니다.
     */
    fun readBoolean(pref: SharedPreferences, k: String): Boolean =
        pref.getBoolean(k, false)

    /**
     * 정수 값을 읽습니다.
     *
     * @param pref 적용할 SharedPreferences
     * @param k 읽을 값의 키
     * @return 저장된 정수 값. 없을 경우 0을 반환합니다.
     */
    fun readInt(pref: SharedPreferences, k: String): Int =
        pref.getInt(k, 0)

    /**
     * long 값을 읽습니다.
     *
     * @param pref 적용할 SharedPreferences
     * @param k 읽을 값의 키
     * @return 저장된 long 값. 없을 경우 0L을 반환합니다.
     */
    fun readLong(pref: SharedPreferences, k: String): Long =
        pref.getLong(k, 0L)

    /**
     * 문자열 값을 읽습니다.
     *
     * @param pref 적용할 SharedPreferences
     * @param k 읽을 값의 키
     * @return 저장된 문자열 값. 없을 경우 빈 문자열("")을 반환합니다.
     */
    fun readString(pref: SharedPreferences, k: String): String =
        pref.getString(k, "").orEmpty()

    /**
     * SharedPreferences 인스턴스를 획득합니다.
     *
     * @param context 적용할 Context
     * @return 적용한 SharedPreferences 인스턴스
     */
    fun getPrefs(context: Context, prefName: String): SharedPreferences =
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    /**
     * 불린 값을 저장합니다.
     *
     * @param pref 저장을 적용할 SharedPreferences
     * @param k 저장할 값의 키
     * @param v 저장할 불린 값. null인 경우 false가 저장됩니다.
     */
    fun writeBoolean(pref: SharedPreferences, k: String, v: Boolean?) =
        pref.edit().putBoolean(k, v ?: false).apply()

    /**
     * 정수 값을 저장합니다.
     *
     * @param pref 저장을 적용할 SharedPreferences
     * @param k 저장할 값의 키
     * @param v 저장할 정수 값. null인 경우 0이 저장됩니다.
     */
    fun writeInt(pref: SharedPreferences, k: String, v: Int?) =
        pref.edit().putInt(k, v ?: 0).apply()

    /**
     * long 값을 저장합니다.
     *
     * @param pref 저장을 적용할 SharedPreferences
     * @param k 저장할 값의 키
     * @param v 저장할 long 값. null인 경우 0L이 저장됩니다.
     */
    fun writeLong(pref: SharedPreferences, k: String, v: Long?) =
        pref.edit().putLong(k, v ?: 0L).apply()

    /**
     * 문자열 값을 저장합니다.
     *
     * @param pref 저장을 적용할 SharedPreferences
     * @param k 저장할 값의 키
     * @param v 저장할 문자열 값. null인 경우 빈 문자열이 저장됩니다.
     */
    fun writeString(pref: SharedPreferences, k: String, v: String?) =
        pref.edit().putString(k, v ?: "").apply()

}
