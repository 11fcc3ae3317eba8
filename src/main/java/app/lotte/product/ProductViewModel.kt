/*
 * Sets up paging over a ShopRepository and exposes its item flow as LiveData for the screen to
 * observe. The lateinit collaborators must be assigned before initialize, which builds the
 * repository and a ShopListViewModel on viewModelScope. The other paging methods forward to that
 * controller and do nothing before initialize has run, and onCleared cancels its load job.
 */
package app.lotte.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.injection.BaseItem
import com.renlavel.on.retrofit.Response
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import app.event.ShopListViewModel
import app.event.ShopRepository
import app.model.AllViewDummyInfo
import network.NetworkModule
import app.network.api.VelriToApi
import app.network.api.ShopApi
import app.network.api.UrlApi
import javax.inject.Inject

class ProductViewModel @Inject constructor() : BaseViewModel() {
    lateinit var configValue: ConfigPrefStore
    lateinit var mainProperty: AppLaunchState
    lateinit var userSession: LoginManager
    lateinit var customDummyRequestService: UrlApi
    lateinit var customDummyNetworkModule: NetworkModule

    val resultLiveData = MutableLiveData<Any>()

    private var pagingController: ShopListViewModel? = null
    var pagingData : LiveData<Response<MutableList<BaseItem>>>? = null

    fun initialize(mainRequestService: ShopApi, mainBffRequestService: VelriToApi) {
        // Reads customDummyNetworkModule, so it and the three listener fields below must be set
        // first, or lateinit access throws.
        customDummyRequestService = customDummyNetworkModule.getApiService(UrlApi::class.java)

        val dataSource =
            ShopRepository(mainRequestService, mainBffRequestService, dataService = customDummyRequestService)

        pagingController = ShopListViewModel(viewModelScope, dataSource).apply {
            shopFilter = userSession
            itemListener = mainProperty
            loadListener = configValue
        }

        // pagingData stays null until this runs, so observers can only attach after initialize.
        pagingData = pagingController.run { this?.itemsFlow?.asLiveData() }
    }

    fun stopPaging(lastVisibleItemPosition: Int) {
        pagingController?.maybePrefetch(lastVisibleItemPosition)
    }

    fun requestPaging(
        requestId: String,
        mallNo: String,
        lastGrpCd: String?,
        dpMthCd: String?,
        cartFilter: String?,
        wrtTitNo: String?
    ) {
        // The arguments are packed into a single AllViewDummyInfo in a one-element list, with
        // mallNo and cartFilter passed alongside it.
        pagingController?.applyCartFilter(
            listOf(
                AllViewDummyInfo(
                    requestId,
                    lastGrpCd,
                    dpMthCd,
                    wrtTitNo
                )
            ),
            mallNo,
            cartFilter
        )
    }

    fun registerCancelListener(cancelPagingJobListener: () -> Unit) {
        // Replaces any earlier listener; only the latest one is kept.
        pagingController?.onListUpdated = cancelPagingJobListener
    }

    override fun onCleared() {
        super.onCleared()
        // ViewModel 해제 시 페이징 로드 작업 취소
        pagingController?.cancelLoadJob()
    }
}
