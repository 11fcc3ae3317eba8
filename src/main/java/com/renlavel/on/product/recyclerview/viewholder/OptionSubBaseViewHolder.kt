package com.renlavel.on.product.recyclerview.viewholder

import android.view.View
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.ui.recyclerview.BaseViewHolder

/**
 * One option button in the option row of the product page. OptionSubBaseAdapter binds the option
 * list and then calls one of the three background states from the option's stock.
 */
abstract class OptionSubBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /** The option list this button belongs to, set on bind. */
    var dataSet: OptionListData? = null

    abstract fun initDefaultBackground()

    abstract fun initSoldOutBackground()

    abstract fun initNoMappingBackground()
}
