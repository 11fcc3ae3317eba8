/*
 * Tab strip adapter whose rows are pill-shaped text tabs: TabItemAdapter only supplies the view
 * holder to the imported base adapter. Each TabViewHolder styles its text from the tab's selection
 * state, with one background, text color and font for selected tabs and another set for the rest.
 * The content description appends a selected or plain button string to the tab name for screen
 * readers. The base adapter's optional bindListener is invoked at the end of every bind.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.list.setPretendardFont
import app.sticky.StickyTabData
import app.ui.binding.SubTabItemBinding2
import com.renlavel.R

class TabItemAdapter(adapterType: TabAdapter4.AdapterType) : TabAdapter4(adapterType) {
    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val binding = SubTabItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    class TabViewHolder(val binding: SubTabItemBinding2) : BaseTabViewHolder(binding.root) {
        override fun bindTab(tabItem: StickyTabData) {
            binding.textView.apply {
                text = tabItem.tabName

                // Each branch applies its style and yields the description: tab name followed by
                // tts_button_selected or tts_button.
                val contentDesc =
                    when (tabItem.isSelected) {
                        true -> {
                            setBackgroundResource(R.drawable.shape_solid_black_conner_100dp)
                            setTextColor(ContextCompat.getColor(itemView.context, R.color.white1))
                            setPretendardFont(1)
                            tabItem.tabName + context.getString(R.string.tts_button_selected)
                        }

                        false -> {
                            setBackgroundResource(R.drawable.shape_stroke_lightgray5_1dp_corner_100dp)
                            setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
                            setPretendardFont(0)
                            tabItem.tabName + context.getString(R.string.tts_button)
                        }
                    }

                setContentDescription(contentDesc)

                // Called after styling, with the context, this text view and adapterPosition;
                // nothing happens when bindListener is null.
                bindListener?.invoke(itemView.context, binding.textView, adapterPosition)
            }
        }
    }
}
