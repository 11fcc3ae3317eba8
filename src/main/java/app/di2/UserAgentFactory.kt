/*
 * Builds the app's user-agent string from the installed version name, a configured prefix, the ad
 * id, the device uuid, fixed brand codes and the device model. A web-view variant splices a CID
 * field in before the closing parenthesis.
 */
package app.di2

import android.content.Context
import android.os.Build
import app.logging.Log2
import app.logging.PackageInfoUtils
import app.webview.WebUrls.INSTANCE as WebUrls

object UserAgentFactory {

    /**
     * 브랜드 별 패키지 명과 user agent 등에 사용될 문자열.
     * @see createUserAgent
     */
    val brandInfoByPackage = mapOf(
        // 통합앱
        "com.renlavel" to Pair("mainshop_android", "LTON"),
        "com.lottemart.shopping" to Pair("foodshop_android", "LTMT"),
        "com.renlavel.ellotte" to Pair("luxuryshop_android", "ELLT"),
    )

    fun createUserAgent(context: Context, adId: String?, uuid: String?): String {
        val packageName = context.packageName

        val packageManager = context.packageManager

        val versionName: String? = PackageInfoUtils.getPackageInfoCompat(packageManager, packageName, 128).versionName
        // Removes every dot, so "1.2.3" becomes "123". A null versionName stays null, and the
        // template then prints the text "null".
        val versionNumber: String? = versionName?.replace(Regex("[.]"), "")

        // 패키지와 관계없이 통합앱 기준 정보를 사용
        val brandInfo = brandInfoByPackage["com.renlavel"]

        val userAgentPrefix =
            WebUrls.instance.getPackageUserAgents()["com.renlavel"] as String? ?: ""

        val od = adId ?: ""
        val ud = uuid ?: ""
        val abbreviation = brandInfo?.first ?: ""
        val appDvsCd = brandInfo?.second ?: ""


        // With prefix "P", version "1.2.3" and no ids, the result is "
        // P1.2.3|VERNUMBER:123|ADID:|UUID:|ABB:<abbr>|CD:APP_DVS_CD-<code>|MODEL:<model>)". It
        // starts with a space and ends with ")".
        val userAgent = " $userAgentPrefix$versionName|VERNUMBER:$versionNumber|ADID:${od}|UUID:${ud}|ABB:$abbreviation|CD:APP_DVS_CD-${appDvsCd}|MODEL:${Build.MODEL})"

        Log2.logger.debug("createUserAgent: $userAgent")

        return userAgent
    }

    fun createWebViewUserAgent(context: Context, adId: String?, uuid: String?, cid: String?): String {
        var webUserAgent = createUserAgent(context, adId, uuid)

        if (!cid.isNullOrEmpty()) {
            if (webUserAgent.endsWith(")")) {
                // With cid "abc", the ending "|MODEL:X)" becomes "|MODEL:X|CID:abc)". A null or
                // empty cid leaves the string unchanged.
                webUserAgent = webUserAgent.dropLast(1) + "|CID:" + cid + ")"
            } else {
                webUserAgent += "|CID:" + cid + ")"
            }
        }

        Log2.logger.debug("createWebViewUserAgent: $webUserAgent")

        return webUserAgent
    }
}
