/*
 * Fires sample network requests through injected request interfaces and reports each outcome in
 * the log, with some outcomes also posted as a LiveData toast message. On the ON_CREATE lifecycle
 * event, callTestApis builds four requests and hands the same list to
 * NetworkModule.getApiObservable in three combination modes. sendAndroidApi and sendMockyApi each
 * set the module's base URL and then issue one request. Every subscription goes into
 * compositeDisposable from BaseViewModel, which holds them alongside the view model.
 */
package com.renlavel.on.sample.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.base.BaseViewModel
import com.renlavel.on.core.utils.Logger
import network.NetworkModule
import com.renlavel.on.sample.retrofit.other.Android
import com.renlavel.on.sample.retrofit.other.SampleJacksonProduct
import com.renlavel.on.sample.retrofit.other.SampleRequestInterface
import com.renlavel.on.sample.retrofit.other.SampleRequestMockyInterface
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * api 호출 테스트 관련한 기능들을 관리하는 viewmodel
 * @property networkModule NetworkModule
 * @property requestInterface SampleRequestInterface
 * @property requestMockyInterface SampleRequestMockyInterface
 * @property toastString MutableLiveData<String>
 */
class SampleViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Filled in by injection after construction; because the field is lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkModule: NetworkModule

    @Inject
    lateinit var requestInterface: SampleRequestInterface

    @Inject
    lateinit var requestMockyInterface: SampleRequestMockyInterface

    // LiveData to handle toast messages
    val toastString = MutableLiveData<String>()

    /**
     * api 호출 테스트
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun callTestApis() {
        /* Retrofit Multi Api Call Example */
        val apiList: ArrayList<Observable<List<Android>>> = ArrayList<Observable<List<Android>>>()

        // Set Base Url
        networkModule.setBaseUrl("https://learn2crack-json.herokuapp.com")

        // Each of the four entries is a separate Observable returned by its own getData() call,
        // with subscribeOn(Schedulers.io()) so the request work runs on the IO pool rather than
        // the caller's thread.
        val api1 = requestInterface.getData().subscribeOn(Schedulers.io())
        apiList.add(api1)

        val api2 = requestInterface.getData().subscribeOn(Schedulers.io())
        apiList.add(api2)

        val api3 = requestInterface.getData().subscribeOn(Schedulers.io())
        apiList.add(api3)

        val api4 = requestInterface.getData().subscribeOn(Schedulers.io())
        apiList.add(api4)

        // With the four adds above, this logs a size of 4.
        Logger.d("Sample Activity, api size = ${apiList.size}")

        // The same apiList is passed for every mode below, so each getApiObservable call receives
        // the same four Observables. observeOn(mainThread) moves the callbacks onto the Android
        // main thread. The error lambda means a failed stream is logged instead of going to
        // RxJava's global error handler.
        compositeDisposable.add(
            networkModule.getApiObservable(apiList, NetworkModule.API_MODE.MODE_ZIP)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { results ->
                        Logger.d("Sample Activity, Zip, SUCCESS, results size = $results")
                    },
                    { error -> Logger.d("Sample Activity, Zip, Fail, ${error.message}") }
                )
        )


         // Same list and threading as above; only the mode passed to getApiObservable differs.
         compositeDisposable.add(
            networkModule.getApiObservable(apiList, NetworkModule.API_MODE.MODE_MERGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { results ->
                        Logger.d("Sample Activity, Merge, SUCCESS, results size = $results")
                    },
                    { error -> Logger.d("Sample Activity, Merge, Fail, ${error.message}") }
                )
        )


         // Same list and threading again, this time requesting MODE_MERGE_DELAY_ERROR.
         compositeDisposable.add(
            networkModule.getApiObservable(apiList, NetworkModule.API_MODE.MODE_MERGE_DELAY_ERROR)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { results ->
                        Logger.d("Sample Activity, Merge Delay Error, SUCCESS, results size = $results")
                    },
                    { error -> Logger.d("Sample Activity, Merge Delay Error, Fail, ${error.message}") }
                )
        )


        // same example of above using method reference
         compositeDisposable.add(
             networkModule.getApiObservable(apiList, NetworkModule.API_MODE.MODE_MERGE_DELAY_ERROR)
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(::handleResponse, ::handleErrorResponse)
         )
    }

    /**
     * Takes Any so it can serve as the success method reference for getApiObservable's stream; it
     * logs the emitted value's string form.
     */
    private fun handleResponse(response: Any) {
        Logger.d("Sample Activity, Method Reference Example, Merge, SUCCESS, results size = $response")
    }

    /**
     * Error method reference for the same subscription; it only logs the message, and the message
     * may be null.
     */
    private fun handleErrorResponse(throwable: Throwable) {
        Logger.d("Sample Activity, Method Reference Example, Merge, Fail, ${throwable.message}")
    }

    /**
     * Observes on Schedulers.computation(), so both callbacks run off the main thread. That is why
     * they update the LiveData with postValue, which may be called from any thread, rather than
     * setValue.
     */
    fun sendAndroidApi() {
        // Set new Base Url
        networkModule.setBaseUrl("https://learn2crack-json.herokuapp.com")

        // Make api call
        compositeDisposable.add(
            // subscribeOn, 어떤 Thread 에서 api 요청을 보낼 것인지 비동기 처리 위함
            requestInterface.getData().subscribeOn(Schedulers.io())

                // observeOn, 어떤 Thread에서 응답을 받을 것인지 비동기 처리
                .observeOn(Schedulers.computation())

                .subscribe(
                object : Consumer<List<Android>> {
                    override fun accept(androidList: List<Android>) {
                        Logger.d("NetworkModule, sendAndroidApi(), Success!!")

                        // An empty list logs no item lines but still posts the success message.
                        for (android in androidList) {
                            Logger.d("NetworkModule, Success, list, ${android.name}, ${android.apiLevel}, ${android.version}")
                        }

                        toastString.postValue("sendAndroidApi Success!!")
                    }
                },
                object : Consumer<Throwable> {
                    // On failure, the failure text is posted, and the error is not rethrown.
                    override fun accept(error: Throwable) {
                        Logger.d("NetworkModule, sendAndroidApi(), Fail!!, ${error.message}")
                        toastString.postValue("sendAndroidApi Fail!!")
                    }

                })


        )
    }

    /**
     * Unlike sendAndroidApi, this call observes on the main thread, so its callbacks may use
     * setValue, which LiveData requires to be called on the main thread.
     */
    fun sendMockyApi() {
        // Set new Base Url
        networkModule.setBaseUrl("https://www.mocky.io")

        // Make api call
        compositeDisposable.add(
            requestMockyInterface.getData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : Consumer<List<SampleJacksonProduct>> {
                        override fun accept(products: List<SampleJacksonProduct>) {
                            Logger.d("NetworkModule, sendMockyApi(), Success!!")

                            for (product in products) {
                                Logger.d("NetworkModule, Mocky, Success, list, ${product.itemTitle}, ${product.itemUrl}")
                            }

                            // setValue delivers at once to active observers, whereas postValue in
                            // sendAndroidApi is dispatched later to the main thread.
                            toastString.setValue("sendMockyApi Success!!")
                        }
                    },
                    object : Consumer<Throwable> {
                        // The failure path mirrors success: it logs the message and then sets the
                        // failure toast text.
                        override fun accept(error: Throwable) {
                            Logger.d("NetworkModule, sendMockyApi(), Fail!!, ${error.message}")
                            toastString.setValue("sendMockyApi Fail!!")
                        }

                    }
                )
        )
    }
}
