/*
 * Holds data for the coupon row: one coupon group, the day's today flag, the first text entry and
 * that group's analytics JSON.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.model.ModuleHolderEntity
import com.google.gson.JsonObject
import com.renlavel.on.retrofit.model.CouponGroup
import com.renlavel.on.retrofit.model.TxtData

class PdBnTabCpN01CouponEntity(
    val couponGroup: CouponGroup?,
    val isTodayAvailable: Boolean,
    val txtData: TxtData? = null,
    val moduleContentAnalysisJsonData: JsonObject? = null
) : ModuleHolderEntity()
