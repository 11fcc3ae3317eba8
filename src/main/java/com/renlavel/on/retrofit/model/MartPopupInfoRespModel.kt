package com.renlavel.on.retrofit.model

/**
 * The mart popup info: the member's mart affiliate district and affiliate channel codes, used to
 * ask for the mart's main popup.
 */
data class MartPopupInfoRespModel(
    var rds: Rds? = null,
) {
    data class Rds(
        var mbLtmtAfflDvDstrtCd: String? = null,
        var afflCbCd: String? = null,
    )
}
