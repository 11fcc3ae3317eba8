/*
 * Fetches a recent product image URL on an IO coroutine and publishes the outcome to recentImage.
 * Both setMainBffRequestService and userSession must be assigned before requestRecentProductImage
 * runs, because both are lateinit and read inside runCatching; if one is missing, its
 * UninitializedPropertyAccessException is caught and reported as the FAIL result.
 */
package app.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di2.LoginManager
import app.logging.Log2
import app.network.api.VelriToApi as MainBffApi
import status.ResultStatus
import com.renlavel.on.retrofit.Response
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentProductImageViewModel @Inject constructor(): BaseViewModel() {
    private lateinit var mainBffRequestService: MainBffApi
    lateinit var userSession: LoginManager
    /**
     * Written with postValue because the work runs on Dispatchers.IO; observers get either OK with
     * the URL, empty when the response has none, or FAIL carrying "fail".
     */
    val recentImage = MutableLiveData<Response<String>>()

    fun setMainBffRequestService(mainBffRequestService: MainBffApi) {
        this.mainBffRequestService = mainBffRequestService
    }

    fun requestRecentProductImage() {
        viewModelScope.launch(Dispatchers.IO) {
            // Exceptions from the call, including a missing lateinit, land in onFailure instead of
            // crashing the coroutine.
            runCatching {
                mainBffRequestService.getRecentProductImageApi(
                    gaPseudoId = userSession.getAppInstanceId() ?: ""
                )
            }.onSuccess {
                Log2.Logger.d("Request recent product image data : Success")
                recentImage.postValue(
                    ResultStatus.OK.getData(it.getRecentImageUrl() ?: "")
                )
            }.onFailure {
                Log2.Logger.e("Request recent product image data : Fail!!, ${it.message}")
                recentImage.postValue(
                    ResultStatus.FAIL.getData("fail")
                )
            }
        }
    }
}
