package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import app.injection.BaseItem
import app.product.OptionSelectable
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet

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
    var lotteOnDataSetForOptionLayer = LotteOnDataSet()
    /** Stock quantity text of an option of this list: (positionInStockManager, option). */
    var getStockCount: ((Int?, OptionsItem?) -> String?)? = null
    /** Index of this list's module in the purchase layer. */
    var masterIndexInPurchaseLayer: Int? = null
    /** Stock mapping of the chosen option when this is the last option list: (positionInStockManager, selected option). */
    var getStockCountIfLastOption: ((Int?, OptionsItem?) -> OptionMappingInfoItem?)? = null
    /** Whether the list at this stock position can be chosen now (the lists before it are chosen). */
    var getIsEnableSelectOption: ((Int) -> Boolean)? = null
    /** Stock mapping of an option of this list: (positionInStockManager, option). */
    var getMatchingItem: ((Int?, OptionsItem?) -> OptionMappingInfoItem?)? = null
    var notifyOptionItemChanged: ((Int, OptionListData) -> Unit)? = null
    var updateOptionSelected: ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    var optionType: String? = null
    var isEnableSelectOption = true
    /** The option of this list the user has chosen in the purchase layer; null until chosen. */
    var innerSelectedOptionsItem: OptionsItem? = null


    var isPurchaseLayer = false

    private var keyIndex: Int = -1
    private var indexType: Int = 0
    private var selectedPosition: Int? = null
    private var selectedItem: OptionsItem? = null

    /** Starts at -1, which is outside any valid index. */
    override fun getIndexForKey(): Int = keyIndex

    override fun setIndexForKey(indexForKey: Int) {
        keyIndex = indexForKey
    }

    override fun getOptionIndexType(): Int = indexType

    override fun setOptionIndexType(optionIndexType: Int) {
        indexType = optionIndexType
    }

    override fun getInnerSelectedPosition(): Int? = selectedPosition

    override fun setInnerSelectedPosition(position: Int?) {
        selectedPosition = position
    }

    override fun getInnerSelectedItem(): OptionsItem? = selectedItem

    override fun setInnerSelectedItem(item: OptionsItem?) {
        selectedItem = item
    }

    override fun containOptionIndexType(type: Int): Boolean =
        OptionSelectable.OptionSelectableHelper.containsOptionType(this, type)

}
