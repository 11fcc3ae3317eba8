package app.obreto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.logging.Log2
import app.main.BottomTabController
import util.orZero
import app.base.BaseViewModel

import com.renlavel.on.obreto.model.ObreToLocalDataModel
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import com.renlavel.on.retrofit.model.ObreToNoticeModel

import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.di2.StringProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ObreToViewModel :
    BaseViewModel() {

    lateinit var obreToRepository: LoginManager

    lateinit var obreToRepository2: AppLaunchState

    lateinit var couponRepository: ConfigPrefStore

    lateinit var exchangeRepository: DibsTracker

    lateinit var mainPreference: StringProvider

    lateinit var analyticsTracker: BottomTabController


    private val noticeMapFlow = MutableStateFlow<Any?>(Any())

    // key = infmDvsCd, value = Data.Notice
    fun loadNotices() {
        viewModelScope.launch {
            val tempMap = mutableMapOf<String, ObreToNoticeModel.Data.Notice>()
            val tempList = mutableListOf<ObreToNoticeModel.Data.Notice>()

            runCatching { mainBffRequestService.getObreToNoticeAll() }
                .getOrNull()?.let { response ->
                    runCatching { response.data?.noticeList }.getOrNull()
                        ?.let { list ->
                            for (notice in list) {
                                // Main-ad notices are kept in order in a list, since several may
                                // share this code. All other notices are keyed by code.
                                if (notice.infmDvsCd == StampSourceMainAd.source) {
                                    tempList.add(notice)
                                } else {
                                    // Notices with a null code are dropped. For a repeated code,
                                    // the later notice replaces the earlier one.
                                    notice.infmDvsCd?.let { code ->
                                        tempMap.put(
                                            code,
                                            notice
                                        )
                                    }
                                }
                            }
                        }
                }
            // Both flows are emitted even when the request or its list fails, so observers get an
            // empty map and an empty list instead of the placeholder.
            noticeMapFlow.emit(tempMap)
            mainAdNoticeListFlow.emit(tempList)
        }
    }

    private val mainAdNoticeListFlow = MutableStateFlow<Any?>(Any())

    fun cumulativeMainAdByViewPager(): MutableStateFlow<Any?> {
        return mainAdNoticeListFlow
    }

    private val commonNoticeListFlow = MutableStateFlow<Any?>(Any())

    var exchangeOfficeModel: ObreToExchangeOfficeModel? = null

    var isRequesting: Boolean = false

    var fixOfficeDisabled: Boolean = false

    fun getExchangeFlow(): MutableStateFlow<Any?> {
        return commonNoticeListFlow
    }


    private val exchangeOfficeFlow = MutableStateFlow<Any?>(Any())

    private val fixedRateFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(Any())

    private val rewardStampFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(Any())

    val stampAccumFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(Any())

    /**
     * combine emits only after all four sources have a value. Until then the state holds the empty
     * map. Eagerly starts collecting when the view model is created, not when the first subscriber
     * arrives.
     */
    private val contentState: StateFlow<Any?> = combine(
        stampAccumFlow,
        exchangeOfficeFlow,
        fixedRateFlow,
        rewardStampFlow,
    ) { stampAccum, exchangeOffice, fixedRate, rewardStamp ->
        mapOf(
            "appSession" to stampAccum,
            "connectionState" to exchangeOffice,
            "cachedSession" to fixedRate,
            "configState" to rewardStamp
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * Runs on the IO dispatcher and returns null if the call fails.
     */
    suspend fun loadNoticeList(): ObreToNoticeModel.Data? = withContext(Dispatchers.IO) {
        runCatching { mainBffRequestService.getObreToCommonNotice() }
            .getOrNull()?.let { response -> response.data }

    }

    val dialogEventFlow = MutableStateFlow<Any?>(Any())


    fun stampMainViewByNavigator(): MutableStateFlow<Any?> {
        return dialogEventFlow
    }

    // 적립 이력 관련
    private val purchaseListFlow = MutableStateFlow<Any?>(Any())
    fun getPurchaseList(): MutableStateFlow<Any?> {
        return purchaseListFlow
    }

    fun loadNoticeResponses() {
        viewModelScope.launch {
            // If the call fails or the list is null, the flow keeps its previous value.
            runCatching { mainBffRequestService.getObreToCommonNotice() }
                .getOrNull()?.let { response ->
                    runCatching { response.data?.noticeList }.getOrNull()
                        ?.let { commonNoticeListFlow.emit(it) }
                }
        }
    }


    val dialogTypeState = MutableStateFlow<Any?>(Any())

    val accumulatedStampFlow = MutableStateFlow<Any?>(Any())

    private val dialogFlow = MutableStateFlow<Any?>(Any())

    private val alertFlow = MutableStateFlow<Any?>(Any())


    /**
     * Before loadNotices has emitted, the value is a placeholder rather than a map, so call this
     * only after the notices have loaded. Returns null when no notice has the code's source.
     */
    @Suppress("UNCHECKED_CAST")
    fun getDialogData(code: StampSource): ObreToNoticeModel.Data.Notice? =
        noticeMapFlow.value.let { map -> (map as Map<String, ObreToNoticeModel.Data.Notice>?)?.get(code.source) }

    fun getContentByEvent(): StateFlow<Any?> = contentState

    private val accmFlow = MutableStateFlow<Any?>(Any())

    fun showDialogIfLogin(): MutableStateFlow<Any?> = accmFlow

    private val cumulAttendanceResult = MutableStateFlow<Any?>(Any())
    fun stateLiveData(): MutableStateFlow<Any?> = cumulAttendanceResult

    val dialogState2 = MutableStateFlow<Any?>(Any())
    fun getStampState(): MutableStateFlow<Any?> = dialogState2

    private val exchangeCountFlow = MutableStateFlow<Any?>(Any())
    fun getExchangeCountState(): MutableStateFlow<Any?> = exchangeCountFlow

    fun requestObreToPurchaseListACCM(requestStampList: ObreToLocalDataModel.RequestStampList, onSuccess: () -> Unit) {
        // If the user is not logged in, this returns without a request, and onSuccess is never
        // called.
        if (!obreToRepository.sessionState.isLogin()) {
            return
        }

        viewModelScope.launch {
            val response =
                runCatching {
                    mainBffRequestService.completeStampAccm(
                        requestStampList
                    )
                }.getOrNull()

            // A failed call leaves the response null, so it falls to the error branch with an
            // empty code and message.
            when (response?.returnCode) {
                "200" -> {
                    // The list refresh is launched and onSuccess runs before the stamp count is
                    // updated.
                    requestObreToPurchaseList()
                    onSuccess.invoke()
                    // The new available total is the source total plus the success count, with a
                    // missing count taken as 0. For example, 10 + 3 gives 13.
                    stampFlow.emit((stampFlow.value as StampNumber).let {
                        StampNumber(
                            sourceTotal = it.sourceTotal,
                            availableTotal = it.sourceTotal + response?.data?.accmSucsCnt.orZero()
                        )
                    })
                }

                else -> {
                    Log2.logger.error(Exception("ObreToViewModel - requestObreToPurchaseListACCM - ${response?.returnCode}"))
                    showDialog(true, code = response?.returnCode ?: "", message = response?.message ?: "")
                }
            }

            Log2.logger.info("ObreTo, requestObreToPurchaseListACCM = $response")
        }
    }

    fun requestObreToPurchaseList() {
        if (!obreToRepository.sessionState.isLogin()) {
            return
        }

        // With no member info, an empty member number is sent.
        val mbNo = obreToRepository.memberInfo?.mbNo ?: ""

        viewModelScope.launch {
            runCatching {
                mainBffRequestService.getObreToPurchaseList(
                    mbNo
                )
            }
                .onSuccess { response ->
                    when (response.returnCode) {
                        "200" -> {
                            purchaseListFlow.value = response
                        }

                        "550" -> {
                            // Only code 550 shows the server's message. Other codes show just the
                            // code.
                            showDialog(true, code = response.returnCode, message = response.message ?: "")
                        }

                        else -> {
                            showDialog(true, code = response.returnCode ?: "")
                        }
                    }

                    Log2.logger.info("ObreTo, requestObreToPurchaseList = $response")
                }.onFailure {
                    Log2.logger.error(Exception("ObreToViewModel - requestObreToPurchaseList error : $it"))

                    // A thrown request error raises the alert flag, while a non-200 reply shows a
                    // dialog instead.
                    alertFlow.emit(true)
                }
        }
    }

    fun getUserSession(): LoginManager {
        return obreToRepository
    }

    val stampLiveData = MutableLiveData<Any?>()

    fun getUserStampFactory(): AppLaunchState {
        return obreToRepository2
    }

    /**
     * Returns 0 when the content is not a mission list, or when it has no C_ATD mission.
     */
    fun getAttendanceMissionNumber() =
        (contentState.value as? ObreToMissionListModel)?.data?.firstOrNull { it.missionTypeCode == "C_ATD" }?.missionNumber.orZero()
}
