package app.injection

/**
 * viewType drives getItemViewType; masterIndex -1 and size 6 apply when they are not given.
 */
data class BaseItem(
    var data: Any?,
    var viewType: Int = 0,
    val masterIndex: Int = -1,
    val size: Int = 6,
    val sideMargin: Int = 0,
    val middleMargin: Int = 0,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0
)
