/*
 * Stores key-value data in one private SharedPreferences file named prefsName, reached through the
 * companion PrefsAccessor by PrefKey or by raw string keys. initialize must run before writing.
 * Until then getters return their defaults or null, and putRawString and clear do nothing, but
 * putInt, putLong and putString throw at the !! operator. Writes use apply(), so reads see them at
 * once while the disk write happens later.
 */
package offerwall.core

import android.content.Context
import android.content.SharedPreferences

abstract class PrefsStore {
    companion object PrefsAccessor {
        /**
         * value is the key actually stored in the file. Changing one of these strings leaves
         * existing entries under the old key unreachable.
         */
        enum class PrefKey(val value: String) {
            SERVER_TIME_GAP("server_time_gap"),
            AD_LIST_EXPIRED_AT("ad_list_expired_at"),
            TOOL_TIP_EXPIRED_AT("tool_tip_expired_at"),
            CONFIG_LAST_UPDATED_AT("config_last_updated_at"),
            TAG_LAST_UPDATED_AT("tag_last_updated_at"),
            USER_ID("user_id"),
            GENDER("gender"),
            BIRTH_YEAR("birth_year"),
            TOTAL_VALID_REWARDS("total_valid_rewards"),
            AGREEED_UID("agreed_uid"),
            POPUP_TODAY_SHOW_AT("popup_today_show_at")
        }

        val prefsName: String = "co.vellezo.prefs"

        /** The store itself, under the name the repositories reach it by. */
        val accessor: PrefsAccessor get() = this

        @Volatile
        private var preferences: SharedPreferences? = null

        @Synchronized
        fun initialize(context: Context?) {
            // A null context sets preferences to null, which undoes an earlier initialize.
            preferences = context.run {
                this?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            }
        }

        fun clear() {
            preferences?.edit()?.run {
                clear()
                apply()
            }
        }

        /**
         * Writing null through putString removes TOTAL_VALID_REWARDS. Both calls throw if
         * initialize has not run.
         */
        fun resetTransientValues() {
            putInt(PrefKey.TOOL_TIP_EXPIRED_AT, 0)
            putString(PrefKey.TOTAL_VALID_REWARDS, null)
        }

        @Synchronized
        fun getInt(key: PrefKey, defValue: Int): Int {
            // Returns defValue both before initialize and when the key is absent, so
            // getInt(TOOL_TIP_EXPIRED_AT, 5) gives 5. A key must be read with the same type it was
            // written with.
            return preferences.run {
                this?.getInt(key.value, defValue)
            } ?: defValue
        }

        @Synchronized
        fun getLong(key: PrefKey, defValue: Long): Long {
            return preferences.run {
                this?.getLong(key.value, defValue)
            } ?: defValue
        }

        @Synchronized
        fun getRawString(key: String): String? {
            return preferences.run {
                this?.getString(key, null)
            }
        }

        @Synchronized
        fun getString(key: PrefKey): String? {
            return preferences.run {
                this?.getString(key.value, null)
            }
        }

        @Synchronized
        fun putInt(key: PrefKey, value: Int) {
            // The !! throws NullPointerException if initialize has not run.
            preferences!!.edit().run {
                putInt(key.value, value)
                apply()
            }
        }

        @Synchronized
        fun putLong(key: PrefKey, value: Long) {
            preferences!!.edit().run {
                putLong(key.value, value)
                apply()
            }
        }

        @Synchronized
        fun putRawString(key: String, value: String?) {
            // Null-safe, unlike the other puts: before initialize the write is silently skipped.
            preferences.run {
                this?.edit()
            }?.run {
                putString(key, value)
                apply()
            }
        }

        @Synchronized
        fun putString(key: PrefKey, value: String?) {
            preferences!!.edit().run {
                putString(key.value, value)
                apply()
            }
        }
    }
}
