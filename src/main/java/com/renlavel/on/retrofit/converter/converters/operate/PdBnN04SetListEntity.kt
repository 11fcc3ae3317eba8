/*
 * Holds the sets the converter kept, so they can be shown together as a single list item for the
 * module.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.DpShopModule

data class PdBnN04SetListEntity(
    val modId: String?= null,
    val setEntityList: List<PdBnN04SetEntity>,
    val module: DpShopModule? = null,
): ModuleHolderEntity()
