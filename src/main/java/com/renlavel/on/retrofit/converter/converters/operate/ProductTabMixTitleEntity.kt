/*
 * Carries one section title's text, link, analytics data and position for the product tab mix
 * module.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.google.gson.JsonObject
import app.model.ModuleHolderEntity

data class ProductTabMixTitleEntity(
    val title: String,
    val linkUrl: String,
    val moduleContentAnalysisJsonData: JsonObject? = null,
    val pos: Int = 0,
) : ModuleHolderEntity()
