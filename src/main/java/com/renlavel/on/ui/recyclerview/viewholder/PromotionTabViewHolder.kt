/*
 * Renders a promotion tab pill whose text color, background and spoken description follow the
 * item's isSelected flag, and forwards taps to a listener set from outside. The click listener is
 * installed once in init and reads the listener field at tap time, so setItemClickListener works
 * before or after binding. With no listener set, taps do nothing. Each bind also replaces the text
 * view's accessibility delegate so that an accessibility click announces the tab as selected.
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
import app.ui.binding.PdTabItemBinding
import androidx.core.content.ContextCompat.getColor
import app.injection.LifecycleOwnerViewHolder

class PromotionTabViewHolder(
    private val binding: PdTabItemBinding
) : LifecycleOwnerViewHolder(binding.root) {

    private var onItemClickListener: ((Context, Int) -> Unit)? = null

    init {
        binding.root.setOnClickListener {
            onTabClick(it)
        }
    }


    fun tabBackground(selected: Boolean): Drawable? {
        return if (selected) {
            ContextCompat.getDrawable(itemView.context, R.drawable.shape_solid_black_conner_18dp)
        } else {
            ContextCompat.getDrawable(itemView.context, R.drawable.shape_stroke_grayscale003_1dp_corner_18dp)
        }
    }

    fun tabTextColor(selected: Boolean): Int {
        return if (selected) {
            getColor(itemView.context, R.color.grayscale_white)
        } else {
            getColor(itemView.context, R.color.grayscale_008)
        }
    }

    fun setItemClickListener(listener: ((Context, Int) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun bindItem(data: Any?, position: Int): Boolean {
        // Returning false leaves the previous text, colors and delegate in place.
        if (data !is PromotionModule.TabItem) return false

        val textView = binding.tvTabName

        textView.text = data.tabName

        // 2. 텍스트 색상 설정
        val textColor = tabTextColor(data.isSelected)
        textView.setTextColor(textColor)

        // 3. 배경 상태(backgroundTint 또는 background)도 선택에 따라 바꿀 수 있음
        val backgroundDrawable = tabBackground(data.isSelected)
        textView.background = backgroundDrawable

        // For example, tabName "Sale" becomes "Sale" followed by the tts_selected_item string when
        // selected, and plain "Sale" when not.
        val contentDescription = "${data.tabName}${if (data.isSelected) textView.context.getString(R.string.tts_selected_item) else ""}"
        textView.contentDescription = contentDescription

        // The delegate is recreated on each bind and captures that bind's data, so the
        // announcement always uses the latest tabName.
        textView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    val manager = itemView.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                    // The announcement is sent only when accessibility is enabled, while super
                    // performs the click in either case.
                    if (manager.isEnabled) {
                        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                        val text = data.tabName + textView.context.getString(R.string.tts_button_selected)
                        event.text.add(text)
                        manager.sendAccessibilityEvent(event)
                    }
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }

        return true
    }



    /**
     * 이벤트 트리거
     */
    private fun onTabClick(v: View) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) when the holder has no adapter
        // item, and it is passed on as is.
        onItemClickListener?.invoke(itemView.context, adapterPosition)
    }

}
