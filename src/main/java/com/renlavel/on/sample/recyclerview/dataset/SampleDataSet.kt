package com.renlavel.on.sample.recyclerview.dataset

import app.injection.BaseItem
import com.renlavel.on.core.model.ProductSampleItem
import com.renlavel.on.sample.recyclerview.model.SampleProducts
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.ViewTypes

/**
 * The list of the sample (guide) screens: each add puts one row at the end, drawn by the sample
 * view holder of that kind.
 */
class SampleDataSet : MasterDataSet() {

    /** Hash-tag keywords, one row of chips. */
    fun addHotKeywordView(keywords: List<String>) {
        addMasterItem(BaseItem(keywords, ViewTypes.Type.HOT_KEYWORD_VIEW_HOLDER.ordinal))
    }

    /** One product with its image, title and price. */
    fun addItemIntoSampleView(product: ProductSampleItem) {
        addMasterItem(BaseItem(product, ViewTypes.Type.SAMPLE_GUIDE_VIEW_HOLDER.ordinal))
    }

    /** One product in the short row. */
    fun addItemIntoSampleSimpleView(product: ProductSampleItem) {
        addMasterItem(BaseItem(product, ViewTypes.Type.SAMPLE_GUIDE_SIMPLE_VIEW_HOLDER.ordinal))
    }

    /** Several products in one grid row. */
    fun addProductItemView(products: List<ProductSampleItem>) {
        addMasterItem(BaseItem(SampleProducts(products), ViewTypes.Type.SAMPLE_MULTI_GRID_VIEW_HOLDER.ordinal))
    }

    /** A blank row standing for the product. */
    fun addEmptyView(product: ProductSampleItem) {
        addMasterItem(BaseItem(product, ViewTypes.Type.EMPTY_VIEW_HOLDER.ordinal))
    }

    /** Several products in one horizontal row of icons. */
    fun addMultiView(products: List<ProductSampleItem>) {
        addMasterItem(BaseItem(SampleProducts(products), ViewTypes.Type.SAMPLE_GUIDE_MULTI_VIEW_HOLDER.ordinal))
    }
}
