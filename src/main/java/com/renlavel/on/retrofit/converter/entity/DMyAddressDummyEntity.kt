/*
 * Builds a DMyAddressEntity by copying the login flag, the base delivery info flag, the three zip
 * fields and the link URL straight from a MainDummyRawModel, with no conversion.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class DMyAddressDummyEntity : CommonDummyModuleEntity() {
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        DMyAddressEntity().apply {
            isLoggedIn = rawModel.isLoggedIn
            hasBaseDvpInfo = rawModel.hasBaseDvpInfo
            zipAddr = rawModel.zipAddr
            zipNo = rawModel.zipNo
            zipNoSeq = rawModel.zipNoSeq
            linkUrl = rawModel.linkUrl
        }
}
