/*
 * Builds the tab cells for SubTabAdapter2 and styles each one according to whether its tab is
 * selected. createViewHolder inflates one TabItemBinding per cell. bindTab restyles the text view
 * from a ProductSmalltabTwoEntity.Tab and then passes the context, text view and adapter position
 * to the bind listener, if one is set. Tab data of any other type skips the styling but still
 * reaches the listener.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.sticky.StickyTabData
import app.ui.binding.TabItemBinding
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.async.ProductSmalltabTwoEntity

class SmallTabViewHolderFactory(adapterType: SubTabAdapter2.AdapterType) : SubTabAdapter2(adapterType) {
    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val binding = TabItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TabViewHolder(binding)
    }

    class TabViewHolder(private val binding: TabItemBinding) : BaseTabViewHolder(binding.root) {

        override fun bindTab(tabItem: StickyTabData) {
            // The as? cast yields null for other StickyTabData types, and updateTabView then
            // returns without changes.
            updateTabView(tabItem as? ProductSmalltabTwoEntity.Tab)
            val bindListener = getBindListener()
            bindListener?.invoke(
                itemView.context,
                binding.tabTextView,
                absoluteAdapterPosition
            )
        }

        private fun updateTabView(tab: ProductSmalltabTwoEntity.Tab?) {
            if (tab == null) {
                return
            }

            val tabTextView = binding.tabTextView
            // Each branch sets the colors and also produces the text, so a recycled cell gets both
            // reset on every bind.
            tabTextView.text = if (tab.isSelected) {
                tabTextView.setBackgroundResource(R.color.black1)
                val textColor = ContextCompat.getColor(itemView.context, R.color.white1)
                tabTextView.setTextColor(textColor)
                // Highlighting the name within itself spans the whole label.
                SpanUtils.highlightText(tab.tabName, tab.tabName)
            } else {
                tabTextView.setBackgroundResource(R.drawable.shape_rectangle_lightgray3)
                val textColor = ContextCompat.getColor(itemView.context, R.color.black1)
                tabTextView.setTextColor(textColor)
                tab.tabName
            }
            // The spoken label is the visible text followed by either the selected-button or the
            // plain-button string.
            tabTextView.contentDescription =
                if (tab.isSelected) tabTextView.text.toString() + " " + tabTextView.context.getString(
                    R.string.tts_button_selected
                ) else tabTextView.text.toString() + " " + tabTextView.context.getString(R.string.tts_button)


            // Selected 상태를 강제로 설정
            binding.root.isSelected = tab.isSelected
        }
    }
}
