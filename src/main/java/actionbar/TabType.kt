package actionbar

/**
 * The tabs of the bottom action bar. Each tab but TAB_NONE (no tab selected) has a Lottie
 * animation in the app's assets that plays when it becomes the selected tab.
 */
enum class TAB_TYPE(private val lottieAsset: String?) {
    TAB_NONE(null),
    TAB_CATEGORY("actionbar_category.json"),
    TAB_BRAND("actionbar_brand.json"),
    TAB_HOME("actionbar_home.json"),
    TAB_LIKE("actionbar_like.json"),
    TAB_MY_LOTTE("actionbar_my.json");

    /** Asset path of the tab's selection animation; null: the tab has none. */
    fun getAssetLottieJson(): String? = lottieAsset
}

/** The bottom bar's tab under the names the tab bar and its hosts use. */
typealias TabKind = TAB_TYPE

typealias BottomTab = TAB_TYPE
