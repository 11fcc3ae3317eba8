/*
 * Returns a package's PackageInfo on any API level. From API 33 (TIRAMISU) the Int flags are
 * wrapped into PackageInfoFlags as a Long; before that the Int overload is used. The object form
 * only forwards to the extension.
 */
package app.logging

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

@SuppressLint("InlinedApi")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
		val typedFlags = PackageManager.PackageInfoFlags.of(flags.toLong())
		return getPackageInfo(packageName, typedFlags)!!
	}
	return getPackageInfo(packageName, flags)!!
}

/** The same helper for callers that write PackageInfoUtils.getPackageInfoCompat(packageManager, ...). */
object PackageInfoUtils {
	fun getPackageInfoCompat(packageManager: PackageManager, packageName: String, flags: Int): PackageInfo =
		packageManager.getPackageInfoCompat(packageName, flags)
}
