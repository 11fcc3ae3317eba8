package flag.ui

/**
 * 플래그 아이템 UI 설정
 */
data class ItemConfig(
    var itemHeight: Int = 0,
    var itemRadius: Int = 0,
    var itemMargin: Int = 0,
    var itemHorizontalPadding: Int = 0,
    var itemTextSize: Int = 0,
    var isItemTextBold: Boolean = false,
)
