/*
 * Shows a wrapping row of keyword chips inside one module of a list, using a nested RecyclerView
 * whose KeywordAdapter is created once in init and reconfigured on every bind. bindView reads the
 * module's viewType to choose tab or search mode and sets the module's margins. It then hands the
 * data, event ticket, parent position and dataset-update callback to the adapter. When the holder
 * disappears the adapter saves its tab state, and an item of the wrong type hides the whole
 * module.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renlavel.on.databinding.VhKeywordBinding
import app.injection.ViewModelFactory
import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.main.viewmodel.ExecutorOfDatasetRelativeBundle
import com.renlavel.on.retrofit.model.KeywordTabEntity
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.KeywordAdapter
import com.renlavel.on.ui.recyclerview.RelativeBaseViewHolder

@Suppress("UNCHECKED_CAST")
class KeywordViewHolder(
    itemView: View,
    private val viewBinding: VhKeywordBinding
) : RelativeBaseViewHolder(itemView) {

    init {
        // ROW with WRAP lays chips left to right and starts a new line when a line is full, so the
        // list wraps instead of scrolling sideways.
        val layoutManager = FlexboxLayoutManager(itemView.context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        viewBinding.keywordRecyclerView.also {
            it.layoutManager = layoutManager
            // Placeholder adapter over an empty ModuleInfo, so bindView normally takes the reuse
            // branch and keeps one adapter per holder.
            it.adapter = KeywordAdapter(ModuleInfo())
        }
    }

    override fun bindView(
        data: Any?,
        position: Int,
        executorOfDatasetRelativeBundle: ExecutorOfDatasetRelativeBundle?,
        eventTicket: EventTicket?
    ): Boolean {
        if (data != null && data is KeywordTabEntity) {

            // "keyword_02" selects tab mode and "d_search_01" selects search mode; any other
            // viewType leaves both flags false.
            val viewType = (data as ModuleInfo<*>).viewType
            val isTableMode = viewType == "keyword_02"
            val isSearchType =  viewType == "d_search_01"
            viewBinding.moduleRoot.run {
                this.visibility = View.VISIBLE
                // 8dp is converted to pixels with the system density and truncated; at a density
                // of 2.75 this gives 22.
                val top = (8 * Resources.getSystem().displayMetrics.density).toInt()

                // In tab mode the bottom margin is 0; otherwise it matches the top margin.
                val bottom = if(isTableMode) 0 else (8 * Resources.getSystem().displayMetrics.density).toInt()
                // The cast requires the module root's parent to supply MarginLayoutParams.
                val lp = this.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = top
                lp.bottomMargin = bottom
                this.layoutParams = lp
            }
            viewBinding.keywordRecyclerView.also {
                val keyAdapter = it.adapter
                if (keyAdapter != null) {
                    (it.adapter as? KeywordAdapter)?.also { adapter ->
                        adapter.setSearchType(isSearchType)
                        adapter.setTabMode(isTableMode)
                        adapter.setData(data)
                        adapter.setEventTicket(eventTicket)
                        adapter.setPositionOfParent(position)
                        adapter.setUpdateDatasetRelative(executorOfDatasetRelativeBundle?.updateDataSetRelative)
                    }
                } else {
                    // A new adapter receives the data through its constructor, so setData is not
                    // called in this branch.
                    it.adapter = KeywordAdapter(data).also { adapter ->
                        adapter.setSearchType(isSearchType)
                        adapter.setTabMode(isTableMode)
                        adapter.setEventTicket(eventTicket)
                        adapter.setPositionOfParent(position)
                        adapter.setUpdateDatasetRelative(executorOfDatasetRelativeBundle?.updateDataSetRelative)
                    }
                }
            }
            return true
        } else {
            // Items that are not a KeywordTabEntity collapse the module to GONE, so it takes no
            // space, and bindView returns false.
            viewBinding.moduleRoot.run {
                this.visibility = View.GONE
            }
            return false
        }
    }

    override fun onDisappear() {
        super.onDisappear()
        val adapter = viewBinding.keywordRecyclerView.adapter
        if (adapter is KeywordAdapter) {
            // Lets the adapter keep its current tab selection before the row goes off screen.
            adapter.saveTabState()
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            // attachToParent is false because RecyclerView attaches the view itself.
            VhKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                return KeywordViewHolder(this.root, this)
            }
        }
    }
}
