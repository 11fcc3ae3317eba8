/*
 * Turns a raw product detail response into two lists of display items and publishes each list
 * through a shared flow. loadProductDetail stores the raw model and then calls loadModuleItems,
 * which runs ProductDetailConverter to set productDetail and productDetailSnapshot and may rebuild
 * baseItems from productDetail's modules. It then calls fillBaseItemsFromModules, which rebuilds
 * pageItems from the snapshot's modules. Each module is converted by a converter built from
 * PdModuleConvertParams, which carries this object's collaborators, its update channel and a
 * callback for replacing a module's slice of baseItems. On a first load nothing is converted
 * unless selectionState was set beforehand.
 */
package app.product.detail

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.event.ListUpdatedInfo
import app.injection.BaseItem
import app.injection.ListPair
import app.logging.Log2
import app.logging.ThrowableUtils
import app.product.detail2.LinkParamsResolver
import app.product.detail2.ProductDetailCallbacks
import status.ResultStatus
import app.util.SingleEventLiveData
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.renlavel.on.product.retrofit.model.BundleOptionListData
import com.renlavel.on.product.retrofit.model.ProductDetailDataModel
import com.renlavel.on.product.retrofit.model.ProductDetailModel
import com.renlavel.on.product.retrofit.model.ProductDetailRawModel
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.ModuleDataModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import product.converter.PdModuleConvertParams
import product.converter.PdProductConverterFactory
import product.converter.ProductDetailConverter

