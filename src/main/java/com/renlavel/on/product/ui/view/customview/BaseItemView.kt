/*
 * Base for ConstraintLayout item views: setData screens a value, keeps it in item, makes the view
 * visible, then calls the subclass's bindData.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

abstract class BaseItemView(
    context: Context, attributeSet: AttributeSet ?, defStyleAttr: Int
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    open var viewType: String? = null

    open var item: Any? = null

    abstract fun bindData(value: Any)

    /** 데이터 타입체크를 위한 함수이며 isAcceptable 값이 true 이면 보여지지 않음 */
    open fun isAcceptable(value: Any?): Boolean {
        return false
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    open fun setData(value: Any?) {
        // Null or rejected values return early, leaving item, visibility and the current binding
        // untouched.
        if (value == null || isAcceptable(value)) return
        this.item = value
        isVisible = true
        // bindData gets a non-null value, after item is already set.
        bindData(value)
    }
}
