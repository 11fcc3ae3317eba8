/*
 * Holds a tab module's recent products and click callback, and setting selectedIndex marks only
 * the matching product as selected.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.converter.converters.operate.ProductIcontabTwohalfResponse
import app.model.ModuleHolderEntity

data class ProductIconTabTwoHalfSubTabEntity(
    val recentPdList: List<ProductIcontabTwohalfResponse.Data.RecentPd>?,
    val clickProductIconTabCallback: ((callUrl: String?, position: Int) -> Unit)?
) : ModuleHolderEntity() {
    var selectedIndex = 0
        set(value) {
            // Assigning the current index does nothing; assigning 2 sets isSelect true on item 2
            // and false on all others.
            if(field == value) return
            field = value
            updateSelection(field)
        }

    private fun updateSelection(selectedIndex: Int) {
        recentPdList?.forEachIndexed { index, recentPd ->
            recentPd.isSelect = (selectedIndex == index)
        }
    }
}
