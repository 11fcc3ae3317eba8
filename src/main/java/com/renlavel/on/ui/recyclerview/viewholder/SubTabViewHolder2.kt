/*
 * Draws one sub-tab button of a sticky tab strip. bindTab ignores tabs that are not
 * ProductComb06SubTabEntity.Tab, sets the label, and swaps the text and background colours to show
 * whether the tab is selected.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.ProductComb06SubTabEntity
import app.ui.binding.SubTabBinding
import extensions.getColorCompat
import com.renlavel.on.ext.getColorStateListById as getColorStateListCompat
import app.sticky.StickyTabData

class SubTabViewHolder2(view: View) : BaseTabViewHolder(view) {
    private val binding = SubTabBinding.bind(view)

    override fun bindTab(tab: StickyTabData) {
        val categoryTab = tab as? ProductComb06SubTabEntity.Tab ?: return
        binding.tabButton.apply {
            text = categoryTab.tabName
            updateButtonStyle(this, categoryTab.isSelected)
        }
    }

    /**
     * A selected tab gets white1 text on a black1 tint, and an unselected tab gets the reverse.
     */
    fun updateButtonStyle(button: AppCompatButton, isSelected: Boolean) {
        button.apply {
            setTextColor(context.getColorCompat(if (isSelected) R.color.white1 else R.color.black1))
            setBackgroundTintList(context.getColorStateListCompat(if (isSelected) R.color.black1 else R.color.white1))
        }
    }
}
