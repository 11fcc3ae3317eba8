package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewholder.SimpleModuleViewHolder
import javax.inject.Inject

/**
 * The liquor store coupon products module: its title and image; a tap opens the coupon page.
 */
class O4LobsCouponProductsViewHolder(itemView: View) : SimpleModuleViewHolder(itemView) {

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            O4LobsCouponProductsViewHolder(SimpleModuleViewHolder.inflate(parent))
    }
}
