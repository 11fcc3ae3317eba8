/*
 * Holds one product cell's data for a module list: a possibly null raw product plus mutable
 * display settings (label, category, enabled, padding, item location and click handler). isFashion
 * and isCommon are read from category each time.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.RawProductItem

data class ProductInfinityItemEntity(val itemData: RawProductItem? = null) : ModuleHolderEntity() {

    var label: String? = null
    var category: String? = null
    var enabled: Boolean = false
    val isFashion: Boolean get() = category == "fashion"
    val isCommon: Boolean get() = category == "common"

    /**
     * Evaluated once at construction, unlike the category checks, and false whenever itemData is
     * null.
     */
    val showWishButton =
        (itemData != null && itemData.validateAdultProduct() && itemData.isShowWishButton)
    var onClick: ((RawProductItem?) -> Unit)? = null

    // The holder's names for itemData, enabled and showWishButton.
    val item: RawProductItem? get() = itemData
    val isEnabled: Boolean get() = enabled
    val isShowWishButton: Boolean get() = showWishButton

    data class ItemPadding(
        val top: Int,
        val bottom: Int,
        val left: Int,
        val right: Int,
    )
    var padding: ItemPadding? = null

    var isItemLocation = "right"

}
