/*
 * Supplies the tab item layout and styling for the SubTabAdapter2 base, imported here as
 * TabAdapter4. Each bind sets the tab text, then chooses background, text color and spoken label
 * from isSelected. It then calls the base class's optional bindListener with the context, text
 * view and adapter position. This lets outside code adjust the tab after it has been styled.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.sticky.StickyTabData
import app.ui.binding.ProductTabMixSubTabItemBinding
import com.renlavel.R

class MixSubTabAdapter(adapterType: TabAdapter4.AdapterType): TabAdapter4(adapterType) {

    /**
     * Inflated without attaching to the parent.
     */
    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        return TabViewHolder(ProductTabMixSubTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class TabViewHolder(val itemBinding: ProductTabMixSubTabItemBinding): BaseTabViewHolder(itemBinding.root) {

        override fun bindTab(tabItem: StickyTabData) {
            itemBinding.tabTextView.let {
                it.text = tabItem.tabName

                val tabName = tabItem.tabName
                // Selected state is announced through the content description
                it.contentDescription = if (tabItem.isSelected) {
                    // Selected tabs use a dark background with light text, and unselected tabs the
                    // reverse.
                    it.setBackgroundResource(R.color.black1)
                    it.setTextColor(ContextCompat.getColor(itemView.context, R.color.white1))
                    // The spoken suffix is appended with no separator.
                    tabName + itemView.context.getString(R.string.tts_button_selected)
                } else {
                    it.setBackgroundResource(R.drawable.shape_rectangle_lightgray3)
                    it.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
                    tabName + itemView.context.getString(R.string.tts_button)
                }

                // Runs after styling, so the listener sees the finished view. A null bindListener
                // skips it.
                bindListener?.invoke(itemView.context, itemBinding.tabTextView, adapterPosition)
            }
        }
    }
}
