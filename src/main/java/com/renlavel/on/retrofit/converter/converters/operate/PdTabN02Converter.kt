/*
 * Turns a module's display sets into a single tab view item, where each tab carries its own
 * product list, built either from the module's own sets or from an async response.
 * createBaseItemList picks the path: with async enabled the base class handles the request, and
 * onReceiveAsyncDataResponse later sends the response sets through the same builder and publishes
 * the result with sendNewBaseItemList. The builder stores the entity it creates in
 * currentSubTabEntity. That entity's tab callback routes back to onTabSelected, which looks up the
 * stored entity, so tab selection only acts once a list has been built.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.analytics.PropertyBundleHelper
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import util.orZero
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.PdTabN02Entity
import com.renlavel.on.ui.recyclerview.viewholder.PromotionModule.TabItem

class PdTabN02Converter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<PdTabN02AsyncResponse>(moduleConvertParams) {

    override val classInfo = PdTabN02AsyncResponse::class.java

    /**
     * Fewer qualifying sets than this produces an empty list, so the module shows no tab view at
     * all.
     */
    private val MIN_TAB_COUNT = 2
    /**
     * A set becomes a tab only if it has at least this many products, so a set with one product or
     * a null product list is dropped.
     */
    private val MIN_PRODUCT_COUNT = 2

    private fun createHybridBaseItemList(dpShopModuleDps: List<DpSet>? = null): List<BaseItem> {
        val baseItemList = mutableListOf<BaseItem>()
        // Example: sets with 3, 1 and 2 products keep two sets and meet MIN_TAB_COUNT; sets with 3
        // and 1 keep one set and the method returns empty.
        val dpSetList = dpShopModuleDps?.filter { it.compositeData?.pd?.size.orZero() >= MIN_PRODUCT_COUNT } ?: emptyList()

        if (dpSetList.size < MIN_TAB_COUNT) {
            return emptyList()
        }

        // This is set only after the count check, so an early empty return leaves enableImpression
        // unchanged.
        enableImpression = PropertyBundleHelper.isSectionName(moduleId)

        val dpShopModule = moduleConvertParams.dpShopModule

        val title = dpShopModule.mdulTtl
        val link = dpShopModule.mdulLnkUrl
        val bgTheme = dpShopModule.mdulAttr?.bgTheme ?: "light"

        // the first tab starts selected
        val tabItems = dpSetList.toCategoryTabs(0)

        val holderEntity = PdTabN02Entity(title, link, bgTheme, tabItems).apply {
            setCommonHolderEntityField(this)
            // The callback goes to the converter rather than the entity, so a tapped position
            // always resolves against the latest stored entity.
            onTabSelected = {
                this@PdTabN02Converter.onTabSelected(it)
            }
        }

        // Each rebuild, including one from an async response, replaces the entity that
        // onTabSelected works on.
        currentSubTabEntity = holderEntity

        baseItemList.add(BaseItem(holderEntity, ViewHolderType.PD_TAB_N02_VIEW_HOLDER.ordinal))

        return baseItemList.wrapListWithRenewalMargins()
    }

    /**
     * Only the first product of each tab is marked for module impression, while every product gets
     * the wish button and oneOrOneDotOne flags. Both the raw item and its ProductEntity wrapper
     * receive the common holder fields.
     */
    private fun List<RawProductItem>.createProductList(): List<ProductEntity> {
        return mapIndexedNotNull { index, item ->

            item.showModuleImpression = index == 0
            item.showWishButton = true
            item.oneOrOneDotOne = true

            setCommonHolderEntityField(item)

            ProductEntity(moduleConvertParams.dpShopModule, item).apply {
                this.let { setCommonHolderEntityField(this) }
            }
        }
    }

    private var currentSubTabEntity: PdTabN02Entity? = null

    /**
     * The subTabs of the chosen tab are passed to the entity's tab slot; an out-of-range position
     * passes null, and nothing happens before an entity exists.
     */
    protected fun onTabSelected(tabPosition: Int) {
        val currentSubTabEntity = currentSubTabEntity

        currentSubTabEntity?.tabSlot?.update(this.currentSubTabEntity?.tabList?.getOrNull(tabPosition)?.subTabs)
    }

    /**
     * Slots are 1-based, so three tabs get (1,3), (2,3) and (3,3). Only the tab whose index equals
     * currentTabPosition is selected, and a null position selects none.
     */
    private fun List<DpSet>.toCategoryTabs(currentTabPosition: Int?): List<TabItem> {

        // Falls back to an empty string when the launch state or mall is missing; every tab shares
        // the same value.
        val mallNo = moduleConvertParams.appLaunchState?.mall?.mallNo.orEmpty()

        return mapIndexed { index, dpSet ->
            val title = dpSet.compositeData?.txt?.firstOrNull()?.txtCnts.orEmpty()

            TabItem(
                tabSlot = Slot(index + 1, size),
                tabMassNo = mallNo,
                tabTitle = title,
                isSelected = index == currentTabPosition
            ).apply {
                val pd = dpSet.compositeData?.pd
                // In the hybrid path every set already has at least MIN_PRODUCT_COUNT products, so
                // this branch always runs there.
                if (!pd.isNullOrEmpty()) {
                    pd.createProductList().let { subTabs = it }
                    logData = moduleConvertParams.dpShopModule.moduleAnalysisJsonData
                    moduleContentAnalysisJsonData = dpSet.compositeData?.txtContentAnalysisJsonData
                }
            }
        }
    }

    override fun createBaseItemList(): List<BaseItem> {
        if (isAsyncEnabled()) {
            return super.createBaseItemList()
        } else {
            return createHybridBaseItemList(moduleConvertParams.dpShopModule.dpSetList)
        }
    }

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: PdTabN02AsyncResponse) {
        sendNewBaseItemList(createHybridBaseItemList(response.data?.dpLnkDpTgtSetList))
    }
}
