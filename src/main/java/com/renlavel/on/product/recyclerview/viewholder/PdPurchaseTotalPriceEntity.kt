/*
 * Holds a purchase total and whether to show it, as a list module entry.
 */
package com.renlavel.on.product.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class PdPurchaseTotalPriceEntity(
	var totalPrice: Long? = null, // 구매 금액
	var visiblePrice: Boolean = false,
): ModuleInfo<ModuleItemInfo>()
