/*
 * Supplies a list row that only shows an inflated divider layout: Creator inflates the binding
 * without attaching it to the parent, and the holder binds no data and ignores clicks.
 */
package com.renlavel.on.velrito.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlavel.on.databinding.VhVelritoMenuGroupDividerBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import android.view.View

class VelriToMenuGroupDividerViewHolder(
    binding: VhVelritoMenuGroupDividerBinding
) : BaseViewHolder(binding.root) {

    /**
     * Accepts any data, including null, and reports success without touching the view, since the
     * divider layout has nothing to fill.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        return true
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): VelriToMenuGroupDividerViewHolder {
            return VelriToMenuGroupDividerViewHolder(
                VhVelritoMenuGroupDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
