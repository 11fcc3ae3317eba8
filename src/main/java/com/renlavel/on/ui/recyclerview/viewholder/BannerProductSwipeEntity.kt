/*
 * Wraps an optional CompositeData as a module entity for a banner product swipe row.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData

data class BannerProductSwipeEntity(
    val compositeData: CompositeData?
) : ModuleHolderEntity()
