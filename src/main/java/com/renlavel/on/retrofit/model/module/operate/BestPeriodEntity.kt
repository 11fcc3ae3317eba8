/*
 * Holds a period selector module's state: the period list, aggregation date and current API
 * parameter, plus a callback that receives the chosen period code.
 */
package com.renlavel.on.retrofit.model.module.operate

import com.renlavel.on.retrofit.converter.converters.async.BestProductTwoResponse
import app.model.ModuleHolderEntity

data class BestPeriodEntity(
    var periodList: List<BestProductTwoResponse.PeriodItem>? = null,
    var aggregationDate : String? = null,
    var currentApiParam : String? = null,
    var onPeriodSelected: ((periodCode: String) -> Unit)? = null,
    var restoreAccessibilityFocus: Boolean = false
) : ModuleHolderEntity()
