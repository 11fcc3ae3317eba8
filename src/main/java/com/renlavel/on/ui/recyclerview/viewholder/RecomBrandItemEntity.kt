package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * Recommended brands (d_cx_reco_07): brdPdList holds one product list per brand; each brand
 * becomes its own row whose items are that brand's products, faIndex being the brand's position.
 */
class RecomBrandItemEntity : ModuleInfo<ModuleItemInfo>() {
    var apiKey: String? = null
    var faIndex: Int = 0
    var brdPdList: List<List<RecomBrandItem>>? = null
}
