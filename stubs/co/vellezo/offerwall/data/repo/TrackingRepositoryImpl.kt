// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.repo.TrackingRepositoryImpl: hands each
// event to the tracking data source, its parameters as key/value pairs in map order.
package co.vellezo.offerwall.data.repo

import co.vellezo.offerwall.data.source.remote.TrackingRemoteDataSource

class TrackingRepositoryImpl(
    private val remote: TrackingRemoteDataSource
) : TrackingRepository {

    override fun track(parent: String, eventName: String, params: Map<String?, Any?>) {
        val pairs = ArrayList<Any?>(params.size * 2)
        params.forEach { (key, value) ->
            pairs.add(key)
            pairs.add(value)
        }
        remote.trackAttributes(eventName, parent, *pairs.toTypedArray())
    }
}
