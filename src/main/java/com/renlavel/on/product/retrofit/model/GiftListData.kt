/*
 * Keeps the gift choices and carries the selection state that OptionSelectable asks for. Each
 * getter and setter pair reads and writes one private field, with no checks or side effects. The
 * gift layer's rows live in dataSetForGiftListLayer, next to a separate LotteOnDataSet.
 */
package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import app.injection.BaseItem
import app.product.OptionSelectable
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet

/**
 * A list of gifts the buyer picks one from. The picked gift is innerSelectedItem.
 */
@Keep
data class GiftListData(
    var giftItems: List<ProductGift>? = null,
) : ModuleInfo<ModuleItemInfo>(), OptionSelectable<ProductGift> {
    var giftClickListener: ((GiftListData?) -> Unit)? = null
    /** Rows of the gift layer. */
    val dataSetForGiftListLayer = mutableListOf<BaseItem>()
    var lotteOnDataSetForGiftListLayer = LotteOnDataSet()


    private var keyIndex: Int = -1
    /**
     * Stays 0 until setOptionIndexType is called.
     */
    private var indexType: Int = 0
    /**
     * Position and item are stored apart. Setting one leaves the other as it was, so a caller that
     * changes the pick sets both.
     */
    private var selectedPosition: Int? = null
    private var selectedItem: ProductGift? = null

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

    override fun getInnerSelectedItem(): ProductGift? = selectedItem

    override fun setInnerSelectedItem(item: ProductGift?) {
        selectedItem = item
    }

    override fun containOptionIndexType(type: Int): Boolean =
        OptionSelectable.OptionSelectableHelper.containsOptionType(this, type)
}
