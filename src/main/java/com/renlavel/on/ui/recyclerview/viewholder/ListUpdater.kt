package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.module.operate.ProductEntity

/** Takes a new product list to show, such as the products of a newly selected tab. */
fun interface ListUpdater {
    fun update(items: List<ProductEntity>?)
}
