/*
 * Fetches the data for one screen module and turns the response into a slice of recycler data. It
 * then posts that slice through LiveData so the caller can splice it into the current list.
 * initSeparateRequest stores the dependencies and returns a bound reference to requestSeparate.
 * Each call records its adapter position, relative master index, change type and paging flags in
 * shared fields. The request then runs on the io scheduler and is mapped on the computation
 * scheduler through getRangeDataSet, changeViewEntity and a builder chosen by module id. The
 * resulting RangeOfDataSet is delivered on the main thread. The two product-combination requests
 * are reached through separate callback properties, and every path needs initSeparateRequest to
 * have run first because most dependencies are lateinit.
 */
package com.renlavel.on.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.ext.asList
import app.di2.LoginManager as UserSession
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.converter.ModelConverter
import com.renlavel.on.retrofit.converter.entity.Deal01ViewEntity
import com.renlavel.on.retrofit.model.DealPdDataItem
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.retrofit.model.ModuleDataModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.PromotionBannerProductItem
import com.renlavel.on.retrofit.model.PromotionTextTabProductImageBannerEntity
import com.renlavel.on.retrofit.model.PromotionTextTabProductListEntity
import com.renlavel.on.retrofit.model.PromotionTextTabProductProductEntity
import com.renlavel.on.retrofit.model.TabDetailModel
import com.renlavel.on.retrofit.model.TimeDealData
import com.renlavel.on.retrofit.model.TimeDealMainEntity
import com.renlavel.on.retrofit.request.MainRequest
import com.renlavel.on.retrofit.request.model.DDeal01
import com.renlavel.on.retrofit.request.model.DEvent01
import app.network.api.VelriToApi as MainBffRequestService
import com.renlavel.on.retrofit.service.MainRequestService
import com.renlavel.on.ui.helper.TextRes
import app.injection.BaseItem
import com.renlavel.on.ui.recyclerview.MasterDataSet
import com.renlavel.on.ui.recyclerview.MasterItem
import com.renlavel.on.ui.recyclerview.ViewTypes
import com.renlavel.on.ui.recyclerview.dataset.LotteOnDataSet
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import com.renlavel.on.ui.recyclerview.viewholder.DealPdEntity
import com.renlavel.on.ui.recyclerview.viewholder.DealTwoItemEntity
import com.renlavel.on.ui.recyclerview.viewholder.EventEntity
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerEntity
import com.renlavel.on.ui.recyclerview.viewholder.LoadMoreItem
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import com.renlavel.on.ui.recyclerview.viewholder.ProductComb07Entity
import com.renlavel.on.ui.recyclerview.viewholder.ReqDataForProdComb03
import com.renlavel.on.ui.recyclerview.viewholder.ReqDataForProdComb07
import com.renlavel.on.ui.recyclerview.viewholder.SeeMoreEntity
import com.renlavel.on.ui.recyclerview.viewholder.TimeDealProductEntity
import com.selvas.libselvyassistant.lifecycle.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * One instance serves many module requests, so the position and paging fields below are shared
 * mutable state that each request overwrites before its response is mapped.
 */
class SeparateRequest {
    /**
     * Invoked by createDDeal01 after a page is built, with a query listing every product deal on
     * that page and the entities those deals were placed in; it is skipped when null.
     */
    var requestDibsList: ((DibsProductQuery.QueryBody, ArrayList<DealTwoItemEntity>) -> Unit)? = null
    /**
     * Receives Success with a RangeOfDataSet or Error with an empty LotteOnDataSet; it is set only
     * from main-thread subscribers, as setValue requires.
     */
    private lateinit var dataChanged: MutableLiveData<Response<Any>>
    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var mainRequestService: MainRequestService
    private lateinit var mainBffRequestService: MainBffRequestService
    /**
     * Supplies the data set currently on screen so getMasterItem can find the master item being
     * replaced; when null, the original master item is null and range sizes fall back to 0.
     */
    private var getDataSetCallBack: (() -> MasterDataSet)? = null
    /**
     * Passed to the deal and product builders, and to the next-page DEvent01 parameter, where "1"
     * is used when it is null.
     */
    private var curMallNo: String? = null
    private lateinit var toastMessage: SingleLiveEvent<TextRes>
    /**
     * Read only for isAdultMember; a null session counts as not adult.
     */
    private var userSession: UserSession? = null
    /**
     * Forwarded to the comb03 price-list items and to each comb07 entity.
     */
    private var chrgMbShopYn: String? = null

