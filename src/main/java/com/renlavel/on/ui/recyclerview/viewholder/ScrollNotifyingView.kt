/*
 * An abstract StickyTabViewHolder2 view that subclasses bind from a ScrollDirection. Its
 * scroll-listener flag defaults to false and subclasses may override it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.util.AttributeSet
import app.main.viewmodel.ScrollDirection

abstract class ScrollNotifyingView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : StickyTabViewHolder2(context, attrs, defStyleAttr) {

    open var hasOnScrollChangedListener: Boolean = false

    abstract fun bindData(orientation: ScrollDirection)
}
