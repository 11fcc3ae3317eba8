/*
 * Loads one offerwall ad from navigation arguments and reports each outcome on a flow: the ad goes
 * to adState, a failed load emits a message on events, a missing adId emits on unavailable, and an
 * exception in notifyUnavailable emits on errors. notifyUnavailable copies stored user fields into
 * SDK parameters on the IO dispatcher, then calls loadAd. Rx subscriptions are collected and
 * cleared with the ViewModel.
 */
package offerwall.detail2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.secure.ObfuscatedFieldStore
import co.vellezo.offerwall.data.Ad
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offerwall.api.AdRepository2
import offerwall.core.Gender
import offerwall.core.OfferWallSdk
import offerwall.core.PrefsStore.PrefsAccessor.PrefKey

class OfferwallViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val disposables = CompositeDisposable()

    // SavedStateHandle에서 읽은 인자.
    val tabSlug: String? = savedStateHandle["tabSlug"]
    val tagSlug: String? = savedStateHandle["tagSlug"]
    /**
     * When absent, loadAd does nothing and notifyUnavailable emits on unavailable instead.
     */
    val adId: Int? = savedStateHandle["adId"]
    val keepParent: Boolean? = savedStateHandle["keepParent"]

    private val _adState = MutableStateFlow<Ad?>(null)
    val adState: StateFlow<Ad?> = _adState.asStateFlow()

    // 광고를 불러오지 못했을 때의 메시지.
    private val _events = MutableSharedFlow<String>()
    /**
     * These flows have no replay, so a value emitted while nothing collects is lost.
     */
    val events: SharedFlow<String> = _events.asSharedFlow()

    // notifyUnavailable() 처리 중 예외가 났을 때의 메시지.
    private val _errors = MutableSharedFlow<String>()
    val errors: SharedFlow<String> = _errors.asSharedFlow()

    // adId 없이 초기화가 끝났을 때의 알림.
    private val _unavailable = MutableSharedFlow<Unit>()
    val unavailable: SharedFlow<Unit> = _unavailable.asSharedFlow()

    fun loadAd() {
        adId?.let { targetId ->
            val repository = AdRepository2
            // Logged-in users get the ad found as targetId's child; any error in that chain,
            // including the child fetch, falls back to fetching targetId itself.
            val observable: Observable<Ad> = if (OfferWallSdk.userInfo.isLoggedIn) {
                repository.findChildAd(targetId)
                    .flatMap { repository.getAd(it.adId, "deeplink") }
                    .onErrorResumeNext(repository.getAd(targetId, "deeplink"))
            } else {
                repository.getAd(targetId, "deeplink")
            }

            // emit suspends, so the Rx error callback launches a coroutine to send the message.
            val disposable = observable.subscribe(
                { ad -> _adState.value = ad },
                { _ ->
                    viewModelScope.launch { _events.emit("참여할 수 없는 광고입니다.") }
                }
            )
            disposables.add(disposable)
        }
    }

    // 저장된 사용자 정보를 SDK 파라미터로 옮긴 뒤 광고를 불러온다.
    fun notifyUnavailable() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    ObfuscatedFieldStore.migrateString(PrefKey.USER_ID)
                    ObfuscatedFieldStore.migrateString(PrefKey.GENDER)
                    ObfuscatedFieldStore.migrateInt(PrefKey.BIRTH_YEAR, INT_DEFAULT_SENTINEL)
                    val sdk = OfferWallSdk
                    sdk.params.setUid(ObfuscatedFieldStore.readString(PrefKey.USER_ID))
                    // The sentinel marks no stored value; when it comes back, the SDK parameter
                    // stays unset.
                    ObfuscatedFieldStore.readInt(PrefKey.BIRTH_YEAR, INT_DEFAULT_SENTINEL)
                        .takeIf { it != INT_DEFAULT_SENTINEL }?.let { sdk.params.setRefreshInterval(it) }
                    val genderValue = ObfuscatedFieldStore.readString(PrefKey.GENDER)
                    // A missing stored gender becomes UNKNOWN.
                    val gender = genderValue?.let { Gender.fromValue(it) } ?: Gender.UNKNOWN
                    sdk.params.setGender(gender)

                    if (adId != null) {
                        loadAd()
                    } else {
                        _unavailable.emit(Unit)
                    }
                } catch (e: Exception) {
                    // Errors raised inside the Rx chain go to loadAd's own handler, not here.
                    _errors.emit("일시적인 오류가 발생했습니다.\n잠시 후 다시 시도해주세요.")
                }
            }
        }
    }

    companion object {
        internal const val INT_DEFAULT_SENTINEL = Int.MIN_VALUE
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the subscriptions stops a pending request from writing adState after the
        // screen is gone.
        disposables.clear()
    }
}
