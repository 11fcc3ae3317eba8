package app.obreto

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel
import com.renlavel.on.retrofit.model.ObreToExchangeOfficeModel.ObreToExchangeOffice
import com.renlavel.on.retrofit.model.ObreToOfficeApplyModel
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.logging.Log2
import app.main.BottomTabController
import app.network.api.VelriToApi
import app.obreto.StampNavigator.ExchangeConfig
import util.orZero

/**
 * Tracks the fixed ("LP_DEFA") and random ("LP_RAND") stamp exchange offices and turns each
 * office's member counts into a UI state flow.
 */
class ObreToViewModel : BaseViewModel() {
    var officeApplyData: ObreToOfficeApplyModel.Data? = null
        private set
    private var isRequesting = false
    private var isFixOfficeRequesting = false
    private lateinit var obreToRepository: LoginManager
    private lateinit var obreToRepository2: AppLaunchState
    private lateinit var couponRepository: ConfigPrefStore
    private lateinit var exchangeRepository: DibsTracker
    private lateinit var mainBffRequestService: VelriToApi
    private lateinit var analyticsTracker: BottomTabController
    private var exchangeOfficeModel: ObreToExchangeOfficeModel? = null
    private val cartMessage = MutableLiveData<String>()
    private val _exchangeState = MutableStateFlow(FixOfficeState())
    private val _dialogState = MutableStateFlow(StampDialogState())
    private val _couponState = MutableStateFlow<ObreToExchangeOffice?>(null)
    private val _cartState = MutableStateFlow<ObreToExchangeOffice?>(null)
    private val _dialogTypeState =
        MutableStateFlow<ExchangeConfig.HomeState>(ExchangeConfig.HomeState.Idle)
    private val _alertFlow = MutableStateFlow<ExchangeConfig.Outcome>(ExchangeConfig.Outcome.Idle)

    val cartDataFlow: StateFlow<ObreToExchangeOffice?> = _cartState.asStateFlow()
    val fixOfficeStates: StateFlow<ObreToExchangeOffice?> = _couponState.asStateFlow()

