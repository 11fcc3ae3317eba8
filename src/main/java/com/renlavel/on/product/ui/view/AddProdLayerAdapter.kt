/*
 * Hands each option-layer holder the current positionInStockManager before MasterAdapter's usual
 * binding runs.
 */
package com.renlavel.on.product.ui.view

import app.injection.ViewHolderFactory
import com.renlavel.on.ui.recyclerview.BaseOptionLayerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.MasterAdapter
import javax.inject.Inject

class AddProdLayerAdapter @Inject constructor(
    viewHolderFactory: ViewHolderFactory
): MasterAdapter(viewHolderFactory) {

    var positionInStockManager : Int? = null

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as? BaseOptionLayerViewHolder)?.setPositionInStockManager(positionInStockManager)

        super.onBindViewHolder(holder, position)
    }
}
