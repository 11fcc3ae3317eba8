/*
 * Turns the best-product module's async response into row items: an optional period selector with
 * a margin after it, then product rows with a load-more trigger partway through, or an empty-state
 * row. Choosing a period refetches the async URL with a period query parameter and rebuilds the
 * whole list. The load-more trigger pages through nextUrl and appends products to the list already
 * shown. Both paths share isLoading and nextUrl, and every result goes out through
 * sendNewBaseItemList.
 */
package com.renlavel.on.retrofit.converter.converters.async

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.DummyModuleBase
import app.model.ModuleConvertParams
import app.model.ModuleHolderEntity
import app.logging.Log2
import app.analytics.isSectionName
import util.orZero
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.BestPeriodEntity
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.retrofit.model.module.operate.requestAdClick
import com.renlavel.on.retrofit.model.module.operate.sendAdProductImpression
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class BestProductTwoConverter(moduleConvertParams: ModuleConvertParams) :
    DummyModuleBase<BestProductTwoResponse>(moduleConvertParams) {

    override val classInfo = BestProductTwoResponse::class.java

    /**
     * Built once and reused, so onLoadMore can find and remove this same instance from the current
     * list before appending a page.
     */
    private val loadMoreBaseItem by lazy {
        BaseItem(
            LoadMoreItem(
                onLoadMore = { _, _ ->
                    onLoadMore()
                },
                resetConverterUUID = this::resetConverterUUID
            ),
            ViewHolderType.LOAD_MORE_VIEW_HOLDER.ordinal
        )
    }
    /**
     * True while a period refetch or page request runs; handlePeriodSelection, onLoadMore and
     * requestProductList all return early while it is set.
     */
    private var isLoading = false
    /**
     * Assigning a new job cancels the previous one, so a newer period selection stops an older
     * refetch; paging coroutines are not stored here.
     */
    private var currentJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * A null or blank value stops onLoadMore; a page request that returns no data clears it.
     */
    private var nextUrl: String? = null

    companion object {
        private const val PARAM_PERIOD = "period"
        private const val DEFAULT_PERIOD = "hourly"
    }

    /**
     * With a null or empty period list nothing is added, not even the 12-unit margin.
     */
    private fun addPeriodList(
        baseItemList: MutableList<BaseItem>,
        periodList: List<BestProductTwoResponse.PeriodItem>?,
        aggregationDate: String?,
        currentApiParam: String,
        onPeriodSelected: (String) -> Unit,
        restoreAccessibility: Boolean = false
    ) {
        if (periodList.isNullOrEmpty()) return

        val periodEntity = BestPeriodEntity()
        periodEntity.periodList = periodList
        periodEntity.aggregationDate = aggregationDate
        periodEntity.currentApiParam = currentApiParam
        periodEntity.onPeriodSelected = onPeriodSelected
        periodEntity.restoreAccessibilityFocus = restoreAccessibility
        setCommonHolderEntityField(periodEntity)
        baseItemList.add(BaseItem(periodEntity, ViewHolderType.BEST_PERIOD_VIEW_HOLDER.ordinal))
        addMarginView(baseItemList, 12)
    }

    /**
     * Paging passes in the rows already shown, so the empty-state check below also counts their
     * products.
     */
    private fun addProductList(
        baseItemList: MutableList<BaseItem>,
        productList: List<RawProductItem>?
    ) {
        if (productList.isNullOrEmpty()) {
            val currentBaseItemList = currentBaseItemList
            // The empty view appears only when the list being built holds no products yet. An
            // empty page during paging adds nothing.
            if (baseItemList.none { it.data is ProductEntity }) {
                val emptyEntity = ModuleHolderEntity().also {
                    setCommonHolderEntityField(it)
                }
                baseItemList.add(
                    BaseItem(
                        emptyEntity,
                        ViewHolderType.BEST_PRODUCT_TWO_EMPTY_VIEW_HOLDER.ordinal
                    )
                )
            }
        } else {
            val productCount = productList.size.orZero()
            productList.forEachIndexed { index, product ->
                val module = moduleConvertParams.moduleInformation
                setCommonHolderEntityField(product)
                product.dispRnk = product.prirRnkg
                product.isAdProduct = product.adProductYn == "Y"
                product.isShowWishButton = true
                // True for index 0 of each batch, so every page appended by paging also marks its
                // own first product.
                product.isShowModuleImpression = index == 0

                val productItem = ProductEntity(module, product).apply {
                    requestAdImpCall = { impUrl, adInfo ->
                        sendAdProductImpression(
                            impUrl,
                            adInfo,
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
                    setCommonHolderEntityField(this@apply)
                    // Size of this batch only, not of the whole list after paging.
                    moduleItemSize = productCount
                    moduleAnalysisJsonData = moduleConvertParams.moduleInformation.moduleAnalysisJsonData
                }

                baseItemList.add(
                    BaseItem(
                        productItem,
                        ViewHolderType.BEST_PRODUCT_TWO_VIEW_HOLDER.ordinal,
                        bottomMargin = 3,
                        sideMargin = 16,
                        middleMargin = 4
                    )
                )

                // The load-more trigger goes in at about 70% of the product list
                val loadMoreIndex = (productCount * 0.7 / 2 * 2).toInt()
                // With 10 products, 10 * 0.7 / 2 * 2 = 7.0, so the trigger follows the eighth
                // product; with 5, 3.5 truncates to 3, after the fourth.
                if (index == loadMoreIndex) {
                    // The same lazy instance is added each time; if its data is a
                    // ModuleHolderEntity, it is flagged needUpdate.
                    val loadMoreItem = loadMoreBaseItem.also {
                        (it.data as? ModuleHolderEntity)?.needUpdate = true
                    }
                    baseItemList.add(loadMoreItem)
                }
            }
        }
    }

    private fun handlePeriodSelection(apiParam: String) {
        if (isLoading) return

        // isLoading is set only once the coroutine starts, so the check above does not block a
        // second call made before then; that call's job replaces and cancels this one.
        currentJob = safetyCoroutineScope.launch {
            isLoading = true

            val asyncUrl =
                moduleConvertParams.moduleInformation.asyncUrl ?: return@launch
            val newRequestUrl =
                Uri.parse(asyncUrl).buildUpon().appendQueryParameter(PARAM_PERIOD, apiParam).build()
                    .toString()

            val response = withContext(Dispatchers.IO) {
                moduleConvertParams.shopRepository?.fetchWithFallback(newRequestUrl, BestProductTwoResponse::class.java)
            }

            // On a null response or null data, logs and clears isLoading, leaving the shown list
            // unchanged.
            val data = response?.data ?: run {
                Log2.e(
                    "BestProductTwoConverter",
                    "handlePeriodSelection - response data is null, apiParam: $apiParam, url: $newRequestUrl"
                )
                isLoading = false
                return@launch
            }

            val baseItemList = mutableListOf<BaseItem>()
            nextUrl = data.nextUrl
            // Passing this method as the callback lets the rebuilt selector trigger further
            // refetches; true sets restoreAccessibilityFocus on the new selector.
            addPeriodList(
                baseItemList,
                data.periodList,
                data.aggregationDate,
                apiParam,
                this@BestProductTwoConverter::handlePeriodSelection,
                true
            )
            addProductList(baseItemList, data.productList)
            sendNewBaseItemList(baseItemList)
            isLoading = false

            // Sent after the new list; getRequestParamsMap reads userInfo.apiParam for the period.
            moduleConvertParams.userInfo?.onPeriodChanged(apiParam)
        }
    }

    /**
     * Called by the load-more row: swaps the trigger for a loading row, shows it, then fetches
     * nextUrl and appends the new products.
     */
    private fun onLoadMore() {
        if (isLoading || currentBaseItemList.isEmpty() || nextUrl.isNullOrBlank()) return

        val newBaseItemList = ArrayList(currentBaseItemList)
        if (newBaseItemList.contains(loadMoreBaseItem)) {
            newBaseItemList.remove(loadMoreBaseItem)
        }

        newBaseItemList.add(
            BaseItem(
                Any(),
                ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
            )
        )

        sendNewBaseItemList(newBaseItemList)

        safetyCoroutineScope.launch {
            // Drops the loading row just appended as the last element, so the page's products
            // follow the earlier rows directly.
            val newBaseItemListWithoutLoading =
                ArrayList(newBaseItemList.subList(0, newBaseItemList.size - 1))
            requestProductList(newBaseItemListWithoutLoading, nextUrl)
        }
    }

    /**
     * A null or empty URL, or a response without data, appends nothing, because the existing
     * product rows suppress the empty view. The list is still sent, which removes the loading row,
     * and nextUrl becomes null, so paging stops.
     */
    private suspend fun requestProductList(
        newBaseItemList: MutableList<BaseItem>,
        requestUrl: String?
    ) {
        if (isLoading) return
        isLoading = true

        val response = if (requestUrl.isNullOrEmpty()) null else withContext(Dispatchers.IO) {
            moduleConvertParams.shopRepository?.fetchWithFallback(
                requestUrl,
                BestProductTwoResponse::class.java
            )
        }

        addProductList(newBaseItemList, response?.data?.productList)
        sendNewBaseItemList(newBaseItemList)

        // Updated after sending, from the page just received.
        nextUrl = response?.data?.nextUrl
        isLoading = false
    }


    /**
     * Supplies the period for the module's own request: the user's apiParam, or hourly when there
     * is none.
     */
    override fun getRequestParamsMap(): Map<String, String> {
        val module = moduleConvertParams.userInfo

        return mapOf(
            PARAM_PERIOD to (module?.apiParam ?: DEFAULT_PERIOD)
        )
    }


    /**
     * Null data sends the empty-module state instead of any rows.
     */
    override fun onReceiveAsyncDataResponse(requestUrl: String, response: BestProductTwoResponse) {
        if (response.data == null) {
            sendEmptyModuleData()
            return
        }

        // Impressions are enabled only when isSectionName accepts this module's id.
        this.enableImpression = isSectionName(moduleId)
        this.nextUrl = response.data.nextUrl
        val baseItemList = mutableListOf<BaseItem>()

        // Uses the same period as getRequestParamsMap, so the selector's current value matches the
        // request that produced this data.
        addPeriodList(
            baseItemList,
            response.data.periodList,
            response.data.aggregationDate,
            moduleConvertParams.userInfo?.apiParam ?: DEFAULT_PERIOD,
            { selectedApiParam -> handlePeriodSelection(selectedApiParam) }
        )

        addProductList(baseItemList, response.data.productList)
        sendNewBaseItemList(baseItemList)
    }
}
