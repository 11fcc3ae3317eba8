// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.source.local.InstallPackages: the
// packages that wait for an install, each with the click key of the ad that was joined, kept in
// SharedPreferences. InstallReceiver sends the click postback for a package once it is installed and
// then deletes it.
package co.vellezo.offerwall.data.source.local

import android.content.Context
import android.content.SharedPreferences

object InstallPackages {
    private const val PREFS_NAME = "co.vellezo.offerwall.install_packages"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Remembers the click key of a joined install ad until its package is installed.
     */
    @JvmStatic
    fun savePackageInfo(context: Context, packageName: String, clickKey: String) {
        prefs(context).edit().putString(packageName, clickKey).apply()
    }

    @JvmStatic
    fun getClickKey(context: Context, packageName: String): String? =
        prefs(context).getString(packageName, null)

    @JvmStatic
    fun deletePackageInfo(context: Context, packageName: String) {
        prefs(context).edit().remove(packageName).apply()
    }

    /**
     * The waiting packages; null when there are none.
     */
    @JvmStatic
    fun getPackages(context: Context): List<String>? =
        prefs(context).all.keys.toList().takeIf { it.isNotEmpty() }
}
