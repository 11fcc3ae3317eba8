/*
 * Draws one sub-tab label that turns bold and shows its indicator when its model is selected. The
 * click listener is set once in init and calls whatever callback the latest bindView stored. It
 * passes the holder's adapter position at click time, not the position given to bindView.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhMainSubTabBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.MainTabItemModel
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class MainSubTabItemViewHolder(itemView: View) :
    BaseViewHolder(itemView) {
    private val binding = VhMainSubTabBinding.bind(itemView)
    /**
     * Replaced on every bind; it stays null until the first bind, so clicks before then do
     * nothing.
     */
    private var mSelectCallBack: ((position: Int) -> Unit)? = null

    init {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) if the click lands during a layout
        // change.
        binding.subTabText.setOnClickListener { view ->
            mSelectCallBack?.invoke(adapterPosition)
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is MainTabItemModel) return false
        mSelectCallBack = data.tapSelectCallBack
        // A null name shows as empty text, not as "null".
        binding.subTabText.text = data.dshopNm ?: ""

        val subTabSelected = data.isSubTabSelected
        binding.subTabIndicator.visibility = if (subTabSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.subTabText.setTypeface(
            if (subTabSelected)
                Typeface.DEFAULT_BOLD
            else
                Typeface.DEFAULT
        )
        return true
    }

    /**
     * Has an empty injectable constructor, so the holder can be supplied by injection.
     */
    class Creator @Inject constructor() : HolderCreator {

        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_main_sub_tab, parent, false)
            return MainSubTabItemViewHolder(itemView)
        }
    }
}
