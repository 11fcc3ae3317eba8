/*
 * Holds a carousel of recommendation banners. The Creator inflates vh_cx_reco, and the binding is
 * taken once from itemView. Each bind hands the entity's bannerList to a new CxRecoPagerAdapter
 * and then links the page indicator to the pager.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhCxRecoBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.converter.entity.CxReco12ViewEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class CxRecoViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    class Creator: HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return CxRecoViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_cx_reco, parent, false)
            )
        }
    }

    /**
     * Bound once at construction and reused across every bindView call on this holder.
     */
    private val binding = VhCxRecoBinding.bind(itemView)

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Only a CxReco12ViewEntity is bound; any other data returns false.
        if (data !is CxReco12ViewEntity) return false

        // A new adapter is built on every bind, and the indicator is attached only after the
        // adapter is set.
        binding.cxRecoViewPager.setAdapter(CxRecoPagerAdapter(data.bannerList))
        binding.cxRecoPageIndicator.attachTo(binding.cxRecoViewPager)

        return true
    }
}
