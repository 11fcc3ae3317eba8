package com.renlavel.on.ui.recyclerview.viewholder

/** Told which category of a DealCategoryAdapter was tapped; the item is read back through the adapter. */
interface OnDealCategoryItemClickListener {
    fun onDealCategoryItemClick(adapter: DealCategoryAdapter, position: Int)
}
