/*
 * Turns the d_deal_search_01 response into a title row and a deal swipe row. The deals become
 * RawProductItems, and each is stamped with the shared holder fields and its position. Both rows
 * are then sent wrapped in renewal margins. Subclasses change only the fallback title and the
 * subtitle.
 */
package com.renlavel.on.retrofit.converter.converters

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import injection.ViewHolderType

/**
 * d_deal_search_01: the title "인기 급상승 딜" and the deals most sold right now as one swipe row.
 * A response without deals hides the module.
 */
open class DDealSearch01ModuleConverter(
    moduleConvertParams: ModuleConvertParams
) : DummyModuleBase<DDealSearch01Response>(moduleConvertParams) {

    override val classInfo: Class<DDealSearch01Response> = DDealSearch01Response::class.java

    /**
     * Used only when the module's own mdulTtl is null or empty; the subtitle is always this value.
     */
    open val title: String = "인기 급상승 딜"
    open val subTitle: String = "지금 가장 많이 판매되고 있는 상품이에요"

    override fun getRequestParamsMap(): Map<String, String> = mapOf("mallNo" to mallNo)

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: DDealSearch01Response) {
        val products = response.toRawProductItems()
        // A missing pdList reads as empty, so both cases send the empty-module signal and nothing
        // else.
        if (products.isEmpty()) {
            sendEmptyModuleData()
            return
        }
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)
        // Gives each deal its place, e.g. the third of 8 deals gets index 2 and size 8.
        products.forEachIndexed { index, product ->
            setCommonHolderEntityField(product)
            product.moduleItemIndex = index
            product.moduleItemSize = products.size
        }

        val titleEntity = TitleEntity(
            moduleConvertParams.module,
            CustomTitleItem(mainTitle = moduleConvertParams.module.mdulTtl?.ifEmpty { null } ?: title, subTitle = subTitle)
        ).also {
            setCommonHolderEntityField(it)
            // A fixed title view type, so subclasses use it as well.
            it.viewType = "vt_ddeal_cx_reco01_title"
        }
        val productEntity = ProductEntity(moduleConvertParams.module, products).also {
            setCommonHolderEntityField(it)
            it.moduleItemSize = products.size
            it.showModuleImpression = true
        }
        sendNewBaseItemList(
            listOf(
                BaseItem(titleEntity, ViewHolderType.TITLE_VIEW_HOLDER.ordinal),
                BaseItem(productEntity, ViewHolderType.DEAL_PRODUCT_SWIPE_VIEW_HOLDER.ordinal),
            ).wrapListWithRenewalMargins()
        )
    }
}
