/*
 * Shows a CompositeDataListEntity as a horizontal list with spacing between items. bind rejects
 * any other data, records the module id through updateModuleId and passes the entity to the
 * adapter. The lifecycle-aware base calls onResume, which redraws every item without changing the
 * data the adapter holds.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import app.ui.binding.QuickMenu15Binding
import com.renlavel.on.ui.recyclerview.viewholder.CompositeAdapter as QuickMenu15Adapter
import app.decoration.ItemSpacingDecoration
import app.injection.ViewHolderFactory
import params.ViewHolderParams as ListContext

class QuickMenu15ViewHolder(val binding: QuickMenu15Binding) :
    BaseLifeCycleObserverViewHolder(binding.root) {

    private val adapter: QuickMenu15Adapter

    init {
        adapter = QuickMenu15Adapter()
        // Both spacing arguments are dp values converted with the system density and truncated, so
        // at density 2.75 the values 5 and 16 become 13 and 44 pixels.
        val listDecoration = ItemSpacingDecoration(
            (5 * Resources.getSystem().displayMetrics.density).toInt(),
            (16 * Resources.getSystem().displayMetrics.density).toInt())

        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerView.addItemDecoration(listDecoration)
        binding.recyclerView.adapter = adapter
    }

    override fun bind(data: Any?, position: Int): Boolean {
        // Any other data type returns false and leaves the adapter's current data in place.
        if(data !is CompositeDataListEntity) {
            return false
        }

        updateModuleId(data.moduleId)
        adapter.setData(data)
        return true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Rebinds all items each time the owner resumes.
        adapter.notifyDataSetChanged()
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, listContext: ListContext?): BaseViewHolder {
            return QuickMenu15ViewHolder(
                QuickMenu15Binding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

}
