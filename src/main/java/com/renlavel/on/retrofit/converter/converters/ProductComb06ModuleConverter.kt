/*
 * Builds the recycler items for a module of display sets: a margin, a sticky sub tab listing every
 * set, then the selected set's optional banner, up to twenty product rows and a fold button for
 * the rest. createBaseItemList builds the first list and, when the first set has no products, runs
 * onTabSelected(0) to fetch them. Each tab selection launches a job that fetches missing products
 * on IO, keeps the items up to the sub tab, rebuilds the content and sends the new list, and a
 * newer selection cancels the older job. The sub tab entity's moduleStartIndex and moduleSize are
 * kept in step after every rebuild, expansion and page update.
 */
package com.renlavel.on.retrofit.converter.converters

import android.net.Uri
import com.renlavel.R
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.RefactImageBannerItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerEntity
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import com.renlavel.on.ui.recyclerview.viewholder.MoreBtnViewEntity
import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Log2 as Log
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import server.ServerUrlProvider
import app.sticky.ModuleType

/**
 * Converts the product comb 06 module into a sticky sub tab followed by the selected tab's
 * banner, products and a more button.
 */
class ProductComb06ModuleConverter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {
    /**
     * Set in createBaseItemList; while it is null, observeEvent and updateStickySubTabIndex have
     * nothing to update.
     */
    var currentSubTabEntity: ProductComb06SubTabEntity? = null
    /**
     * Holds the latest tab content job so setTabContentChangeJob can cancel it when another tab is
     * chosen.
     */
    private var tabContentChangeJob: Job? = null

    override fun createBaseItemList(): List<BaseItem> {
        val dpShopModule = moduleConvertParams.dpShopModule
        val dpSetList = dpShopModule.dpSetList ?: return emptyList()
        val baseItemList = ArrayList<BaseItem>()
        // A null set list or one with fewer than three sets produces no items at all.
        if (dpSetList.size < 3) return emptyList()

        // Products of every set get the wish flag, not only those of the shown tab.
        dpSetList.forEach { dpSet ->
            dpSet.compositeData?.pd?.let { products ->
                if (!products.isNullOrEmpty()) {
                    products.forEach { product ->
                        product.showWishButton = true
                    }
                }
            }
        }

        // The margin is the first item, so the sub tab always sits at index 1 of this module's
        // list.
        addMarginViewBaseItem(baseItemList, 4)

        // The first tab is always the one selected on the initial build.
        val nowTabPosition = 0

        // subTab
        currentSubTabEntity = ProductComb06SubTabEntity(
            tabs = toSubTabs(dpSetList, nowTabPosition),
            stickyViewType = ModuleType.PRODUCT_COMB_06_STICKY_VIEW
        ).also {
            it.selectedTabPosition = nowTabPosition
            setCommonHolderEntityField(it)
        }.also {
            baseItemList.add(BaseItem(it, ViewHolderType.PRODUCT_COMB_06_SUB_TAB_VIEW_HOLDER.ordinal))
        }
        moduleConvertParams.subTabListener?.attachModule(currentSubTabEntity)
        addContentViewEntity(baseItemList, nowTabPosition)

        // StickySubTab NeedToModifyPosition.
        currentSubTabEntity?.let {
            // Both values skip the first item. For example, margin, sub tab, banner and three
            // products give six items and a moduleSize of 5.
            it.moduleStartIndex = moduleConvertParams.moduleStartIndex + 1
            it.moduleSize = baseItemList.size - 1
        }

        // currentBaseItemList must be set before observeEvent and any tab job, because both read
        // it.
        currentBaseItemList = baseItemList
        observeEvent()

        // Products of the first tab are requested only when they are not already present
        val currentSubTabPosition = dpShopModule.dpSetList?.firstOrNull()?.compositeData?.pd.let { products ->
            if (products.isNullOrEmpty())
                // 0 only when the first set's products are null or empty; otherwise null and no
                // request is made.
                return@let 0

            null
        }

        if (null != currentSubTabPosition) {
            onTabSelected(currentSubTabPosition)
        }

        return baseItemList
    }

