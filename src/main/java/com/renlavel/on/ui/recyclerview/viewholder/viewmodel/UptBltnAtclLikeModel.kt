package com.renlavel.on.ui.recyclerview.viewholder.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.api.ShopApi
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Likes or unlikes a store board post for the member. Each successful answer posts the post's
 * new like count on likeChanged as a LikeCount; failures are only logged.
 */
class UptBltnAtclLikeModel @Inject constructor() : BaseViewModel() {

    @Inject
    public lateinit var mainRequestService: ShopApi

    private val likeLiveData = MutableLiveData<Any>()

    val likeChanged: LiveData<Any> get() = likeLiveData

    /** The like count of a post after a like change. */
    class LikeCount(val likeCount: Any)

    /**
     * Toggles the like on post bltnAtclNo of board bbsNo. A logged-out member is sent to the login
     * page and nothing is requested.
     */
    fun uptBltnAtclLikeChk(bbsNo: String?, bltnAtclNo: String?, context: Context) {
        if (!(context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin) {
            Mover.move(Mover.Params(context, LandingType.LOGIN_WEBVIEW))
            return
        }
        compositeDisposable().add(
            mainRequestService.uptBltnAtclLike(bbsNo, bltnAtclNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val data = response.data
                    if (data?.successYn == "Y") {
                        likeLiveData.value = LikeCount(data.likeCnt ?: "0")
                    }
                }, UptBltnAtclLikeChkErrorConsumer)
        )
    }
}