    /**
     * Position and paging fields are written by each request entry point and read by
     * getRangeDataSet and createDEvent01 while a response is mapped.
     */
    private var adapterPosition = 0
    private var toBeChangedMasterIndex = 0
    private var changeDataType = ChangeDataType.NONE
    private var isMore = false
    /**
     * Current page count for DEvent01 paging; createDEvent01 increments it when it builds a "see
     * more" item.
     */
    private var pageCntForMore = 1
    /**
     * Last mgtMnbdCd seen in a seltDEvent01 request; reused in the next-page DEvent01 parameter,
     * with "LTON" used when it is null.
     */
    private var managedMallCdOfDEvent01: String? = null
    /**
     * Contract of the request currently in flight; starting any new request through
     * requestDummyModule cancels it first.
     */
    private var loadMoreContract: LoadMoreContract? = null

    /**
     * Lets a load-more item track its own request. setRequested keeps the disposable and fires
     * onRequested, cancel disposes it and fires onCancelled, and setFailed fires onFail. The
     * failure path in requestDummyModule calls onFail directly.
     */
    class LoadMoreContract(val onRequested: () -> Unit, val onCancelled: () -> Unit, val onFail: (Throwable) -> Unit) {
        private var disposable: Disposable? = null

        /**
         * Called right after subscribe returns, so the stored disposable belongs to a chain that
         * is already running.
         */
        fun setRequested(disposable: Disposable) {
            this.disposable = disposable
            onRequested.invoke()
        }

        fun setFailed(error: Throwable) {
            onFail.invoke(error)
        }

        /**
         * Disposing stops the pending chain so neither subscriber posts to dataChanged;
         * onCancelled lets the caller clear its in-flight flag.
         */
        fun cancel() {
            disposable?.dispose()
            disposable = null
            onCancelled.invoke()
        }
    }

    /**
     * Must run before any request, because it fills the lateinit fields that the request chains
     * dereference. The returned function is bound to this instance. Because the function type has
     * no default values, callers pass all eight arguments.
     */
    fun initSeparateRequest(
        requestDibsList: (DibsProductQuery.QueryBody, ArrayList<DealTwoItemEntity>) -> Unit,
        liveData: MutableLiveData<Response<Any>>,
        compositeDisposable: CompositeDisposable,
        mainRequestService: MainRequestService,
        mainBffRequestService: MainBffRequestService,
        getDataSetCallBack: (() -> MasterDataSet)?,
        mallNo: String?,
        userSession: UserSession?,
        chrgMbShopYn: String?,
        toastMessage: SingleLiveEvent<TextRes>
    ): (requestId: String, adapterPosition: Int, toBeChangedMasterIndex: Int, changeDataType: ChangeDataType, reqParam: Any?, isMore: Boolean, pageCntForMore: Int, areaId: String?) -> Unit {
        this.requestDibsList = requestDibsList
        this.dataChanged = liveData
        this.compositeDisposable = compositeDisposable
        this.mainRequestService = mainRequestService
        this.mainBffRequestService = mainBffRequestService
        this.getDataSetCallBack = getDataSetCallBack
        this.curMallNo = mallNo
        this.userSession = userSession
        this.chrgMbShopYn = chrgMbShopYn
        this.toastMessage = toastMessage
        return ::requestSeparate
    }

    /**
     * Plain entry point with no contract, so these requests are not tracked as load-more requests;
     * createDEvent01 also hands it to its "see more" item as the callback.
     */
    private fun requestSeparate(
        requestId: String,
        adapterPosition: Int,
        toBeChangedMasterIndex: Int,
        changeDataType: ChangeDataType,
        reqParam: Any?,
        isMore: Boolean = false,
        pageCntForMore: Int = 0,
        areaId: String? = null
    ) {
        requestSeparateWithContract(
            requestId,
            adapterPosition,
            toBeChangedMasterIndex,
            changeDataType,
            reqParam,
            isMore,
            pageCntForMore,
            null,
            areaId
        )
    }

    /**
     * Shared entry point for plain and load-more requests; the lock ensures that the field writes,
     * the parameter capture and the snapshot taken in requestDummyModule all see the same call's
     * values.
     */
    private fun requestSeparateWithContract(
        requestId: String,
        adapterPosition: Int,
        toBeChangedMasterIndex: Int,
        changeDataType: ChangeDataType,
        reqParam: Any?,
        isMore: Boolean = false,
        pageCntForMore: Int = 0,
        loadMoreContract: LoadMoreContract? = null,
        areaId: String? = null
    ) {
        // These fields are read later by getRangeDataSet on the computation thread. Each response
        // restores the values of its own call before it is mapped.
        synchronized(this) {
            this.adapterPosition = adapterPosition
            this.toBeChangedMasterIndex = toBeChangedMasterIndex
            this.changeDataType = changeDataType
            this.isMore = isMore
            this.pageCntForMore = pageCntForMore
            // Must run before the request so that createDEvent01 can build the next page's
            // DEvent01 from this call's managed mall code.
            keepForSpecificParam(requestId, reqParam)
            requestDummyModule(requestId, reqParam, loadMoreContract, areaId)
        }
    }

