package com.renlavel.on.lotteplus.retrofit.model

/**
 * The signed-in member block of an O4O (store) page response, attached to each module after it.
 */
data class O4Omember(
    var mbNo: String? = null,
    var mbNm: String? = null,
    /** "Y" for a paying (owners) member. */
    var chrgMbYn: String? = null,
)
