/*
 * Hosts a sliding pager inside one RecyclerView cell, filled from a SampleProducts list. Creator
 * inflates the binding and attaches it before any bind. bindView then logs the list size and sets
 * a fresh SampleLoopAdapter over the repeated list. It turns off boundaryCaching and starts
 * sliding. Data of any other type returns false and leaves the pager untouched.
 */
package com.renlavel.on.sample.recyclerview.viewholder.loopview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhSampleLoopViewBinding
import app.injection.ViewModelFactory
import com.renlavel.on.sample.recyclerview.model.SampleProducts
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class SampleLoopViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private lateinit var binding: VhSampleLoopViewBinding

    private fun setViewBinding(viewbind: VhSampleLoopViewBinding){
        this.binding = viewbind
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is SampleProducts) return false

        Logger.d("SampleLoopViewHolder, data.size = ${data.products.size}")
        // The product list repeated five times in a row
        val tempData = (0..4).flatMap { data.products }
        // A new adapter is built on every bind, so a recycled cell drops the pages of the item it
        // showed before.
        binding.loopViewPager.adapter = SampleLoopAdapter(tempData)
        binding.loopViewPager.boundaryCaching = false
        // Runs after the adapter and caching flag are set, so sliding begins with this bind's
        // pages in place.
        binding.loopViewPager.startSlide()

        return true
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder  = VhSampleLoopViewBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let { viewBinding ->
                    SampleLoopViewHolder(viewBinding.root)
                        .apply { setViewBinding(viewBinding) }
                }
    }
}
