package app.obreto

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
import app.main.BottomTabController
import app.network.api.VelriToApi as MainBffRequestService
import app.nodes.AttendanceScreenData
import app.nodes.ObreToInvokers
import app.util.AppHelpers
import com.renlavel.on.obreto.model.ObreToLocalDataModel
import com.renlavel.on.obreto.model.MissionListDialogType
import com.renlavel.on.obreto.model.MissionListDialogUiState
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import com.renlavel.on.retrofit.model.ObreToOfficeApplyModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ObreToViewModel @Inject constructor() : BaseViewModel() {
    var applyData: ObreToOfficeApplyModel.Data? = null

    var couponRepository: ConfigPrefStore? = null

    var exchangeRepository: DibsTracker? = null

    var isListLoaded = false

    var isRequesting = false

    var obreToRepository: LoginManager? = null

    var obreToRepository2: AppLaunchState? = null

    var mainPreference: StringProvider? = null

    var officeApplyData: ObreToOfficeApplyModel.Data? = null

    private var pendingStampCount: Int? = null

    val cartMessage = MutableLiveData<String?>()

    val exchangeState = MutableStateFlow(PointNumber())

    val dialogState = MutableStateFlow(StampNumber())

    val checkState = MutableStateFlow(false)

    val dialogState2 = MutableStateFlow(false)

    val exchangeCountFlow = MutableStateFlow<Any?>(null)

    val bonusState = MutableStateFlow<Any?>(null)

    val cumulAttendanceResult = MutableStateFlow<Any?>(null)

    val accmFlow = MutableStateFlow<Any?>(null)

    val isCompleted = MutableStateFlow(false)

    val exchangeFlow2 = MutableStateFlow(false)

    val dialogState3 = MutableStateFlow(Pair(false, ""))

    private val missionListState = MutableStateFlow<Any?>(null)

    /**
     * Read-only view of missionListState, so only this class can push values.
     */
    val configFlow: StateFlow<Any?> = missionListState

    private val bonusCountState = MutableStateFlow(AttendanceScreenData())

    /**
     * Read-only view of bonusCountState; it starts with an empty AttendanceScreenData rather than
     * null.
     */
    val cumulStateFlow: StateFlow<AttendanceScreenData> = bonusCountState

    val couponState = MutableStateFlow<Any?>(null)

    val cartState = MutableStateFlow<Any?>(null)

    val applyDataFlow = MutableStateFlow("")

    val cartData = MutableStateFlow<Any?>(null)

    val cartDataFlow: StateFlow<Any?> = cartData

    val isRegistered = MutableStateFlow(false)

    val fixedRateEventFlow: StateFlow<Boolean> = isRegistered

    var exchangeOfficeModel: ObreToExchangeOfficeModel? = null

    val dialogHolder = MutableStateFlow(MissionListDialogUiState())

    val fixOfficeStates: StateFlow<MissionListDialogUiState> = dialogHolder

    val obreToUiState = ObreToInvokers()

    lateinit var mainBffRequestService: MainBffRequestService

    var analyticsTracker: BottomTabController? = null

    var fixOfficeDisabled = false

    var pendingMessage = ""

    val isDownloading = MutableStateFlow(false)

    val isExchanging = MutableStateFlow(false)

    val completionCallback = MutableStateFlow<Any?>(null)

    var affiliateCodeState = MutableStateFlow("READY")

    val accumulatedStampFlow = MutableStateFlow(false)

    val emitFlow = MutableStateFlow(false)

    val dialogEventFlow = MutableStateFlow(Pair(false, ObreToLocalDataModel.Dialog()))

    val dialogTypeState = MutableStateFlow<StampScreenState.Section.Home>(StampScreenState.Section.Home.Idle)

    val alertFlow = MutableStateFlow<StampScreenState.Section.Outcome>(StampScreenState.Section.Outcome.Default)

    val exchangeFlow = MutableStateFlow(false)

    var noticeListFlow = MutableStateFlow(0)

    val dialogFlow = MutableStateFlow(false)

    val dialogFlow2 = MutableStateFlow(false)

    val eventFlow: StateFlow<Boolean> = dialogFlow2

    var isPurchasing = false

    private fun loadCartMessage() {
        viewModelScope.launch {
            // Any exception from the request becomes null here, so a failed call leaves the
            // current message as it is and nothing is shown.
            val data = runCatching { mainBffRequestService.requestCartData() }.getOrNull()
            if (data != null) {
                if (data.returnCode == "200") {
                    val count = data.data
                    // The value is replaced only for a "200" reply with non-empty data; a null or
                    // empty count keeps the previous text.
                    if (!count.isNullOrEmpty()) {
                        stampLiveData.value = capCountText(data.data)
                    }
                }
            }
        }
    }

    /**
     * L스탬프 쿠폰 다운로드 미션 Api 호출
     */
    fun downloadCouponMission(item: ObreToMissionListModel.Data) {
        viewModelScope.launch {
            // A thrown error and a non-"200" reply both end in the Error dialog below.
            val response = runCatching {
                mainBffRequestService.requestCouponDownloadMission(
                    AppHelpers.toIntOrZero(item.missionNumber).toLong()
                )
            }.getOrNull()
            Log2.debug("requestCouponDownloadMission result $response")
            // The response is logged before any check, so a null response is also logged.
            if (response != null && response.returnCode == "200") {
                // Only "Y" and "F" record the mission, as "WIN" and "FAL"; any other status
                // records nothing but still shows the result dialog.
                if (response.data?.cpnIssncStat == "Y") {
                    completeMission(
                        AppHelpers.toIntOrZero(item.missionNumber),
                        "WIN",
                        AppHelpers.toIntOrZero(item.stampCount)
                    )
                } else if (response.data?.cpnIssncStat == "F") {
                    // The same converted mission number and stamp count are passed for both
                    // outcomes, so a failed issue is recorded against the same mission.
                    completeMission(
                        AppHelpers.toIntOrZero(item.missionNumber),
                        "FAL",
                        AppHelpers.toIntOrZero(item.stampCount)
                    )
                }
                // The server's dispMsg is passed as is and may be null when the reply has no data.
                showMissionListDialog(MissionListDialogType.CouponDownload(item, response.data?.dispMsg))
            } else {
                showMissionListDialog(MissionListDialogType.Error)
            }
        }
    }

    /**
     * Notices and the cart message load in separate requests, so they can finish in either order.
     */
    fun refreshAll() {
        loadNoticeList()
        loadCartMessage()
    }
}
