package com.renlavel.on.product.ui.view.customview

/** Told which product detail tab the user picked: 0 = detail, 1 = review, 2 = Q&A. */
interface ProductDetailTabStateCallBack {
    fun isTabSelected(index: Int)
}
