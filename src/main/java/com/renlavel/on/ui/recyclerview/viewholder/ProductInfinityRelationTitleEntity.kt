/*
 * Carries an optional title and image URL as a module list entity.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

data class ProductInfinityRelationTitleEntity(
    val title: String?,
    val imgFullUrl: String?
) : ModuleHolderEntity()
