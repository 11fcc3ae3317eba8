/*
 * Represents one sub-tab entry for recommended shop lists. Its Gson-exposed fields hold the tab
 * data, and SubTabItem's properties are mapped onto them, with nulls turned into empty strings or
 * false. moduleItemInfo is not stored here; it is only passed to SubTabItem.
 */
package com.renlavel.on.retrofit.converter.entity

import com.google.gson.annotations.Expose
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.ui.recyclerview.viewholder.SubTabItem

class RecoShopBestListEntity(
    @Expose(deserialize = true, serialize = true) var lrtrNo: String? = null,
    @Expose(deserialize = true, serialize = true) var tabNm: String? = null,
    @Expose(deserialize = true, serialize = true) var sctCd: String? = null,
    @Expose(deserialize = true, serialize = true) var morePd: Boolean? = null,
    @Expose(deserialize = true, serialize = true) var tabWord: String? = null,
    @Expose(deserialize = true, serialize = true) var pdList: List<ProductItemEntity>? = null,
    moduleItemInfo: ModuleItemInfo,
) : SubTabItem(
    itemModuleInfo = moduleItemInfo,
) {
    /**
     * The tab label shown comes from tabNm, and brandNo is filled from lrtrNo.
     */
    override val itemText: String
        get() = tabNm ?: ""

    override val brandNo: String
        get() = lrtrNo ?: ""

    override val itemProduct: List<ProductItemEntity>?
        get() = pdList

    override val subTabWord : String
        get() = tabWord ?: ""

    /**
     * A null morePd counts as false.
     */
    override fun getMorePd(): Boolean = morePd ?: false
}
