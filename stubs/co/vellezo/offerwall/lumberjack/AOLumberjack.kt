// Stand-in for the offerwall SDK's co.vellezo.offerwall.lumberjack.AOLumberjack, its event tracker.
// It records the events in memory (with the user id, advertising id and screen of the moment) until
// flush() hands them off; there is no tracking server, so flushed events are dropped. The tracking id
// is made once per install and kept in SharedPreferences.
package co.vellezo.offerwall.lumberjack

import android.app.Activity
import android.content.Context
import java.util.UUID

class AOLumberjack private constructor(context: Context) {

    data class Event(
        val type: AOLbjkEventType,
        val name: String,
        val parent: String,
        val attributes: Map<String, Any?>,
        val uid: String?,
        val advertisingId: String?,
        val screen: String?,
        val timeMillis: Long
    )

    private val lock = Any()
    private val pending = ArrayList<Event>()

    val trackingId: String

    var endPoint: String? = null
        private set
    private var uid: String? = null
    private var advertisingId: String? = null
    private var screen: String? = null

    init {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        trackingId = prefs.getString(KEY_TRACKING_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_TRACKING_ID, it).apply()
        }
    }

    /**
     * Events recorded since the last flush, oldest first.
     */
    val pendingEvents: List<Event>
        get() = synchronized(lock) { pending.toList() }

    fun setEndPoint(endPoint: String?) {
        this.endPoint = endPoint
    }

    fun setNUid(nUid: String?) {
        uid = nUid
    }

    fun setNAdvertisingId(nAdvertisingId: String?) {
        advertisingId = nAdvertisingId
    }

    fun connectActivity(activity: Activity) {
        screen = activity.javaClass.name
    }

    /**
     * Forgets the screen if it is this activity's, and flushes when asked to.
     */
    fun disconnectActivity(activity: Activity, flush: Boolean) {
        if (screen == activity.javaClass.name) {
            screen = null
        }
        if (flush) {
            flush()
        }
    }

    /**
     * objs are key/value pairs; a key without a value gets null.
     */
    fun trackAttributes(type: AOLbjkEventType, eventName: String, parent: String, vararg objs: Any?) {
        val attributes = LinkedHashMap<String, Any?>()
        var i = 0
        while (i < objs.size) {
            attributes[objs[i].toString()] = objs.getOrNull(i + 1)
            i += 2
        }
        val event = Event(type, eventName, parent, attributes, uid, advertisingId, screen, System.currentTimeMillis())
        synchronized(lock) {
            pending.add(event)
        }
    }

    fun flush() {
        synchronized(lock) {
            pending.clear()
        }
    }

    companion object {
        private const val PREFS_NAME = "co.vellezo.offerwall.lumberjack"
        private const val KEY_TRACKING_ID = "tracking_id"

        @Volatile
        private var instance: AOLumberjack? = null

        /**
         * Makes the tracker once; later calls keep the first one.
         */
        @JvmStatic
        fun init(context: Context) {
            if (instance != null) return
            synchronized(this) {
                if (instance == null) {
                    instance = AOLumberjack(context)
                }
            }
        }

        @JvmStatic
        fun getInstance(): AOLumberjack? = instance
    }
}
