/*
 * Builds one analytics event as a name plus a property map, then hands it to the application's
 * analytics client. The companion gate is checked on every put and again at send, so while it is
 * closed, properties are dropped and nothing is tracked. Callers chain put or addJsonObject calls,
 * since each returns the same event, and finish with send.
 */
package analytics

import com.google.gson.JsonObject
import com.renlavel.on.application.LotteOnApplication
import mall.config.MallConfig
import app.list.nullIfEmpty
import app.logging.Log2

class AnalyticsEvent(eventName: String) {
    private val properties = mutableMapOf<String, Any>()

    companion object AnalyticsGate {
        // Callers reach the gate as AnalyticsEvent.gate, or ask it with AnalyticsEvent.gate().
        val gate: AnalyticsGate get() = this
        operator fun invoke(): Boolean = isEnabled()

        // Events are only collected when both the default mall and the session's mall are mall "1"
        fun isEnabled(): Boolean {
            return MallConfig.defaultMallId == "1" &&
                    LotteOnApplication.instance.mainProperty.mall.mallNo == "1"
        }

        // If nullIfEmpty gives null, the lookup is skipped and the log fires just as when
        // getMallByNo finds nothing; with no analytics client or a closed gate nothing is logged.
        fun checkMallNo(mbNo: String?) {
            val analytics = LotteOnApplication.analytics ?: return
            if (isEnabled()) {
                if (nullIfEmpty(mbNo)
                        ?.let {
                            analytics.getMallByNo(
                                it
                            )
                        } == null
                ) {
                    Log2.logEvent("ShopAmplitude", "mbNo is NOT available")
                }
            }
        }
    }

    private val name: String = eventName

    /**
     * Primitives keep their type, and anything else is stored as its JSON text:
     * {"a":1,"b":{"c":true}} stores a as the number 1 and b as the string {"c":true}.
     */
    fun addJsonObject(json: JsonObject?): AnalyticsEvent {
        if (AnalyticsGate.isEnabled() && json != null) {
            for (entry in json.entrySet()) {
                val key = entry.key
                val value = entry.value

                if (value.isJsonPrimitive) {
                    val prim = value.asJsonPrimitive

                    if (prim.isBoolean) {
                        put(key, prim.asBoolean)
                    } else if (prim.isNumber) {
                        put(key, prim.asNumber)
                    } else if (prim.isString) {
                        put(key, prim.asString)
                    }
                } else {
                    // JsonObject, JsonArray or JsonNull
                    put(key, value.toString())
                }
            }
        }
        return this
    }

    /**
     * Null values are never stored, and a repeated key overwrites the earlier value.
     */
    fun put(key: String, value: Any?): AnalyticsEvent {
        if (!AnalyticsGate.isEnabled()) {
            return this
        }

        if (value != null) {
            properties[key] = value
        }
        return this
    }

    /**
     * The gate is checked again here, so a gate closed after the puts still suppresses the event.
     */
    fun send() {
        val amplitude = LotteOnApplication.analytics ?: return

        if (!AnalyticsGate.isEnabled()) {
            return
        }

        // The properties are not cleared, so a second send tracks the same map again.
        if (!properties.isEmpty()) {
            amplitude.track(this.name, this.properties)
        } else {
            amplitude.track(this.name)
        }
    }
}
