/*
 * Builds category tab views inside a LinearLayout and shows which one is selected. setTabItem
 * clears the layout and inflates one tab for each item that implements SubTabItemInterface and has
 * non-empty text, image and product data. Each tab shows a resized image and shortened text, and
 * it returns the created views in order. Each view's tag is its index in that returned list, and
 * that index is the position setTabItemBg expects when it highlights one tab and clears the rest.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renlavel.on.R
import com.renlavel.on.ext.loadImage
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.util.getLimitedTextWithEllipsize

class SubTabProductCombUI {
    /** 서브 탭 설정 */
    fun setTabItem(context: Context, tabLayout:LinearLayout, items: List<ModuleItemInfo?>?, itemClickListener: View.OnClickListener): List<View> {
        val tabItems = mutableListOf<View>()
        // Existing views are removed first, so calling this again replaces the tabs instead of
        // adding to them.
        tabLayout.removeAllViews()

        items?.forEachIndexed { index, item ->
            val subTabInfo = item as? SubTabItemInterface ?: return@forEachIndexed
            val itemText = subTabInfo.itemText
            val itemImage = subTabInfo.itemImage
            val itemProduct = subTabInfo.itemProduct
            // A null or empty product list also drops the tab.
            val isValidTab = itemProduct?.isNotEmpty() == true && itemText.isNotEmpty() && itemImage.isNotEmpty()

            if (isValidTab) {
                val view = LayoutInflater.from(context).inflate(R.layout.vh_pd_comb_category_item, tabLayout, false).apply {
                    // The tag counts only valid tabs. For the items [invalid, valid, valid], the
                    // tags are 0 and 1, not 1 and 2.
                    tag = tabItems.size
                    findViewById<ImageView>(R.id.categoryImageView).run {
                        // The resize path segment is appended directly to the image URL.
                        val imageUrl = if (itemImage.isEmpty()) ""
                        else itemImage + "/dims/resizef/76X76"
                        loadImage(imageUrl)
                    }
                    findViewById<TextView>(R.id.categoryTextView).run {
                        // The label is shortened by getLimitedTextWithEllipsize with a limit of 6.
                        val text = itemText.getLimitedTextWithEllipsize(6)
                        setText(text)
                    }
                    setOnClickListener(itemClickListener)
                }
                tabLayout.addView(view)
                tabItems.add(view)
            }
        }
        return tabItems
    }

    /** 탭 선택 상태 표시 */
    fun setTabItemBg(tabItems: List<View>, pos: Int) {
        // An out-of-range pos changes nothing. Otherwise the tab at pos gets the rounded selected
        // drawable and every other tab gets a transparent background.
        tabItems.getOrNull(pos)?.let {
            tabItems.forEachIndexed { index, view ->
                view.setBackgroundResource(
                    if (index == pos) R.drawable.shape_solid_193556b6_corner_8dp
                    else R.color.transparent
                )
            }
        }
    }
}
