package com.renlavel.on.product.ui.view

import app.injection.ViewHolderFactory
import com.renlavel.on.ui.recyclerview.BaseOptionLayerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.MasterAdapter

/**
 * Adapter of an option layer. Like AddProdLayerAdapter it hands the stock-manager position of the
 * shown option list to each option row before binding it.
 */
class OptionLayerAdapter(
    viewHolderFactory: ViewHolderFactory
) : MasterAdapter(viewHolderFactory) {

    private var stockManagerPosition: Int? = null

    fun setPositionInStockManager(position: Int?) {
        stockManagerPosition = position
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as? BaseOptionLayerViewHolder)?.setPositionInStockManager(stockManagerPosition)
        super.onBindViewHolder(holder, position)
    }
}