    /**
     * Only "seltDEvent01" with a DEvent01 parameter updates the stored code; any other id or
     * parameter type leaves it unchanged.
     */
    private fun keepForSpecificParam(requestId: String, reqParam: Any?) {
        when (requestId) {
            "seltDEvent01" -> {
                (reqParam as? DEvent01)?.let { managedMallCdOfDEvent01 = it.mgtMnbdCd }
            }
        }
    }

    /**
     * Fetches one module by request id and maps the first module of the response into a
     * RangeOfDataSet. With a contract, failures are reported to the contract instead of posting an
     * Error.
     */
    private fun requestDummyModule(requestId: String, reqParam: Any?, contract: LoadMoreContract? = null, areaId: String?) {
        // A new request always cancels the previous contract, even when the new call has no
        // contract; the cancelled chain then posts nothing.
        this.loadMoreContract?.let { it.cancel() }
        this.loadMoreContract = contract
        // Local copies of the values this call just wrote; the map step puts them back because
        // another request may have overwritten the fields before this response arrives.
        val reqAdapterPosition = adapterPosition
        val reqMasterIndex = toBeChangedMasterIndex
        val reqChangeDataType = changeDataType
        val reqIsMore = isMore
        val reqPageCntForMore = pageCntForMore
        // The chain is fetched on io, converted and built on computation, and delivered on the
        // main thread, where LiveData setValue and the contract callbacks run.
        compositeDisposable.add(
            MainRequest
                .getDummyRequestService(mainRequestService, requestId, reqParam)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { baseRes ->
                    val rawModel = ModelConverter.convertMainModel(baseRes = baseRes, areaId = areaId)
                    // Restoring and building under the same lock stops a concurrent request from
                    // changing adapterPosition, isMore or pageCntForMore while getRangeDataSet and
                    // createDEvent01 read them.
                    synchronized(this@SeparateRequest) {
                        this@SeparateRequest.adapterPosition = reqAdapterPosition
                        this@SeparateRequest.toBeChangedMasterIndex = reqMasterIndex
                        this@SeparateRequest.changeDataType = reqChangeDataType
                        this@SeparateRequest.isMore = reqIsMore
                        this@SeparateRequest.pageCntForMore = reqPageCntForMore
                        // Only the first module of the response is used; a result that is not a
                        // TabDetailModel fails the cast, and the error goes to the error handler.
                        getRangeDataSet((rawModel.data as TabDetailModel).moduleData?.getOrNull(0), reqParam = reqParam)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rangeOfDataSet ->
                    Logger.d("Separate request - Success")
                    // The range and the data set are posted together; the receiver uses the change
                    // type to decide how to splice them in.
                    dataChanged.setValue(Response.Success(rangeOfDataSet))
                    // Clearing the field means the next request has nothing to cancel.
                    this.loadMoreContract = null
                }, { e ->
                    Logger.e("Separate request - Fail!!, ${e.message}", e)
                    // With a contract, only onFail runs, so the caller resets its flag and no
                    // Error reaches dataChanged; without one, an Error with an empty data set is
                    // posted.
                    if (contract != null) {
                        contract.onFail.invoke(e)
                    } else {
                        dataChanged.setValue(Response.Error(LotteOnDataSet(), null))
                    }
                    this.loadMoreContract = null
                })
                .also { disposable -> contract?.setRequested(disposable) }
        )
    }

