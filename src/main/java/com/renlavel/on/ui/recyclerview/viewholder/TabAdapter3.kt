/*
 * Supplies a tab adapter that builds two kinds of tab rows and marks the tapped position as
 * selected. The base adapter gets holders from createViewHolder for normal rows and
 * createNonNormalViewHolder for the other kind, and gets the selection callback from
 * getScrollListener. When that callback runs, it stores the position in the shared sub-tab entity
 * and refreshes all rows. Each holder's bindTab then redraws its look from the item's isSelected
 * flag.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.ui.recyclerview.viewholder.SubTabAdapter2 as TabAdapter4
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.list.getColor
import app.list.setPretendardFont
import app.sticky.StickyTabData
import app.ui.binding.CateBestTabItemBinding
import app.ui.binding.TabIconItemBinding
import com.renlavel.R

class TabAdapter3(adapterType: TabAdapter4.AdapterType) : TabAdapter4(adapterType) {

    /**
     * One listener is made per adapter. Being an inner class, it can reach this adapter's sub-tab
     * entity and its refresh call.
     */
    private val onTabSelected: (Context, Int) -> Unit = TabSelectListener()

    override fun getScrollListener() = onTabSelected

    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val binding = CateBestTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextTabHolder(binding)
    }

    override fun createNonNormalViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val binding = TabIconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconTabHolder(binding)
    }

    private inner class TabSelectListener : (Context, Int) -> Unit {
        override fun invoke(context: Context, position: Int) {
            // If no sub-tab entity is set, the call does nothing: the position is dropped and no
            // refresh happens.
            getSubTabEntity()?.apply {
                selectedTabPosition = position
                notifyDataSetChanged()
            }
        }

    }

    class TextTabHolder(val binding: CateBestTabItemBinding) : BaseTabViewHolder(binding.root) {

        override fun bindTab(tabItem: StickyTabData) {
            binding.cateBestTabTextView.apply {
                text = tabItem.tabName
                // Selected tabs get white bold text on a filled background; the others get normal
                // black text on an outlined one.
                setTextColor(getColor(context, if (tabItem.isSelected) R.color.white1 else R.color.black1))
                setPretendardFont(if (tabItem.isSelected) Typeface.BOLD else Typeface.NORMAL)
                setBackgroundResource(if (tabItem.isSelected) R.drawable.shape_solid_beige_d8a390_corner_100dp else R.drawable.shape_stroke_lightgray3_1dp_corner_100dp)
            }

            //TTS 설명
            binding.root.contentDescription = "${tabItem.tabName}" + binding.root.context.getString(if (tabItem.isSelected) R.string.tts_button_selected else R.string.tts_button)
        }
    }

    class IconTabHolder(val binding: TabIconItemBinding) : BaseTabViewHolder(binding.root) {

        override fun bindTab(tabItem: StickyTabData) {
            binding.tabTextView.apply {
                text = tabItem.tabName
                setTextColor(getColor(context, if (tabItem.isSelected) R.color.black1 else R.color.gray_666666))
            }
            binding.tabUnderLineView.apply {
                // GONE rather than INVISIBLE, so an unselected tab keeps no space for the
                // underline.
                visibility = if (tabItem.isSelected) View.VISIBLE else View.GONE
            }

            //TTS 설명
            binding.root.contentDescription = "${tabItem.tabName}" + binding.root.context.getString(if (tabItem.isSelected) R.string.tts_button_selected else R.string.tts_button)
        }
    }
}
