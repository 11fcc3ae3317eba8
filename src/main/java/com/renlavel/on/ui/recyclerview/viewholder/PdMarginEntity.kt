/*
 * Describes a spacer with a height and a layout type; extending ModuleInfo lets it sit among
 * ModuleInfo<ModuleItemInfo> entries.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

@Keep
@StabilityInferred(parameters = 1)
data class PdMarginEntity(
    val height: Int = 0,
    val layoutType: String
) : ModuleInfo<ModuleItemInfo>()