    /**
     * Appends the content for the set at tabPosition. An out-of-range position or missing
     * compositeData yields an empty product list, so only a margin of 1 is appended.
     */
    private fun addContentViewEntity(baseItemList: MutableList<BaseItem>, tabPosition: Int) {
        val dpSets = moduleConvertParams.dpShopModule.dpSetList
        val dpSet = dpSets?.getOrNull(tabPosition)
        val compositeData = dpSet?.compositeData

        // Top Banner
        compositeData?.img?.let { img ->
            if (!img.isNullOrEmpty()) {
                // Only the first image of the list becomes the banner.
                ImageBannerEntity(RefactImageBannerItem(null, img[0], null)).also { bannerHolderEntity ->
                    setCommonHolderEntityField(bannerHolderEntity)
                    baseItemList.add(BaseItem(bannerHolderEntity, ViewHolderType.PROMOTION19_IMAGE_BANNER_VIEW_HOLDER.ordinal))
                }
            }
        }

        // Product
        val randomNum = compositeData?.pd?.size ?: 0
        compositeData?.pd?.forEachIndexed { index, product ->
            // Slot
            if (product.slot == null) {
                // Slots are numbered from 1 with the product count as total, and an existing slot
                // is kept, so three unslotted products get Slot(1, 3), Slot(2, 3) and Slot(3, 3).
                product.slot = Slot(index + 1, randomNum)
            }
        }

        // A null or empty product list becomes an empty list, so the steps below need no null
        // checks.
        val products = compositeData?.pd.let { if (it.isNullOrEmpty()) return@let emptyList<RawProductItem>() else return@let it }

        val wrapProductList = products.map { product ->
            product.showWishButton = true
            setCommonHolderEntityField(product)
            ProductEntity(
                productItem = product
            ).also {
                setCommonHolderEntityField(it)
            }
        }

        // The first 20 products are shown, the rest are added by the more button
        val (basicProductEntityList, extraProductEntityList) = wrapProductList.withIndex().run {
            // Splits by index: with 25 products, indices 0 to 19 go to the first list and the
            // other five to the second.
            fold(mutableListOf<ProductEntity>() to mutableListOf<ProductEntity>()) { (f, s), (index, value) ->
                if (index < 20) {
                    f.add(value)
                } else {
                    s.add(value)
                }
                f to s
            }
        }

        addProductViewBaseItem(baseItemList, basicProductEntityList)
        // A tab without products shows a margin of 1 in place of product rows.
        if (basicProductEntityList.isEmpty()) addMarginViewBaseItem(baseItemList, 1)

        // More
        if (extraProductEntityList.isNotEmpty()) {
            // Only shown when a tab has more than twenty products; its callback captures this
            // build's extra list.
            MoreBtnViewEntity(
                prefix = compositeData?.getText(),
                btnDrawableEndResId = R.drawable.bg_btn_more_arrow_down_selector,
                moreBtnClickCallback = { requestMoreItem(extraProductEntityList) },
                isFolded = true
            ).also { viewEntity ->
                setCommonHolderEntityField(viewEntity)
                baseItemList.add(BaseItem(viewEntity, ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal))
            }
        }

    }

    private fun addMarginViewBaseItem(baseItemList: MutableList<BaseItem>, marginHeight: Int) {
        baseItemList.add(BaseItem(
            MarginEntity(marginHeight),
            ViewHolderType.MARGIN_VIEW_HOLDER.ordinal
        ))
    }

    private fun addProductViewBaseItem(baseItemList: MutableList<BaseItem>, productEntityList: List<ProductEntity>) {
        productEntityList.forEach {
            baseItemList.add(BaseItem(it, ViewHolderType.PRODUCT_MAIN_ONE_VIEW_HOLDER.ordinal))
        }
    }

    /**
     * Requests products only when the set has compositeData but no products. The response's pdList
     * is stored in the set itself, so a tab that already has products is not requested again.
     */
    private suspend fun fetchProductsIfNeed(dShopNo: String, dpSet: DpSet?) {
        // 요청해야할 조건이 맞춰지지 않았다면 패스
        if (dpSet?.compositeData?.pd.isNullOrEmpty().not()) {
            return
        }

        val compositeData = dpSet?.compositeData ?: return

        val productCombModuleResponse: ProductComb06Response? = withContext(Dispatchers.IO) {
            fun getParamsMap(): Map<String, String?> {
                // Missing dsetNo or tmplSeq is sent as an empty string.
                return mapOf(
                    "dshopNo" to dShopNo,
                    "dcornId" to moduleId,
                    "dsetNo" to (dpSet?.dsetNo ?: ""),
                    "tmplSeq" to (dpSet?.tmplSeq ?: "")
                )
            }

            // Runs on the IO dispatcher; the result is null when no repository is given.
            moduleConvertParams.shopRepository?.fetchParsedObject(getProductRequestUrl(getParamsMap()), ProductComb06Response::class.java)
        }

        compositeData.pd = productCombModuleResponse?.pdList
    }

