/*
 * Posts a review recommendation through the API and publishes the accepted review number as
 * LiveData for its observers.
 */
package com.renlavel.on.ui.recyclerview.viewholder.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.logging.Log2
import app.network.api.VelriToApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Sends a review's "helpful" mark. recommndChanged gets the review number once the server
 * accepts the mark (returnCode "200"); otherwise the server's message, if any, is shown.
 */
class PRRecommendModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var mainBffRequestService: VelriToApi

    private val recommendResult = MutableLiveData<String>()

    val recommndChanged: LiveData<String> = recommendResult

    fun insertProductReviewRecommend(rvNo: String, context: Context) {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // setting value and showing a Toast are allowed; the subscription joins the view model's
        // composite disposable.
        getCompositeDisposable().add(
            mainBffRequestService.insertProductReviewRecommend(hashMapOf("rvNo" to rvNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.returnCode == "200") {
                        recommendResult.value = rvNo
                    } else if (!it.message.isNullOrEmpty()) {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    }
                }, {
                    // A network or parsing failure is only logged, so recommndChanged gets nothing
                    // and no message is shown.
                    Log2.debug("insertProductReviewRecommend failed: " + it.message)
                })
        )
    }
}
