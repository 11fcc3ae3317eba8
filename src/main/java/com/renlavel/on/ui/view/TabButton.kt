/*
 * Extends a checked text view so that changes to its checked state are pushed to registered
 * listeners. Listeners are notified in the order they were registered, and each receives the
 * button and the new state.
 */
package com.renlavel.on.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * 체크 상태가 바뀔 때 등록된 리스너에 알리는 버튼
 */
class TabButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckedTextView(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(button: TabButton, isChecked: Boolean)
    }

    private val listeners = mutableListOf<OnCheckedChangeListener>()

    /**
     * A listener that is already registered is ignored, so it is never called twice for one
     * change.
     */
    fun addOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        if (listener !in listeners) {
            listeners += listener
        }
    }

    fun removeOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        listeners -= listener
    }

    /**
     * This is public, so callers can notify listeners without any change of state.
     */
    fun notifyCheckedChanged(isChecked: Boolean) {
        listeners.forEach {
            it.onCheckedChanged(this, isChecked)
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun setChecked(checked: Boolean) {
        // The old state is captured before super.setChecked so that only a real change notifies
        // listeners. Setting the same value again stays silent.
        val old = isChecked
        super.setChecked(checked)
        // The superclass constructor calls this before listeners is initialised.
        if (old != checked && listeners != null) {
            notifyCheckedChanged(checked)
        }
    }
}
