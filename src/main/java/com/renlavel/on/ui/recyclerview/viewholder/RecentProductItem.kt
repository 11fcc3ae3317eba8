/*
 * Module item holding a product's display text and price, plus the pdNo, spdNo and sitmNo codes
 * used to open its detail screen.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleItemInfo

data class RecentProductItem(
    val productName: String?,
    val brand: String?,
    val price: Long?,
    val pdNo: String?,
    val spdNo: String?,
    val sitmNo: String?
) : ModuleItemInfo()
