/*
 * Holds the tab data of a recommended sub-tab list, passing the type "sub_top_type" to
 * SubTabEntity. Its three RecoSubTabListInterface getters return recommendList, title and boldText
 * unchanged, nulls included.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.ui.recyclerview.viewholder.SubTabEntity

data class Reco16TabProductListEntity(
    val recommendList: List<RecoShopBestListEntity>? = null,
    val title: String? = null,
    val boldText: String? = null,
) : SubTabEntity<RecoShopBestListEntity>(
    "sub_top_type"
), RecoSubTabListInterface {

    override fun getSubTabItem(): List<RecoShopBestListEntity>? {
        return recommendList
    }

    override fun getMainTitle(): String? {
        return title
    }

    override fun getMainTitleBoldText(): String? {
        return boldText
    }
}
