package app.obreto

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.renlavel.R
import com.renlavel.on.obreto.model.ObreToLocalDataModel
import com.renlavel.on.obreto.model.MissionListDialogType
import com.renlavel.on.obreto.model.MissionListDialogUiState
import com.renlavel.on.retrofit.model.ObreToCumulAttendanceModel
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import com.renlavel.on.retrofit.model.ObreToOfficeApplyModel
import com.renlavel.on.retrofit.model.ReqObreToExchangeOfficeWinDisplayStringModel
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.di2.StringProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Log2
import app.main.BottomTabController
import app.nodes.AttendanceNodeUiModel
import app.nodes.AttendanceScreenData
import app.nodes.BonusKind
import app.nodes.ObreToInvokers
import app.nodes.NodePosition
import app.nodes.NodePositions
import app.util.AppHelpers

class ObreToViewModel : BaseViewModel() {
    private var isPurchasing = false
    private var isRequesting = false
    private var exchangeOfficeModel: ObreToExchangeOfficeModel? = null
    private var pendingMessage: String? = null
    private var pendingStampCount: Int? = null
    private lateinit var applyDataFlow: MutableStateFlow<ObreToOfficeApplyModel.Data?>

    private lateinit var obreToRepository: LoginManager
    private lateinit var obreToRepository2: AppLaunchState
    lateinit var configValue: ConfigPrefStore
    private lateinit var exchangeRepository: DibsTracker
    private lateinit var mainPreference: StringProvider
    var analyticsTracker: BottomTabController? = null
        private set
    private val isCompleted: MutableStateFlow<Boolean?>
    private val accmFlow: MutableStateFlow<Any?>
    private val cumulStateFlow: StateFlow<Any?>
    private val cumulAttendanceResult: MutableStateFlow<ObreToCumulAttendanceModel?>
    private val configFlow: StateFlow<Any?>
    private val affiliateCodeState: MutableStateFlow<Any?>
    private val bonusState: MutableStateFlow<ObreToCumulAttendanceModel?>
    private val exchangeCountFlow: MutableStateFlow<ObreToOfficeApplyModel?>
    private val exchangeFlow2: MutableStateFlow<Any?>
    private val dialogFlow: MutableStateFlow<Any?>
    private val noticeStateFlow: MutableStateFlow<Any?>
    private val dialogState2: MutableStateFlow<Any?>
    private val dialogState3: MutableStateFlow<MissionListDialogUiState?>
    private val missionListState: MutableStateFlow<ObreToMissionListModel?>
    private val dialogHolder: MutableStateFlow<MissionListDialogUiState?>
    private val cartData: MutableStateFlow<ObreToLocalDataModel.DialogPurchaseErrorResponseData?>
    private val completionCallback: MutableStateFlow<Boolean?>
    private val emitFlow: MutableStateFlow<Boolean?>
    private val isDownloading: MutableStateFlow<Boolean?>
    private val isExchanging: MutableStateFlow<Boolean?>
    private val obreToUiState: ObreToInvokers


    private fun mapCumulative(model: ObreToCumulAttendanceModel): AttendanceScreenData {
        // Without data the screen gets defaults and no bonus node.
        val data = model.data ?: return AttendanceScreenData()
        val list = data.cumulativeStampInfoList ?: emptyList()
        val positions = NodePositions.nodePositions

        // Stamps beyond the known positions fall back to (0, 0) instead of throwing.
        val nodes = list.mapIndexed { index, stamp ->
            AttendanceNodeUiModel(
                index = index,
                stampCount = stamp.stampCount ?: 0,
                statusInfo = stamp.stampStatusInfo ?: "",
                attendanceDate = stamp.attendanceDate ?: "",
                position = positions.getOrElse(index) { NodePosition(0f, 0f) },
                bonusKind = BonusKind.NORMAL
            )
        }

        // The bonus node reuses the last regular stamp's date. An empty list gives "".
        val prizeDate = list.lastOrNull()?.attendanceDate ?: ""

        // 보너스 노드
        val bonusNode = AttendanceNodeUiModel(
            index = 7,
            stampCount = data.bonusStampCountInfo ?: 0,
            statusInfo = data.bonusStampStatusInfo ?: "",
            attendanceDate = prizeDate,
            position = positions.getOrElse(7) { NodePosition(0.83f, 0.8f) },
            bonusKind = if (data.bonusStampYn) BonusKind.BONUS else BonusKind.NON_BONUS
        )

        return AttendanceScreenData(
            headerInfo = AttendanceScreenData.HeaderInfo(
                title = data.titleString ?: "",
                cumulativeTotalStampCount = data.cumulativeTotalStampCount ?: 0,
                earnTotalStampCount = data.earnTotalStampCount ?: 0
            ),
            nodes = nodes + bonusNode,
            noticeString = data.noticeString ?: "",
            misnNo = data.misnNo ?: 0
        )
    }

    fun getNoticeState(): MutableStateFlow<Any?> {
        return noticeStateFlow
    }

    fun getCumulativeState(): MutableStateFlow<ObreToCumulAttendanceModel?> {
        return cumulAttendanceResult
    }

