package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

/**
 * The feed store planning module (my story feed 07): its title and image; a tap opens the planning page.
 */
class FeedStorePlanningViewHolder(itemView: View) : SimpleModuleViewHolder(itemView) {

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            FeedStorePlanningViewHolder(SimpleModuleViewHolder.inflate(parent))
    }
}
