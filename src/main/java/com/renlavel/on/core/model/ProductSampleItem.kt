package com.renlavel.on.core.model

/** One list entry of the sample (guide) screens, holding the product it shows. */
open class ProductSampleItem(val productItem: ProductInfo? = null)
