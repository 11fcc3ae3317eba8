/*
 * Holds the reordered quick-menu entries and a scroll animation flag that defaults to true.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData

data class QuickMenuShapeMixEntity(
    val compositeDataList: List<CompositeData>,
    var shouldScrollAnimation: Boolean = true
) : ModuleHolderEntity()
