package app.obreto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.renlavel.on.obreto.model.ObreToLocalDataModel
import com.renlavel.on.obreto.model.MissionListDialogUiState
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import com.renlavel.on.retrofit.model.ObreToOfficeApplyModel
import com.renlavel.on.retrofit.model.ObreToPurchaseListModel
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.di2.StringProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.main.BottomTabController
import app.network.api.VelriToApi
import app.nodes.AttendanceScreenData
import app.nodes.BonusKind
import app.nodes.ObreToInvokers

class ObreToViewModel : BaseViewModel() {

    private var pendingStampCount: Int? = null

    var exchangeOfficeModel: ObreToExchangeOfficeModel? = null
    var officeApplyData: ObreToOfficeApplyModel.Data? = null
    var applyData: ObreToOfficeApplyModel.Data? = null

    val errorMessageState = MutableLiveData<Any?>()

    private val countUiState = MutableStateFlow(ObreToCountUiState())
    private val pageUiState = MutableStateFlow(ObreToPageUiState())

    var isStepDone: Boolean = false
    var stepName: String = ""

    var isListLoaded = false
    var fixOfficeDisabled = false
    var isRequesting = false

    lateinit var userSession: LoginManager

    lateinit var obreToRepository2: AppLaunchState

    lateinit var couponRepository: ConfigPrefStore

    lateinit var exchangeRepository: DibsTracker

    lateinit var stringResProvider: StringProvider

    private lateinit var mainBffRequestService: VelriToApi

    var analyticsTracker: BottomTabController? = null

    private val loginState = MutableStateFlow(false)
    private val exchangeOfficeListState = MutableStateFlow("")
    private val emitFlow = MutableStateFlow<Any?>(null)
    private val accumulatedStampFlow = MutableStateFlow<Any?>(null)
    private val eventFlow2 = MutableStateFlow(Pair(false, ""))
    private val missionListState = MutableStateFlow<ObreToMissionListModel?>(null)
    private val bonusCountState = MutableStateFlow(AttendanceScreenData())
    private val cumulStateFlow: StateFlow<AttendanceScreenData> = bonusCountState.asStateFlow()
    val couponState = MutableStateFlow<ObreToExchangeOfficeModel.ObreToExchangeOffice?>(null)
    val cartState = MutableStateFlow<ObreToExchangeOfficeModel.ObreToExchangeOffice?>(null)
    private val completionCallback = MutableStateFlow<ObreToPurchaseListModel?>(null)
    private var affiliateCodeState = MutableStateFlow("")
    private val exchangeCountFlow = MutableStateFlow<Any?>(null)
    private val dialogTypeState = MutableStateFlow<Any?>(null)
    private val dialogFlow = MutableStateFlow<Pair<Boolean, ObreToLocalDataModel.Dialog?>>(Pair(false, null))
    private val exchangeFlow = MutableStateFlow<Any?>(null)
    private val bonusState = MutableStateFlow<Any?>(null)
    private var noticeListFlow = MutableStateFlow(0)
    private val missionState = MutableStateFlow(false)
    private val isRegistered = MutableStateFlow(false)
    private val cartDataFlow: StateFlow<Boolean> = isRegistered.asStateFlow()
    private val noticeState = MutableStateFlow(false)
    private val noticeStateFlow: StateFlow<Boolean> = noticeState.asStateFlow()
    private val dialogFlow2 = MutableStateFlow(false)
    private val dialogFlow2State: StateFlow<Boolean> = dialogFlow2.asStateFlow()
    private val dialogState = MutableStateFlow(MissionListDialogUiState())
    private val missionDialogUiState: StateFlow<MissionListDialogUiState> = dialogState.asStateFlow()
    private val obreToUiState = ObreToInvokers()

    val stampCount: Int
        get() = cumulStateFlow.value.headerInfo.earnTotalStampCount

    // Stamps of the following node; on the second-to-last node only a trailing bonus node counts.
    fun getBonusStampCount(index: Int): Int {
        // Worked example with 5 nodes (lastIndex 4): index 0..2 returns the stamps of node
        // index+1, index 3 returns node 4's stamps only when it is BONUS, and index 4 or higher
        // returns 0. An empty list returns 0 for every index of 0 or more.
        val nodes = cumulStateFlow.value.nodes
        val lastNode = nodes.getOrNull(nodes.lastIndex)
        val isSecondToLast = index == nodes.lastIndex - 1
        return if (index < nodes.lastIndex - 1) {
            nodes.getOrNull(index + 1)?.stampCount ?: 0
        } else if (isSecondToLast && lastNode != null && lastNode.nodeType == BonusKind.BONUS) {
            lastNode.stampCount ?: 0
        } else {
            0
        }
    }

