/*
 * The default close callback of PurchaseOptionBottomSheet; it does nothing and returns false.
 */
package com.renlavel.on.product.ui.view

object PurchaseOptionBottomSheetOnClickCloseButton : () -> Boolean {
	override fun invoke(): Boolean = false
}
