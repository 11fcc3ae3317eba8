/*
 * Pairs a required pdDpStdCd with abTestVariation, which defaults to "a".
 */
package com.renlavel.on.retrofit.request.model

data class DCxRecoProductComb05(
    val pdDpStdCd: String,
    val abTestVariation: String = "a",
)
