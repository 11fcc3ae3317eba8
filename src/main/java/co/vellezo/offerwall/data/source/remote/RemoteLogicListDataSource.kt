/*
 * Declares banner and popup lists as RxJava Observables for callers to subscribe to.
 */
package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.data.Banners
import co.vellezo.offerwall.data.Popups
import io.reactivex.Observable

interface RemoteLogicListDataSource {
    fun getBanners(): Observable<Banners>
    fun getPopups(): Observable<Popups>
}
