package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep
import app.injection.BaseItem
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet

/**
 * An input option of a product (text, number, date, time or a list of values), with the value the
 * buyer entered. itypOptDvsCd tells the kind: NO, TXT, DATE, LIST or TIME.
 */
@Keep
data class AddInputOptionData(
    val itypOptNm: String? = null,
    val itypOptDvsCd: String? = null,
    var itypOptVal: String? = null,
    var itypOptVal1: String? = null,
    var itypOptVal2: String? = null,
    val itypOptValJsn: List<ItypOptValJsnItem>? = null,
) : ModuleInfo<ModuleItemInfo>() {
    var positionInOptionManager: Int? = null
    var indexInPurchaseLayer: Int? = null
    /** The value picked from itypOptValJsn, for a LIST option. */
    var inputOptionSelected: ItypOptValJsnItem? = null
    var updateInputOption: ((AddInputOptionData?) -> Unit)? = null
    var optionClickListener: ((AddInputOptionData?) -> Unit)? = null
    /** Rows of the value layer of a LIST option. */
    val dataSetForInputOptionListLayer = mutableListOf<BaseItem>()
    var lotteOnDataSetForInputOptionLayer = LotteOnDataSet()
}
