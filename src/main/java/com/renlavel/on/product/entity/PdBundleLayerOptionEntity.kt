package com.renlavel.on.product.entity

import androidx.annotation.Keep
import app.product.detail2.OptionSelectableModule
import com.renlavel.on.product.retrofit.model.BundleOptionItem

@Keep
data class PdBundleLayerOptionEntity(
    val bundleOptionItem: BundleOptionItem? = null,
    val keyOfOptionListData: Int? = null,
    val indexOfDropdownInPurchaseLayer: Int? = null,
    val isQuickCart: Boolean? = false,
): OptionSelectableModule() {
    /**
     * This callback is declared in the body, so equality and copy ignore it, and a copy starts
     * with it null.
     */
    var updateDropdownOption: ((Any?, Any?, Any?, Any?) -> Unit)? = null

    /** Whether the bundle item's price is shown in the option layer; unset hides it. */
    var showPriceOfBundleItem: Boolean? = null
}
