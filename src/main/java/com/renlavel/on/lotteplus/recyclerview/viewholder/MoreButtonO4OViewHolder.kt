package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewholder.SimpleModuleViewHolder
import javax.inject.Inject

/**
 * The "more" row under a store module: its text; a tap opens the module's full page.
 */
class MoreButtonO4OViewHolder(itemView: View) : SimpleModuleViewHolder(itemView) {

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            MoreButtonO4OViewHolder(SimpleModuleViewHolder.inflate(parent))
    }
}
