/*
 * Fetches recent product image data through the injected shop API and publishes the outcome to
 * recentProductImageLiveData as a Response. The services arrive by method injection after
 * construction, so initNetworkInjector must have run before requestRecentProductImage is called,
 * or the lateinit field throws. The request runs on the IO scheduler, delivers on the main thread,
 * and is tracked in the inherited compositeDisposable.
 */
package com.renlavel.on.webview

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.renlavel.on.core.utils.Logger
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.retrofit.Response
import app.network.api.VelriToApi as MainBffRequestService
import app.network.api.ShopApi as MainRequestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LotteWebViewModel
@Inject
constructor(

) : BaseViewModel() {

    private lateinit var mainRequestService: MainRequestService
    private lateinit var mainBffRequestService: MainBffRequestService

    @Inject
    lateinit var mainProperty: MainProperty

    val recentProductImageLiveData = MutableLiveData<Response<Any>>()

    // The injector calls this after construction, filling both lateinit services.
    @Inject
    fun initNetworkInjector(mainRequestService: MainRequestService, mainBffRequestService: MainBffRequestService) {
        this.mainRequestService = mainRequestService
        this.mainBffRequestService = mainBffRequestService
    }

    fun requestRecentProductImage() {
        // Observing on the main thread matters because setting LiveData.value must happen on the
        // main thread.
        compositeDisposable.add(
            mainRequestService.getRecentProductImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Logger.d("Request recent product image data : Success")
                        recentProductImageLiveData.value = Response.Success<Any>(it)
                    },
                    {
                        Logger.e("Request recent product image data : Fail!!, ${it.message}")
                        it.printStackTrace()
                        // Any failure publishes the same Error with message "fail" and null data;
                        // the throwable's detail only reaches the log.
                        recentProductImageLiveData.value = Response.Error<Any>("fail", null)
                    }
                )
        )
    }
}
