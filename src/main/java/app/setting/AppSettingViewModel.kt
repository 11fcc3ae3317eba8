/*
 * Holds setting-screen dependencies and LiveData in a ViewModel whose injected constructor takes
 * nothing, so userSession, configValue and both API services are lateinit and must be assigned
 * before use. setRequestServices assigns the two APIs.
 */
package app.setting

import androidx.lifecycle.MutableLiveData
import app.network.api.VelriToApi as MainBffApi
import app.network.api.ShopApi
import app.base.BaseViewModel
import com.google.gson.Gson
import app.di2.ConfigPrefStore
import app.di2.LoginManager
import javax.inject.Inject

class AppSettingViewModel @Inject constructor() : BaseViewModel() {

    lateinit var userSession: LoginManager

    /**
     * Reading this before userSession is assigned throws UninitializedPropertyAccessException.
     */
    val currentUserSession: LoginManager
        get() = userSession

    lateinit var configValue: ConfigPrefStore

    lateinit var mainRequestService: ShopApi

    lateinit var mainBffRequestService: MainBffApi
    val primaryLiveData = MutableLiveData<Any>()
    val secondaryLiveData = MutableLiveData<Any>()
    val gson = Gson()
    var items = ArrayList<Any>()

    fun setRequestServices(
        mainRequestService: ShopApi,
        mainBffRequestService: MainBffApi,
    ) {
        this.mainRequestService = mainRequestService
        this.mainBffRequestService = mainBffRequestService
    }

}
