package com.renlavel.on.retrofit.model.module.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.DpShopModule

/**
 * A title row of a display module. Without a titleItem, the title is the module's own: txt[0] of
 * its first composite data (or the module title) with its colour and bold flag, and txt[1] as the
 * subtitle. viewType picks the title layout.
 */
data class TitleEntity(
    val module: DpShopModule = DpShopModule(),
    var titleItem: CustomTitleItem = module.compositeData.let { data ->
        CustomTitleItem(
            mainTitle = data?.getText(0)?.ifEmpty { null } ?: module.mdulTtl.orEmpty(),
            subTitle = data?.getText(1).orEmpty(),
            mainTitleTextColor = data?.getTextTxtColorValue(0),
            mainTitleBoldYN = data?.getTextBoldYn(0),
            oputTgtCd = module.mdulOputTgtCd,
        )
    },
) : ModuleHolderEntity() {
    var viewType: String = ""

    // Shows the all-view link (arrow) of the title.
    var showAllview: Boolean = false

    var isShowAdFlag: Boolean = false

    // Keeps the row in the list but gives it no height.
    var heightZero: Boolean = false

    val moreLinkUrl: String?
        get() = module.mdulLnkUrl

    val compositeDatum: CompositeData?
        get() = module.compositeData

    // The title as a list, for callers that build the title texts after construction; only the
    // first entry is kept.
    var items: List<CustomTitleItem>?
        get() = listOf(titleItem)
        set(value) {
            titleItem = value?.firstOrNull() ?: CustomTitleItem()
        }
}
