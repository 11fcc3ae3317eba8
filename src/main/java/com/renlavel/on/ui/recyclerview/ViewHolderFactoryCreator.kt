package com.renlavel.on.ui.recyclerview

import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelFactory
import params.ViewHolderParams

/**
 * Lets ViewTypes use a holder that only has a ViewHolderFactory (the ViewHolderType form): the
 * view-model factory the list hands over is passed on as the holder's ViewHolderParams.
 */
class ViewHolderFactoryCreator(private val factory: ViewHolderFactory) : HolderCreator {
    override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
        factory.createViewHolder(parent, viewModelFactory as? ViewHolderParams)
}
