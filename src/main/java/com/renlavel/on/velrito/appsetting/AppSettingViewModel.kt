/*
 * Sends the user's yes/no choice to the second service through requestLocalInfoUseAgreement and
 * reports the outcome through LiveData. Before requestUsageAgreement is called, setRequestServices
 * must have run and userSession and configValue must be assigned, or the lateinit access throws.
 * On success the response goes to resultLiveData and the choice is written to
 * configValue.location. On failure the error is logged and true is posted to errorLiveData. The
 * subscription is added to the base class's composite disposable.
 */
package com.renlavel.on.velrito.appsetting

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import app.base.BaseViewModel
import com.renlavel.on.retrofit.model.LocalInfoUseAgrApiModel
import app.logging.Log2
import app.logging.ThrowableUtils
import app.network.api.ShopApi as MainRequestService
import app.network.api.VelriToApi as BffRequestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.di2.ConfigPrefStore as ConfigValue
import app.di2.LoginManager as UserSession

class AppSettingViewModel: BaseViewModel() {

    lateinit var userSession: UserSession
    lateinit var configValue: ConfigValue

    private lateinit var mainRequestService: MainRequestService
    private lateinit var mainBffRequestService: BffRequestService

    /**
     * 서버 호출 결과를 전달한다.
     */
    val resultLiveData = MutableLiveData<Any?>()

    /**
     * 요청 에러 여부를 전달한다.
     */
    val errorLiveData = MutableLiveData<Any?>()

    private val gson = Gson()

    var cachedItems = arrayListOf<Any>()

    fun getSession(): UserSession {
        return userSession
    }

    fun setRequestServices(mainRequestService: MainRequestService, mainBffRequestService: BffRequestService) {
        this.mainRequestService = mainRequestService
        this.mainBffRequestService = mainBffRequestService
    }

    fun requestUsageAgreement(isAgree: Boolean)
    {
        // Maps the boolean to the flag sent in the body: true gives "Y" and false gives "N".
        val konaYn = if (isAgree) "Y" else "N"

        // When no member info is available, an empty member number is sent and the request still
        // goes out.
        val mbNo = userSession.getMemberBasicInfo()?.mbNo ?: ""

        val body = LocalInfoUseAgrApiModel(mbNo, konaYn)
        // The call runs on the io scheduler, and results come back on the main thread, where
        // LiveData.value may be set.
        getCompositeDisposable().add(mainBffRequestService.requestLocalInfoUseAgreement(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val logStr = "SUCESS:${isAgree}"
                Log2.info(logStr)
                resultLiveData.value = it
                // The stored flag changes only after the server accepts the request, so a failed
                // call leaves the previous value in place.
                configValue.location = isAgree
            }, {
                val logStr = "FAIL!!, ${it.message}"
                Log2.info(logStr)
                Log2.error("EXCEPTION", ThrowableUtils.toLogString(it))

                errorLiveData.value = true
            }))
    }
}
