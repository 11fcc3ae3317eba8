/*
 * Maps one additional-option group from JSON, with its entries in detailList, and keeps the rows
 * and selection state used by the selection layer.
 */
package com.renlavel.on.product.retrofit.model

import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import app.injection.BaseItem

@Keep
data class AdditionalOptionInfo(
    @SerializedName("adtnTypNm")
    val name: String? = null,
    @SerializedName("adtnTypNo")
    val no: Long? = null,
    @SerializedName("adtnTypPdList")
    val detailList: List<AdditionalOptionDetail>? = null
) : ModuleInfo<ModuleItemInfo>() {
    /**
     * Starts empty. Each read of lotteOnDataSet copies these rows into a new LotteOnDataSet, so
     * changes made here only show up on a fresh read.
     */
    var additionalOptionSelectDataSet: MutableList<BaseItem> = ArrayList()

    /** The rows of additionalOptionSelectDataSet as the data set of the selection layer. */
    val lotteOnDataSet: LotteOnDataSet
        get() = LotteOnDataSet().apply { additionalOptionSelectDataSet.forEach { addMasterItem(it) } }
    var addOptionClickListener: ((AdditionalOptionInfo?) -> Unit)? = null
    var innerSelectedItem: AdditionalOptionDetail? = null
}
