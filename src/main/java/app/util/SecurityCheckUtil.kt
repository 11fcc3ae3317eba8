package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import app.analytics.NavigationType
import app.analytics.RemoteConfigManager
import app.analytics.getCrashlytics
import app.analytics.setCrashlyticsKey
import app.logging.Log2
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * SecurityCheckUtil (Pure)
 * 역할:
 * - 디버깅 / 루팅 / 설치 경로 탐지 및 결과를 정책 없이 “관측”한다
 * - Firebase Crashlytics로 보안 관련 신호를 전송한다
 *
 * 정책:
 * - 차단 여부는 Remote Config 키 "security_threat_detected"로만 결정한다
 * - Debug 빌드도 동일 정책을 따른다 (캐싱 없음)
 */
object SecurityCheckUtil {
    private const val TAG = "SecurityCheckUtil"

    // 설치자 패키지 → 배포 채널 이름 (App Distribution은 "fad")
    private val installerChannels = mapOf(
        "com.android.vending" to "play",
        "com.google.android.feedback" to "play",
        "com.skt.skaf.A000Z00040" to "onestore",
        "com.google.firebase.appdistribution" to "fad"
    )

    // 허용 설치자 목록 (배포 채널 맵에 등록된 패키지)
    private val allowedInstallers = installerChannels.keys.toList()

