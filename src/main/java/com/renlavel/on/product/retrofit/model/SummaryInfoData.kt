package com.renlavel.on.product.retrofit.model

/** The product's review summary: average satisfaction score and how many reviews gave one. */
data class SummaryInfoData(
    val stfdAvgVal: Double? = null,
    val stfdChcValSumCnt: Int? = null
)
