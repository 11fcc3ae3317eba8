/*
 * Renders one sub-tab as a button whose text color, background and spoken description follow the
 * tab's selected state, then hands the button to the shared bind listener. Only
 * ProductComb06SubTabEntity.Tab entries are bound; any other tab data returns early, and the
 * listener is not called. An accessibility delegate makes a click announce the tab name with a
 * selected phrase when accessibility is on.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.ContextCompat
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.ProductComb06SubTabEntity
import app.ui.binding.SubTabBinding
import app.sticky.StickyTabData
import androidx.core.content.ContextCompat.getColor

class TabButtonViewHolder(itemView: View) : BaseTabViewHolder(itemView) {
    val binding: SubTabBinding = SubTabBinding.bind(itemView)

    override fun bindTab(tabItem: StickyTabData) {
        if (tabItem !is ProductComb06SubTabEntity.Tab) return
        binding.tabButton.apply {
            text = tabItem.tabName
            setTextColor(getColorFor(tabItem.isSelected))
            background = getDrawableFor(tabItem.isSelected)

            // Selected tabs append the selected phrase to the name; unselected tabs use the name
            // alone.
            contentDescription =
                tabItem.tabName + (if (tabItem.isSelected) this.context.getString(R.string.tts_selected_item) else "")
            // Each bind installs a new delegate that captures this tab's name and replaces the
            // previous delegate.
            accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        // 현재 액세서빌리티 상태 확인
                        val accessibilityManager =
                            itemView.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

                        // No announcement is made when accessibility is off, but the click itself
                        // still goes through super below.
                        if (accessibilityManager.isEnabled) {
                            // 접근성 이벤트 생성
                            val event =
                                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                            val text = tabItem.tabName + this@apply.context.getString(R.string.tts_button_selected)
                            event.text.add(text)

                            // 접근성 서비스에 이벤트 전송
                            accessibilityManager.sendAccessibilityEvent(event)
                        }
                    }
                    // Returning super's result keeps the default click handling, so the
                    // announcement is added to it rather than replacing it.
                    return super.performAccessibilityAction(host, action, args)
                }
            }
        }
        // Called only for bound Tab entries, with the adapter position as of this bind.
        bindListener?.also { it(itemView.context, binding.tabButton, absoluteAdapterPosition) }
    }

    /**
     * Selected tabs get white1 text and other tabs get black1, matching the paired drawables
     * below.
     */
    private fun getColorFor(isSelected: Boolean): Int {
        return if (isSelected) getColor(itemView.context, R.color.white1)
        else getColor(itemView.context, R.color.black1)
    }

    /**
     * Picks one of two fixed drawables, keyed only by the selected flag; the result may be null,
     * as ContextCompat.getDrawable allows.
     */
    private fun getDrawableFor(isSelected: Boolean): Drawable? {
        return if (isSelected) {
            ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_black1_solid_black1)
        } else {
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.shape_stroke_lightgray3_solid_white1
            )
        }
    }
}
