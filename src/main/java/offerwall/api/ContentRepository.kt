/*
 * Fetches banners, popups, ads and placements from the content URL through the shared AdService,
 * and each result goes through the IO-to-main scheduler transform. As in AdRepository2, the
 * service is resolved in init and initService can resolve it again.
 */
package offerwall.api

import co.vellezo.offerwall.data.AdList
import co.vellezo.offerwall.data.Banners
import co.vellezo.offerwall.data.PlacementList
import co.vellezo.offerwall.data.Popups
import io.reactivex.Observable
import network.ServiceLocator
import offerwall.core.OfferWallSdk
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import retrofit2.Response

object ContentRepository : RxSchedulerBase() {
    private lateinit var service: AdService
    private val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

    init {
        initService()
    }

    fun initService() {
        val endpoint = OfferWallSdk.getEndpoint().contentUrl
        service = ServiceLocator.instance.resolve(AdService::class.java, baseUrl = endpoint)
    }

    /**
     * This getter builds a new Observable on each read, and nothing is sent until that Observable
     * is subscribed.
     */
    val fetchBanners: Observable<Banners>
            get() = service.getBanners().compose(schedulerTransformer())

    fun fetchPopups(): Observable<Popups> {
        return service.getPopups().compose(schedulerTransformer())
    }

    fun fetchAds(from: String): Observable<Response<AdList>> {
        return service.getAds(from).compose(schedulerTransformer())
    }

    fun fetchPlacements(): Observable<Response<PlacementList>> {
        return service.getPlacements().compose(schedulerTransformer())
    }
}
