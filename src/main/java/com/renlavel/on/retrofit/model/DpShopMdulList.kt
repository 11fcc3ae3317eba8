/*
 * Holds one shop display module entry filled from JSON, including a nested target-setting list and
 * grocery delivery details.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

/**
 * Every field is a var defaulting to null, so a missing list stays null rather than empty.
 */
data class DpShopMdulList(

	@Expose
	var dcornId: String?=null,

	@Expose
	var blnkCd: String?=null,

	@Expose
	var dpLnkDpTgtSetList: List<DpLnkDpTgtSetList>? = null,

	@Expose
	var adMdulNo: String?=null,

	@Expose
	var pdNo: String?=null,

	@Expose
	var sitmNo: String?=null,

	@Expose
	var brdNo: String?=null,

	@Expose
	var grpSeq: String?=null,

	@Expose
	var trNo: String?=null,

	@Expose
	var areaId: String?=null,

	@Expose
	var groceryDeliveryInfo: GroceryDeliveryInfo? = null,
)
