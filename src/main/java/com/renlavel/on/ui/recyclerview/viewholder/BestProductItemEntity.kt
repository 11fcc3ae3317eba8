package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

/** A best-selling goods module: its entries in rank order. */
class BestProductItemEntity(
    var items: List<BestProductItem>? = null,
) : ModuleHolderEntity()
