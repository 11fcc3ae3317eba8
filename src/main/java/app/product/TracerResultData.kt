package app.product

import app.product.ApprovalStatus

/**
 * A tracer (waiting room) answer: the entry state and, while waiting, the number of people ahead.
 */
data class TracerResultData(
    val uiState: ApprovalStatus,
    val waitCnt: Int?
)
