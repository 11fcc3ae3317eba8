package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.BannerListData
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * Recommended banners (d_cx_reco_12), shown as a paged banner row.
 */
class CxReco12ViewEntity : ModuleInfo<ModuleItemInfo>() {
    var bannerList: List<BannerListData>? = null
}
