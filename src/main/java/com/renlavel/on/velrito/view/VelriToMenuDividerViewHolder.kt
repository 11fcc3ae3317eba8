/*
 * Provides the divider row of the menu list: the Creator inflates the divider layout, and the
 * holder has no data to show and no click behaviour.
 */
package com.renlavel.on.velrito.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlavel.on.databinding.VhVelritoMenuDividerBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class VelriToMenuDividerViewHolder(binding: VhVelritoMenuDividerBinding) : BaseViewHolder(binding.root) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): VelriToMenuDividerViewHolder {
            return VelriToMenuDividerViewHolder(
                VhVelritoMenuDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Returns true for any data, null included, since the layout needs no binding.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        return true
    }
}
