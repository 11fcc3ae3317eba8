/*
 * Immutable Gson-mapped value holding delivery end-time fields; every property is nullable and
 * defaults to null when its key is absent.
 */
package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

/**
 * Both Boolean flags are nullable, so null must be handled apart from false.
 */
data class DeliveryEndTimeData(
    @Expose
    val trGrpCd: String? = null,
    @Expose
    val afflSqncTypCd: String? = null,
    @Expose
    val sqncDayText: String? = null,
    @Expose
    val sqncTimeText: String? = null,
    @Expose
    val linkUrl: String? = null,
    @Expose
    val isHoliday: Boolean? = null,
    @Expose
    val hasFeasibleDrtDvSqnc: Boolean? = null
)
