/*
 * Adapter whose holders draw each StickyTabData as a text tab, built on SubTabAdapter2 with the
 * given adapter type. createViewHolder inflates a TabItemBinding for each holder, and bindTab
 * styles the tab by its selection. A selected tab gets the dark background, light text and a
 * highlighted name. Any other tab gets the light grey shape and dark text.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.R
import app.ui.binding.TabItemBinding
import app.sticky.StickyTabData
import app.util.SpanUtils

class CategoryTabItemAdapter(
    adapterType: SubTabAdapter2.AdapterType
) : SubTabAdapter2(adapterType) {


    class CategoryTabViewHolder(val itemBinding: TabItemBinding) : BaseTabViewHolder(itemBinding.root) {

        /**
         * Both branches set the background and the text colour each time, because a reused holder
         * would otherwise keep the look of the tab it showed before.
         */
        override fun bindTab(tabItem: StickyTabData) {
            itemBinding.tabTextView.run {
                val text = if (tabItem.isSelected) {
                    setBackgroundResource(R.color.black1)
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.white1))

                    SpanUtils.highlightText(tabItem.tabName, tabItem.tabName)
                } else {
                    setBackgroundResource(R.drawable.shape_rectangle_lightgray3)
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))

                    tabItem.tabName
                }

                this.text = text

                // This reads back this.text, so the spoken label is the shown name followed by the
                // "selected" or the plain button word.
                this.contentDescription = if (tabItem.isSelected) {
                    "${this.text} ${this.context.getString(R.string.tts_button_selected)}"
                } else {
                    "${this.text} ${this.context.getString(R.string.tts_button)}"
                }

                // bindListener runs last, after the text and style are set, and gets the holder's
                // current adapter position.
                bindListener?.invoke(itemView.context, itemBinding.tabTextView, absoluteAdapterPosition)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val binding = TabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryTabViewHolder(binding)
    }

}
