/*
 * Turns a link into a short URL for sharing: a sharing-channel value is appended, the result is
 * sent to the BFF shortening endpoint, and on success the short link and share type are emitted
 * through shortUrlResult. setService must be called before requestShortUrl, since the service
 * field is lateinit. Delivery on the main thread lets the subscriber assign value directly instead
 * of posting.
 */
package app.inject.presenter

import app.base.BaseViewModel
import app.logging.Log2
import app.network.api.VelriToApi as MainBffRequestService
import app.util.AppHelpers
import app.util.SingleEventLiveData
import com.renlavel.on.retrofit.model.ShortUrlSendData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ShortUrlViewModel @Inject constructor() : BaseViewModel() {
    private lateinit var mainBffRequestService: MainBffRequestService

    val shortUrlResult = SingleEventLiveData<ShortUrlSendData>()

    fun setService(mainBffRequestService: MainBffRequestService) {
        this.mainBffRequestService = mainBffRequestService
    }

    fun requestShortUrl(url: String, type: String) {
        // AppHelpers.appendSharingChannel adds type and a fixed code to url before it is
        // shortened.
        val fullUrl = AppHelpers.appendSharingChannel(url, type, "100279")

        getCompositeDisposable().add(
            mainBffRequestService.getShortUrl(fullUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only resultCode "200" with a non-null shortenUrl emits; a 200 without a link
                    // neither emits nor logs, and other codes or errors only log.
                    if (it?.resultCode == "200") {
                        val shortenUrl = it.shortenUrl
                        if (shortenUrl != null) {
                            val shortUrl = "https://" + shortenUrl
                            shortUrlResult.value = ShortUrlSendData(shortUrl, type)
                            Log2.debug(ShortUrlViewModel::class.java.simpleName + " requestShortUrl, " + shortUrl)
                        }
                    } else {
                        Log2.debug(this@ShortUrlViewModel.javaClass.simpleName + " requestShortUrl, Fail")
                    }
                }, {
                    Log2.error(this@ShortUrlViewModel.javaClass.simpleName + " requestShortUrl, ${it.message}")
                })
        )
    }
}
