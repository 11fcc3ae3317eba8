package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication

object AppLauncher {
    /**
     * 입력받은 리스트에 원하는 패키지명이 존재하는지 체크하는 함수
     *
     * @param list ResolveInfo 객체 리스트
     * @param packageName 검색할 패키지명
     * @return 리스트에 패키지명이 존재하면 true, 아니면 false
     */
    fun isAppInList(list: List<ResolveInfo>, packageName: String): Boolean {
        // An exception while reading entries, such as a null activityInfo, gives false. An empty
        // list also gives false.
        return runCatching {
            list.any {
                it.activityInfo.packageName.startsWith(packageName)
            }
        }.getOrDefault(false)
    }

    /**
     * 앱의 알림 설정 화면 열기 함수
     *
     * @param context 컨텍스트
     */
    fun openAppSettings(context: Context) {
        val intent: Intent
        // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26. Older versions open the general app
        // details screen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
        } else {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:${context.packageName}")
            }
        }

        context.startActivity(intent)
    }

    /**
     * 대상 앱을 실행하거나 설치를 유도하는 함수
     *
     * @param context 컨텍스트
     * @param packageName 실행할 패키지명
     * @param scheme 체크할 대상 앱에 보낼 스키마
     * @param target ATA에서 타겟 uri를 설정해야 하는 경우에 사용
     * @param isOwnLgn 자사 회원 여부
     * @param alertMessage 없는경우 띄울 메세지
     *
     * 설치된 앱이면 SSO 토큰과 targetUrl 을 담아 실행하고, 설치되지 않았으면 설치 다이얼로그를 띄운다.
     */
    fun launchAppWithScheme(
        context: Context,
        packageName: String,
        scheme: String = "",
        target: String = "",
        isOwnLgn: String = "",
        alertMessage: String = "",
    ): Boolean {
        // An empty package name returns false without showing a dialog.
        if (packageName.isEmpty()) {
            return false
        }

        // These four packages are detected by querying for the VIEW intent of their scheme. Every
        // other package is detected by its launcher intent.
        when (packageName) {
            "com.lottemart.lmscp",
            "com.lottemart.shopping",
            "com.himart.main",
            "com.lottemart.toysrus",
            -> {
                val realScheme = when (packageName) {
                    // 쿠폰북
                    "com.lottemart.lmscp" -> {
                        // Only this package uses the caller's scheme. The other three ignore the
                        // scheme argument.
                        scheme
                    }
                    // 장보기
                    "com.lottemart.shopping" -> {
                        "mtlotte://native?mall=mtlotte"
                    }
                    "com.himart.main" -> {
                        "himartapp://oneapp"
                    }
                    "com.lottemart.toysrus" -> {
                        "tylotte://toy?mall=tylotte"
                    }

                    else -> {
                        scheme
                    }
                }

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(realScheme))
                val packageInfoList = context.packageManager.queryIntentActivities(intent, 0)
                val appInstalled = isAppInList(packageInfoList, packageName)
                if (!appInstalled) {
                    // 설치 다이얼로그 호출
                    showInstallDialog(context, packageName)
                    // False here means not installed. False from startWithSsoToken means there is
                    // no session, and in that case nothing is shown.
                    return false
                } else {
                    // SSO 전환과 함께 시작
                    intent.setPackage(packageName)
                    return startWithSsoToken(context, intent, isOwnLgn, target, false)
                }
            }

            else -> {
                // 런처 정보를 이용하여 실행
                val appInstalled = context.packageManager.getLaunchIntentForPackage(packageName)
                if (appInstalled == null) {
                    // 설치 다이얼로그 호출
                    showInstallDialog(context, packageName, alertMessage)
                    return false
                } else {
                    // An empty scheme still sets the data to an empty Uri.
                    appInstalled.data = Uri.parse(scheme)
                    return startWithSsoToken(
                        context,
                        appInstalled,
                        isOwnLgn,
                        target,
                        // 외부 파라미터 타입 변경이 필요한 연동 케이스
                        packageName.equals("com.lottemembers.android"),
                    )
                }
            }
        }
    }

    /**
     * 대상 앱을 실행하는 함수
     * 실행할 앱이 없으면 구글 플레이스토어 연결
     * @param context 컨텍스트
     * @param packageName 실행할 패키지명
     */
    fun launchApp(context: Context, packageName: String) {
        if (packageName.isEmpty()) {
            return
        }

        // This is null when the package is missing or has no launcher activity. Either case shows
        // the install dialog.
        val appInstalled = context.packageManager.getLaunchIntentForPackage(packageName)
        if (appInstalled == null) {
            // 설치 다이얼로그 호출
            showInstallDialog(context, packageName)
        } else {
            // The app is launched plainly, with no session extras.
            context.startActivity(appInstalled)
        }
    }

    /**
     * 플레이스토어 연결 함수
     *
     * @param context 컨텍스트
     * @param packageName 플레이스토어에서 찾을 패키지명
     */
    fun openPlayStore(context: Context, packageName: String) {
        try {
            // Play Store 앱을 직접 열기
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Play Store 앱이 없는 경우, 웹 브라우저를 통해 Play Store로 이동
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 로그인 세션이 있으면 SSO 토큰과 로그인 정보를 ATA 파라미터로 인텐트에 담아 실행
     *
     * @param context 컨텍스트
     * @param intent 토큰을 같이 전송할 인텐트
     * @param isOwnLgn 자사 여부
     * @param target 전환 페이지 거쳐서 target url로 이동하도록
     * @param isEcLogin 특정 앱에서 연결될 때 외부 파라미터 타입을 변경할 필요가 있는 케이스
     * @return 세션이 있어 실행했으면 true, 아니면 false
     */
    fun startWithSsoToken(
        context: Context,
        intent: Intent,
        isOwnLgn: String,
        target: String,
        isEcLogin: Boolean,
    ): Boolean {
        // A missing session, or an application context of another class, returns false without
        // launching anything.
        val userSession = (context.applicationContext as? LotteOnApplication)?.userSession
        if (userSession != null) {
            // An explicit isOwnLgn wins. Otherwise the result is "Y" only for the three listed
            // classification codes. A null memberInfo gives "N".
            val realIsOwnLgn = if (isOwnLgn.isNotEmpty()) isOwnLgn else if (
                userSession.getMemberInfo()?.mbCsfCd == "EML_EASN_MB" ||
                userSession.getMemberInfo()?.mbCsfCd == "MPHN_EASN_MB" ||
                userSession.getMemberInfo()?.mbCsfCd == "SCL_EASN_MB"
            ) {
                "Y"
            } else {
                "N"
            }
            val realIsAutoLgn = if (userSession.isAutoLoginEnabled()) "Y" else "N"

            // These extra keys are what the launched app reads. The target may be "".
            intent.putExtra("ataSsoTkn", userSession.ssoToken)
            intent.putExtra("ataIsOwnLgn", realIsOwnLgn)
            intent.putExtra("ataIsAutoLgn", realIsAutoLgn)
            intent.putExtra("ataTargetUrl", target)
            if (isEcLogin) {
                intent.putExtra("type", "eclogin")
            }
            // NEW_TASK lets this start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } else {
            return false
        }
    }

    /**
     * 플레이스토어 이동 다이얼로그
     *
     * @param context 다이얼로그를 표시할 context
     * @param packageName 설치를 유도할 패키지명
     * @param message 다이얼로그에 표시할 메세지
     */
    fun showInstallDialog(context: Context, packageName: String, message: String? = "") {
        // A null or empty message falls back to the default store message.
        val realMessage = if (message.isNullOrEmpty()) {
            context.getString(R.string.move_to_play_store)
        } else {
            message
        }

        // The dialog cannot be cancelled, so the user must choose one of the two buttons.
        AlertDialog.Builder(context).setMessage(realMessage)
            .setPositiveButton(context.getString(R.string.common_001)) { di, i ->
                onMoveToStoreClick(context, packageName, di, i)
            }.setNegativeButton(context.getString(R.string.common_002)) { di, i ->
                onCancelClick(di, i)
            }.setCancelable(false).show()
    }

    fun onMoveToStoreClick(
        context: Context,
        packageName: String,
        di: DialogInterface,
        i: Int,
    ) {
        openPlayStore(context, packageName)
    }

    fun onCancelClick(di: DialogInterface, i: Int) {

    }

}
