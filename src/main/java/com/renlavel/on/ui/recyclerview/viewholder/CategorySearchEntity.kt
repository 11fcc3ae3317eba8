package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo

/**
 * A category search module: the categories shown in a row, the one selected (kept here so a
 * rebound row shows the same selection) and the callback that hands the list the module data built
 * for a newly selected category (view type, adapter position, count of modules replaced, data).
 */
class CategorySearchEntity : ModuleInfo<CategorySearchItem>() {
    var selectedPosition: Int? = null
    var changeCategoryDataCallBack: ((String, Int, Int, Any) -> Unit)? = null
}
