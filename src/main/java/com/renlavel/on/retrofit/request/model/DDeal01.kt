package com.renlavel.on.retrofit.request.model

/**
 * pageNo has no default; rowsPerPage defaults to 20 and abTestVariation to "a".
 */
data class DDeal01(
    val dshopNo: String,
    val rnkhDshopNo: String,
    val pageNo: Int,
    val rowsPerPage: Int = 20,
    val abTestVariation: String = "a",
) {
    /**
     * Returns a copy with pageNo advanced by one, all else kept; for example, 3 becomes 4.
     */
    fun nextPage() = copy(pageNo = pageNo + 1)
}
