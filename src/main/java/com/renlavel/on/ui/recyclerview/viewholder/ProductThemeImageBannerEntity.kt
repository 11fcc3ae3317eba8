/*
 * Holds the data for one banner of a product theme image module.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.google.gson.JsonObject

data class ProductThemeImageBannerEntity(
    val title: String?,
    val imgFullUrl: String?,
    val lnkUrl: String?,
    val imgAltCnts: String?,
    val moduleContentAnalysisJsonData: JsonObject? = null,
    val moduleContentAnalysisJsonDataTitle: JsonObject? = null,
    val pos: Int = 0,
    val useAnimation: Boolean? = true
) : ModuleHolderEntity() {

    /**
     * Declared outside the constructor, so index is not part of equals, hashCode, copy or
     * toString.
     */
    var index: Int = 0
}
