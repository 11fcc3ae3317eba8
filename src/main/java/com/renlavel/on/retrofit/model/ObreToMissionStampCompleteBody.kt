package com.renlavel.on.retrofit.model

/**
 * Without SerializedName, the property names become the JSON keys, so renaming one changes the
 * body. Only misnNo and misnStatCd are required; the rest stay null until set.
 */
data class ObreToMissionStampCompleteBody(
    val misnNo: Int,
    val misnStatCd: String,
    var stmpAccmCnt : Int? = null,
    var misnAplyDate: String? = null,
    var misnSeq: Int? = null,
    /** Result code of an event mission (e.g. a prize draw). */
    var evntResltCd: String? = null,
    /** Box tickets given by the mission. */
    var bxTicktQty: Int? = null
)
