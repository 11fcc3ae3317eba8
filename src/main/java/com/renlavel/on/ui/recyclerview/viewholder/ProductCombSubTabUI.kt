/*
 * Builds and styles the tab views for a sub-tab strip in a LinearLayout and turns a tab's position
 * into a scroll offset. setTabItem creates one TextView for each item that implements
 * SubTabItemInterface and has a non-empty product, text and image. It tags each view with its
 * index among those valid items. The returned list is what setTabItemBg and calculateXPos index
 * into.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.util.convertDpToPx

class ProductCombSubTabUI {

    fun setTabItem(
        context: Context,
        tabLayout: LinearLayout,
        items: List<ModuleItemInfo?>?,
        itemClickListener: View.OnClickListener
    ): MutableList<TextView> {
        val tabItems = mutableListOf<TextView>()

        // Clears earlier tabs so that a repeated call rebuilds the strip instead of appending to
        // it.
        tabLayout.removeAllViews()

        items?.let { items ->
            var count = 0
            // Counted up front with the same test used below, so each tab knows whether it is last
            // and gets the end margin. For example, items [valid, invalid, valid] give validCount
            // 2 and tags 0 and 1.
            val validCount = items.count { item ->
                (item as? SubTabItemInterface)?.let { e ->
                    e.itemProduct?.isNotEmpty() == true && e.itemText.isNotEmpty() && e.itemImage.isNotEmpty()
                } == true
            }

            items.forEach { item ->
                val entity = item as? SubTabItemInterface
                entity?.let {
                    val itemText = it.itemText
                    val itemImage = it.itemImage
                    val itemProduct = it.itemProduct

                    // 상품, 텍스트, 이미지가 모두 있는 항목만 탭으로 추가
                    val isValidItem = itemProduct?.isNotEmpty() == true && itemText.isNotEmpty() && itemImage.isNotEmpty()

                    if (isValidItem) {
                        // count advances only for valid items, so tags stay contiguous from 0 even
                        // when items are skipped.
                        val pos = count++
                        val textView = createTabItemTextView(
                            context,
                            pos,
                            validCount,
                            itemText,
                            itemClickListener
                        )
                        tabLayout.addView(textView)
                        tabItems.add(textView)
                    }
                }
            }
        }

        return tabItems
    }

    fun setTabItemBg(context: Context, tabItems: MutableList<TextView>, selectedIndex: Int) {
        when {
            // An index outside the list leaves every tab as it was instead of clearing the
            // selection.
            tabItems.getOrNull(selectedIndex) != null -> {
                tabItems.forEachIndexed { index, textView ->
                    if (selectedIndex == index) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.black1))
                        textView.setBackgroundResource(R.drawable.shape_solid_193556b6_corner_8dp)
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.black4))
                        textView.setBackgroundResource(R.color.transparent)
                    }
                }
            }
            else -> {}
        }
    }
    // Param : tabItems, X 위치를 알고자 하는 탭의 index
    // Return : targetX의 위치, 연산 실패 시 -1 return
    fun calculateXPos(tabItems: MutableList<TextView>, selectedIndex: Int): Int{
        if(tabItems.getOrNull(selectedIndex) == null) return -1

        for( (index, value) in tabItems.withIndex()){
            if(selectedIndex == index){
                // Subtracts 16 dp at the system display density from the tab's x within the strip.
                // For example, x 300 at density 3 gives 300 − 48 = 252.
                return value.x.toInt() - (16 * Resources.getSystem().displayMetrics.density).toInt()
            }
        }
        return -1
    }

    private fun createTabItemTextView(
        context: Context,
        index: Int,
        size: Int,
        itemText: String,
        itemClickListener: View.OnClickListener
    ): TextView {
        return TextView(context).apply {
            val startEndPadding = convertDpToPx(context,  16f).toInt()
            val middlePadding = convertDpToPx(context,  6f).toInt()
            val horizontalPadding = convertDpToPx(context,  14f).toInt()
            val verticalPadding = convertDpToPx(context,  8f).toInt()
            val bottomPadding = convertDpToPx(context,  6f).toInt()

            // onItemClick reads this back as the selected position.
            tag = index
            text = itemText

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // The first tab gets 16 dp at its start and the last gets 16 dp at its end, while
                // the others get only 6 dp before them. With a single tab, index 0 is also size −
                // 1, so it gets both margins.
                val startMargin: Int = if (index == 0) startEndPadding else middlePadding
                val endMargin: Int = if (index == size - 1) startEndPadding else 0

                setMargins(startMargin, 0, endMargin, 0)
            }

            // This is only the starting look. setView calls setTabItemBg right after building the
            // tabs, and that overrides the colour and background when the stored position is
            // valid.
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (index == 0) R.color.white1 else R.color.black4
                )
            )
            setBackgroundResource(R.drawable.shape_solid_193556b6_corner_8dp)

            setPadding(horizontalPadding, verticalPadding, horizontalPadding, bottomPadding)
            includeFontPadding = false
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setOnClickListener(itemClickListener)
        }
    }
}
