package com.renlavel.on.lotteplus.retrofit.model

/**
 * One smart-pick exchange ticket of module 10: the product, the pick-up store and the ticket's
 * state; spicBxchNo stays empty until the ticket is issued.
 */
data class DataListO4Omodule10(
    var spicBxchNo: String? = null,
    var rnklSpplcNo: String? = null,
    var pkupPlcTypCd: String? = null,
    var odPrgsStepText: String? = null,
    var dspDate: String? = null,
    var product: Product? = null,
    var store: Store? = null,
) {
    data class Product(
        var pdNo: String? = null,
        var brdNm: String? = null,
        var spdNm: String? = null,
        var imgFullUrl: String? = null,
    )

    data class Store(
        var strNm: String? = null,
    )
}
