package app.obreto

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import mall.config.DomainConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.logging.Log2
import app.nodes.ObreToInvokers

class ObreToViewModel : BaseViewModel() {

    var isPurchasing = false

    val stampExchangeState = MutableStateFlow(StampExchangeState())

    val stampCountState = MutableStateFlow(StampNumber())

    val loadingState: StateFlow<Boolean>

    private val fixedRateEventFlow: StateFlow<Boolean>

    val uiState: ObreToInvokers

    fun requestObreToData() {
        // While a purchase is in progress the reload is skipped entirely, and every state flow
        // keeps its last value.
        if (isPurchasing) return
        viewModelScope.launch {
            val response = try {
                mainBffRequestService.getObreToBase()
            } catch (e: Throwable) {
                Log2.error("ObreToViewModel - requestObreToData error : $e")
                _exchangeFlow.emit(true)
                return@launch
            }
            val data = response.data
            // Only return code "200" with non-null data counts as success; any other response
            // signals _exchangeFlow, the same as a thrown error.
            if (response.returnCode == "200" && data != null) {
                // Branches are checked in order, so a landing URL wins over the join redirect even
                // for a logged-in non-member.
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
                    userSession.getSessionState().isLogin() && data.stampMember != true -> {
                        // Loading is switched on before handing off the join URL and is not
                        // cleared here.
                        setLoading(true)
                        if (userSession.isLpointMemberFlag()) {
                            val uri =
                                "${DomainConfig.getMainDomain()}/lotteplus/stamp/join"
                            val addUri = Uri.parse(uri)
                                .buildUpon()
                            // joinHistYn from the response is carried over to the join page as a
                            // query parameter.
                            addUri.appendQueryParameter("joinHistYn", data.joinHistYn)
                            val joinUrl = addUri
                                .build().toString()
                            uiState.startJoinUrlWithResult?.invoke(joinUrl)
                        } else {
                            val joinUrl =
                                "${DomainConfig.getMainDomain()}/lotteplus/stamp/join/integratedMember"
                            uiState.startJoinUrlWithResult?.invoke(joinUrl)
                        }
                    }

                    else -> {
                        _isExchanging.emit(true)
                        _missionListState.emit(data)
                        if (_missionListState.value?.dispTutorial == true) {
                            _eventFlow2.emit(Pair(first = true, second = "step1"))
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
            requestStampCheck(onFail, onSuccess)
        }
    }

    fun requestObreToCount() {
        viewModelScope.launch {
            val response = try {
                mainBffRequestService.getObreToCount()
            } catch (e: Throwable) {
                // Count failures are only logged; unlike the other requests, _exchangeFlow is not
                // signalled.
                Log2.debug("requestObreToCount error : $e")
                return@launch
            }
            val data = response.data
            data?.stmpAccmCnt?.let {
                val stampCount = it.toInt()
                // The first value is kept and only the accumulated count is replaced.
                stampCountState.emit(StampNumber(stampCountState.value.first, stampCount))
            }
        }
    }

    fun requestObreToCumulAttendance() {
        // Without a login no request is made and the cumulative state is left unchanged.
        if (!userSession.getSessionState().isLogin()) return
        viewModelScope.launch {
            val attendanceList = try {
                mainBffRequestService.getObreToCumulAttendanceMission(getActiveNumber())
            } catch (e: Throwable) {
                Log2.report(Exception("ObreToViewModel - requestObreToCumulativeAttendanceList error : $e"))
                _exchangeFlow.emit(true)
                return@launch
            }
            _cumulState.value = getCumulAttendance(attendanceList)
        }
    }

    fun requestObreToMissions() {
        // While this flag is set, mission loading is turned off and the list is never requested.
        if (fixedRateEventFlow.value) {
            setMissionLoading(false)
            Log2.debug("ObreToViewModel PlayStore requestObreToMissions Skip")
            return
        }
        // An empty member number is used when no member info exists, and the request still goes
        // out.
        val memberNo = userSession.getMemberInfo()?.mbNo.orEmpty()
        viewModelScope.launch {
            val response = try {
                mainBffRequestService.getObreToMissionList(memberNo)
            } catch (e: Throwable) {
                Log2.error("ObreToViewModel - requestObreToMissions error : $e")
                _exchangeFlow.emit(true)
                return@launch
            }
            _missionDetailState.value = response
        }
    }
}
