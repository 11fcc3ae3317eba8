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
import app.injection.BaseItem
import app.sticky.SubTabListener
import com.google.gson.JsonObject
import com.renlavel.on.retrofit.Response

/**
 * One shop tab's module list: the tab's display modules are fetched and converted to list items
 * by [ShopListViewModel], whose whole list this hands to the tab as [flowLiveData].
 */
class ShopViewModel(
    repository: ShopRepository,
    mainProperty: AppLaunchState,
    userSession: LoginManager,
    configValue: ConfigPrefStore,
    serviceEntranceCode: DibsTracker,
) : BaseViewModel() {

    private val controller = ShopListViewModel(viewModelScope, repository).also {
        it.shopFilter = userSession
        it.itemListener = mainProperty
        it.loadListener = configValue
        it.stateListener = serviceEntranceCode
    }

    /** The whole item list each time it changes; an error still carries the list shown so far. */
    val flowLiveData: LiveData<Response<MutableList<BaseItem>>>? = controller.itemsFlow.asLiveData()

    /** The shop number of the page each load asks for. */
    val mainTabData = MutableLiveData<Response<*>>()

    /** Whether the "refresh" empty view should show, with the module it was reported for. */
    val showRefreshButton = MutableLiveData<Boolean>()

    var lastJson: JsonObject? = null
        private set

    /** A module asks for the refresh view (null counts as false). */
    fun setShowRefreshButton(isShow: Boolean?, data: JsonObject?) {
        lastJson = data
        showRefreshButton.value = isShow ?: false
    }

    /** A module that pages on to another shop reports that shop's number; the listener moves the tabs there. */
    fun setPagingListener(listener: (String) -> Unit) {
        controller.onScroll = { shopNo, _ -> listener(shopNo) }
    }

    fun registerStickyEntity(stickyEntityRegister: SubTabListener) {
        controller.tracker = stickyEntityRegister
    }

    /** Runs each time the list is reset to its head item. */
    fun registerCancelPagingJobListener(listener: () -> Unit) {
        controller.onListUpdated = listener
    }

    /** Runs when a module reloads the modules below it. */
    fun setPagingJobListener(listener: () -> Unit) {
        controller.onRetry = listener
    }

    /** The paid-membership shop flag the tab was opened with, read by the converters. */
    fun setTabKey(key: String) {
        controller.filterState.chrgMbShopYn = key
    }

    /** Converts the next page of modules once the list is scrolled near its end. */
    fun updatePage(lastVisiblePosition: Int) {
        controller.maybePrefetch(lastVisiblePosition)
    }

    /** A generated shop: its modules come from the full URL it was given. */
    fun loadShopPage(
        shopNo: String,
        lnkDshopNo: String,
        lnkPdDpStdCd: String,
        dshopOputTypCd: String,
        dshopGenFullUrl: String,
        moveTop: Int,
    ) {
        mainTabData.value = Response.Success(shopNo)
        controller.emitShopRequest(
            shopNo = shopNo,
            lnkDshopNo = lnkDshopNo,
            pdDpStdCd = lnkPdDpStdCd,
            dshopOputTypCd = dshopOputTypCd,
            generatedFullUrl = dshopGenFullUrl,
            headerOffset = moveTop,
        )
    }

    /** A display shop of the given mall; moveTop leaves room for the home header above the list. */
    fun openShopDetail(
        shopNo: String,
        mallCd: String,
        lnkDshopNo: String,
        lnkPdDpStdCd: String,
        dshopOputTypCd: String,
        moveTop: Int,
    ) {
        mainTabData.value = Response.Success(shopNo)
        controller.emitShopRequest(
            shopNo = shopNo,
            lnkDshopNo = lnkDshopNo,
            pdDpStdCd = lnkPdDpStdCd,
            dshopOputTypCd = dshopOputTypCd,
            mallCd = mallCd,
            headerOffset = moveTop,
        )
    }

    override fun onCleared() {
        controller.cancelLoadJob()
        super.onCleared()
    }
}
