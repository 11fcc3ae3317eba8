/*
 * Groups a seller's profile, category list and product list, all nullable.
 */
package com.renlavel.on.retrofit.model

data class StoreListData(
    var sellerProfile: SellerProfileData? = null,
    var sellerDpShopInfo: Any? = null,
    var cateList: MutableList<DSearch03Data>? = null,
    var sellerPdList: SellerPdListData? = null,
    var atclList: Any? = null,
    var isShowTitle: Boolean? = false
) {
    /**
     * Body fields, so equals, hashCode and copy ignore them.
     */
    var isDibs = false
    var responseIndexed = false
    var faIndex = 0
    var isInitDibs = false
}
