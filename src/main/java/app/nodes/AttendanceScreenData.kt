/*
 * Immutable attendance screen state holding header totals, the node list, notice text and misnNo;
 * every field has a default, so AttendanceScreenData() gives an empty list, empty strings and
 * zeros.
 */
package app.nodes

data class AttendanceScreenData(
    val headerInfo: HeaderInfo = HeaderInfo(),
    val nodes: List<AttendanceNodeUiModel> = emptyList(),
    val noticeText: String="",
    val misnNo : Int=0
) {
    /**
     * Both counts default to zero and the subtitle to an empty string.
     */
    data class HeaderInfo(
        val subTitle: String = "",
        val cumulativeTotalStampCount: Int = 0,
        val earnTotalStampCount: Int = 0,
    )
}
