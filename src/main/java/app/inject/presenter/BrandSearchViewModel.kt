/*
 * Runs a brand keyword search on an IO coroutine and publishes the outcome through searchResult.
 * setService must be called before searchBrands, because the service field is lateinit and is read
 * inside the coroutine. Only a call that returns normally posts a value; a thrown exception is
 * caught by runCatching and nothing is posted.
 */
package app.inject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network.api.VelriToApi as MainBffRequestService
import status.ResultStatus
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.converter.converters.async.CateBrandSearchResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandSearchViewModel @Inject constructor() : BaseViewModel() {
    private lateinit var mainBffRequestService: MainBffRequestService

    val searchResult = MutableLiveData<Response<CateBrandSearchResponse>>()

    fun setService(mainBffRequestService: MainBffRequestService) {
        this.mainBffRequestService = mainBffRequestService
    }

    fun searchBrands(keyword: String, searchCondition: String) {
        // An empty keyword returns at once, without starting a coroutine or posting anything.
        if (keyword.isEmpty()) return

        // 브랜드 검색 : 실패한 경우에는 결과를 전달하지 않는다.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                mainBffRequestService.searchBrands(keyword, searchCondition)
            }.onSuccess {
                val status = ResultStatus.OK
                // postValue is needed because this block runs on Dispatchers.IO, away from the
                // main thread.
                searchResult.postValue(
                    when (status) {
                        ResultStatus.OK -> Response.Success(it)
                        ResultStatus.FAIL -> Response.Error(it, null)
                        ResultStatus.ERROR -> Response.Error(it, null)
                    }
                )
            }
        }
    }
}
