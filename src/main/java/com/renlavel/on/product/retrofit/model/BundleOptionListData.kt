/*
 * Holds a bundle's option list as a module and keeps the OptionSelectable state in private fields:
 * key index, index type, selected position and selected item. Each getter and setter pair only
 * reads or writes one field, and containOptionIndexType passes the check to
 * OptionSelectable.OptionSelectableHelper. Body fields are outside data-class equality and copy.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import app.injection.BaseItem
import app.product.OptionSelectable
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The click listener is a constructor field, so equality also compares this function object by
 * reference.
 */
@Keep
data class BundleOptionListData(
    var bundleBaseData: BundleBaseData? = null,
    var bundleOptions: MutableList<BundleOptionItem>? = mutableListOf(),
    var bundleOptionClickListener: ((BundleOptionListData?) -> Unit)? = null,
    var isQuickCart: Boolean? = false
) : ModuleInfo<ModuleItemInfo>(), OptionSelectable<BundleOptionItem> {

    var dataSetForBundleOptionLayer: MutableList<BaseItem> = mutableListOf()
    /** Whether the bundle list shows each product's price (only when there are no other options). */
    var showPriceOfBundleList: Boolean = false
    var lotteOnDataSetForBundleOptionLayer = LotteOnDataSet()

    /**
     * Stays -1 until setIndexForKey assigns a key.
     */
    private var keyIndex: Int = -1
    private var indexType: Int = 0
    /**
     * Null until a position is set; passing null clears it.
     */
    private var selectedPosition: Int? = null
    private var selectedItem: BundleOptionItem? = null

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

    override fun getInnerSelectedItem(): BundleOptionItem? = selectedItem

    override fun setInnerSelectedItem(item: BundleOptionItem?) {
        selectedItem = item
    }

    override fun containOptionIndexType(type: Int): Boolean =
        OptionSelectable.OptionSelectableHelper.containsOptionType(this, type)

    /**
     * Omits the body fields and the selection state.
     */
    override fun toString(): String {
        return "BundleOptionListData(bundleBaseData=$bundleBaseData, bundleOptions=$bundleOptions, bundleOptionClickListener=$bundleOptionClickListener, isQuickCart=$isQuickCart)"
    }
}
