/*
 * Sends wish requests (add, remove and query) for products, brands, stores and display shops on
 * behalf of the signed-in member, and funnels every successful answer into the single
 * resultLiveData stream that dibsChanged unwraps for observers. The older methods use RxJava: they
 * build the body on the calling thread, run the call on the io scheduler and handle the result on
 * the main thread, and each subscription joins the base class's compositeDisposable(). The store
 * status, count, set and delete requests instead run as viewModelScope coroutines wrapped in
 * runCatching. Failures are only logged, and any result code other than "200" posts nothing.
 */
package app.inject.presenter

import app.base.BaseViewModel
import app.di2.AppLaunchState
import app.di2.DibsTracker
import app.di2.LoginManager
import app.logging.Log2
import app.logging.ThrowableUtils
import app.network.api.VelriToApi
import app.network.api.ShopApi
import status.ResultStatus
import app.util.SingleEventLiveData
import app.wish.ProductWishManager
import com.renlavel.common.analytics.entrance.DibsBrandDelete
import com.renlavel.common.analytics.entrance.DibsBrandQuery
import com.renlavel.common.analytics.entrance.DibsDsShopDelete
import com.renlavel.common.analytics.entrance.DibsDsShopDeleteItem
import com.renlavel.common.analytics.entrance.DibsProductDelete
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.common.analytics.entrance.DibsStoreQuery
import com.renlavel.on.retrofit.model.wish.WishStoreRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.renlavel.on.retrofit.model.wish.WishStoreDeleteRequest as DibsStoreDelete
import com.renlavel.common.analytics.entrance.DibsStorePdBody
import com.renlavel.on.retrofit.Response
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DibsViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Its memberInfo?.mbNo gates almost every request: a null member number means nothing is sent
     * and nothing is posted, so an observer of dibsChanged simply hears nothing. Only addDsShop,
     * deleteDsShops and requestStoreDibsCount skip this check.
     */
    @Inject
    public lateinit var userSession: LoginManager

    @Inject
    public lateinit var serviceConfig: AppLaunchState

    /**
     * Builds the product, brand, store and display-shop request bodies, and supplies the default
     * displayCode and the promoCode used by addStoreProduct.
     */
    @Inject
    public lateinit var serviceEntranceCode: DibsTracker

    /**
     * Serves every request except queryBrands.
     */
    @Inject
    public lateinit var mainBffRequestService: VelriToApi

    /**
     * Used only by queryBrands.
     */
    @Inject
    public lateinit var mainRequestService: ShopApi

    /**
     * Replaces both injected services; only requests started after this call use the new ones.
     */
    fun initServices(mainBffRequestService: VelriToApi, mainRequestService: ShopApi) {
        this.mainBffRequestService = mainBffRequestService
        this.mainRequestService = mainRequestService
    }

    /**
     * One stream shared by every request type, so a single observer receives product toggles,
     * brand toggles, store status, counts and display-shop answers alike, and must tell them apart
     * by the data's type. Every post is made with setValue on the main thread: through
     * observeOn(mainThread) for the Rx calls, and on viewModelScope's main dispatcher for the
     * coroutines.
     */
    val resultLiveData = SingleEventLiveData<Response<*>>()

    /**
     * The results as the list holders observe them: the data of each successful result (an
     * IndexedDibsResponse for a toggle, the query response for a status request).
     */
    val dibsChanged: LiveData<Any?> by lazy {
        // A MediatorLiveData only follows its source while it has an active observer. A response
        // that is not a Response.Success leaves the value unchanged.
        MediatorLiveData<Any?>().apply {
            addSource(resultLiveData) { response ->
                (response as? Response.Success<*>)?.let { value = it.data }
            }
        }
    }

    /** Asks which of the products in body are wished; the answer arrives on dibsChanged. */
    fun requestDibsStatus(body: DibsProductQuery.QueryBody) = queryProducts(body)

    /** Wishes a product; the answer (with index) arrives on dibsChanged. */
    fun requestSetDibs(spdNo: String, sitmNo: String, pdNo: String, setYN: String, index: Int = 0) =
        addProduct(spdNo, sitmNo, pdNo, setYN, index)

    /** Removes a product's wish; the answer (with index) arrives on dibsChanged. */
    fun requestDeleteDibs(spdNo: String, sitmNo: String, pdNo: String, setYN: String, index: Int = 0) =
        deleteProduct(spdNo, sitmNo, pdNo, setYN, index)

    /* 상품 찜 */
    fun addProduct(spdNo : String, sitmNo : String, pdNo : String, setYN : String, index : Int = 0, referral: String? = null, referSectName: String? = null, referSectPosn: Int? = null, mallCodeNumber: String? = null) {
        // Here `it` is the member number. For a non-member nothing is sent and no answer ever
        // arrives.
        userSession.memberInfo?.mbNo?.let{
            // A missing gender or birthdate is sent as an empty string, not omitted.
            val gender = userSession.memberInfo?.gndrCd ?: ""
            val birthdate = userSession.memberInfo?.bhdt ?: ""
            // An explicit referral wins; a null one falls back to the tracker's current
            // displayCode.
            val referCode = referral ?: serviceEntranceCode.displayCode
            // The body is built here on the caller's thread, before the subscription switches to
            // io.
            compositeDisposable().add(mainBffRequestService.insertWishProduct(serviceEntranceCode.buildProductBody(it, spdNo, setYN, sitmNo, pdNo,gender,birthdate, displayCode = referCode, mallCd = mallCodeNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if ("200".equals(response.resultCode)) {
                            // Reached only when resultCode is exactly "200" (a null code fails the
                            // equals check). The cache is updated before the answer is posted.
                            ProductWishManager.addWishToCache(spdNo);

                            // The caller's index (default 0) and spdNo are echoed back, so a list
                            // can find the row to redraw.
                            val responseResult = IndexedDibsResponse(true, index, spdNo)
                            resultLiveData.setValue(getResponse(ResultStatus.OK, responseResult))
                        }
                    },
                    { error ->
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(error))
                    }
                )
            )
        }
    }

    /* 상품 찜 취소 */
    fun deleteProduct(spdNo : String, sitmNo : String, pdNo : String, setYN : String, index : Int = 0) {
        userSession.memberInfo?.mbNo?.let{
            // The body rereads the member number from the session rather than using the checked
            // `it`.
            compositeDisposable().add(mainBffRequestService.deleteWishProduct(DibsProductDelete().apply {
                memberNo = userSession.memberInfo?.mbNo
                sellerProductNo = spdNo
                sellerItemNo = sitmNo
                productNo = pdNo
                setYn = setYN
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if ("200".equals(response.resultCode)) {
                            // Mirrors addProduct: the cache is cleared before posting an answer
                            // with isDibs false.
                            ProductWishManager.removeWishFromCache(spdNo)
                            val responseResult = IndexedDibsResponse(false, index, spdNo)
                            resultLiveData.setValue(getResponse(ResultStatus.OK, responseResult))
                        }
                    },
                    { error ->
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(error))
                    }
                )
            )
        }
    }

    /* 상품 찜 쿼리  */
    fun queryProducts(body: DibsProductQuery.QueryBody) {
        userSession.memberInfo?.mbNo?.let{
            // The caller's body object is changed in place: its memberNo is overwritten with the
            // current member's number.
            body.memberNo = userSession.memberInfo?.mbNo
            compositeDisposable().add(mainBffRequestService.checkMemberWishProduct(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if ("200".equals(response.resultCode)) {
                            // A null or empty item list posts nothing. Otherwise the whole
                            // response is posted, not just its items.
                            response.items?.let {
                                if(it.isNotEmpty()) {
                                    resultLiveData.setValue(getResponse(ResultStatus.OK, response))
                                }
                            }
                        }
                    },
                    { error ->
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(error))
                    }
                )
            )
        }
    }

    /* 브랜드 찜 */
    fun addBrand(brandNo : String, index : Int = 0) {
        userSession.memberInfo?.mbNo?.let{
            // Unlike products, brand wishes touch no local cache.
            compositeDisposable().add(mainBffRequestService.insertWishBrand(serviceEntranceCode.buildBrandBody(it, brandNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if ("200".equals(response.resultCode)) {
                            // No product number is attached, only isDibs and the index.
                            val responseResult = IndexedDibsResponse(true, index)
                            resultLiveData.setValue(getResponse(ResultStatus.OK, responseResult))
                        }
                    },
                    {
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                    }
                )
            )
        }
    }

    /* 브랜드 찜 삭제 */
    fun deleteBrand(brandNo : String, index : Int = 0) {
        userSession.memberInfo?.mbNo?.let{
            compositeDisposable().add(mainBffRequestService.deleteWishBrand(DibsBrandDelete().apply {
                this.brandNo = brandNo
                memberNo = userSession.memberInfo?.mbNo
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if ("200".equals(response.resultCode)) {
                            val responseResult = IndexedDibsResponse(false, index)
                            resultLiveData.setValue(getResponse(ResultStatus.OK, responseResult))
                        }
                    },
                    {
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                    }
                )
            )
        }
    }

    /* 브랜드 찜 쿼리 */
    fun queryBrands(body: DibsBrandQuery.QueryBody) {
        userSession.memberInfo?.mbNo?.let{
            body.memberNo = userSession.memberInfo?.mbNo
            // This is the only request sent through mainRequestService. Its answer list lives in
            // data rather than items, and the same empty-list rule applies.
            compositeDisposable().add(mainRequestService.postDibsBrandQuery(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if ("200".equals(response.resultCode)) {
                            response.data?.let{
                                if (it.isNotEmpty()) {
                                    resultLiveData.setValue(getResponse(ResultStatus.OK, response))
                                }
                            }
                        }
                    },
                    {
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                    }
                )
            )
        }
    }

    /**
     * Asks which of the stores in body are wished; the answer arrives on dibsChanged as a
     * DibsStoreQuery.QueryResponse (store number and status per store). Like the other queries it
     * posts nothing for a non-member, another result code or an empty answer.
     */
    fun requestStoreDibsStatus(body: DibsStoreQuery.QueryBody) {
        // A non-member returns here, before any request is built.
        val memberNo = userSession.memberInfo?.mbNo ?: return
        // The caller's body receives the member number, but only its storeNo list goes into the
        // request that is actually sent.
        body.memberNo = memberNo
        // Each store number becomes one request item. For example, storeNo ["A", "B"] gives two
        // items with trNo "A" and "B".
        val request = WishStoreRequest(memberNo, body.storeNo.map { WishStoreRequest.WishStoreRequestItem(trNo = it) })
        // The coroutine is cancelled when the ViewModel is cleared. runCatching also catches the
        // resulting CancellationException, which then reaches onFailure and is logged.
        viewModelScope.launch {
            runCatching { mainBffRequestService.checkMemberWishStore(request) }
                .onSuccess { response ->
                    if ("200" == response.resultCode) {
                        // Each answered item is converted: trNo becomes itemNo and status is kept.
                        // A null items list maps to null, which the next check treats as empty.
                        val items = response.items?.map { DibsStoreQuery.QueryResponseItem(itemNo = it.trNo, status = it.status) }
                        if (!items.isNullOrEmpty()) {
                            // The response is rebuilt in the query type the list holders already
                            // read, carrying the server's result code.
                            resultLiveData.setValue(getResponse(ResultStatus.OK, DibsStoreQuery.QueryResponse(response.resultCode, items)))
                        }
                    }
                }
                .onFailure { Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it)) }
        }
    }

    /**
     * Asks how many members have wished the store trNo; the answer arrives on dibsChanged as a
     * StoreDibsCount. Nothing is posted for another result code.
     */
    fun requestStoreDibsCount(trNo: String) {
        // No member check is made here, so the count is requested for signed-out users too.
        viewModelScope.launch {
            runCatching { mainBffRequestService.getWishStoreCount(trNo) }
                .onSuccess { response ->
                    if ("200" == response.resultCode) {
                        // The raw count response is posted as it is.
                        resultLiveData.setValue(getResponse(ResultStatus.OK, response))
                    }
                }
                .onFailure { Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it)) }
        }
    }

    /* 매장 상품 찜 */
    fun addStoreProduct(spdNo : String?, lrtrNo : String) {
        // A null product number returns before the membership check and sends nothing.
        if(spdNo == null){
            return;
        }

        userSession.memberInfo?.mbNo?.let{
            // The body carries the member number, product number, lrtrNo and the tracker's current
            // promoCode.
            compositeDisposable().add(mainBffRequestService.insertWishStore(DibsStorePdBody(it, spdNo, lrtrNo, serviceEntranceCode.promoCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if ("200".equals(response.resultCode)) {
                            // Built with the no-argument constructor, so only isDibs is set; no
                            // index or product number comes back.
                            val responseResult = IndexedDibsResponse()
                            responseResult.isDibs = true;
                            resultLiveData.setValue(getResponse(ResultStatus.OK, responseResult))
                        }
                    },
                    {
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                    }
                )
            )
        }
    }

    /**
     * Wishes the store trNo; the answer arrives on dibsChanged as an IndexedDibsResponse with
     * isDibs true and the given index (the list holders pass -1 for the store itself). Nothing is
     * sent for a non-member and nothing is posted for another result code.
     */
    fun requestStoreSetDibs(trNo: String, index: Int = -1) {
        val memberNo = userSession.memberInfo?.mbNo ?: return
        // The third argument is sent as an empty string.
        val body = serviceEntranceCode.buildStoreBody(memberNo, trNo, "")
        viewModelScope.launch {
            runCatching { mainBffRequestService.addWishStore(body) }
                .onSuccess { response ->
                    if ("200" == response.resultCode) {
                        resultLiveData.setValue(getResponse(ResultStatus.OK, IndexedDibsResponse(true, index)))
                    }
                }
                .onFailure { Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it)) }
        }
    }

    /** Removes the wish on the store trNo; answers like requestStoreSetDibs with isDibs false. */
    fun requestStoreDeleteDibs(trNo: String, index: Int = -1) {
        val memberNo = userSession.memberInfo?.mbNo ?: return
        viewModelScope.launch {
            // DibsStoreDelete is the import alias of WishStoreDeleteRequest, built here through
            // its three-argument constructor with an empty third value.
            runCatching { mainBffRequestService.deleteWishStore(DibsStoreDelete(memberNo, trNo, "")) }
                .onSuccess { response ->
                    if ("200" == response.resultCode) {
                        resultLiveData.setValue(getResponse(ResultStatus.OK, IndexedDibsResponse(false, index)))
                    }
                }
                .onFailure { Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it)) }
        }
    }

    /**
     * Toggles a product's wish from its current state: a wished product (isDibs) is removed, any
     * other is wished. The answer (with index and spdNo) arrives on dibsChanged. A product without
     * a seller product number sends nothing.
     */
    fun requestSetDibsWithItemNo(sitmNo: String?, spdNo: String?, index: Int, isDibs: Boolean, pdNo: String, setYn: String?) {
        // A null spdNo sends nothing. A null sitmNo or setYn is sent as "". For example, isDibs
        // true with spdNo "X" and a null sitmNo calls deleteProduct("X", "", pdNo, "", index).
        val sellerProductNo = spdNo ?: return
        if (isDibs) {
            deleteProduct(sellerProductNo, sitmNo.orEmpty(), pdNo, setYn.orEmpty(), index)
        } else {
            addProduct(sellerProductNo, sitmNo.orEmpty(), pdNo, setYn.orEmpty(), index)
        }
    }

    /* 매장 찜 삭제 */
    fun deleteStore(tradeNo : String?, lrtrNo : String) {
        // A null trade number sends nothing, and no answer is posted.
        if (tradeNo == null) {
            return
        }
        userSession.memberInfo?.mbNo?.let {
            // Uses deleteVelriToSs, a different endpoint from requestStoreDeleteDibs, with the
            // alias's property-based construction.
            compositeDisposable().add(
                mainBffRequestService.deleteVelriToSs(
                    DibsStoreDelete().apply {
                        memberNo = userSession.memberInfo?.mbNo
                        this.tradeNo = tradeNo
                        this.lrtrNo = lrtrNo
                    }
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            if ("200".equals(response.resultCode)) {
                                // Only isDibs is set, so observers cannot tell which store the
                                // answer refers to.
                                val responseResult = IndexedDibsResponse().apply {
                                    isDibs = false
                                }
                                resultLiveData.setValue(getResponse(ResultStatus.OK, responseResult))
                            }
                        },
                        {
                            Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                        }
                    )
            )
        }
    }

    /**
     * No membership check is made. The member's ltmtDvShopNo is passed even when it is null.
     */
    fun addDsShop(dshopNo: Int) {
        val body = serviceEntranceCode.buildDsShopBody(dshopNo, userSession.memberInfo?.ltmtDvShopNo)
        // The display-shop endpoints report success through returnCode, not resultCode.
        compositeDisposable().add(mainBffRequestService.insertWishDisplayShop(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if ("200".equals(response.returnCode)) {
                        // The display-shop number is attached so observers can match the answer to
                        // its shop.
                        val dibsResponse = IndexedDibsResponse().apply {
                            isDibs = true
                            this.dshopNo = dshopNo
                        }
                        resultLiveData.setValue(getResponse(ResultStatus.OK, dibsResponse))
                    }
                },
                {
                    Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                }
                )
            )
    }

    fun deleteDsShops(dshopNoList: List<DibsDsShopDeleteItem>) {
        // Only the first item's number is reported back. For example, items 5 and 7 produce an
        // answer with dshopNo 5. An empty list still sends the request, and a success then carries
        // a null dshopNo.
        val dshopNo = dshopNoList.firstOrNull()?.dshopNo
        val body = DibsDsShopDelete().apply {
            items = dshopNoList
        }
        // All listed items are deleted in one request, yet a success posts a single answer.
        compositeDisposable().add(mainBffRequestService.deleteWishDisplayShop(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if ("200".equals(response.returnCode)) {
                        val dibsResponse = IndexedDibsResponse().apply {
                            isDibs = false
                            this.dshopNo = dshopNo
                        }
                        resultLiveData.setValue(getResponse(ResultStatus.OK, dibsResponse))
                    }
                },
                {
                    Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                }
            )
        )
    }
}
