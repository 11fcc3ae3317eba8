package com.renlavel.on.ui.recyclerview

import android.view.ViewGroup
import app.injection.ViewModelFactory

/**
 * Builds the holder of one ViewTypes.Type. Each holder class has a nested Creator implementing
 * this; the list adapter calls newInstance when the RecyclerView asks for a holder of that type.
 */
interface HolderCreator {
    fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): app.injection.BaseViewHolder
}
