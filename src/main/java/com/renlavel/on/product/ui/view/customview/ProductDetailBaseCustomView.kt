package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Base of the product detail section views: a vertical layout that keeps the entity it was last
 * given in [item] (click handlers read it) and draws it through [bindView]. An entity that
 * [failValidateData] turns down is kept but not drawn.
 */
abstract class ProductDetailBaseCustomView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var item: T? = null

    /** The module kind the view was last bound with. */
    var viewType: String? = null

    init {
        orientation = VERTICAL
    }

    open fun setData(data: T) {
        item = data
        if (failValidateData(data)) return
        bindView(data)
    }

    /** True when the data can't be shown; the view may hide itself here. */
    open fun failValidateData(data: T): Boolean = false

    abstract fun bindView(data: T)
}
