/*
 * Sends one user-event request. It attaches device identifiers to the caller's request, points the
 * injected network module at the configured base URL, and builds the API service. It then posts on
 * an IO thread and logs the outcome on the main thread. The subscription is added to the inherited
 * compositeDisposable.
 */
package moloco

import android.content.Context
import app.base.BaseViewModel
import app.logging.Log2 as Log
import network.NetworkModule
import app.network.api.UserEventApi
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.moloco.Device
import com.renlavel.on.moloco.UserEventRequest
import com.tms.sdk.common.util.TMSUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UserEventPoster @Inject constructor(
) : BaseViewModel() {
    private val userEventsPath = "rmp/event/v1/platforms/${MolocoConfig.platform}/userevents"
    @Inject
    lateinit var molocoRequestService: UserEventApi
    @Inject
    lateinit var molocoNetworkModule: NetworkModule
    companion object

    fun postUserEvent(context: Context, request: UserEventRequest) {
        val appContext = context.applicationContext
        // The advertising ID is empty when the application context is not the app's own
        // application class, or when that class has no config value.
        val adId = if (appContext is LotteOnApplication) {
            appContext.configValue?.adId.orEmpty()
        } else {
            ""
        }
        // The UUID helper's result is forced non-null, so a null there throws before any request
        // is sent.
        val uuid = TMSUtil.getUUID(context)!!
        request.device = Device(adId = adId, idfv = uuid)
        // The base URL is set before createService, so the service is built against it. If
        // createService returns null, no request is sent and nothing is logged.
        molocoNetworkModule.setBaseUrl(MolocoConfig.baseUrl)
        molocoNetworkModule.createService(UserEventApi::class.java)?.let {
            molocoRequestService = it
            compositeDisposable.add(molocoRequestService.postUserEvent(url = userEventsPath, reqData = request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.debug("postUserEvent success")
                },{ error ->
                    Log.error("postUserEvent fail : ${error.message}")
                })
            )
        }
    }
}
