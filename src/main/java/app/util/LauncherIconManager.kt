package app.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.analytics.RemoteConfigManager
import app.logging.Log2
import com.google.gson.JsonParser
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.IconConfig
import com.renlavel.on.retrofit.model.LauncherIconConfig
import com.renlavel.on.retrofit.model.PackageIconConfig

/**
 * 런처 아이콘을 Remote Config 이벤트 기간에 따라 동적으로 변경하는 유틸리티
 *
 * - Remote Config의 `launcher_icon` 키: 전체 아이콘 설정 JSON
 * - 현재 패키지의 설정에서 활성화되어 있고 노출 기간에 해당하는 첫 번째 아이콘을 사용
 *
 * ## testmode 동작 (테스트 기능)
 *
 * testmode가 true이고 현재 로그인 사용자의 MbNo가 testMember 리스트에 포함된 경우:
 * 1. defaultIconUse는 무시됨 (testmode가 우선)
 * 2. testEventIconList를 사용하여 아이콘 결정, `displayStartTime`/`displayEndTime` 기준 활성 아이콘 사용
 */
object LauncherIconManager {

    // 아이콘 ID → 컴포넌트 이름
    private val valueToComponent = LauncherIconType.entries.associate { it.value to it.componentName }

    // 컴포넌트 이름 → 아이콘 ID
    private val componentToValue = LauncherIconType.entries.associate { it.componentName to it.value }

    /**
     * 패키지명 → 패키지 별칭 (LauncherIconConfig에서 사용할 설정 선택용)
     */
    private val packageAliases = mapOf(
        "com.renlavel" to "lton",
        "com.renlavel.ellotte" to "ellt"
    )

    // ========================================
    // 헬퍼 함수
    // ========================================

    /** 기본 아이콘 ID 반환 (Remote Config fallback / defaultIconUse 시 사용) */
    private fun getDefaultIconId(): String = LauncherIconType.DEFAULT.value

    /** 활성화되어 있고 현재 노출 기간에 해당하는 첫 번째 아이콘 설정 반환 */
    private fun findActiveEventIcon(list: List<IconConfig>): IconConfig? = list.firstOrNull { config ->
        config.enabled && DateUtils.isNowBetween(
            displayStartTime = config.displayStartTime,
            displayEndTime = config.displayEndTime,
            format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        )
    }

