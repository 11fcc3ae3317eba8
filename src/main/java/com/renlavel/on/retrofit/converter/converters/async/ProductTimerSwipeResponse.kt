/*
 * Gson-mapped response with a return code, messages, a data count and a nested data block; the
 * data block carries the display-set list and extra colour and collection info, and it is itself a
 * module holder entity.
 */
package com.renlavel.on.retrofit.converter.converters.async

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.DpSet
import app.model.ModuleHolderEntity

@Keep
data class ProductTimerSwipeResponse (
	@SerializedName("returnCode") val returnCode : String? = null,
	@SerializedName("message") val message : String? = null,
	@SerializedName("subMessages") val subMessages : List<String>? = null,
	@SerializedName("messageType") val messageType : Any? = null,
	@SerializedName("dataCount") val dataCount : Int? = null,
	@SerializedName("data") val data : Data? = null
) {
	/**
	 * Data extends ModuleHolderEntity, so the parsed set list can travel as a module holder;
	 * dpSetList is a var and can be reassigned after parsing.
	 */
	@Keep
	data class Data (
		@SerializedName("dpLnkDpTgtSetList") var dpSetList : List<DpSet>? = null,
		@SerializedName("extraModuleInfo") val extraModuleInfo : ExtraModuleInfo? = null
	) : ModuleHolderEntity() {

		@Keep
		data class ExtraModuleInfo (
			@SerializedName("discountBackgroundColor") val discountBackgroundColor : String? = null,
			@SerializedName("discountTextColor") val discountTextColor : String? = null,
			@SerializedName("titleColor") val titleColor : String? = null,
			@SerializedName("collectionId") val collectionId : String? = null
		)
	}
}
