package com.renlavel.on.retrofit.model

/**
 * A recommended product list with its title (d_cx_reco_01/03/15/17/18). The popup fields title the
 * all-view screen that moreLinkUrl opens; isAdult tells whether age-limited products may be shown.
 */
class RecoRecommendProduct(
    var title: String? = null,
) : ModuleInfo<ModuleItemInfo>() {
    var boldText: String? = null
    var morePd: Boolean? = null
    var popupTitle: String? = null
    var popupBoldText: String? = null
    var moreLinkUrl: String? = null
    var scatNo: String? = null
    var pdList: List<ProductItemEntity>? = null
    var isAdult: Boolean = false
}
