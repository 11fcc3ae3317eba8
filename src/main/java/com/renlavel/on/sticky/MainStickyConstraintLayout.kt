package com.renlavel.on.sticky

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root layout of a view shown pinned at the top of the main list (sub-tab strips, category
 * rows). It tells its owner when it appears, that is when it is attached to the window or made
 * visible again, and passes on every change of its own visibility.
 */
open class MainStickyConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onAppearListener: MainStickyOnAppearListener? = null
    private var visibilityChangeListener: ((Int) -> Unit)? = null

    fun setOnAppearListener(listener: MainStickyOnAppearListener?) {
        onAppearListener = listener
    }

    /** [listener] gets the new visibility (View.VISIBLE, INVISIBLE or GONE) of this view. */
    fun setVisibilityChangeListener(listener: ((Int) -> Unit)?) {
        visibilityChangeListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE) onAppearListener?.onAppear()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only changes of this view count, not those of an ancestor.
        if (changedView !== this) return
        visibilityChangeListener?.invoke(visibility)
        if (visibility == View.VISIBLE && isAttachedToWindow) onAppearListener?.onAppear()
    }
}