    fun refreshFavor() {
        viewModelScope.launch {
            clearMessage()
            navigator.moveExchangeRandomGet?.invoke()
            errorMessageState.emit(StampNavigator.ExchangeConfig.HomeState.Default)
            exchangeMessageState.emit(true)


            // The second value is the old favor plus the parsed favorValue. For example, favor 10
            // and favorValue "5" give PointNumber(10, 15), and a null or unparsable value adds 0.
            stampUiState.emit(
                PointNumber(
                    stampUiState.value.favor,
                    stampUiState.value.favor + AppHelpers.parseIntOrZero(
                        applyData?.favorValue
                    )
                )
            )
        }
    }



    fun dismissAndInvoke() {
        clearMessage()
        obreToUiState.moveExchangeRandom?.invoke()
    }

    suspend fun emitPending() {
        emitFlow.emit(false)
    }



    fun getDialogFlowHolder(): MutableStateFlow<Any?> {
        return dialogFlow
    }

    fun getDialogFlow(): StateFlow<Any?> {
        return configFlow
    }



    fun showMissionListDialog(type: MissionListDialogType) {
        // Each call replaces the whole dialog state, keeping only the type.
        dialogHolder.value = MissionListDialogUiState(type = type)
    }

    fun getMissionListHolder(): MutableStateFlow<MissionListDialogUiState?> {
        return dialogState3
    }

    fun postWinText(text: String) {
        viewModelScope.launch {
            runCatching {
                mainBffRequestService.getExchangeOfficeWinDisplayString(
                    pendingStampCount,
                    ReqObreToExchangeOfficeWinDisplayStringModel(text),
                )
            }.onFailure { failure ->
                Log2.logger.logException(Exception("ObreToViewModel - postWinText error : ${failure}"))
                // Both buttons of every dialog here only dismiss it through showEmptyDialog.
                dialogEventFlow.emit(
                    true to ObreToLocalDataModel.Dialog(
                        title = stringResProvider.getString(R.string.obreto_v2_dialog_finish_error_msg),
                        btnLeftListener = { showEmptyDialog() },
                        btnRightListener = { showEmptyDialog() }
                    )
                )
            }.onSuccess { res ->
                if (res.returnCode == "200") {
                    // A null flag counts as no prohibited word.
                    if (res.data?.containsProhibitedWord == true) {
                        dialogEventFlow.emit(
                            true to ObreToLocalDataModel.Dialog(
                                title = String.format(
                                    stringResProvider.getString(R.string.obreto_v2_fail_prohibited_word),
                                    res.data?.prohibitWord
                                ),
                                btnLeftListener = { showEmptyDialog() },
                                btnRightListener = { showEmptyDialog() },
                            )
                        )
                    } else {
                        // On success the favor refresh runs in its own coroutine and does not wait
                        // for this one.
                        refreshFavor()
                    }
                } else {
                    dialogEventFlow.emit(
                        true to ObreToLocalDataModel.Dialog(
                            title = AppHelpers.firstNonNull(
                                res.message,
                                stringResProvider.getString(R.string.obreto_v2_dialog_finish_error_msg),
                            ),
                            btnLeftListener = { showEmptyDialog() },
                            btnRightListener = { showEmptyDialog() },
                        )
                    )
                }
            }
        }
    }

    fun showPurchaseErrorDialog(
        isErrorResponse: Boolean,
        responseCode: String,
        message: String,
        needRefresh: Boolean,
    ) {
        // The error data is set before any refresh, so the dialog does not depend on the refresh
        // result.
        cartData.value = ObreToLocalDataModel.DialogPurchaseErrorResponseData(
            isErrorResponse = isErrorResponse,
            errorCode = responseCode,
            errorMsg = message,
        )
        if (needRefresh) requestPurchaseList()
    }

    fun showEmptyDialog() {
        viewModelScope.launch {
            // A false flag with an empty dialog hides the current dialog.
            dialogEventFlow.emit(false to ObreToLocalDataModel.Dialog())
        }
    }

    fun getMissionState(): MutableStateFlow<Boolean?> {
        return isDownloading
    }

    fun markMissionCompleted(misnNo: Int) {
        // update retries the lambda when another writer races, so the lambda must stay free of
        // side effects.
        missionListState.update {
            // A null state stays null, so marking before the list has loaded is a no-op.
            if (it == null) {
                return@update null
            }

            // A model without data is returned as is, with no new emission.
            val data = it.data ?: return@update it

            // Only the first mission whose number matches is marked; later duplicates keep their
            // status.
            val index = data.indexOfFirst { it.missionNumber == misnNo }

            // 미션 번호가 일치하는 항목의 상태를 "CMPT"로 변경
            if (index != -1) {
                // The list is copied, so the previously emitted model is never mutated in place.
                val missions = data.toMutableList()
                // Only the status changes; every other field of the matched mission is carried
                // over by copy.
                missions[index] = missions[index].copy(missionStatus = "CMPT")
                return@update it.copy(data = missions)
            }

            // An unknown mission number leaves the state unchanged.
            return@update it
        }
    }

}