class ProductModuleViewModel(
    private val repository: ProductDetailRepository,
) {
    /**
     * Set on every loadProductDetail call and passed to the main converter and to every module
     * request.
     */
    private var isBundle: Boolean = false
    /**
     * Its inner volatileContainer supplies the login flag when dlcrtYn is "Y". This field and the
     * next three are handed unchanged to every module converter.
     */
    var volatileContainer: LoginManager? = null
    var dataSource: AppLaunchState? = null
    var resultHandler: ConfigPrefStore? = null
    var eventSource: DibsTracker? = null
    /**
     * Rebuilt from a Gson JSON tree of the raw data on each load that has data, then passed to
     * module converters.
     */
    private var jsonModel: LinkParamsResolver? = null
    /**
     * These values are copied into each module request when it is built, so they must be set
     * before loading to reach the converters.
     */
    var pageToken: String? = null
    var pagingLiveData: MutableLiveData<Any?>? = null
    var stateLiveData: MutableLiveData<Any?>? = null
    var pagingRequest: SingleEventLiveData<Any?>? = null
    var retryRequest: SingleEventLiveData<Any>? = null
    var refreshRequest: SingleEventLiveData<Any?>? = null

    /**
     * First half of the pair returned by convertProductDetailModel; its moduleData feeds
     * baseItems.
     */
    var productDetail: ProductDetailModel? = null
        private set
    /**
     * Second half of that pair; its moduleData feeds pageItems, and its data list is searched for
     * the bundle option module.
     */
    var productDetailSnapshot: ProductDetailModel? = null
        private set
    /**
     * Nothing is converted while this is null. Its dataSource and cache are reset on container or
     * reload updates, and its onShow goes into module requests.
     */
    var selectionState: ProductDetailCallbacks? = null
    /**
     * Searched for only while null, so once a bundle option is found later loads keep it.
     */
    var bundleOptionList: BundleOptionListData? = null
        private set
    /**
     * Each update builds a fresh copy and swaps it in, so a list already emitted is not edited by
     * later updates.
     */
    private var baseItems: List<BaseItem> = mutableListOf()
    /**
     * Also the starting point for insertBaseItem and removeBaseItem.
     */
    private var pageItems: List<BaseItem> = mutableListOf()
    var requestTag: String = ""
    /**
     * Starts as an empty model so there is a default before the first load; only a non-null
     * container replaces it.
     */
    var rawProductDetail: ProductDetailRawModel = ProductDetailRawModel(ProductDetailDataModel(), null, null)
        private set
    /**
     * Has no replay and a 10-slot buffer that drops the oldest value, so tryEmit never suspends. A
     * collector that subscribes late does not get earlier lists.
     */
    private val baseItemFlow =
        MutableSharedFlow<Response<List<BaseItem>>>(0, 10, BufferOverflow.DROP_OLDEST)
    val baseItemFlowView: Flow<Response<List<BaseItem>>> = baseItemFlow
    /**
     * Carries the changed range after a slice replace in baseItems. With one slot, a slow
     * collector sees only the latest range. Module converters also receive it.
     */
    private val itemUpdateChannel =
        MutableSharedFlow<ListUpdatedInfo>(0, 1, BufferOverflow.DROP_OLDEST)
    private val pageItemFlow =
        MutableSharedFlow<Response<List<BaseItem>>>(0, 10, BufferOverflow.DROP_OLDEST)
    val pageItemFlowView: Flow<Response<List<BaseItem>>> = pageItemFlow
    /**
     * Mirrors itemUpdateChannel for pageItems. It is neither exposed nor passed to converters.
     */
    private val pageUpdateChannel =
        MutableSharedFlow<ListUpdatedInfo>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Any throwable from building or running the converter is logged and becomes an empty list. A
     * failing module therefore adds no items and the loop over the remaining modules continues.
     */
    private suspend fun convertModuleToBaseItems(
        item: ModuleDataModel,
        headerCount: Int,
        allUpdate: Boolean = false
    ): List<BaseItem> {
        return try {
            val request = buildModuleRequest(item, headerCount, allUpdate)
            PdProductConverterFactory.createConverter(request).convert()
        } catch (ce: Throwable) {
            Log2.logger.logInfo("convertModuleToBaseItemList exception", ThrowableUtils.getStackTraceString(ce))
            emptyList()
        }
    }

    /**
     * Null isChange and allUpdate count as false. The two steps must run in this order because
     * fillBaseItemsFromModules reads productDetailSnapshot, which loadModuleItems sets. Arguments
     * are positional: isPreview arrives as isReload and isContainer as isPreview.
     */
    suspend fun loadProductDetail(
        container: ProductDetailRawModel?,
        type: String?,
        isChange: Boolean?,
        allUpdate: Boolean?,
        isPreview: Boolean = false,
        isContainer: Boolean = false
    ) {
        // Computed before the null check, so a null container still updates the bundle flag.
        isBundle = type == "BNDL"
        if (container == null) return
        rawProductDetail = container
        val freshUpdate = isChange ?: false
        val containerUpdate = allUpdate ?: false
        loadModuleItems(freshUpdate, containerUpdate, isPreview, isContainer)
        fillBaseItemsFromModules(freshUpdate, containerUpdate, isPreview, isContainer)
    }

    /**
     * Returns early when there is no data or no selectionState. In that case productDetail and the
     * snapshot keep their previous values.
     */
    private suspend fun loadModuleItems(freshUpdate: Boolean, containerUpdate: Boolean, isReload: Boolean, isPreview: Boolean) {
        var moduleDataModelList: List<ModuleDataModel?>?
        val productInfo = rawProductDetail.data ?: return
            // Round-trips the data through Gson into a JsonElement for the resolver.
            jsonModel = LinkParamsResolver(JsonParser.parseString(Gson().toJson(productInfo)))
            val layoutInput = this.selectionState ?: return
            // Only a container update or a reload drops the input's dataSource and cached entries
            // before conversion.
            if (!(containerUpdate || isReload)) {
                // no op
            } else {
                layoutInput.dataSource = null
                layoutInput.cache?.clear()
            }

            // The login flag is overwritten only for "Y". A null manager leaves it null.
            if (productInfo.basicInfo?.dlcrtYn == "Y") {
                productInfo.basicInfo?.login = volatileContainer?.volatileContainer?.isLogin
            }

            val (first, second) = ProductDetailConverter.convertProductDetailModel(
                productInfo, layoutInput, isBundle, containerUpdate, isPreview
            )

            productDetail = first
            productDetailSnapshot = second

            if (bundleOptionList == null) {
                // If data is not a List, the safe cast gives null and the search is skipped. When
                // several modules match, the last one wins.
                moduleDataModelList = second?.data as? List<ModuleDataModel?>
                moduleDataModelList?.let {
                    for (moduleInfo in moduleDataModelList) {
                        if (moduleInfo?.moduleId == "pd_bundle_option_dropdown_btn") {
                            bundleOptionList = moduleInfo.moduleData as? BundleOptionListData
                        }
                    }
                }
            }

        // Header items are rebuilt only when neither update flag is set and isReload is true.
        if (containerUpdate || freshUpdate || !isReload) return
            val headerList = arrayListOf<BaseItem>()
            val moduleItem = productDetail?.moduleData
            // With no modules, a full update with an empty list clears baseItems.
            if (moduleItem == null) {
                updateBaseItems(headerList, isAllUpdate = true)
                return
            }
            moduleItem.forEach {
                val headerCount = baseItems.size + headerList.size // Module 위의 BaseItem
                it?.let {
                    // headerCount is computed once per module and shared by all of its items.
                    // Example: with 3 items in baseItems and 2 in headerList, it is 5.
                    val convertList = convertModuleToBaseItems(it, headerCount, false)
                    convertList.forEach { item ->
                        ProductDetailConverter.setPurchaseLayerIndex(item, headerCount, selectionState, isPreview)
                        headerList.add(item)
                    }
                }
            }
            // One full replace after all modules, so collectors get a single emission.
            updateBaseItems(headerList, isAllUpdate = true)
    }

    /**
     * index counts every module slot, null ones included, so it is the module's position in
     * moduleData rather than an item offset. Items are kept only when setPurchaseLayerIndex
     * returns true.
     */
    private suspend fun fillBaseItemsFromModules(
        refreshModule: Boolean,
        refreshImage: Boolean,
        refreshDetail: Boolean,
        isPreview: Boolean
    ) {
        var index = 0
        val pageBaseItems = ArrayList<BaseItem>()
        productDetailSnapshot?.moduleData?.forEach { module ->
            if (module != null) {
                val newItems = convertModuleToBaseItems(module, index, true)
                newItems.forEach { item ->
                    if (ProductDetailConverter.setPurchaseLayerIndex(item, index, selectionState, isPreview)) {
                        pageBaseItems.add(item)
                    }
                }
            }
            index++
        }

        // When refreshModule is true, the built list is discarded and pageItems stay as they were.
        // Otherwise refreshImage or refreshDetail clears pageItems first; with neither set, the
        // new items are appended.
        if (!refreshModule) {
            if (refreshImage || refreshDetail) {
                updatePageItems(pageBaseItems, isAllUpdate = true)
            } else {
                updatePageItems(pageBaseItems)
            }
        }
    }

    /**
     * Field values are read at call time and passed positionally, so their order must match the
     * PdModuleConvertParams constructor.
     */
    private fun buildModuleRequest(
        item: ModuleDataModel,
        headerCount: Int,
        allUpdate: Boolean
    ): PdModuleConvertParams =
        PdModuleConvertParams(
            item,
            headerCount,
            volatileContainer,
            dataSource,
            resultHandler,
            eventSource,
            repository,
            updateVerticalModuleBaseItems,
            null,
            itemUpdateChannel,
            isBundle,
            pageToken,
            requestTag,
            pagingLiveData,
            stateLiveData,
            pagingRequest,
            jsonModel,
            null,
            refreshRequest,
            selectionState?.onShow,
            allUpdate
        )

    /**
     * Works on pageItems. The index must lie in 0 until size, so inserting at size (appending) is
     * not possible. For example, with 4 items, index 4 adds nothing but still re-emits the list as
     * a full replace.
     */
    fun insertBaseItem(item: BaseItem, index: Int) {
        val insertList = mutableListOf<BaseItem>().apply {
            addAll(pageItems)
            if (index in 0 until size) {
                add(index, item)
            }
        }
        updatePageItems(insertList, isAllUpdate = true)
    }

    /**
     * An out-of-range index leaves the list unchanged but still emits it as a full replace.
     */
    fun removeBaseItem(index: Int) {
        val removeList = mutableListOf<BaseItem>().apply {
            addAll(pageItems)
            if (index in 0 until size) {
                removeAt(index)
            }
        }
        updatePageItems(removeList, isAllUpdate = true)
    }

    /**
     * Synchronized on this object, the same monitor updatePageItems uses, so copy, edit and store
     * steps cannot interleave. With a non-empty removeItemList, a slice is replaced in place. With
     * isAllUpdate true, baseItemList becomes the whole list. Otherwise baseItemList is appended.
     */
    @Synchronized
    @Suppress("UNUSED_CHANGED_VALUE")
    private fun updateBaseItems(
        baseItemList: List<BaseItem>,
        removeItemList: List<BaseItem>? = null,
        isAllUpdate: Boolean? = null,
    ) {
        // The same object given as both replacement and original means nothing changes, so nothing
        // is emitted.
        if (baseItemList === removeItemList) return
        val newItemList = mutableListOf<BaseItem>().apply { addAll(baseItems) }
        try {
            var startIdx = -1
            when {
                removeItemList != null && removeItemList.isNotEmpty() -> {
                    val removeCount = removeItemList.size
                    // Matched by identity, so the first original item must be the same instance
                    // held in baseItems.
                    startIdx = newItemList.indexOfFirst { removeItemList.getOrNull(0) === it }
                    if (startIdx < 0) {
                        Log.d("modulePagingDebug", "replace Item Not Found")
                        return
                    }
                    // Example: 2 items found at index 3 remove indices 3 and 4. If startIdx plus
                    // the count passes the end, subList throws, the catch logs it and baseItems
                    // stays unchanged.
                    val removeList = newItemList.subList(startIdx, startIdx + removeCount)
                    Log.d("modulePagingDebug", "update subList Size : ${removeItemList.size}")
                    newItemList.removeAll(removeList)
                }
                isAllUpdate == true -> {
                    newItemList.clear()
                }
            }
            // An empty replacement on a slice still removes the slice and reports a zero-length
            // range, for example 3 to 3.
            if (baseItemList.isNotEmpty()) {
                if (startIdx >= 0) {
                    newItemList.addAll(startIdx, baseItemList)
                } else {
                    newItemList.addAll(baseItemList)
                }
            }
            baseItems = newItemList
            // The when subject is the constant OK, so the Success branch is taken.
            baseItemFlow.tryEmit(
                when (ResultStatus.OK) {
                    ResultStatus.OK -> Response.Success(newItemList)
                    ResultStatus.FAIL -> Response.Error(newItemList, null)
                    ResultStatus.ERROR -> Response.Error(newItemList, null)
                }
            )
            // A range event is sent only for slice replaces. Example: 2 items replacing at index 3
            // report 3 to 5.
            if (startIdx >= 0) {
                itemUpdateChannel.tryEmit(
                    ListUpdatedInfo(
                        startIdx,
                        startIdx + baseItemList.size,
                        baseItems
                    )
                )
            }
        } catch (e: Throwable) {
            // Errors are logged and swallowed; the stored list was assigned only after every edit
            // succeeded.
            Log2.logger.logEntry("send PageBaseItemList Error : ${e.message}")
            Log2.logger.logError("EXCEPTION", ThrowableUtils.getStackTraceString(e))
        }
    }

    /**
     * Same steps as updateBaseItems, applied to pageItems, pageItemFlow and pageUpdateChannel. It
     * is used by the fill step and by insert and remove.
     */
    @Synchronized
    @Suppress("UNUSED_CHANGED_VALUE")
    private fun updatePageItems(
        baseItemList: List<BaseItem>,
        removeItemList: List<BaseItem>? = null,
        isAllUpdate: Boolean? = null,
    ) {
        if (baseItemList === removeItemList) return
        val newItemList = mutableListOf<BaseItem>().apply { addAll(pageItems) }
        try {
            var startIdx = -1
            when {
                removeItemList != null && removeItemList.isNotEmpty() -> {
                    val removeCount = removeItemList.size
                    startIdx = newItemList.indexOfFirst { removeItemList.getOrNull(0) === it }
                    if (startIdx < 0) {
                        Log.d("modulePagingDebug", "replace Item Not Found")
                        return
                    }
                    val removeList = newItemList.subList(startIdx, startIdx + removeCount)
                    Log.d("modulePagingDebug", "update subList Size : ${removeItemList.size}")
                    newItemList.removeAll(removeList)
                }
                isAllUpdate == true -> {
                    newItemList.clear()
                }
            }
            if (baseItemList.isNotEmpty()) {
                if (startIdx >= 0) {
                    newItemList.addAll(startIdx, baseItemList)
                } else {
                    newItemList.addAll(baseItemList)
                }
            }
            pageItems = newItemList
            pageItemFlow.tryEmit(
                when (ResultStatus.OK) {
                    ResultStatus.OK -> Response.Success(newItemList)
                    ResultStatus.FAIL -> Response.Error(newItemList, null)
                    ResultStatus.ERROR -> Response.Error(newItemList, null)
                }
            )
            if (startIdx >= 0) {
                pageUpdateChannel.tryEmit(
                    ListUpdatedInfo(
                        startIdx,
                        startIdx + baseItemList.size,
                        pageItems
                    )
                )
            }
        } catch (e: Throwable) {
            Log2.logger.logEntry("send PageBaseItemList Error : ${e.message}")
            Log2.logger.logError("EXCEPTION", ThrowableUtils.getStackTraceString(e))
        }
    }

    /**
     * Handed to each module converter so a module can swap its original items in baseItems for
     * replacements in place. filterIsInstance drops any element that is not a BaseItem.
     */
    private var updateVerticalModuleBaseItems: (modulePair: ListPair) -> Unit = { modulePair ->
        updateBaseItems(
            modulePair.replaceList.filterIsInstance<BaseItem>(),
            modulePair.originalList.filterIsInstance<BaseItem>()
        )
    }
}
