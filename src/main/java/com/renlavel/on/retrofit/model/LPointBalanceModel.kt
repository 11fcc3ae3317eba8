package com.renlavel.on.retrofit.model

/**
 * The member's available L.POINT balance.
 */
data class LPointBalanceModel(
    var avlPt: Long? = null,
)
