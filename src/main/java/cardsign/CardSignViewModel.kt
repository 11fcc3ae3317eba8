/*
 * Sends a card signature image for a payment method to the server and publishes the outcome in a
 * LiveData. setServices must run before requestCardSign, because the services are lateinit and
 * reading them earlier throws. The request runs on the io scheduler, its result arrives on the
 * main thread, and the subscription is kept in compositeDisposable.
 */
package cardsign

import androidx.lifecycle.MutableLiveData

import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.CardSignBody
import com.renlavel.on.retrofit.model.CardSignSendResponse

import app.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import app.logging.Logger
import app.logging.Log2
import app.logging.ThrowableUtils
import app.network.api.VelriToApi
import app.network.api.ShopApi
import status.ResultStatus

//
// 전자서명 서비스 처리를 위한 쿨래스
//

class CardSignViewModel @Inject constructor() : BaseViewModel() {
    lateinit var mainRequestService: ShopApi
    lateinit var mainBffRequestService: VelriToApi

    /**
     * Typed Response<*> because a success carries a CardSignSendResponse while a failure carries a
     * String message.
     */
    private val result: MutableLiveData<Response<*>> =
        MutableLiveData<Response<*>>()

    fun setServices(
        mainRequestService: ShopApi,
        mainBffRequestService: VelriToApi
    ) {
        this.mainRequestService = mainRequestService
        this.mainBffRequestService = mainBffRequestService
    }

    fun getResult(): MutableLiveData<Response<*>> {
        return result
    }

    //카드사인정보 서버 전송
    fun requestCardSign(pmtMthdId:String, signImg:String) {
        // An empty signature image sends nothing and leaves result unchanged, so observers get no
        // callback.
        if(signImg.isNotEmpty()) {
            val body = CardSignBody(pmtMthdId = pmtMthdId, signImg = signImg)

            compositeDisposable.add(
                mainBffRequestService.createCardSignImage(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // status is fixed to OK, so the when always yields Response.Success(it);
                        // the other branches keep it exhaustive.
                        val status: ResultStatus = ResultStatus.OK
                        val response: Response<CardSignSendResponse>? = when(status) {
                            ResultStatus.OK -> Response.Success(it)
                            ResultStatus.FAIL -> Response.Error(it,null)
                            ResultStatus.ERROR -> Response.Error(it, null)
                        }
                        // Setting value needs the main thread, which
                        // observeOn(AndroidSchedulers.mainThread()) provides.
                        result.value = response
                    },{
                        // The full stack trace is logged before the error is published.
                        Log2.logKeyValue("EXCEPTION", ThrowableUtils.getStackTraceString(it))

                        // status is fixed to FAIL, so the result is Response.Error with the
                        // throwable's message; a null message becomes the text "null" through
                        // toString().
                        val status: ResultStatus =  ResultStatus.FAIL
                        val response: Response<String>? = when(status) {
                            ResultStatus.OK -> Response.Success(it.message.toString())
                            ResultStatus.FAIL -> Response.Error(it.message.toString(), null)
                            ResultStatus.ERROR -> Response.Error(it.message.toString(), null)
                        }
                        result.value = response
                    })
            )
        }
    }
}
