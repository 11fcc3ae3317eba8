/*
 * Builds the display items for a product module: a title, one product entity holding all products,
 * and an optional refresh button, wrapped in margins. When async mode is off, createBaseItemList
 * builds the items straight from the module's own dpSetList. When it is on, the list comes later
 * from onReceiveAsyncDataResponse, which stores the response fields and rebuilds from them. The
 * refresh button's callback fetches a new response on safetyCoroutineScope, stores it the same
 * way, resets the converter UUID and sends the rebuilt list. The stored fields are shared state
 * that addTitle and addRefreshButton read, so each response is applied before building.
 */
package com.renlavel.on.retrofit.converter.converters.async

import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.RenewalTitleEntity
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import com.renlavel.on.retrofit.model.module.operate.sendAdProductImpression
import com.renlavel.on.ui.recyclerview.viewholder.RenewalRefreshBtnEntity
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.analytics.isSectionName
import kotlinx.coroutines.launch
import app.injection.BaseItem
import injection.ViewHolderType

/**
 * PdN01 Converter
 *
 * isAsyncEnabled() 값에 따라 동작이 달라짐
 * - 비동기 모드가 아닐 때: 모듈 데이터로 바로 리스트 생성
 * - 비동기 모드일 때: 비동기 응답 데이터로 리스트 생성
 */
class PdN01Converter(params: ModuleConvertParams) : DummyModuleBase<PdN01Response>(params) {

    /**
     * PdN01Response 클래스 반환
     */
    override val classInfo: Class<PdN01Response> get() {
        return PdN01Response::class.java
    }

    /**
     * 응답 데이터 임시 저장
     */
    private var responseDpSetList: List<DpSet>? = null
    /**
     * Set together by applyResponseData. Title and ad are read only in async mode, and without a
     * response the button stays null.
     */
    private var refreshButtonData: PdN01Response.Data.RefreshButton? = null
    private var titleData: String? = null
    private var adData: Boolean? = null

    /**
     * 비동기 응답 수신
     *
     * 역할:
     * 1. 응답 데이터를 로컬 변수에 저장
     * 2. dpLnkDpTgtSetList를 사용하여 전체 리스트 새로 생성
     * 3. 새 리스트 전달 (비어 있으면 빈 모듈로 처리)
     */
    override fun onReceiveAsyncDataResponse(requestUrl: String, response: PdN01Response) {
        val data = response.data
        // Sends an empty module but leaves previously stored fields untouched.
        if (data == null) {
            sendEmptyModuleData()
            return
        }

        // Must run before building, because addTitle and addRefreshButton read the stored fields
        // rather than the response.
        applyResponseData(data)
        // If the response has no set list, createHybridBaseItemList falls back to the module's own
        // dpSetList.
        val newItemList = createHybridBaseItemList(responseDpSetList)

        if (newItemList.isNotEmpty()) {
            sendNewBaseItemList(newItemList)
        } else {
            sendEmptyModuleData()
        }
    }

    private fun applyResponseData(data: PdN01Response.Data) {
        responseDpSetList = data.dpLnkDpTgtSetList
        refreshButtonData = data.refreshButton
        titleData = data.title
        adData = data.ad
    }

    /**
     * Concatenates every set's products in order, and sets without compositeData or pd add
     * nothing. For example, sets with 3 and 0 products give 3 items, while no sets or no products
     * give null.
     */
    private fun extractProductList(dpSetList: List<DpSet>?): List<RawProductItem>? = dpSetList?.fold(mutableListOf<RawProductItem>()) { acc, dpSet ->
        acc.apply {
            addAll(dpSet.compositeData?.pd ?: emptyList())
        }
    }?.takeIf { it.isNotEmpty() }

    private fun addTitle(baseItemList: MutableList<BaseItem>) {
        val mdul = moduleConvertParams.dpShopModule
        val isAsyncMode = isAsyncEnabled()

        baseItemList.add(
            BaseItem(
                RenewalTitleEntity(mdul).apply {
                    if (isAsyncMode) {
                        // A missing title falls back to the module title and a missing ad flag
                        // means no ad. In non-async mode the title is left as the entity sets it.
                        title = titleData ?: mdul.mdulTtl
                        showAd = adData ?: false
                    } else {
                        showAd = isShowAdInTitle
                    }
                },
                ViewHolderType.RENEWAL_TITLE_VIEW_HOLDER.ordinal
            )
        )
        addMarginView(baseItemList, 16)
    }

