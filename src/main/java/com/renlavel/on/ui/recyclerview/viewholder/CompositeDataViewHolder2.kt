/*
 * Shows one CompositeDataListEntity as a horizontally scrolling list nested inside a row. The
 * constructor sets up the inner RecyclerView once: a horizontal layout manager, an end-padding
 * decoration and a single CompositeAdapter that is reused for every bind. bindData only checks the
 * type, sets the subtitle and hands the entity to that adapter. The nested factory inflates
 * QuickMenuBinding without attaching it to the parent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.EndPaddingDecoration
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.QuickMenuBinding
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity

class CompositeDataViewHolder2(
    private val binding: QuickMenuBinding,
) : LifecycleViewHolder(binding.root) {

    private val innerAdapter = CompositeAdapter()

    init {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Sizes use the system display density, not the item context. At density 3.0 this
            // gives 15 px and end gives 48 px, truncated by toInt.
            val size = (Resources.getSystem().displayMetrics.density * 5).toInt()
            val end = (Resources.getSystem().displayMetrics.density * 16).toInt()
            addItemDecoration(EndPaddingDecoration(size, end))

            adapter = innerAdapter
        }
    }

    override fun bindData(baseData: Any?, position: Int): Boolean {
        // A null or differently typed item returns false and leaves the views as they were.
        val data = baseData as? CompositeDataListEntity ?: return false
        setSubtitle(data.moduleId)
        // The whole entity is passed on. The same adapter instance receives each newly bound row's
        // data.
        innerAdapter.compositeList = data

        return true
    }

    class CompositeDataViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams?): BaseViewHolder =
            CompositeDataViewHolder2(QuickMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
