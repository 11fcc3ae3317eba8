/*
 * Supplies sub-tab rows for SubTabAdapter2, each inflated from ProductTabMixSubTabItemBinding and
 * styled by its selection state. A selected tab gets a black or mall-colored background, white
 * text and text built by highlightDiff. An unselected tab gets a light gray shape with black text.
 * Each bind also sets a spoken description from the shown text plus a selected or plain button
 * suffix, then hands the view to the adapter's bind listener if one is set.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.R
import app.ui.binding.ProductTabMixSubTabItemBinding
import kotlin.math.roundToInt
import app.sticky.StickyTabData
import app.util.boldDiff as highlightDiff

class TabAdapter(adapterType: SubTabAdapter2.AdapterType) : SubTabAdapter2(adapterType) {
    /**
     * 64dp in pixels from the system display density; for example, density 3.0 gives 192.
     * getSelectedPosition returns this value.
     */
    private var itemHeight: Int =
        (Resources.getSystem().displayMetrics.density * 64).roundToInt()

    override fun getSelectedPosition(): Int {
        return itemHeight
    }

    override fun createViewHolder(parent: ViewGroup): BaseTabViewHolder {
        val subBinding = ProductTabMixSubTabItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TabItemViewHolder(subBinding)
    }

    inner class TabItemViewHolder(subBinding: ProductTabMixSubTabItemBinding) :
        BaseTabViewHolder(subBinding.root) {
        private val binding: ProductTabMixSubTabItemBinding = subBinding

        override fun bindTab(tabItem: StickyTabData) {
            super.bindTab(tabItem)
            val context = itemView.context
            val tabTextView = binding.tabTextView
            var desc: String
            val sequence: CharSequence?
            var colorId = R.color.black1
            if (tabItem.isSelected) {
                val subTabEntity = this@TabAdapter.getSubTabEntity()
                // Mall colors apply only when the sub-tab entity exists and has hasMallColor set;
                // otherwise the selected background stays black1.
                if (subTabEntity != null && subTabEntity.hasMallColor) {
                    colorId = getMallBackgroundRes(tabItem.mallNo)
                }
                tabTextView.setBackgroundResource(colorId)
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.white1))
                sequence = highlightDiff(
                    tabItem.tabName,
                    tabItem.tabName
                )
                desc =
                    sequence.toString() + itemView.context.getString(R.string.tts_button_selected)
            } else {
                tabTextView.setBackgroundResource(R.drawable.shape_rectangle_lightgray3)
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.black1))
                sequence = tabItem.tabName
                desc =
                    sequence.toString() + itemView.context.getString(R.string.tts_button)
            }
            tabTextView.text = sequence
            tabTextView.contentDescription = desc
            val bindListener = getBindListener()
            if (bindListener != null) {
                bindListener.invoke(context, tabTextView, adapterPosition)
            }
        }

        override fun getMallBackgroundRes(mallCode: String?): Int {
            var colorId = R.color.black1
            if (mallCode != null) {
                // Switches on the string's hash, then checks equals before assigning. Only the
                // exact codes 2 and 4 get their own color resource; 1, any other code and null all
                // return black1.
                when (mallCode.hashCode()) {
                    49 -> mallCode.equals("1")

                    50 -> if (mallCode.equals("2")) {
                        colorId = R.color.mall_el_lotte_txt
                    }

                    52 -> if (mallCode.equals("4")) {
                        colorId = R.color.mall_lotte_mart_txt
                    }
                }
            }
            return colorId
        }
    }
}