    fun getProductRequestUrl(requestParamsMap: Map<String, String?>): String {
        val builder = Uri.parse("${ServerUrlProvider.getBaseUrl()}/m/display/module/seltProductComb06Ajax").buildUpon()
        for ((key, value) in requestParamsMap) {
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }

    /**
     * Fetches if needed, then rebuilds this module's list for the chosen tab; earlier pending work
     * is cancelled first.
     */
    private fun onTabSelected(tabPosition: Int) {
        fun fetchMoreProducts() = safetyCoroutineScope.launch {
            val dpSet = moduleConvertParams.dpShopModule.dpSetList?.getOrNull(tabPosition)

            try {
                fetchProductsIfNeed(moduleConvertParams.userInfo?.dshopNo ?: "", dpSet)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.error("Failed to fetch $moduleId products at $tabPosition position.", e)
            }

            resetConverterUUID()

            // Keep the items up to and including the sub tab, then rebuild the tab content
            val baseItemList = currentBaseItemList.indexOfFirst { it.viewType == ViewHolderType.PRODUCT_COMB_06_SUB_TAB_VIEW_HOLDER.ordinal }.let { tabLeadingLastIndex ->
                if (!(tabLeadingLastIndex >= 0)) {
                    // Without a sub tab item in the current list, nothing is rebuilt or sent.
                    return@launch
                }

                // With the sub tab at index 1, items 0 and 1 are copied into a new list, leaving
                // currentBaseItemList unchanged.
                currentBaseItemList.subList(0, minOf(currentBaseItemList.size, tabLeadingLastIndex + 1)).let { tabLeadings ->
                    ArrayList<BaseItem>(tabLeadings)
                }
            }

            addContentViewEntity(baseItemList, tabPosition)
            sendNewBaseItemList(baseItemList)

            // Only moduleSize changes here, because the items before the content are kept as they
            // were.
            updateStickySubTabIndex(baseItemList)
        }

        setTabContentChangeJob(fetchMoreProducts())
    }

    /**
     * Replaces the last fold button with the remaining product rows. Because the button is the
     * last content item, appending puts the rows in its place: margin, sub tab, twenty products
     * and the button are 23 items, and five extra products make 27, giving a moduleSize of 26.
     */
    private fun requestMoreItem(moreProductList: List<ProductEntity>) {
        currentBaseItemList.indexOfLast { it.viewType == ViewHolderType.MORE_MIDDLE_ROUND_BTN_VIEW_HOLDER.ordinal }.let { moreButtonIndex ->
            if (!(moreButtonIndex >= 0)) {
                return
            }

            ArrayList<BaseItem>(currentBaseItemList).also { newList ->
                newList.removeAt(moreButtonIndex)
                addProductViewBaseItem(newList, moreProductList)
                sendNewBaseItemList(newList)
                updateStickySubTabIndex(newList)
            }
        }
    }

    /**
     * Adjust statefulness to [ProductComb06SubTabEntity]'s properties.
     */
    private fun observeEvent() {
        // collectLatest drops a page update still being handled when a newer one arrives.
        safetyCoroutineScope.launch {
            moduleConvertParams.listUpdatedFlow?.collectLatest { value ->
                val updatedBaseItemList = value.updatedPageBaseItemList
                val sendModuleFirstHolderEntity = currentBaseItemList.firstOrNull() ?: return@collectLatest
                // Finds this module's first item in the page list by identity; if it sits at page
                // index 10, moduleStartIndex becomes 11.
                updatedBaseItemList.indexOfFirst { it === sendModuleFirstHolderEntity }.takeIf { it >= 0 }?.run {
                    currentSubTabEntity?.apply {
                        moduleStartIndex = this@run + 1 /* 서브탭부터가 아니라 첫 슬롯부터이므로... */
                        moduleSize = currentBaseItemList.size - 1
                    }
                }
            }
        }
        // Every tab change from the sub tab entity goes through onTabSelected.
        currentSubTabEntity?.addSelectedSubTabChangedListener { onTabSelected(it) }
    }

    private fun setTabContentChangeJob(value: Job) {
        // The previous job is cancelled before the new one is stored, so only the latest selection
        // can send a list.
        tabContentChangeJob?.cancel()
        tabContentChangeJob = value
    }

    private fun toSubTabs(dpSets: List<DpSet>, currentTabPosition: Int?): List<ProductComb06SubTabEntity.Tab> {
        // An unknown mall gives an empty mallNo for every tab.
        val shopNo = moduleConvertParams.appLaunchState?.mall?.mallNo ?: ""
        return dpSets.mapIndexed { index, dpSet ->
            val txtCnts = dpSet.compositeData?.txt?.firstOrNull()?.txtCnts ?: "NO_NAME"
            // Only the tab whose index equals currentTabPosition is selected; a null position
            // selects none.
            ProductComb06SubTabEntity.Tab(
                slot = Slot(index + 1, dpSets.size),
                mallNo = shopNo,
                name = txtCnts,
                isSelected = currentTabPosition?.run { index == this } ?: false,
            )
        }
    }

    private fun updateStickySubTabIndex(newBaseItemList: List<BaseItem>) {
        currentSubTabEntity?.moduleSize = newBaseItemList.size - 1
    }

}
