/*
 * Compares the installed version name with version info from the server to decide whether an
 * update prompt is due and whether it is forced. The result is packed into a parcelable AppUpdate.
 * Version names are split on dots and compared part by part as integers.
 */
package com.renlavel.on.splash

import android.os.Parcelable
import com.renlavel.on.retrofit.model.Preload.AppVerInfo.AppVer
import kotlinx.android.parcel.Parcelize

//앱 버전 정보 관련 클래스
class LotteAppVersion(
    private val appVer: AppVer?,
    private val appVersionName: String,
    private val updateLaterVersionName: String
) {

    /**
     * Keeps only the digits, so "12b" becomes 12. A part with no digits, or one too large for Int,
     * becomes 0.
     */
    private fun toVersionCode(versionName: String): Int {
        val builder = StringBuilder()
        for (c in versionName.toCharArray()) {
            if (Character.isDigit(c)) {
                builder.append(c)
            }
        }

        return builder.toString().toIntOrNull() ?: 0
    }

    private fun isNewer(versionName: String, baseVersionName: String): Boolean {
        val a = versionName.split('.').map { toVersionCode(it) }
        val b = baseVersionName.split('.').map { toVersionCode(it) }
        // Missing parts count as 0, so "1.2" against "1.2.0" is equal and returns false, while
        // "1.10" beats "1.9" because 10 > 9.
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    fun getVersionName(): String = appVer?.appVerNm.orEmpty()

    private fun getLastForceVersionName() = appVer?.lastAppForceVerNm.orEmpty()

    fun needsUpdate(): Boolean {
        // && binds tighter than ||, so a forced update always counts. Otherwise the server version
        // must be newer than both the installed version and the update-later version.
        return isForceUpdate() || hasNewerVersion() && isLaterUpdateNeeded()
    }

    /**
     * false if installed version is same DIST version
     * true if any of two versions is not presented
     * true if DIST version code > installed version code
     * false if DIST version code === installed version code
     * false if DIST version code < installed version code
     */
    private fun hasNewerVersion(): Boolean {
        if (appVersionName == getVersionName()) {
            return false
        } else if (appVersionName.isEmpty() || getVersionName().isEmpty()) {
            return true
        }

        return isNewer(getVersionName(), appVersionName)
    }

    /**
     * true if DIST version code > update-later version code
     */
    private fun isLaterUpdateNeeded(): Boolean {
        if (updateLaterVersionName == getVersionName()) {
            // When the user postponed exactly the server version, only a forced update prompts
            // again.
            return isForceUpdate()
        } else if (updateLaterVersionName.isEmpty() || getVersionName().isEmpty()) {
            return true
        }
        return isNewer(getVersionName(), updateLaterVersionName)
    }

    private fun isForceUpdate(): Boolean {
        if (appVersionName.isEmpty() || getLastForceVersionName().isEmpty()) {
            return false
        }

        return isNewer(getLastForceVersionName(), appVersionName)
    }

    fun buildAppUpdate() = AppUpdate(
        versionName = appVer?.appVerNm ?: "1.0.0",
        messageText = appVer?.let { getMessageText(it) } ?: "",
        messageImageUrl = appVer?.let { getMessageImageUrl(it) } ?: "",
        isForceUpdate = isForceUpdate()
    )

    private fun getMessageText(appVer: AppVer): String? {
        return if (appVer.infmMsgFrmCd == "TXT") {
            appVer.infmMsgTxt
        } else {
            null
        }
    }

    private fun getMessageImageUrl(appVer: AppVer): String? {
        return if (appVer.infmMsgFrmCd == "IMG") {
            appVer.imgFullUrl
        } else {
            null
        }
    }

    @Parcelize
    data class AppUpdate(
        val versionName: String,
        val messageText: String,
        val messageImageUrl: String,
        val isForceUpdate: Boolean
    ) : Parcelable
}
