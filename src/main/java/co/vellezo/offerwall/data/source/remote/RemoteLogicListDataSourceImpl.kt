/*
 * Passes banners and popups straight from ContentRepository, with no caching or mapping. Banners
 * come from the fetchBanners property, while popups come from calling fetchPopups.
 */
package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.data.Banners
import co.vellezo.offerwall.data.Popups
import io.reactivex.Observable
import offerwall.api.ContentRepository

class RemoteLogicListDataSourceImpl : RemoteLogicListDataSource {
    override fun getBanners(): Observable<Banners> {
        return ContentRepository.fetchBanners
    }

    override fun getPopups(): Observable<Popups> {
        return ContentRepository.fetchPopups()
    }
}
