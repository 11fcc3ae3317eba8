/*
 * Carries basic product info and optional benefit-notification nudging data for a linked module;
 * the nudging info defaults to null.
 */
package com.renlavel.on.product.entity

import androidx.annotation.Keep
import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.BasicInfoData
import com.renlavel.on.product.retrofit.model.BnftNotiNudgingInfo

@Keep
data class PdBenefitTimerEntity(
    var basicInfo: BasicInfoData?,
    val bnftNotiNudgingInfo: BnftNotiNudgingInfo? = null
): LinkedModuleInfo()
