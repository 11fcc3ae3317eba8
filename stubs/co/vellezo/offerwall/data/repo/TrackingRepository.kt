// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.repo.TrackingRepository: records a
// tracking event (e.g. a banner or popup click) with its parameters.
package co.vellezo.offerwall.data.repo

interface TrackingRepository {
    fun track(parent: String, eventName: String, params: Map<String?, Any?>)
}
