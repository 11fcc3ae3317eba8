/*
 * Holds the two API services given through setServices and exposes a result LiveData, but the
 * class itself issues no request and never writes to result.
 */
package app.inject.presenter

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.api.VelriToApi as MainBffRequestService
import app.network.api.ShopApi
import javax.inject.Inject

class CouponSettingsViewModel @Inject constructor() : BaseViewModel() {
    private lateinit var mainBffRequestService: MainBffRequestService

    private lateinit var mainRequestService: ShopApi

    fun setServices(
        mainBffRequestService: MainBffRequestService,
        mainRequestService: ShopApi
    ) {
        this.mainBffRequestService = mainBffRequestService
        this.mainRequestService = mainRequestService
    }

    /**
     * Typed Any?, so observers must check what they receive.
     */
    val result = MutableLiveData<Any?>()
}
