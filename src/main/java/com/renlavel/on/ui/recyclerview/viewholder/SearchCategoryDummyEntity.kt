/*
 * Converts a raw dummy module for the search category module into its typed entity.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The search category module seltDSearch05: the products found. */
class SearchCategoryDummyEntity : CommonDummyModuleEntity() {
    /**
     * Only productItem is copied from rawModel.itemList; the categories, modDate and the callbacks
     * keep their defaults.
     */
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        SearchCategoryEntity().apply { productItem = rawModel.itemList }
}
