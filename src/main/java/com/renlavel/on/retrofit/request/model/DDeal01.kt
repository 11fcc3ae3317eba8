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
     * The form the deal category sticky builds: the chosen category's shop numbers, the page
     * (the tab strip asks for page 1) and the main screen's A/B variation.
     */
    constructor(
        ctcoDshopNo: String,
        ctcoRnkhDshopNo: String,
        selectedTabPosition: Int,
        abTestMain: String,
    ) : this(
        dshopNo = ctcoDshopNo,
        rnkhDshopNo = ctcoRnkhDshopNo,
        pageNo = 1,
        abTestVariation = abTestMain,
    )

    /**
     * Returns a copy with pageNo advanced by one, all else kept; for example, 3 becomes 4.
     */
    fun nextPage() = copy(pageNo = pageNo + 1)
}
