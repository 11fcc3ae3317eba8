/*
 * Pairs a text with a list of composite data items as a module holder entity.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData

data class ImageBanner17MoreEntity(
    val text: String,
    val compositeDataList: List<CompositeData>
) : ModuleHolderEntity()
