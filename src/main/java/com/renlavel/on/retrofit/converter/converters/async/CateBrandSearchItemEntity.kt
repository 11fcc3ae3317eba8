/*
 * Carries one brand search row for ProductAllViewAdapter as a ModuleHolderEntity, with view type,
 * titles, store flags, count, brand number and raw analysis JSON.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.google.gson.JsonObject
import com.renlavel.on.main.allviewpopup.ProductAllViewAdapter
import app.model.ModuleHolderEntity

/**
 * Every field defaults to null, so an instance can be built from any subset of named arguments.
 */
data class CateBrandSearchItemEntity(
    val viewType: ProductAllViewAdapter.ItemViewType? = null,
    val mainTitle: String? = null,
    val subTitle: String? = null,
    val officialBrndStoreYn: String? = null,
    val deptBrndStoreYn: String? = null,
    val totalCount: String? = null,
    val brandNo: String? = null,
    val moduleContentAnalysisJsonData: JsonObject? = null
) : ModuleHolderEntity()
