/*
 * Holds fifteen nullable fields, each defaulting to null, so an instance can be made with no
 * arguments and filled in later.
 */
package com.renlavel.on.retrofit.model

/**
 * Equality and hashCode use every field, and all of them stay mutable.
 */
data class DtgtJsnItem(
    var dtgtSeq: Int? = null,
    var prirRnkg: Int? = null,
    var dtgtDvsCd: String? = null,
    var txtCnts: String? = null,
    var lnkUrl: String? = null,
    var imgRteNm: String? = null,
    var imgFileNm: String? = null,
    var imgFullUrl: String? = null,
    var imgAltCnts: String? = null,
    var imgFileId: String? = null,
    var bgClrVal: String? = null,
    var rmksCnts: String? = null,
    var oputTgtCd: String? = null,
    var oputTgtVal: String? = null,
    var txtClrVal: String? = null,
)
