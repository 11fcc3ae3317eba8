package prefs

import android.content.Context
import android.content.SharedPreferences

/** The offerwall's own preference file, apart from the app's settings. */
object PreferencesFactory {
    const val NAME = "vellezo_offerwall"

    fun create(context: Context): SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
}
