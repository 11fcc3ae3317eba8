package com.renlavel.on.lotteplus.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule01Dt
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule07Dt
import com.renlavel.on.lotteplus.retrofit.model.PickModel
import com.renlavel.on.lotteplus.retrofit.model.PickRequest
import com.renlavel.on.lotteplus.retrofit.service.LottePlusService
import com.renlavel.on.retrofit.converter.ModelConverter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The store (O4O) screens' requests: regular-store picks from the store list, the affiliate map
 * and its address line, and the store list of the web view's store sheet. Results come back on the
 * main thread. The request paths under the pick domain are this project's choice: nothing in the
 * app names them.
 */
class LottePlusViewModel @Inject constructor(
    private val lottePlusService: LottePlusService,
) : BaseViewModel() {

    /** A pick from the horizontal store list: the store's position, picked (true) or unpicked, and the result. */
    val pickChange = MutableLiveData<Triple<Int, Boolean, PickModel>>()

    /** A pick from the single store card: picked (true) or unpicked, and the result. */
    val onePickChange = MutableLiveData<Pair<Boolean, PickModel>>()

    /** The stores of the affiliate map around the last requested position. */
    val mStoreMap = MutableLiveData<O4Omodule07Dt>()

    /** The address of the member's position, shown on the map. */
    val mAddressData = MutableLiveData<String?>()

    fun requestPickInsert(
        type: String, index: Int, mbNo: String?, mallNo: String?, sstrCd: String?, oflnAfflCd: String?,
        subCode: String?, channelCode: String?,
    ) = requestPick(PATH_PICK_INSERT, true, type, index, PickRequest(mbNo, mallNo, sstrCd, oflnAfflCd, subCode, channelCode))

    fun requestPickDelete(
        type: String, index: Int, mbNo: String?, mallNo: String?, sstrCd: String?, oflnAfflCd: String?,
        subCode: String?, channelCode: String?,
    ) = requestPick(PATH_PICK_DELETE, false, type, index, PickRequest(mbNo, mallNo, sstrCd, oflnAfflCd, subCode, channelCode))

    /**
     * A pick of the single card (type "one") is reported on onePickChange, any other on pickChange
     * with its index. A failed or empty answer reports nothing, so the heart keeps its state.
     */
    private fun requestPick(path: String, isInsert: Boolean, type: String, index: Int, body: PickRequest) {
        compositeDisposable.add(
            lottePlusService.requestPick(DomainInfo.getO4OPickDomain() + path, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val result = response?.data ?: return@subscribe
                    if (type == TYPE_ONE) {
                        onePickChange.value = Pair(isInsert, result)
                    } else {
                        pickChange.value = Triple(index, isInsert, result)
                    }
                }, { error ->
                    Logger.e(TAG, "requestPick ${error.message}")
                }),
        )
    }

    /** Makes the store the member's representative regular store. */
    fun requestPickRepresentStoreChange(
        mbNo: String?, mallNo: String?, sstrCd: String?, oflnAfflCd: String?, subCode: String?, channelCode: String?,
    ) {
        compositeDisposable.add(
            lottePlusService.requestPick(
                DomainInfo.getO4OPickDomain() + PATH_PICK_REPRESENT,
                PickRequest(mbNo, mallNo, sstrCd, oflnAfflCd, subCode, channelCode),
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { error ->
                    Logger.e(TAG, "requestPickRepresentStoreChange ${error.message}")
                }),
        )
    }

    /**
     * The stores around latitude/longitude for the map. A failure or an answer without stores
     * still reports (an empty map), so the map's loading ends.
     */
    fun requestMapRefreshData(latitude: String?, longitude: String?) {
        val params = mapOf("lttdVal" to latitude.orEmpty(), "lngtdVal" to longitude.orEmpty())
        compositeDisposable.add(
            lottePlusService.requestMapData(DomainInfo.getO4OPickDomain() + PATH_STORE_MAP, params)
                .subscribeOn(Schedulers.io())
                .map { response -> ModelConverter.convertMapModel(response.data).dataAny as? O4Omodule07Dt ?: O4Omodule07Dt() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ stores ->
                    mStoreMap.value = stores
                }, { error ->
                    Logger.e(TAG, "requestMapRefreshData ${error.message}")
                    mStoreMap.value = O4Omodule07Dt()
                }),
        )
    }

    /** The address at latitude/longitude from the map service (restKey is its REST key). Nothing is reported when none is found. */
    fun requestKakaoAddress(restKey: String, latitude: String, longitude: String) {
        compositeDisposable.add(
            lottePlusService.requestKakaoAddress(
                DomainInfo.KAKAOMAP_DOMAIN + PATH_COORD_TO_ADDRESS,
                "KakaoAK $restKey",
                longitude,
                latitude,
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val document = response.documents?.firstOrNull()
                    val address = document?.roadAddress?.addressName ?: document?.address?.addressName
                    if (!address.isNullOrEmpty()) mAddressData.value = address
                }, { error ->
                    Logger.e(TAG, "requestKakaoAddress ${error.message}")
                }),
        )
    }

    /** The member's regular stores of one affiliate; onLoaded runs only with an answer that has them. */
    fun requestO4OWebviewStoreList(oflnAfflCd: String, sstrCd: String, mallNo: String?, onLoaded: (O4Omodule01Dt) -> Unit) {
        val params = mapOf("oflnAfflCd" to oflnAfflCd, "sstrCd" to sstrCd, "mallNo" to mallNo.orEmpty())
        compositeDisposable.add(
            lottePlusService.requestStoreList(DomainInfo.getO4OPickDomain() + PATH_STORE_LIST, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response?.data?.let(onLoaded)
                }, { error ->
                    Logger.e(TAG, "requestO4OWebviewStoreList ${error.message}")
                }),
        )
    }

    companion object {
        private const val TAG = "LottePlusViewModel"
        private const val TYPE_ONE = "one"
        private const val PATH_PICK_INSERT = "/o4o/v1/regularStore/pick/insert"
        private const val PATH_PICK_DELETE = "/o4o/v1/regularStore/pick/delete"
        private const val PATH_PICK_REPRESENT = "/o4o/v1/regularStore/pick/representative"
        private const val PATH_STORE_MAP = "/o4o/v1/store/map"
        private const val PATH_STORE_LIST = "/o4o/v1/regularStore/list"
        private const val PATH_COORD_TO_ADDRESS = "/v2/local/geo/coord2address.json"
    }
}
