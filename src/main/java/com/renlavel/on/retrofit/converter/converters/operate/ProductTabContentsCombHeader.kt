/*
 * Header row entity for the tab combination module; the converter sets title and subTitle and
 * leaves tabEntity null.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import androidx.compose.runtime.internal.StabilityInferred
import app.model.ModuleHolderEntity
import app.sticky.TabController

@StabilityInferred(parameters = 0)
data class ProductTabContentsCombHeader(
    var title: String? = null,
    var subTitle: String? = null,
    val tabEntity: TabController? = null,
) : ModuleHolderEntity()
