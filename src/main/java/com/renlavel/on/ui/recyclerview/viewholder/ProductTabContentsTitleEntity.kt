/*
 * Holds a tab content title row's text, image URL, link URL and analytics JSON.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.google.gson.JsonObject

data class ProductTabContentsTitleEntity(
    val title: String?,
    val imgFullUrl: String?,
    val lnkUrl: String?,
    val moduleContentAnalysisJsonData: JsonObject?
) : ModuleHolderEntity()
