/*
 * Immutable data for a timer module: title, more-link URL, a flag for showing the timer, the end
 * time kept as a string, display sets, and extra module info from the timer response.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.converter.converters.async.PdTimerN02Response
import com.renlavel.on.retrofit.model.DpSet
import app.model.ModuleHolderEntity

data class PdTimerN02Entity(
    val title: String?,
    val moreLinkUrl: String?,
    val isShowTimer: Boolean,
    val dpEndDttmStr: String?,
    val dpSetList: List<DpSet?>?,
    val extraModuleInfo: PdTimerN02Response.Data.ExtraModuleInfo?
) : ModuleHolderEntity()
