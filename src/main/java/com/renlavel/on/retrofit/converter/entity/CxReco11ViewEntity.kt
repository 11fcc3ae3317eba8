package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.productResultData

/**
 * Recommended stores (d_cx_reco_11): one row per store result.
 */
class CxReco11ViewEntity : ModuleInfo<ModuleItemInfo>() {
    var productResult: List<productResultData>? = null
}
