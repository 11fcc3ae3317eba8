/*
 * Binds a ModuleHolderEntity to an inflated layout by passing the entity's moduleId to
 * setSubtitle. Any other item is refused by returning false, and the nested factory inflates the
 * binding without attaching it to the parent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.model.ModuleHolderEntity
import app.ui.binding.BestProductEmptyBinding
import params.ViewHolderParams

class ModuleViewHolder(private val binding: BestProductEmptyBinding) : BaseViewHolder(binding.root) {
    override fun onBindItem(item: Any?, viewType: Int): Boolean {
        val data = item as? ModuleHolderEntity ?: return false
        setSubtitle(data.moduleId)
        return true
    }

    class ModuleFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = BestProductEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ModuleViewHolder(binding)
        }
    }
}
