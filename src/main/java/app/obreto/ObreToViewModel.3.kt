package app.obreto

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.renlavel.R
import com.renlavel.on.obreto.model.ObreToLocalDataModel
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel
import com.renlavel.on.retrofit.model.ReqApplyObreToOffice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.logging.Logger
import util.orDefault
import util.orZero
import app.obreto.StampNavigator.ExchangeConfig

class ObreToViewModel : BaseViewModel() {

    var isRequesting = false
    private var fixOfficeDisabled = false

    private var exchangeOfficeModel: ObreToExchangeOfficeModel? = null
    private val exchangeFlow: MutableStateFlow<Any?>
    private val exchangeResultFlow: MutableStateFlow<Any?>
    private var pendingMessage: String? = null
    private var pendingStampCount: Int? = null

    fun getExchangeFlow() = exchangeFlow

    fun getExchangeResultFlow() = exchangeResultFlow

    fun requestExchange() {
        viewModelScope.launch {
            missionState.emit(true)
            sendMessage(stepName)
            val officeNumber = cartState.value?.exchangeOfficeNumber
            val typeCode = cartState.value?.exchangeOfficeTypeCode
            val stampCount = cartState.value?.memberExchangeInfo?.stampsToBeConsumedOnExchange
            // A missing consume count is sent as 0 rather than blocking the request.
            val request = ReqApplyObreToOffice(typeCode, stampCount.orZero())

            val result = kotlin.runCatching {
                mainBffRequestService.applyObreToExchangeOffice(officeNumber, request)
            }
            // Cleared before either branch runs, so the progress state is reset on failure and on
            // success alike.
            missionState.emit(false)

            result.onFailure { error ->
                clearMessage()
                Logger.logThrowable(Exception("ObreToViewModel - requestExchangeRandom error : $error"))
                val message = stringResProvider.getString(R.string.obreto_v2_fail_exchange)
                val dialog = ObreToLocalDataModel.Dialog(
                    message = message,
                    okCallback = ::reloadThenCallback,
                    cancelCallback = ::reloadOnly,
                )
                dialogEventFlow.emit(true to dialog)
                return@launch
            }.onSuccess { response ->
                val applyData = response.data
                // Anything other than the exact "SUCCESS" state, including missing data, is
                // treated as a failure. The server's message is shown when present, otherwise the
                // generic failure text.
                if (applyData?.exchangeStateMessage != "SUCCESS") {
                    clearMessage()
                    val message = applyData?.exchangeStateMessage
                        .orDefault(stringResProvider.getString(R.string.obreto_v2_fail_exchange))
                    val dialog = ObreToLocalDataModel.Dialog(
                        message = message,
                        okCallback = ::reloadThenCallback,
                        cancelCallback = ::reloadOnly,
                    )
                    dialogEventFlow.emit(true to dialog)
                    return@launch
                }
                // Stored and flagged before the cart refresh, so the refresh can see an exchange
                // in progress.
                pendingApplyData = applyData
                isRequesting = true
                fetchCartData()
                // Only L.POINT rewards continue to the result screen; coupon groups just refresh the stamp count
                val favorKindCode = applyData.favorKindCode
                if (favorKindCode != "LPNT") {
                    // Any other non-LPNT kind returns without touching the UI state.
                    if (favorKindCode == "CPN_GRP") {
                        errorMessageState.emit(ExchangeConfig.HomeState.CpnGroup)
                        stampCountState.emit(
                            StampNumber(
                                first = stampCountState.value.first,
                                last = applyData.leftStampCount.orZero()
                            )
                        )
                    }
                    return@launch
                }
                stampCountState.emit(
                    StampNumber(
                        first = stampCountState.value.first,
                        last = applyData.leftStampCount.orZero()
                    )
                )
                // Only a true flag reaches ExchangeDone and keeps the history number. False or
                // null falls through to ExchangeFailed even though the apply call succeeded.
                if (applyData.displayStringWrite == true) {
                    pendingStampCount = applyData.exchangeHistoryNo
                    errorMessageState.emit(ExchangeConfig.HomeState.ExchangeDone)
                    return@launch
                }
                errorMessageState.emit(ExchangeConfig.HomeState.ExchangeFailed)
            }
        }
    }

    fun requestLPointBalance() {
        viewModelScope.launch {
            val result = kotlin.runCatching { mainBffRequestService.getLPointBalance() }
            // Failures are only logged; the displayed point value keeps its previous number.
            result.onFailure { error ->
                Logger.debug("requestLPointBalance error : $error")
                return@launch
            }.onSuccess {
                val availablePoint = it.avlPt
                // A null balance leaves the UI unchanged instead of showing 0.
                if (availablePoint != null) {
                    uiState.emit(PointNumber(first = uiState.value.first, last = availablePoint.toInt()))
                } else {
                    Logger.debug("requestLPointBalance error : data is null")
                }
            }
        }
    }
}
