package com.renlavel.on.sample.recyclerview.model

import com.renlavel.on.core.model.ProductSampleItem

/** Several products shown by one sample row (multi, grid and loop rows). */
class SampleProducts(val products: List<ProductSampleItem>)
