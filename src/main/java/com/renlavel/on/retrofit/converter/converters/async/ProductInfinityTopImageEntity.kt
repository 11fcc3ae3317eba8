/*
 * Holder entity for a top image with its optional link, the login state and optional analytics
 * JSON.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import app.model.ModuleHolderEntity

data class ProductInfinityTopImageEntity(
    val isLogin: Boolean,
    val imageUrl: String,
    val imageLinkUrl: String? = null,
    val topBannerModuleAreaAnalysisJsonData: JsonObject? = null,
) : ModuleHolderEntity()
