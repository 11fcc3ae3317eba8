package com.renlavel.on.product.retrofit.model

import androidx.annotation.Keep

/**
 * One choice of an option list: label is shown, value builds the stock-mapping key.
 */
@Keep
data class OptionsItem(
    val label: String? = null,
    val value: String? = null,
    var active: Boolean? = null,
    val colorRank: String? = null,
    val rprtImgUrl: String? = null,
    val clrChipImgUrl: String? = null,
) {
    /**
     * Index of this option among the selected options of the option manager.
     */
    var optionIndex: Int? = null

    /** Module id of the option list the option was picked from (its optionType). */
    var moduleId: String? = null

    /** Whether the option was picked in the purchase layer. */
    var purchaseLayer: Boolean? = null

    /** Set when no stock mapping matches this option with the options chosen before it; such a row is not shown. */
    var isNotMatchingOptionItem: Boolean? = null

    /** The same flag as active, under the name the option selector uses. */
    var isActive: Boolean?
        @JvmName("isActiveFlag") get() = active
        @JvmName("setActiveFlag") set(value) {
            active = value
        }
}
