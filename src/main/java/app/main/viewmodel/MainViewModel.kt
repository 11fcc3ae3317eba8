/*
 * Connects a ShopListViewModel controller to the injected services, and exposes the controller's
 * item flow and a separate main-tab request to the UI. initialize must run after injection and
 * before the other calls. It builds API services from the injected NetworkModules, creates the
 * controller over a ShopRepository, hands it listeners and the current tabKey, and publishes its
 * itemsFlow as flowLiveData. Most later methods forward to the controller through a null-safe
 * call, so before initialize they do nothing. loadMainTab calls the tab endpoint directly with
 * RxJava and posts a Response into mainTabData on the main thread.
 */
package app.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.event.ShopListViewModel
import app.event.ShopRepository
import network.NetworkModule
import app.network.api.AdApi
import app.network.api.VelriToApi
import app.network.api.ShopApi
import app.network.api.UrlApi
import app.network.error.ApiErrorParser
import status.ResultStatus
import app.sticky.SubTabListener
import com.google.gson.JsonObject
import com.renlavel.on.retrofit.Response
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MainViewModel @Inject constructor() : BaseViewModel() {

    private lateinit var mainRequestService: ShopApi
    private lateinit var mainBffRequestService: VelriToApi

    private var mainController: ShopListViewModel? = null
    /**
     * This is null until initialize runs, and it stays null if the controller's itemsFlow is null.
     */
    var flowLiveData: LiveData<*>? = null
        private set
    var cancelJobListener: (() -> Unit)? = null
    var pagingListener: ((Any) -> Unit)? = null
        set(value) {
            field = value
            mainController?.setPagingListener(value)
        }
    var pagingJobListener: (() -> Unit)? = null
        set(value) {
            field = value
            mainController?.setPagingJobListener(value)
        }

    /**
     * This is the controller's scroll callback, wired in initialize. It keeps the latest JSON, and
     * a null isShow counts as false.
     */
    fun setShowRefreshButton(isShow: Boolean?, data: JsonObject?) {
        lastJson = data
        showRefreshButton.value = isShow ?: false
    }

    fun registerStickyEntity(stickyEntityRegister: SubTabListener) {
        mainController?.setTracker(stickyEntityRegister)
    }


    @Inject
    lateinit var userSession: LoginManager

    @Inject
    lateinit var mainProperty: AppLaunchState

    @Inject
    lateinit var configValue: ConfigPrefStore

    @Inject
    lateinit var networkModuleForAd: NetworkModule

    @Inject
    lateinit var userSessionCache: NetworkModule

    @Inject
    lateinit var generatedNetworkModule: NetworkModule

    /**
     * This is not injected and is assigned only in initialize. Reading it earlier throws
     * UninitializedPropertyAccessException, and the same holds for the other lateinit services.
     */
    lateinit var generatedRequestService: UrlApi

    @Inject
    lateinit var customDummyNetworkModule: NetworkModule

    lateinit var customDummyRequestService: UrlApi


    lateinit var adRequestService: AdApi

    @Inject
    lateinit var serviceEntranceCode: DibsTracker



    /**
     * Clears the controller along with the ViewModel; this does nothing if initialize never ran.
     */
    override fun onCleared() {
        super.onCleared()
        mainController?.clear()
    }


    fun initialize(
        mainRequestService: ShopApi,
        mainBffRequestService: VelriToApi
    ) {

        this.mainRequestService = mainRequestService
        this.mainBffRequestService = mainBffRequestService

        // Each API service comes from its own NetworkModule, so the two UrlApi services can differ
        // even though they share one interface.
        adRequestService = networkModuleForAd.getApiService(AdApi::class.java)
        generatedRequestService = generatedNetworkModule.getApiService(UrlApi::class.java)
        customDummyRequestService =
            customDummyNetworkModule.getApiService(UrlApi::class.java)

        val controller = ShopListViewModel(
            viewModelScope,
            ShopRepository(
            mainRequestService,
            mainBffRequestService,
            generatedNetworkModule,
            generatedRequestService,
            adRequestService,
            customDummyRequestService
        )
        )

        // tabKey is applied here, and its setter passes later changes on to the controller's
        // filter.
        controller.filterState.setKey(tabKey)
        // The injected dependencies are handed over before the controller is stored in
        // mainController, so forwarding calls never see a half-configured controller.
        controller.setShopFilter(userSession)
        controller.setItemListener(mainProperty)
        controller.setLoadListener(configValue)
        controller.setStateListener(serviceEntranceCode)
        controller.setOnScroll(::setShowRefreshButton)

        mainController = controller


        // asLiveData collects the flow only while the LiveData has active observers.
        flowLiveData = controller.itemsFlow?.asLiveData()

    }


    fun loadShopPage(shopNo: String, lnkDshopNo: String, pdDpStdCd: String, dshopOputTypCd: String, klvrId: String? = null, callUrl: String, widthDp: Int) {
        // An empty callUrl returns without any request, which openShopDetail does not check.
        if( callUrl.isEmpty() ) return

        mainController?.emitShopRequest(
                klvrId = klvrId,
                shopNo = shopNo,
                lnkDshopNo = lnkDshopNo,
                disTypeCode = pdDpStdCd,
                presentTypeCode = dshopOputTypCd,
                callUrl = callUrl,
                widthDp = widthDp
            )

    }


    var tabKey: String = ""
        set(value) {
            field = value
            mainController?.filterState?.setKey(value)
        }

    /**
     * This is written only by setShowRefreshButton, so it holds the JSON from the most recent
     * scroll callback.
     */
    var lastJson: JsonObject? = null
        private set
    val showRefreshButton = MutableLiveData<Boolean>()

    fun registerCancelPagingJobListener(cancelPagingJobListener: () -> Unit) {

        mainController?.setOnListUpdated(cancelPagingJobListener)

    }


    fun updatePage(count: Int) {
        // The current count is passed to the controller, which decides whether to prefetch.
        mainController?.maybePrefetch(count)
    }


    fun loadUrl(url: String) {

        mainController?.loadTab(url)

    }

    val mainTabData = MutableLiveData<Response<*>>()


    fun loadMainTab(
        mallNo: String,
        appDvsCd: String,
        lnkDshopNo: String?,
        epzNo: String?
    ) {

        // The subscription is kept in compositeDisposable, so it belongs to this ViewModel's
        // disposables. The request runs on the io scheduler and the result is delivered on the
        // main thread.
        compositeDisposable.add(
            mainBffRequestService.getTabData(
                dispMallNo = mallNo,
                dispMallPstNo = appDvsCd,
                lnkDshopNo = lnkDshopNo,
                epzNo = epzNo,
                appServiceNo = "132400"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()
            ).subscribe(
                {

                    // The when is on the constant ResultStatus.OK, so each successful emission
                    // becomes Response.Success.
                    val response = when (ResultStatus.OK) {
                        ResultStatus.OK -> Response.Success(it)
                        ResultStatus.FAIL -> Response.Error(it, null)
                        ResultStatus.ERROR -> Response.Error(it, null)
                    }

                    mainTabData.value = response

                    return@subscribe
                },
                {


                    // A failure is parsed into an error model, and its code picks the status. An
                    // OK status still wraps the error model in Response.Success.
                    val errorModel = ApiErrorParser.parse(it)
                    val response = when (errorModel.toResultStatus(errorModel.code)) {
                        ResultStatus.OK -> Response.Success(errorModel)
                        ResultStatus.FAIL -> Response.Error(errorModel, null)
                        ResultStatus.ERROR -> Response.Error(errorModel, null)
                    }

                    mainTabData.value = response

                }
            )

        )
    }


    /**
     * Unlike loadShopPage, this passes mallNo and extraCode instead of callUrl, and it sends the
     * request without any empty check.
     */
    fun openShopDetail(shopNo: String, mallCd: String, lnkDshopNo: String, pdDpStdCd: String, dshopOputTypCd: String, extraCode: String? = null, klvrId: String? = null, widthDp: Int) {

        mainController?.emitShopRequest(
            klvrId = klvrId,
                shopNo = shopNo,
                lnkDshopNo = lnkDshopNo,
                disTypeCode = pdDpStdCd,
                presentTypeCode = dshopOputTypCd,
                mallNo = mallCd,
                extraCode = extraCode,
                widthDp = widthDp
        )

    }

}
