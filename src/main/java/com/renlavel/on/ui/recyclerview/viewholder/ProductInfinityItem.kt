package com.renlavel.on.ui.recyclerview.viewholder

/** The name the product_infinity converter and WishProductViewHolder use for the infinity item. */
typealias ProductInfinityItem = ProductInfinityItemEntity
