package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

/**
 * The CX recommendation module with sub tabs (4 columns): its title and image; a tap opens its link.
 */
class Reco04SubTabViewHolder(itemView: View) : SimpleModuleViewHolder(itemView) {

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            Reco04SubTabViewHolder(SimpleModuleViewHolder.inflate(parent))
    }
}
