/*
 * Builds a CxReco11ViewEntity from the seltDCxReco11 response by taking over only its
 * productResult.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** The recommendation seltDCxReco11: one result per recommended store. */
class CxReco11DummyEntity : CommonDummyModuleEntity() {
    /**
     * Only productResult is set on the new entity, and a null productResult stays null. No other
     * field of the raw model is carried over.
     */
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        CxReco11ViewEntity().apply { productResult = rawModel.productResult }
}
