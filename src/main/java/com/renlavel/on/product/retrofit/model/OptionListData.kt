package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import app.injection.BaseItem
import app.product.OptionSelectable

/**
 * Only constructor properties, optionClickListener included, count in equals, hashCode and
 * toString; copy() does not carry over the state declared in the body, which starts again at its
 * defaults.
 */
@Keep
data class OptionListData(
    var title: String? = null,
    var name: String? = null,
    var output: String? = null,
    var options: List<OptionsItem>? = null,
    var imageType: Boolean? = null,
    var positionInStockManager: Int? = null,
    var optionClickListener: ((option: OptionListData) -> Unit)? = null
) : ModuleInfo<ModuleItemInfo>(), OptionSelectable<OptionsItem> {
    var isLastOptionList = false
    var isQuickCart = false
    var isBundleOptionUpdate = false
    var isBundleProduct = false
    var dataSetForOptionLayer = mutableListOf<BaseItem>()
    var getStockCount: ((index: Int, all: Boolean) -> Int)? = null
    var getStockCountIfLastOption: ((isAll: Boolean, isBundleProduct: Boolean) -> Int)? =
        null
    var getIsEnableSelectOption: ((index: Int, selectedItem: BaseItem?, option: OptionListData) -> Boolean)? =
        null
    var getMatchingItem: ((index: Int, optionItem: OptionsItem) -> Boolean)? = null
    var notifyOptionItemChanged: ((isAll: Boolean, purchaseLayer: Boolean) -> Unit)? =
        null
    var updateOptionSelected: ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    var optionType: String? = null
    var isEnableSelectOption = true


    var isPurchaseLayer = false


    /**
     * Starts at -1, which is outside any valid index.
     */
    override var indexForKey = -1

    override var optionIndexType = 0

    override var innerSelectedPosition: Int? = null

    override var innerSelectedItem: OptionsItem? = null

}
