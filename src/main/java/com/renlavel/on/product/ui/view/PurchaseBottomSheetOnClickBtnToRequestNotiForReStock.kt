/*
 * A do-nothing `() -> Unit` object that can serve as a default click handler.
 */
package com.renlavel.on.product.ui.view

object PurchaseBottomSheetOnClickBtnToRequestNotiForReStock : () -> Unit {
	override fun invoke() {}
}
