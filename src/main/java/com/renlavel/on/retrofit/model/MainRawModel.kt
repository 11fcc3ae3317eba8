package com.renlavel.on.retrofit.model

import com.google.gson.annotations.Expose

/**
 * The main display response of one tab: the mall and display shop it belongs to, its modules in
 * display order and whether the product modules show a cart button.
 */
class MainRawModel {
    @Expose
    var dshopNo: String? = null

    @Expose
    var dshopNm: String? = null

    @Expose
    var mallNo: String? = null

    @Expose
    var mallNm: String? = null

    @Expose
    var dpShopMdulList: List<DpShopMdulList>? = null

    @Expose
    var cartBtnEpsrYn: String? = null
}
