/*
 * A `() -> Boolean` object that does nothing and always returns false.
 */
package com.renlavel.on.product.ui.view

object PurchaseBottomSheetOnClickCloseButton : () -> Boolean {
	override fun invoke(): Boolean = false
}
