/*
 * Holds brand tabs with a selection index and an optional click callback. The callback is mutable,
 * so it can be attached after construction.
 */
package com.renlavel.on.retrofit.converter.converters.async

import androidx.compose.runtime.internal.StabilityInferred
import com.renlavel.on.retrofit.model.BrdData
import app.model.ModuleHolderEntity

@StabilityInferred(parameters = 0)
class PdBnTabCpN01BrandTabEntity(
    val brandTabs: List<BrdData>,
    var clickBrandTabCallback: ((position: Int) -> Unit)? = null
) : ModuleHolderEntity() {
    /**
     * Starts at 0, the first tab, and changes only when a caller assigns it.
     */
    var selectedPosition = 0
}