    /**
     * Writes the position fields directly, without the lock or the snapshot used by
     * requestDummyModule, and leaves isMore and pageCntForMore as they are. getRangeDataSet reads
     * whatever values are current when the map runs.
     */
    private fun requestProductComb03(
        adapterPosition: Int,
        relativeMasterIndex: Int,
        viewType: String,
        selectedTabPos: Int,
        reqData: Any? = null,
        cartBtnEpsrYn: String? = null,
        areaId: String? = null
    ) {
        this.adapterPosition = adapterPosition
        this.toBeChangedMasterIndex = relativeMasterIndex
        this.changeDataType = ChangeDataType.UPDATE
        compositeDisposable.add(
            (reqData as? ReqDataForProdComb03).let {
                mainBffRequestService.requestProductComb03(
                    it?.dShopNo ?: "",
                    it?.dcornId ?: "",
                    it?.dsetNo ?: "",
                    it?.tmplSeq ?: ""
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { baseRes ->
                    baseRes.dummyModuleRequestId = "seltProductComb03"
                    // The request id is set on the response before conversion; cartBtnEpsrYn and
                    // areaId are passed to the converter.
                    val rawModel = ModelConverter.convertMainModel(baseRes = baseRes, cartBtnEpsrYn = cartBtnEpsrYn, areaId = areaId)
                    // No reqParam is given, so only the comb03 builder path applies here.
                    getRangeDataSet(rawModel.data.moduleData?.getOrNull(0))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rangeOfDataSet ->
                    Logger.d("Separate request - Success")
                    // Success and failure are handled as in requestDummyModule, but there is no
                    // contract, so failures always post Error.
                    dataChanged.value = Response.Success(rangeOfDataSet)
                }, { e ->
                    e.printStackTrace()
                    Logger.e("Separate request - Fail!!, ${e.message}")
                    dataChanged.value = Response.Error(LotteOnDataSet(), null)
                }))
    }

    /**
     * Same flow as requestProductComb03, but the request goes through mainRequestService, and
     * areaId is not passed to the converter.
     */
    private fun requestProductComb07(
        adapterPosition: Int,
        relativeMasterIndex: Int,
        viewType: String,
        selectedTabPos: Int,
        reqData: Any? = null,
        cartBtnEpsrYn: String? = null,
        areaId: String? = null
    ) {
        this.adapterPosition = adapterPosition
        this.toBeChangedMasterIndex = relativeMasterIndex
        this.changeDataType = ChangeDataType.UPDATE
        compositeDisposable.add(
            (reqData as? ReqDataForProdComb07).let {
                mainRequestService.requestProductComb07(
                    it?.dShopNo ?: "",
                    it?.dcornId ?: "",
                    it?.dsetNo ?: "",
                    it?.tmplSeq ?: ""
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { baseRes ->
                    baseRes.dummyModuleRequestId = "seltProductComb07"
                    val rawModel = ModelConverter.convertMainModel(baseRes = baseRes, cartBtnEpsrYn = cartBtnEpsrYn)
                    // The converted data must be a TabDetailModel, otherwise the cast fails and
                    // the error subscriber posts Error.
                    getRangeDataSet((rawModel.data as TabDetailModel).moduleData?.getOrNull(0))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rangeOfDataSet ->
                    Logger.d("Separate request - Success")
                    dataChanged.value = Response.Success(rangeOfDataSet)
                }, { e ->
                    e.printStackTrace()
                    Logger.e("Separate request - Fail!!, ${e.message}")
                    dataChanged.value = Response.Error(LotteOnDataSet(), null)
                }))
    }

    /**
     * Function references are created when the object is constructed, so these properties are
     * never null despite their nullable type; their seven parameters match the private functions
     * in order.
     */
    val requestProductComb03CallBack: ((Int, Int, String, Int, Any?, String?, String?) -> Unit)? = ::requestProductComb03
    val requestProductComb07CallBack: ((Int, Int, String, Int, Any?, String?, String?) -> Unit)? = ::requestProductComb07

    /**
     * Turns one module into a RangeOfDataSet. A null module yields only an empty data set.
     * Otherwise a fresh LotteOnDataSet is filled by the builder, and the builder's returned pair
     * becomes the start and end of the range, together with the current change type.
     */
    private fun getRangeDataSet(moduleDataModel: ModuleDataModel?, reqParam: Any? = null): RangeOfDataSet {
        return if (moduleDataModel != null) {
            val dataSet = LotteOnDataSet()
            val points = changeViewEntity(
                moduleDataModel = moduleDataModel,
                originMasterItem = getMasterItem(adapterPosition, toBeChangedMasterIndex),
                dataSet = dataSet,
                reqParam = reqParam
            )
            RangeOfDataSet(
                points.first,
                points.second,
                false,
                changeDataType = changeDataType,
                dataSet = dataSet
            )
        } else RangeOfDataSet(dataSet = LotteOnDataSet())
    }

    /**
     * Maps an adapter position to its master index and then adds the relative offset. For example,
     * if items[7].masterIndex is 3 and the offset is 1, masterItems[4] is returned. A null
     * callback gives null.
     */
    private fun getMasterItem(adapterPosition: Int, toBeChangedMasterIndex: Int): MasterItem? {
        return getDataSetCallBack?.run {
            val oldDataSet = this()
            val originMasterIndex = oldDataSet.items[adapterPosition].masterIndex
            oldDataSet.masterItems[originMasterIndex + toBeChangedMasterIndex]
        }
    }

    /**
     * Chooses the builder by the response's module id; an unknown id leaves the data set empty and
     * returns (-1, -1).
     */
    private fun changeViewEntity(
        moduleDataModel: ModuleDataModel,
        originMasterItem: MasterItem?,
        dataSet: LotteOnDataSet,
        reqParam: Any?
    ): Pair<Int, Int> {
        return when (moduleDataModel.moduleId) {
            "seltProductComb03" -> createProductComb03(moduleDataModel, originMasterItem, dataSet, curMallNo)
            "seltProductComb07" -> createProductComb07(moduleDataModel, originMasterItem, dataSet, curMallNo)
            "seltDTimedeal01" -> createDTimedeal01(moduleDataModel, originMasterItem, dataSet)
            "seltDEvent01" -> createDEvent01(moduleDataModel, originMasterItem, dataSet)
            "seltDDeal01" -> createDDeal01(moduleDataModel, originMasterItem, dataSet, reqParam, curMallNo)
            else -> Pair(-1, -1)
        }
    }

    /**
     * Builds one page of deal items. Deals without a product number become image banners and the
     * rest become deal entities. A load-more item is added when the page is not empty. The
     * returned range either replaces the original master item or appends after it, depending on
     * the page number.
     */
    private fun createDDeal01(
        moduleDataModel: ModuleDataModel,
        originMasterItem: MasterItem?,
        dataSet: LotteOnDataSet,
        reqParam: Any?,
        theMallNo: String?
    ): Pair<Int, Int> {
        val moduleData = moduleDataModel.moduleData as? Deal01ViewEntity
        // An unexpected response type or a non-DDeal01 parameter returns a range over the whole
        // original item with an empty data set.
        if (moduleData == null || reqParam !is DDeal01) {
            Logger.w("Invalid createDDeal01 request param or response module data.")
            return Pair(0, (originMasterItem?.baseItems?.size ?: 0) - 1)
        }

        // The new items take the original master's data index so they replace that slot; 0 is used
        // when no original is found.
        val originMasterIndex = originMasterItem?.masterDataIndex ?: 0
        val hasItem = (moduleData.dealPdList?.size ?: 0) != 0
        // Any page after the first is appended to what is already shown rather than replacing it.
        val hasNextPage = reqParam.pageNo > 1
        val reqDibs = DibsProductQuery.QueryBody()
        val twoDeals = ArrayList<DealTwoItemEntity>()
        // Deal items without a product number are shown as image banners
        val dealPdFilter: (DealPdDataItem) -> Boolean = { it.spdNo.isNullOrEmpty() }

        // Read once so that every deal on the page gets the same adult flag.
        val adult = userSession?.isAdultMember ?: false

        moduleData.dealPdList?.let { list ->
            val size = list.size
            // The slot number is 1-based, so with 4 deals the slots run from Slot(1, 4) to Slot(4,
            // 4).
            list.forEachIndexed { index, dealPdDataItem ->
                val sno = index + 1
                dealPdDataItem.adult = adult
                dealPdDataItem.moduleID = moduleDataModel.moduleId
                dealPdDataItem.areaID = moduleData.areaId
                dealPdDataItem.mallNo = theMallNo

                if (dealPdFilter(dealPdDataItem)) {
                    val imgItem = ImgData().apply {
                        this.imgFullUrl = dealPdDataItem.imgFullUrl
                        // Used when the deal has no output target code of its own.
                        this.oputTgtCd = dealPdDataItem.oputTgtCode ?: "01"
                        this.lnkUrl = dealPdDataItem.lnkUrl
                    }

                    // Position 0 refers to the single master item of this new data set.
                    dataSet.addImageBanner(
                        pos = 0,
                        item = ImageBannerEntity().apply {
                            this.viewType = "small_image_one"
                            this.imgUrl = dealPdDataItem.imgFullUrl
                            this.items = ModuleItemInfo(imgItem.asList()).asList()
                        }
                    )

                    // Margins go between entries but not after the last one, so 3 entries get 2
                    // margins.
                    if (index < size - 1) dataSet.addMarginViewWithMasterIdx(0, 16)
                } else {
                    val dealPdEntity = DealPdEntity().apply {
                        this.moduleId = moduleDataModel.moduleId
                        this.items = listOf(dealPdDataItem)
                        this.slot = Slot(sno, size)
                    }
                    dataSet.addDealTwoView(
                        pos = 0,
                        item = dealPdEntity
                    )

                    if (index < size - 1) dataSet.addMarginViewWithMasterIdx(0, 16)

                    // Only product deals are collected for the dibs query; banners are left out.
                    twoDeals.add(dealPdEntity)
                    reqDibs.data.add(
                        DibsProductQuery.QueryBodyData().apply {
                            this.sellerItemNo = dealPdDataItem.sitmNo
                            this.sellerProductNo = dealPdDataItem.spdNo
                            this.setYn = dealPdDataItem.pdSetYn
                        }
                    )
                }
            }
        }

        // Called even when the page had no product deals, in which case the query and the list are
        // empty.
        requestDibsList?.invoke(reqDibs, twoDeals)

        // When nothing was added, an empty view keeps master item 0 present for the steps below.
        if (dataSet.size() == 0) dataSet.addEmptyView(0, ModuleInfo<ModuleItemInfo>())

        // An empty page adds no load-more item, which ends the paging.
        if (hasItem) {
            dataSet.addLoadMoreView(
                pos = 0,
                item = LoadMoreItem { adapterPos ->
                    if (!isRequested) {
                        // The next page is requested at the tapped item's position, at relative
                        // index 0, with INSERT_AFTER_DELETE and isMore set, so its response
                        // follows the hasNextPage branch.
                        requestSeparateWithContract(
                            "seltDDeal01",
                            adapterPos,
                            0,
                            ChangeDataType.INSERT_AFTER_DELETE,
                            (reqParam as DDeal01).nextPage(),
                            true,
                            0,
                            LoadMoreContract(
                                { isRequested = true },
                                { isRequested = false },
                                { isRequested = false }
                            ),
                            moduleData.areaId
                        )
                    }
                }
            )
        }

        // The items of the new master item are re-stamped with the original master index so they
        // slot into the entry being replaced.
        val list = dataSet.masterItems.getOrNull(0)?.run {
            masterDataIndex = originMasterIndex
            baseItems.forEach {
                it.masterIndex = originMasterIndex
            }
            baseItems
        } ?: arrayListOf()

        val startIdx: Int
        val endIdx: Int
        // The next page keeps the original items except the last one and appends the new items.
        // For example, with 9 original items, 8 are kept and the range is (8, 8).
        if (hasNextPage) {
            dataSet.items = (originMasterItem?.baseItems?.dropLast(1)?.toMutableList() ?: mutableListOf()).apply {
                addAll(list)
            }
            startIdx = (originMasterItem?.baseItems?.size ?: 0) - 1
            endIdx = startIdx
        } else {
            dataSet.items = list
            startIdx = 0
            endIdx = (originMasterItem?.baseItems?.size ?: 0) - 1
        }

        return Pair(startIdx, endIdx)
    }

    /**
     * Builds time-deal product rows from one tmDealList entry and always returns a range over the
     * whole original master item, whatever the response type.
     */
    private fun createDTimedeal01(
        moduleDataModel: ModuleDataModel,
        originMasterItem: MasterItem?,
        dataSet: LotteOnDataSet
    ): Pair<Int, Int> {

        moduleDataModel.moduleData?.let {
            if (it is TimeDealMainEntity) {

                val originMasterIndex = originMasterItem?.masterDataIndex ?: 0
                val items: ArrayList<BaseItem> = arrayListOf()
                var data: TimeDealData? = null

                // When several entries have a catePdList, the last one wins.
                it.tmDealList?.forEach { item ->
                    if (item.catePdList != null) {
                        data = item
                    }
                }

                val size = data?.catePdList?.size ?: 0

                data?.catePdList?.let { list ->
                    list.forEachIndexed { i, item ->

                        items.apply {
                            add(
                                BaseItem(
                                    item = TimeDealProductEntity().apply {
                                        this.items = listOf(item)
                                    },
                                    viewType = ViewTypes.Type.TIME_DEAL_PRODUCT_VIEW_HOLDER.ordinal
                                ).apply {
                                    masterIndex = originMasterIndex
                                }
                            )
                        }

                        // A MasterItem is created on every pass, but only the first one is added
                        // to the data set.
                        val mi = MasterItem(originMasterIndex, items).apply {
                            masterDataIndex = originMasterIndex
                        }
                        if (i == 0) dataSet.addMasterItem(0, mi)
                        dataSet.items = items
                        // A 24-unit margin goes between products, with none after the last.
                        if (i < size - 1) dataSet.addMarginViewWithMasterIdx(0, 24)
                    }

                }
            }
        }

        return Pair(0, (originMasterItem?.baseItems?.size ?: 0) - 1)
    }

    /**
     * Builds event rows of the "win" or "evt" kind, plus a "see more" button while more results
     * remain. A response that is not an EventEntity returns (-1, -1) and leaves the data set
     * empty.
     */
    private fun createDEvent01(
        moduleDataModel: ModuleDataModel,
        originMasterItem: MasterItem?,
        dataSet: LotteOnDataSet
    ): Pair<Int, Int> {
        var startIdx = -1
        var endIdx = -1
        moduleDataModel.moduleData?.let {

            if (it is EventEntity) {

                val originMasterIndex = originMasterItem?.masterDataIndex ?: 0
                val items: ArrayList<BaseItem> = arrayListOf()

                Logger.e("EVENT","originMasterIndex : $originMasterIndex")

                // An empty list shows a no-data row and returns at once, so no "see more" button
                // is built. A null list falls to the else branch and produces no rows.
                if (it.items?.isEmpty() == true) {

                    items.apply {
                        add(
                            BaseItem(
                                item = EventEntity(it.viewType),
                                viewType = ViewTypes.Type.EVENT_NO_DATA_VIEW_HOLDER.ordinal
                            ).apply {
                                masterIndex = originMasterIndex
                            }
                        )
                    }

                    val mi = MasterItem(originMasterIndex, items).apply {
                        masterDataIndex = originMasterIndex
                    }
                    dataSet.addMasterItem(0, mi)
                    dataSet.items = items

                    return Pair(0, (originMasterItem?.baseItems?.size ?: 0) - 1)
                } else {
                    it.items?.forEachIndexed { index, item ->
                        val entity = EventEntity(it.viewType).apply {
                            this.items = listOf(item)
                        }

                        items.apply {
                            // Any other view type maps to 0, and `type > 0` then drops those rows.
                            val type = when (it.viewType) {
                                "win" -> ViewTypes.Type.EVENT_TEXT_VIEW_HOLDER.ordinal
                                "evt" -> ViewTypes.Type.EVENT_BANNER_VIEW_HOLDER.ordinal
                                else -> 0
                            }

                            if (type > 0) {
                                add(
                                    BaseItem(
                                        item = entity,
                                        viewType = type
                                    ).apply {
                                        masterIndex = originMasterIndex
                                    }
                                )
                            }
                        }
                    }
                }

                // Ten results per page: with totalCount 25 and pageCntForMore 1, 10 are shown and
                // the button reads 10/25. At page 3, 30 is capped to 25 and no button is added.
                val totalCount = it.totalCount ?: 0
                val maxResult = 10
                val currentMax = maxResult * pageCntForMore
                val curTotalCnt = if (currentMax > totalCount) totalCount else currentMax

                if (curTotalCnt < totalCount) {

                    val summary = "더보기 ($curTotalCnt/$totalCount)"
                    val moreItem =
                        SeeMoreEntity("vt_see_more_d_event_01").apply {
                            this.items =
                                listOf(ModuleItemInfo().apply { this.text = summary })
                            this.totalCnt = it.totalCount ?: 0
                            // The shared page count is advanced here, so the button carries the
                            // next page number, and pageSize in its parameter holds the same
                            // value.
                            this.pageCnt = ++pageCntForMore
                            this.requestId = moduleDataModel.moduleId ?: ""
                            // Tapping the button calls requestSeparate with whatever arguments the
                            // see-more item supplies.
                            this.requestSeparateCallBack = ::requestSeparate
                            this.requestParam = DEvent01(
                                mnbdNo = curMallNo ?: "1",
                                mgtMnbdCd = managedMallCdOfDEvent01 ?: "LTON",
                                pageSize = pageCntForMore.toString(),
                                criPagSize = maxResult.toString(),
                                eventType = it.viewType
                            )
                        }

                    items.apply {
                        add(
                            BaseItem(
                                item = moreItem,
                                viewType = ViewTypes.Type.MORE_BUTTON_VIEW_HOLDER.ordinal
                            ).apply {
                                masterIndex = originMasterIndex
                            }
                        )
                    }
                }

                // For a "more" response, the original items except the last are kept and the new
                // rows are appended, and the range is (size-1, size-1). With no original master
                // item, the data set items are not replaced and the range is (-1, -1).
                if (isMore) {
                    val list: ArrayList<BaseItem> = arrayListOf()
                    if (originMasterItem != null) {
                        list.addAll(originMasterItem.baseItems.subList(0, originMasterItem.baseItems.size - 1))
                        list.addAll(items)
                        dataSet.items = list
                    }
                    startIdx = (originMasterItem?.baseItems?.size ?: 0) - 1
                    endIdx = startIdx
                } else {
                    dataSet.items = items
                    startIdx = 0
                    endIdx = (originMasterItem?.baseItems?.size ?: 0) - 1
                }

                // The master item holds only this page's rows, even when the data set items also
                // include the earlier ones.
                val mi = MasterItem(originMasterIndex, items).apply {
                    masterDataIndex = originMasterIndex
                }

                dataSet.addMasterItem(0, mi)
            }
        }
        return Pair(startIdx, endIdx)
    }

    /**
     * Builds the comb03 rows from the first product item: an image banner when the banner is not
     * empty, then the price-list rows from the data set helper. The range always covers the whole
     * original master item.
     */
    private fun createProductComb03(
        moduleDataModel: ModuleDataModel,
        originMasterItem: MasterItem?,
        dataSet: LotteOnDataSet,
        mallNo: String?
    ): Pair<Int, Int> {

        val originMasterIndex = originMasterItem?.masterDataIndex ?: 0
        val items: MutableList<BaseItem> = mutableListOf()

        (moduleDataModel.moduleData as? PromotionTextTabProductListEntity)?.let { data ->
            val size = moduleDataModel.moduleData?.items?.size ?: 0

            if (size != 0) {

                // Only the first item is used, and it must be a PromotionBannerProductItem for the
                // cast to succeed.
                val productItem = data.items?.getOrNull(0) as PromotionBannerProductItem?

                productItem?.let {
                    if (productItem.banner.isNotEmpty()) {

                        val imgBanner = PromotionTextTabProductImageBannerEntity().apply {
                            this.moduleId = data.moduleId
                            this.areaId = data.areaId
                            this.items =
                                listOf(ModuleItemInfo().apply { img = productItem.banner })
                        }

                        BaseItem(
                            item = imgBanner,
                            viewType = ViewTypes.Type.IMAGE_BANNER_VIEW_HOLDER.ordinal
                        ).apply {
                            items.add(
                                this.apply {
                                    masterIndex = originMasterIndex
                                }
                            )
                        }
                    }

                    PromotionTextTabProductProductEntity().apply {
                        this.items = listOf(ModuleItemInfo().apply { pd = productItem.productForComb })
                        this.moduleId = data.moduleId
                        this.areaId = data.areaId
                        this.cartBtnEpsrYn = data.cartBtnEpsrYn
                        // The helper builds the price-list rows for the original master index, so
                        // they join the same master slot as the banner.
                        items.addAll(
                            dataSet.getItemsForProductPriceListView(
                                originMasterIndex,
                                this,
                                adult = userSession?.isAdultMember ?: false,
                                chrMbShopYn = this@SeparateRequest.chrgMbShopYn,
                                mallNo = mallNo
                            )
                        )
                    }
                }
            }
        }

        // An empty view keeps the master item non-empty when the response had no usable product.
        if (items.isEmpty())
            items.add(
                BaseItem(
                    item = ModuleInfo<ModuleItemInfo>(),
                    viewType = ViewTypes.Type.EMPTY_VIEW_HOLDER.ordinal
                ).apply {
                    masterIndex = originMasterIndex
                }
            )

        val mi = MasterItem(originMasterIndex, items).apply {
            masterDataIndex = originMasterIndex
        }
        dataSet.addMasterItem(0, mi)
        dataSet.items = items

        return Pair(0, (originMasterItem?.baseItems?.size ?: 0) - 1)
    }

    /**
     * Builds one comb07 row per product of the first item, after a leading 16-unit margin, and
     * returns a range over the whole original master item.
     */
    private fun createProductComb07(
        moduleDataModel: ModuleDataModel,
        originMasterItem: MasterItem?,
        dataSet: LotteOnDataSet,
        mallNo: String?
    ): Pair<Int, Int> {

        val originMasterIndex = originMasterItem?.masterDataIndex ?: 0
        val items: MutableList<BaseItem> = mutableListOf()

        items.add(
            BaseItem(
                item = MarginEntity(16),
                viewType = ViewTypes.Type.MARGIN_VIEW_HOLDER.ordinal
            ).apply {
                masterIndex = originMasterIndex
            }
        )

        (moduleDataModel.moduleData as? PromotionTextTabProductListEntity)?.let { data ->
            val size = moduleDataModel.moduleData?.items?.size ?: 0

            if (size != 0) {
                // Local copy of the field so every entity built below gets the same value.
                val chrgMbShopYn = chrgMbShopYn

                val productItem = data.items?.getOrNull(0) as PromotionBannerProductItem?

                productItem?.productForComb?.forEachIndexed { i, item ->

                    ProductComb07Entity().apply {
                        this.items = listOf(ModuleItemInfo().apply { pd = listOf(item) })
                        this.mallNo = mallNo
                        this.moduleId = moduleDataModel.moduleId
                        this.adult = userSession?.isAdultMember ?: false
                        this.chrgMbShopYn = chrgMbShopYn
                        // Every row except the first shows a top space, so the first product sits
                        // directly below the leading margin.
                        this.showTopSpace = i != 0
                        this.cartBtnEpsrYn = data.cartBtnEpsrYn
                    }.also {

                        items.add(
                            BaseItem(
                                item = it,
                                viewType = ViewTypes.Type.PRODUCT_COMB_07_VIEW_HOLDER.ordinal
                            ).apply {
                                masterIndex = originMasterIndex
                            }
                        )
                    }
                }
            }
        }

        if (items.isEmpty())
            items.add(
                BaseItem(
                    item = ModuleInfo<ModuleItemInfo>(),
                    viewType = ViewTypes.Type.EMPTY_VIEW_HOLDER.ordinal
                ).apply {
                    this.masterIndex = originMasterIndex
                }
            )

        val mi = MasterItem(originMasterIndex, items).apply {
            this.masterDataIndex = originMasterIndex
        }
        // Master item 0 of the new data set carries the original data index, so the receiver can
        // replace the original slot with these rows.
        dataSet.addMasterItem(0, mi)
        dataSet.items = items

        return Pair(0, (originMasterItem?.baseItems?.size ?: 0) - 1)
    }
}
