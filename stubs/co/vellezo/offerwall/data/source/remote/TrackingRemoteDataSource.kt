// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.source.remote.TrackingRemoteDataSource:
// the tracker behind TrackingRepository (implemented by TrackingRemoteDataSourceImpl on AOLumberjack).
// objs are key/value pairs.
package co.vellezo.offerwall.data.source.remote

interface TrackingRemoteDataSource {
    fun trackAttributes(eventName: String, parent: String, vararg objs: Any?)
    fun flush()
    fun setNAdvertisingId(nAdvertisingId: String?)
    fun setNUid(nUid: String?)
}
