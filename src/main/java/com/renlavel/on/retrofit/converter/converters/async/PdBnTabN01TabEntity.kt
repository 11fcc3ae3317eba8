/*
 * Carries the tab sets, a click callback and the selected index, which starts at zero.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData

class PdBnTabN01TabEntity(
    val tabItems: List<CompositeData>,
    var clickTabCallback: ((Int) -> Unit)? = null
) : ModuleHolderEntity() {
    var selectedPosition: Int = 0
}
