/*
 * Binds a side-menu sub-header row. The entity's title fills the text view, and hasDivider decides
 * whether the divider shows. Taps and long presses are ignored, and Creator inflates the row
 * layout for the recycler's holder factory.
 */
package com.renlavel.on.main.category.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSideMenuSubHeaderBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class SubHeaderHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = VhSideMenuSubHeaderBinding.bind(itemView)

    /**
     * Data of another type leaves the previous title and divider state on a recycled view, yet
     * bindView still returns true.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? SubHeaderEntity)?.let {
            binding.tvSubHeader.text = it.title
            // INVISIBLE rather than GONE keeps the divider's space, so the layout does not shift
            // between rows with and without a divider.
            binding.dividerSubHeader.visibility = if (it.hasDivider) View.VISIBLE else View.INVISIBLE
        }
        return true
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View) = false

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_side_menu_sub_header, parent, false)
            return SubHeaderHolder(view)
        }
    }
}
