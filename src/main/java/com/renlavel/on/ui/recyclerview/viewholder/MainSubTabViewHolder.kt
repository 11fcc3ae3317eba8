/*
 * Shows one main sub tab. onBind sets the tab name, shows the indicator and bold type only when
 * the item is selected, and stores the item's tap callback. The click listener is set once in init
 * and always calls the callback from the latest bind, so taps follow recycling and report the
 * holder's adapter position.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import com.renlavel.on.retrofit.model.MainTabItemModel
import com.renlavel.on.databinding.VhMainSubTabBinding as MainSubTabBinding
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory

/**
 * 메인 서브탭 항목
 */
class MainSubTabViewHolder(itemView: View) : BaseViewHolder(itemView) {
    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_main_sub_tab, parent, false)
            return MainSubTabViewHolder(view)
        }
    }

    private val binding: MainSubTabBinding = MainSubTabBinding.bind(itemView)
    private var tapCallback: ((tapPosition: Int) -> Unit)? = null

    override fun onBind(item: Any?, position: Int): Boolean {
        if (item !is MainTabItemModel) return false
        // The callback is replaced on every bind; a null callback makes taps do nothing.
        tapCallback = item.tapSelectCallBack

        // A null name shows empty text, so a recycled holder does not keep the old name.
        binding.tabName.text = item.dshopNm ?: ""

        val isSelected = item.isSubTabSelected
        binding.subTabIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
        if (isSelected) {
            binding.tabName.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.tabName.typeface = Typeface.DEFAULT
        }

        return true
    }

    init {
        binding.tabName.setOnClickListener {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is pending,
            // and that value is passed through unchanged.
            tapCallback?.invoke(getAdapterPosition())
        }
    }
}
