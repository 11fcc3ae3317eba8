/*
 * Supplies an image banner row that reports itself through StickyViewHolderInterface as a sticky
 * child and never a sticky parent, while binding is inherited unchanged from
 * ImageBannerViewHolder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewModelFactory
import com.renlavel.R
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.StickyViewHolderInterface
import javax.inject.Inject

/**
 * Uses the same layout as ImageBannerViewHolder and differs only by marking itself as a row under
 * a sticky area.
 */
class ImageBannerForStickyViewHolder(itemView: View) : ImageBannerViewHolder(itemView), StickyViewHolderInterface {

    /**
     * Both flags are constant getters, so every instance reports the same values whatever it
     * binds.
     */
    override val isStickyChild: Boolean
        get() = true

    override val isStickyParent: Boolean
        get() = false

    /**
     * Inflates vh_imagebanner_separate; viewModelFactory is not used.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            ImageBannerForStickyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_imagebanner_separate, parent, false)
            )
    }
}
