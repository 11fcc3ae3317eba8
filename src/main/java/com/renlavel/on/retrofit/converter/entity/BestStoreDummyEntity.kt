/*
 * Builds a BestStoreEntity from the seltDBestStore response by taking over only its storeList.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The best store module seltDBestStore: the stores with their products. */
class BestStoreDummyEntity : CommonDummyModuleEntity() {
    /**
     * Only storeList is set on the new entity, and a null storeList stays null. No other field of
     * the raw model is carried over.
     */
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        BestStoreEntity().apply { storeList = rawModel.storeList }
}
