/*
 * Holds the settings for a more button as a mutable data class on top of ModuleHolderEntity: text
 * pieces, optional string and drawable resource ids, link targets, a click callback, fold and
 * tooltip state, and analytics JSON. Every property has a default, so callers set only what they
 * need.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.google.gson.JsonObject
import app.model.ModuleHolderEntity

data class MoreBtnViewEntity(
    var prefix: String? = null,
    var suffix: String? = null,
    var boldText: String? = null,
    var contentStringResId: Int? = null,
    var btnDrawableEndResId: Int? = null,
    var allViewParamsEntity: AllViewParamsEntity? = null,
    var linkUrl: String? = null,
    var moreBtnClickCallback: ((Any?) -> Unit)? = null,
    var isFolded: Boolean = true,
    val homeMoveParam: HomeMoveParam? = null,
    var moduleContentAnalysisJsonData: JsonObject? = null,
    var isVelritoClick: Boolean = false,
    var toolTipYn: String? = null,
    var toolTipText: String? = null,
    var toolTipBoldText: String? = null,
    var isToolTipShown: Boolean = false,
    var creativeName: String? = null,
    var appUrl: String? = null
) : ModuleHolderEntity()
