/*
 * Builds a ProductCombListEntity from only the first item of a module and ignores any later items.
 * Its title and bold text come from that item's first and second txt entries. The image and link
 * come from its imageUrl and its first img entry. Each of its pd products becomes a
 * ProductCombListItem.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.converter.ModuleEntityInterface
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.viewholder.ProductCombListEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductCombListItem

class ProductCombModuleEntity : ModuleEntityInterface {
    /**
     * Missing items, txt entries or txtCnts values fall back to empty strings. A module with no
     * items therefore gives blank texts and an empty list.
     */
    override fun newInstance(moduleInfo: ModuleInfo<ModuleItemInfo>) = ProductCombListEntity(
        title = moduleInfo.items?.getOrNull(0)?.txt?.getOrNull(0)?.txtCnts ?: "",
        boldText = moduleInfo.items?.getOrNull(0)?.txt?.getOrNull(1)?.txtCnts ?: "",
    ).apply {
        imgUrl = moduleInfo.items?.getOrNull(0)?.imageUrl
        linkUrl = moduleInfo.items?.getOrNull(0)?.img?.getOrNull(0)?.lnkUrl
        items = arrayListOf<ProductCombListItem>().apply {
            // pd entries are added in their original order. A null pd leaves items as an empty
            // ArrayList rather than null.
            moduleInfo.items?.getOrNull(0)?.pd?.forEach { item: RawProductItem ->
                add(
                    ProductCombListItem(
                        productName = item.spdNm ?: "",
                        brand = item.brdNm ?: "",
                        price = item.scndFvrPrc ?: 0L,
                        pdNo = item.pdNo,
                        spdNo = item.spdNo,
                        sitmNo = item.sitmNo,
                        ageLmtCd = item.ageLmtCd,
                        slTypCd = item.slTypCd,
                        wdthImgUrl = item.wdthImgUrl,
                        showRentalPrice = item.shouldShowRentalPrice(),
                        monthlyRentalPrice = item.monthlyRentalPrice ?: "0",
                    ).apply {
                        imgUrl = item.imgFullUrl
                    },
                )
            }
        }
    }
}
