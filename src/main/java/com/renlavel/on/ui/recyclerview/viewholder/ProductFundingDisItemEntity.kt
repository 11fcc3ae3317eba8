package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ProductFundingDisItem

/** The funding module: its funding products, paged by the funding main holder. */
class ProductFundingDisItemEntity : ModuleInfo<ProductFundingDisItem>()