    private fun addProductItems(
        baseItemList: MutableList<BaseItem>,
        productList: List<RawProductItem>
    ) {
        val productMaxLines =
            moduleConvertParams.dpShopModule.mdulAttr?.productMaxLines?.toIntOrNull()
        // 2줄 노출일 때 상품 수를 짝수로 맞춤
        val adjustedList = if (productMaxLines == 2 && productList.size % 2 != 0) {
            productList.dropLast(1)
        } else {
            productList
        }

        adjustedList.forEachIndexed { index, item ->
            item.apply {
                setCommonHolderEntityField(this)
                showWishButton = true
                // Index and size come from the trimmed list, so indexes run from 0 to size minus
                // 1.
                moduleItemIndex = index
                moduleItemSize = adjustedList.size
            }
        }

        PdN01ProductEntity(moduleConvertParams.dpShopModule, adjustedList).apply {
            setCommonHolderEntityField(this)
            showModuleImpression = true
            // Impressions are enabled only when the module id passes isSectionName.
            enableImpression = this.moduleId.isSectionName()
            // The view holder supplies the URL and item, and both ad calls run on
            // safetyCoroutineScope through the shop repository.
            requestAdImpCall = { impUrl, productItem ->
                sendAdProductImpression(
                    impUrl,
                    productItem,
                    safetyCoroutineScope,
                    moduleConvertParams.shopRepository
                )
            }
            requestAdClickCall = { url ->
                requestAdClick(
                    url,
                    safetyCoroutineScope,
                    moduleConvertParams.shopRepository,
                    moduleConvertParams.appConfig
                )
            }

            baseItemList.add(
                BaseItem(this, ViewHolderType.PD_N01_PRODUCT_VIEW_HOLDER.ordinal)
            )
        }
    }

    private fun addRefreshButton(baseItemList: MutableList<BaseItem>) {
        // With no stored button, neither the button nor its 20 margin is added.
        val button = refreshButtonData ?: return

        RenewalRefreshBtnEntity(moduleConvertParams.dpShopModule).apply {
            title = button.text
            subtitle = button.url
            // Uses the URL passed by the view holder if it is a String; otherwise it uses the
            // stored button URL as of click time, not the one captured when built.
            callback = { url: Any? ->
                requestRefreshData((url as? String) ?: refreshButtonData?.url)
            }

            setCommonHolderEntityField(this)
            addMarginView(baseItemList, 20)
            baseItemList.add(
                BaseItem(this, ViewHolderType.PD_N01_REFRESH_BTN_VIEW_HOLDER.ordinal)
            )
        }
    }

    private fun requestRefreshData(url: String?) {
        // A null or empty URL triggers no request.
        if (url.isNullOrEmpty()) return

        safetyCoroutineScope.launch {
            // A null response leaves the current list as it is.
            callRequest(url)?.let { response ->
                updateDataFromResponse(response)
            }
        }
    }

    private fun updateDataFromResponse(response: PdN01Response) {
        // Unlike onReceiveAsyncDataResponse, a response without data changes nothing instead of
        // emptying the module.
        response.data ?: return

        applyResponseData(response.data)
        resetConverterUUID()

        val newItemList = createHybridBaseItemList(responseDpSetList)

        if (newItemList.isNotEmpty()) {
            sendNewBaseItemList(newItemList)
        } else {
            sendEmptyModuleData()
        }
    }

    private fun createHybridBaseItemList(dpSetList: List<DpSet>? = null): List<BaseItem> {
        val baseItemList = mutableListOf<BaseItem>()
        // With no products at all, it returns an empty list with no title or button, which the
        // callers turn into an empty module.
        val productList = extractProductList(dpSetList ?: moduleConvertParams.dpShopModule.dpSetList)
            ?: return emptyList()

        addTitle(baseItemList)
        addProductItems(baseItemList, productList)
        addRefreshButton(baseItemList)

        // The order is title, 16 margin, products, then 20 margin and button, all wrapped by the
        // renewal margins.
        return wrapListWithRenewalMargins(baseItemList)
    }

    override fun createBaseItemList(): List<BaseItem> {
        // In async mode the base class handles the initial list and the items arrive through
        // onReceiveAsyncDataResponse.
        return if (isAsyncEnabled()) {
            super.createBaseItemList()
        } else {
            createHybridBaseItemList()
        }
    }
}
