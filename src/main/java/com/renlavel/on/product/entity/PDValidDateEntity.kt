package com.renlavel.on.product.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** When an e-coupon can be used: days from issue, date range, hours and weekdays ("" = not given). */
class PDValidDateEntity(
    val validDateText: String = "",
    val validPeriod: String = "",
    val validTime: String = "",
    val validWeekDays: String = ""
) : ModuleInfo<ModuleItemInfo>()
