package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewholder.SimpleModuleViewHolder
import javax.inject.Inject

/**
 * The title row of a store page module: its title and sub title; a tap opens the module's link.
 */
class TitleLottePlusViewHolder(itemView: View) : SimpleModuleViewHolder(itemView) {

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            TitleLottePlusViewHolder(SimpleModuleViewHolder.inflate(parent))
    }
}
