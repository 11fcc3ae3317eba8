/*
 * Builds one product item per product across all display sets, from either the module's own sets
 * or an async response. createBaseItemList sets the impression flag first, then either defers to
 * the base class async path or builds at once. onReceiveAsyncDataResponse later builds from the
 * response sets and publishes the result through sendNewBaseItemList. Each entity gets a slot over
 * the combined product count and points at its own set's compositeData.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.DpShopModule
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot

class Product28Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<Product28AsyncResponse>(moduleConvertParams) {

    override val classInfo = Product28AsyncResponse::class.java

    private fun createHybridBaseItemList(
        dpShopModule: DpShopModule,
        dpSetList: List<DpSet>? = null
    ): List<BaseItem> {
        val baseItemList = mutableListOf<BaseItem>()

        // Counts products across all sets: sets with 3, 0 and 2 products give 5.
        val totalSize = dpSetList?.sumOf { it.compositeData?.pd?.size ?: 0 } ?: 0

        // A null list returns the empty list without reaching addEmptyViewIfOddCount.
        if (dpSetList == null) {
            return baseItemList
        }

        dpSetList.forEach { dpSet ->

            if (!dpSet.compositeData?.pd.isNullOrEmpty()) {
                dpSet.compositeData?.pd?.forEachIndexed { index, data ->

                    data.showModuleImpression = index == 0
                    data.showWishButton = true

                    setCommonHolderEntityField(data)
                    // The slot index is the number of items already added, so five products get
                    // slots (0,5) through (4,5).
                    val entity = ProductEntity(dpShopModule, data)
                        .apply {
                            // Position runs across all sets, matching totalSize which spans
                            // every product.
                            this.slot = Slot(baseItemList.size, totalSize)
                            compositeData = dpSet.compositeData
                        }

                    setCommonHolderEntityField(entity)

                    baseItemList.add(
                        BaseItem(
                            entity,
                            ViewHolderType.PRODUCT28_VIEW_HOLDER.ordinal,
                            topMargin = 16,
                            bottomMargin = 16
                        )
                    )
                }
            }
        }

        // This runs after every set is processed, so the count covers all product items.
        baseItemList.addEmptyViewIfOddCount(baseItemList.size)

        return baseItemList
    }

    override fun createBaseItemList(): List<BaseItem> {
        // The flag is set before a path is chosen, so it applies to async and local builds alike.
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        return if (isAsyncEnabled()) {
            super.createBaseItemList()
        } else {
            return createHybridBaseItemList(
                moduleConvertParams.dpShopModule,
                moduleConvertParams.dpShopModule.dpSetList
            )
        }
    }

    /**
     * A response with null data builds and sends an empty list.
     */
    override fun onReceiveAsyncDataResponse(requestUrl: String, response: Product28AsyncResponse) {
        sendNewBaseItemList(
            createHybridBaseItemList(
                moduleConvertParams.dpShopModule,
                response.data?.dpLnkDpTgtSetList
            )
        )
    }
}
