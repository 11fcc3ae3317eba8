package com.renlavel.on.sample.model

import com.renlavel.on.core.model.ProductInfo
import com.renlavel.on.core.model.ProductSampleItem

/** A product as the sample (guide) lists take it in, one row of their data source. */
class ProductEntity(productItem: ProductInfo? = null) : ProductSampleItem(productItem)
