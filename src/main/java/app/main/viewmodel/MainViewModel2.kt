/*
 * Loads the main screen's cart count, new-message flag and corner or header info from one request
 * service and passes the results to the UI. Cart and message lookups run as coroutines in
 * viewModelScope and publish to the shared result LiveData. Corner and header lookups are RxJava
 * subscriptions that return their model through a caller-supplied callback on the main thread.
 * initService and userSession must be set before any fetch. The cart and message fetches do
 * nothing when the session is logged out or has no member info.
 */
package app.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.CartData
import com.renlavel.on.retrofit.model.SearchTextInfoModel
import com.renlavel.on.retrofit.model.sidemenu.NotiNewMessageModel
import app.base.BaseViewModel
import app.header.MallType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Log2
import app.logging.ThrowableUtils
import status.ResultStatus
import app.di2.AppLaunchState
import app.di2.LoginManager
import app.network.api.VelriToApi as MainBffRequestService
import javax.inject.Inject

class MainViewModel2 @Inject constructor(): BaseViewModel() {
    lateinit var appLaunchState: AppLaunchState
    private lateinit var mainBffRequestService: MainBffRequestService
    /**
     * Must be assigned before fetchCartData or fetchNotiMessage, because both read the session
     * state and member info from it; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userSession: LoginManager
    /**
     * Both fetchCartData and fetchNotiMessage write here, so a value may carry cart data or a
     * new-message model, and observers tell them apart by the payload's type.
     */
    val result: MutableLiveData<Response<*>> = MutableLiveData()

    /**
     * Must run before any fetch method, since each one calls the service through this lateinit
     * field.
     */
    fun initService(mainBffRequestService: MainBffRequestService) {
        this.mainBffRequestService = mainBffRequestService
    }

    fun fetchCartData() {
        // If the session is logged out or has no member info, nothing is published and result
        // keeps its previous value.
        if (userSession.getSessionState().isLogin == false || userSession.getMemberInfo() == null) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            // The request starts 1.5 seconds after the call; if the view model is cleared during
            // the wait, viewModelScope cancels the job and no request is made.
            delay(1500)
            runCatching { mainBffRequestService.getCartCount() }
                .onSuccess { data ->
                    when (ResultStatus.OK) {
                        // The data returned by the service is published as Response.Success on the
                        // main thread.
                        ResultStatus.OK -> result.value = Response.Success(data)
                        ResultStatus.FAIL ->result.value = Response.Error(data, null)
                        ResultStatus.ERROR -> result.value = Response.Error(data, null)
                    }
                }
                .onFailure {
                    // On failure an empty cart is published as an error
                    val data = CartData()
                    // The exception itself is dropped; observers receive only the empty CartData,
                    // wrapped as Response.Error with a null second argument.
                    when (ResultStatus.FAIL) {
                        ResultStatus.OK -> result.value = Response.Success(data)
                        ResultStatus.FAIL ->result.value = Response.Error(data, null)
                        ResultStatus.ERROR -> result.value = Response.Error(data, null)
                    }
                }
        }
    }

    /**
     * Looks up corner info by id and passes it to callback on the main thread; on error, only the
     * stack trace is logged and callback is never invoked, unlike fetchHeaderData.
     */
    fun fetchCornerData(cornerId: String, callback: (SearchTextInfoModel) -> Unit) {
        // The subscription is kept in compositeDisposable from BaseViewModel rather than being
        // left unmanaged.
        compositeDisposable.add(
            mainBffRequestService.getShopCornInfo(id = cornerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The response's data field is cast to SearchTextInfoModel; a payload of
                        // any other type throws at this cast.
                        val data = it.data as SearchTextInfoModel
                        Log2.logger.debug(data.toString())
                        callback(data)
                    },
                    {
                        Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                    }
                )
        )
    }

    fun fetchNotiMessage() {
        if (userSession.getSessionState().isLogin == false || userSession.getMemberInfo() == null) {
            return
        }
        // Member info is read again here; if it has become null since the guard, the method
        // returns without making a request.
        val memberNo = userSession.getMemberInfo()?.mbNo ?: return

        viewModelScope.launch(Dispatchers.Main) {
            // A failing call is caught by runCatching, and in that case nothing is published.
            runCatching { mainBffRequestService.getNewMessageYn(memberNo = memberNo) }
                .onSuccess { data: NotiNewMessageModel ->
                    when (ResultStatus.OK) {
                        ResultStatus.OK -> result.value = Response.Success(data)
                        ResultStatus.FAIL ->result.value = Response.Error(data, null)
                        ResultStatus.ERROR -> result.value = Response.Error(data, null)
                    }
                }
        }
    }

    /**
     * Makes the same request as fetchCornerData, keyed by headerType.mallId; on error the callback
     * still fires, with an empty SearchTextInfoModel, before the trace is logged.
     */
    fun fetchHeaderData(headerType: MallType, callback: (SearchTextInfoModel) -> Unit) {
        compositeDisposable.add(
            mainBffRequestService.getShopCornInfo(id = headerType.mallId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val data = it.data as SearchTextInfoModel
                        Log2.logger.debug(data.toString())
                        callback(data)
                    },
                    {
                        // Hand back an empty model so the caller can still render
                        callback(SearchTextInfoModel())
                        Log2.logger.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                    }
                )
        )
    }
}
