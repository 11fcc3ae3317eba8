/*
 * A do-nothing `() -> Unit` object that can serve as a default click handler.
 */
package com.renlavel.on.product.ui.view

object PurchaseBottomSheetOnClickBtnToConsult : () -> Unit {
	override fun invoke() {}
}