    /** 컴포넌트 Enable 상태 조회 */
    private fun findEnabledComponent(context: Context, packageName: String): String? {
        val pm = context.packageManager
        // Returns the first component, in enum order, that counts as enabled. A DEFAULT state
        // counts only for the DEFAULT icon's component, and a failed query is treated as DEFAULT.
        // The result is null if nothing qualifies.
        return valueToComponent.values.find { componentName ->
            runCatching {
                pm.getComponentEnabledSetting(ComponentName(packageName, componentName))
            }.getOrDefault(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT).let { state ->
                when (state) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> componentName == LauncherIconType.DEFAULT.componentName
                    else -> false
                }
            }
        }
    }

    /**
     * 런처 아이콘 설정을 현재 패키지에 맞게 선택
     *
     * @param config 전체 패키지의 아이콘 설정
     * @return 현재 패키지에 해당하는 아이콘 설정, 없으면 null
     */
    private fun selectPackageIconConfig(
        config: LauncherIconConfig
    ): PackageIconConfig? {
        val packageAlias = packageAliases["com.renlavel"] ?: return null
        // An alias with no matching branch yields null, so the caller falls back to the default
        // icon.
        val packageConfig = when (packageAlias) {
            "lton" -> config.lton
            "ellt" -> config.ellt
            else -> null
        }

        if (packageConfig == null) {
            Log2.logger.logWarningPair(
                "LauncherIconManager",
                "패키지(${packageAlias})에 대한 설정이 없음, 기본 아이콘 사용"
            )
        }

        return packageConfig
    }


    /** JSON 파싱 */
    private fun parseLauncherConfig(json: String): LauncherIconConfig? {
        // A malformed JSON string becomes null here instead of throwing. The raw JSON is logged
        // when parsing fails or the mapped result is null.
        val jsonElement = runCatching {
            JsonParser.parseString(json)
        }.getOrNull()
        return jsonElement?.let {
            CollectionUtils.fromJson(it, LauncherIconConfig::class.java)
        } ?: run {
            Log2.logger.logWithCause("LauncherIconManager", "JSON 파싱 실패: $json")
            null
        }
    }

    // ========================================
    // 테스트 기능 (testmode 관련)
    // ========================================

    /**
     * 현재 로그인된 사용자가 테스트 멤버인지 확인 (테스트 기능)
     *
     * @param context 애플리케이션 컨텍스트
     * @param testMemberList testmode가 true일 때 테스트 멤버 리스트
     * @return 테스트 멤버 리스트에 포함되어 있으면 true
     */
    private fun isTestMember(context: Context, testMemberList: List<String>?): Boolean {
        // A null or empty member list never matches any user.
        if (testMemberList.isNullOrEmpty()) {
            Log2.logger.logKeyValue("LauncherIconManager", "testMember 리스트가 비어있음")
            return false
        }

        val application = context.applicationContext
        if (application !is LotteOnApplication) {
            Log2.logger.logWarningPair("LauncherIconManager", "Application이 LotteOnApplication이 아님")
            return false
        }

        val currentUser =
            application.userSession.getMemberBasicInfo() // 사용자 프로필 정보 (없으면 null)
        val mbNo = currentUser?.mbNo

        // With no logged-in member info there is no mbNo, so the user is never treated as a
        // tester.
        if (mbNo.isNullOrEmpty()) {
            Log2.logger.logKeyValue("LauncherIconManager", "mbNo가 비어있음")
            return false
        }

        // This is an exact, case-sensitive string match against the configured members.
        val isMember = testMemberList.contains(mbNo)
        Log2.logger.logKeyValue(
            "LauncherIconManager",
            "mbNo: $mbNo, testMember 일치 여부: $isMember"
        )

        return isMember
    }

    // ========================================
    // 아이콘 결정 로직
    // ========================================

    /**
     * Remote Config에서 아이콘 ID 결정
     *
     * 우선순위:
     * 1. testmode true + testMember 일치 → testEventIconList 사용 (defaultIconUse 무시)
     * 2. defaultIconUse true (testmode 미활성 시) → 기본 아이콘
     * 3. eventIconList 날짜 비교 → 이벤트 아이콘 (없으면 기본 아이콘)
     *
     * @return 결정된 아이콘 ID (결정할 수 없으면 기본 아이콘 ID)
     */
    private fun resolveIconId(context: Context): String {
        // An empty value skips parsing and applies the default icon directly.
        val configJson = RemoteConfigManager.getString("launcher_icon")

        Log2.logger.logKeyValue("LauncherIconManager", "Remote Config JSON 데이터: $configJson")

        if (configJson.isEmpty()) {
            Log2.logger.logWarningPair("LauncherIconManager", "Remote Config 값이 비어있음, 기본 아이콘 사용")
            return getDefaultIconId()
        }

        val config = parseLauncherConfig(configJson) ?: return getDefaultIconId()

        val packageConfig = selectPackageIconConfig(config) ?: return getDefaultIconId()


        // isTestMember runs only when testmode is true, because && short-circuits, so the user
        // session is not read otherwise.
        val isTestMemberMatched = packageConfig.testmode
                && isTestMember(context, packageConfig.testMember)

        // 1단계: defaultIconUse 확인 (testmode가 활성화되지 않았을 때만)
        if (packageConfig.defaultIconUse && !isTestMemberMatched) {
            Log2.logger.logKeyValue(
                "LauncherIconManager",
                "defaultIconUse가 true (testmode 아님), 기본 아이콘으로 변경"
            )
            return getDefaultIconId()
        }

        // 2단계: testmode 활성화 + testMember 일치 → testEventIconList 사용
        val eventIconList = if (isTestMemberMatched) {
            Log2.logger.logKeyValue(
                "LauncherIconManager",
                "testmode 활성화 및 testMember 일치, testEventIconList 사용 (defaultIconUse 무시)"
            )
            packageConfig.testEventIconList
        } else {
            // 3단계: 일반 모드 → eventIconList 사용
            Log2.logger.logKeyValue("LauncherIconManager", "일반 모드, eventIconList 사용")
            packageConfig.eventIconList
        }

        // null 체크 (eventIconList/testEventIconList 둘 다 null 가능 - Remote Config에서 생략된 경우)
        if (eventIconList == null) {
            return getDefaultIconId()
        }

        // 이벤트 기간에 따른 아이콘 ID 결정
        val activeIconConfig = findActiveEventIcon(eventIconList)

        // When periods overlap, the first enabled entry in list order wins.
        if (activeIconConfig != null) {
            val iconId = activeIconConfig.iconId

            // 유효한 아이콘 ID인지 확인 (Enum 기반)
            val isValidIcon = LauncherIconType.entries.any {
                // The ID is checked ignoring case but returned with the config's casing.
                // applyIconComponent also matches ignoring case.
                it.value.equals(iconId, ignoreCase = true)
            }

            return if (isValidIcon) {
                Log2.logger.logKeyValue(
                    "LauncherIconManager",
                    "활성 아이콘: $iconId (${activeIconConfig.displayStartTime} ~ ${activeIconConfig.displayEndTime})"
                )
                iconId
            } else {
                Log2.logger.logWarningPair("LauncherIconManager", "알 수 없는 아이콘 ID: $iconId, 기본 아이콘으로 변경")
                getDefaultIconId()
            }
        }

        // 이벤트 기간이 아닌 경우 기본 아이콘 사용
        Log2.logger.logKeyValue("LauncherIconManager", "활성 아이콘 없음, 기본 아이콘 사용")
        return getDefaultIconId()
    }


    // ========================================
    // 아이콘 변경 로직
    // ========================================

    private fun applyIconComponent(context: Context, targetIconId: String) {
        val pm = context.packageManager
        val packageName = context.packageName
        // An unknown ID re-enters with the DEFAULT ID. That value is always found in the enum, so
        // the recursion stops after one level.
        val targetIconType = LauncherIconType.entries.find {
            it.value.equals(targetIconId, ignoreCase = true)
        } ?: run {
            Log2.logger.logWithCause(
                "LauncherIconManager",
                "알 수 없는 아이콘 ID: $targetIconId, 기본 아이콘으로 변경"
            )
            applyIconComponent(context, getDefaultIconId())
            return
        }
        val targetComponent = targetIconType.componentName

        // current is null when no alias reports enabled, so the target is always applied in that
        // case.
        val currentComponent = findEnabledComponent(context, packageName)
        val current = currentComponent?.let { componentToValue[it] }

        if (current == targetIconId) {
            Log2.logger.logKeyValue("LauncherIconManager", "아이콘 변경 불필요, 이미 $targetIconId 상태")
            return
        }

        // All other aliases are disabled before the target is enabled, leaving one enabled alias.
        // If any call throws, the remaining steps are skipped and only logged.
        runCatching {
            // 기존 Enable 상태 모두 비활성화
            valueToComponent.values.forEach { componentName ->
                if (componentName != targetComponent) {
                    val currentState = runCatching {
                        pm.getComponentEnabledSetting(ComponentName(packageName, componentName))
                    }.getOrDefault(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)

                    // Already-disabled components are skipped to avoid redundant PackageManager
                    // writes. DONT_KILL_APP keeps the running process alive on each change.
                    if (currentState != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm.setComponentEnabledSetting(
                            ComponentName(packageName, componentName),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )
                        Log2.logger.logKeyValue(
                            "LauncherIconManager",
                            "컴포넌트 비활성화: $componentName"
                        )
                    }
                }
            }

            // 하나만 활성화
            pm.setComponentEnabledSetting(
                ComponentName(packageName, targetComponent),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

            // 로그 출력
            Log2.logger.logKeyValue(
                "LauncherIconManager",
                "런처 아이콘 변경 완료: $targetIconId ($targetComponent)"
            )

        }.onFailure { throwable ->
            Log2.logger.logWithCause("LauncherIconManager", "컴포넌트 상태 변경 실패", throwable)
        }
    }

    /**
     * Remote Config 기간별 런처 아이콘 업데이트
     *
     * Remote Config에서 런처 아이콘 설정을 가져와 현재 기간에 맞는 아이콘으로 변경합니다.
     * defaultIconUse나 testMember 조건에 따라 기본 아이콘 또는 이벤트 아이콘을 적용합니다.
     * 아이콘 결정 중 오류가 발생하면 기본 아이콘을 적용합니다.
     *
     * @param context Application 또는 Activity Context
     */
    fun refreshIcon(context: Context) {
        // Any exception while resolving falls back to the DEFAULT icon ID. applyIconComponent
        // still runs and catches its own failures.
        runCatching { resolveIconId(context) }.onFailure { throwable ->
            Log2.logger.logWithCause("LauncherIconManager", "런처 아이콘 업데이트 실패", throwable)
        }.getOrDefault(getDefaultIconId()).also { iconId ->
            applyIconComponent(context, iconId)
        }
    }

    /**
     * Remote Config fetch 후 콜백에서 [refreshIcon]을 호출해
     * `launcher_icon` 설정을 다시 읽고 아이콘을 반영합니다.
     */
    fun scheduleRefresh(context: Context) {
        // The icon is re-resolved only inside the fetch callback, so it reflects the freshly
        // fetched launcher_icon value.
        RemoteConfigManager.fetchWithTimeout { refreshIcon(context) }
    }

}
