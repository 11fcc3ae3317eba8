/*
 * Gives host apps a static entry point. Each member forwards to OfferWallSdk, to the instance from
 * OfferWallSdk.getInstanceOrNull, or to PrefsStore, and most are @JvmStatic so Java can call them
 * directly. Calls that go through core (setOfferListener, registerModule, setUserId,
 * openOfferwallWithOptions) do nothing while no instance exists.
 */
package offerwall.core

import android.content.Context
import androidx.core.app.TaskStackBuilder
import app.util2.Logger
import module.OfwModule

object OfferwallSdk {
    /** The facade itself, for callers that reach it as an instance. */
    @JvmStatic
    val instance: OfferwallSdk
        get() = this

    @JvmStatic
    val appKey: String
        get() = OfferWallSdk.getEndpoint().appKey

    var enabled = false
        private set

    @JvmStatic
    val core: OfferWallSdk?
        get() = OfferWallSdk.getInstanceOrNull()

    @JvmStatic
    val session: Session?
        get() {
            core?.getDefaultAdHandler()
            return null
        }

    val sdkVersion: String
        get() = "3.16.10"

    /**
     * Adds the gap stored under SERVER_TIME_GAP to the local clock. A gap of -2,000 returns a
     * value two seconds behind System.currentTimeMillis(). If PrefsStore was never initialized,
     * the gap defaults to 0.
     */
    @JvmStatic
    val currentServerTimeMillis: Long
        get() = System.currentTimeMillis() +
                PrefsStore.getLong(PrefsStore.PrefsAccessor.PrefKey.SERVER_TIME_GAP, 0)

    /**
     * Null when there is no instance.
     */
    @JvmStatic
    val userKey: String?
        get() = core?.run {
            params.uid
        }

    @JvmStatic
    @Synchronized
    fun initialize(context: Context?, appKey: String?) {
        initializeSdk(context, appKey, null)
    }

    @JvmStatic
    @Synchronized
    fun initializeSdk(context: Context?, id: String?, packageName: String?) {
        // A null context returns silently. An exception from initializeWith is only logged at
        // debug level, so the caller receives no error.
        if (context == null) {
            return
        }
        try {
            OfferWallSdk.initializeWith(context, id, packageName)
        } catch (e: Exception) {
            Logger.debug("error= %s", e.message)
        }
    }

    @JvmStatic
    fun applyConfig(config: OfwConfig) {
        OfferWallSdk.userInfo = config
    }

    @JvmStatic
    fun setOfferListener(offerListener: EventListener) {
        core?.eventListener = offerListener
    }

    @JvmStatic
    fun setEventListener(eventListener: InitListener?) {
        OfferWallSdk.setInitListener(eventListener)
    }

    @JvmStatic
    fun registerModule(module: OfwModule) {
        // When the module supplies adDetailActivityClass, that class is also registered. A module
        // passed before an instance exists is dropped.
        core?.let {
            with(it) {
                pubAppModule = module
                module.adDetailActivityClass?.let { cls ->
                    OfferWallSdk.setAdDetailActivityClass(cls)
                }
            }
        }
    }

    @JvmStatic
    fun setEnvironment(server: Environment2) {
        OfferWallSdk.setServer(server)
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        core?.let {
            with(it) {
                setUserId(userId)
            }
        }
    }

    @JvmStatic
    fun openOfferwall() {
        // Uses the defaults: no layout, title, icon, extras or stack builder, with closeOnBack
        // true.
        openOfferwallWithOptions(null, true, null, null, null, null)
    }

    @JvmStatic
    fun openOfferwallWithOptions(layoutRes: Int?, closeOnBack: Boolean, title: String?, icon: String?, extras: Map<String, String>?, notificationStackBuilder: TaskStackBuilder?) {
        core?.let {
            with(it) {
                openShowActivity(layoutRes, closeOnBack, title, icon, extras, notificationStackBuilder)
            }
        }
    }

    /**
     * The only writer of enabled, since its setter is private.
     */
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
