/*
 * Holds a mutable image list, a view type with a default string, and brazeYn, false by default.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

data class RefactImageBannerEntity(var imgList: List<Any>, val viewType: String = "mid_image_one", var brazeYn:Boolean = false) : ModuleHolderEntity()
