/*
 * Maps the seltDCxRecoProductComb05 response to its module entity through the products helper
 * inherited from CommonDummyModuleEntity.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The recommendation product combination seltDCxRecoProductComb05: the response's products. */
class CxRecoProductComb05DummyEntity : CommonDummyModuleEntity() {
    /**
     * No combination-specific field is read here, so any change to products() also changes this
     * module.
     */
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        products(rawModel)
}
