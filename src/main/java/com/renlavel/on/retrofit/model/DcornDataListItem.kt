/*
 * Holds one list item as a mutable record whose fields are all nullable and default to null, so it
 * can be built with any subset of fields.
 */
package com.renlavel.on.retrofit.model

/**
 * Equality, hashCode and copy use all twenty properties, so changing one after the item is used as
 * a set element or map key changes its hash.
 */
data class DcornDataListItem(

	var hk: String? = null,

	var sk: String? = null,

	var gsi01Hk: String? = null,

	var gsi01Sk: String? = null,

	var tmplNo: Int? = null,

	var tmplSeq: Int? = null,

	var dcornNo: String? = null,

	var dcornLnkSeq: Int? = null,

	var dsetNo: Int? = null,

	var dsetNm: String? = null,

	var dpYn: String? = null,

	var prirRnkg: Int? = null,

	var dpStrtDttm: String? = null,

	var dpEndDttm: String? = null,

	var regrStDvsCd: String? = null,

	var regrNo: String? = null,

	var modrStDvsCd: String? = null,

	var modrNo: String? = null,

	var dtgtJsn: List<DtgtJsnItem>? = null,

	var planList: List<Any>? = null
)
