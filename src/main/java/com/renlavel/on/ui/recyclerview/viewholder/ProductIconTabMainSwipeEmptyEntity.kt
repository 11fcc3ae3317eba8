package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.RawProductItem

/**
 * Shown instead of the two-by-two list when the selected recently viewed product (recentPd) has
 * fewer than two related products.
 */
class ProductIconTabMainSwipeEmptyEntity(val recentPd: RawProductItem?) : ModuleHolderEntity()
