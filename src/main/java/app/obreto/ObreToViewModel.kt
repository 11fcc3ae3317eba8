/*
 * Backs the stamp screens by loading stamp counts, missions, point balance, exchange offices,
 * notices, purchases and cumulative attendance from the injected request service, and publishing
 * the results through state flows and the callbacks held in ObreToInvokers. Exchange offices come
 * as a list in which the "LP_RAND" entry goes to cartState and the "LP_DEFA" entry to couponState;
 * their member exchange info is then sorted into HomeState values on errorMessageState and Outcome
 * values on alertFlow. Stamp totals live in stampCountState and point balances in stampUiState,
 * and each update keeps first and replaces second. setMainBffRequestService and the lateinit
 * managers must be assigned before any request, because every request reads them. Request failures
 * are caught and become dialogs, the finishError flag or log lines; they are never rethrown.
 */
package app.obreto

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.di2.StringProvider
import app.list.capCountText
import app.logging.Log2
import app.logging.Logger
import app.main.BottomTabController
import app.network.api.VelriToApi
import app.network.api.VelriToApi as MainBffRequestService
import app.nodes.AttendanceNodeUiModel
import app.nodes.AttendanceScreenData
import app.nodes.BonusKind
import app.nodes.NodePosition
import app.nodes.NodePositions
import app.nodes.ObreToInvokers
import app.obreto.StampNavigator.ExchangeConfig
import app.obreto.StampNavigator.StampSource
import app.util.AppHelpers
import extensions.orDefault as firstNotNull
import com.renlavel.on.util.toIntOrZero
import com.renlavel.R
import com.renlavel.on.obreto.model.MissionListDialogType
import com.renlavel.on.obreto.model.MissionListDialogUiState
import com.renlavel.on.obreto.model.ObreToLocalDataModel
import com.renlavel.on.retrofit.model.ObreToBaseModel
import com.renlavel.on.retrofit.model.ObreToCumulAttendanceModel
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel.ObreToExchangeOffice
import com.renlavel.on.retrofit.model.ObreToMissionFirstComeClosingModel
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import com.renlavel.on.retrofit.model.ObreToMissionServiceJoinModel
import com.renlavel.on.retrofit.model.ObreToMissionStampCompleteBody
import com.renlavel.on.retrofit.model.ObreToNoticeModel
import com.renlavel.on.retrofit.model.ObreToOfficeApplyModel
import com.renlavel.on.retrofit.model.ObreToPurchaseListModel
import com.renlavel.on.retrofit.model.ReqApplyObreToOffice
import com.renlavel.on.retrofit.model.ReqObreToExchangeOfficeWinDisplayStringModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mall.config.DomainConfig
import extensions.orDefault
import util.orZero

class ObreToViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Holds the exchangeHistoryNo of the last random exchange that asked for a display string;
     * postWinText sends it with the typed text.
     */
    private var pendingStampCount: Int? = null

    /**
     * The last exchange office response; it becomes null whenever loading the list fails.
     */
    var exchangeOfficeModel: ObreToExchangeOfficeModel? = null
    /**
     * Set only after a random exchange that the server answered with "SUCCESS".
     */
    var officeApplyData: ObreToOfficeApplyModel.Data? = null
    /**
     * The favorValue of an LPNT random win, waiting to be added to the shown balance once by
     * refreshFavor, which then clears it.
     */
    private var favorToShow: String? = null
    /**
     * Set only after a fixed-rate exchange that the server answered with "SUCCESS".
     */
    var applyData: ObreToOfficeApplyModel.Data? = null

    /**
     * Set to true once a fixed-rate exchange succeeds; nothing in this class sets it back.
     */
    var isStepDone: Boolean = false
    /**
     * Sent as the office message when requestExchange starts; set through setStepName.
     */
    var stepName: String = ""

    var isListLoaded = false
    var fixOfficeDisabled = false
    /**
     * While true, processRandomOffice returns at once, so the win state set by requestExchange
     * survives the office reload that follows it; checkTutorialStep3 sets it back to false.
     */
    var isRequesting = false

    /**
     * Session used by the login checks in the office, landing, mission and attendance requests and
     * by userInfo; it is a different field from loginManager, which the purchase and join requests
     * read, so both must be assigned.
     */
    lateinit var userSession: LoginManager

    lateinit var appLaunchState: AppLaunchState

    lateinit var configPrefStore: ConfigPrefStore

    lateinit var dibsTracker: DibsTracker

    /**
     * Supplies the dialog texts; it must be assigned before any failure dialog is built.
     */
    lateinit var stringResProvider: StringProvider

    var analyticsTracker: BottomTabController? = null

    /**
     * Written only by checkLoginState.
     */
    private val loginState = MutableStateFlow(false)
    /**
     * The random office's message; sendMessage writes it and clearMessage sets it to empty.
     */
    private val exchangeOfficeListState = MutableStateFlow("")
    private val emitFlow = MutableStateFlow<Any?>(null)
    private val accumulatedStampFlow = MutableStateFlow<Any?>(null)
    /**
     * Tutorial request as (show, step); a step name such as "step1", "step2" or "step3" is emitted
     * with true, and requestStep resets it to (false, "").
     */
    private val eventFlow2 = MutableStateFlow(Pair(false, ""))
    /**
     * The mission list response; it is replaced whole by requestObreToMissions and edited in place
     * by the mark and update helpers.
     */
    private val missionListState = MutableStateFlow<ObreToMissionListModel?>(null)
    /**
     * The cumulative attendance screen built by mapCumulative, together with the node and header
     * edits made after stamps are earned.
     */
    private val bonusCountState = MutableStateFlow(AttendanceScreenData())
    /**
     * The "LP_DEFA" exchange office; requestFixedRateExchange reads its number, type code and
     * member exchange info.
     */
    val couponState = MutableStateFlow<ObreToExchangeOfficeModel.ObreToExchangeOffice?>(null)
    /**
     * The "LP_RAND" exchange office; requestExchange reads its number, type code and stamps to
     * consume.
     */
    val cartState = MutableStateFlow<ObreToExchangeOfficeModel.ObreToExchangeOffice?>(null)
    /**
     * The last purchase list answered with "200"; selectAffiliateCode falls back to it.
     */
    private val completionCallback = MutableStateFlow<ObreToPurchaseListModel?>(null)
    private var affiliateCodeState = MutableStateFlow("")
    private val exchangeCountFlow = MutableStateFlow<Any?>(null)
    private val dialogTypeState = MutableStateFlow<Any?>(null)
    private val exchangeFlow = MutableStateFlow<Any?>(null)
    private val bonusState = MutableStateFlow<Any?>(null)
    private var noticeListFlow = MutableStateFlow(0)
    /**
     * True only while the random exchange request is in flight; exposed as isApplyingState.
     */
    private val missionState = MutableStateFlow(false)
    /**
     * When true, requestObreToMissions skips its request.
     */
    private val isRegistered = MutableStateFlow(false)
    private val noticeState = MutableStateFlow(false)
    private val dialogFlow2 = MutableStateFlow(false)
    private val dialogFlow2State: StateFlow<Boolean> = dialogFlow2.asStateFlow()
    private val dialogState = MutableStateFlow(MissionListDialogUiState())
    private val missionDialogUiState: StateFlow<MissionListDialogUiState> = dialogState.asStateFlow()
    /**
     * The single callback holder returned by navigator, actions and navigationEvent, so a callback
     * assigned through any one of them is seen by all three.
     */
    private val obreToUiState = ObreToInvokers()

    /**
     * Reads the cumulative attendance header, not stampCountState, so the two can differ until
     * both are refreshed.
     */
    val stampCount: Int
        get() = cumulStateFlow.value.headerInfo.earnTotalStampCount

    // Stamps of the following node; on the second-to-last node only a trailing bonus node counts.
    fun getBonusStampCount(index: Int): Int {
        val nodes = cumulStateFlow.value.nodes
        val lastNode = nodes.getOrNull(nodes.lastIndex)
        val isSecondToLast = index == nodes.lastIndex - 1
        // With 8 nodes (lastIndex 7), index 3 returns node 4's stamps, index 6 returns node 7's
        // stamps only when node 7 is BONUS, and index 7 or higher returns 0.
        return if (index < nodes.lastIndex - 1) {
            nodes.getOrNull(index + 1)?.stampCount ?: 0
        } else if (isSecondToLast && lastNode != null && lastNode.nodeType == BonusKind.BONUS) {
            lastNode.stampCount ?: 0
        } else {
            0
        }
    }

    /**
     * The index must be inside the node list, or the list write throws; update may run the lambda
     * more than once, which is harmless here because it only builds a new copy.
     */
    fun markStampCompleted(index: Int) {
        bonusCountState.update { state ->
            val newNodes = state.nodes.toMutableList()
            newNodes[index] = newNodes[index].copy(status = "CMPT")
            val nextNode = newNodes.getOrNull(index + 1)
            // Only a BONUS node directly after the completed one moves to "PRECMPT"; a node
            // already in "PRECMPT" is left as is.
            if (nextNode != null && nextNode.nodeType == BonusKind.BONUS && nextNode.status != "PRECMPT") {
                newNodes[index + 1] = nextNode.copy(status = "PRECMPT")
            }
            state.copy(nodes = newNodes)
        }
    }

    /**
     * Adds to the header total that stampCount reads, so a header of 12 plus an amount of 3 shows
     * 15; completeMission calls it for "C_ATD" conditions.
     */
    fun addStampCount(amount: Int) {
        bonusCountState.update { current ->
            val oldHeader = current.headerInfo
            current.copy(
                headerInfo = oldHeader.copy(
                    earnTotalStampCount = oldHeader.earnTotalStampCount + amount
                )
            )
        }
    }

    /**
     * mainBffRequestService has a private setter, so this is the only way to provide it, and it
     * must happen before any request runs.
     */
    fun setMainBffRequestService(mainBffRequestService: VelriToApi) {
        this.mainBffRequestService = mainBffRequestService
    }

    /**
     * Each call launches its own coroutine, so the five loads run concurrently and can finish in
     * any order.
     */
    fun refreshAll() {
        requestObreToCount()
        requestObreToMissions()
        requestLPointBalance()
        requestObreToData()
        requestExchangeOffices()
    }

    /**
     * Reads the login flag once, then starts the notice load no matter what the flag says.
     */
    fun checkLoginState() {
        loginState.value = userSession.loginInfo().isLogin
        loadNotices()
    }

    fun setRegisteredValue(value: Boolean) {
        isRegistered.value = value
    }

    fun setDialogFlow2Value(value: Boolean) {
        dialogFlow2.value = value
    }

    fun requestStep(step: String) {
        viewModelScope.launch {
            // The tutorial is hidden before the step is posted, and a failed post is ignored.
            getEventFlow2().emit(Pair(false, ""))
            runCatching { mainBffRequestService.postTutorialStep(step) }
        }
    }

    fun checkTutorialStep2() {
        fixOfficeDisabled = false
        viewModelScope.launch {
            // Loading inside the same coroutine ensures couponState holds the fresh "LP_DEFA"
            // office before its dispTutorial flag is read.
            loadExchangeOffices()
            exchangeOfficeModel?.data?.let { processFixOffice(it) }
            val cartCode = couponState.value
            val show = cartCode?.memberExchangeInfo?.dispTutorial == true
            // The step2 tutorial shows only when the fixed office's member exchange info has
            // dispTutorial set to true; a missing office or info leaves it hidden.
            if (show) getEventFlow2().emit(Pair(true, "step2"))
        }
    }

    fun sendMessage(message: String) {
        // Because the value is held in a StateFlow, sending the message that is already set does
        // not notify collectors again.
        viewModelScope.launch { exchangeOfficeListState.emit(message) }
    }

    fun clearMessage() {
        sendMessage("")
    }

    fun incrementStepCounter() {
        noticeListFlow.value += 1
    }

    /**
     * Resets isRequesting first, so the processRandomOffice call below classifies the random
     * office again instead of returning early.
     */
    fun checkTutorialStep3() {
        isRequesting = false
        viewModelScope.launch {
            // getMissionState and getNoticeState return isDownloading and noticeStateFlow, not
            // missionState or noticeState.
            getMissionState().emit(false)
            getNoticeState().emit(false)
            clearMessage()
            loadExchangeOffices()
            exchangeOfficeModel?.data?.let { processRandomOffice(it) }
            val cartCode = cartState.value
            val show = cartCode?.memberExchangeInfo?.dispTutorial == true
            if (show) getEventFlow2().emit(Pair(true, "step3"))
        }
    }

    fun showClosedExchangeOfficeDialog() {
        viewModelScope.launch {
            // Both the confirm action and the dismiss action reload the office list.
            dialogEventFlow.emit(
                Pair(
                    true,
                    ObreToLocalDataModel.Dialog(
                        stringResProvider.getString(com.renlavel.R.string.obreto_v2_closed_exchange_office),
                        { requestExchangeOffices() },
                        { requestExchangeOffices() },
                    ),
                ),
            )
        }
    }

    fun dismissMissionDialog(removeMission: Boolean = false) {
        dialogState.value = MissionListDialogUiState()
        // The mission list is reloaded only when removeMission is true; otherwise the dialog is
        // just closed.
        if (removeMission) requestObreToMissions()
    }

    fun markMissionComplete(id: Int) {
        // Only the first mission with the given number becomes "CMPT"; a null list, a list without
        // data or an unknown number leaves the state unchanged.
        missionListState.update { res ->
            val data = res?.data ?: return@update res
            val index = data.indexOfFirst { it.missionNumber == id }
            if (index == -1) return@update res
            val newData = data.toMutableList()
            newData[index] = newData[index].copy(stampStatusCode = "CMPT")
            res.copy(data = newData)
        }
    }

    fun selectAffiliateCode(code: String?) {
        // A null or blank code falls back to the affiliate code of the last purchase stamp in
        // "PRECMPT"; for example, " " with no such stamp gives "", and "A1" is kept as "A1".
        affiliateCodeState.value = code?.takeIf { !it.isBlank() }
            ?: completionCallback.value?.data?.stampList
                ?.filter { it?.stmpStatCd == "PRECMPT" }
                ?.lastOrNull()
                ?.afflCd
            ?: ""
    }

    /**
     * These getters return the mutable flows themselves, so callers can write to them as well as
     * read them.
     */
    fun getMissionDialogState() = accumulatedStampFlow
    @JvmName("getExchangeMessageStateFlow")
    fun getExchangeMessageState() = emitFlow
    fun getDialogState() = dialogFlow
    fun getExchangeCountState() = exchangeCountFlow
    fun getDialogTypeState() = dialogTypeState
    fun getPurchaseListState() = completionCallback
    fun getAffiliateCodeState() = affiliateCodeState
    fun getMissionNoticeState() = exchangeFlow
    fun getStepCounterState() = noticeListFlow
    fun getRewardStampState() = bonusState
    fun getEventFlow2() = eventFlow2

    private var isFixOfficeRequesting = false

    /**
     * Emits the fixed office to fixOfficeStates, then an Outcome to alertFlow. Only the first
     * "LP_DEFA" entry is used; later duplicates are ignored.
     */
    private suspend fun processFixOffice(
        data1: List<ObreToExchangeOffice>?,
    ) {
        // The flag is read here only, and while it is true the fixed office is not classified.
        if (isFixOfficeRequesting) return
        // A start outcome is emitted first, so collectors see a change even when the steps below
        // end early.
        alertFlow.emit(ExchangeConfig.Outcome.OutcomeVariantF)// 시작 처리를 먼저 방출함.
        val fixOfficeModel =
            data1?.firstOrNull { item -> item.exchangeOfficeTypeCode == "LP_DEFA" }
        // A list with no "LP_DEFA" entry clears the outcome to null and leaves couponState
        // unchanged.
        if (fixOfficeModel == null) {
            alertFlow.emit(null)
            return
        }
        fixOfficeModel.run {
            couponState.emit(this)
            val earnedStampCount = memberExchangeInfo?.earnedStampCount.orZero()
            // A null or 0 today exchangeable count gives OutcomeVariantD; otherwise earned 0, or
            // earned below minExchangeStampLimitValue, gives OutcomeVariantE. For example,
            // exchangeable 2, earned 30 and minimum 20 give OutcomeVariantG, while earned 10 gives
            // OutcomeVariantE. Earned 0 always gives OutcomeVariantE, even when the minimum is 0.
            if (memberExchangeInfo?.todayExchangeableCount.orZero() != 0) {
                if (earnedStampCount != 0 && earnedStampCount >= exchangeOfficeCondition?.minExchangeStampLimitValue.orZero()) {
                    if (earnedStampCount >=
                        exchangeOfficeCondition?.minExchangeStampLimitValue.orZero()
                    ) { // 이 조건이 필요할까? 위에 이미 해당하는 경우는 처리가 되었는데.. 이 조건을 안탈때가 있나..?
                        Log2.debug("ObreTo Fix Office State : myStamp >= data.exchangeOfficeCondition?.minExchangeStampLimitValue.orZero() >> READY")
                        alertFlow.emit(ExchangeConfig.Outcome.OutcomeVariantG)
                        // TODO: 이 부분 로직 필요한가
                    } else {
                        Log2.error("ObreToViewModel - processFixOffice - fixOfficeState : else")
                        Log2.logThrowable(
                            Exception(
                                "ObreToViewModel - processFixOffice - fixOfficeState : else",
                                Throwable(this.toString())
                            )
                        )
                    }
                } else {
                    Log2.debug("ObreTo Fix Office State : myStamp < data.exchangeOfficeCondition?.minExchangeStampLimitValue.orZero() >> IMPOSSIBLE2")
                    alertFlow.emit(ExchangeConfig.Outcome.OutcomeVariantE)
                }
            } else {
                Log2.debug("ObreTo Fix Office State : data.todayExchangeableCount.orZero() <= 0 >> IMPOSSIBLE1")
                alertFlow.emit(ExchangeConfig.Outcome.OutcomeVariantD)
            }
        }
    }

    private suspend fun processRandomOffice(data1: List<ObreToExchangeOffice>?) {
        if (isRequesting) return
        // Default is emitted first, and it is also the state left behind when the list has no
        // "LP_RAND" entry.
        errorMessageState.emit(ExchangeConfig.HomeState.Default)
        val randomOfficeModel =
            data1?.firstOrNull { item -> item.exchangeOfficeTypeCode == "LP_RAND" }
        if (randomOfficeModel == null) {
            errorMessageState.emit(ExchangeConfig.HomeState.Default)
            return
        }
        randomOfficeModel.run {
            cartState.emit(randomOfficeModel)
            val earnedStampCount = memberExchangeInfo?.earnedStampCount.orZero()
            // Unlike the fixed office, this compares the raw count: null counts as not 0 and
            // passes on to the stamp check, and only an exact 0 gives ReadyRandom.
            if (memberExchangeInfo?.todayExchangeableCount != 0) {
                // A null stampsPerExchange counts as 0, so any earned count passes; below the
                // limit, the state is Impossible.
                if (earnedStampCount >= exchangeOfficeCondition?.stampsPerExchange.orZero()) {
                    // No exchange yet today gives ExchangeStart. After one, an exchangeable count
                    // of exactly 1 gives LastChance, a count of -1 or above 1 gives ExchangeAgain,
                    // and any other count is only logged, which leaves Default. For example,
                    // exchangeable 3 with 1 exchanged gives ExchangeAgain.
                    if (memberExchangeInfo?.todayExchangedCount.orZero() == 0) {
                        Log2.debug("ObreToRandomOfficeState : data.todayExchangedCount.orZero() == 0 -> READY1")
                        errorMessageState.emit(ExchangeConfig.HomeState.ExchangeStart)
                    } else if (memberExchangeInfo?.todayExchangeableCount != -1 && memberExchangeInfo?.todayExchangeableCount.orZero() <= 1) {
                        if (memberExchangeInfo?.todayExchangeableCount.orZero() == 1) {
                            Log2.debug("ObreToRandomOfficeState : data.todayExchangeableCount.orZero() > 1 -> READY3")
                            errorMessageState.emit(ExchangeConfig.HomeState.LastChance)
                        } else {
                            Log2.error("ObreToViewModel - processRandomOffice - randomOfficeState : else")
                        }
                    } else {
                        Log2.debug("ObreToRandomOfficeState : data.todayExchangeableCount.orZero() == 1 -> READY2")
                        errorMessageState.emit(ExchangeConfig.HomeState.ExchangeAgain)
                    }
                } else {
                    Log2.debug("ObreToRandomOfficeState : myStamp < data.exchangeOfficeCondition?.stampsPerExchange.orZero() -> IMPORSSIBLE2")
                    errorMessageState.emit(ExchangeConfig.HomeState.Impossible)
                }
            } else {
                Log2.debug("ObreToRandomOfficeState : data.todayExchangeableCount.orZero() <= 0 -> IMPORSSIBLE1")
                errorMessageState.emit(ExchangeConfig.HomeState.ReadyRandom)
            }
        }
    }

    /**
     * Only refreshes the model and the two office flows; unlike requestExchangeOffices, it emits
     * no HomeState or Outcome. A failure clears the model but keeps the office flows as they were.
     */
    private suspend fun loadExchangeOffices() {
        val result = runCatching {
            mainBffRequestService.getObreToExchangeOfficeList()
        }
        if (result.exceptionOrNull() != null) {
            exchangeOfficeModel = null
            return
        }
        val data = result.getOrThrow()
        exchangeOfficeModel = data
        // A response without data keeps the new model but leaves both office flows unchanged; when
        // an entry type is missing, its flow keeps the old office.
        val list = data.data ?: return
        val rand = list.firstOrNull { it.exchangeOfficeTypeCode == "LP_RAND" }
        if (rand != null) cartState.emit(rand)
        val fix = list.firstOrNull { it.exchangeOfficeTypeCode == "LP_DEFA" }
        if (fix != null) couponState.emit(fix)
    }

    val cartMessage = MutableLiveData<String?>()

    val exchangeState = MutableStateFlow(PointNumber())

    val cumulAttendanceResult = MutableStateFlow<Any?>(null)

    val accmFlow = MutableStateFlow<Any?>(null)

    val isCompleted = MutableStateFlow(false)

    val exchangeFlow2 = MutableStateFlow(false)

    /**
     * A read-only view of the mission list state, typed as Any?.
     */
    val configFlow: StateFlow<Any?> = missionListState

    val cumulStateFlow: StateFlow<AttendanceScreenData> = bonusCountState

    val applyDataFlow = MutableStateFlow("")

    val cartData = MutableStateFlow<ObreToLocalDataModel.DialogPurchaseErrorResponseData?>(null)

    val cartDataFlow: StateFlow<Any?> = cartData

    /**
     * A read-only view of isRegistered; requestObreToMissions checks it before loading.
     */
    val fixedRateEventFlow: StateFlow<Boolean> = isRegistered

    val dialogHolder = MutableStateFlow(MissionListDialogUiState())

    /**
     * A read-only view of dialogHolder, which showMissionListDialog sets, so it carries the
     * mission list dialog.
     */
    val fixOfficeStates: StateFlow<MissionListDialogUiState> = dialogHolder

    lateinit var mainBffRequestService: MainBffRequestService
        private set

    var pendingMessage = ""

    val isExchanging = MutableStateFlow(false)

    /**
     * Pairs whether the dialog is visible with its content; showEmptyDialog hides it with an empty
     * dialog.
     */
    val dialogEventFlow = MutableStateFlow(Pair(false, ObreToLocalDataModel.Dialog()))

    val dialogFlow = MutableStateFlow(false)

    val eventFlow: StateFlow<Boolean> = dialogFlow2

    private fun loadCartMessage() {
        viewModelScope.launch {
            val data = runCatching { mainBffRequestService.getCartCount() }.getOrNull()
            // The LiveData changes only on "200" with a non-empty count; a failed request, any
            // other code or an empty count keeps the old value.
            if (data != null) {
                if (data.returnCode == "200") {
                    val count = data.data
                    if (!count.isNullOrEmpty()) {
                        stampLiveData.value = data.data.capCountText()
                    }
                }
            }
        }
    }

    /**
     * L스탬프 쿠폰 다운로드 미션 Api 호출
     */
    fun downloadCouponMission(item: ObreToMissionListModel.Data) {
        // For a "200" reply, "Y" completes the mission as "WIN" and "F" completes it as "FAL", and
        // any other status completes nothing. In all three cases the coupon dialog is shown with
        // dispMsg. A failed request or any other code shows FinishError.
        viewModelScope.launch {
            val response = runCatching {
                mainBffRequestService.getObreToCouponDownloadMission(
                    AppHelpers.toIntOrZero(item.missionNumber).toLong()
                )
            }.getOrNull()
            Log2.debug("requestCouponDownloadMission result $response")
            if (response != null && response.returnCode == "200") {
                if (response.data?.cpnIssncStat == "Y") {
                    // completeMission launches its own coroutine, so the dialog below can show
                    // before the completion reply arrives.
                    completeMission(
                        AppHelpers.toIntOrZero(item.missionNumber),
                        "WIN",
                        AppHelpers.toIntOrZero(item.stampCount)
                    )
                } else if (response.data?.cpnIssncStat == "F") {
                    completeMission(
                        AppHelpers.toIntOrZero(item.missionNumber),
                        "FAL",
                        AppHelpers.toIntOrZero(item.stampCount)
                    )
                }
                showMissionListDialog(MissionListDialogType.CouponDownload(item, response.data?.dispMsg))
            } else {
                showMissionListDialog(MissionListDialogType.FinishError)
            }
        }
    }

    lateinit var loginManager: LoginManager

    /**
     * Outcome of the fixed office, set by processFixOffice, by the fixed-rate exchange and by list
     * load failures.
     */
    val alertFlow: MutableStateFlow<StampNavigator.ExchangeConfig.Outcome?> = MutableStateFlow(null)
    /**
     * HomeState of the random office; null is set only by resetBeforeHome.
     */
    val errorMessageState: MutableStateFlow<StampNavigator.ExchangeConfig.HomeState?> = MutableStateFlow(null)
    val exchangeMessageState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Point balance pair; loads replace second, and exchanges move the old second into first.
     */
    val stampUiState: MutableStateFlow<PointNumber> = MutableStateFlow(PointNumber())

    var lastStampCount: Int? = null

    fun requestFixedRateExchange() {
        viewModelScope.launch {

            // These values are read from couponState at call time, so a retry from the failure
            // dialog uses whatever office is current then.
            val officeNumber = couponState.value?.exchangeOfficeNumber
            val typeCode = couponState.value?.exchangeOfficeTypeCode
            // 회원교환정보
            val stampsToConsume = couponState.value?.memberExchangeInfo?.stampsToBeConsumedOnExchange.orZero()
            val pointsToAccumulate = couponState.value?.memberExchangeInfo?.maxPointsToBeAccumulatedOnExchange.orZero()

            val request = ReqApplyObreToOffice(
                exchangeOfficeType = typeCode,
                stampsToExchange = stampsToConsume,
                requestFavorVolume = pointsToAccumulate

            )

            val result = runCatching {
                mainBffRequestService
                    .applyObreToExchangeOffice(officeNumber, request)
            }

            // api 호출과 정상처리 코드가 분리되어 하단부 오류처리
            // 네트워크 에러 또는 응답 데이터 파싱 에러 시
            result.exceptionOrNull()?.let {
                Log2.logger.logThrowable(
                    Exception("ObreToViewModel - requestExchangeFixedRate error : $it")
                )

                val error = ObreToLocalDataModel.Dialog(
                    stringResProvider.getString(R.string.obreto_v2_fail_exchange),
                    { requestFixedRateExchange() },
                    { refreshAll() }
                )
                // A thrown request, which includes a parse failure, ends here; the dialog's
                // confirm action retries the exchange, and its dismiss action reloads everything.
                dialogEventFlow.emit(true to error)
                return@launch
            }

            // 교환 성공이 아닌 경우 실패 메시지 다이얼로그를 보여주고 종료
            result.getOrThrow().let { response ->
                if (response.data?.exchangeStateMessage != "SUCCESS") {

                    // The server's state message is shown when present, and the default failure
                    // text otherwise.
                    val failure = ObreToLocalDataModel.Dialog(
                        response.data?.exchangeStateMessage.firstNotNull(stringResProvider.getString(R.string.obreto_v2_fail_exchange)),
                        { requestFixedRateExchange() },
                        { refreshAll() }
                    )
                    dialogEventFlow.emit(true to failure)
                    return@launch
                }
                // The result flags and counts are set only after a "SUCCESS" reply;
                // stampCountState then keeps first and takes leftStampCount as second.
                exchangeMessageState.emit(true)
                applyData = response.data
                isStepDone = true
                // 적립 스탬프, 교환 포인트 갱신
                stampCountState.emit(StampNumber(stampCountState.value.first, response.data.leftStampCount.orZero()))
                // The balance shown (second) becomes first and the second becomes it plus favorValue.
                // Example: second 100 and favorValue 30 give PointNumber(100, 130).
                stampUiState.emit(
                    PointNumber(
                        stampUiState.value.second,
                        stampUiState.value.second + response.data.favorValue.toIntOrZero()
                    )
                )

                // The haptic callback is optional and is skipped when the screen has not assigned
                // one.
                navigator.performHapticFeedback?.invoke()

                // 고정금액 Max제한 여부
                val isMaxLimited = couponState.value?.exchangeOfficeCondition?.maxExchangeStampValueLimited == true

                // fixMax 제한여부 leftStampCount <= fixMax 
                val leftCount = response.data.leftStampCount.orZero()
                val maxLimitValue = couponState.value?.exchangeOfficeCondition?.maxExchangeStampLimitValue
                // With the limit on, left 50 and a maximum of 100 give OutcomeVariantC, and left
                // 150 gives OutcomeVariantB; with the limit off, the result is always
                // OutcomeVariantB. A null maximum counts as 0, so only left 0 passes.
                if (isMaxLimited && leftCount <= maxLimitValue.orZero()) {
                    alertFlow.emit(StampNavigator.ExchangeConfig.Outcome.OutcomeVariantC)
                } else {
                    alertFlow.emit(StampNavigator.ExchangeConfig.Outcome.OutcomeVariantB)
                }

            }
        }

    }

    /**
     * Does nothing for logged-out sessions, so the office state stays as it was.
     */
    fun requestExchangeOffices() {
        // 비로그인 사용자인 경우 API 호출하지 않음
        if (!userSession.sessionState.isLogin) {
            Log2.logger.debug("ObreToViewModel isNOT Login")
            return
        }

        viewModelScope.launch {
            // API 호출
            val result: Result<ObreToExchangeOfficeModel> = runCatching {
                mainBffRequestService.getObreToExchangeOfficeList()
            }
            // 실패 처리
            result.exceptionOrNull()?.let {
                Log2.logger.logThrowable(Exception("ObreToViewModel - requestExchangeOffices getObreToExchangeOfficeList error : $it"))
                exchangeOfficeModel = null
                // On a failure both offices are marked at once: OutcomeVariantA for the fixed
                // office and Closed for the random office.
                alertFlow.emit(StampNavigator.ExchangeConfig.Outcome.OutcomeVariantA)
                errorMessageState.emit(StampNavigator.ExchangeConfig.HomeState.Closed)
                return@launch
            }

            // 성공 처리
            val response = result.getOrThrow()
            exchangeOfficeModel = response
            // The random office is classified before the fixed one, in the same coroutine; a
            // response without data emits nothing.
            response.data?.let {
                processRandomOffice(it)
                processFixOffice(it)
            }
        }
    }

    private val exchangeResultFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    fun getExchangeResultFlow() = exchangeResultFlow

    fun requestExchange() {
        viewModelScope.launch {
            // The in-flight flag is cleared right after the request returns, before either result
            // branch runs.
            missionState.emit(true)
            sendMessage(stepName)
            val officeNumber = cartState.value?.exchangeOfficeNumber
            val typeCode = cartState.value?.exchangeOfficeTypeCode
            val stampCount = cartState.value?.memberExchangeInfo?.stampsToBeConsumedOnExchange
            // Only the type and the stamps to consume are sent; a missing random office sends a
            // null type and 0 stamps.
            val request = ReqApplyObreToOffice(typeCode, stampCount.orZero())

            val result = kotlin.runCatching {
                mainBffRequestService.applyObreToExchangeOffice(officeNumber, request)
            }
            missionState.emit(false)

            // A failure or a non-"SUCCESS" reply clears the message and shows a dialog whose
            // buttons are built from this view model.
            result.onFailure { error ->
                clearMessage()
                Log2.logger.logThrowable(Exception("ObreToViewModel - requestExchangeRandom error : $error"))
                val message = stringResProvider.getString(R.string.obreto_v2_fail_exchange)
                val dialog = ObreToLocalDataModel.Dialog(
                    message = message,
                    positiveInvoker = ReloadThenCallback1(this@ObreToViewModel),
                    dismiss = ReloadOnly1(this@ObreToViewModel),
                )
                dialogEventFlow.emit(true to dialog)
                return@launch
            }.onSuccess { response ->
                val applyData = response.data
                if (applyData?.exchangeStateMessage != "SUCCESS") {
                    clearMessage()
                    val message = applyData?.exchangeStateMessage
                        .orDefault(stringResProvider.getString(R.string.obreto_v2_fail_exchange))
                    val dialog = ObreToLocalDataModel.Dialog(
                        message = message,
                        positiveInvoker = ReloadThenCallback1(this@ObreToViewModel),
                        dismiss = ReloadOnly1(this@ObreToViewModel),
                    )
                    dialogEventFlow.emit(true to dialog)
                    return@launch
                }
                officeApplyData = applyData
                // isRequesting is set before fetchCartData, so the reload it starts keeps the win
                // state instead of reclassifying the random office.
                isRequesting = true
                fetchCartData()
                // Only L.POINT rewards continue to the result screen; coupon groups just refresh the stamp count
                val favorKindCode = applyData.favorKindCode
                // A "CPN_GRP" reward sets WinCoupon and updates the stamps; any other code that is
                // not "LPNT" stops here without changing either.
                if (favorKindCode != "LPNT") {
                    if (favorKindCode == "CPN_GRP") {
                        errorMessageState.emit(ExchangeConfig.HomeState.WinCoupon)
                        stampCountState.emit(
                            StampNumber(
                                first = stampCountState.value.first,
                                second = applyData.leftStampCount.orZero()
                            )
                        )
                    }
                    return@launch
                }
                favorToShow = applyData.favorValue
                stampCountState.emit(
                    StampNumber(
                        first = stampCountState.value.first,
                        second = applyData.leftStampCount.orZero()
                    )
                )
                // When displayStringWrite is true, the win text page must follow, so the history
                // number is kept for postWinText and the state becomes WinToday instead of
                // WinLpoint.
                if (applyData.displayStringWrite == true) {
                    pendingStampCount = applyData.exchangeHistoryNo
                    errorMessageState.emit(ExchangeConfig.HomeState.WinToday)
                    return@launch
                }
                errorMessageState.emit(ExchangeConfig.HomeState.WinLpoint)
            }
        }
    }

    fun requestLPointBalance() {
        viewModelScope.launch {
            // A failure or a null available point is only logged, and the balance keeps its old
            // value.
            val result = kotlin.runCatching { mainBffRequestService.getLPointBalance() }
            result.onFailure { error ->
                Log2.logger.debug("requestLPointBalance error : $error")
                return@launch
            }.onSuccess {
                val availablePoint = it.avlPt
                if (availablePoint != null) {
                    // Keeps first and replaces second, so a later exchange result starts from this
                    // balance.
                    stampUiState.emit(PointNumber(first = stampUiState.value.first, second = availablePoint.toInt()))
                } else {
                    Log2.logger.debug("requestLPointBalance error : data is null")
                }
            }
        }
    }

    var isPurchasing = false

    /**
     * Stamp totals as (first, second); most updates keep first and replace second with the
     * server's total or the count left.
     */
    val stampCountState = MutableStateFlow(StampNumber())

    /** The stamp main data of the last successful load. */
    private val homeDataState = MutableStateFlow<ObreToBaseModel.Data?>(null)

    val loadingState = MutableStateFlow(false)

    /**
     * A separate callback holder from obreToUiState, so callbacks assigned through navigator or
     * actions are not the ones requestObreToData calls here.
     */
    val uiState: ObreToInvokers = ObreToInvokers()

    fun requestObreToData() {
        // While isPurchasing is true, the landing data is not requested.
        if (isPurchasing) return
        viewModelScope.launch {
            // A thrown request, a code other than "200" or missing data all set the finishError
            // flag.
            val response = try {
                mainBffRequestService.getObreToBase()
            } catch (e: Throwable) {
                Log2.error("ObreToViewModel - requestObreToData error : $e")
                _exchangeFlow.emit(true)
                return@launch
            }
            val data = response.data
            if (response.returnCode == "200" && data != null) {
                // The branches are checked in order, so a landing URL wins over the join redirect,
                // and a member reaches the else branch only when no other branch matches.
                when {
                    data.lndgType == "webview" && !data.lndgUrl.isNullOrEmpty() -> {
                        data.lndgUrl.orEmpty().let {
                            uiState.moveUrlFinish?.invoke(it)
                        }
                    }

                    data.lndgType == "redirect" && !data.lndgUrl.isNullOrEmpty() -> {
                        data.lndgUrl.orEmpty().let {
                            uiState.moveUrlFinish?.invoke(it)
                        }
                    }

                    // Logged-in users who are not stamp members are sent to the join page
                    userSession.sessionState.isLogin && data.stampMember != true -> {
                        loadingState.value = true
                        // Members flagged by isLpointMemberFlag get the join page with joinHistYn
                        // added as a query parameter; everyone else gets the integrated-member
                        // join page.
                        if (userSession.isLpointMemberFlag()) {
                            val uri =
                                "${DomainConfig.getMainDomain()}/lotteplus/stamp/join"
                            val addUri = Uri.parse(uri)
                                .buildUpon()
                            addUri.appendQueryParameter("joinHistYn", data.joinHistYn)
                            val joinUrl = addUri
                                .build().toString()
                            uiState.startJoinUrlForResult?.invoke(joinUrl)
                        } else {
                            val joinUrl =
                                "${DomainConfig.getMainDomain()}/lotteplus/stamp/join/integratedMember"
                            uiState.startJoinUrlForResult?.invoke(joinUrl)
                        }
                    }

                    else -> {
                        // Only this branch marks the home as loaded and stores the data, and step1
                        // of the tutorial follows only when dispTutorial is true.
                        isHomeLoaded.emit(true)
                        homeDataState.emit(data)
                        if (homeDataState.value?.dispTutorial == true) {
                            eventFlow2.emit(Pair(first = true, second = "step1"))
                        }
                    }
                }
            } else {
                _exchangeFlow.emit(true)
            }
        }
    }

    fun requestObreToWithCallbacks(onSuccess: () -> Unit, onFail: (String) -> Unit) {
        viewModelScope.launch {
            // Passes onFail before onSuccess, in that order, to requestStampCheck.
            requestStampCheck(this@ObreToViewModel, onFail, onSuccess)
        }
    }

    fun requestObreToCount() {
        viewModelScope.launch {
            // A failure is only logged; a missing stmpAccmCnt leaves the stamp state unchanged.
            val response = try {
                mainBffRequestService.getObreToCount()
            } catch (e: Throwable) {
                Log2.debug("requestObreToCount error : $e")
                return@launch
            }
            val data = response.data
            data?.stmpAccmCnt?.let {
                val stampCount = it.toInt()
                stampCountState.emit(StampNumber(stampCountState.value.first, stampCount))
            }
        }
    }

    fun requestObreToCumulAttendance() {
        // Does nothing for logged-out sessions.
        if (!userSession.sessionState.isLogin) return
        viewModelScope.launch {
            val attendanceList = try {
                // The mission number comes from the loaded mission list, so before that list
                // loads, 0 is sent.
                mainBffRequestService.getObreToCumulAttendanceMission(getAttendanceMissionNumber())
            } catch (e: Throwable) {
                Log2.report(Exception("ObreToViewModel - requestObreToCumulativeAttendanceList error : $e"))
                _exchangeFlow.emit(true)
                return@launch
            }
            // Replaces the whole attendance screen, which drops any local node or header edits
            // made before.
            bonusCountState.value = mapCumulative(attendanceList)
        }
    }

    fun requestObreToMissions() {
        if (fixedRateEventFlow.value) {
            // When the flag is set, the loading indicator is turned off and no request is made.
            loadingState.value = false
            Log2.debug("ObreToViewModel PlayStore requestObreToMissions Skip")
            return
        }
        // A missing member info sends an empty member number.
        val memberNo = userSession.getMemberInfo()?.mbNo.orEmpty()
        viewModelScope.launch {
            val response = try {
                mainBffRequestService.getObreToMissionList(memberNo)
            } catch (e: Throwable) {
                Log2.error("ObreToViewModel - requestObreToMissions error : $e")
                _exchangeFlow.emit(true)
                return@launch
            }
            // Stored whatever the return code is; only a thrown request sets the finishError flag.
            missionListState.value = response
        }
    }

    lateinit var mainPreference: StringProvider

    /**
     * Starts as a placeholder object, so getDialogData returns null until loadNotices emits a real
     * map.
     */
    private val noticeMapFlow = MutableStateFlow<Any?>(Any())

    // key = infmDvsCd, value = Data.Notice
    fun loadNotices() {
        // A failed request or missing data still emits an empty map and empty lists, which replace
        // the placeholders.
        viewModelScope.launch {
            val tempMap = mutableMapOf<String, ObreToNoticeModel.Data.Notice>()
            val tempList = mutableListOf<ObreToNoticeModel.Data.Notice>()

            runCatching { mainBffRequestService.getObreToNoticeAll() }
                .getOrNull()?.let { response ->
                    runCatching { response.data?.noticeList }.getOrNull()
                        ?.let { list ->
                            for (notice in list.filterNotNull()) {
                                // Main-ad notices are kept in order in a list. Every other notice
                                // is stored under its code, where a later duplicate code replaces
                                // the earlier notice and a notice without a code is dropped.
                                if (notice.infmDvsCd == StampSource.StampSourceMainAd.source) {
                                    tempList.add(notice)
                                } else {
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
            noticeMapFlow.emit(tempMap)
            mainAdNoticeListFlow.emit(tempList)
            // The same main-ad list is published on two flows: the Any-typed one for
            // cumulativeMainAdByViewPager and the typed one for noticeItems.
            noticeItemsState.emit(tempList)
        }
    }

    private val mainAdNoticeListFlow = MutableStateFlow<Any?>(Any())

    /** The main-ad notices of the last load, shown by the notice board in turn. */
    val noticeItems: StateFlow<List<ObreToNoticeModel.Data.Notice>?>
        get() = noticeItemsState
    private val noticeItemsState = MutableStateFlow<List<ObreToNoticeModel.Data.Notice>?>(null)

    fun cumulativeMainAdByViewPager(): MutableStateFlow<Any?> {
        return mainAdNoticeListFlow
    }

    /**
     * Filled by loadNoticeResponses and returned by getExchangeFlow.
     */
    private val commonNoticeListFlow = MutableStateFlow<Any?>(Any())

    fun getExchangeFlow(): MutableStateFlow<Any?> {
        return commonNoticeListFlow
    }

    private val exchangeOfficeFlow = MutableStateFlow<Any?>(Any())

    private val fixedRateFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(Any())

    private val rewardStampFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(Any())

    val stampAccumFlow: MutableStateFlow<Any?> = MutableStateFlow<Any?>(Any())

    /**
     * Started eagerly, so it is empty until combine emits a map that holds the latest value of all
     * four flows under these keys.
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
     * Runs on the IO dispatcher and returns null on any failure or missing data, without touching
     * the flows.
     */
    suspend fun loadNoticeList(): ObreToNoticeModel.Data? = withContext(Dispatchers.IO) {
        runCatching { mainBffRequestService.getObreToCommonNotice() }
            .getOrNull()?.let { response -> response.data }

    }

    fun stampMainViewByNavigator(): MutableStateFlow<Pair<Boolean, ObreToLocalDataModel.Dialog>> {
        return dialogEventFlow
    }

    // 적립 이력 관련
    private val purchaseListFlow = MutableStateFlow<Any?>(Any())
    fun getPurchaseList(): MutableStateFlow<Any?> {
        return purchaseListFlow
    }

    fun loadNoticeResponses() {
        viewModelScope.launch {
            // A failed request keeps the previous common notice list.
            runCatching { mainBffRequestService.getObreToCommonNotice() }
                .getOrNull()?.let { response ->
                    runCatching { response.data?.noticeList }.getOrNull()
                        ?.let { commonNoticeListFlow.emit(it) }
                }
        }
    }

    /**
     * Before loadNotices has emitted, the value is a placeholder rather than a map, so this returns
     * null until the notices have loaded. Returns null when no notice has the code's source.
     */
    @Suppress("UNCHECKED_CAST")
    fun getDialogData(code: StampSource): ObreToNoticeModel.Data.Notice? =
        noticeMapFlow.value.let { map -> (map as? Map<String, ObreToNoticeModel.Data.Notice>)?.get(code.source) }

    fun getContentByEvent(): StateFlow<Any?> = contentState

    fun showDialogIfLogin(): MutableStateFlow<Any?> = accmFlow

    fun stateLiveData(): MutableStateFlow<Any?> = cumulAttendanceResult

    val dialogState2 = MutableStateFlow<Any?>(Any())
    fun getStampState(): MutableStateFlow<Any?> = dialogState2

    fun requestObreToPurchaseListACCM(requestStampList: ObreToLocalDataModel.RequestStampList, onSuccess: () -> Unit) {
        // Does nothing for logged-out sessions, so onSuccess is not called either.
        if (!loginManager.sessionState.isLogin) {
            return
        }

        viewModelScope.launch {
            val response =
                runCatching {
                    mainBffRequestService.completeStampAccm(
                        requestStampList
                    )
                }.getOrNull()

            // A thrown request gives a null response, which falls to the error branch with an
            // empty code and message.
            when (response?.returnCode) {
                "200" -> {
                    requestObreToPurchaseList()
                    onSuccess.invoke()
                    // The new second is first plus the accumulated count, so first 20 and
                    // accmSucsCnt 3 give (20, 23).
                    stampCountState.emit(stampCountState.value.let {
                        StampNumber(
                            first = it.first,
                            second = it.first + response?.data?.accmSucsCnt.orZero()
                        )
                    })
                }

                else -> {
                    Log2.logger.error(Exception("ObreToViewModel - requestObreToPurchaseListACCM - ${response?.returnCode}"))
                    // The error dialog is shown without a list refresh.
                    showPurchaseErrorDialog(true, response?.returnCode ?: "", response?.message ?: "", false)
                }
            }

            Log2.logger.info("ObreTo, requestObreToPurchaseListACCM = $response")
        }
    }

    fun requestObreToPurchaseList() {
        if (!loginManager.sessionState.isLogin) {
            return
        }

        val mbNo = loginManager.memberInfo?.mbNo ?: ""

        viewModelScope.launch {
            // "200" stores the list; "550" shows the server message; any other code shows the code
            // alone. A thrown request sets the finishError flag instead of showing a dialog.
            runCatching {
                mainBffRequestService.getObreToPurchaseList(
                    mbNo
                )
            }
                .onSuccess { response ->
                    when (response.returnCode) {
                        "200" -> {
                            completionCallback.value = response
                        }

                        "550" -> {
                            // Every error dialog here passes false for refresh, so showing it does
                            // not start another list load.
                            showPurchaseErrorDialog(true, response.returnCode, response.message ?: "", false)
                        }

                        else -> {
                            showPurchaseErrorDialog(true, response.returnCode ?: "", "", false)
                        }
                    }

                    Log2.logger.info("ObreTo, requestObreToPurchaseList = $response")
                }.onFailure {
                    Log2.logger.error(Exception("ObreToViewModel - requestObreToPurchaseList error : $it"))

                    _exchangeFlow.emit(true)
                }
        }
    }

    @JvmName("getUserSessionRepository")
    fun getUserSession(): LoginManager {
        return loginManager
    }

    val stampLiveData = MutableLiveData<Any?>()

    fun getUserStampFactory(): AppLaunchState {
        return appLaunchState
    }

    /**
     * Returns 0 before the mission list has loaded, or when it has no C_ATD mission.
     */
    fun getAttendanceMissionNumber() =
        missionListState.value?.data?.firstOrNull { it.missionTypeCode == "C_ATD" }?.missionNumber.orZero()

    lateinit var mainProperty: AppLaunchState

    val checkState = MutableStateFlow<Any?>(null)

    val bonusCount = MutableStateFlow<Any?>(null)

    /**
     * 지정미션 참여하기
     */
    fun joinMission(
        missionItem: ObreToMissionListModel.Data,
        moveJoinPage: () -> Unit,
    ) {
        if (!getUserSession().sessionState.isLogin) return

        viewModelScope.launch {

            val result = runCatching {
                // A null mission number is sent as 0.
                mainBffRequestService.getObreToServiceJoinMission(missionItem.missionNumber.orZero().toLong())
            }.getOrNull() as ObreToMissionServiceJoinModel?

            Log2.debug(
                "requestObreToServiceJoin result $result"
            )
            if (result?.returnCode == "200") {
                result.data?.let {
                    // 가입된 경우, 완료 처리 한다.
                    when (it) {
                        "Y" -> {
                            completeMission(
                                missionNumber = missionItem.missionNumber.orZero(),
                                misnStatCd = "WIN",
                                missionStampCount = missionItem.stampCount.orZero(),
                            )
                        }

                        "N" -> {
                            // 미가입된 경우 가입 페이지로 이동한다.
                            moveJoinPage()
                        }

                        "F" -> {
                            showMissionListDialog(
                                type = MissionListDialogType.AlreadyRegisteredError(missionItem.missionNumber.orZero(), missionItem.missionConditionCode ?: "")
                            )
                        }
                    }
                }

            } else {
                // A failed request or a non-"200" reply shows FinishError.
                showMissionListDialog(MissionListDialogType.FinishError)
            }
        }
    }

    fun getServiceJoinFlow(): MutableStateFlow<Any?> {
        return checkState
    }

    /**
     * 쇼핑위시 미션 여부 체크 및 완료 처리
     */
    fun requestShopWish(
        missionItem: ObreToMissionListModel.Data
    ) {
        viewModelScope.launch {
            val result = runCatching {
                mainBffRequestService.getObreToShopWishMission(missionItem.missionNumber.orZero().toLong())
            }.getOrNull()

            Log2.debug(
                "requestObreToShopWish result $result"
            )

            // "422" and "500" reload the mission list without a dialog; a failed request has a
            // null code and falls to FinishError.
            when (result?.returnCode) {
                "200" -> {
                    // 쇼핑위시 지정 미션 참여한 내역이 있는 경우
                    if (result.data == "Y") {
                        // 해당 미션은 완료 처리 한다.
                        completeMission(
                            missionNumber = missionItem.missionNumber.orZero(),
                            misnStatCd = "WIN",
                            missionStampCount = missionItem.stampCount.orZero()
                        )
                    } else {
                        // 쇼핑위시 담은 내역이 없는 경우, 쇼핑위시 담도록 유도
                        showMissionListDialog(
                            MissionListDialogType.ShopWish(missionItem)
                        )
                    }
                }

                "422", "500" -> {
                    requestObreToMissions()
                }

                else -> {
                    showMissionListDialog(
                        MissionListDialogType.FinishError
                    )
                }
            }
        }
    }

    fun getCumulativeState(): MutableStateFlow<Any?> {
        return accmFlow
    }

    /**
     * 이벤트 참여 여부 체크
     */
    fun requestEventJoin(
        missionItem: ObreToMissionListModel.Data,
        isNotEventJoin: () -> Unit,
    ) {
        viewModelScope.launch {
            val result = runCatching {
                mainBffRequestService.getObreToEventParticipationMission(missionItem.missionNumber.orZero().toLong())
            }.getOrNull() as ObreToMissionFirstComeClosingModel?

            Log2.debug(
                "ObreTo, requestMissionEventJoin, result = $result"
            )

            // On "200", "Y" shows the EventJoin dialog and any other value calls isNotEventJoin; a
            // failure or any other code is logged and shows FinishError.
            if (result?.returnCode == "200") {
                if (result.data == "Y") {
                    showMissionListDialog(
                        MissionListDialogType.EventJoin(missionItem = missionItem)
                    )
                } else {
                    isNotEventJoin()
                }
            } else {
                Log2.logThrowable(
                    Exception(
                        "ObreToViewModel - requestMissionEventJoin returnCode = ${result?.returnCode}, " +
                                "misnNo = ${missionItem.missionNumber}, misnStatCd = ${missionItem.stampStatusCode}"
                    )
                )
                showMissionListDialog(MissionListDialogType.FinishError)
            }
        }
    }

    /**
     * 이벤트 선착순 마감 여부 체크
     */
    fun requestFirstComeClosing(
        missionItem: ObreToMissionListModel.Data,
        isNotClosing: () -> Unit,
    ) {
        viewModelScope.launch {
            val result = runCatching {
                mainBffRequestService.getObreToFirstComeClosingMission(missionItem.missionNumber.orZero().toLong())
            }.getOrNull() as ObreToMissionFirstComeClosingModel?

            Log2.debug(
                "ObreTo, requestMissionFirstComeClosing, result = $result"
            )

            // On "200", "Y" shows the FirstComeClosing dialog and any other value calls
            // isNotClosing; a failure or any other code is logged and shows FinishError.
            if (result?.returnCode == "200") {
                // 선착순 마감되었으면 안내창 표시
                if (result.data == "Y") {
                    showMissionListDialog(
                        MissionListDialogType.FirstComeClosing(missionItem = missionItem, missionNumber = missionItem.missionNumber.orZero())
                    )
                } else {
                    isNotClosing()
                }
            } else {
                Log2.logThrowable(
                    Exception(
                        "ObreToViewModel - requestMissionFirstComeClosing returnCode = ${result?.returnCode}, " +
                                "misnNo = ${missionItem.missionNumber}, misnStatCd = ${missionItem.stampStatusCode}"
                    )
                )
                showMissionListDialog(MissionListDialogType.FinishError)
            }
        }
    }

    /**
     * 미션 완료 처리
     */
    fun completeMission(
        missionNumber: Int,
        misnStatCd: String,
        missionStampCount: Int?,
        evntResltCd: String? = null,
        misnConditionCode: String? = null,
        bxTicktQty: Int? = null,
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {},
    ) {
        // A null stamp count is sent as null, and misnConditionCode is not sent; it only chooses
        // the dialogs and the attendance header update.
        viewModelScope.launch {
            val result = runCatching {
                mainBffRequestService.completeObreToMission(
                    ObreToMissionStampCompleteBody(
                        misnNo = missionNumber,
                        misnStatCd = misnStatCd,
                        stmpAccmCnt = missionStampCount,
                        evntResltCd = evntResltCd,
                        bxTicktQty = bxTicktQty
                    )
                )
            }.getOrNull()

            Log2.debug(
                "ObreTo, requestPostObreToMissionsComplete, result = $result"
            )

            // A failed request gives a null code, so it takes the else branch: it is logged,
            // onFail runs and FinishError shows.
            when (result?.returnCode) {
                "200" -> {
                    val totalPoint = result.data?.totalStmpCnt.orZero()

                    // stampCountState keeps first and takes the server's total as second; a
                    // missing total becomes 0.
                    stampCountState.emit(
                        value = StampNumber(stampCountState.value.first, totalPoint)
                    )

                }

                "422" -> {
                    Log2.logThrowable(
                        Exception(
                            "ObreToViewModel - requestPostObreToMissionsComplete 422 misnNo = $missionNumber, misnStatCd = $misnStatCd"
                        )
                    )

                    // For "C_ATD", 422 shows AttendanceError and calls onFail. Any other condition
                    // only reloads the mission list and returns, so neither callback runs.
                    if (misnConditionCode.equals("C_ATD")) {
                        showMissionListDialog(
                            MissionListDialogType.AttendanceError
                        )
                        onFail()
                        return@launch
                    }
                    requestObreToMissions()
                    return@launch
                }

                "460" -> {

                    // 460 shows AttendanceFailure for "C_ATD" and AppUpdate for other conditions,
                    // and always calls onFail.
                    if (misnConditionCode.equals("C_ATD")) {
                        showMissionListDialog(
                            MissionListDialogType.AttendanceFailure
                        )
                    } else {
                        showMissionListDialog(
                            MissionListDialogType.AppUpdate
                        )
                    }
                    onFail()
                    return@launch
                }

                "900" -> {
                    // 900 calls onFail silently, without a dialog or a log line.
                    onFail()
                    return@launch
                }

                else -> {

                    Log2.logThrowable(
                        Exception(
                            "ObreToViewModel - requestPostObreToMissionsComplete returnCode = ${result?.returnCode}, misnNo = $missionNumber, misnStatCd = $misnStatCd"
                        )
                    )
                    onFail()
                    showMissionListDialog(
                        MissionListDialogType.FinishError
                    )

                    return@launch
                }
            }

            // Reached only on "200": a "C_ATD" condition also adds the stamps to the attendance
            // header, since equals on a null code is false.
            if (misnConditionCode.equals("C_ATD")) {
                addStampCount(missionStampCount.orZero())
            }

            // "ACCM" completions come from the attendance nodes and skip the mission list reload;
            // all other statuses reload it.
            if (misnStatCd != "ACCM") {
                requestObreToMissions()
            }

            onSuccess()
        }
    }

    lateinit var configValue: ConfigPrefStore
    private val noticeStateFlow: MutableStateFlow<Any?> = MutableStateFlow(false)
    private val dialogState3: MutableStateFlow<MissionListDialogUiState?> = MutableStateFlow(null)
    private val isDownloading: MutableStateFlow<Boolean?> = MutableStateFlow(false)

    private fun mapCumulative(model: ObreToCumulAttendanceModel): AttendanceScreenData {
        // A response without data gives the empty default screen.
        val data = model.data ?: return AttendanceScreenData()
        val list = data.cumulativeStampInfoList ?: emptyList()
        val positions = NodePositions.nodePositions

        // Node positions come from NodePositions by list index; an index past that table falls
        // back to (0, 0).
        val nodes = list.mapIndexed { index, stamp ->
            AttendanceNodeUiModel(
                index = index,
                stampCount = stamp.stampCount ?: 0,
                status = stamp.stampStatusInfo ?: "",
                attendanceDate = stamp.attendanceDate ?: "",
                position = positions.getOrElse(index) { NodePosition(0f, 0f) },
                nodeType = BonusKind.NORMAL
            )
        }

        val prizeDate = list.lastOrNull()?.attendanceDate ?: ""

        // 보너스 노드
        val bonusNode = AttendanceNodeUiModel(
            index = 7,
            stampCount = data.bonusStampCountInfo ?: 0,
            status = data.bonusStampStatusInfo ?: "",
            attendanceDate = prizeDate,
            position = positions.getOrElse(7) { NodePosition(0.83f, 0.8f) },
            nodeType = if (data.bonusStampYn) BonusKind.BONUS else BonusKind.NON_BONUS
        )

        return AttendanceScreenData(
            headerInfo = AttendanceScreenData.HeaderInfo(
                subTitle = data.titleString ?: "",
                cumulativeTotalStampCount = data.cumulativeTotalStampCount ?: 0,
                earnTotalStampCount = data.earnTotalStampCount ?: 0
            ),
            nodes = nodes + bonusNode,
            noticeText = data.noticeString ?: "",
            misnNo = data.misnNo ?: 0
        )
    }

    fun getNoticeState(): MutableStateFlow<Any?> {
        return noticeStateFlow
    }

    fun refreshFavor() {
        // Clears the message, runs the optional navigation callback, resets the random office to
        // Default and marks the exchange message state as true before adding to the balance.
        viewModelScope.launch {
            clearMessage()
            navigator.moveExchangeRandomGet?.invoke()
            errorMessageState.emit(StampNavigator.ExchangeConfig.HomeState.Default)
            exchangeMessageState.emit(true)

            // The balance shown (second) becomes first and the second becomes it plus the parsed
            // favorValue of the random exchange's L.POINT win, counted once: later calls (a resume,
            // the win text) add 0. For example, balance 10 and favorValue "5" give PointNumber(10, 15),
            // and a null or unparsable value adds 0.
            stampUiState.emit(
                PointNumber(
                    stampUiState.value.second,
                    stampUiState.value.second + AppHelpers.parseIntOrZero(
                        favorToShow.also { favorToShow = null }
                    )
                )
            )
        }
    }

    fun dismissAndInvoke() {
        clearMessage()
        // Clears the message and then runs the optional random-office navigation callback.
        obreToUiState.moveExchangeRandom?.invoke()
    }

    suspend fun emitPending() {
        // A StateFlow emit does not suspend, so this returns at once.
        emitFlow.emit(false)
    }

    fun getDialogFlowHolder(): MutableStateFlow<Boolean> {
        return dialogFlow
    }

    fun getDialogFlow(): StateFlow<Any?> {
        return configFlow
    }

    fun showMissionListDialog(type: MissionListDialogType) {
        // Writes dialogHolder, which fixOfficeStates exposes; dismissMissionDialog clears
        // dialogState, a different flow.
        dialogHolder.value = MissionListDialogUiState(dialogType = type)
    }

    fun getMissionListHolder(): MutableStateFlow<MissionListDialogUiState?> {
        return dialogState3
    }

    fun postWinText(text: String) {
        viewModelScope.launch {
            runCatching {
                // pendingStampCount is null until requestExchange gets a win with
                // displayStringWrite set.
                mainBffRequestService.getExchangeOfficeWinDisplayString(
                    pendingStampCount,
                    ReqObreToExchangeOfficeWinDisplayStringModel(text),
                )
            }.onFailure { failure ->
                Log2.logger.logException(Exception("ObreToViewModel - postWinText error : ${failure}"))
                dialogEventFlow.emit(
                    true to ObreToLocalDataModel.Dialog(
                        message = stringResProvider.getString(R.string.obreto_v2_dialog_finish_error_msg),
                        positiveInvoker = { showEmptyDialog() },
                        dismiss = { showEmptyDialog() }
                    )
                )
            }.onSuccess { res ->
                if (res.returnCode == "200") {
                    // A prohibited word shows its formatted message, and the balance is not added
                    // yet; a "200" reply without one goes on to refreshFavor.
                    if (res.data?.containsProhibitedWord == true) {
                        dialogEventFlow.emit(
                            true to ObreToLocalDataModel.Dialog(
                                message = String.format(
                                    stringResProvider.getString(R.string.obreto_v2_fail_prohibited_word),
                                    res.data?.prohibitWord
                                ),
                                positiveInvoker = { showEmptyDialog() },
                                dismiss = { showEmptyDialog() },
                            )
                        )
                    } else {
                        refreshFavor()
                    }
                } else {
                    // Every failure dialog here has buttons that only hide it; a non-"200" reply
                    // shows the server message, or the default text when it has none.
                    dialogEventFlow.emit(
                        true to ObreToLocalDataModel.Dialog(
                            message = AppHelpers.firstNonNull(
                                res.message,
                                stringResProvider.getString(R.string.obreto_v2_dialog_finish_error_msg),
                            ),
                            positiveInvoker = { showEmptyDialog() },
                            dismiss = { showEmptyDialog() },
                        )
                    )
                }
            }
        }
    }

    /** The purchase list, as the purchase screen shows it. */
    val purchaseListState: StateFlow<ObreToPurchaseListModel?> get() = completionCallback

    /**
     * The purchase error dialog was closed: it is hidden, and the list is loaded again unless the
     * error was that the member is not logged in.
     */
    fun showPurchaseError(isNotLogin: Boolean = false) {
        showPurchaseErrorDialog(false, "", "", !isNotLogin)
    }

    fun showPurchaseErrorDialog(
        isErrorResponse: Boolean,
        responseCode: String,
        message: String,
        needRefresh: Boolean,
    ) {
        // The dialog data is replaced each time, and showDialog false is how the dialog gets
        // hidden.
        cartData.value = ObreToLocalDataModel.DialogPurchaseErrorResponseData(
            showDialog = isErrorResponse,
            responseCode = responseCode,
            message = message,
        )
        // The purchase loaders pass false, so an error reported by them does not start another
        // load from here.
        if (needRefresh) requestObreToPurchaseList()
    }

    fun showEmptyDialog() {
        viewModelScope.launch {
            dialogEventFlow.emit(false to ObreToLocalDataModel.Dialog())
        }
    }

    fun getMissionState(): MutableStateFlow<Boolean?> {
        return isDownloading
    }

    fun markMissionCompleted(misnNo: Int) {
        // A null list stays null, a response without data is kept as is, and only the first
        // mission with the number becomes "CMPT".
        missionListState.update {
            if (it == null) {
                return@update null
            }

            val data = it.data ?: return@update it

            val index = data.indexOfFirst { it.missionNumber == misnNo }

            // 미션 번호가 일치하는 항목의 상태를 "CMPT"로 변경
            if (index != -1) {
                val missions = data.toMutableList()
                missions[index] = missions[index].copy(stampStatusCode = "CMPT")
                return@update it.copy(data = missions)
            }

            return@update it
        }
    }

    // ===== Navigation, tutorial and random-office state read by the Compose screens =====

    /** Navigation and haptic callbacks; the screens assign them, the view model calls them. */
    val navigator: ObreToInvokers get() = obreToUiState

    /** Callbacks of the random exchange office button and result animations. */
    val actions: ObreToInvokers get() = obreToUiState

    /** Lets the nav host register what each navigation event does. */
    val navigationEvent = ObreToNavigationEvent(obreToUiState)

    /**
     * resetBeforeHome and initRandomOffice both set this back to false.
     */
    val isLottiePlaying = MutableStateFlow(false)
    val isApplyingState: StateFlow<Boolean> = missionState
    val showLottieOnce = MutableStateFlow(true)
    /**
     * Set to true only by the landing branch of requestObreToData.
     */
    val isHomeLoaded = MutableStateFlow(false)
    private val _exchangeFlow = MutableStateFlow(false)
    /**
     * Set to true by the landing, mission, attendance and purchase loads when they fail; nothing
     * in this class resets it.
     */
    val finishError: StateFlow<Boolean> = _exchangeFlow
    val tutorialState: StateFlow<Pair<Boolean, String>> = eventFlow2
    /** The random office's exchange message (set while an exchange runs; empty otherwise). */
    val exchangeMessage: StateFlow<String> get() = exchangeOfficeListState
    val favorHolder: StateFlow<AttendanceScreenData> = cumulStateFlow
    val obretoState: StateFlow<StampNumber> get() = stampCountState
    val lpointState: StateFlow<PointNumber> get() = stampUiState
    private var needRefreshOnBack = false

    /**
     * Built again on each read from the session's member name.
     */
    val userInfo: UserInfo get() = UserInfo(userSession.getMemberName())

    data class UserInfo(val userName: String)

    @JvmName("setStepNameValue")
    fun setStepName(name: String) {
        stepName = name
    }

    fun setNeedRefresh(value: Boolean) {
        needRefreshOnBack = value
    }

    /** After a back navigation the data is reloaded only when a refresh was asked for. */
    fun refreshAfterBack() {
        // The flag is cleared before the reload, so one request for a refresh gives one reload.
        if (!needRefreshOnBack) return
        needRefreshOnBack = false
        refreshAll()
    }

    /** Leaving for home clears the random-office message and result state. */
    fun resetBeforeHome() {
        clearMessage()
        isLottiePlaying.value = false
        // Setting null instead of Default leaves the random office without a home state until the
        // next classification.
        viewModelScope.launch { errorMessageState.emit(null) }
    }

    fun nextTutorial(step: String) = requestStep(step)

    fun initRandomOffice() {
        clearMessage()
        isLottiePlaying.value = false
        // Reloads both offices through requestExchangeOffices, which classifies the random office
        // again only while isRequesting is false.
        fetchCartData()
    }

    fun fetchCartData() = requestExchangeOffices()

    fun applyRandomExchange() = requestExchange()

    /** The result animation passed its midpoint: the earned L.POINT is shown. */
    fun onResultShown() = refreshFavor()

    /** Coupon or accumulated result confirmed: back to the office with fresh data. */
    fun confirmResult() {
        clearMessage()
        fetchCartData()
        // The reload is started before the navigation callback runs, and the two are not ordered
        // with respect to each other.
        obreToUiState.moveExchangeRandom?.invoke()
    }

    /** An L.POINT win of today confirmed: the win text page follows. */
    fun confirmLpointWin() {
        clearMessage()
        obreToUiState.moveExchangeRandomWinText?.invoke()
    }

    @JvmName("getStampCountValue")
    fun getStampCount(): Int = stampCount

    fun getNotice(type: StampNavigator.StampSource) = getDialogData(type)

    fun getNoticeByCode(code: StampNavigator.StampSource) = getDialogData(code)

    fun closeMissionDialog(removeMission: Boolean) = dismissMissionDialog(removeMission)

    /** Records a mission's stamp status (and its stamp count when given) in the mission list. */
    fun updateMissionStampStatus(missionNo: Int, stampStatus: String, stampCount: Int? = null) {
        // Unlike markMissionCompleted, every mission with the number is updated; a null stampCount
        // keeps the mission's current count.
        missionListState.update { model ->
            val data = model?.data ?: return@update model
            model.copy(data = data.map {
                if (it.missionNumber == missionNo) it.copy(stampStatusCode = stampStatus, stampCount = stampCount ?: it.stampCount) else it
            })
        }
    }

    /** The video-ad mission result: the mission is completed with its status and stamps. */
    fun updateStampResult(missionNo: Int, status: String, stampCount: Int) =
        completeMission(missionNo, status, stampCount)

    fun completeAttendance(missionNo: Int, status: String, stampCount: Int, date: String, onSuccess: () -> Unit) =
        completeMission(missionNo, status, stampCount, onSuccess = onSuccess)

    /** Completes the cumulative-attendance node at index; the callback gets the stamps, or null on failure. */
    fun requestObreToCumulAttendanceStamp(index: Int, missionNo: Int, onResult: (Int?) -> Unit) {
        // The stamps are read from the node before the request; an index outside the nodes sends
        // 0.
        val stamps = cumulStateFlow.value.nodes.getOrNull(index)?.stampCount ?: 0
        // "ACCM" skips the mission list reload. On success the node is marked and onResult gets
        // the stamps; onFail passes null. A 422 for this non-"C_ATD" call runs neither callback.
        completeMission(missionNo, "ACCM", stamps, onSuccess = {
            markStampCompleted(index)
            onResult(stamps)
        }, onFail = { onResult(null) })
    }

    fun requestAccumulatedStamps(requestStampList: ObreToLocalDataModel.RequestStampList, onSuccess: () -> Unit) =
        requestObreToPurchaseListACCM(requestStampList, onSuccess)
}

typealias PointNumber = LPointNumber

typealias StampNumber = ObreToNumber
