package app.product

import app.product.ApprovalStatus

/**
 * Both values are read through explicit getters, and no setter is exposed for uiState.
 */
data class TracerResultData(
    private var uiState: ApprovalStatus,
    private val waitCnt: Int?
) {
    fun getUiState(): ApprovalStatus { return uiState }
    fun getWaitCnt(): Int? { return waitCnt }
}