    /**
     * Emits the fixed office to fixOfficeStates, then an Outcome to _alertFlow. Only the first
     * "LP_DEFA" entry is used; later duplicates are ignored.
     */
    private suspend fun processFixOffice(
        data1: List<ObreToExchangeOffice>?,
    ) {
        // While this flag is set, nothing is emitted and every flow keeps its previous value.
        if (isFixOfficeRequesting) return
        _alertFlow.emit(ExchangeConfig.Outcome.Loading)// 시작 처리를 먼저 방출함.
        val fixOfficeModel =
            data1?.firstOrNull { item -> item.exchangeOfficeTypeCode == "LP_DEFA" }
        if (fixOfficeModel == null) {
            // A null or empty list, or no fixed office, resets the outcome to Idle so it does not
            // stay on Loading.
            _alertFlow.emit(ExchangeConfig.Outcome.Idle)
            return
        }
        fixOfficeModel.run {
            _couponState.emit(this)
            val earnedStampCount = memberExchangeInfo?.earnedStampCount.orZero()
            // A null todayExchangeableCount counts as 0 here, so it leads to Impossible1.
            if (memberExchangeInfo?.todayExchangeableCount.orZero() != 0) {
                // A stamp count of zero is always Impossible2, even when the minimum is 0.
                // Example: 5 earned with a minimum of 10 gives Impossible2.
                if (earnedStampCount != 0 && earnedStampCount >= exchangeOfficeCondition?.minExchangeStampLimitValue.orZero()) {
                    if (earnedStampCount >=
                        exchangeOfficeCondition?.minExchangeStampLimitValue.orZero()
                    ) { // 이 조건이 필요할까? 위에 이미 해당하는 경우는 처리가 되었는데.. 이 조건을 안탈때가 있나..?
                        Log2.debug("ObreTo Fix Office State : myStamp >= data.exchangeOfficeCondition?.minExchangeStampLimitValue.orZero() >> READY")
                        _alertFlow.emit(ExchangeConfig.Outcome.Ready)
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
                    _alertFlow.emit(ExchangeConfig.Outcome.Impossible2)
                }
            } else {
                Log2.debug("ObreTo Fix Office State : data.todayExchangeableCount.orZero() <= 0 >> IMPOSSIBLE1")
                _alertFlow.emit(ExchangeConfig.Outcome.Impossible1)
            }
        }
    }

    /**
     * Same flow as processFixOffice for the first "LP_RAND" entry, emitting a HomeState instead.
     */
    private suspend fun processRandomOffice(data1: List<ObreToExchangeOffice>?) {
        if (isRequesting) return
        _dialogTypeState.emit(ExchangeConfig.HomeState.Loading)
        val randomOfficeModel =
            data1?.firstOrNull { item -> item.exchangeOfficeTypeCode == "LP_RAND" }
        if (randomOfficeModel == null) {
            _dialogTypeState.emit(ExchangeConfig.HomeState.Idle)
            return
        }
        randomOfficeModel.run {
            // The office is published before its state is decided, so cart observers get it even
            // when the state is Impossible.
            _cartState.emit(randomOfficeModel)
            val earnedStampCount = memberExchangeInfo?.earnedStampCount.orZero()
            // Unlike the fixed office, a null count is not treated as 0 here; only an exact 0
            // gives Impossible1.
            if (memberExchangeInfo?.todayExchangeableCount != 0) {
                // A null stampsPerExchange becomes 0, so any stamp count passes.
                if (earnedStampCount >= exchangeOfficeCondition?.stampsPerExchange.orZero()) {
                    // No exchange made yet today gives Ready1 whatever the remaining count is.
                    if (memberExchangeInfo?.todayExchangedCount.orZero() == 0) {
                        Log2.debug("ObreToRandomOfficeState : data.todayExchangedCount.orZero() == 0 -> READY1")
                        _dialogTypeState.emit(ExchangeConfig.HomeState.Ready1)
                    } else if (memberExchangeInfo?.todayExchangeableCount != -1 && memberExchangeInfo?.todayExchangeableCount.orZero() <= 1) {
                        if (memberExchangeInfo?.todayExchangeableCount.orZero() == 1) {
                            Log2.debug("ObreToRandomOfficeState : data.todayExchangeableCount.orZero() > 1 -> READY3")
                            _dialogTypeState.emit(ExchangeConfig.HomeState.Ready3)
                        } else {
                            Log2.error("ObreToViewModel - processRandomOffice - randomOfficeState : else")
                        }
                    } else {
                        Log2.debug("ObreToRandomOfficeState : data.todayExchangeableCount.orZero() == 1 -> READY2")
                        _dialogTypeState.emit(ExchangeConfig.HomeState.Ready2)
                    }
                } else {
                    Log2.debug("ObreToRandomOfficeState : myStamp < data.exchangeOfficeCondition?.stampsPerExchange.orZero() -> IMPORSSIBLE2")
                    _dialogTypeState.emit(ExchangeConfig.HomeState.Impossible2)
                }
            } else {
                Log2.debug("ObreToRandomOfficeState : data.todayExchangeableCount.orZero() <= 0 -> IMPORSSIBLE1")
                _dialogTypeState.emit(ExchangeConfig.HomeState.Impossible1)
            }
        }
    }

    private suspend fun loadExchangeOffices() {
        val result = runCatching {
            mainBffRequestService.getObreToExchangeOfficeList()
        }
        // On failure only the cached model is cleared; both office flows keep their last values.
        if (result.exceptionOrNull() != null) {
            exchangeOfficeModel = null
            return
        }
        val data = result.getOrThrow()
        exchangeOfficeModel = data
        // A response without data keeps the model but leaves both flows unchanged.
        val list = data.data ?: return
        val rand = list.firstOrNull { it.exchangeOfficeTypeCode == "LP_RAND" }
        if (rand != null) _cartState.emit(rand)
        val fix = list.firstOrNull { it.exchangeOfficeTypeCode == "LP_DEFA" }
        if (fix != null) _couponState.emit(fix)
    }

}
