package app.obreto

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.di2.StringProvider
import app.logging.Log2
import app.main.BottomTabController
import util.orZero
import com.renlavel.on.obreto.model.MissionListDialogType
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel
import com.renlavel.on.retrofit.model.ObreToMissionFirstComeClosingModel
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import com.renlavel.on.retrofit.model.ObreToMissionServiceJoinModel
import com.renlavel.on.retrofit.model.ObreToMissionStampCompleteBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ObreToViewModel : BaseViewModel() {

    var obreToRepository: LoginManager? = null
    lateinit var mainPreference: StringProvider

    val fixedRateEventFlow: StateFlow<Any?> = MutableStateFlow(null)

    lateinit var mainProperty: AppLaunchState

    val checkState = MutableStateFlow<Any?>(null)

    val exchangeCountFlow = MutableStateFlow<Any?>(null)

    val bonusState = MutableStateFlow<Any?>(null)

    val accmFlow = MutableStateFlow<Any?>(null)

    var exchangeRepository: DibsTracker? = null
    var exchangeOfficeModel: ObreToExchangeOfficeModel = ObreToExchangeOfficeModel()

    val configFlow: StateFlow<Any?> = MutableStateFlow(null)

    val bonusCount = MutableStateFlow<Any?>(null)

    val accumulatedStampFlow = MutableStateFlow<StampNumber?>(null)

    var couponRepository: ConfigPrefStore? = null
    var pendingStampCount: Int? = null
    var isPurchasing = false

    var isListLoaded = false

    lateinit var analyticsTracker: BottomTabController

    /**
     * 지정미션 참여하기
     */
    fun joinMission(
        missionItem: ObreToMissionListModel.Data,
        moveJoinPage: () -> Unit,
    ) {
        // A logged-out user gets no dialog and no callback; the call does nothing.
        if (!getUserSession().getSessionState().isLogin()) return

        viewModelScope.launch {

            // A thrown request error becomes null and lands in the else branch, so a network
            // failure shows the same dialog as a non-200 code.
            val result = runCatching {
                // A missing mission number is sent as 0.
                mainBffRequestService.getObreToServiceJoinMission(missionItem.missionNumber.orZero().toLong())
            }.getOrNull() as ObreToMissionServiceJoinModel?

            Log2.debug(
                "requestObreToServiceJoin result $result"
            )
            if (result?.returnCode == "200") {
                // A null data, or a value other than "Y", "N" or "F", leaves the screen unchanged.
                result.data?.let {
                    // 가입된 경우, 완료 처리 한다.
                    when (it) {
                        "Y" -> {
                            // "Y" means the user has already joined the service, so the mission is
                            // completed right away with status "WIN".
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
                showMissionListDialog(MissionListDialogType.EmptyDialogTypeF)
            }
        }
    }

    /**
     * Returns checkState itself, so callers can also emit into it.
     */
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

            // A failed request gives null here and falls to the else dialog.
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
                    // 422 and 500 reload the mission list instead of showing an error dialog.
                    requestObreToMissions()
                }

                else -> {
                    showMissionListDialog(
                        MissionListDialogType.EmptyDialogTypeF
                    )
                }
            }
        }
    }

    /**
     * Returns accmFlow itself, so callers can also emit into it.
     */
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

            if (result?.returnCode == "200") {
                // "Y" means the user has already taken part, so the dialog is shown and
                // isNotEventJoin is not called.
                if (result.data == "Y") {
                    showMissionListDialog(
                        MissionListDialogType.EventJoin(missionData = missionItem)
                    )
                } else {
                    isNotEventJoin()
                }
            } else {
                // Both non-200 codes and failed requests (null result) are logged with the mission
                // number and stamp status code before the generic dialog.
                Log2.logThrowable(
                    Exception(
                        "ObreToViewModel - requestMissionEventJoin returnCode = ${result?.returnCode}, " +
                                "misnNo = ${missionItem.missionNumber}, misnStatCd = ${missionItem.stampStatusCode}"
                    )
                )
                showMissionListDialog(MissionListDialogType.EmptyDialogTypeF)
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

            // Only a 200 with "Y" stops the flow; any other 200 answer runs isNotClosing, and
            // anything else is logged and shows the generic dialog.
            if (result?.returnCode == "200") {
                // 선착순 마감되었으면 안내창 표시
                if (result.data == "Y") {
                    showMissionListDialog(
                        MissionListDialogType.FirstComeClosing(missionData = missionItem, missionNo = missionItem.missionNumber.orZero())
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
                showMissionListDialog(MissionListDialogType.EmptyDialogTypeF)
            }
        }
    }

    fun getStampState(): StateFlow<Any?> {
        return fixedRateEventFlow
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
        viewModelScope.launch {
            val result = runCatching {
                mainBffRequestService.completeObreToMission(
                    ObreToMissionStampCompleteBody(
                        missionNo = missionNumber,
                        misnStatCd = misnStatCd,
                        point = missionStampCount,
                        evntResltCd = evntResltCd,
                        bxTicktQty = bxTicktQty
                    )
                )
            }.getOrNull()

            Log2.debug(
                "ObreTo, requestPostObreToMissionsComplete, result = $result"
            )

            // Only "200" falls through to the stamp-count update, list reload and onSuccess below;
            // every other code returns from the launch early.
            when (result?.returnCode) {
                "200" -> {
                    val totalPoint = result.data?.totalStmpCnt.orZero()

                    // Keeps the first component of the current stamp state and replaces only the
                    // second with the server total; a missing data or totalStmpCnt becomes 0.
                    getStampCountState().emit(
                        value = StampNumber(getStampCountState().value.first, totalPoint)
                    )

                }

                "422" -> {
                    Log2.logThrowable(
                        Exception(
                            "ObreToViewModel - requestPostObreToMissionsComplete 422 misnNo = $missionNumber, misnStatCd = $misnStatCd"
                        )
                    )

                    // equals on a nullable String is false for null, so an omitted
                    // misnConditionCode takes the non-"C_ATD" path here and in the checks below.
                    if (misnConditionCode.equals("C_ATD")) {
                        showMissionListDialog(
                            MissionListDialogType.EmptyDialogTypeC
                        )
                        onFail()
                        return@launch
                    }
                    // A 422 for any condition other than "C_ATD" reloads the mission list instead,
                    // and calls neither onFail nor onSuccess.
                    requestObreToMissions()
                    return@launch
                }

                "460" -> {

                    if (misnConditionCode.equals("C_ATD")) {
                        showMissionListDialog(
                            MissionListDialogType.EmptyDialogTypeB
                        )
                    } else {
                        showMissionListDialog(
                            MissionListDialogType.EmptyDialogTypeA
                        )
                    }
                    onFail()
                    return@launch
                }

                "900" -> {
                    // "900" fails without a dialog or a log, leaving any message to the caller's
                    // onFail.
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
                        MissionListDialogType.EmptyDialogTypeF
                    )

                    return@launch
                }
            }

            // "C_ATD" missions also add their own stamp count locally, after the server total has
            // been emitted; a null count adds 0.
            if (misnConditionCode.equals("C_ATD")) {
                addStampCount(missionStampCount.orZero())
            }

            // "ACCM" completions skip the mission list reload, but onSuccess still runs.
            if (misnStatCd != "ACCM") {
                requestObreToMissions()
            }

            onSuccess()
        }
    }

}
