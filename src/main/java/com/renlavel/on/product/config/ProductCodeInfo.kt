package com.renlavel.on.product.config

import com.renlavel.on.product.retrofit.model.TradeGroupCode

/** Code lookups of the product detail screen. */
object ProductCodeInfo {

    /** The trade groups of the group's own malls (as opposed to outside sellers). */
    private val lotteTradeGroups = listOf(
        TradeGroupCode.LB, TradeGroupCode.LE, TradeGroupCode.LF, TradeGroupCode.LH,
        TradeGroupCode.LI, TradeGroupCode.LM, TradeGroupCode.LO
    ).map { it.name }

    /** True when the seller's trade group code is one of the group's own malls. */
    fun checkTrGrpCdInLotte(trGrpCd: String?): Boolean = trGrpCd in lotteTradeGroups
}
