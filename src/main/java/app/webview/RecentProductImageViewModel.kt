package app.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di2.LoginManager
import app.logging.Log2
import app.network.api.MainBffApi
import status.ResultStatus
import com.renlavel.on.retrofit.Response
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentProductImageViewModel @Inject constructor(): BaseViewModel() {
    private lateinit var mainBffRequestService: MainBffApi
    lateinit var userSession: LoginManager
    val recentImageLiveData = MutableLiveData<Response<String>>()

    fun setRequestService(mainBffRequestService: MainBffApi) {
        this.mainBffRequestService = mainBffRequestService
    }

    fun requestRecentProductImage() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                mainBffRequestService.getRecentProductImageApi(
                    appInstanceId = userSession.appInstanceId ?: ""
                )
            }.onSuccess {
                Log2.Logger.d("Request recent product image data : Success")
                recentImageLiveData.postValue(
                    BaseWebViewViewModel.changeNetworkStatus(
                        ResultStatus.OK,
                        it.recentImageUrl ?: ""
                    )
                )
            }.onFailure {
                Log2.Logger.e("Request recent product image data : Fail!!, ${it.message}")
                recentImageLiveData.postValue(
                    BaseWebViewViewModel.changeNetworkStatus(
                        ResultStatus.FAIL,
                        "fail"
                    )
                )
            }
        }
    }
}
