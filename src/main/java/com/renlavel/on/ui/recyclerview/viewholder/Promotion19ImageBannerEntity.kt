/*
 * Holds the optional image-banner item for one list module.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.RefactImageBannerItem
import app.model.ModuleHolderEntity

data class Promotion19ImageBannerEntity(
    val imgData: RefactImageBannerItem?
) : ModuleHolderEntity()
