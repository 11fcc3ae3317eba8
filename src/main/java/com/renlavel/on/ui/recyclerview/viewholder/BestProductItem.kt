package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.RawProductItem

/**
 * One entry of a best-selling goods list: its product (the first of productList is shown) and
 * whether the member has wished it, which the wish responses write while the list lives.
 */
data class BestProductItem(
    var productList: List<RawProductItem>? = null,
) {
    var isDibs: Boolean = false
}
