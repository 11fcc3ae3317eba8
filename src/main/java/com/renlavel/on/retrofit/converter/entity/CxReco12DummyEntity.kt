/*
 * Builds a CxReco12ViewEntity from the seltDCxReco12 response, keeping only its banners in typed
 * form.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.CommonDummyModuleEntity
import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.BannerListData

/** The recommendation seltDCxReco12: its banners. */
class CxReco12DummyEntity : CommonDummyModuleEntity() {
    /**
     * The entity's bannerList is whatever convert yields as List<BannerListData> from the raw
     * model's bannerList. No other field of the raw model is carried over.
     */
    override fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo> =
        CxReco12ViewEntity().apply { bannerList = convert<List<BannerListData>>(rawModel.bannerList) }
}
