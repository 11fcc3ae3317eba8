/*
 * Forwards tracking events, flushes and identifier updates to the AOLumberjack singleton. Each
 * call goes through a null-safe getInstance(), so nothing happens when no instance exists, and
 * every tracked event uses the EVENT type.
 */
package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.lumberjack.AOLbjkEventType
import co.vellezo.offerwall.lumberjack.AOLumberjack

class TrackingRemoteDataSourceImpl : TrackingRemoteDataSource {

    override fun trackAttributes(eventName: String, parent: String, vararg objs: Any?) {
        AOLumberjack.getInstance()?.trackAttributes(AOLbjkEventType.EVENT, eventName, parent, *objs)
    }

    override fun flush() {
        AOLumberjack.getInstance()?.flush()
    }

    override fun setNAdvertisingId(nAdvertisingId: String?) {
        AOLumberjack.getInstance()?.setNAdvertisingId(nAdvertisingId)
    }

    override fun setNUid(nUid: String?) {
        AOLumberjack.getInstance()?.setNUid(nUid)
    }

}
