/*
 * Supplies SubTabAdapter2 with holders that show each tab as a pill label whose look and spoken
 * description follow the tab's selected state. bindTab picks one of two styles and, in the same
 * branch, builds the contentDescription from the tab name and a selected or unselected string
 * resource.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TabNameBinding
import com.renlavel.R
import androidx.core.content.ContextCompat.getColor
import app.list.setPretendardFont
import app.sticky.StickyTabData

class TabViewHolderFactory(type: SubTabAdapter2.AdapterType) : SubTabAdapter2(type) {
    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val itemBinding =
            TabNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabItemViewHolder(itemBinding)
    }

    class TabItemViewHolder(private val viewBinding: TabNameBinding) :
        BaseTabViewHolder(viewBinding.root) {
        /**
         * Both branches set the background, text color and font, so a recycled view never keeps
         * the other state's style.
         */
        override fun bindTab(tabItem: StickyTabData) {
            viewBinding.tabName.apply {
                text = tabItem.tabName
                // The if-expression applies the styling as side effects, and its last line becomes
                // the description.
                contentDescription =
                    if (tabItem.isSelected) {
                        setBackgroundResource(R.drawable.shape_solid_black_conner_100dp)
                        setTextColor(getColor(context, R.color.white1))
                        setPretendardFont(1)
                        "${tabItem.tabName}${context.getString(R.string.tts_button_selected)}"
                    } else {
                        setBackgroundResource(R.drawable.shape_stroke_lightgray3_1dp_corner_100dp)
                        setTextColor(getColor(context, R.color.gray2))
                        setPretendardFont(0)
                        "${tabItem.tabName}${context.getString(R.string.tts_button)}"
                    }
            }
        }

    }
}