    fun markStampCompleted(index: Int) {
        // The update lambda can run more than once if the state changes meanwhile, so it only
        // builds new copies and never writes outside.
        bonusCountState.update { state ->
            val newNodes = state.nodes.toMutableList()
            // The index must be inside nodes, or the lambda throws and the state stays unchanged.
            newNodes[index] = newNodes[index].copy(status = "CMPT")
            val nextNode = newNodes.getOrNull(index + 1)
            // A bonus node right after the completed one becomes PRECMPT. If it already is
            // PRECMPT, that node is left as it is.
            if (nextNode != null && nextNode.nodeType == BonusKind.BONUS && nextNode.status != "PRECMPT") {
                newNodes[index + 1] = nextNode.copy(status = "PRECMPT")
            }
            state.copy(nodes = newNodes)
        }
    }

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

    fun setMainBffRequestService(mainBffRequestService: VelriToApi) {
        this.mainBffRequestService = mainBffRequestService
    }

    fun refreshAll() {
        requestObreToCount()
        requestObreToMissions()
        requestLPointBalance()
        requestObreToData()
        requestExchangeOffices()
    }

    fun checkLoginState() {
        loginState.value = userSession.getLoginInfo().isLogin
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
            // The tutorial is hidden before posting the step. A failed post is swallowed by
            // runCatching, so it stays hidden anyway.
            getEventFlow2().emit(Pair(false, ""))
            runCatching { mainBffRequestService.postTutorialStep(step) }
        }
    }

    fun checkTutorialStep2() {
        fixOfficeDisabled = false
        viewModelScope.launch {
            fetchCartData()
            exchangeOfficeModel?.data?.let { fetchMissionList(it) }
            // This is read after the fetch calls, so it sees any value they stored. A null office
            // or null info counts as not showing the tutorial.
            val cartCode = couponState.value
            val show = cartCode?.memberExchangeInfo?.dispTutorial == true
            if (show) getEventFlow2().emit(Pair(true, "step2"))
        }
    }

    fun sendMessage(message: String) {
        // StateFlow drops an emit equal to the current value, so sending the same message twice
        // reaches collectors once.
        viewModelScope.launch { getExchangeOfficeListState().emit(message) }
    }

    fun clearMessage() {
        // Resetting to "" lets the same message count as a change when it is sent again.
        sendMessage("")
    }

    fun incrementStepCounter() {
        noticeListFlow.value += 1
    }

    fun checkTutorialStep3() {
        isRequesting = false
        viewModelScope.launch {
            getMissionState().emit(false)
            getNoticeState().emit(false)
            clearMessage()
            fetchCartData()
            exchangeOfficeModel?.data?.let { fetchExchangeList(it) }
            // Step 3 checks cartState, while step 2 checks couponState.
            val cartCode = cartState.value
            val show = cartCode?.memberExchangeInfo?.dispTutorial == true
            if (show) getEventFlow2().emit(Pair(true, "step3"))
        }
    }

    fun showClosedExchangeOfficeDialog() {
        viewModelScope.launch {
            getDialogState().emit(
                Pair(
                    true,
                    ObreToLocalDataModel.Dialog(
                        stringResProvider.getString3(com.renlavel.R.string.obreto_v2_closed_exchange_office),
                        { requestExchangeOffices() },
                        { requestExchangeOffices() },
                    ),
                ),
            )
        }
    }

    fun dismissMissionDialog(removeMission: Boolean) {
        // The dialog state always returns to its default. Missions are reloaded only when
        // removeMission is true.
        dialogState.value = MissionListDialogUiState()
        if (removeMission) requestObreToMissions()
    }

    fun markMissionComplete(id: Int) {
        missionListState.update { res ->
            val data = res?.data ?: return@update res
            // Only the first mission with this number is marked. A null list or an unknown id
            // leaves the state unchanged.
            val index = data.indexOfFirst { it.missionNumber == id }
            if (index == -1) return@update res
            val newData = data.toMutableList()
            newData[index] = newData[index].copy(complete = true)
            res.copy(data = newData)
        }
    }

    fun selectAffiliateCode(code: String?) {
        // A null or blank code falls back to the afflCd of the last PRECMPT stamp in the purchase
        // list, then to "". For example, stamps [A CMPT, B PRECMPT, C PRECMPT] select C's afflCd.
        affiliateCodeState.value = code?.takeIf { !it.isBlank() }
            ?: completionCallback.value?.data?.stampList
                ?.filter { it.stmpStatCd == "PRECMPT" }
                ?.lastOrNull()
                ?.afflCd
            ?: ""
    }

    /**
     * These return the mutable flows themselves, so callers can both collect from them and emit to
     * them.
     */
    fun getMissionDialogState() = accumulatedStampFlow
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
}
