/*
 * Request values, all strings with defaults; DTimedeal01() alone asks for page "1" with "20" rows
 * per page.
 */
package com.renlavel.on.retrofit.request.model

data class DTimedeal01(
    val dealTimeDelimiter: String = "NOW",
    val dshopNo: String = "allList",
    val pageNo: String = "1",
    val rowsPerPage: String = "20",
    val abTestVariation: String = "a"
)
