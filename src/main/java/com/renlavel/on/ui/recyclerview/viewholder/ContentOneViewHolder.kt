package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhContentOneBinding
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/**
 * 콘텐츠 1열 뷰 바인딩
 * @property binding 콘텐츠 1열 뷰 바인딩
 */
class ContentOneViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = VhContentOneBinding.bind(itemView)

    /**
     * 콘텐츠 1열
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return ContentOneViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_content_one, parent, false))
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returns false for any other data type, leaving the views unbound.
        // The content_01 module is its own entity (see ContentOneModuleEntity).
        if (data !is ModuleInfo<*>) return false
        val items = data.items?.filterIsInstance<ModuleItemInfo>()

        // A new adapter is built on every bind, so recycled holders never show a previous entity's
        // pages.
        val adapter = ContentOneAdapter(items, data.moduleId)
        binding.contentOneViewPager.setAdapter(adapter, false)
        binding.contentOneIndicator.attachTo(binding.contentOneViewPager)

        return true
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        // Returning false leaves the long press unconsumed.
        return false
    }
}
