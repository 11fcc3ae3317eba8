package offerwall.detail

import android.content.Context
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.ui.base.detail.AODelayCpcData
import offerwall.core.OfferWallSdk
import offerwall.core.OfferwallCallback
import offerwall.participate.ParticipateError

/**
 * Presenter of the ad detail screen: loads the ad, shows it on [view], and joins it (participate)
 * when the user taps the call-to-action. It attaches itself to the view when it is created.
 */
class ProductStateHolder(
    private val adId: Int,
    private val repository: AdRepository,
    private val view: OfwDetailContract.View,
    private val context: Context,
    private val from: String?
) : OfwDetailContract.Presenter {

    private var ad: Ad? = null
    private var delayCpcData: AODelayCpcData? = null
    private var subscribed = false

    init {
        view.attachPresenter(this)
    }

    override fun subscribe() {
        subscribed = true
        // The ad is loaded again whenever the screen comes back, so a finished mission shows as
        // done.
        loadAd(from ?: DEFAULT_FROM)
    }

    override fun unsubscribe() {
        subscribed = false
    }

    override fun loadAd(from: String) {
        repository.getAd(adId, from, object : AdDataSource.GetAdCallback {
            override fun onAdLoaded(ad: Ad?) {
                if (!subscribed || !view.isActive()) return
                if (ad == null) {
                    view.showRetryView()
                    return
                }
                this@ProductStateHolder.ad = ad
                view.removeRetryView()
                view.bindAd(ad)
                view.setActiveState(ad.isCallToActionEnabled)
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                if (subscribed && view.isActive()) view.showRetryView()
            }
        })
    }

    override fun participate() {
        val ad = ad ?: return
        when {
            ad.isCompleted -> {
                view.showParticipateError(ParticipateError.ALREADY_DONE)
                return
            }
            // An install mission cannot be joined for an app that is already on the device.
            ad.isCostPerInstall && !ad.packageName.isNullOrEmpty() &&
                OfferWallSdk.isPackageInstalled(ad.packageName.orEmpty()) -> {
                view.showParticipateError(ParticipateError.ALREADY_INSTALLED)
                return
            }
            ad.isCostPerInstall && !OfferWallSdk.hasPlayStore() -> {
                view.showParticipateError(ParticipateError.NOT_FOUND_PLAYSTORE)
                return
            }
        }
        val installPackageName = ad.packageName.takeIf { ad.isCostPerInstall && !it.isNullOrEmpty() }
        OfferWallSdk.participateInOffer(ad.id, object : OfferwallCallback() {
            override fun onLinkClicked(url: String?): Boolean {
                // The detail screen opens the landing page itself, so the SDK does not.
                if (view.isActive() && !url.isNullOrEmpty()) view.openLink(url)
                return false
            }

            override fun onError(error: VellezoError) {
                if (view.isActive()) view.onError(error)
            }

            override fun onFailure(error: Throwable) {
                if (view.isActive()) view.showParticipateError(ParticipateError.UNKNOWN)
            }
        }, installPackageName)
    }

    override fun getDelayCpcData(): AODelayCpcData? = delayCpcData

    override fun restoreDelayCpcData(data: AODelayCpcData?) {
        delayCpcData = data
    }

    private companion object {
        const val DEFAULT_FROM = "list"
    }
}
