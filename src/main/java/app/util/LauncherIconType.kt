package app.util

/**
 * 런처 아이콘 종류
 *
 * - [value]: Remote Config `launcher_icon`의 iconId 값 (대소문자 무시 비교)
 * - [componentName]: 해당 아이콘을 표시하는 activity-alias 클래스 이름 (LotteSplashActivity 대상)
 *
 * [LauncherIconManager]는 이 중 하나의 alias만 활성화합니다.
 */
enum class LauncherIconType(val value: String, val componentName: String) {
    DEFAULT("default", "com.renlavel.LauncherIconDefault"),
}
