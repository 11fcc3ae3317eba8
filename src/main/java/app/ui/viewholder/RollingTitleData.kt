package app.ui.viewholder

/**
 * One entry of a title's rolling text: the text shown, the home move parameter opened when it is
 * tapped, and the parts of the text shown emphasised.
 */
data class RollingTitleData(
    val title: String,
    val homeMoveParam: String,
    val emphasisList: List<String>,
)
