/*
 * Holds a horizontal RecyclerView for keyword sub-tabs. The constructor binds the layout and gives
 * the list a horizontal LinearLayoutManager. It also adds a HorizontalMarginDecoration built from
 * 12 dp and 4 dp values converted to pixels. bindView accepts only a KeywordTabEntity and copies
 * its viewType onto the holder. Creator inflates the layout without attaching it to the parent.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.on.R
import com.renlavel.on.databinding.VhSubTabForO4oBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.KeywordTabEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration

class SubTabForO4OViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private lateinit var binding: VhSubTabForO4oBinding

    init {
        binding = VhSubTabForO4oBinding.bind(itemView)

        // The conversion from dp to px uses the system display density and truncates the result.
        // With density 2.75, 12 dp becomes 33 px and 4 dp becomes 11 px.
        val marginPx = (12 * Resources.getSystem().displayMetrics.density).toInt()
        val spacePx = (4 * Resources.getSystem().displayMetrics.density).toInt()
        binding.subTabRecyclerView.run {
            layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            // The margin value is passed first and the same space value is passed for both of the
            // remaining arguments.
            addItemDecoration(
                HorizontalMarginDecoration(
                    marginPx, spacePx, spacePx
                )
            )
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Null input and any type other than KeywordTabEntity return false without changing the
        // holder.
        if (data == null || data !is KeywordTabEntity) {
            return false
        }

        // Only the entity's viewType is stored on a successful bind.
        data.let { info ->
            viewType = info.viewType
        }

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
        ): BaseViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_sub_tab_for_o4o, parent, false)
            return SubTabForO4OViewHolder(itemView)
        }
    }
}
