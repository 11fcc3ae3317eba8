/*
 * Mutable holder state for a recommended product list module: popup and title texts, more-link
 * settings, scatNo and brdNo, the sub-tab index and products.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

data class RecoProductListHolderEntity(
    var popupTitle: String? = null,
    var popupBoldText: String? = null,
    var moreLinkUrl: String? = null,
    var title: String? = null,
    var morePd: Boolean = false,
    var scatNo: String? = null,
    var brdNo: String? = null,
    var subTabIndex: Int = 0,
    val pdList : List<Any>? = null
): ModuleHolderEntity() {

}
