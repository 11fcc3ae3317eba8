package com.renlavel.on.product.entity

import androidx.annotation.Keep
import app.product.detail2.OptionSelectableModule
import com.renlavel.on.product.retrofit.model.AddInputOptionData
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import com.renlavel.on.product.retrofit.model.OptionsItem

/**
 * One option row of the product page or of the purchase option layer. It wraps either a single
 * choice (optionsItem), a whole option list (optionListData) or an input option
 * (addInputOptionListData); the callbacks are handed in by the converter.
 */
@Keep
data class PdOptionLayerOptionEntity(
    val optionsItem: OptionsItem? = null,
    val keyOfOptionListData: Int? = null,
    val masterIndexOfDropBoxInPurchaseLayer: Int? = null,
    val positionInStockManager: Int? = null,
) : OptionSelectableModule() {
    var optionType: String? = null
    var isQuickCart: Boolean? = false
    var lastOptionListItem: Boolean = false
    val isLastOptionListItem: Boolean
        get() = lastOptionListItem
    var dlcrtYn: String? = null
    var dlcrtPrcDpYn: String? = null
    var indexOfOptionInPurchaseLayer: Int? = null

    /** (keyOfOptionListData, indexInPurchaseLayer, position, positionInStockManager, optionsItem, isQuickCart) */
    var updateOption: ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    /** Same arguments as updateOption, for a pick in the dropdown layer. */
    var updateDropboxOption: ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    /** (hasNoMappingInfo, itemNo, spdNo) */
    var showRestockAlarmPopup: ((Boolean, String?, String?) -> Unit)? = null
    var getStockCount: ((Int?, OptionsItem?) -> String?)? = null
    var getOptionMappingInfoItem: ((Int?, OptionsItem?) -> OptionMappingInfoItem?)? = null
    var getMatchingItem: ((Int?, OptionsItem?) -> OptionMappingInfoItem?)? = null

    private var optionList: OptionListData? = null
    private var addInputOption: AddInputOptionData? = null

    val optionListData: OptionListData?
        get() = optionList

    val addInputOptionListData: AddInputOptionData?
        get() = addInputOption

    fun setOptionListData(data: OptionListData?) {
        optionList = data
    }

    fun setAddInputOptionListData(data: AddInputOptionData?) {
        addInputOption = data
    }
}
