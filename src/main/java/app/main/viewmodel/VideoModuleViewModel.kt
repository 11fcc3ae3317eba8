/*
 * Downloads a JSON document from a given URL through the request service, parses it into a
 * DpShopModule and publishes it in moduleLiveData for observers. initServices must set both
 * service fields first, although fetchVideoModule uses only mainBffRequestService.
 */
package app.main.viewmodel

import app.util.CollectionUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renlavel.on.retrofit.model.DpShopModule
import app.base.BaseViewModel
import kotlinx.coroutines.launch
import app.network.api.VelriToApi as MainBffRequestService
import app.network.api.ShopApi
import javax.inject.Inject

class VideoModuleViewModel @Inject constructor() : BaseViewModel() {
    lateinit var mainRequestService: ShopApi
    lateinit var mainBffRequestService: MainBffRequestService
    val moduleLiveData = MutableLiveData<DpShopModule>()

    /**
     * Replaces the services the app's injector filled in when it built this view model; both
     * must be set before fetchVideoModule.
     */
    fun initServices(mainRequestService: ShopApi, mainBffRequestService: MainBffRequestService) {
        this.mainRequestService = mainRequestService
        this.mainBffRequestService = mainBffRequestService
    }

    /**
     * If the JSON parses to null, moduleLiveData keeps its old value, whereas a failed request
     * publishes null, so observers can receive a null module.
     */
    fun fetchVideoModule(videoListUrl: String) {
        // viewModelScope runs on the main dispatcher, so the LiveData value is set directly
        // instead of posted.
        viewModelScope.launch {
            runCatching { mainBffRequestService.fetchJsonFromUrl(url = videoListUrl) }
                .onSuccess { jsonData ->
                    CollectionUtils.fromJson(jsonData, DpShopModule::class.java)?.let { module ->
                        moduleLiveData.value = module
                    }
                }
                .onFailure {
                    moduleLiveData.value = null
                }
        }
    }
}
