package app.obreto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.logging.Log2
import app.main.BottomTabController
import app.util.firstNotNull
import util.orZero
import app.util.toIntOrZero

import com.renlavel.R
import com.renlavel.on.obreto.model.ObreToLocalDataModel
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel
import com.renlavel.on.retrofit.model.ObreToOfficeApplyModel
import com.renlavel.on.retrofit.model.ReqApplyObreToOffice

import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ObreToViewModel : BaseViewModel() {

    lateinit var obreToRepository: LoginManager

    lateinit var obreToRepository2: AppLaunchState

    lateinit var couponRepository: ConfigPrefStore

    lateinit var exchangeRepository: DibsTracker

    lateinit var analyticsTracker: BottomTabController

    val alertFlow: MutableStateFlow<StampNavigator.ExchangeConfig.Outcome?>
    val errorMessageState: MutableStateFlow<StampNavigator.ExchangeConfig.HomeState?>
    val exchangeMessageState: MutableStateFlow<Boolean>
    val dialogEventFlow: MutableStateFlow<Pair<Boolean, ObreToLocalDataModel.Dialog?>>
    val stampUiState: MutableStateFlow<PointNumber>
    val stampCountState: MutableStateFlow<StampCount>
    val cartMessage = MutableLiveData<libs.BaseMessage>()
    var applyData: ObreToOfficeApplyModel.Data? = null
    val exchangeState = MutableStateFlow(PointNumber())
    var exchangeOfficeModel: ObreToExchangeOfficeModel? = null
    var isRequesting = false
    var fixOfficeDisabled = false


    val exchangeCountFlow: MutableStateFlow<Any?>
    val bonusState: MutableStateFlow<Any?>
    val couponState: MutableStateFlow<ObreToExchangeOfficeModel.ObreToExchangeOffice?>
    var lastStampCount: Int? = null
    val applyDataFlow: MutableStateFlow<Any?>
    lateinit var isDownloading: MutableStateFlow<Any?>
    val completionCallback: MutableStateFlow<Any?>

    val eventFlow: StateFlow<ObreToPreviousEventWrapper?>

    val fixedRateEventFlow: StateFlow<ObreToPreviousEventWrapper?>


    fun requestFixedRateExchange() {
        viewModelScope.launch {

            // Missing member exchange info sends 0 for both stamps and points instead of aborting
            // the request.
            val officeNumber = couponState.value?.exchangeOfficeNumber
            val typeCode = couponState.value?.exchangeOfficeTypeCode
            // 회원교환정보
            val stampsToConsume = couponState.value?.memberExchangeInfo?.stampsToBeConsumedOnExchange.orZero()
            val pointsToAccumulate = couponState.value?.memberExchangeInfo?.maxPointsToBeAccumulatedOnExchange.orZero()

            val request = ReqApplyObreToOffice(
                exchangeOfficeTypeCode = typeCode,
                stampsToBeConsumedOnExchange = stampsToConsume,
                maxPointsToBeAccumulatedOnExchange = pointsToAccumulate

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

                // Retry reruns the whole exchange with the current couponState, and the other
                // action resets the session.
                val error = ObreToLocalDataModel.Dialog(
                    stringResProvider.getString(R.string.obreto_v2_fail_exchange),
                    { requestFixedRateExchange() },
                    { initializeObreToSession() }
                )
                dialogEventFlow.emit(true to error)
                // Returning here keeps getOrThrow below from rethrowing the caught failure.
                return@launch
            }

            // 교환 성공이 아닌 경우 실패 메시지 다이얼로그를 보여주고 종료
            result.getOrThrow().let { response ->
                if (response.data?.exchangeStateMessage != "SUCCESS") {

                    // Any state other than exactly "SUCCESS", including null data, lands here. The
                    // server's message is shown if present, otherwise the generic failure string.
                    val failure = ObreToLocalDataModel.Dialog(
                        response.data?.exchangeStateMessage.firstNotNull(stringResProvider.getString(R.string.obreto_v2_fail_exchange)),
                        { requestFixedRateExchange() },
                        { initializeObreToSession() }
                    )
                    dialogEventFlow.emit(true to failure)
                    return@launch
                }
                // The outcome is emitted last, after counts and points are updated, so observers
                // of alertFlow see the refreshed values.
                exchangeMessageState.emit(true)
                setOfficeApplyData(response.data)
                setStep2Shown(true)
                // 적립 스탬프, 교환 포인트 갱신
                stampCountState.emit(StampCount(stampCountState.value.first, response.data.leftStampCount.orZero()))
                // The first value is kept and the second becomes first plus favorValue. Example:
                // first 100 and favorValue 30 give PointNumber(100, 130).
                stampUiState.emit(
                    PointNumber(
                        stampUiState.value.first,
                        stampUiState.value.first + response.data.favorValue.toIntOrZero()
                    )
                )

                navigator.performHapticFeedback?.invoke()

                // 고정금액 Max제한 여부
                val isMaxLimited = couponState.value?.exchangeOfficeCondition?.maxExchangeStampValueLimited == true

                // fixMax 제한여부 leftStampCount <= fixMax 
                val leftCount = response.data.leftStampCount.orZero()
                val maxLimitValue = couponState.value?.exchangeOfficeCondition?.maxExchangeStampLimitValue
                // LimitReached only when the office caps exchange and the remaining stamps are at
                // or below the cap; a null cap counts as 0. Example: cap 5 with 3 stamps left
                // gives LimitReached, 7 left gives Completed.
                if (isMaxLimited && leftCount <= maxLimitValue.orZero()) {
                    alertFlow.emit(StampNavigator.ExchangeConfig.Outcome.LimitReached)
                } else {
                    alertFlow.emit(StampNavigator.ExchangeConfig.Outcome.Completed)
                }

            }
        }

    }


    fun requestExchangeOffices() {
        // 비로그인 사용자인 경우 API 호출하지 않음
        if (!userSession.sessionState.isLogin()) {
            // Logged-out users get no emission, so every flow keeps its previous value.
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
                // The stale model is cleared before the failure states are emitted.
                setExchangeOfficeModel(null)
                alertFlow.emit(StampNavigator.ExchangeConfig.Outcome.Failure)
                errorMessageState.emit(StampNavigator.ExchangeConfig.HomeState.HomeStateItem)
                return@launch
            }

            // 성공 처리
            val response = result.getOrThrow()
            setExchangeOfficeModel(response)
            // A response without data is still stored, but the exchange and mission lists are not
            // fetched.
            response.data?.let {
                fetchExchangeList(it)
                fetchMissionList(it)
            }
        }
    }


}
