/*
 * Shows a refresh control whose tap calls the callback carried by the bound RecoRefreshData.
 * bindView only stores the data, and the listener set in init reads it when tapped, passing the
 * holder's adapter position minus one.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.VhRecoRefreshBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.RecoRefreshData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class RecoRefreshViewHolder(itemView: View, binding: VhRecoRefreshBinding): BaseViewHolder(itemView) {

    private var dataSet: RecoRefreshData? = null

    init {
        binding.refreshLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Ignores taps while the holder has no adapter position, which is negative; at
                // position 5 the callback receives 4.
                if (adapterPosition < 0) return
                dataSet?.recoRefreshCallback?.invoke(adapterPosition -1)
            }
        })
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // A value that is not RecoRefreshData stores null, so later taps call nothing, yet true is
        // still returned.
        this.dataSet = data as? RecoRefreshData
        return true
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator @Inject constructor() :HolderCreator{
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return VhRecoRefreshBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .run {
                    RecoRefreshViewHolder(this.root, this)
                }
        }

    }
}
