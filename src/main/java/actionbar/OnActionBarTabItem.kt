package actionbar

/**
 * Resource IDs and optional Lottie asset path for one action bar tab.
 */
data class OnActionBarTabItem(
    val tabName: Int,
    val normalRes: Int,
    val selectedRes: Int,
    val accessibilityText: Int,
    val lottieJsonPath: String?
)
