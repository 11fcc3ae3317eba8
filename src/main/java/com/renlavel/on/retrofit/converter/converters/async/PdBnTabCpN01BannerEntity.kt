/*
 * Carries an optional image for a banner module; isTodayAvailable has no default, so every caller
 * must pass it.
 */
package com.renlavel.on.retrofit.converter.converters.async

import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.retrofit.model.ImgData
import app.model.ModuleHolderEntity

@StabilityInferred(parameters = 0)
class PdBnTabCpN01BannerEntity(
    val imgData: ImgData? = null,
    val isTodayAvailable: Boolean
) : ModuleHolderEntity()
