/*
 * Wraps a single, possibly null, product item as a list module entity.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.RawProductItem

data class RecentProductOneEntity(
    val rawProductItem: RawProductItem?
) : ModuleHolderEntity()
