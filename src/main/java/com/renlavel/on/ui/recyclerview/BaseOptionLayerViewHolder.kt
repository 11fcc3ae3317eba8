package com.renlavel.on.ui.recyclerview

import android.view.View

/**
 * Holder of an option layer row. The adapter hands in the stock-manager position of the option
 * list before binding, so rows can look up their stock.
 */
abstract class BaseOptionLayerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private var stockManagerPosition: Int? = null

    val positionInStockManager: Int?
        get() = stockManagerPosition

    fun setPositionInStockManager(position: Int?) {
        stockManagerPosition = position
    }
}
