package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

/**
 * The CX recommendation module 07: its title and image; a tap opens the recommendation's link.
 */
class CxReco07ViewHolder(itemView: View) : SimpleModuleViewHolder(itemView) {

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            CxReco07ViewHolder(SimpleModuleViewHolder.inflate(parent))
    }
}
