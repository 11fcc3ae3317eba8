/*
 * Wraps one nullable RawProductItem so that it can be passed along as a ModuleHolderEntity.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.RawProductItem
import app.model.ModuleHolderEntity

data class ProductIconTabEmptyProductEntity(val rawProductItem : RawProductItem?) : ModuleHolderEntity()