    // 슈퍼유저 탐색 후보 경로
    private val suBinaryPaths = arrayOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su"
    )

    // 시스템 쓰기 가능성 점검 대상 경로 (canWrite() 체크)
    private val writablePaths = arrayOf(
        "/",
        "/system",
        "/system/bin",
        "/system/sbin",
        "/system/xbin",
        "/vendor/bin",
        "/sbin",
        "/etc"
    )

    /**
     * 결과를 문자열 리스트로 일괄 액션 로깅.
     * @param context 컨텍스트(디버거 연결/디버그 플래그 조회용)
     * @return 하나라도 감지되면 true (정책과 무관하게 **무조건** 실행)
     */
    fun runSecurityChecks(context: Context): Boolean {
        // 이전 위협 내역이 남아있을 수 있으므로 가장 먼저 초기화
        clearRootKeys()
        // 설치자 관련 키 초기화
        clearInstallerKeys()
        // 서명 해시 수집
        reportSignatureHashes(context)

        // Order matters: root keys are cleared first because the su and write-access scans inside
        // isRooted() set them as they find a hit. Clearing afterwards would erase that evidence.
        val threats = mutableListOf<String>()

        if (isDebuggerAttached(context)) {
            threats.add("Debuggable")
        }
        // isRooted stops at the first positive check, and each scan stops at its first matching
        // path, so at most one root signal and path is recorded. A test-keys hit records none.
        if (isRooted()) threats.add("Rooted")

        // 설치자 확인은 항상 호출하며, 결과와 무관하게 telemetry 로그를 남긴다
        checkInstaller(context)

        // 위협이 있을 때만 리포트하며, Remote Config 값은 그대로 로깅만 한다
        if (threats.isNotEmpty()) {
            // Details are comma-joined, e.g. "Debuggable,Rooted"; containsRootedReason splits on
            // the same comma.
            reportThreat(threats.joinToString(","))
        }

        // Installer results never enter the list, so only the debugging and root checks decide the
        // return value.
        return threats.isNotEmpty()
    }

    /**
     * Reports only "Debuggable", so reportThreat also clears root keys left by an earlier run.
     */
    fun checkDebuggable(context: Context): Boolean {
        if (isDebuggerAttached(context)) {
            reportThreat("Debuggable")
            return true
        }
        return false
    }

    /**
     * 디버거 연결/디버그 플래그 감지.
     */
    fun isDebuggerAttached(context: Context): Boolean {
        // 디버거 연결 여부 확인 (Android Debug API)
        if (Debug.isDebuggerConnected()) {
            Log2.d(TAG, "[Security] Debugger connected detected")
            return true
        }

        // 디버그 가능 앱 플래그 확인
        val isDebuggable = (context.applicationInfo.flags and
                android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (isDebuggable) {
            Log2.d(TAG, "[Security] App is debuggable flag detected")
            return true
        }

        return false
    }

    /**
     * 설치자 패키지 확인.
     */
    fun checkInstaller(context: Context): Boolean {
        try {
            // Android 11 (R) and later use getInstallSourceInfo. A lookup that throws lands in the
            // catch below.
            val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager
                    .getInstallSourceInfo(context.packageName)
                    .installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }

            // 분포 채널 값 갱신 (unknown/play/onestore/fad/other)
            reportInstallerChannel(installer)

            // A null installer counts as not allowed and is recorded as "null".
            if (installer != null && allowedInstallers.contains(installer)) {
                // 허용 설치자: 설치자 패키지 키를 비운다 (채널 값은 별도 키에 유지)
                setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_INSTALLER_PACKAGE, "")
            } else {
                // 비허용 설치자도 차단하지 않고 로그와 키로만 기록
                Log2.d(TAG, "[Security] Non-allowed installer (telemetry only): $installer")
                reportInstaller(installer)
            }
        } catch (e: Exception) {
            Log2.d(TAG, "[Security] Installer check error: ${e.message}")
            // This overwrites any channel already set by reportInstallerChannel when the failure
            // happens after it.
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_DISTRIBUTION_CHANNEL, "check_failed")
            reportInstallerCheckFailure(e.message ?: "unknown")
        }
        // Always false: installer findings go only to Crashlytics keys and never mark a threat.
        return false
    }

    /**
     * 루팅 여부 종합 판정:
     * - Test/Dev keys
     * - su 바이너리 파일 존재
     * - 시스템 디렉터리 쓰기 가능성
     */
    fun isRooted(): Boolean {
        if (isTestKeysBuild()) {
            Log2.d(TAG, "[Security] Rooting detected: Test-keys found")
            return true
        }
        if (hasSuBinary()) {
            Log2.d(TAG, "[Security] Rooting detected: SU binary found")
            return true
        }
        if (hasSystemWriteAccess()) {
            Log2.d(TAG, "[Security] Rooting detected: System write access found")
            return true
        }
        return false
    }

    /**
     * Build.TAGS에 test-keys 포함 여부.
     */
    private fun isTestKeysBuild(): Boolean {
        // Build.TAGS can be null, hence the check before contains.
        return Build.TAGS != null && Build.TAGS.contains("test-keys")
    }

    /**
     * 알려진 경로들에 su 바이너리 존재 여부.
     */
    private fun hasSuBinary(): Boolean {
        return try {
            suBinaryPaths.any { path ->
                val exists = File(path).exists()
                if (exists) {
                    Log2.d(TAG, "[Security] SU file found at: $path")
                    reportRootSignal("SU_BINARY", path)
                }
                exists
            }
        } catch (e: Throwable) {
            Log2.d(TAG, "[Security] checkSuBinary failed: ${e.message}")
            false
        }
    }

    /**
     * 주요 시스템 경로에 쓰기 권한 존재 여부(루팅 신호).
     */
    private fun hasSystemWriteAccess(): Boolean {
        return try {
            val hasWriteAccess = writablePaths.any { path ->
                val canWrite = File(path).canWrite()
                if (canWrite) {
                    Log2.d(TAG, "[Security] Write access detected at: $path")
                    reportRootSignal("SYSTEM_CAN_WRITE", path)
                }
                canWrite
            }
            hasWriteAccess
        } catch (e: Throwable) {
            Log2.d(TAG, "[Security] checkSystemWriteAccess failed: ${e.message}")
            false
        }
    }

    // 공통: Crashlytics로 보안 이벤트 보고 (custom key 설정 후 non-fatal 기록)
    private fun reportThreat(details: String) {
        try {
            // 루팅 관련 위협이 아닌 경우 기존 루팅 키를 정리
            if (!containsRootedReason(details)) {
                clearRootKeys()
            }
            // The Remote Config value is only recorded with the report; reporting happens whatever
            // it is.
            val currentValue = isThreatBlockEnabled()
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_THREAT_REMOTE_CONFIG, currentValue.toString())
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_THREAT_TYPE, details)

            // Recorded as one non-fatal per call, after the keys are set so the event carries
            // them.
            getCrashlytics().recordException(SecurityException("Security Threat Detected: $details"))

            Log2.d(TAG, "[Security] Report sent to Crashlytics: $details")
        } catch (e: Exception) {
            Log2.d(TAG, "[Security] Failed to report to Crashlytics: ${e.message}")
        }
    }

    // 설치 채널 값 갱신
    private fun reportInstallerChannel(packageName: String?) {
        try {
            val channel = when (packageName) {
                // A null installer maps to "unknown"; a package outside the map maps to "other".
                null -> "unknown"
                else -> installerChannels[packageName] ?: "other"
            }
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_DISTRIBUTION_CHANNEL, channel)
        } catch (e: Exception) {
            Log2.d(TAG, "[Security] Failed to set distribution channel key: ${e.message}")
        }
    }

    // 설치자 확인 자체가 실패했을 때 관측을 위해 예약 값을 설정
    private fun reportInstallerCheckFailure(errorDetails: String) {
        try {
            // "check_failed:" is 13 chars, so 13 + 243 keeps the value at 256 chars, the same cap
            // as the other keys.
            val trimmedDetails = errorDetails.take(243.coerceAtLeast(0))
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_INSTALLER_PACKAGE, "check_failed:${trimmedDetails}")
        } catch (e: Exception) {
            Log2.d(TAG, "[Security] Failed to set installer check-failed keys: ${e.message}")
        }
    }

    // 비허용 설치자 패키지명을 기록 (최대 256자, null이면 "null")
    private fun reportInstaller(installer: String?) {
        try {
            val value = installer?.take(256) ?: "null"
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_INSTALLER_PACKAGE, value)
        } catch (e: Exception) {
            Log2.d(TAG, "[Security] Failed to set installer custom keys: ${e.message}")
        }
    }

    // 루팅 신호 및 근거 경로 기록
    private fun reportRootSignal(signal: String, detail: String) {
        try {
            val trimmedDetail = detail.take(256)
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_ROOT_SIGNAL, signal)
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_ROOT_DETAIL, trimmedDetail)
        } catch (e: Exception) {
            Log2.d(TAG, "[Security] Failed to set root signal custom keys: ${e.message}")
        }
    }

    private fun clearInstallerKeys() {
        try {
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_INSTALLER_PACKAGE, "")
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_DISTRIBUTION_CHANNEL, "")
        } catch (e: Exception) {
            Log2.d(TAG, "[Security] Failed to clear installer custom keys: ${e.message}")
        }
    }

    private fun clearRootKeys() {
        try {
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_ROOT_SIGNAL, "")
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_ROOT_DETAIL, "")
        } catch (e: Exception) {
            Log2.d(TAG, "[Security] Failed to clear root signal custom keys: ${e.message}")
        }
    }

    // 서명 해시를 수집하여 위협 판정과 별개로 기록만 수행
    private fun reportSignatureHashes(context: Context) {
        try {
            val digests = getSignatureHashes(context)
            val joined = if (digests.isEmpty()) {
                "empty"
            } else {
                // Each hash is 64 hex chars: three joined hashes take 194 chars, and a fourth
                // would reach 259 and be cut at 256.
                digests.joinToString(",").take(256)
            }
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_SIGNATURE_SHA256, joined)
        } catch (e: Exception) {
            val message = e.message ?: "unknown"
            // Same 13 + 243 = 256 char limit as in reportInstallerCheckFailure.
            setCrashlyticsKey(getCrashlytics(), NavigationType.SECURITY_SIGNATURE_SHA256, "check_failed:${message.take(243.coerceAtLeast(0))}")
            Log2.d(TAG, "[Security] Signature telemetry error: ${e.message}")
        }
    }

    private fun containsRootedReason(details: String): Boolean = details
        .splitToSequence(',')
        .any { token -> token.trim() == "Rooted" }

    // 현재 APK 서명 SHA-256 해시를 중복 없는 목록으로 반환
    private fun getSignatureHashes(context: Context): List<String> = runCatching {
        // API 28 (P) added GET_SIGNING_CERTIFICATES; older releases use the deprecated
        // GET_SIGNATURES. Any failure in this block returns a single "check_failed:" entry instead
        // of throwing.
        val packageInfo = if (Build.VERSION.SDK_INT >= 28) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        }

        val signatureArray = when {
            Build.VERSION.SDK_INT >= 28 -> {
                // A null signingInfo yields an empty list, which reportSignatureHashes records as
                // "empty".
                val signingInfo = packageInfo.signingInfo ?: return@runCatching emptyList()
                // With one signer, the history also includes earlier rotated certificates, so
                // several hashes can appear. With multiple signers, only the current ones are
                // listed.
                if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }
            }

            else -> {
                @Suppress("DEPRECATION")
                packageInfo.signatures
            }
        } ?: return@runCatching emptyList()

        // mapNotNull skips null entries, and distinct() drops repeated certificates.
        signatureArray
            .mapNotNull { signature -> signature?.toByteArray() }
            .map { bytes -> bytes.sha256Hex() }
            .distinct()
    }.onFailure { e ->
        Log2.d(TAG, "[Security] Failed to get app signature hashes: ${e.message}")
    }.getOrElse { e ->
        listOf("check_failed:${(e.message ?: "unknown").take(243.coerceAtLeast(0))}")
    }

    // ByteArray를 SHA-256 Hex으로 변환하는 간단한 확장 함수
    @Throws(NoSuchAlgorithmException::class)
    private fun ByteArray.sha256Hex(): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(this)
        // SHA-256 gives 32 bytes, so the result is always 64 lowercase hex chars. "%02x" on a Byte
        // prints negatives as two digits (-1 → "ff").
        return digest.joinToString("") { byte -> "%02x".format(byte) }
    }

    /**
     * Remote Config 위협 차단 여부를 조회.
     */
    private fun isThreatBlockEnabled(): Boolean {
        // A missing or unfetched key defaults to false, so blocking stays off until Remote Config
        // turns it on.
        val value = RemoteConfigManager.getBoolean("security_threat_detected", false)
        Log2.d(TAG, "[Security] isThreatBlockEnabledFromRemoteConfig=$value")
        return value
    }

    /**
     * 위협 차단 정책에 따른 “차단 여부” 판단.
     * - 조건: Remote Config에서 위협 차단이 켜져 있을 때만 true
     */
    fun shouldBlock(): Boolean = isThreatBlockEnabled()

    /**
     * 위협이 감지된 상태에서 Remote Config fetchAndActivate 완료를 기다린 뒤
     * 최신 Remote Config 기준으로 차단 여부를 다시 판단한다.
     * @param hasThreat 최초 탐지 결과
     * @return Remote Config를 반영한 최종 차단 여부
     */
    suspend fun refreshRemoteConfigAndCheck(hasThreat: Boolean): Boolean {
        // Without a threat the result is false and no fetch is made.
        if (!hasThreat) return false

        Log2.d(TAG, "[Security] Threat + RC block on → fetchAndActivate before final block decision")

        try {
            // fetchAndActivate 결과를 최대 2초 안에만 기다리고,
            // 타임아웃이 나도 현재 RC 기준으로 진행한다.
            withTimeout(2_000L) {
                // Only a timeout is caught; other exceptions from fetchAwait propagate to the
                // caller.
                RemoteConfigManager.fetchAwait(0)
            }
        } catch (e: TimeoutCancellationException) {
            Log2.w(TAG, "[Security] awaitFetchAndActivate timeout: ${e.message}")
        }

        // After a timeout this reads whatever config is currently active.
        val finalBlock = isThreatBlockEnabled()
        Log2.d(TAG, "[Security] After RC refresh shouldBlock=$finalBlock")

        return finalBlock
    }
}
